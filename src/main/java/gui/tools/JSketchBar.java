package gui.tools;

import common.ClpBundleKeys;

import gui.GUIManager;
import gui.sketches.JSketch;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import model.ModelManager;
import model.elements.Element;

/**
 * The toolbar in which all usual actions are put.
 */
public class JSketchBar extends JToolBar implements ItemListener, ChangeListener {

	private static final long serialVersionUID = 6465167465951981L;
	private final Font mainFont = new Font("Arial", Font.PLAIN, 12);

	private JToggleButton gridButton;
	private JToggleButton notesButton;

	private JButton scaleDownButton;
	private JLabel scaleLabel = new JLabel("100%");

	private JButton scaleUpButton;

	/** The duplicate button */
	private JButton duplicateButton;

	/** The edit text button */
	private JButton editButton;

	/** The rotation button */
	private JToggleButton rotationButton;

	/** The delete button */
	private JButton deleteButton;

	/** The send back button */
	private JButton sendBackButton;

	/** The send down button */
	private JButton sendDownButton;

	/** The send up button */
	private JButton sendUpButton;

	/** The send front button */
	private JButton sendFrontButton;

	/** The button for plate changing */
	private JButton switchPlateButton;

	/** The group button */
	private JButton groupButton;

	/** The ungroup button */
	private JButton ungroupButton;

	/** The lock button */
	private JToggleButton lockButton;
	
	/** The first variant label */
	private JLabel labelFirstVariant = new JLabel("Variante 1 :");

	/** The second variant label */
	private JLabel labelSecondVariant = new JLabel("Variante 2 :");

	/** The first selected variant in the sketch */
	private JComboBox<String> firstVariantCombo = new JComboBox<String>();

	/** The second selected variant in the sketch */
	private JComboBox<String> secondVariantCombo = new JComboBox<String>();

	/** The font color label */
	private JLabel labelFontColor = new JLabel(ClpBundleKeys.VARIANT_FONT_COLOR + " :");

	/** The border color label */
	private JLabel labelBorderColor = new JLabel(ClpBundleKeys.ELEMENT_POLYGON_STROKE + " :");

	/** The fill color label */
	private JLabel labelFillColor = new JLabel(ClpBundleKeys.ELEMENT_POLYGON_FILL + " :");
	
	/** The arrow style label */
	private JLabel labelArrow = new JLabel(ClpBundleKeys.ELEMENT_POLYGON_ARROW + " :");

	/** The border color in the sketch */
	private JComboBox<Color> borderColorCombo = new BorderColorCombo();

	/** The font color in the sketch */
	private JComboBox<Color> fontColorCombo = new BorderColorCombo();

	/** The fill color in the sketch */
	private JComboBox<Color> fillColorCombo = new FillColorCombo();
	
	/** The arrow style in the sketch */
	private JComboBox<Integer> arrowCombo = new ArrowCombo();
	
	/** The value spinner for a variant */
	private JSpinner firstVariantSpinner = new JSpinner();

	/** The first separator */
	private JToolBar.Separator firstSeparator = new JToolBar.Separator();
	
	/** The second separator */
	private JToolBar.Separator secondSeparator = new JToolBar.Separator();
	
	/** The third separator */
	private JToolBar.Separator thirdSeparator = new JToolBar.Separator();

	/** The current border color */
	private Color currentBorderColor = null;
	
	/** The current text color */
	private Color currentFontColor = null;
	
	/** The rotation label */
	private JLabel rotationLabel = new JLabel(ClpBundleKeys.LEGEND_ROTATION + " (\u00B0) :");

	/** The value spinner for a rotation */
	private JSpinner rotationSpinner = new JSpinner();

	/** Zoom slider for the drawing zone */
	private JZoomSlider zoomSlider = new JZoomSlider();

	/** Is the sketch currently rotating ? */
	private boolean rotating = false;

	private GUIManager manager;

	private JSketch currentSketch;

