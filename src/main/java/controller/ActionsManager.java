package controller;

import controller.actions.AboutAction;
import controller.actions.AddAnchorAction;
import controller.actions.AddBaseAction;
import controller.actions.AddBeamAction;
import controller.actions.AddConsoleAction;
import controller.actions.AddCoteAction;
import controller.actions.AddEllipseAction;
import controller.actions.AddGateAction;
import controller.actions.AddLedgerAction;
import controller.actions.AddMeshAction;
import controller.actions.AddPlateAction;
import controller.actions.AddPolygonAction;
import controller.actions.AddRailingAction;
import controller.actions.AddScaleAction;
import controller.actions.AddSkirtingAction;
import controller.actions.AddSocleAction;
import controller.actions.AddStairAction;
import controller.actions.AddStitchingAction;
import controller.actions.AddStrongLedgerAction;
import controller.actions.AddTextAction;
import controller.actions.AddTowerAction;
import controller.actions.AddUprightAction;
import controller.actions.AddWheelAction;
import controller.actions.AdjustAction;
import controller.actions.CaptureAction;
import controller.actions.CloseProjectAction;
import controller.actions.CloseSketchAction;
import controller.actions.CopyAction;
import controller.actions.CountAction;
import controller.actions.DeleteElementAction;
import controller.actions.DuplicateElementAction;
import controller.actions.DuplicateSketchAction;
import controller.actions.EditProjectPropertiesAction;
import controller.actions.EditSketchPropertiesAction;
import controller.actions.EditTextAction;
import controller.actions.ExportProjectPDFAction;
import controller.actions.ExportSketchPDFAction;
import controller.actions.GridAction;
import controller.actions.GroupAction;
import controller.actions.ImportSketchesAction;
import controller.actions.LicenseAction;
import controller.actions.LoadAction;
import controller.actions.LockAction;
import controller.actions.NewFeaturesAction;
import controller.actions.NewProjectAction;
import controller.actions.NewSketchAction;
import controller.actions.NotesAction;
import controller.actions.OnlineHelpAction;
import controller.actions.PasteAction;
import controller.actions.QuitAction;
import controller.actions.RedoAction;
import controller.actions.ReportAction;
import controller.actions.RotationAction;
import controller.actions.SaveAction;
import controller.actions.SaveAsAction;
import controller.actions.SelectAllAction;
import controller.actions.SendBackAction;
import controller.actions.SendDownAction;
import controller.actions.SendFrontAction;
import controller.actions.SendUpAction;
import controller.actions.SwitchPlateAction;
import controller.actions.UndoAction;
import controller.actions.UngroupAction;
import controller.actions.ZoomInAction;
import controller.actions.ZoomOutAction;

import model.ModelManager;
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
import model.elements.WheelElement;
import model.library.Library;

/**
 * This is the class that manages all actions.
 * Its main goal is to offer a central facility to dispatch the actions in
 * every application state and to manage the dependencies between the actions.
 */
public class ActionsManager {
	
	/**
	 * Single shared manager, created on the first getInstance call and returned unchanged by every
	 * later call.
	 */
	private static ActionsManager instance;
	
	/** Action that saves the changes on an opened project. */
	private SaveAction saveAction;
	/** Action that undoes the last modification done on a project */
	private UndoAction undoAction;
	/** Action that redoes the last action that was undone. */
	private RedoAction redoAction;
	/** Scaling up the view zoom */
	private ZoomInAction zoomInAction;
	/** Scaling down the view zoom */
	private ZoomOutAction zoomOutAction;
	
