package gui;

import common.AlignString;
import common.ClpBundleKeys;
import common.PrefKeys;

import controller.ActionsManager;
import controller.Calepinea;
import controller.Director;

import gui.dialogs.JAboutDialog;
import gui.dialogs.JChooseSketchesDialog;
import gui.dialogs.JFeaturesDialog;
import gui.dialogs.JLicenseDialog;
import gui.dialogs.JProjectDialog;
import gui.dialogs.JReportBugDialog;
import gui.dialogs.JSketchDialog;
import gui.dialogs.JTextDialog;
import gui.dialogs.JWelcomeDialog;
import gui.menu.ContextElementMenu;
import gui.menu.ContextNodeMenu;
import gui.menu.ContextSketchMenu;
import gui.sketches.JDrawZone;
import gui.sketches.JSketch;

import java.awt.Cursor;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JViewport;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import model.ElementGroup;
import model.ModelManager;
import model.ModelObserver;
import model.Project;
import model.Sketch;
import model.elements.Element;
import model.elements.Node;
import model.elements.PolygonElement;
import model.elements.TextElement;

/**
 * GUIManager is a singleton (accessible via the method {@link #getInstance()}) providing
 * some useful methods to access the main components of the GUI and to perform related 
 * operations (or reactions to user actions in the GUI).
 * GUIManager also provides an implementation of the ModelObserver interface in order to
 * update the GUI when changes occur on the model.
 */
public class GUIManager implements ModelObserver {

    /**
     * Created on the first getInstance() call. The constructor only stores the Director, so init()
     * must run before any method that uses the frame, the context menus or the file chooser; until
     * then those fields are null.
     */
    private static GUIManager instance = null;

    private Director director;
    private ModelManager modelManager;
    private JMainFrame mainFrame;
    private ContextElementMenu contextElementMenu;
    private ContextNodeMenu contextNodeMenu;
    private ContextSketchMenu contextSketchMenu;
    private JFileChooser fileChooser;
    private FileNameExtensionFilter clpFilter = new FileNameExtensionFilter(ClpBundleKeys.FILE_CLP_FILTER_NAME, "clp");


    /**
     * @return the unique instance of GUIManager
     */
    public static GUIManager getInstance() {
        if(instance == null) { 
            instance = new GUIManager();
        }
        return instance;
    }

    private GUIManager() {
        setDirector(Director.getInstance());
    }

    /**
     * Initialize all GUI components
     */
    public void init() {

        // TODO Is it better to instantiate here or in the constructor above ?
        setModelManager(ModelManager.getInstance());
        // The frame receives this manager and builds its menu bar and tools area from it, so the
        // model manager is set just above, before the frame is built.
        mainFrame = new JMainFrame(this);
        mainFrame.setVisible(true);
        // Instantiate all the elements linked to the mainframe
        contextElementMenu = new ContextElementMenu(this);
        contextNodeMenu = new ContextNodeMenu(this);
        contextSketchMenu = new ContextSketchMenu(this);

        // getting reference to already existing objects
        fileChooser = Calepinea.fileChooser;

        // The welcome dialog shows until its box is ticked; the choice is kept.
        if (Preferences.userRoot().getBoolean(PrefKeys.DISPLAY_WELCOME, true)) {
            new JWelcomeDialog(this).setVisible(true);
        }

        // Reset stored dialog display preferences
        // Only this key is cleared. The key passed to JFeaturesDialog in displayNewFeatures
        // differs from it, so this reset does not touch it.
        Preferences.userRoot().remove("clp.display.new.features.plus.dialog");
    }


    public void displayNewFeatures() {
        // Pages are added in the order listed below.
        JFeaturesDialog featuresDialog = new JFeaturesDialog(ClpBundleKeys.DIALOG_FEATURES_TITLE_NEWS, 
                "clp.display.new.features.dialog");
        /* FEATURES_DIALOG Names of pages to add into the dialog should be listed here */
        featuresDialog.addPage("page-news.html");
        featuresDialog.addPage("page-library.html");
        featuresDialog.addPage("page-scale.html");
        featuresDialog.addPage("page-anchor.html");
        featuresDialog.addPage("page-wheel.html");
        /* End of list of pages to add into the features dialog */

        featuresDialog.setVisible(true);
    }

