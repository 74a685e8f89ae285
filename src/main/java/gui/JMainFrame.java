package gui;

import common.Icons;

import gui.menu.JMainMenuBar;
import gui.sketches.JSketchViews;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * Mainframe of application window
 */
public class JMainFrame extends JFrame implements WindowListener {

    private static final long serialVersionUID = 35161354651651L;

    /**
     * Frame size used when maximizing is not supported, and as the size the frame restores to.
     */
    private static final int WIDTH = 1024;
    private static final int HEIGHT = 730;

    private Container content;
    private JMainToolsArea mainToolsArea;
    
    private GUIManager manager;
    private JSketchViews sketchViews;
    
    private JMenuBar mainMenuBar;

    /**
     * Build mainframe
     */
    public JMainFrame(GUIManager manager) {
    	super("Calepin\u00e9a");
    	this.setSize(WIDTH, HEIGHT);
    	
    	// Maximize the main frame
    	if(Toolkit.getDefaultToolkit().isFrameStateSupported(MAXIMIZED_BOTH)) {
    		// Maximizes only where the platform supports it; otherwise the fixed size above
    		// applies.
    		setExtendedState(MAXIMIZED_BOTH);
    	}

    	// Centers the frame on screen; this relies on the size having been set first.
    	setLocationRelativeTo(null);
    	// Closing the window does nothing by itself. windowClosing routes it through
    	// manager.quit(), which decides whether the application exits.
    	this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    	this.addWindowListener(this);

    	setManager(manager);
    	mainMenuBar = new JMainMenuBar(manager);
    	this.setJMenuBar(mainMenuBar);

    	content = this.getContentPane();
    	content.setLayout(new BorderLayout());

    	setIconImage(Icons.getImage("icon-main.png"));
    	
    	// Begin HMI components display :
    	displayMainToolsArea(manager);
    	
    	// Update the display to take into account the new components :
    	SwingUtilities.updateComponentTreeUI(this); // refresh
    }

    /**
     * Displays the tools area in the main frame
     * 
     * @param manager The GUIManager to pass to newly created component
     */
    public void displayMainToolsArea(GUIManager manager) {
    	setMainToolsArea(new JMainToolsArea(manager));
    	getContent().add(getMainToolsArea(), BorderLayout.NORTH);
    }
    
    /**
     * Displays the sketch views area in the main frame
     * 
     * @param manager The GUIManager to pass to newly created component
     */
    public void displaySketchViews(GUIManager manager) {
    	// The views are created once and reused; later calls reset their sketches instead of
    	// adding a second component.
    	if(getSketchViews() == null) {
    		setSketchViews(new JSketchViews(manager));
    		getContent().add(getSketchViews(), BorderLayout.CENTER);
    	} else {
    		getSketchViews().resetSketches();
    	}
    }
    
    /**
     * Hides the sketch views area from the view.
     * 
     * @param manager unused
     */
    public void hideSketchViews(GUIManager manager) {
    	if(getSketchViews() != null) {
    		// The field is cleared after removal so the next displaySketchViews builds and adds
    		// fresh views.
    		getContent().remove(getSketchViews());
    		setSketchViews(null);
    	}
    }
    
    /**
     * Force frame and sub-components revalidation and repaint. To use when HMI is modified
     */
    public void revalidate(){
    	// The menu bar is cast to JMainMenuBar, so setMainMenuBar must only be given a
    	// JMainMenuBar or this method throws ClassCastException.
    	super.validate();
    	this.repaint();
    	((JMainMenuBar)getMainMenuBar()).updateCloseButton();
    	((JMainMenuBar)getMainMenuBar()).updateElementLabels();
    }

    /**
     * Implemented event interface to provide feature of mainframe
     */
    @Override
	public void windowActivated(WindowEvent arg0) {}

    /**
     * Implemented event interface to provide feature of mainframe
     */
    @Override
	public void windowClosed(WindowEvent arg0) {}

    /**
     * Clic on mainframe close button triggers quit application
     */
    @Override
	public void windowClosing(WindowEvent arg0) {
    	manager.quit();
    }

    /**
     * Implemented event interface to provide feature of mainframe
     */
    @Override
	public void windowDeactivated(WindowEvent arg0) {}

    /**
     * Implemented event interface to provide feature of mainframe
     */
    @Override
	public void windowDeiconified(WindowEvent arg0) {}

    /**
     * Implemented event interface to provide feature of mainframe
     */
    @Override
	public void windowIconified(WindowEvent arg0) {}

    /**
     * Implemented event interface to provide feature of mainframe
     */
    @Override
	public void windowOpened(WindowEvent arg0) {}

    public Container getContent() {
		return content;
	}

	public void setContent(Container theContent) {
		this.content = theContent;
	}

	public JMainToolsArea getMainToolsArea() {
		return mainToolsArea;
	}

	public void setMainToolsArea(JMainToolsArea theMainToolsArea) {
		this.mainToolsArea = theMainToolsArea;
	}

	public GUIManager getManager() {
		return manager;
	}

	public void setManager(GUIManager theManager) {
		this.manager = theManager;
	}

	public JSketchViews getSketchViews() {
		return sketchViews;
	}

	public void setSketchViews(JSketchViews theSketchViews) {
		this.sketchViews = theSketchViews;
	}

	
	public void setMainMenuBar(JMenuBar mainMenuBar) {
		this.mainMenuBar = mainMenuBar;
	}

	public JMenuBar getMainMenuBar() {
		return mainMenuBar;
	}
}