	/** Action that saves a project under another filename/location. */
	private SaveAsAction saveAsAction;
	/** Action that closes the opened project. */
	private CloseProjectAction closeProjectAction;
	/** Action that quits the application. */
	private QuitAction quitAction;
	/** Action that generates and exports a PDF file of all sketches of a project. */
	private ExportProjectPDFAction exportProjectPDFAction;
	/** The action that manages the capture of the view. */
	private CaptureAction captureAction;
	/** The action that moves the selected elements at the bottom of the elements of the scene. */
	private SendBackAction sendBackAction;
	/** The action that moves the selected elements towards the bottom of the scene. */
	private SendDownAction sendDownAction;
	/** The action that moves the selected elements towards the top of the scene. */
	private SendUpAction sendUpAction;
	/** The action that moves the selected elements at the top of the elements of the scene. */
	private SendFrontAction sendFrontAction;
	/** Action that selects all the elements of the scene */
	private SelectAllAction selectAllAction;
	/** Action that opens the online help */
	private OnlineHelpAction onlineHelpAction;
	/** Action that shows the Credits panel */
	private AboutAction aboutAction;
	/** Action that edits the properties of the current project. */
	private EditProjectPropertiesAction editProjectPropertiesAction;
	/** Action that duplicates an element of the current sketch. */
	private DuplicateElementAction duplicateElementAction;
	/** Action that duplicates the current sketch. */
	private DuplicateSketchAction duplicateSketchAction;
	/** Action that deletes an element from the current sketch. */
	private DeleteElementAction deleteElementAction;
	/** Action that locks the selected elements of the Sketch */
	private LockAction lockAction;
	/** Action that creates a new Project */
	private NewProjectAction newProjectAction;
	/** Action that creates a new Sketch into a project */
	private NewSketchAction newSketchAction;
	/** Action that loads an existing Project */
	private LoadAction loadAction;
	/** Action that lock or unlock the grid on the current Sketch */
	private GridAction gridAction;
	/** Action that shows the project's notes */
	private NotesAction notesAction;
	/** The action that manages the edition of Text elements. */
	private EditTextAction editTextAction;
	
	/** The action that manages the creation of Mesh elements. */
	private AddMeshAction addMeshAction;
	/** The action that manages the creation of Tower elements. */
	private AddTowerAction addTowerAction;
	/** The action that manages the creation of Upright elements. */
	private AddUprightAction addUprightAction;
	/** The action that manages the creation of Ledger elements. */
	private AddLedgerAction addLedgerAction;
	/** The action that manages the creation of Plate elements. */
	private AddPlateAction addPlateAction;
	/** The action that manages the creation of Socle elements. */
	private AddSocleAction addSocleAction;
	/** The action that manages the creation of Base elements. */
	private AddBaseAction addBaseAction;
	/** The action that manages the creation of Strong Ledger elements. */
	private AddStrongLedgerAction addStrongLedgerAction;
	/** The action that manages the creation of Console elements. */
	private AddConsoleAction addConsoleAction;
	/** The action that manages the creation of Cote elements. */
	private AddCoteAction addCoteAction;
	/** The action that manages the creation of Polygon elements. */
	private AddPolygonAction addPolygonAction;
	/** The action that manages the creation of Ellipse elements. */
	private AddEllipseAction addEllipseAction;
	/** The action that manages the creation of Text elements. */
	private AddTextAction addTextAction;
	/** The action that manages the creation of Railing elements. */
	private AddRailingAction addRailingAction;	
	/** The action that manages the creation of Stitching elements. */
	private AddStitchingAction addStitchingAction;	
	/** The action that manages the creation of Skirting elements. */
	private AddSkirtingAction addSkirtingAction;	
	/** The action that manages the creation of Stair elements. */
	private AddStairAction addStairAction;	
	/** The action that manages the creation of Beam elements. */
	private AddBeamAction addBeamAction;	
	/** The action that manages the creation of Scale elements. */
	private AddScaleAction addScaleAction;	
	/** The action that manages the creation of Gate elements. */
	private AddGateAction addGateAction;
	/** The action that manages the creation of wheel elements. */
	private AddWheelAction addWheelAction;
	/** The action that manages the creation of Anchor elements. */
	private AddAnchorAction addAnchorAction;
	
	/** The action that adjust the view size to the current sketch main scene size. */
	private AdjustAction adjustAction;
	
