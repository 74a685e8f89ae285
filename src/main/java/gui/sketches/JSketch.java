package gui.sketches;

import gui.GUIManager;
import gui.tools.JElementChooser;
import gui.tools.JSketchBar;

import java.awt.BorderLayout;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import model.ModelManager;
import model.Sketch;
import model.elements.Element;
import model.elements.ElementCode;

/** The view of a sketch */
public class JSketch extends JPanel {

	private static final long serialVersionUID = -6809552869094208775L;

	/** The sketch attached to this view */
	private Sketch sketch;
	
	/** The view title */
	private String title;
	
	/** The bar displayed at the top of the sketch */
	private JSketchBar sketchBar;
	
	/** The panel where is displayed the drawing zone containing all the sketch's elements */
	private JPanel drawZone;
	
	/** The foot bar of the sketch */
	private JFootBar footBar;
	
	/** The global GUI manager */
	private GUIManager manager;
	
	/** The scroll pane of the sketch */
	private JScrollPane scrollPane;
	
	/** The bar containing all the element types available */
	private JElementChooser elementChooser;
	
	/** The panel containing all the notes */
	private JNotesPanel notesPanel;
	
	/**
	 * Creates a new JPanel containing all the components of the drawing interface 
	 * @param theSketch The sketch attached to this view
	 * @param theManager The global GUI manager
	 */
	public JSketch(Sketch theSketch, GUIManager theManager){

		// The sketch is stored before anything else because the components built below read it
		// back through getSketch(). A null sketch fails on the next line.
		setSketch(theSketch);
		setManager(theManager);
		setLayout(new BorderLayout());
		setTitle(theSketch.getFullName());

		// Adds the differents panel on this view
		elementChooser = new JElementChooser();
		// The draw zone is built as a JDrawZone. updateDrawBar casts it back, so setDrawZone must
		// also receive a JDrawZone.
		sketchBar = new JSketchBar(theManager);
		drawZone = new JDrawZone(theManager, getSketch());
		notesPanel = new JNotesPanel();	
		
		scrollPane = new JScrollPane(drawZone);
		// Each arrow click on the horizontal bar scrolls 10 pixels. The vertical bar keeps its
		// default step.
		scrollPane.getHorizontalScrollBar().setUnitIncrement(10);
		
		// Keeps the scroll pane from handling the arrow and page keys
		InputMap im = scrollPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		// A name absent from the action map overrides the inherited scroll bindings without
		// installing another action.
		im.put(KeyStroke.getKeyStroke("UP"), "none");
		im.put(KeyStroke.getKeyStroke("DOWN"), "none");
		im.put(KeyStroke.getKeyStroke("LEFT"), "none");
		im.put(KeyStroke.getKeyStroke("RIGHT"), "none");
		im.put(KeyStroke.getKeyStroke("PAGE_DOWN"), "none");
		im.put(KeyStroke.getKeyStroke("PAGE_UP"), "none");
		
		add(elementChooser, BorderLayout.WEST);
		add(sketchBar, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);
		add(notesPanel, BorderLayout.EAST);
		// This runs after the sketch bar and notes panel exist, because it reads one and updates
		// the other.
		updateNotesPanel();
		// The foot bar is added last, in the south slot. updatePropertiesBar relies on it being
		// present.
		displayFootBar(theManager);

	}

	/**
	 * Redraw the sketch's draw zone
	 */
	public void redraw() {
		drawZone.repaint();
		// Focus goes back to the draw zone so its keyboard input keeps working after a repaint.
		drawZone.requestFocusInWindow();
	}

	/**
	 * Selects the cursor button of the element chooser when no element is being added
	 */
	public void updateDrawBar() {

		// This throws ClassCastException if the draw zone was replaced by something other than a
		// JDrawZone.
		if(((JDrawZone)getDrawZone()).getAddingElement() == null)
			getElementChooser().getCursorButton().setSelected(true);

	}

	/**
	 * Modifies the properties label on the foot bar
	 */
	public void updatePropertiesBar() {
		footBar.setSketchProperties(manager, getSketch());
	}

	/**
	 * Modifies visually some elements of the sketch bar
	 */
	public void updateSketchBar() {

		// The bar is reset first, then every toggle and visibility is reapplied from the model and
		// the actions.
		sketchBar.reset();
		sketchBar.getGridButton().setSelected(getSketch().isGridded());
		sketchBar.getNotesButton().setSelected(getSketch().isNoteShowed());
		
		// The zoom comes from the model's current sketch, not this view's sketch, as a percentage:
		// a scale of 1.25 gives 125.
		int scale = (int)Math.round(ModelManager.getInstance().getCurrentSketch().getScale()*100);
		sketchBar.setZoomSliderValue(scale);
		sketchBar.getRotationButton().setSelected(getSketch().isRotationActive());
		// Lock, group and ungroup buttons are shown only while their actions are enabled.
		sketchBar.getLockButton().setVisible(getManager().getActions().getLockAction().isEnabled());
		sketchBar.getLockButton().setSelected(getManager().getActions().getLockAction().isLocked());
		sketchBar.getGroupButton().setVisible(getManager().getActions().getGroupAction().isEnabled());
		sketchBar.getUngroupButton().setVisible(getManager().getActions().getUngroupAction().isEnabled());
		// The switch plate button shows for a selection of meshes only, the rule its action is
		// enabled by; the action itself is updated later, on the draw update.
		sketchBar.getSwitchPlateButton().setVisible(getManager().getModelManager().hasSelectedElements()
				&& getManager().getModelManager().getCurrentSketch().getSelectedElements().isUniform(ElementCode.MESH_CODE));
		
		// Context tools appear only with a selection. Element or rotation tools need exactly one
		// selected element.
		if(getManager().getModelManager().hasSelectedElements()){
			
			sketchBar.drawContextTools(true);
			
			if(getManager().getModelManager().hasOnlyOneSelectedElement()){ 
				// The selected element is taken from the manager's current sketch, not from this
				// view's field.
				Sketch sketch = getManager().getModelManager().getCurrentSketch();
				Element element = sketch.getFirstSelectedElement();
				// Rotation tools need both a rotatable element and rotation mode on this view's
				// sketch.
				if (element.isRotatable() && getSketch().isRotationActive())
					sketchBar.drawRotationTools(element);
				else
					sketchBar.drawElementTools(element);
			}

		}	

	}

