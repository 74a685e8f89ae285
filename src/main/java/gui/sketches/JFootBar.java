/*
 * Bottom bar of a sketch view, with project site and library on the left and the sketch's full
 * name and date on the right. Each group ends with an edit button bound to a manager action. The
 * constructor builds both panels and then fills the labels through setProjectProperties and
 * setSketchProperties, which can be called again later to refresh them. A left-button double click
 * on either panel clicks that panel's edit button.
 */
package gui.sketches;

import common.ClpBundleKeys;
import common.DateUtils;

import gui.GUIManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import model.Project;
import model.Sketch;

/**
 * It is a bar that is set in the bottom paert of the JSketchPanel.<br>
 * It contains informations about the scaffolding, the site, the library...
 * 
 * @see gui.sketches.JDrawZone
 * @see gui.sketches.JTab
 */
public class JFootBar extends JPanel implements MouseListener {
	private static final long serialVersionUID = -7209199864607535220L;
	/**
	 * Bold is used for captions and plain for values; the two sketch captions get no font of their
	 * own, and only their values use valueFont.
	 */
	private final Font labelFont = new Font("Arial", Font.BOLD, 12);
	private final Font valueFont = new Font("Arial", Font.PLAIN, 12);

	// Attributes
	private GUIManager manager;
	private JButton editProjectButton;
	private JButton editSketchButton;
	private JLabel projectSite;
	private JLabel projectType;
	private JLabel projectLibrary;

	private JLabel sketchScaff;
	private JLabel sketchDate;

	private JPanel projectPanel;
	private JPanel sketchPanel;