    /**
     * Select the given sketch
     * 
     * @param index sketch index
     * @param redraw true to redraw the sketch
     */
    public void selectSketch(int index, boolean redraw){
        getModelManager().setCurrentSketch(index, redraw);
    }


    /**
     * Called when the project changes. The sketch views are shown or removed depending on whether
     * a project is open, and the frame is revalidated either way so the layout and menu bar labels
     * follow.
     */
    public void projectUpdated() {
        boolean currentProject = getModelManager().hasCurrentProject();
        if(currentProject) {
            mainFrame.displaySketchViews(this);
        } else {
            mainFrame.hideSketchViews(this);
        }
        mainFrame.revalidate();
    }

    public void sketchUpdated() {
        // Sketch bars are refreshed only when a current sketch exists, but the help message is
        // updated in every case.
        if(getModelManager().hasCurrentSketch()) {
            JSketch theSketch = mainFrame.getSketchViews().currentSketch();
            theSketch.updateSketchBar();
            theSketch.updateDrawBar();
            theSketch.updatePropertiesBar();
            theSketch.updateNotesPanel();
            updateDrawZoneDimension();
        }
        updateContextHelpMessage();
    }

    public void modelUpdated() {
        updateMainFrameTitle();
    }

    public void drawUpdated() {
        if(getModelManager().hasCurrentSketch()) {
            JSketch theSketch = mainFrame.getSketchViews().currentSketch();
            // The rotation display is updated before the redraw.
            getModelManager().displayRotation();
            theSketch.redraw();

            //auto hide the notes panel when enabled
            if(theSketch.getNotesPanel().isAutohide())
                theSketch.getNotesPanel().reduce();
        }
    }

    public void modelSaved() {
        updateMainFrameTitle();
    }

    /**
     * Assumes the sketch views exist and have a current sketch, because nothing here checks for
     * null. The preferred size taken from the model is what gives the scroll pane its scrollable
     * extent.
     */
    public void updateDrawZoneDimension() {
        JDrawZone drawZone = (JDrawZone)getMainFrame().getSketchViews().currentSketch().getDrawZone();
        drawZone.setPreferredSize(getModelManager().getDrawSize());
    }

    /**
     * For example, an open project saved as "plan.clp" with unsaved changes gives "Calepinéa -
     * plan.clp (" + PROJECT_STATUS_MODIFIED + ")". A project with no file shows no name.
     */
    public void updateMainFrameTitle() {
        String title = "Calepin\u00e9a";
        if(getModelManager().hasCurrentProject()) {
            if(getModelManager().getCurrentProject().getFile() != null) {
                title += " - " + getModelManager().getCurrentProject().getFile().getName();
            }
            if(getModelManager().isModifed()) {
                title += " (" + ClpBundleKeys.PROJECT_STATUS_MODIFIED + ")";
            }
        }
        getMainFrame().setTitle(title);
    }

    public void updateLicenseStatus() {
        getMainFrame().getMainToolsArea().initLicensePanel();
    }

    private void updateContextHelpMessage() {
        String message = getModelManager().getContextHelpMessage();
        getMainFrame().getMainToolsArea().getHelpPanel().updateMessage(message);
    }

    public void openLicenseDialog() {
        JDialog dialog = new JLicenseDialog(getMainFrame());
        dialog.setVisible(true);
    }

    public void openAboutDialog() {
        JDialog dlg = new JAboutDialog(this);
        dlg.setVisible(true);
    }

    public void openReportDialog() {
        JDialog dlg = new JReportBugDialog(getMainFrame());
        dlg.setVisible(true);
    }

    /**
     * Show project edit dialog
     * 
     * @param title title of window
     * @return edited project
     */
    public Project showProjectDialog(String title) {
        JProjectDialog theDlg = new JProjectDialog(mainFrame, title);
        if(getModelManager().hasCurrentProject()) {
            theDlg.setFields(getModelManager().getCurrentProject());
            theDlg.setNewProject(false);
        } else {
            theDlg.setNewProject(true);
        }
        theDlg.setVisible(true);
        return theDlg.getResult();
    }

    /**
     * Show sketch edit dialog
     * 
     * @param title title of window
     * @return edited sketch
     */
    public Sketch showSketchDialog(String title, Sketch s) {
        JSketchDialog theDlg = new JSketchDialog(mainFrame, title);
        if(s != null) {
            theDlg.setFields(s);
        }
        theDlg.setVisible(true);
        return theDlg.getResult();
    }