	/** The action that switching plates' shape for a plate element. */
	private SwitchPlateAction switchPlateAction;
	
	/** The action that opens the Report panel */
	private ReportAction reportAction;
	/** The action that opens the New Features panel */
	private NewFeaturesAction newFeaturesAction;
	/** The action that opens the License panel */
	private LicenseAction licenseAction;
	
	/**
	 * Taken from the Director singleton in the constructor, so it is set before init() runs.
	 */
	private Director director;
	
	/**
	 * Stays null until init() runs, so getModelManager returns null before then.
	 */
	private ModelManager modelManager;
	
	/** The actions that copy the selected elements and paste them */
	private CopyAction copyAction;
	/**
	 * Created with the copy group in init, but none of the enable methods in this class changes
	 * its enabled state.
	 */
	private PasteAction pasteAction;
	
	/** The action that closes the current Sketch */
	private CloseSketchAction closeSketchAction;
	
	/** The actions that is responsable about the creation of the PDF file of the current Sketch and its exportation */
	private ExportSketchPDFAction exportSketchPDFAction;
	
    /** The action that import sketches from other loaded projects **/
    private ImportSketchesAction importSketchesAction;
	
	/** The action that is responsible about properties of the current Sketch */
	private EditSketchPropertiesAction editSketchPropertiesAction;

	/** The action that gathers data about elements and count them up */
	private CountAction countAction;
	/** The action that groups selected elements on the scene */
	private GroupAction groupAction;
	/** The action that ungroups selected elements on the scene */
	private UngroupAction ungroupAction;
	/** The action that rotates the selected elements */
	private RotationAction rotationAction;
	
	
	/**
	 * @return the instance
	 */
	public static ActionsManager getInstance() {
		// Lazy creation: the first caller builds the manager and later callers get the same
		// object.
		if (instance == null) {
			instance = new ActionsManager();
		}
		return instance;
	}

	/**
	 * Only the director is wired here. The actions are built by init(), so every action field is
	 * null until then. Action getters return null and every enable method throws
	 * NullPointerException before init() has run.
	 */
	private ActionsManager() {
		setDirector(Director.getInstance());
	}

