package gui.sketches;

import gui.GUIManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import model.ModelManager;
import model.Project;
import model.Sketch;

/**
 * One tab per sketch of the current project, followed by a trailing "+" tab. panelComponents and
 * tabComponents share the sketch tab indices.
 */
public class JSketchViews extends JTabbedPane implements ChangeListener, MouseListener {

	private static final long serialVersionUID = -8272657854357115405L;
	
	/** Components displayed for each tab */
	private List<Component> tabComponents = new ArrayList<Component>();
	
	/** Components displayed for each panel */
	private List<Component> panelComponents = new ArrayList<Component>();
	
	/** The global GUI manager */
	private GUIManager manager;
	
	/**
	 * Creates a new JTabbedPane which contains sketch's views tabs
	 * @param theManager The global GUI manager
	 */
	public JSketchViews(GUIManager theManager){
		super(JTabbedPane.TOP);

		// The custom UI narrows every tab.
		setUI(new SketchViewsUI());
		
		// Setup the UI of the component
		setFocusable(false);
		setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		addChangeListener(this);
		
		setManager(theManager);
			
		init();

	}
	
	/**
	 * Panels must become tabs before tab components are placed at the same indices. The "+" tab is
	 * always appended last.
	 */
	public void init(){
		// Displays the different components
		displaySketches();
		displayPanelComponents();
		displayTabComponents();
		
		// Add the "+" button to the end of tabs list
		addTab(null, null);
		setTabComponentAt(getTabCount()-1, new JAddTab( manager.getActions().getNewSketchAction() ));
		
		// Listen to mouse events on each tab
		for(int i=0; i<getTabCount(); i++)
			getTabComponentAt(i).addMouseListener(this);
		
		// Select the current sketch's view
		int index = getManager().getModelManager().getCurrentSketchIndex();
		setSelectedIndex(index);
	}
	
	@Override
	public void setSelectedIndex(int index) {
		
		// Each close tab is told whether it is selected, so its look tracks the selection.
		super.setSelectedIndex(index);
		
		for(int i=0; i<getTabComponents().size(); i++){
			// Every entry is a JCloseTab. The "+" tab's component is never put in this list.
			JCloseTab closeTab = (JCloseTab)getTabComponents().get(i);
			closeTab.setSelected(i == index);
			closeTab.init();
		}

	}
	
	public void displaySketches(){
		
		// For each sketch, add a sketch view and its close tab
		Project project = getManager().getModelManager().getCurrentProject();
		List<Sketch> sketches = project.getSketches();
		
		for(Sketch sketch : sketches)
			addSketchView(sketch);
			
	}
	
	/**
	 * Reset all the sketches of this JTabbedPane
	 */
	public void resetSketches(){
		// Both lists are cleared before init, otherwise init would add the old views a second
		// time.
		getPanelComponents().clear();
		getTabComponents().clear();
		removeAll();
		init();
	}
	
	/**
	 * Add a sketch panel to the pane using the sketch's title
	 * @param theSketch The sketch to display
	 */
	public void addSketchView(Sketch theSketch){
		
		// Add the components of its view and add these to the lists
		JSketch sketchView = new JSketch(theSketch, getManager());
		getPanelComponents().add(sketchView);
		getTabComponents().add( new JCloseTab(sketchView.getTitle(), getManager()) );
		
	}
	
	/**
	 * Displays tab components in the jtabbed pane
	 */
	private void displayTabComponents(){
		
		for(int i=0; i<getTabComponents().size(); i++){
			// Adds the tab to the JTabbedPane
			setTabComponentAt(i, getTabComponents().get(i));
		}

	}
	
	/**
	 * Displays JSketch components in the jtabbed pane
	 */
	private void displayPanelComponents(){
		
		for(int i=0; i<getPanelComponents().size(); i++){
			addTab(null, getPanelComponents().get(i));
		}

	}
	
	/**
	 * Get the current displayed sketch's view
	 * @return The current selected sketch's view
	 */
	public JSketch currentSketch(){
		// Throws if nothing is selected or if the "+" tab is selected, since it has no panel
		// entry.
		return (JSketch) getPanelComponents().get(getSelectedIndex());
	}
	
