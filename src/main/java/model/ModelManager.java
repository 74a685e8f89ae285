/*
 * Keeps the application's open project, its current sketch, a clipboard group of copied elements
 * and a modified flag, and carries out each user command on them. A command checks its
 * preconditions (licence, an open project, a selection), changes the Project, Sketch or
 * ElementGroup objects, and for most element changes hands an undoable edit to the Director. It
 * then calls the inherited notifications (projectChanged, sketchChanged, drawChanged,
 * modelChanged, modelSaved) so the views refresh. Selection lives in two places, each element's
 * selected flag and the sketch's selected ElementGroup, and the select, unselect and clear helpers
 * change both together and extend to whole groups. Many methods dereference the current project or
 * sketch without a null check, so callers must first make sure hasCurrentProject or
 * hasCurrentSketch holds.
 */
package model;

import common.AlignString;
import common.ClpBundleKeys;
import common.DateUtils;
import common.HelpKeys;
import common.Icons;

import controller.Director;
import controller.actions.LockAction;
import controller.edits.AddElementEdit;
import controller.edits.AddNodeEdit;
import controller.edits.ChangeArrowEdit;
import controller.edits.ChangeBorderColorEdit;
import controller.edits.ChangeVariantEdit;
import controller.edits.DuplicateEdit;
import controller.edits.FillColorEdit;
import controller.edits.GroupEdit;
import controller.edits.LockElementEdit;
import controller.edits.MoveEdit;
import controller.edits.PasteEdit;
import controller.edits.RemoveElementEdit;
import controller.edits.RemoveElementsEdit;
import controller.edits.RemoveNodeEdit;
import controller.edits.RotationEdit;
import controller.edits.UnlockElementEdit;
import controller.edits.ZoomEdit;
import controller.license.LicenseManager;

import gui.GUIManager;
import gui.sketches.JDrawZone;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;

import model.counter.Counter;
import model.elements.CoteElement;
import model.elements.Element;
import model.elements.ElementCode;
import model.elements.EllipseElement;
import model.elements.MeshElement;
import model.elements.Node;
import model.elements.PolygonElement;
import model.elements.TextElement;
import model.elements.VariantElement;
import model.library.ListItem;

import persistent.PersistentManager;

/**
 * Reached through getInstance. The notification methods called throughout are not declared here
 * and come from ModelObservable.
 */
public class ModelManager extends ModelObservable {

    /**
     * Values for the redraw flag of setCurrentSketch(int, boolean) and unselectAll: true fires
     * sketchChanged after the change, false leaves the refresh to the caller.
     */
    public static final boolean REDRAW = true;
    public static final boolean NO_REDRAW = false;

    /**
     * Created on the first getInstance call; the private constructor keeps any other code from
     * making a second one.
     */
    private static ModelManager instance;
    private Director director;

    /**
     * Null while no project is open. doCloseProject sets this field and currentSketch back to null
     * together.
     */
    private Project currentProject = null;
    /**
     * Expected to be one of currentProject's sketches; getCurrentSketchIndex returns -1 when it is
     * not, and ordinary List.get calls then fail.
     */
    private Sketch currentSketch = null;
    
    /**
     * Set by doCopy to the result of duplicate() on the selection. doPaste wraps it in a new
     * ElementGroup for each paste, so the same clipboard can be pasted more than once.
     */
    private ElementGroup copiedElements;

    /**
     * Only setModifed writes this field in the code here; doCloseProject reads it to decide
     * whether to offer saving before closing.
     */
    private boolean modifed = false;

    /**
     * Takes the Director singleton while it is being built, so Director.getInstance must already
     * work when ModelManager.getInstance is first called.
     */
    private ModelManager() {
        super();
        setDirector(Director.getInstance());
    }

    public static ModelManager getInstance() {
        if (instance == null) {
            instance = new ModelManager();
        }
        return instance;
    }

    public void init() {
    }

    /**
     * Replaces the open project with a new one built from the project dialog. If the licence check
     * fails, or the user cancels either the save prompt of the old project or the dialog, no
     * project is created.
     */
    public void doNewProject() {

        // On a refused licence the user can choose to open the licence dialog; either answer ends
        // the command without touching the model.
        if (!LicenseManager.getInstance().isValidAndGranted()) {
            int result = GUIManager.getInstance().showYesNoDialog(ClpBundleKeys.ERROR_LICENSE_FORBIDDEN_ACTION, ClpBundleKeys.ERROR_LICENSE_TITLE, JOptionPane.YES_NO_OPTION);

            if (result == JOptionPane.YES_OPTION) {
                GUIManager.getInstance().openLicenseDialog();
            }
            return;
        }

        // Stays true when nothing is open, so a new project can be created without a close step.
        boolean projectSafe = true;
        if (hasCurrentProject()) {

            projectSafe = doCloseProject();
        }

        if (projectSafe) {

            // A null result means the dialog was cancelled; the old project is already closed at
            // that point if one was open.
            Project dialogProject = getDirector().getGuiManager().showProjectDialog(ClpBundleKeys.DIALOG_PROJECT_TITLE_NEW);
            if (dialogProject != null) {
                // currentProject must be assigned before createNewSketch runs, because that method
                // numbers the sketch by this project's sketch count, giving the first sketch
                // number 0.
                currentProject = new Project();
                currentProject.setSite(dialogProject.getSite());
                currentProject.setAuthor(dialogProject.getAuthor());
                currentProject.setLibrary(dialogProject.getLibrary());
                currentSketch = createNewSketch();
                currentProject.addSketch(currentSketch);
                PersistentManager.getInstance().loadLibrary(currentProject.getLibrary());
                projectChanged();
                modelChanged();
            }
        }
    }

    /**
     * Same licence gate and close step as doNewProject, then the Director loads a project;
     * projectChanged fires only when the load reports success.
     */
    public void doLoad() {

        if (!LicenseManager.getInstance().isValidAndGranted()) {
            int result = GUIManager.getInstance().showYesNoDialog(ClpBundleKeys.ERROR_LICENSE_FORBIDDEN_ACTION, ClpBundleKeys.ERROR_LICENSE_TITLE, JOptionPane.YES_NO_OPTION);

            if (result == JOptionPane.YES_OPTION) {
                GUIManager.getInstance().openLicenseDialog();
            }
            return;
        }

        // projectSafe is false only when the user kept the open project, in which case the view is
        // just redrawn.
        boolean projectSafe = true;
        if (hasCurrentProject()) {
            projectSafe = doCloseProject();
        }

        if (projectSafe) {
            if (getDirector().loadProject()) {
                projectChanged();
            }
        } else {
            drawChanged();
        }
    }