	/**
	 * Creates all the actions.
	 */
	public void init() {
		
		// The ModelManager is fetched here rather than in the constructor, so it only has to exist
		// when init() is called. Each action below receives this manager, not a copy of its
		// fields, so it can reach the director, the model and the other actions through it.
		setModelManager(ModelManager.getInstance());
		
		// Application actions related actions
		this.quitAction = new QuitAction(this);
		this.onlineHelpAction = new OnlineHelpAction(this);	
		this.aboutAction = new AboutAction(this);	
		this.loadAction = new LoadAction(this);
		this.newProjectAction = new NewProjectAction(this);
		this.reportAction = new ReportAction(this);
		this.newFeaturesAction = new NewFeaturesAction(this);
		this.licenseAction = new LicenseAction(this);
		
		// Project actions related actions
		this.saveAsAction = new SaveAsAction(this);
		this.closeProjectAction = new CloseProjectAction(this);
		this.exportProjectPDFAction = new ExportProjectPDFAction(this);
		this.editProjectPropertiesAction = new EditProjectPropertiesAction(this);
		this.newSketchAction = new NewSketchAction(this);
		this.importSketchesAction = new ImportSketchesAction(this);
		
		//Sketch actions related actions
		this.closeSketchAction = new CloseSketchAction(this);
		this.gridAction = new GridAction(this);	
		this.notesAction = new NotesAction(this);
		this.editSketchPropertiesAction = new EditSketchPropertiesAction(this);
		this.exportSketchPDFAction = new ExportSketchPDFAction(this);
		this.countAction = new CountAction(this);
		
		//Copy actions related actions
		this.pasteAction = new PasteAction(this);
		this.duplicateSketchAction = new DuplicateSketchAction(this);
		
		// Add Element actions related actions
		this.addMeshAction = new AddMeshAction(this);
		this.addTowerAction = new AddTowerAction(this);
		this.addUprightAction = new AddUprightAction(this);
		this.addLedgerAction = new AddLedgerAction(this);
		this.addPlateAction = new AddPlateAction(this);
		this.addSocleAction = new AddSocleAction(this);
		this.addBaseAction = new AddBaseAction(this);
		this.addStrongLedgerAction = new AddStrongLedgerAction(this);
		this.addCoteAction = new AddCoteAction(this);
		this.addConsoleAction = new AddConsoleAction(this);
		this.addPolygonAction = new AddPolygonAction(this);
		this.addEllipseAction = new AddEllipseAction(this);
		this.addTextAction = new AddTextAction(this);
		this.addRailingAction = new AddRailingAction(this);
		this.addStitchingAction = new AddStitchingAction(this);
		this.addSkirtingAction = new AddSkirtingAction(this);
		this.addGateAction = new AddGateAction(this);
		this.addStairAction = new AddStairAction(this);
		this.addBeamAction = new AddBeamAction(this);
		this.addScaleAction = new AddScaleAction(this);
		this.addWheelAction = new AddWheelAction(this);
		this.addAnchorAction = new AddAnchorAction(this);
		
		// Element Actions related actions
		this.sendBackAction = new SendBackAction(this);
		this.sendDownAction = new SendDownAction(this);
		this.sendUpAction = new SendUpAction(this);
		this.sendFrontAction = new SendFrontAction(this);
		this.duplicateElementAction = new DuplicateElementAction(this);
		this.deleteElementAction = new DeleteElementAction(this);
		this.copyAction = new CopyAction(this);
		this.switchPlateAction = new SwitchPlateAction(this);
		this.groupAction = new GroupAction(this);
		this.ungroupAction = new UngroupAction(this);
		
		// Lock, edit-text, rotation and zoom are built here. Zoom is switched with the project
		// group, while edit-text and rotation have their own enable methods.
		this.lockAction = new LockAction(this);
		this.editTextAction = new EditTextAction(this);
		this.rotationAction = new RotationAction(this);
		this.zoomInAction = new ZoomInAction(this);
		this.zoomOutAction = new ZoomOutAction(this);
		
		
		// View related actions
		this.captureAction = new CaptureAction(this);
		this.selectAllAction = new SelectAllAction(this);
		this.adjustAction = new AdjustAction(this);
		// Undo, redo and save are switched only by their own enable methods. Opening or closing a
		// project or sketch through the group methods leaves them unchanged.
		this.undoAction = new UndoAction(this);
		this.redoAction = new RedoAction(this);
		this.saveAction = new SaveAction(this);
	}
	
	/**
	 * Enables/Disables all application action listeners
	 * (i.e we're out of any project).
	 */
	public void enableApplicationActions(boolean state){
		// Covers what is usable with no project open. Passing false disables quit as well, because
		// it belongs to this group.
		this.quitAction.setEnabled(state);
		this.onlineHelpAction.setEnabled(state);
		this.aboutAction.setEnabled(state);		
		this.loadAction.setEnabled(state);
		this.newProjectAction.setEnabled(state);
		this.reportAction.setEnabled(state);
		this.newFeaturesAction.setEnabled(state);
		this.licenseAction.setEnabled(state);
	}
	
	/**
	 * Enables/Disables all project action listeners
	 * (i.e we are in a project).
	 */
	public void enableProjectActions(boolean state){
		// Zoom, adjust, capture and select-all are in the project group, so they turn on as soon
		// as a project is open, even before any sketch is.
		this.saveAsAction.setEnabled(state);
		this.closeProjectAction.setEnabled(state);
		this.exportProjectPDFAction.setEnabled(state);
		this.editProjectPropertiesAction.setEnabled(state);
		this.zoomInAction.setEnabled(state);
		this.zoomOutAction.setEnabled(state);
		this.adjustAction.setEnabled(state);
		this.captureAction.setEnabled(state);
		this.selectAllAction.setEnabled(state);
		this.newSketchAction.setEnabled(state);
		this.importSketchesAction.setEnabled(state);
	}
	