	/**
	 * setManager must run first, because the edit buttons below read their actions from the
	 * manager field.
	 */
	public JFootBar(GUIManager gui, Sketch s) {
		// Retrieve the global manager
		this.setManager(gui);

		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

		// Project box
		projectPanel = new JPanel();
		// Left-aligned flow with a 10 pixel horizontal gap and a 2 pixel vertical gap; the sketch
		// panel uses the same layout.
		projectPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 2));
		// The first box is pressable if double-click is performed
		projectPanel.addMouseListener(this);
		// The WEST and EAST slots of the BorderLayout keep the project group at the left edge and
		// the sketch group at the right edge.
		this.add(projectPanel, BorderLayout.WEST);

		JLabel projectSiteLabel = new JLabel(ClpBundleKeys.FOOTBAR_PROJECT_SITE);
		projectSiteLabel.setFont(labelFont);
		projectPanel.add(projectSiteLabel);

		projectSite = new JLabel();
		projectSite.setFont(valueFont);
		projectPanel.add(projectSite);

		JLabel projectTypeLabel = new JLabel(ClpBundleKeys.FOOTBAR_PROJECT_TYPE);
		projectTypeLabel.setFont(labelFont);
		// The project type label and value are not added to the panel

		projectType = new JLabel();
		// setProjectProperties still writes the project type into this label, so its text stays
		// current even though the label is never placed in the panel.
		projectType.setFont(valueFont);

		JLabel projectLibraryLabel = new JLabel(ClpBundleKeys.FOOTBAR_PROJECT_LIBRARY);
		projectLibraryLabel.setFont(labelFont);
		projectPanel.add(projectLibraryLabel);

		projectLibrary = new JLabel();
		projectLibrary.setFont(valueFont);
		projectPanel.add(projectLibrary);

		// With its text set to null, the 22 by 22 button shows only the action's icon, and the
		// tooltip carries the label.
		editProjectButton = new JButton(manager.getActions().getEditProjectPropertiesAction());
		editProjectButton.setText(null);
		editProjectButton.setPreferredSize(new Dimension(22, 22));
		editProjectButton.setToolTipText(ClpBundleKeys.ACTION_EDIT_PROJECT_PROPERTIES_LABEL);
		projectPanel.add(editProjectButton);

		// Sketch box
		sketchPanel = new JPanel();
		sketchPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 2));
		// The second box is pressable if double-click is performed
		sketchPanel.addMouseListener(this);
		this.add(sketchPanel, BorderLayout.EAST);

		JLabel sketchScaffLabel = new JLabel(ClpBundleKeys.FOOTBAR_SKETCH_SCAFFOLDING);
		sketchPanel.add(sketchScaffLabel);

		sketchScaff = new JLabel();
		sketchScaff.setFont(valueFont);
		sketchPanel.add(sketchScaff);

		JLabel sketchDateLabel = new JLabel(ClpBundleKeys.FOOTBAR_SKETCH_DATE);
		sketchPanel.add(sketchDateLabel);

		sketchDate = new JLabel();
		sketchDate.setFont(valueFont);
		sketchPanel.add(sketchDate);

		// mouseClicked calls doClick on this button, so it has to exist before any double click on
		// the sketch panel can arrive.
		editSketchButton = new JButton(manager.getActions().getEditSketchPropertiesAction());
		editSketchButton.setText(null);
		editSketchButton.setPreferredSize(new Dimension(22, 22));
		editSketchButton.setToolTipText(ClpBundleKeys.ACTION_EDIT_SKETCH_PROPERTIES_LABEL);
		sketchPanel.add(editSketchButton);

		// Update the bar
		setProjectProperties(manager);
		// Both setters run last, once every label exists. The project setter needs the model
		// manager to return a current project whose type and library are set.
		setSketchProperties(manager, s);
	}

	/**
	 * The values come from whichever project the model manager holds as current at the time of the
	 * call, not from the sketch shown in this bar.
	 */
	public void setProjectProperties(GUIManager gui) {
		Project p = gui.getModelManager().getCurrentProject();
		getProjectSite().setText(p.getSite());
		getProjectType().setText(p.getType().getLabel());
		getProjectLibrary().setText(p.getLibrary().toString());
	}

	/**
	 * The gui argument is not read. The scaffolding label gets the sketch's full name, and the
	 * date is passed through DateUtils.dateToString in DateFormat.MEDIUM style.
	 */
	public void setSketchProperties(GUIManager gui, Sketch s) {
		getSketchScaff().setText(s.getFullName());
		getSketchDate().setText(DateUtils.dateToString(s.getDate(), DateFormat.MEDIUM));
	}

	// Getters / Setters ---------------------------------------------------- //
	public void setManager(GUIManager manager) {
		this.manager = manager;
	}

	public GUIManager getManager() {
		return manager;
	}

	public JLabel getProjectSite() {
		return projectSite;
	}

	public void setProjectSite(JLabel theProjectSite) {
		projectSite = theProjectSite;
	}

	public JLabel getProjectType() {
		return projectType;
	}

	public JLabel getProjectLibrary() {
		return projectLibrary;
	}

	public void setProjectLibrary(JLabel projectLibrary) {
		this.projectLibrary = projectLibrary;
	}

	public void setProjectType(JLabel theProjectType) {
		projectType = theProjectType;
	}

	public JLabel getSketchScaff() {
		return sketchScaff;
	}

	public void setSketchScaff(JLabel theSketchScaff) {
		sketchScaff = theSketchScaff;
	}

	public JLabel getSketchDate() {
		return sketchDate;
	}

	public void setSketchDate(JLabel theSketchDate) {
		sketchDate = theSketchDate;
	}

	public JButton getEditProjectButton() {
		return editProjectButton;
	}

	public void setEditProjectButton(JButton editProjectButton) {
		this.editProjectButton = editProjectButton;
	}

	public JButton getEditSketchButton() {
		return editSketchButton;
	}

	public void setEditSketchButton(JButton editSketchButton) {
		this.editSketchButton = editSketchButton;
	}

	// Implementation for mouseListener interface ---------------------------
	/**
	 * Using the mouseClicked event, managed the double-click performed on each
	 * Panel with a JLabel inside. Double-Click on PROJECT Panel ->
	 * EDIT_PROJECT_PROPERTIES action Double-Click on SKETCH Panel -> EDIT
	 * SKETCH PROPERTIES action
	 */
	@Override
	public void mouseClicked(final MouseEvent event) {
		// Only the left button counts, and the click count must be exactly 2, so a triple click
		// does not run the action again.
		if (event.getButton() == MouseEvent.BUTTON1) {
			if (event.getClickCount() == 2) {
				// The event source is compared by identity with the two panels registered in the
				// constructor. doClick fires the button's action just as a real press would.
				if (event.getSource() == projectPanel) {
					editProjectButton.doClick();
				} else if (event.getSource() == sketchPanel) {
					editSketchButton.doClick();
				}
			}
		}
	}

	/**
	 * The remaining MouseListener methods are required by the interface and do nothing.
	 */
	@Override
	public void mousePressed(final MouseEvent event) {}

	@Override
	public void mouseReleased(final MouseEvent event) {}

	@Override
	public void mouseEntered(final MouseEvent event) {}

	@Override
	public void mouseExited(final MouseEvent event) {}

}