	/**
	 * Creates a new sketch bar.
	 *
	 * @param theGUIManager the GUI manager
	 */
	public JSketchBar(final GUIManager theGUIManager) {
		// Horizontal orientation is set here, but the layout installed below decides how the
		// children are placed.
		super(JToolBar.HORIZONTAL);

		setFloatable(false);
		// Replaces the toolbar's own layout, so children flow left to right in the order they are
		// added below and hidden children take no space.
		setLayout(new FlowLayout(FlowLayout.LEFT));
		// Must run before any listener is registered: itemStateChanged and stateChanged reach the
		// model through getManager(), which is null until this call.
		setManager(theGUIManager);
		setOpaque(false);

		// Each button takes its icon, enabled state and text from its action; setText(null) then
		// leaves only the icon, and the tooltip is set from the bundle key instead.
		gridButton = new JToggleButton(theGUIManager.getActions().getGridAction());
		gridButton.setRolloverEnabled(true);
		// setSelected only changes the toggle's shown state and does not run the grid action.
		gridButton.setSelected(true);
		gridButton.setText(null);
		gridButton.setToolTipText(ClpBundleKeys.ACTION_GRID_LABEL);

		notesButton = new JToggleButton(theGUIManager.getActions().getNotesAction());
		notesButton.setRolloverEnabled(true);
		notesButton.setSelected(false);
		notesButton.setText(null);
		notesButton.setToolTipText(ClpBundleKeys.ACTION_NOTES_LABEL);

		rotationButton = new JToggleButton(theGUIManager.getActions().getRotationAction());
		rotationButton.setRolloverEnabled(true);
		rotationButton.setToolTipText(ClpBundleKeys.ACTION_ROTATION_LABEL);
		rotationButton.setVisible(false);
		rotationButton.setText(null);

		lockButton = new JToggleButton(theGUIManager.getActions().getLockAction());
		lockButton.setRolloverEnabled(true);
		lockButton.setToolTipText(ClpBundleKeys.ACTION_LOCK_LABEL);
		lockButton.setVisible(false);
		lockButton.setText(null);
		// Only the lock button hides its action text with this flag. On the other buttons,
		// setText(null) clears the text once, and a later change to the action's name can show it
		// again.
		lockButton.setHideActionText(true);

		scaleDownButton = new JButton(theGUIManager.getActions().getScaleDownAction());
		scaleDownButton.setRolloverEnabled(true);
		scaleDownButton.setText(null);
		scaleDownButton.setToolTipText(ClpBundleKeys.ACTION_ZOOM_OUT_LABEL);
		
		scaleLabel.setBorder(new LineBorder(Color.LIGHT_GRAY));
		// A fixed preferred size keeps the label's width steady while its text changes, so the
		// buttons after it do not shift.
		scaleLabel.setPreferredSize(new Dimension(50, 27));
		scaleLabel.setFont(new Font("SansSerif", Font.PLAIN, 12));
		scaleLabel.setHorizontalAlignment(SwingConstants.CENTER);

		scaleUpButton = new JButton(theGUIManager.getActions().getScaleUpAction());
		scaleUpButton.setRolloverEnabled(true);
		scaleUpButton.setText(null);
		scaleUpButton.setToolTipText(ClpBundleKeys.ACTION_ZOOM_IN_LABEL);

		duplicateButton = new JButton(theGUIManager.getActions().getDuplicateElementAction());
		duplicateButton.setRolloverEnabled(true);
		duplicateButton.setVisible(false);
		duplicateButton.setToolTipText(ClpBundleKeys.ACTION_DUPLICATE_LABEL);
		duplicateButton.setText(null);

		editButton = new JButton(theGUIManager.getActions().getEditTextAction());
		editButton.setRolloverEnabled(true);
		editButton.setVisible(false);
		editButton.setToolTipText(ClpBundleKeys.ACTION_EDIT_TEXT_LABEL);
		editButton.setText(null);

		sendBackButton = new JButton(theGUIManager.getActions().getSendBackAction());
		sendBackButton.setRolloverEnabled(true);
		sendBackButton.setVisible(false);
		sendBackButton.setToolTipText(ClpBundleKeys.ACTION_SEND_BACK_LABEL);
		sendBackButton.setText(null);

		sendDownButton = new JButton(theGUIManager.getActions().getSendDownAction());
		sendDownButton.setRolloverEnabled(true);
		sendDownButton.setVisible(false);
		sendDownButton.setToolTipText(ClpBundleKeys.ACTION_SEND_DOWN_LABEL);
		sendDownButton.setText(null);

		sendUpButton = new JButton(theGUIManager.getActions().getSendUpAction());
		sendUpButton.setRolloverEnabled(true);
		sendUpButton.setVisible(false);
		sendUpButton.setToolTipText(ClpBundleKeys.ACTION_SEND_UP_LABEL);
		sendUpButton.setText(null);

		sendFrontButton = new JButton(theGUIManager.getActions().getSendFrontAction());
		sendFrontButton.setRolloverEnabled(true);
		sendFrontButton.setVisible(false);
		sendFrontButton.setToolTipText(ClpBundleKeys.ACTION_SEND_FRONT_LABEL);
		sendFrontButton.setText(null);

		groupButton = new JButton(theGUIManager.getActions().getGroupAction());
		groupButton.setRolloverEnabled(true);
		groupButton.setVisible(false);
		groupButton.setToolTipText(ClpBundleKeys.ACTION_GROUP_LABEL);
		groupButton.setText(null);

		ungroupButton = new JButton(theGUIManager.getActions().getUngroupAction());
		ungroupButton.setRolloverEnabled(true);
		ungroupButton.setVisible(false);
		ungroupButton.setToolTipText(ClpBundleKeys.ACTION_UNGROUP_LABEL);
		ungroupButton.setText(null);

		deleteButton = new JButton(theGUIManager.getActions().getDeleteElementAction());
		deleteButton.setRolloverEnabled(true);
		deleteButton.setVisible(false);
		deleteButton.setText(null);
		deleteButton.setToolTipText(ClpBundleKeys.ACTION_DELETE_LABEL);

		switchPlateButton = new JButton(theGUIManager.getActions().getSwitchPlateAction());
		switchPlateButton.setRolloverEnabled(true);
		switchPlateButton.setVisible(false);
		switchPlateButton.setText(null);
		switchPlateButton.setToolTipText(ClpBundleKeys.ACTION_SWITCH_PLATE_LABEL);
		
		// Everything from here on starts hidden. drawElementTools, drawRotationTools and callers
		// through the getters show the parts that fit the selection.
		labelFirstVariant.setVisible(false);
		labelFirstVariant.setFont(mainFont);

		firstVariantCombo.setPreferredSize(new Dimension(150, 20));
		firstVariantCombo.setVisible(false);
		// Each combo reports both the deselection of the old item and the selection of the new
		// one; itemStateChanged filters these events.
		firstVariantCombo.addItemListener(this);
		firstVariantCombo.setFont(mainFont);

		labelSecondVariant.setVisible(false);
		labelSecondVariant.setFont(mainFont);

		secondVariantCombo.setPreferredSize(new Dimension(100, 20));
		secondVariantCombo.setVisible(false);
		secondVariantCombo.addItemListener(this);
		secondVariantCombo.setFont(mainFont);

		labelFontColor.setVisible(false);
		labelFontColor.setFont(mainFont);

		fontColorCombo.setVisible(false);
		fontColorCombo.addItemListener(this);

		labelBorderColor.setVisible(false);
		labelBorderColor.setFont(mainFont);

		borderColorCombo.setVisible(false);
		borderColorCombo.addItemListener(this);

		labelFillColor.setVisible(false);
		labelFillColor.setFont(mainFont);

		fillColorCombo.setVisible(false);
		fillColorCombo.addItemListener(this);
		
		firstVariantSpinner.setPreferredSize(new Dimension(70, 20));
		firstVariantSpinner.setVisible(false);
		// The double step makes this a double model, so values are Doubles from 0 to 100 in steps
		// of 0.5, starting at 1.
		firstVariantSpinner.setModel(new SpinnerNumberModel(1, 0, 100, 0.5));
		firstVariantSpinner.addChangeListener(this);
		
		rotationLabel.setVisible(false);
		rotationLabel.setFont(mainFont);
		
		rotationSpinner.setPreferredSize(new Dimension(70, 20));
		rotationSpinner.setVisible(false);
		// The double step makes the values Doubles, which the (double) cast in stateChanged relies
		// on. An all-int model would hand back Integers and that cast would throw. The spinner
		// accepts -360 to 360, but stateChanged only sends -90 to 90 to the model.
		rotationSpinner.setModel(new SpinnerNumberModel(0, -360, 360, 0.1));
		rotationSpinner.addChangeListener(this);

		labelArrow.setVisible(false);
		labelArrow.setFont(mainFont);

		arrowCombo.setVisible(false);
		arrowCombo.addItemListener(this);
		
		// The add order is the on-screen order, and nothing is added again later, so a component
		// placed through a setter is never shown.
		add(gridButton);
		add(notesButton);
		// The slider is placed between the notes button and the first separator.
		zoomSlider.addTo(this);
		add(firstSeparator);
		add(duplicateButton);
		add(editButton);
		add(lockButton);
		add(sendBackButton);
		add(sendDownButton);
		add(sendUpButton);
		add(sendFrontButton);
		add(groupButton);
		add(ungroupButton);
		add(deleteButton);
		add(switchPlateButton);
		add(rotationButton);
		add(secondSeparator);
		// Labels and their fields are interleaved, not grouped. Because hidden children take no
		// space, each label still sits right next to its field when only its own group is shown,
		// for example labelBorderColor followed by borderColorCombo.
		add(labelFirstVariant);
		add(labelBorderColor);
		add(firstVariantSpinner);
		add(borderColorCombo);
		add(firstVariantCombo);
		add(labelFillColor);
		add(labelSecondVariant);
		add(secondVariantCombo);
		add(fillColorCombo);
		add(labelFontColor);
		add(fontColorCombo);
		add(rotationLabel);
		add(rotationSpinner);
		add(thirdSeparator);
		add(labelArrow);
		add(arrowCombo);
	}