	/**
	 * Enables/Disables all operation action listeners
	 * (i.e we are in an opened sketch).
	 */
	public void enableSketchActions(boolean state){
		// With state false every action below is disabled. With true, the library-backed add
		// actions are enabled only if the Library lists items for their element class. Mesh,
		// tower, cote, polygon, ellipse, text and anchor need no library entry, so they follow
		// state alone.
		this.closeSketchAction.setEnabled(state);
		this.gridAction.setEnabled(state);	
		this.notesAction.setEnabled(state);	
		this.editSketchPropertiesAction.setEnabled(state);	
		this.exportSketchPDFAction.setEnabled(state);	
		this.countAction.setEnabled(state);
		this.duplicateSketchAction.setEnabled(state);
		this.addMeshAction.setEnabled(state);
		this.addTowerAction.setEnabled(state);
		// The && short-circuits, so the Library is queried only when state is true. The item map
		// is read again on each call, so a change in the library shows up the next time this
		// method runs.
		this.addUprightAction.setEnabled(state && Library.getInstance().getListItems().containsKey(UprightElement.class));
		this.addLedgerAction.setEnabled(state && Library.getInstance().getListItems().containsKey(LedgerElement.class));
		this.addPlateAction.setEnabled(state && Library.getInstance().getListItems().containsKey(PlateElement.class));
		this.addSocleAction.setEnabled(state && Library.getInstance().getListItems().containsKey(SocleElement.class));
		this.addBaseAction.setEnabled(state && Library.getInstance().getListItems().containsKey(BaseElement.class));
		this.addStrongLedgerAction.setEnabled(state && Library.getInstance().getListItems().containsKey(StrongLedgerElement.class));
		this.addCoteAction.setEnabled(state);
		this.addConsoleAction.setEnabled(state && Library.getInstance().getListItems().containsKey(ConsoleElement.class));
		this.addPolygonAction.setEnabled(state);
		this.addEllipseAction.setEnabled(state);
		this.addTextAction.setEnabled(state);
		this.addRailingAction.setEnabled(state && Library.getInstance().getListItems().containsKey(RailingElement.class));
		this.addStitchingAction.setEnabled(state && Library.getInstance().getListItems().containsKey(StitchingElement.class));
		this.addSkirtingAction.setEnabled(state && Library.getInstance().getListItems().containsKey(SkirtingElement.class));
		this.addGateAction.setEnabled(state && Library.getInstance().getListItems().containsKey(GateElement.class));
		this.addStairAction.setEnabled(state && Library.getInstance().getListItems().containsKey(StairElement.class));
		this.addBeamAction.setEnabled(state && Library.getInstance().getListItems().containsKey(BeamElement.class));
		this.addScaleAction.setEnabled(state && Library.getInstance().getListItems().containsKey(ScaleElement.class));
		this.addWheelAction.setEnabled(state && Library.getInstance().getListItems().containsKey(WheelElement.class));
		this.addAnchorAction.setEnabled(state);
	}
	
	/**
	 * Enables/Disables the element actions
	 * (i.e we are editing an element of an opened sketch).
	 */
	public void enableElementActions(boolean state){
		// Paste, lock, group, ungroup, switch-plate, rotation and edit-text are outside this
		// group. Enabling or disabling element actions leaves them as they were.
		this.sendBackAction.setEnabled(state);
		this.sendDownAction.setEnabled(state);
		this.sendUpAction.setEnabled(state);
		this.sendFrontAction.setEnabled(state);
		this.duplicateElementAction.setEnabled(state);
		this.deleteElementAction.setEnabled(state);
		this.copyAction.setEnabled(state);
	}
	
	/**
	 * Undo and redo are toggled separately so each can follow its own availability.
	 */
	public void enableUndoActions(boolean state) {
		this.undoAction.setEnabled(state);
	}
	
