/*
 * Builds the element palette: three stacked JElementCategory sections (basics, main, more) filled
 * with toggle buttons, nearly all tied to add-element actions taken from the GUIManager singleton,
 * plus a cursor button. Every button that is accepted joins one ButtonGroup, so picking a tool
 * deselects the one picked before. addButton decides which buttons appear, based on each action's
 * enabled state when the palette is built. Only the cursor button is handled here: clicking it
 * asks the manager to leave adding mode. Each button is also kept in a field with a getter and
 * setter.
 */
package gui.tools;

import common.ClpBundleKeys;
import common.Icons;

import gui.GUIManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import model.elements.BaseElement;
import model.elements.BeamElement;
import model.elements.ConsoleElement;
import model.elements.GateElement;
import model.elements.LedgerElement;
import model.elements.PlateElement;
import model.elements.RailingElement;
import model.elements.ScaleElement;
import model.elements.SkirtingElement;
import model.elements.SocleElement;
import model.elements.StairElement;
import model.elements.StitchingElement;
import model.elements.StrongLedgerElement;
import model.elements.UprightElement;
import model.elements.VariantElement;
import model.elements.WheelElement;

public class JElementChooser extends JPanel implements ActionListener
{
	private static final long serialVersionUID = 7213384954141545128L;

	/**
	 * These indices point into categories and must follow the order in which the constructor adds
	 * the sections: basics first, then main, then more.
	 */
	private static final int BASICS_CATEGORY = 0;
	private static final int MAIN_CATEGORY = 1;
	private static final int MORE_CATEGORY = 2;

	private GUIManager manager;

	/**
	 * Holds the sections in display order, and addButton looks them up by index.
	 */
	private List<JElementCategory> categories;

	private JButton moreButton;
	/**
	 * Spans all sections, so at most one tool is selected across the whole palette.
	 */
	private ButtonGroup group;

	/**
	 * The only button this class listens to, and the only one addButton accepts without checking
	 * its action.
	 */
	private JToggleButton cursorButton;

	private JElementButton meshButton;
	private JElementButton towerButton;
	private JElementButton uprightButton;
	private JElementButton ledgerButton;
	private JElementButton plateButton;
	private JElementButton socleButton;
	private JElementButton baseButton;
	private JElementButton strongLedgerButton;
	private JElementButton consoleButton;

	private JElementButton coteButton;
	private JElementButton polygonButton;
	private JElementButton ellipseButton;
	private JElementButton textButton;

	private JElementButton railingButton;
	private JElementButton stitchingButton;
	private JElementButton skirtingButton;

	private JElementButton gateButton;
	private JElementButton stairButton;
	private JElementButton beamButton;
	private JElementButton scaleButton;
	private JElementButton wheelButton;
	private JElementButton anchorButton;