	/**
	 * Adds the foot bar to the view
	 * @param theManager The global GUI manager
	 */
	public void displayFootBar(GUIManager theManager){
		// The null check keeps repeated calls from adding a second foot bar.
		if(footBar == null){
			footBar = new JFootBar(theManager, getSketch());
			add(footBar, BorderLayout.SOUTH);
		}
	}
	
	/**
	 * Displays or not the notes panel and set its text from its model
	 */
	public void updateNotesPanel(){
		// Visibility follows the notes button, not the sketch's own flag. Call updateSketchBar
		// first to sync them.
		notesPanel.setVisible(sketchBar.getNotesButton().isSelected());
		// Any text in the area is replaced by the model's note.
		notesPanel.getTextArea().setText(getSketch().getNote());
	}

	/**
	 * Modifies the sketch
	 * @param theSketch The new sketch
	 */
	public void setSketch(Sketch theSketch) {
		// Only the reference changes. The child views built from the old sketch keep it.
		sketch = theSketch;
	}
	
	/**
	 * Gets the sketch model of this view
	 * @return The sketch model attached to this view
	 */
	public Sketch getSketch() {
		return sketch;
	}
	
	/**
	 * Modifies the title of the sketch
	 * @param theTitle The new title
	 */
	public void setTitle(String theTitle) {
		// Only the field changes. The tab label created from the title is not updated.
		title = theTitle;
	}
	
	/**
	 * Gets the sketch's title
	 * @return The sketch's title
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * Modifies the sketch bar of this view
	 * @param theSketchBar The new sketch bar
	 */
	public void setSketchBar(JSketchBar theSketchBar) {
		sketchBar = theSketchBar;
	}
	
	/**
	 * Gets the sketch bar
	 * @return The sketch bar
	 */
	public JSketchBar getSketchBar() {
		return sketchBar;
	}
	
	/**
	 * Modifies the drawing zone of the sketch of this view
	 * @param theDrawZone The new drawing zone to attach
	 */
	public void setDrawZone(JPanel theDrawZone) {
		// Only the reference changes. The scroll pane still shows the old draw zone.
		drawZone = theDrawZone;
	}
	
	/**
	 * Get the drawing zone of this view
	 * @return The drawing zone attached to this view
	 */
	public JPanel getDrawZone() {
		return drawZone;
	}
	
	/**
	 * Modifies the global GUI manager attached to this view
	 * @param theManager The new global GUI manager to attach
	 */
	public void setManager(GUIManager theManager) {
		manager = theManager;
	}
	
	/**
	 * Gets the GUI manager attached to this view
	 * @return The GUI manager attached to this view
	 */
	public GUIManager getManager() {
		return manager;
	}
	
	/**
	 * Modifies the foot bar of this view by this one
	 * @param theFootBar The new foot bar of this view
	 */
	public void setFootBar(JFootBar theFootBar) {
		// Only the reference changes. The bar already added stays in the layout, and a later
		// displayFootBar with null adds another.
		footBar = theFootBar;
	}
	
	/**
	 * Gets the foot bar of this view
	 * @return The foot bar attached to this view
	 */
	public JFootBar getFootBar() {
		return footBar;
	}
	
	/**
	 * Gets the scroll pane attached to this view
	 * @return The scroll pane attached to the view
	 */
	public JScrollPane getScrollPane(){
		return scrollPane;
	}
	
	/**
	 * Modifies the scroll pane attached to the view
	 * @param theScrollPane The new scroll pane of the view
	 */
	public void setScrollPane(JScrollPane theScrollPane){
		scrollPane = theScrollPane;
	}
	
	/**
	 * Modifies the bar containing all the element types of the sketch's view
	 * @param theElementChooser A new element chooser
	 */
	public void setElementChooser(JElementChooser theElementChooser){
		elementChooser = theElementChooser;
	}
	
	/**
	 * Gets the panel containing all the element types
	 * @return The panel containing all the element types
	 */
	public JElementChooser getElementChooser(){
		return elementChooser;
	}

	/**
	 * Gets the panel containing all the notes
	 * @return The panel containing all the notes
	 */
	public JNotesPanel getNotesPanel() {
		return notesPanel;
	}
	
	/**
	 * Modifies the notes panel of the view
	 * @param theNotesPanel The new notes panel
	 */
	public void setNotesPanel(JNotesPanel theNotesPanel) {
		notesPanel = theNotesPanel;
	}
	
}