    /**
     * Display menu window for element
     */
    public void showContextElementMenu(JComponent invoker, MouseEvent evt) {
        contextElementMenu.show(invoker, evt.getX(), evt.getY());
    }

    /**
     * Display menu window for node
     */
    public void showContextNodeMenu(JComponent invoker, MouseEvent evt) {
        contextNodeMenu.show(invoker, evt.getX(), evt.getY());
    }

    /**
     * Display menu window for sketch
     */
    public void showContextSketchMenu(JComponent invoker, Point origin) {
        contextSketchMenu.show(invoker, origin.x, origin.y);
    }

    /**
     * Bind context menu for element with element, and element neighbors for reordering
     * 
     * @param neighbors       neighbors elements of element for reordering
     * @param currentElement  element
     */
    public void bindContextElementMenu(ElementGroup neighbors, Element currentElement) {
        contextElementMenu.bindContext(neighbors, currentElement);
    }

    /**
     * Bind context node to polygon and node
     */
    public void bindContextNodeMenu(PolygonElement polygon, Node node, MouseEvent evt) { // TODO move this method
        contextNodeMenu.bindContext(polygon, node, evt);
    }

    /**
     * Add element to draw zone
     * 
     * @param e element
     */
    public void addElement(Element e) {
        JDrawZone drawZone = (JDrawZone)getMainFrame().getSketchViews().currentSketch().getDrawZone();
        // Puts the draw zone in element-adding mode with the new element ghosted. Any pending node
        // addition is dropped, so only one adding mode is active at a time.
        drawZone.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        drawZone.setAddingElement(e);
        e.setGhosted(true);
        if(drawZone.getAddingNode() != null) {
            drawZone.setAddingNode(null);
        }
        getModelManager().unselectAll(true);
        updateContextHelpMessage();
    }

    /**
     * Add text element to draw zone
     */
    public void addTextElement() {
        // A null result text is treated as a cancelled dialog; only the draw bar is refreshed and
        // no element is added. Empty text falls back to the default label.
        AlignString alignString = showEditTextDialog(ClpBundleKeys.ELEMENT_TEXT_DEFAULT, 30);
        String txt = alignString.getString();

        if(txt != null) {
            addElement(new TextElement(txt.isEmpty()?ClpBundleKeys.ELEMENT_TEXT_DEFAULT:txt, 0, 0, 
                    alignString.getAlignment(), getModelManager()));
        } else {
            getMainFrame().getSketchViews().currentSketch().updateDrawBar();
        }
    }

    /**
     * @return an AlignString containing text and current alignment
     */
    public AlignString showEditTextDialog(String initialText, int alignment) {
        JTextDialog dialog = new JTextDialog(getMainFrame(), initialText, alignment);
        dialog.setVisible(true);
        return new AlignString(dialog.getResultText(), dialog.getCurrentAlignement());
    }

    public void addingNewNode(final MouseEvent e) {
        JDrawZone drawZone = (JDrawZone)getMainFrame().getSketchViews().currentSketch().getDrawZone();
        drawZone.getDrawingListener().addingNewNode(e);
    }

    /**
     * Remove node in a polygon
     * 
     * @param parent  polygon
     * @param node    node
     */
    public void removeNode(PolygonElement parent, Node node){
        getModelManager().doRemoveNode(parent, node);
    }

    public boolean isRotationActive() {
        return getModelManager().getCurrentSketch().isRotationActive();
    }

    /**
     * Every wheel event moves a tenth of the block increment, whatever the size of the rotation; a
     * block increment of 200 moves 20 pixels. A rotation of 0 scrolls up.
     */
    public void scrollView(int rotation) {
        JScrollBar verticalScrollBar = getMainFrame().getSketchViews().currentSketch().getScrollPane().getVerticalScrollBar();

        if(rotation > 0) {
            verticalScrollBar.setValue(verticalScrollBar.getValue() + verticalScrollBar.getBlockIncrement(1)/10);
        } else {
            verticalScrollBar.setValue(verticalScrollBar.getValue() - verticalScrollBar.getBlockIncrement(1)/10);
        }
    }