	public void enableRedoActions(boolean state) {
		this.redoAction.setEnabled(state);
	}

	/**
	 * Only save is toggled here. Save-as is in the project group, so it stays enabled while
	 * nothing is modified.
	 */
	public void enableModifedActions(boolean state) {
		this.saveAction.setEnabled(state);
	}

	/**
	 * Kept apart from the element group, so rotation can be enabled independently of send,
	 * duplicate, delete and copy.
	 */
	public void enableRotationActions(boolean state) {
		this.rotationAction.setEnabled(state);
	}

	public void enableEditableActions(boolean state) {
		this.editTextAction.setEnabled(state);
	}

	/**
	 * Kept apart from the element group, so plate switching is enabled independently of the other
	 * element actions.
	 */
	public void enableSwitchPlateActions(boolean state) {
		this.switchPlateAction.setEnabled(state);
	}
	/**
	 * @return The SaveAction instance
	 */
	public SaveAction getSaveAction() {
		return this.saveAction;
	}

	/**
	 * @param modelManager the modelManager to set
	 */
	public void setModelManager(ModelManager modelManager) {
		// Set by init() from the ModelManager singleton. A later call changes the model that every
		// action reaches through getModelManager.
		this.modelManager = modelManager;
	}

	/**
	 * @return the undoAction
	 */
	public UndoAction getUndoAction() {
		return undoAction;
	}

	/**
	 * @return the redoAction
	 */
	public RedoAction getRedoAction() {
		return redoAction;
	}

	/**
	 * @return the zoomInAction
	 */
	public ZoomInAction getScaleUpAction() {
		// Alias of getZoomInAction, and both return the same object.
		return zoomInAction;
	}

	/**
	 * @return the zoomOutAction
	 */
	public ZoomOutAction getScaleDownAction() {
		// Alias of getZoomOutAction, and both return the same object.
		return zoomOutAction;
	}

	/**
	 * @return the saveAsAction
	 */
	public SaveAsAction getSaveAsAction() {
		return saveAsAction;
	}

	/**
	 * @return the closeProjectAction
	 */
	public CloseProjectAction getCloseProjectAction() {
		return closeProjectAction;
	}

	/**
	 * @return the quitAction
	 */
	public QuitAction getQuitAction() {
		return quitAction;
	}

	/**
	 * @return the exportProjectPDFAction
	 */
	public ExportProjectPDFAction getExportProjectPDFAction() {
		return exportProjectPDFAction;
	}

	/**
	 * @return The CaptureAction instance
	 */
	public CaptureAction getCaptureAction() {
		return this.captureAction;
	}

	/**
	 * @return the sendBackAction
	 */
	public SendBackAction getSendBackAction() {
		return this.sendBackAction;
	}

	/**
	 * @return the sendDownAction
	 */
	public SendDownAction getSendDownAction() {
		return this.sendDownAction;
	}

	/**
	 * @return the sendUpAction
	 */
	public SendUpAction getSendUpAction() {
		return this.sendUpAction;
	}

	/**
	 * @return the sendFrontAction
	 */
	public SendFrontAction getSendFrontAction() {
		return this.sendFrontAction;
	}

	/**
	 * @return the SelectAllAction
	 */
	public SelectAllAction getSelectAllAction() {
		return this.selectAllAction;
	}

	public OnlineHelpAction getOnlineHelpAction() {
		return onlineHelpAction;
	}

	public AboutAction getAboutAction() {
		return aboutAction;
	}

	public EditProjectPropertiesAction getEditProjectPropertiesAction() {
		return editProjectPropertiesAction;
	}

	public DuplicateElementAction getDuplicateElementAction() {
		return duplicateElementAction;
	}

	/**
	 * @return the deleteElementAction
	 */
	public DeleteElementAction getDeleteElementAction() {
		return deleteElementAction;
	}

	/**
	 * @return the lockAction
	 */
	public LockAction getLockAction() {
		return lockAction;
	}