	public void reset() {
		// Hides the context buttons first; the rest of this method hides the variant, color,
		// rotation and arrow tools. The group, ungroup and switch plate buttons are not touched
		// here.
		drawContextTools(false);
		
		secondSeparator.setVisible(false);
		
		firstVariantCombo.setVisible(false);
		secondVariantCombo.setVisible(false);
		labelFirstVariant.setVisible(false);
		labelSecondVariant.setVisible(false);
		firstVariantSpinner.setVisible(false);
		secondSeparator.setVisible(false);
		labelFontColor.setVisible(false);
		fontColorCombo.setVisible(false);
		borderColorCombo.setVisible(false);
		fillColorCombo.setVisible(false);
		labelBorderColor.setVisible(false);
		labelFillColor.setVisible(false);
		lockButton.setVisible(false);
		rotationLabel.setVisible(false);
		rotationSpinner.setVisible(false);

		thirdSeparator.setVisible(false);
		labelArrow.setVisible(false);
		arrowCombo.setVisible(false);
	}
	
	/**
	 * Draws the context tools for the different actions.
	 *
	 * @param drawn Are the tools supposed to be shown ?
	 */
	public void drawContextTools(final boolean drawn) {
		// Shows or hides the per-selection actions together with the first separator. Lock, group,
		// ungroup and switch plate keep whatever visibility they already have.
		duplicateButton.setVisible(drawn);
		// The edit button follows its action's enabled state, not the argument, so it can stay
		// visible when drawn is false and stay hidden when drawn is true.
		editButton.setVisible(editButton.getAction().isEnabled());
		sendBackButton.setVisible(drawn);
		sendDownButton.setVisible(drawn);
		sendUpButton.setVisible(drawn);
		sendFrontButton.setVisible(drawn);
		deleteButton.setVisible(drawn);
		rotationButton.setVisible(drawn);
		firstSeparator.setVisible(drawn);
	}