    /**
     * Auto-scrolls while dragging near an edge. The position is in view coordinates, so the scroll
     * values are subtracted to get viewport coordinates. With a viewport width of 800, a
     * horizontal value of 100 and x = 880, the viewport x is 780, which is greater than 750, so
     * the view moves 10 pixels right. JScrollBar.setValue clamps to its range, so repeated calls
     * stop at the ends.
     */
    public void scrollOnDrag(Point position) {
        JViewport actualViewport = getMainFrame().getSketchViews().currentSketch().getScrollPane().getViewport();
        JScrollBar horizontalScrollBar = getMainFrame().getSketchViews().currentSketch().getScrollPane().getHorizontalScrollBar();
        JScrollBar verticalScrollBar = getMainFrame().getSketchViews().currentSketch().getScrollPane().getVerticalScrollBar();

        Point posViewport = new Point(position.x - horizontalScrollBar.getValue(), position.y - verticalScrollBar.getValue());

        if(posViewport.x > actualViewport.getWidth()-50) {
            horizontalScrollBar.setValue(horizontalScrollBar.getValue() + 10);
        } else if(posViewport.x < actualViewport.getX()+50) {
            horizontalScrollBar.setValue(horizontalScrollBar.getValue() - 10);
        }

        if(posViewport.y > actualViewport.getHeight()-50) {
            verticalScrollBar.setValue(verticalScrollBar.getValue() + 10);
        } else if(posViewport.y < actualViewport.getY()+50) {
            verticalScrollBar.setValue(verticalScrollBar.getValue() - 10);
        }
    }

    /**
     * Allows to directly move to a particular view position
     * @param x
     * @param y
     */
    public void setDrawPosition(int x, int y) {
        JViewport actualViewport = getMainFrame().getSketchViews().currentSketch().getScrollPane().getViewport();
        actualViewport.setViewPosition(new Point(x, y));
    }

    // BEGIN ACTIONS

    /**
     * @return the ActionManager containing the application actions
     */
    public ActionsManager getActions() {
        return getDirector().getActionsManager();
    }


    public void quit() {
        getDirector().quit();
    }

    /**
     * Show an open or save file dialog for .clp files
     * 
     * @param fileName file to preselect in a save dialog, or null for an open dialog
     * @return the File choosen
     */
    public File chooseClpFile(File fileName) {
        File output = null;
        int fcResult = 0;
        // The chooser is shared by every file dialog, so its filters are replaced on each call.
        resetFileFilters(clpFilter);
        // A non-null file selects a save dialog with that file preselected; null selects an open
        // dialog.
        if(fileName != null) {
            fileChooser.setSelectedFile(fileName);
            fcResult = fileChooser.showSaveDialog(mainFrame);
        } else {
            fcResult = fileChooser.showOpenDialog(mainFrame);
        }
        if(fcResult == JFileChooser.APPROVE_OPTION) {
            output = fileChooser.getSelectedFile();
            // The extension check is case-sensitive, so "plan" becomes "plan.clp" and "plan.CLP"
            // becomes "plan.CLP.clp". It also applies to the file picked in an open dialog.
            if(!output.getName().endsWith(".clp")) {
                output = new File(output.getPath() + ".clp");
            }
        }
        return output;
    }


    /**
     * Show a save file dialog for .png files
     * 
     * @return the File choosen
     */
    public File choosePngFile(File fileName) {
        File output = null;
        resetFileFilters(new FileNameExtensionFilter(ClpBundleKeys.FILE_PNG_FILTER_NAME, "png"));
        fileChooser.setSelectedFile(fileName);
        int fcResult = fileChooser.showSaveDialog(mainFrame);
        if(fcResult == JFileChooser.APPROVE_OPTION) {
            output = fileChooser.getSelectedFile();
            if(!output.getName().endsWith(".png")) {
                output = new File(output.getPath() + ".png");
            }
        }
        return output;
    }

    /**
     * Show an export file dialog for .pdf files
     * 
     * @return the File choosen
     */
    public File choosePDFFile(File fileName) {
        File output = null;
        resetFileFilters(new FileNameExtensionFilter(ClpBundleKeys.FILE_PDF_FILTER_NAME, "pdf"));
        fileChooser.setSelectedFile(fileName);
        // Uses a custom approve button label instead of the standard save dialog.
        int fcResult = fileChooser.showDialog(mainFrame, ClpBundleKeys.FILE_CHOOSER_EXPORT);
        if(fcResult == JFileChooser.APPROVE_OPTION) {
            output = fileChooser.getSelectedFile();
            if(!output.getName().endsWith(".pdf")) {
                output = new File(output.getPath() + ".pdf");
            }
        }
        return output;
    }