    /**
     * Applies the edited project dialog to the open project and needs a current project. Site and
     * author are always copied; the library is swapped only when it differs, and then the variant
     * elements the new library does not list are removed from every sketch.
     */
    public void doEditProjectProperties() {

        Project dialogProject = getDirector().getGuiManager().showProjectDialog(ClpBundleKeys.DIALOG_PROJECT_TITLE_EDIT);
        if (dialogProject != null) {

            currentProject.setSite(dialogProject.getSite());
            currentProject.setAuthor(dialogProject.getAuthor());

            if (!dialogProject.getLibrary().equals(currentProject.getLibrary())) {

                // The new library is loaded before the loop, which then asks
                // VariantElement.getItems for each element's class.
                PersistentManager.getInstance().loadLibrary(dialogProject.getLibrary());
                currentProject.setLibrary(dialogProject.getLibrary());

                // drop variant elements whose variant is not available in the new library
                for (Sketch sketch : getCurrentProject().getSketches()) {
                    // Removal goes through the iterator so the walk carries on over the remaining
                    // elements of the sketch.
                    Iterator<Element> iterator = sketch.getElements().iterator();
                    while (iterator.hasNext()) {
                        Element el = iterator.next();
                        // CoteElement and EllipseElement are variant elements that this check
                        // leaves in place.
                        if ((el instanceof VariantElement)
                                && (!(el instanceof CoteElement))
                                && (!(el instanceof EllipseElement))) {
                            VariantElement e = (VariantElement) el;

                            ListItem items = VariantElement.getItems(e.getClass());
                            // An element is dropped when its class has no item list or when the
                            // list lacks its current variant; it then also leaves the selection
                            // and its group so neither keeps a removed element.
                            if ((items == null) || (!items.contains(e.getCurrentVariant()))) {
                                iterator.remove();
                                sketch.getSelectedElements().remove(e);
                                // The element's group id may have no entry in the sketch's group
                                // map, hence the null test.
                                ElementGroup group = sketch.getGroups().get(e.getGroup());
                                if (group != null) {
                                    group.remove(e);
                                }
                            }
                        }
                    }
                }
            }
            projectChanged();
            modelChanged();
        }
    }

    /**
     * Builds a sketch from the sketch dialog, adds it to the project and makes it current. A
     * cancelled dialog (null) changes nothing.
     */
    public void doNewSketch() {

        Sketch dialogSketch = getDirector().getGuiManager().showSketchDialog(ClpBundleKeys.DIALOG_SKETCH_TITLE_NEW, null);
        if (dialogSketch != null) {
            currentSketch = createNewSketch();
            // The name and number from createNewSketch are overwritten with the dialog's values,
            // so the count-based number is only a fallback.
            currentSketch.setName(dialogSketch.getName());
            currentSketch.setNumber(dialogSketch.getNumber());
            currentSketch.setVersion(dialogSketch.getVersion());
            currentSketch.setDate(DateUtils.today());
            currentProject.addSketch(currentSketch);
            // Sorting can move the new sketch, so its index is read only after sortSketches and
            // stored as the project's new sketch index.
            sortSketches();
            currentProject.setNewSketchIndex(getCurrentSketchIndex());
            projectChanged();
            modelChanged();
        }
    }

    /**
     * Copies name, number and version from the dialog onto the current sketch; a null dialog
     * result leaves the sketch unchanged. The sketch date is not touched here, since updateDates
     * stamps changed sketches at save time.
     */
    public void doEditSketchProperties() {

        Sketch dialogSketch = getDirector().getGuiManager().showSketchDialog(ClpBundleKeys.DIALOG_SKETCH_TITLE_EDIT, currentSketch);
        if (dialogSketch != null) {
            currentSketch.setName(dialogSketch.getName());
            currentSketch.setNumber(dialogSketch.getNumber());
            currentSketch.setVersion(dialogSketch.getVersion());
            // The current index is stored after sortSketches, which may reorder the list after
            // the name or number change.
            sortSketches();
            currentProject.setNewSketchIndex(getCurrentSketchIndex());
            projectChanged();
            modelChanged();
        }
    }

    /**
     * The number is the project's sketch count before the new sketch is added: an empty project
     * gives 0, a project with three sketches gives 3. Needs currentProject to be non-null.
     */
    private Sketch createNewSketch() {
        Sketch newSketch = new Sketch();
        newSketch.setDate(DateUtils.today());
        newSketch.setName(ClpBundleKeys.SKETCH_NEW_NAME);
        newSketch
                .setNumber(getCurrentProject().getSketches().size());
        return newSketch;
    }

    /**
     * A negative index leaves the current sketch as it is but still redraws when asked. An index
     * at or beyond the sketch count makes List.get throw.
     */
    public void setCurrentSketch(int index, boolean redraw) {
        if (index >= 0) {
            setCurrentSketch(getCurrentProject().getSketches().get(index));
        }
        if (redraw) {
            sketchChanged();
        }
    }

    /**
     * Flags are cleared before the group is emptied; emptying it first would lose the elements
     * whose selected flag must be reset.
     */
    public void unselectAll(boolean redraw) {
        ElementGroup selectedElements = getCurrentSketch().getSelectedElements();
        selectedElements.unselectAll();
        selectedElements.clear();
        if (redraw) {
            sketchChanged();
        }
    }

    /**
     * Flags the element, adds it to the selection, then selects every group member not yet
     * selected. The isSelected test ends the recursion because each member is flagged before the
     * next call. Selecting A from the group {A, B, C} calls select on B, which calls it on C, so
     * sketchChanged fires three times, once per member.
     */
    public void select(Element element) {
        element.setSelected(true);
        getCurrentSketch().getSelectedElements().add(element);
        if (element.isGrouped() && getCurrentSketch().getGroups().containsKey(element.getGroup())) {
            for (Element e : getCurrentSketch().getGroups().get(element.getGroup())) {
                if (!e.isSelected()) {
                    select(e);
                }
            }
        }
        sketchChanged();
    }