	/**
	 * @return the rotationAction
	 */
	public RotationAction getRotationAction() {
		return rotationAction;
	}

	/**
	 * @return the newProjectAction
	 */
	public NewProjectAction getNewProjectAction() {
		return newProjectAction;
	}

	/**
	 * @return the loadAction
	 */
	public LoadAction getLoadAction() {
		return loadAction;
	}

	/**
	 * @param director the director to set
	 */
	public void setDirector(Director director) {
		// Called by the constructor with the Director singleton.
		this.director = director;
	}

	/**
	 * @return the director
	 */
	public Director getDirector() {
		return director;
	}

	public ModelManager getModelManager() {
		return this.modelManager;
	}

	/**
	 * @return the closeSketchAction
	 */
	public CloseSketchAction getCloseSketchAction() {
		return closeSketchAction;
	}

	/**
	 * @return the gridAction
	 */
	public GridAction getGridAction() {
		return gridAction;
	}

	/**
	 * @return the newSketchAction
	 */
	public NewSketchAction getNewSketchAction() {
		return newSketchAction;
	}

	/**
	 * @return the editSketchPropertiesAction
	 */
	public EditSketchPropertiesAction getEditSketchPropertiesAction() {
		return editSketchPropertiesAction;
	}

	/**
	 * @return the exportSketchPDFAction
	 */
	public ExportSketchPDFAction getExportSketchPDFAction() {
		return exportSketchPDFAction;
	}

	/**
	 * @return the countAction
	 */
	public CountAction getCountAction() {
		return countAction;
	}

    /**
     * @return the ImportSketchesAction
     */
    public ImportSketchesAction getImportSketchesAction() {
        return importSketchesAction;
    }

	public EditTextAction getEditTextAction() {
		return editTextAction;
	}

	/**
	 * @return the copyAction
	 */
	public CopyAction getCopyAction() {
		return copyAction;
	}

	/**
	 * @return the pasteAction
	 */
	public PasteAction getPasteAction() {
		return pasteAction;
	}

	/**
	 * @return the duplicateSketchAction
	 */
	public DuplicateSketchAction getDuplicateSketchAction() {
		return duplicateSketchAction;
	}

	/**
	 * @return the addMeshAction
	 */
	public AddMeshAction getAddMeshAction() {
		return addMeshAction;
	}

	/**
	 * @return the addTowerAction
	 */
	public AddTowerAction getAddTowerAction() {
		return addTowerAction;
	}

	/**
	 * @return the addUprightAction
	 */
	public AddUprightAction getAddUprightAction() {
		return addUprightAction;
	}

	/**
	 * @return the addLedgerAction
	 */
	public AddLedgerAction getAddLedgerAction() {
		return addLedgerAction;
	}

	/**
	 * @return the addPlateAction
	 */
	public AddPlateAction getAddPlateAction() {
		return addPlateAction;
	}

	/**
	 * @return the addSocleAction
	 */
	public AddSocleAction getAddSocleAction() {
		return addSocleAction;
	}

	/**
	 * @return the addBaseAction
	 */
	public AddBaseAction getAddBaseAction() {
		return addBaseAction;
	}

	/**
	 * @return the addStrongLedgerAction
	 */
	public AddStrongLedgerAction getAddStrongLedgerAction() {
		return addStrongLedgerAction;
	}

	/**
	 * @return the addConsoleAction
	 */
	public AddConsoleAction getAddConsoleAction() {
		return addConsoleAction;
	}

	/**
	 * @return the addCoteAction
	 */
	public AddCoteAction getAddCoteAction() {
		return addCoteAction;
	}

	/**
	 * @return the addPolygonAction
	 */
	public AddPolygonAction getAddPolygonAction() {
		return addPolygonAction;
	}

	/**
	 * @return the addTextAction
	 */
	public AddTextAction getAddTextAction() {
		return addTextAction;
	}

	/**
	 * @return the zoomInAction
	 */
	public ZoomInAction getZoomInAction() {
		return zoomInAction;
	}