	@Override
	public void stateChanged(ChangeEvent theEvent) {

		int selectedIndex = getSelectedIndex();

		// Events are ignored while nothing is selected or the main frame has no sketch views.
		if(selectedIndex >= 0 && getManager().getMainFrame().getSketchViews() != null){
			
			Project currentProject = ModelManager.getInstance().getCurrentProject();
			
			// Case the last selected tab is the add button
			if(isAddButton(selectedIndex)){
				
				// Returns to the previous selected index
				setSelectedIndex(selectedIndex-1);
				
			}
			else{

				// -1 means no pending new sketch. A pending index wins over the clicked tab and is
				// consumed once.
				if(currentProject.getNewSketchIndex() == -1 ){
					// Update the current sketch index
					changeCurrentSketch(selectedIndex);
				}else{
					changeCurrentSketch( currentProject.getNewSketchIndex() );
					// Reset the new sketch index to -1
					currentProject.setNewSketchIndex(-1);
				}

			}

		}

	}

	/**
	 * Returns if the specified index is the add button index
	 * @param theIndex The index that we want to determine if its the add index
	 * @return True if the index is equals to the add button index
	 */
	public boolean isAddButton(int theIndex){
		
		// With a single tab, index 0 never counts as "+". Any index at or past the last tab does.
		if( getTabCount() >= 2 && theIndex >= getTabCount()-1 )
			return true;
		else
			return false;

	}

	/**
	 * Changes the current sketch using the specified sketch view's index
	 * @param theIndex The new sketch index 
	 */
	public void changeCurrentSketch(int theIndex){

		manager.selectSketch(theIndex, true);
		
		// Reset the drawing listeners of the draw zone
		((JDrawZone)currentSketch().getDrawZone()).resetDrawingListener();

	}

	@Override
	public void mouseClicked( MouseEvent e ) {
		
		int index = indexOfTabComponent(e.getComponent());
		
		if(e.getButton() == MouseEvent.BUTTON3){
			
			if( index < getTabCount()-1){

				// Show a context menu with different actions on the tab
				int x = e.getXOnScreen()-getManager().getMainFrame().getX();
				int y = e.getY();
				getManager().showContextSketchMenu(this, new Point(x,y));
				
			}
			
		}else{
				
			// A double click on a sketch tab acts like pressing its foot bar's edit button.
			if(index != getTabCount()-1 && e.getClickCount() > 1)
				((JSketch)getPanelComponents().get(index)).getFootBar().getEditSketchButton().doClick();
				
		}

	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		
		// If it is not the add tab
		int index = indexOfTabComponent(e.getComponent());
		// Tab components with mouse listeners take the press themselves, so selection must be done
		// here.
		if( index != getTabCount()-1 ){
			
			// Select it
			setSelectedIndex(index);
		}

	}

	@Override
	public void mouseReleased(MouseEvent theE) {
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
		// Add an higlight to the component
		int index = indexOfTabComponent(e.getComponent());
		
		// Only unselected tabs are highlighted. The hand cursor marks the "+" tab.
		if(index != getSelectedIndex()) {
			setBackgroundAt(index, Color.WHITE);
			
			if(index >= getTabCount()-1)
				setCursor(new Cursor(Cursor.HAND_CURSOR));
		}

	}
	
	@Override
	public void mouseExited(MouseEvent e) {

		int index = indexOfTabComponent(e.getComponent());
		// A null background returns the tab to its default color.
		setBackgroundAt(index, null);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}
	
	public void setTabComponents(List<Component> theTabComponents) {
		tabComponents = theTabComponents;
	}
	
	public List<Component> getTabComponents() {
		return tabComponents;
	}
	
	public void setPanelComponents(List<Component> thePanelComponents) {
		panelComponents = thePanelComponents;
	}
	
	public List<Component> getPanelComponents() {
		return panelComponents;
	}
	
	public void setManager(GUIManager theManager){
		manager = theManager;
	}
	
	public GUIManager getManager(){
		return manager;
	}
	
}