	/**
	 * Draws the rotation tools for an element.
	 * 
	 * @param element The element to rotate
	 */
	public void drawRotationTools(final Element element) {
		// The second separator marks the start of the per-element tool area, so it is shown before
		// that area's tools.
		secondSeparator.setVisible(true);
		rotationLabel.setVisible(true);
		rotationSpinner.setVisible(true);
		// When the value differs, setting it fires stateChanged. The element's angle is then sent
		// back to the model manager, clamped to -90..90. The value must be a Number, or the
		// spinner model rejects it.
		rotationSpinner.setValue(element.getAngle());
	}

	/**
	 * Draws the element tools for an element.
	 *
	 * @param element The element to draw the tools about
	 */
	public void drawElementTools(final Element element) {
		secondSeparator.setVisible(true);
		// The element decides which tools of this bar it shows; the separator is made visible
		// first so those tools follow it.
		element.drawSketchTools(this);
	}

	@Override
	public void itemStateChanged(final ItemEvent e) {
		// Only SELECTED events are acted on for these combos, so one user change makes one model
		// update instead of a second one for the deselected item.
		if(e.getSource() == firstVariantCombo && e.getStateChange() == ItemEvent.SELECTED) {
			// The index, not the text, is passed on. Combo lookup matches by equals, so when two
			// variants share a name, choosing the second still reports the first one's index.
			getManager().getModelManager().setFirstCurrentVariant(firstVariantCombo.getSelectedIndex());
		} else if(e.getSource() == secondVariantCombo && e.getStateChange() == ItemEvent.SELECTED) {
			getManager().getModelManager().setSecondCurrentVariant(secondVariantCombo.getSelectedIndex());
		} else if(e.getSource() == borderColorCombo && e.getStateChange() == ItemEvent.SELECTED) {
			// The chosen color is kept in this field as well as sent to the model, so it can be
			// read back through getCurrentBorderColor.
			currentBorderColor = (Color) borderColorCombo.getSelectedItem();
			getManager().getModelManager().setBorderColor(currentBorderColor);
		} else if(e.getSource() == fillColorCombo && e.getStateChange() == ItemEvent.SELECTED) {
			getManager().getModelManager().setFillColor((Color) fillColorCombo.getSelectedItem());
		} else if(e.getSource() == fontColorCombo && e.getStateChange() == ItemEvent.SELECTED) {
			currentFontColor = (Color) fontColorCombo.getSelectedItem();
			getManager().getModelManager().setBorderColor(currentFontColor);
		} else if(e.getSource() == arrowCombo && e.getStateChange() == ItemEvent.SELECTED) {
			// It reaches the model through ModelManager.getInstance(), not through the manager.
			ModelManager.getInstance().setArrowStyle((Integer) arrowCombo.getSelectedItem());
		}
	}