    /**
     * Clears the whole selection first, so afterwards only the element and the rest of its group
     * are selected.
     */
    public void selectOne(Element element) {
        ElementGroup selectedElements = getCurrentSketch().getSelectedElements();
        selectedElements.unselectAll();
        selectedElements.clear();
        select(element);
    }

    /**
     * Mirror of select: clears the flag, removes the element, then unselects every still-selected
     * member of its group, firing sketchChanged once per member.
     */
    public void unselect(Element element) {
        element.setSelected(false);
        getCurrentSketch().getSelectedElements().remove(element);
        if (element.isGrouped() && getCurrentSketch().getGroups().containsKey(element.getGroup())) {
            for (Element e : getCurrentSketch().getGroups().get(element.getGroup())) {
                if (e.isSelected()) {
                    unselect(e);
                }
            }
        }
        sketchChanged();
    }

    /**
     * Passes the sketch's rotation-mode flag to all of its elements.
     */
    public void displayRotation() {
        currentSketch.getElements().displayRotation(currentSketch.isRotationActive());
    }

    /**
     * Uses List.indexOf, so the result is -1 when the current sketch is null or not in the
     * project. The result changes after sortSketches.
     */
    public int getCurrentSketchIndex() {
        return getCurrentProject().getSketches().indexOf(getCurrentSketch());
    }

    public boolean hasCurrentProject() {
        if (getCurrentProject() != null) {
            return true;
        }
        return false;
    }

    public boolean hasCurrentSketch() {
        if (getCurrentSketch() != null) {
            return true;
        }
        return false;
    }

    /**
     * Needs an open project; it does not check for null.
     */
    public boolean hasSketches() {
        return !getCurrentProject().getSketches().isEmpty();
    }

    /**
     * Safe to call without a sketch because of the hasCurrentSketch test.
     * hasSeveralSelectedElements below has no such test and needs a current sketch.
     */
    public boolean hasOnlyOneSelectedElement() {
        if (hasCurrentSketch() && (currentSketch.getSelectedElements().size() == 1)) {
            return true;
        }
        return false;
    }

    public boolean hasSelectedElements() {
        if ((currentSketch != null) && (!currentSketch.getSelectedElements().isEmpty())) {
            return true;
        }
        return false;
    }

    private boolean hasElements() {
        if ((getCurrentSketch().getElements() != null)
                && (!getCurrentSketch().getElements().isEmpty())) {
            return true;
        }
        return false;
    }

    public boolean hasSeveralSelectedElements() {
        if (currentSketch.getSelectedElements().size() > 1) {
            return true;
        }
        return false;
    }
    
    /**
     * True for any single selected element, or for several elements when the group reports
     * isHomogene and the first one is not a CoteElement. An empty selection gives false. The
     * selection is read before the tests, so a current sketch is required.
     */
    public boolean scrollableSelection() {
        ElementGroup elements = currentSketch.getSelectedElements();
        if (hasOnlyOneSelectedElement() || (hasSeveralSelectedElements() && elements.isHomogene() && !(elements.get(0) instanceof CoteElement))) {
            return true;
        }
        return false;
    }

    public boolean hasCopiedElements() {
        if ((copiedElements != null) && (!copiedElements.isEmpty())) {
            return true;
        }
        return false;
    }