	/**
	 * @return the zoomOutAction
	 */
	public ZoomOutAction getZoomOutAction() {
		return zoomOutAction;
	}

	/**
	 * @return the addEllipseAction
	 */
	public AddEllipseAction getAddEllipseAction() {
		return addEllipseAction;
	}

	/**
	 * @return the addRailingAction
	 */
	public AddRailingAction getAddRailingAction() {
		return addRailingAction;
	}

	/**
	 * @return the addStitchingAction
	 */
	public AddStitchingAction getAddStitchingAction() {
		return addStitchingAction;
	}

	/**
	 * @return the addSkirtingAction
	 */
	public AddSkirtingAction getAddSkirtingAction() {
		return addSkirtingAction;
	}

	/**
	 * @return the addGateAction
	 */
	public AddGateAction getAddGateAction() {
		return addGateAction;
	}

	/**
	 * @return the adjustAction
	 */
	public AdjustAction getAdjustAction() {
		return adjustAction;
	}

	public SwitchPlateAction getSwitchPlateAction() {
		return switchPlateAction;
	}

	/**
	 * @return the addStairAction
	 */
	public AddStairAction getAddStairAction() {
		return addStairAction;
	}

	/**
	 * @return the addBeamAction
	 */
	public AddBeamAction getAddBeamAction() {
		return addBeamAction;
	}

	/**
	 * @return the reportAction
	 */
	public ReportAction getReportAction() {
		return reportAction;
	}

	/**
	 * @return the newFeaturesAction
	 */
	public NewFeaturesAction getNewFeaturesAction() {
		return newFeaturesAction;
	}

	/**
	 * @return the groupAction
	 */
	public GroupAction getGroupAction() {
		return groupAction;
	}

	/**
	 * @param groupAction the groupAction to set
	 */
	public void setGroupAction(GroupAction groupAction) {
		// Replaces the field only. Components that already fetched the previous action keep it.
		// Group is in none of the enable groups, so the new action's state is not switched by this
		// class.
		this.groupAction = groupAction;
	}

	/**
	 * @return the ungroupAction
	 */
	public UngroupAction getUngroupAction() {
		return ungroupAction;
	}

	/**
	 * @param ungroupAction the ungroupAction to set
	 */
	public void setUngroupAction(UngroupAction ungroupAction) {
		// Same as setGroupAction: only the field changes, and no enable method here toggles the
		// replacement.
		this.ungroupAction = ungroupAction;
	}

	/**
	 * @return the notesAction
	 */
	public NotesAction getNotesAction() {
		return notesAction;
	}

	/**
	 * @param notesAction the notesAction to set
	 */
	public void setNotesAction(NotesAction notesAction) {
		// Notes is in the sketch group, so the replacement is toggled from the next
		// enableSketchActions call on.
		this.notesAction = notesAction;
	}

	/**
	 * @return the addScaleAction
	 */
	public AddScaleAction getAddScaleAction() {
		return addScaleAction;
	}

	/**
	 * @param addScaleAction the addScaleAction to set
	 */
	public void setAddScaleAction(AddScaleAction addScaleAction) {
		// The replacement is picked up by the next enableSketchActions call, still subject to the
		// Library having ScaleElement items.
		this.addScaleAction = addScaleAction;
	}

	/**
	 * @return the licenseAction
	 */
	public LicenseAction getLicenseAction() {
		return licenseAction;
	}

	/**
	 * @return the addWheelAction
	 */
	public AddWheelAction getAddWheelAction() {
		return addWheelAction;
	}

	/**
	 * @param addWheelAction the addWheelAction to set
	 */
	public void setAddWheelAction(AddWheelAction addWheelAction) {
		// The replacement is picked up by the next enableSketchActions call, still subject to the
		// Library having WheelElement items.
		this.addWheelAction = addWheelAction;
	}

	/**
	 * @return the addAnchorAction
	 */
	public AddAnchorAction getAddAnchorAction() {
		return addAnchorAction;
	}

}