	@Override
	public void stateChanged(final ChangeEvent e) {
		// Both spinners use this listener. A change made in code through setValue comes here just
		// like a change made by the user.
		if(e.getSource() == firstVariantSpinner) {
			getManager().getModelManager().setValue(firstVariantSpinner.getValue());
		} else if(e.getSource() == rotationSpinner) {
			// Clamps to [-90, 90] before the model sees it. For example, 120.5 is sent as 90.0 and
			// -200 as -90.0, while the spinner itself keeps showing 120.5 or -200.
			double spinnerAngle = (double) rotationSpinner.getValue();
			if(spinnerAngle >= 90.0) {
				spinnerAngle = 90.0;
			} else if (spinnerAngle <= -90.0) {
				spinnerAngle = -90.0;
			}
			getManager().getModelManager().setAngle(spinnerAngle);
		}
	}

	/***
	 * Sets the zoom slider value.
	 * @param value the new slider value
	 */
	public void setZoomSliderValue(int value) {
		// Goes through the getter, so it acts on whatever slider setZoomSlider last stored, even
		// though only the first one was added to the bar.
		getZoomSlider().setValue(value);
	}

	/********************************
	 ********  Get/setters  *********
	 ********************************/

	/**
	 * Returns gridButton.
	 *
	 * @return JToggleButton
	 */
	public JToggleButton getGridButton() {
		return gridButton;
	}

	/**
	 * Sets gridButton.
	 *
	 * @param theGridButton the grid button
	 */
	public void setGridButton(final JToggleButton theGridButton) {
		gridButton = theGridButton;
	}

	/**
	 * Returns scaleDownButton.
	 *
	 * @return JButton
	 */
	public JButton getScaleDownButton() {
		return scaleDownButton;
	}

	/**
	 * Sets scaleDownButton.
	 *
	 * @param theMinusZoomButton the minus zoom button
	 */
	public void setScaleDownButton(final JButton theMinusZoomButton) {
		scaleDownButton = theMinusZoomButton;
	}

	/**
	 * Returns scaleLabel.
	 *
	 * @return JLabel
	 */
	public JLabel getScaleLabel() {
		return scaleLabel;
	}

	/**
	 * Sets scaleLabel.
	 *
	 * @param theScaleLabel the label displaying the scale
	 */
	public void setScaleLabel(final JLabel theScaleLabel) {
		scaleLabel = theScaleLabel;
	}

	/**
	 * Returns scaleUpButton.
	 *
	 * @return JButton
	 */
	public JButton getScaleUpButton() {
		return scaleUpButton;
	}

	/**
	 * Sets scaleUpButton.
	 *
	 * @param thePlusZoomButton the plus zoom button
	 */
	public void setScaleUpButton(final JButton thePlusZoomButton) {
		scaleUpButton = thePlusZoomButton;
	}

	/**
	 * Returns duplicateButton.
	 *
	 * @return JButton
	 */
	public JButton getDuplicateButton() {
		return duplicateButton;
	}

	/**
	 * Sets duplicateButton.
	 *
	 * @param theDuplicateButton the duplicate button
	 */
	public void setDuplicateButton(final JButton theDuplicateButton) {
		duplicateButton = theDuplicateButton;
	}

	/**
	 * Returns rotationButton.
	 *
	 * @return JToggleButton
	 */
	public JToggleButton getRotationButton() {
		return rotationButton;
	}

	/**
	 * Sets rotationButton.
	 *
	 * @param theRotationButton the rotation button
	 */
	public void setRotationButton(final JToggleButton theRotationButton) {
		rotationButton = theRotationButton;
	}

	/**
	 * Returns deleteButton.
	 *
	 * @return JButton
	 */
	public JButton getDeleteButton() {
		return deleteButton;
	}

	/**
	 * Sets deleteButton.
	 *
	 * @param theDeleteButton the delete button
	 */
	public void setDeleteButton(final JButton theDeleteButton) {
		deleteButton = theDeleteButton;
	}

	/**
	 * Returns sendBackButton.
	 *
	 * @return JButton
	 */
	public JButton getSendBackButton() {
		return sendBackButton;
	}

	/**
	 * Sets sendBackButton.
	 *
	 * @param theSendBackButton the send back button
	 */
	public void setSendBackButton(final JButton theSendBackButton) {
		sendBackButton = theSendBackButton;
	}