    /**
     * Asks the draw zone of the sketch view shown in the main frame whether an element is waiting
     * to be placed. getContextHelpMessage uses the answer to switch to placement hints.
     */
    private boolean isAddingElement() {
        if (hasCurrentSketch()) {
            JDrawZone drawZone = (JDrawZone) getDirector().getGuiManager().getMainFrame().getSketchViews().currentSketch().getDrawZone();
            if (drawZone.getAddingElement() != null) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Same check as isAddingElement, for a polygon node waiting to be placed.
     */
    private boolean isAddingNode() {
        if (hasCurrentSketch()) {
            JDrawZone drawZone = (JDrawZone) getDirector().getGuiManager().getMainFrame().getSketchViews().currentSketch().getDrawZone();
            if (drawZone.getAddingNode() != null) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Dates are stamped before saving so the stored file carries them. modelSaved fires only when
     * the Director reports the save succeeded.
     */
    public void doSave() {
        updateDates();
        if (getDirector().saveProject(currentProject)) {
            modelSaved();
        }
    }

    public void doSaveAs() {
        updateDates();
        if (getDirector().saveProjectAs(currentProject)) {
            modelSaved();
        }
    }

    /**
     * Returns true when the project was closed. An unmodified project closes without a prompt. For
     * a modified one, YES saves first (a failed save returns false at once, without a redraw), NO
     * discards, and CANCEL or closing the dialog keeps the project open. doNewProject, doLoad,
     * doQuit and doCloseSketch rely on this result.
     */
    public boolean doCloseProject() {

        boolean toClose = true;

        if (isModifed()) {
            // showConfirmDialog with only a message offers yes, no and cancel, so all four cases
            // below can occur.
            switch (JOptionPane.showConfirmDialog(getDirector().
                    getGuiManager().getMainFrame(), ClpBundleKeys.MESSAGE_SAVING_CONFIRM)) {
                case (JOptionPane.YES_OPTION):
                    updateDates();
                    if (!getDirector().saveProject(currentProject)) {
                        return false;
                    }
                    break;
                case (JOptionPane.NO_OPTION):
                    break;
                case (JOptionPane.CANCEL_OPTION):

                    toClose = false;
                    break;
                case (JOptionPane.CLOSED_OPTION):
                    toClose = false;
                    break;
            }
        }
        if (toClose) {
            setCurrentProject(null);
            setCurrentSketch(null);
            projectChanged();
            modelSaved();
            return true;
        } else {
            drawChanged();
            return false;
        }
    }

    /**
     * With more than one sketch, removes the current one and moves to the first sketch with a
     * redraw. Closing the last sketch closes the whole project, which may prompt for saving; the
     * result of that close is not used here.
     */
    public void doCloseSketch() {
        if (getCurrentSketch() != null) {
            if (getDirector().confirmCloseSketch()) {
                if (getCurrentProject().getSketches().size() > 1) {

                    getCurrentProject().getSketches().remove(getCurrentSketch());
                    setCurrentSketch(0, true);
                    projectChanged();
                    modelChanged();
                } else {
                    doCloseProject();
                }
            }
        }
    }

    /**
     * Toggles the grid flag; only the drawing is refreshed.
     */
    public void doGrid() {
        getCurrentSketch().setGridded(!getCurrentSketch().isGridded());
        drawChanged();
    }

    public void doNotes() {
        getCurrentSketch().setNoteShowed(!getCurrentSketch().isNoteShowed());
        sketchChanged();
    }

    /**
     * Hands the current sketch to the Counter singleton.
     */
    public void doCount() {
        Counter.getInstance().count(currentSketch);
    }

    /**
     * Raises the scale by 0.1 only while it is below 1.8, so 1.75 goes to 1.85 and 1.8 stays put.
     * The edit is built before setScale, so getScale() in it still gives the previous scale; an
     * edit is added even when the scale did not change.
     */
    public void doZoomIn() {
        double scale = getCurrentSketch().getScale();
        if (scale < 1.8) {
            scale = scale + 0.1;
        }
        getDirector().addEdit(new ZoomEdit(this, getCurrentSketch().getScale(), scale));
        getCurrentSketch().setScale(scale);
        sketchChanged();
    }

    /**
     * Lowers the scale by 0.1 with a floor of 0.2: 0.25 gives 0.15, which is raised to 0.2. There
     * is no upper clamp on this path.
     */
    public void doZoomOut() {
        double scale = getCurrentSketch().getScale();
        scale = scale - 0.1;
        if (scale <= 0.2) {
            scale = 0.2;
        }
        getDirector().addEdit(new ZoomEdit(this, getCurrentSketch().getScale(), scale));
        getCurrentSketch().setScale(scale);
        sketchChanged();
    }

    /**
     * Takes a percentage limited to 20–180, which is a scale of 0.2–1.8. Example: 250 is clamped
     * to 180 and sets scale 1.8. This path adds no undo edit.
     */
    public void doZoomAt(int value) {
        doZoomAt(value, 20, 180);
    }

    /**
     * Clamps the percentage, sets the scale as value / 100 in double arithmetic and returns that
     * scale. Example: value 50 with limits 20 and 100 gives 0.5. Returning the scale lets doAdjust
     * record the value actually applied.
     */
    public double doZoomAt(int value, int min, int max) {
        if (value >= max) {
            value = max;
        } else if (value <= min) {
            value = min;
        }
        getCurrentSketch().setScale((double) value / 100);
        sketchChanged();

        return (double) value / 100;
    }

    /**
     * Fits the whole drawing into the visible area of the scroll pane and scrolls to it. Empty
     * sketches are skipped through hasElements. oldScale is read before doZoomAt changes the
     * scale, so the ZoomEdit holds the true previous value.
     */
    public void doAdjust() {
        if (hasElements()) {
            Rectangle drawRect = currentSketch.getElements().getRectangle();
            Rectangle visibleRect = GUIManager.getInstance().getMainFrame().getSketchViews().currentSketch().getScrollPane().getVisibleRect();
            // 80 pixels of margin are removed from each side length. A visible area of 880×680 and
            // drawing bounds of 400×300 give 800/400 = 2.0 and 600/300 = 2.0, so min gives 2.0,
            // which is 200 %.
            double widthRatio = ((double) visibleRect.width - 80) / drawRect.width;
            double heightRatio = ((double) visibleRect.height - 80) / drawRect.height;
            double newScale = Math.min(widthRatio, heightRatio);
            double oldScale = getCurrentSketch().getScale();
            // Fitting never zooms past 100 %: the 200 from the example is clamped to 100 and
            // newScale becomes 1.0, the scale the edit records.
            newScale = doZoomAt((int) Math.round(newScale * 100), 20, 100);
            getDirector().addEdit(new ZoomEdit(this, oldScale, newScale));
            // Scrolls so the drawing's top-left corner sits 40 units inside the view at the new
            // scale. Bounds starting at x = 140 with scale 1.0 give a horizontal position of 100.
            GUIManager.getInstance().setDrawPosition((int) Math.round((drawRect.x - 40) * newScale), (int) Math.round((drawRect.y - 40) * newScale));
        }
    }

    /**
     * The first selected element must be a PolygonElement, or the cast throws. A null node is
     * ignored. No redraw notification is sent here.
     */
    public void doAddNode(Node addingNode) {
        if (addingNode != null) {
            PolygonElement polygon = (PolygonElement) getCurrentSketch().getFirstSelectedElement();
            polygon.addNode(addingNode);
            getDirector().addEdit(new AddNodeEdit(this, polygon, addingNode));
        }
    }

    /**
     * The edit is registered before the node leaves the polygon's node list.
     */
    public void doRemoveNode(PolygonElement polygon, Node node) {
        getDirector().addEdit(new RemoveNodeEdit(this, polygon, node));
        polygon.getNodes().remove(node);
        drawChanged();
    }

    /**
     * After moving the node, its stored distance is recomputed from getArroundDistance so the
     * polygon's measurements follow the new position. No undo edit is recorded.
     */
    public void doMoveNode(Node selectedNode, int x, int y) {
        PolygonElement polygon = (PolygonElement) getCurrentSketch().getFirstSelectedElement();
        polygon.moveNode(selectedNode, x, y);
        polygon.setDist(selectedNode, polygon.getArroundDistance(selectedNode));
        drawChanged();
        modelChanged();
    }

    /**
     * Moves the selection by (x, y) with no undo edit, unlike the single-step moves below.
     */
    public void doMove(int x, int y) {
        if (hasSelectedElements()) {
            getCurrentSketch().getSelectedElements().move(x, y);
            drawChanged();
            modelChanged();
        }
    }

    /**
     * Each directional move passes the step as a positive amount plus a direction code to
     * MoveEdit: 0 right, 1 left, 2 up, 3 down. The sketch's selection group itself is given to the
     * edit.
     */
    public void doMoveRight(int step) {
        if (hasSelectedElements()) {
            currentSketch.getSelectedElements().moveRight(step);
            getDirector().addEdit(new MoveEdit(this, getCurrentSketch().getSelectedElements(), step, 0));
            drawChanged();
        }
    }

    public void doMoveLeft(int step) {
        if (hasSelectedElements()) {
            currentSketch.getSelectedElements().moveLeft(step);
            getDirector().addEdit(new MoveEdit(this, getCurrentSketch().getSelectedElements(), step, 1));
            drawChanged();
        }
    }

    public void doMoveUp(int step) {
        if (hasSelectedElements()) {
            currentSketch.getSelectedElements().moveUp(step);
            getDirector().addEdit(new MoveEdit(this, getCurrentSketch().getSelectedElements(), step, 2));
            drawChanged();
        }
    }

    public void doMoveDown(int step) {
        if (hasSelectedElements()) {
            currentSketch.getSelectedElements().moveDown(step);
            getDirector().addEdit(new MoveEdit(this, getCurrentSketch().getSelectedElements(), step, 3));
            drawChanged();
        }
    }

    /**
     * sens is +1 or -1. In rotation mode the step is 1 degree times sens; controlled divides it by
     * 10 and, only when not controlled, majed multiplies it by 10, so sens = -1 with majed gives
     * -10 degrees. Only a single selected element rotates, yet transformed is still set and the
     * sketch redraws. Outside rotation mode, controlled changes the second variant and plain
     * changes the first, each only when the group reports the move possible. Any other sens value
     * changes no variant.
     */
    public void doTransform(int sens, boolean controlled, boolean majed) {
        ElementGroup elements = getCurrentSketch().getSelectedElements();
        boolean transformed = false;
        if (getCurrentSketch().isRotationActive()) {
            double stepAngle = 1.0 * sens;
            if (controlled) {
                stepAngle /= 10.0;
            } else if (majed) {
                stepAngle *= 10.0;
            }
            if (hasOnlyOneSelectedElement()) {
                Element element = getCurrentSketch().getFirstSelectedElement();
                element.rotate(stepAngle);
                getDirector().addEdit(new RotationEdit(this, element, stepAngle));
            }
            transformed = true;
        } else {
            // majed picks the step size the group uses for the variant changes that follow.
            elements.chooseStep(majed);
            if (controlled) {
                if (sens == 1) {
                    if (elements.isSecondVariantUpable()) {
                        elements.secondVariantUp();
                        getDirector().addEdit(new ChangeVariantEdit(this, currentSketch.getSelectedElements(), ChangeVariantEdit.SECOND_UP));
                        transformed = true;
                    }
                } else if (sens == -1) {
                    if (elements.isSecondVariantDownable()) {
                        elements.secondVariantDown();
                        getDirector().addEdit(new ChangeVariantEdit(this, currentSketch.getSelectedElements(), ChangeVariantEdit.SECOND_DOWN));
                        transformed = true;
                    }
                }
            } else {
                if (sens == 1) {
                    if (elements.isFirstVariantUpable()) {
                        elements.firstVariantUp();
                        getDirector().addEdit(new ChangeVariantEdit(this, currentSketch.getSelectedElements(), ChangeVariantEdit.FIRST_UP));
                        transformed = true;
                    }
                } else if (sens == -1) {
                    if (elements.isFirstVariantDownable()) {
                        elements.firstVariantDown();
                        getDirector().addEdit(new ChangeVariantEdit(this, currentSketch.getSelectedElements(), ChangeVariantEdit.FIRST_DOWN));
                        transformed = true;
                    }
                }
            }
        }
        if (transformed) {
            sketchChanged();
        }
    }

    /**
     * Adds the element to the sketch, makes it the only selection (selectOne fires sketchChanged)
     * and records the addition.
     */
    public void doAddElement(Element addingElement) {
        getCurrentSketch().getElements().add(addingElement);
        selectOne(addingElement);
        getDirector().addEdit(new AddElementEdit(this, addingElement));
    }

    /**
     * For several selected elements, each row of index holds the element's position in the sketch
     * list and its position in the selection, both read before removal so the edit can restore the
     * order. Elements [A, B, C, D] with selection [D, B] give {{3, 0}, {1, 1}}. The lock test
     * applies only to the single-element branch in this method. The selection is cleared and
     * redrawn in every case.
     */
    public void doDeleteElement() {
        ElementGroup selectedElements = getCurrentSketch().getSelectedElements();
        ElementGroup elements = getCurrentSketch().getElements();
        int size = selectedElements.size();
        if (size > 1) {
            int[][] index = new int[size][2];
            for (int i = 0; i < selectedElements.size(); i++) {
                index[i][0] = elements.indexOf(selectedElements.get(i));
                index[i][1] = i;
            }
            elements.remove(selectedElements);
            getDirector().addEdit(new RemoveElementsEdit(this, selectedElements, index));
        } else if (size == 1) {
            Element el = selectedElements.get(0);
            if (!el.isLocked()) {
                int index = elements.indexOf(el);
                elements.remove(el);
                getDirector().addEdit(new RemoveElementEdit(this, el, index));
            }
        }
        unselectAll(true);
    }

    /**
     * Copies the current sketch, adds the copy to the project and makes it current. Its elements'
     * selected flags are cleared and its groups reset, then the list is sorted and the copy's new
     * index stored.
     */
    public void doDuplicateSketch() {
        if (hasCurrentSketch()) {
            Sketch duplicatedSketch = new Sketch(getCurrentSketch());
            getCurrentProject().addSketch(duplicatedSketch);
            setCurrentSketch(duplicatedSketch);
            getCurrentSketch().getElements().unselectAll();

            duplicatedSketch.resetGroups(duplicatedSketch.getElements());
            sortSketches();
            currentProject.setNewSketchIndex(getCurrentSketchIndex());
            projectChanged();
            modelChanged();
        }
    }

    /**
     * Duplicates the selection, shifts the copies by (40, -40), and makes the copies the selection
     * in place of the originals. Groups are reset for the copies only, and a DuplicateEdit records
     * them.
     */
    public void doDuplicateSelectedElements() {    
        ElementGroup elements = getCurrentSketch().getElements();
        ElementGroup selectedElements = getCurrentSketch().getSelectedElements();

        ElementGroup duplicatedElements = selectedElements.duplicate();
        duplicatedElements.move(40, -40);
        selectedElements.unselectAll();
        selectedElements.clear();
        selectedElements.addAll(duplicatedElements);
        elements.addAll(duplicatedElements);

        getCurrentSketch().resetGroups(duplicatedElements);

        getDirector().addEdit(new DuplicateEdit(this, duplicatedElements));
        sketchChanged();
    }

    /**
     * Does nothing without a selection. Otherwise stores the duplicated selection and enables the
     * paste action.
     */
    public void doCopy() {
        if (hasSelectedElements()) {
            copiedElements = getCurrentSketch().getSelectedElements().duplicate();
            getDirector().getActionsManager().getPasteAction().setEnabled(true);
        }
    }

    /**
     * Pastes a fresh group built from the clipboard. When the mouse is at a positive position, the
     * group's reference point is moved to the mouse, snapped in steps of 8 units; otherwise it is
     * shifted by (80, -80). The pasted elements replace the selection, are appended to the sketch,
     * get their groups reset and are recorded in a PasteEdit.
     */
    public void doPaste() {
        if (copiedElements != null) {        
            ElementGroup elements = getCurrentSketch().getElements();
            ElementGroup selectedElements = getCurrentSketch().getSelectedElements();
            ElementGroup pastedElements   = new ElementGroup(copiedElements);
            Point mousePoint = getDirector().getGuiManager().getMousePosition();
            // Pixels to sketch units, as DrawingListener converts the mouse position.
            mousePoint.setLocation(mousePoint.x / getCurrentSketch().getScale(), mousePoint.y / getCurrentSketch().getScale());
            int scale = 8;
            if(mousePoint.x>0 && mousePoint.y>0){
                    // Example: at scale 0.5 a mouse at pixel (300, 200) becomes (600, 400). A
                    // group at (120, 48) then moves by (480, 352), since 480/8 and 352/8 are whole
                    // numbers, which puts its reference point on the mouse.
                    int x = Math.round((mousePoint.x-pastedElements.getX())/scale)*scale;
                    int y = Math.round((mousePoint.y-pastedElements.getY())/scale)*scale;
                    pastedElements.move(x, y);
            }
            else{
                pastedElements.move(10*scale, -10*scale);
            }
            selectedElements.unselectAll();
            selectedElements.clear();
            selectedElements.addAll(pastedElements);
            elements.addAll(pastedElements);

            getCurrentSketch().resetGroups(pastedElements);
            getDirector().addEdit(new PasteEdit(this, pastedElements));
            sketchChanged();
            modelChanged();
        }
    }

    /**
     * Toggles the lock of the whole selection from group.isLocked(), records the matching edit,
     * and switches the action's icon and label to offer the opposite operation next.
     */
    public void doLock(LockAction action) {
        ElementGroup group = currentSketch.getSelectedElements();
        if (group.isLocked()) {
            group.unlock();
            getDirector().addEdit(new UnlockElementEdit(this, group));
            action.putValue(Action.SMALL_ICON, Icons.getIcon("icon-unlocked.png"));
            action.putValue(Action.NAME, ClpBundleKeys.ACTION_LOCK);
        } else {
            group.lock();
            getDirector().addEdit(new LockElementEdit(this, group));
            action.putValue(Action.SMALL_ICON, Icons.getIcon("icon-locked.png"));
            action.putValue(Action.NAME, ClpBundleKeys.ACTION_UNLOCK);
        }
    }

    /**
     * Groups the selected elements in the sketch and records a GroupEdit; without a selection
     * nothing happens. doUngroup below is the reverse.
     */
    public void doGroup() {
        if (hasSelectedElements()) {
            ElementGroup elements = getCurrentSketch().getSelectedElements();
            getCurrentSketch().group(elements);
            getDirector().addEdit(new GroupEdit(elements, getCurrentSketch(), GroupEdit.GROUP));
            sketchChanged();
        }
    }

    public void doUngroup() {
        if (hasSelectedElements()) {
            ElementGroup elements = getCurrentSketch().getSelectedElements();
            getCurrentSketch().ungroup(elements);
            getDirector().addEdit(new GroupEdit(elements, getCurrentSketch(), GroupEdit.UNGROUP));
            sketchChanged();
        }
    }

    /**
     * Exits the JVM only when doCloseProject returns true, so a cancelled save prompt or a failed
     * save keeps the application running.
     */
    public void doQuit() {
        if (doCloseProject()) {

            System.exit(0);
        }
    }

    /**
     * Flips rotation mode; updateRotationMode can later switch it off when the selection empties.
     */
    public void doSwitchRotationMode() {
        getCurrentSketch().setRotationActive(!getCurrentSketch().isRotationActive());
        sketchChanged();
    }

    /**
     * Clears the current selection first so no stale entry remains, then flags every element and
     * puts them all in the selection group.
     */
    public void doSelectAll() {
        ElementGroup selectedElements = getCurrentSketch().getSelectedElements();
        ElementGroup elements = getCurrentSketch().getElements();
        selectedElements.unselectAll();
        selectedElements.clear();
        elements.selectAll();
        selectedElements.addAll(elements);
        sketchChanged();
    }

    /**
     * Reordering is done by the sketch's element group on its selected elements, with this manager
     * passed in; only the drawing is refreshed. The three methods below differ only in the
     * constant.
     */
    public void doSendBack() {
        getCurrentSketch().getElements().sendSelectedElements(ElementGroup.SEND_BACK, this);
        drawChanged();

    }

    public void doSendFront() {
        getCurrentSketch().getElements().sendSelectedElements(ElementGroup.SEND_FRONT, this);
        drawChanged();
    }

    public void doSendUp() {
        getCurrentSketch().getElements().sendSelectedElements(ElementGroup.SEND_UP, this);
        drawChanged();
    }

    public void doSendDown() {
        getCurrentSketch().getElements().sendSelectedElements(ElementGroup.SEND_DOWN, this);
        drawChanged();
    }

    public void doSwitchPlate() {
        ElementGroup elements = getCurrentSketch().getSelectedElements();
        // Elements are cast to MeshElement only after isUniform(ElementCode.MESH_CODE) holds for the selection; the
        // redraw happens even when nothing was switched.
        if (hasSelectedElements() && elements.isUniform(ElementCode.MESH_CODE)) {
            for (Element element : elements) {
                ((MeshElement) element).switchPlateOrientation();
            }
        }
        drawChanged();
        modelChanged();
    }

    /**
     * Runs only for a single selected TextElement. A null string from the dialog keeps the old
     * text, while the dialog's alignment is still applied. An empty string is replaced by the
     * default element text.
     */
    public void doEditText() {
        if (hasOnlyOneSelectedElement()) {
            Element element = getCurrentSketch().getFirstSelectedElement();
            if (element instanceof TextElement) {
                TextElement e = (TextElement) element;
                AlignString alignString = getDirector().getGuiManager().showEditTextDialog(e.getText(), e.getAlignment());
                String textResult = alignString.getString();
                if (textResult == null) {
                    textResult = e.getText();
                } else if (textResult.isEmpty()) {
                    textResult = ClpBundleKeys.ELEMENT_TEXT_DEFAULT;
                }
                e.setText(textResult);
                e.setAlignment(alignString.getAlignment());
                drawChanged();
                modelChanged();
            }
        }
    }

    /**
     * Can only switch rotation mode off: it stays on only while something is selected.
     */
    public void updateRotationMode() {
        if (getCurrentSketch().isRotationActive()) {
            getCurrentSketch().setRotationActive(hasSelectedElements());
        }
    }

    /**
     * Gives today's date only to sketches flagged as changed and clears their flag, so unchanged
     * sketches keep their stored date. Without a project it returns without doing anything.
     */
    public void updateDates() {
        if (hasCurrentProject()) {
            for (Sketch sketch : getCurrentProject().getSketches()) {
                if (sketch.isChanged()) {
                    sketch.setDate(DateUtils.today());
                    sketch.setChanged(false);
                }
            }
        } else {
            return;
        }
    }

    /**
     * Collects the help keys that fit the current state. An element or node waiting to be placed
     * replaces the whole list with placement hints. One entry is picked at random, with the
     * general help key used when the list is empty. Example pick: 4 messages and random 0.6 give
     * ceil(2.4) - 1 = index 2.
     */
    public String getContextHelpMessage() {
        List<String> messages = new ArrayList<String>();
        if (!hasCurrentProject()) {
            messages.add(HelpKeys.HELP_APPLICATION_START);
            messages.add(HelpKeys.HELP_APPLICATION_HELP);
        }
        if (hasCurrentSketch() && (currentSketch.getElements().isEmpty())) {
            messages.add(HelpKeys.HELP_SKETCH_DRAW);
            messages.add(HelpKeys.HELP_SKETCH_REMOVE);
        }
        if (hasCurrentSketch() && (!currentSketch.getElements().isEmpty()) && (!hasSelectedElements())) {
            messages.add(HelpKeys.HELP_SKETCH_SAVE);
            messages.add(HelpKeys.HELP_SKETCH_SELECTALL);
            messages.add(HelpKeys.HELP_SKETCH_PRINT);
            messages.add(HelpKeys.HELP_SKETCH_ADD);
            if (getDirector().getGuiManager().drawIsOverViewport()) {
                messages.add(HelpKeys.HELP_SKETCH_ZOOM);
            }
        }
        if (hasCopiedElements()) {
            messages.add(HelpKeys.HELP_ELEMENTS_COPIED);
        }
        if (hasSelectedElements()) {
            messages.add(HelpKeys.HELP_ELEMENT_SELECTED_DUPLICATE);
            messages.add(HelpKeys.HELP_ELEMENT_SELECTED_COPY);
            if (currentSketch.getElements().size() > 1) {
                messages.add(HelpKeys.HELP_ELEMENT_SELECTED_MULTI);
            }
            if (hasSeveralSelectedElements()) {
                messages.add(HelpKeys.HELP_ELEMENT_GROUP);
                if (currentSketch.getSelectedElements().isGrouped()) {
                    messages.add(HelpKeys.HELP_ELEMENT_UNGROUP);
                }
            }
        }
        // Variant scroll hints need a uniform selection whose first element is a VariantElement;
        // the second-variant hint is added only when that element has second variants.
        if (hasCurrentSketch() && hasSelectedElements() && currentSketch.getSelectedElements().isUniform() && (currentSketch.getFirstSelectedElement() instanceof VariantElement)) {
            messages.add(HelpKeys.HELP_ELEMENT_VARIANT_SCROLL);
            if (((VariantElement) currentSketch.getFirstSelectedElement()).getSecondVariants() != null) {
                messages.add(HelpKeys.HELP_ELEMENT_VARIANT_SECOND);
            }
        }
        if (hasOnlyOneSelectedElement()) {
            Element element = currentSketch.getFirstSelectedElement();
            if (element.isEditable()) {
                messages.add(HelpKeys.HELP_TEXT_EDIT);
                messages.add(HelpKeys.HELP_TEXT_SIZE);
            }
            if (element.isRotatable()) {
                messages.add(HelpKeys.HELP_ROTATABLE_MODE);
                if (getCurrentSketch().isRotationActive()) {
                    messages.add(HelpKeys.HELP_ROTATION_SCROLL);
                    messages.add(HelpKeys.HELP_ROTATION_SIGNS);
                    messages.add(HelpKeys.HELP_ROTATION_STEP);
                }
            }
            if (element instanceof CoteElement) {
                messages.add(HelpKeys.HELP_COTE_INPUT);
                messages.add(HelpKeys.HELP_COTE_FAST);
                messages.add(HelpKeys.HELP_COTE_ORIENTATION);
            }
            if (element instanceof PolygonElement) {
                messages.add(HelpKeys.HELP_POLYGON_NEWNODE);

                messages.add(HelpKeys.HELP_POLYGON_GRAB);
                messages.add(HelpKeys.HELP_POLYGON_LOCK);
                messages.add(HelpKeys.HELP_POLYGON_ANGLE);
            }
            if (element instanceof MeshElement) {
                messages.add(HelpKeys.HELP_MESH_PLATES);
            }
        }
        if (isAddingElement()) {
            messages.clear();
            messages.add(HelpKeys.HELP_ELEMENT_ADD_POSITION);
            messages.add(HelpKeys.HELP_ELEMENT_ADD_MULTI);
            messages.add(HelpKeys.HELP_ELEMENT_ADD_CANCEL);
        }
        if (isAddingNode()) {
            messages.clear();
            messages.add(HelpKeys.HELP_POLYGON_NEW);
            messages.add(HelpKeys.HELP_POLYGON_CANCEL);
            messages.add(HelpKeys.HELP_POLYGON_VALIDATE);
        }
        if (messages.isEmpty()) {
            return HelpKeys.HELP_APPLICATION_HELP;
        }
        return messages.get((int) Math.ceil(Math.random() * messages.size()) - 1);
    }

    /**
     * Sorts the project's sketch list in place by Sketch's natural order, so any index taken
     * before the call can be stale; callers re-read getCurrentSketchIndex afterwards.
     */
    public void sortSketches() {
        Collections.sort(currentProject.getSketches());
    }

    /**
     * The first selected element must be a VariantElement. An unchanged index triggers no
     * notification, and no undo edit is recorded.
     */
    public void setFirstCurrentVariant(int index) {
        VariantElement element = (VariantElement) getCurrentSketch().getFirstSelectedElement();
        if (element.getFirstCurrentVariant() != index) {
            element.setFirstCurrentVariant(index);
            drawChanged();
            modelChanged();
        }
    }

    /**
     * A CoteElement is not set directly: index 0 steps its second variant down once and any other
     * index steps it up once. Other variant elements take the index as given. Nothing happens when
     * the index equals the current one.
     */
    public void setSecondCurrentVariant(int index) {
        VariantElement element = (VariantElement) getCurrentSketch().getFirstSelectedElement();
        if (element.getSecondCurrentVariant() != index) {
            if (!(element instanceof CoteElement)) {
                element.setSecondCurrentVariant(index);
            } else if (index == 0) {
                ((CoteElement) element).secondVariantDown();
            } else {
                ((CoteElement) element).secondVariantUp();
            }
            drawChanged();
            modelChanged();
        }
    }

    /**
     * The previous colour is read before the change so the edit holds both the new and the old
     * border colour. The first selected element must implement IColorable.
     */
    public void setBorderColor(Color aColor) {
        IColorable element = (IColorable) getCurrentSketch().getFirstSelectedElement();
        Color pColor = element.getBorderColor();
        element.setBorderColor(aColor);
        getDirector().addEdit(new ChangeBorderColorEdit(this, element, aColor, pColor));
        drawChanged();
    }

    /**
     * The edit records null for "no fill" on both sides. A previous fill of transparent white is
     * passed as null, so undo unfills instead of filling with that colour.
     */
    public void setFillColor(Color aColor) {
        IColorable element = (IColorable) getCurrentSketch().getFirstSelectedElement();
        Color pColor = element.getFillColor();
        // fully transparent white means "no fill"
        if (aColor.equals(new Color(1.0F, 1.0F, 1.0F, 0.0F))) {
            element.unfill();
            getDirector().addEdit(new FillColorEdit(this, element, null, pColor));
        } else {
            element.fill(aColor);
            getDirector().addEdit(new FillColorEdit(this, element, aColor, pColor.equals(new Color(1.0F, 1.0F, 1.0F, 0.0F)) ? null : pColor));
        }
        drawChanged();
    }

    /**
     * The edit, carrying the new style and the polygon's current arrow, is built before setArrow
     * changes it. A non-polygon selection changes nothing but still triggers a redraw.
     */
    public void setArrowStyle(int aStyle) {
        Element element = getCurrentSketch().getFirstSelectedElement();
        if (element instanceof PolygonElement) {
            PolygonElement polygon = (PolygonElement) element;
            getDirector().addEdit(new ChangeArrowEdit(this, polygon, aStyle, polygon.getArrow()));
            polygon.setArrow(aStyle);
        }
        drawChanged();
    }

    /**
     * The first selected element must be a CoteElement. No undo edit is recorded.
     */
    public void setValue(Object value) {
        CoteElement element = (CoteElement) getCurrentSketch().getFirstSelectedElement();
        element.setValue(value);
        drawChanged();
        modelChanged();
    }

    /**
     * Sets the angle of the first selected element directly, with no undo edit.
     */
    public void setAngle(double angle) {
        getCurrentSketch().getFirstSelectedElement().setAngle(angle);
        drawChanged();
        modelChanged();
    }

    /**
     * Stores the sketch note and marks the model changed; no redraw is requested here.
     */
    public void setNote(String text) {
        currentSketch.setNote(text);
        modelChanged();
    }

    /**
     * The canvas is 8000×6000 sketch units scaled, plus 50 pixels. At scale 0.5 that gives
     * 4050×3050.
     */
    public Dimension getDrawSize() {
        int width = (int) Math.round(8000.0 * currentSketch.getScale()) + 50;
        int height = (int) Math.round(6000.0 * currentSketch.getScale()) + 50;
        return new Dimension(width, height);
    }

    /**
     * Adds one to the number of the last sketch in the list and pads it to two digits: 7 gives
     * "08" and 12 gives "13". Needs at least one sketch, since an empty list makes get(-1) fail.
     */
    public String getNextSketchNumber() {
        int lastSketch = getCurrentProject().getSketches().size() - 1;
        int next = getCurrentProject().getSketches().get(lastSketch)
                .getNumberInt() + 1;
        String result = Integer.toString(next);
        if (next < 10) {
            result = "0" + result;
        }
        return result;
    }

    public void setDirector(Director director) {
        this.director = director;
    }

    public Director getDirector() {
        return director;
    }

    public void setCurrentProject(Project currentProject) {
        this.currentProject = currentProject;
    }

    public Project getCurrentProject() {
        return currentProject;
    }

    public Sketch getCurrentSketch() {
        return currentSketch;
    }

    /**
     * Unlike the index overload, this setter sends no notification.
     */
    public void setCurrentSketch(Sketch theCurrentSketch) {
        currentSketch = theCurrentSketch;
    }

    public boolean isModifed() {
        return modifed;
    }

    public void setModifed(boolean modifed) {
        this.modifed = modifed;
    }

    public ElementGroup getCopiedElements() {
        return copiedElements;
    }

    public void setCopiedElements(ElementGroup copiedElements) {
        this.copiedElements = copiedElements;
    }
}