    /**
     * Show an open file dialog for .xml files
     * 
     * @return the File choosen
     */
    public File chooseLicenseFile() {
        File output = null;
        int fcResult = 0;
        resetFileFilters(new FileNameExtensionFilter(ClpBundleKeys.FILE_LICENSE_FILTER_NAME, "xml"));
        // Unlike the other choosers, no extension is appended to the selected file.
        fcResult = fileChooser.showOpenDialog(mainFrame);
        if(fcResult == JFileChooser.APPROVE_OPTION) {
            output = fileChooser.getSelectedFile();
        }
        return output;
    }

    public List<Sketch> chooseSketches(List<Sketch> sketches, int mode) {
        JChooseSketchesDialog dialog = new JChooseSketchesDialog(this, sketches, mode);
        dialog.setVisible(true);
        return dialog.getResultList();
    }

    public void showErrorDialog(String aMessage, String aTitle) {
        JOptionPane.showMessageDialog(mainFrame, aMessage, aTitle, JOptionPane.ERROR_MESSAGE);
    }

    public void showInformationDialog(String aMessage, String aTitle) {
        JOptionPane.showMessageDialog(mainFrame, aMessage, aTitle, JOptionPane.INFORMATION_MESSAGE);
    }

    public void showWarningDialog(String aMessage, String aTitle) {
        JOptionPane.showMessageDialog(mainFrame, aMessage, aTitle, JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Shows a message only, with a question icon; no answer is returned.
     */
    public void showQuestionDialog(String aMessage, String aTitle) {
        JOptionPane.showMessageDialog(mainFrame, aMessage, aTitle, JOptionPane.QUESTION_MESSAGE);
    }

    public int showYesNoDialog(String message, String title, int messageType) {
        String[] options = {ClpBundleKeys.MESSAGE_YES, ClpBundleKeys.MESSAGE_NO};
        // No (options[1]) is the default button. The result is 0 for Yes, 1 for No, and
        // JOptionPane.CLOSED_OPTION (-1) when the dialog is closed.
        return JOptionPane.showOptionDialog(getMainFrame(), message, title,
                JOptionPane.YES_NO_OPTION, messageType,
                null, options, options[1]);
    }

    public Point getMousePosition() {
        Point mouse = MouseInfo.getPointerInfo().getLocation();
        Point drawZone = getMainFrame().getSketchViews().currentSketch().getDrawZone().getLocationOnScreen();
        // Converts screen coordinates into draw zone coordinates. A mouse at (500, 300) over a
        // draw zone at (100, 120) gives (400, 180). getLocationOnScreen throws if the draw zone is
        // not showing.
        return new Point(mouse.x - drawZone.x, mouse.y - drawZone.y);
    }

    public boolean drawIsOverViewport() {
        ElementGroup elements = getModelManager().getCurrentSketch().getElements();
        JViewport viewport = getMainFrame().getSketchViews().currentSketch().getScrollPane().getViewport();
        // Compares only the height of the drawing with the viewport; width is not considered.
        if(elements.getHeight() > viewport.getHeight()) 
            return true;
        else
            return false;
    }

    private void resetFileFilters(FileFilter filter) {
        fileChooser.resetChoosableFileFilters();
        // The accept-all filter is turned off so that the given filter is the only one offered.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setFileFilter(filter);
    }

    /**
     * Reset elements and nodes adding mode.
     */
    public void resetAddingMode() {
        // Requires a current sketch, because getDrawZone dereferences it.
        getDrawZone().getDrawingListener().clearAddingMode();
    }

    /*
     * ************************************************
     * Getters and setters
     */
    public JDrawZone getDrawZone() {
        return (JDrawZone)getMainFrame().getSketchViews().currentSketch().getDrawZone();
    }

    public Director getDirector() {
        return director;
    }

    public void setDirector(Director theDirector) {
        this.director = theDirector;
    }

    public void setModelManager(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public JMainFrame getMainFrame() {
        return mainFrame;
    }

    public void setMainFrame(JMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public ContextSketchMenu getContextSketchMenu() {
        return contextSketchMenu;
    }

    public void setContextSketchMenu(ContextSketchMenu contextSketchMenu) {
        this.contextSketchMenu = contextSketchMenu;
    }
}