	/**
	 * Returns sendDownButton.
	 *
	 * @return JButton
	 */
	public JButton getSendDownButton() {
		return sendDownButton;
	}

	/**
	 * Sets sendDownButton.
	 *
	 * @param theSendDownButton the send down button
	 */
	public void setSendDownButton(final JButton theSendDownButton) {
		sendDownButton = theSendDownButton;
	}

	/**
	 * Returns sendUpButton.
	 *
	 * @return JButton
	 */
	public JButton getSendUpButton() {
		return sendUpButton;
	}

	/**
	 * Sets sendUpButton.
	 *
	 * @param theSendUpButton the send up button
	 */
	public void setSendUpButton(final JButton theSendUpButton) {
		sendUpButton = theSendUpButton;
	}

	/**
	 * Returns sendFrontButton.
	 *
	 * @return JButton
	 */
	public JButton getSendFrontButton() {
		return sendFrontButton;
	}

	/**
	 * Sets sendFrontButton.
	 *
	 * @param theSendFrontButton the send front button
	 */
	public void setSendFrontButton(final JButton theSendFrontButton) {
		sendFrontButton = theSendFrontButton;
	}

	/**
	 * Returns lockButton.
	 *
	 * @return JToggleButton
	 */
	public JToggleButton getLockButton() {
		return lockButton;
	}

	/**
	 * Sets lockButton.
	 *
	 * @param theLockButton the lock button
	 */
	public void setLockButton(final JToggleButton theLockButton) {
		lockButton = theLockButton;
	}

	/**
	 * Returns labelFirstVariant.
	 *
	 * @return JLabel
	 */
	public JLabel getLabelFirstVariant() {
		return labelFirstVariant;
	}

	/**
	 * Sets labelFirstVariant.
	 *
	 * @param theLabelFirstVariant the label for the first variant
	 */
	public void setLabelFirstVariant(final JLabel theLabelFirstVariant) {
		labelFirstVariant = theLabelFirstVariant;
	}

	/**
	 * Returns labelSecondVariant.
	 *
	 * @return JLabel
	 */
	public JLabel getLabelSecondVariant() {
		return labelSecondVariant;
	}

	/**
	 * Sets labelSecondVariant.
	 *
	 * @param theLabelSecondVariant the label for the second variant
	 */
	public void setLabelSecondVariant(final JLabel theLabelSecondVariant) {
		labelSecondVariant = theLabelSecondVariant;
	}

	/**
	 * Returns firstVariantCombo.
	 *
	 * @return JComboBox
	 */
	public JComboBox<String> getFirstVariantCombo() {
		return firstVariantCombo;
	}

	/**
	 * Sets firstVariantCombo.
	 *
	 * @param theFirstVariantCombo the combobox for the first variant
	 */
	public void setFirstVariantCombo(final JComboBox<String> theFirstVariantCombo) {
		// Replacing a component field only swaps the reference. The new component is not added to
		// the bar, and no listener is registered on it, yet reset and the other show/hide methods
		// will act on it from then on. The same holds for every component setter in this class.
		firstVariantCombo = theFirstVariantCombo;
	}

	/**
	 * Returns secondVariantCombo.
	 *
	 * @return JComboBox
	 */
	public JComboBox<String> getSecondVariantCombo() {
		return secondVariantCombo;
	}

	/**
	 * Sets secondVariantCombo.
	 *
	 * @param theSecondVariantCombo the combobox for the second variant
	 */
	public void setSecondVariantCombo(final JComboBox<String> theSecondVariantCombo) {
		secondVariantCombo = theSecondVariantCombo;
	}

	/**
	 * Returns labelFontColor.
	 *
	 * @return JLabel
	 */
	public JLabel getLabelFontColor() {
		return labelFontColor;
	}

	/**
	 * Sets labelFontColor.
	 *
	 * @param theLabelFontColor the label for the font color
	 */
	public void setLabelFontColor(final JLabel theLabelFontColor) {
		labelFontColor = theLabelFontColor;
	}

	/**
	 * Returns labelBorderColor.
	 *
	 * @return JLabel
	 */
	public JLabel getLabelBorderColor() {
		return labelBorderColor;
	}

	/**
	 * Sets labelBorderColor.
	 *
	 * @param theLabelBorderColor the label for the border color
	 */
	public void setLabelBorderColor(final JLabel theLabelBorderColor) {
		labelBorderColor = theLabelBorderColor;
	}

	/**
	 * Returns labelFillColor.
	 *
	 * @return JLabel
	 */
	public JLabel getLabelFillColor() {
		return labelFillColor;
	}