	public JElementChooser()
	{
		super();

		// The list and the group must exist before any addButton call, which uses both.
		categories = new ArrayList<JElementCategory>();
		group = new ButtonGroup();
		this.setManager(GUIManager.getInstance());
		this.setPreferredSize(new Dimension(110, 200));
		// Section heights in pixels: 110 for the few basic tools and 140 for the two larger
		// sections.
		categories.add(new JElementCategory(ClpBundleKeys.CATEGORY_BASICS, 110));
		categories.add(new JElementCategory(ClpBundleKeys.CATEGORY_MAIN, 140));
		categories.add(new JElementCategory(ClpBundleKeys.CATEGORY_MORE, 140));
		// No gaps, so the sections sit flush against each other.
		this.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		for (JElementCategory cat : categories)
			this.add(cat);

		// Built from an icon, so its action is nullAction; addButton still accepts it through the
		// identity check on cursorButton.
		cursorButton = new JElementButton(Icons.getIcon("icon-cursor.png"));
		cursorButton.addActionListener(this);
		this.addButton(cursorButton, BASICS_CATEGORY);

		// Each button is given the action object held by the manager's action set, so enabling
		// that action there also affects the button.
		textButton = new JElementButton(getManager().getActions().getAddTextAction());
		coteButton = new JElementButton(getManager().getActions().getAddCoteAction());
		polygonButton = new JElementButton(getManager().getActions().getAddPolygonAction());
		ellipseButton = new JElementButton(getManager().getActions().getAddEllipseAction());

		this.addButton(textButton, BASICS_CATEGORY);
		this.addButton(coteButton, BASICS_CATEGORY);
		this.addButton(polygonButton, BASICS_CATEGORY);
		this.addButton(ellipseButton, BASICS_CATEGORY);

		// Mesh and tower take no variant list and use the plain action constructor.
		meshButton = new JElementButton(getManager().getActions().getAddMeshAction());
		towerButton = new JElementButton(getManager().getActions().getAddTowerAction());

		// Déclaration des boutons avec variante
		socleButton = new JElementButton(getManager().getActions().getAddSocleAction(),
				VariantElement.getItems(SocleElement.class));
		// Passing the variant list picks the ListItem constructor, which reads the action's name
		// without a null check.
		baseButton = new JElementButton(getManager().getActions().getAddBaseAction(),
				VariantElement.getItems(BaseElement.class));
		uprightButton = new JElementButton(getManager().getActions().getAddUprightAction(),
				VariantElement.getItems(UprightElement.class));
		ledgerButton = new JElementButton(getManager().getActions().getAddLedgerAction(),
				VariantElement.getItems(LedgerElement.class));
		plateButton = new JElementButton(getManager().getActions().getAddPlateAction(),
				VariantElement.getItems(PlateElement.class));
		consoleButton = new JElementButton(getManager().getActions().getAddConsoleAction(),
				VariantElement.getItems(ConsoleElement.class));
		skirtingButton = new JElementButton(getManager().getActions().getAddSkirtingAction(),
				VariantElement.getItems(SkirtingElement.class));

		// The order of these addButton calls sets the left-to-right, then wrapped, order of
		// buttons in the section.
		this.addButton(meshButton, MAIN_CATEGORY);
		this.addButton(towerButton, MAIN_CATEGORY);

		this.addButton(socleButton, MAIN_CATEGORY);
		this.addButton(baseButton, MAIN_CATEGORY);
		this.addButton(uprightButton, MAIN_CATEGORY);
		this.addButton(ledgerButton, MAIN_CATEGORY);
		this.addButton(plateButton, MAIN_CATEGORY);
		this.addButton(consoleButton, MAIN_CATEGORY);
		this.addButton(skirtingButton, MAIN_CATEGORY);

		// Déclaration des boutons avec variante
		strongLedgerButton = new JElementButton(getManager().getActions().getAddStrongLedgerAction(),
				VariantElement.getItems(StrongLedgerElement.class));
		railingButton = new JElementButton(getManager().getActions().getAddRailingAction(),
				VariantElement.getItems(RailingElement.class));
		stitchingButton = new JElementButton(getManager().getActions().getAddStitchingAction(),
				VariantElement.getItems(StitchingElement.class));

		gateButton = new JElementButton(getManager().getActions().getAddGateAction(),
				VariantElement.getItems(GateElement.class));
		stairButton = new JElementButton(getManager().getActions().getAddStairAction(),
				VariantElement.getItems(StairElement.class));
		beamButton = new JElementButton(getManager().getActions().getAddBeamAction(),
				VariantElement.getItems(BeamElement.class));
		scaleButton = new JElementButton(getManager().getActions().getAddScaleAction(),
				VariantElement.getItems(ScaleElement.class));
		wheelButton = new JElementButton(getManager().getActions().getAddWheelAction(),
				VariantElement.getItems(WheelElement.class));
		// Anchor has no variant list and uses the plain action constructor.
		anchorButton = new JElementButton(getManager().getActions().getAddAnchorAction());

		this.addButton(strongLedgerButton, MORE_CATEGORY);
		this.addButton(railingButton, MORE_CATEGORY);
		this.addButton(stitchingButton, MORE_CATEGORY);
		this.addButton(gateButton, MORE_CATEGORY);
		this.addButton(stairButton, MORE_CATEGORY);
		this.addButton(beamButton, MORE_CATEGORY);
		this.addButton(scaleButton, MORE_CATEGORY);
		this.addButton(wheelButton, MORE_CATEGORY);
		this.addButton(anchorButton, MORE_CATEGORY);

		// Created and styled here but placed in no section; other code can reach it through
		// getMoreButton.
		moreButton = new JButton("Plus d'éléments ?");
		moreButton.setFont(new Font("Arial", Font.PLAIN, 11));
		moreButton.setMargin(new Insets(0, 2, 0, 2));

	}

	/**
	 * Adds a button to a section and to the shared group, or drops it when it fails the check
	 * below.
	 */
	public void addButton(JToggleButton aButton, int category)
	{
		// Because && binds tighter than ||, this reads as (action present and enabled) or cursor
		// button. If, say, the stair action is disabled when the palette is built, stairButton is
		// still created and kept in its field but never shown or grouped.
		if (aButton.getAction() != null && aButton.getAction().isEnabled() || aButton == cursorButton)
		{
			// An index outside 0 to 2 throws IndexOutOfBoundsException from the list.
			categories.get(category).addButton(aButton);
			group.add(aButton);
		}
	}

	/**
	 * The add-element buttons run their own actions; this listener is registered only on
	 * cursorButton.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == cursorButton)
			getManager().resetAddingMode();
	}

	public void setManager(GUIManager manager)
	{
		this.manager = manager;
	}

	public GUIManager getManager()
	{
		return manager;
	}

	/**
	 * Replacing the list does not move sections already added to this panel; only later addButton
	 * calls use the new list.
	 */
	public void setCategories(List<JElementCategory> categories)
	{
		this.categories = categories;
	}

	public List<JElementCategory> getCategories()
	{
		return categories;
	}