	/**
	 * Sets labelFillColor.
	 *
	 * @param theLabelFillColor the label for the fill color
	 */
	public void setLabelFillColor(final JLabel theLabelFillColor) {
		labelFillColor = theLabelFillColor;
	}

	/**
	 * Returns borderColorCombo.
	 *
	 * @return JComboBox
	 */
	public JComboBox<Color> getBorderColorCombo() {
		return borderColorCombo;
	}

	/**
	 * Sets borderColorCombo.
	 *
	 * @param theBorderColorCombo the combo box for the border color
	 */
	public void setBorderColorCombo(final JComboBox<Color> theBorderColorCombo) {
		borderColorCombo = theBorderColorCombo;
	}

	/**
	 * Returns fontColorCombo.
	 *
	 * @return JComboBox
	 */
	public JComboBox<Color> getFontColorCombo() {
		return fontColorCombo;
	}

	/**
	 * Sets fontColorCombo.
	 *
	 * @param theFontColorCombo the combo box for the font color
	 */
	public void setFontColorCombo(final JComboBox<Color> theFontColorCombo) {
		fontColorCombo = theFontColorCombo;
	}

	/**
	 * Returns fillColorCombo.
	 *
	 * @return JComboBox
	 */
	public JComboBox<Color> getFillColorCombo() {
		return fillColorCombo;
	}

	/**
	 * Sets fillColorCombo.
	 *
	 * @param theFillColorCombo the combo box for the fill color
	 */
	public void setFillColorCombo(final JComboBox<Color> theFillColorCombo) {
		fillColorCombo = theFillColorCombo;
	}

	/**
	 * Returns firstVariantSpinner.
	 *
	 * @return JSpinner
	 */
	public JSpinner getFirstVariantSpinner() {
		return firstVariantSpinner;
	}

	/**
	 * Sets firstVariantSpinner.
	 *
	 * @param theFirstVariantSpinner the spinner for the first variant
	 */
	public void setFirstVariantSpinner(final JSpinner theFirstVariantSpinner) {
		firstVariantSpinner = theFirstVariantSpinner;
	}

	/**
	 * Returns firstSeparator.
	 *
	 * @return Separator
	 */
	public Separator getFirstSeparator() {
		return firstSeparator;
	}

	/**
	 * Sets firstSeparator.
	 *
	 * @param theFirstSeparator the first separator
	 */
	public void setFirstSeparator(final Separator theFirstSeparator) {
		firstSeparator = theFirstSeparator;
	}

	/**
	 * Returns secondSeparator.
	 *
	 * @return Separator
	 */
	public Separator getSecondSeparator() {
		return secondSeparator;
	}

	/**
	 * Sets secondSeparator.
	 *
	 * @param theSecondSeparator the second separator
	 */
	public void setSecondSeparator(final Separator theSecondSeparator) {
		secondSeparator = theSecondSeparator;
	}

	/**
	 * Returns currentBorderColor.
	 *
	 * @return Color
	 */
	public Color getCurrentBorderColor() {
		return currentBorderColor;
	}

	/**
	 * Sets currentBorderColor.
	 *
	 * @param theCurrentBorderColor the current color for the border
	 */
	public void setCurrentBorderColor(final Color theCurrentBorderColor) {
		currentBorderColor = theCurrentBorderColor;
	}

	/**
	 * Returns currentFontColor.
	 *
	 * @return Color
	 */
	public Color getCurrentFontColor() {
		return currentFontColor;
	}

	/**
	 * Sets currentFontColor.
	 *
	 * @param theCurrentFontColor the current color for the font
	 */
	public void setCurrentFontColor(final Color theCurrentFontColor) {
		currentFontColor = theCurrentFontColor;
	}

	/**
	 * Returns rotationLabel.
	 *
	 * @return JLabel
	 */
	public JLabel getRotationLabel() {
		return rotationLabel;
	}

	/**
	 * Sets rotationLabel.
	 *
	 * @param theRotationLabel the label for the rotation
	 */
	public void setRotationLabel(final JLabel theRotationLabel) {
		rotationLabel = theRotationLabel;
	}

	/**
	 * Returns rotationSpinner.
	 *
	 * @return JSpinner
	 */
	public JSpinner getRotationSpinner() {
		return rotationSpinner;
	}

	/**
	 * Sets rotationSpinner.
	 *
	 * @param theRotationSpinner the spinner for the rotation
	 */
	public void setRotationSpinner(final JSpinner theRotationSpinner) {
		rotationSpinner = theRotationSpinner;
	}

	/**
	 * Returns rotating.
	 *
	 * @return boolean
	 */
	public boolean isRotating() {
		return rotating;
	}