	/**
	 * The button setters only replace the stored reference and do not touch the layout or the
	 * group.
	 */
	public void setTextButton(JElementButton textButton)
	{
		this.textButton = textButton;
	}

	public JElementButton getTextButton()
	{
		return textButton;
	}

	public ButtonGroup getGroup()
	{
		return group;
	}

	/**
	 * Buttons stay in the old group; a new group is empty until addButton fills it.
	 */
	public void setGroup(ButtonGroup group)
	{
		this.group = group;
	}

	public JToggleButton getCursorButton()
	{
		return cursorButton;
	}

	/**
	 * Changes which button addButton lets through without an action and which source
	 * actionPerformed reacts to; the new button is not registered as an action source here.
	 */
	public void setCursorButton(JToggleButton cursorButton)
	{
		this.cursorButton = cursorButton;
	}

	public JElementButton getMeshButton()
	{
		return meshButton;
	}

	public void setMeshButton(JElementButton meshButton)
	{
		this.meshButton = meshButton;
	}

	public JElementButton getTowerButton()
	{
		return towerButton;
	}

	public void setTowerButton(JElementButton towerButton)
	{
		this.towerButton = towerButton;
	}

	public JElementButton getUprightButton()
	{
		return uprightButton;
	}

	public void setUprightButton(JElementButton uprightButton)
	{
		this.uprightButton = uprightButton;
	}

	public JElementButton getLedgerButton()
	{
		return ledgerButton;
	}

	public void setLedgerButton(JElementButton ledgerButton)
	{
		this.ledgerButton = ledgerButton;
	}

	public JElementButton getPlateButton()
	{
		return plateButton;
	}

	public void setPlateButton(JElementButton plateButton)
	{
		this.plateButton = plateButton;
	}

	public JElementButton getSocleButton()
	{
		return socleButton;
	}

	public void setSocleButton(JElementButton socleButton)
	{
		this.socleButton = socleButton;
	}

	public JElementButton getBaseButton()
	{
		return baseButton;
	}

	public void setBaseButton(JElementButton baseButton)
	{
		this.baseButton = baseButton;
	}

	public JElementButton getStrongLedgerButton()
	{
		return strongLedgerButton;
	}

	public void setStrongLedgerButton(JElementButton strongLedgerButton)
	{
		this.strongLedgerButton = strongLedgerButton;
	}

	public JElementButton getConsoleButton()
	{
		return consoleButton;
	}

	public void setConsoleButton(JElementButton consoleButton)
	{
		this.consoleButton = consoleButton;
	}

	public JElementButton getCoteButton()
	{
		return coteButton;
	}

	public void setCoteButton(JElementButton coteButton)
	{
		this.coteButton = coteButton;
	}

	public JElementButton getPolygonButton()
	{
		return polygonButton;
	}

	public void setPolygonButton(JElementButton polygonButton)
	{
		this.polygonButton = polygonButton;
	}

	public JElementButton getEllipseButton()
	{
		return ellipseButton;
	}

	public void setEllipseButton(JElementButton ellipseButton)
	{
		this.ellipseButton = ellipseButton;
	}

	public JElementButton getRailingButton()
	{
		return railingButton;
	}

	public void setRailingButton(JElementButton railingButton)
	{
		this.railingButton = railingButton;
	}

	public JElementButton getStitchingButton()
	{
		return stitchingButton;
	}

	public void setStitchingButton(JElementButton stitchingButton)
	{
		this.stitchingButton = stitchingButton;
	}

	/**
	 * The button built in the constructor but shown nowhere in this panel.
	 */
	public JButton getMoreButton()
	{
		return moreButton;
	}

	public void setMoreButton(JButton moreButton)
	{
		this.moreButton = moreButton;
	}

	public JElementButton getSkirtingButton()
	{
		return skirtingButton;
	}

	public void setSkirtingButton(JElementButton skirtingButton)
	{
		this.skirtingButton = skirtingButton;
	}

	public JElementButton getGateButton()
	{
		return gateButton;
	}

	public void setGateButton(JElementButton gateButton)
	{
		this.gateButton = gateButton;
	}

	public JElementButton getStairButton()
	{
		return stairButton;
	}

	public void setStairButton(JElementButton stairButton)
	{
		this.stairButton = stairButton;
	}

	public JElementButton getBeamButton()
	{
		return beamButton;
	}

	public void setBeamButton(JElementButton beamButton)
	{
		this.beamButton = beamButton;
	}

	public JElementButton getScaleButton()
	{
		return scaleButton;
	}

	public void setScaleButton(JElementButton scaleButton)
	{
		this.scaleButton = scaleButton;
	}

	public JElementButton getWheelButton()
	{
		return wheelButton;
	}

	public void setWheelButton(JElementButton wheelButton)
	{
		this.wheelButton = wheelButton;
	}

	public JElementButton getAnchorButton()
	{
		return anchorButton;
	}

	public void setAnchorButton(JElementButton anchorButton)
	{
		this.anchorButton = anchorButton;
	}
}