	/**
	 * Sets rotating.
	 *
	 * @param theRotating true if the element is rotating, false otherwise
	 */
	public void setRotating(final boolean theRotating) {
		rotating = theRotating;
	}

	/**
	 * Returns manager.
	 *
	 * @return GUIManager
	 */
	public GUIManager getManager() {
		return manager;
	}

	/**
	 * Sets manager.
	 *
	 * @param theManager the GUI manager
	 */
	public void setManager(final GUIManager theManager) {
		// Called from the constructor. Passing null here makes every later combo or spinner event
		// fail when it reaches the model manager.
		manager = theManager;
	}

	/**
	 * Returns mainFont.
	 *
	 * @return Font
	 */
	public Font getMainFont() {
		return mainFont;
	}

	/**
	 * Sets currentSketch.
	 *
	 * @param currentSketch the currently active sketch
	 */
	public void setCurrentSketch(final JSketch currentSketch) {
		this.currentSketch = currentSketch;
	}

	/**
	 * Returns currentSketch.
	 *
	 * @return JSketch
	 */
	public JSketch getCurrentSketch() {
		return currentSketch;
	}

	/**
	 * Returns editButton.
	 *
	 * @return JButton
	 */
	public JButton getEditButton() {
		return editButton;
	}

	/**
	 * Sets editButton.
	 *
	 * @param editButton the button for edition
	 */
	public void setEditButton(final JButton editButton) {
		this.editButton = editButton;
	}

	/**
	 * Returns zoomSlider.
	 *
	 * @return JZoomSlider
	 */
	public JZoomSlider getZoomSlider() {
		return zoomSlider;
	}

	/**
	 * Sets zoomSlider.
	 *
	 * @param zoomSlider the slider for zooming
	 */
	public void setZoomSlider(final JZoomSlider zoomSlider) {
		// The new slider is not placed in the bar; only setZoomSliderValue and getZoomSlider see
		// it.
		this.zoomSlider = zoomSlider;
	}

	/**
	 * Returns switchPlateButton.
	 *
	 * @return JButton
	 */
	public JButton getSwitchPlateButton() {
		return switchPlateButton;
	}

	/**
	 * Sets switchPlateButton.
	 *
	 * @param switchPlateButton the button for switching between plates
	 */
	public void setSwitchPlateButton(JButton switchPlateButton) {
		this.switchPlateButton = switchPlateButton;
	}

	/**
	 * Returns arrowCombo.
	 * 
	 * @return JComboBox Integer
	 */
	public JComboBox<Integer> getArrowCombo() {
		return arrowCombo;
	}
	
	/**
	 * Sets arrowCombo.
	 * 
	 * @param arrowCombo the combobox menu for arrows styles
	 */
	public void setArrowCombo(final JComboBox<Integer> arrowCombo) {
		this.arrowCombo = arrowCombo;
	}
	
	/**
	 * Returns labelArrow.
	 * 
	 * @return JLabel
	 */
	public JLabel getLabelArrow() {
		return labelArrow;
	}

	/**
	 * Sets labelArrow.
	 * 
	 * @param labelArrow the arrow's label
	 */
	public void setLabelArrow(final JLabel labelArrow) {
		this.labelArrow = labelArrow;
	}

	/**
	 * Returns thirdSeparator.
	 * 
	 * @return Separator
	 */
	public Separator getThirdSeparator() {
		return thirdSeparator;
	}
	
	/**
	 * Sets thirdSeparator.
	 */
	public void setThirdSeparator(final Separator thirdSeparator) {
		this.thirdSeparator = thirdSeparator;
	}
	
	/**
	 * Returns ungroupButton.
	 * 
	 * @return ungroupButton
	 */
	public JButton getUngroupButton() {
		return ungroupButton;
	}

	/**
	 * Sets ungroupButton.
	 * 
	 * @param ungroupButton the ungroup button
	 */
	public void setUngroupButton(final JButton ungroupButton) {
		this.ungroupButton = ungroupButton;
	}
	
	/**
	 * Returns groupButton.
	 * 
	 * @return JButton
	 */
	public JButton getGroupButton() {
		return groupButton;
	}

	/**
	 * Sets groupButton.
	 * 
	 * @param groupButton the group button
	 */
	public void setGroupButton(final JButton groupButton) {
		this.groupButton = groupButton;
	}
	

	/**
	 * Returns notesButton.
	 * 
	 * @return JToggleButton
	 */
	public JToggleButton getNotesButton() {
		return notesButton;
	}

	/**
	 * Sets notesButton.
	 * 
	 * @param notesButton the note button
	 */
	public void setNotesButton(final JToggleButton notesButton) {
		this.notesButton = notesButton;
	}

}
