/*
 * Central coordinator that wires the model, GUI, persistence, action and undo managers together,
 * turns model notifications into enabled or disabled actions, and carries out user commands such
 * as loading, saving, importing, exporting and capturing sketches. One shared instance comes from
 * getInstance, and init must run before anything else, because every other method works through
 * the managers init stores. The observer callbacks read the current project, sketch and selection
 * from the model manager and push the result into the action states. Edits enter a single
 * UndoManager through addEdit, and its history is dropped on every save. File commands ask the GUI
 * for a file, hand the reading or writing to the persistence manager and report failures in GUI
 * error dialogs.
 */
package controller;

import com.softed.ws.SoftedWebService;
import com.thoughtworks.xstream.io.StreamException;

import common.ClpBundleKeys;
import common.MaxSketchSizeException;
import common.Version;

import controller.license.LicenseManager;

import gui.CapturePanel;
import gui.GUIManager;

import java.awt.Desktop;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

import model.Author;
import model.ElementGroup;
import model.ModelManager;
import model.ModelObserver;
import model.Project;
import model.Sketch;
import model.elements.ElementCode;

import persistent.PersistentManager;

public class Director implements ModelObserver {

	/**
	 * Created on the first getInstance call; the constructor sets nothing up, so the manager
	 * fields stay null until init runs.
	 */
	private static Director instance;
	private GUIManager guiManager;
	private ModelManager modelManager;
	private PersistentManager persistentManager;
	private ActionsManager actionsManager;
	/**
	 * Holds the undoable edits from addEdit; modelSaved empties it, so undo never reaches back
	 * past a save.
	 */
	private UndoManager undoManager;

	/**
	 * Singleton access
	 *
	 * @return Director
	 */
	public static Director getInstance() {
		if (instance == null) {
			instance = new Director();
		}
		return instance;
	}

	public void init() {

		// The managers are stored before anything else, since every later step reaches them
		// through the getters.
		setModelManager(ModelManager.getInstance());
		setGuiManager(GUIManager.getInstance());
		setPersistentManager(PersistentManager.getInstance());
		setActionsManager(ActionsManager.getInstance());
		setUndoManager(new UndoManager());

		// Both observers register before any manager's init, so updates fired during those inits
		// already reach this class and the GUI.
		getModelManager().addObserver(this);
		getModelManager().addObserver(getGuiManager());


		// Actions are initialised before the GUI and the model, and application-wide actions are
		// enabled only once all three are ready; the license check comes last.
		getActionsManager().init();
		getGuiManager().init();
		getModelManager().init();
		getActionsManager().enableApplicationActions(true);

		LicenseManager.getInstance().init();

	}

	/**
	 * Sends the country, user name, language, operating system with architecture and Java version,
	 * read from the JVM system properties, as parameters of the "logging" service call.
	 */
	public void onlineLog() {
		SoftedWebService service = new SoftedWebService("logging");
		service.setHost("https://www.vendor.example/app/calepinea/logging/");
		service.addParam("country", System.getProperty("user.country"));
		service.addParam("name", System.getProperty("user.name"));
		service.addParam("language", System.getProperty("user.language"));
		service.addParam("os", System.getProperty("os.name") + " " + System.getProperty("os.arch"));
		service.addParam("jre", System.getProperty("java.version"));
		service.start();
	}

	/**
	 * Needs a current project; sends that project's author name, first name, phone, mail and
	 * entity as parameters of the "author" service call.
	 */
	public void uploadCurrentAuthor() {
		Author author = ModelManager.getInstance().getCurrentProject().getAuthor();
		SoftedWebService service = new SoftedWebService("author");
		service.setHost("https://www.vendor.example/app/calepinea/logging/");
		service.addParam("name", author.getName());
		service.addParam("firstname", author.getFirstname());
		service.addParam("phone", author.getPhone());
		service.addParam("mail", author.getEmail());
		service.addParam("entity", author.getEntity());
		service.start();
	}

	public void quit() {
		// Passes a null event to the quit action, so quitting from code follows the same path as
		// the quit command.
		getActionsManager().getQuitAction().actionPerformed(null);
	}

	@Override
	public void projectUpdated() {

		// Project actions follow whether a project is open and sketch actions follow whether a
		// sketch is current, so both switch off when no project is loaded.
		getActionsManager().enableProjectActions(getModelManager().hasCurrentProject());
		getActionsManager().enableSketchActions(getModelManager().hasCurrentSketch());

	}

	@Override
	public void sketchUpdated() {
		// With no current sketch, every selection-based action keeps its previous state.
		if (getModelManager().hasCurrentSketch()) {

			// on met a jour les boutons elements uniquement s'il existe un croquis courant
			getActionsManager().enableElementActions(getModelManager().hasSelectedElements());
			getActionsManager().enableRotationActions(getModelManager().hasSelectedElements());
			getModelManager().updateRotationMode();
			// The && short-circuit reads the first selected element only once exactly one is
			// selected, so an empty selection never asks for an element.
			getActionsManager().enableEditableActions(getModelManager().hasOnlyOneSelectedElement()
					&& getModelManager().getCurrentSketch().getFirstSelectedElement().isEditable());

			ElementGroup elements = getModelManager().getCurrentSketch().getSelectedElements();

			// Lock is enabled for a lockable selection, and its displayed state mirrors whether
			// the selection is already locked.
			getActionsManager().getLockAction().setEnabled(getModelManager().hasSelectedElements() && elements.isLockable());
			getActionsManager().getLockAction().setLocked(getModelManager().hasSelectedElements() && elements.isLocked());
			// Group and ungroup exclude each other: both need at least two selected elements, and
			// the selection's grouped flag chooses which one is enabled.
			getActionsManager().getGroupAction().setEnabled(getModelManager().hasSeveralSelectedElements() && !elements.isGrouped());
			getActionsManager().getUngroupAction().setEnabled(getModelManager().hasSeveralSelectedElements() && elements.isGrouped());
		}
	}

	@Override
	public void modelUpdated() {

		// Only the first change after a load or save sets the modified flag and enables
		// modified-dependent actions; later changes skip this.
		if (!getModelManager().isModifed()) {
			getModelManager().setModifed(true);
			getActionsManager().enableModifedActions(true);
		}
		// Needs a current sketch, since it is flagged as changed unconditionally.
		getModelManager().getCurrentSketch().setChanged(true);
		updateUndoRedoActions();
	}

	@Override
	public void drawUpdated() {

		// Switch-plate actions are enabled only when the selection is non-empty and every selected
		// element carries MESH_CODE.
		if (getModelManager().hasCurrentSketch()) {
			getActionsManager().enableSwitchPlateActions(getModelManager().hasSelectedElements()
					&& getModelManager().getCurrentSketch().getSelectedElements().isUniform(ElementCode.MESH_CODE));
		}
	}

	@Override
	public void modelSaved() {
		getModelManager().setModifed(false);
		getActionsManager().enableModifedActions(false);

		// Clearing the history here is what keeps undo from crossing a save; the buttons are
		// refreshed right after to show it.
		getUndoManager().discardAllEdits();
		updateUndoRedoActions();
	}

	public void undo() {
		// The selection is cleared before the edit is reverted, and both change notifications fire
		// even when there was nothing to undo.
		getModelManager().unselectAll(false);
		if (getUndoManager().canUndo()) {
			getUndoManager().undo();
		}
		getModelManager().sketchChanged();
		getModelManager().modelChanged();
	}

	public void redo() {
		// Same steps as undo: clear the selection, redo only when possible, then notify that the
		// sketch and the model changed.
		getModelManager().unselectAll(false);
		if (getUndoManager().canRedo()) {
			getUndoManager().redo();
		}

		getModelManager().sketchChanged();
		getModelManager().modelChanged();
	}

	public void addEdit(UndoableEdit anEdit) {
		// The edit is recorded before the change notification, so the undo/redo state reads as the
		// new edit exists.
		getUndoManager().addEdit(anEdit);
		getModelManager().modelChanged();
	}

	private void updateUndoRedoActions() {
		getActionsManager().enableUndoActions(getUndoManager().canUndo());
		getActionsManager().enableRedoActions(getUndoManager().canRedo());
	}

	public boolean loadProject() {

		// A null file means the chooser was cancelled; nothing is loaded and false is returned.
		File file = getGuiManager().chooseClpFile(null);

		if (file != null) {
			return loadProject(file);
		}

		return false;
	}

	public boolean loadProject(File file) {

		boolean success = true;

		// Loading runs only when the license is valid and granted; otherwise the user is offered
		// the license dialog and false is returned.
		if (LicenseManager.getInstance().isValidAndGranted()) {
			try {

				Project project = getPersistentManager().load(file);

				// A file whose version compareShort reports as -1 against 2.6.0 still loads, after
				// an informational compatibility message.
				if (project.getVersion().compareShort(new Version(2, 6, 0)) == -1) {
					GUIManager.getInstance().showInformationDialog(ClpBundleKeys.MESSAGE_COMPATIBILITY,
							ClpBundleKeys.MESSAGE_COMPATIBILITY_TITLE);
				}

				getModelManager().setCurrentProject(project);
				// The first sketch becomes current; a project with no sketches fails here and ends
				// in the generic handler with success false.
				getModelManager().setCurrentSketch(getModelManager().getCurrentProject().getSketches().get(0));
				getModelManager().getCurrentProject().setFile(file);

				getModelManager().projectChanged();

			} catch (IOException e) {

				// The message pattern receives the absolute path as its only argument.
				MessageFormat mf = new MessageFormat(ClpBundleKeys.ERROR_LOADING_FILE);
				Object[] arguments = {file.getAbsolutePath()};
				getGuiManager().showErrorDialog(mf.format(arguments), ClpBundleKeys.ERROR_LOADING_FILE_TITLE);
				success = false;

			} catch (StreamException e) {

				getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_LOADING_CORRUPTED,
						ClpBundleKeys.ERROR_LOADING_CORRUPTED_TITLE);
				success = false;

			} catch (Exception e) {
				e.printStackTrace();
				getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_LOADING, ClpBundleKeys.ERROR_LOADING_TITLE);
				success = false;
			}

			// Variant and date checks run after the try; a load that failed has cleared them.
			if (getPersistentManager().getVariantErrors() != null && !getPersistentManager().getVariantErrors().isEmpty()) {
				getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_VARIANT_NOT_FOUND,
						ClpBundleKeys.ERROR_VARIANT_NOT_FOUND_TITLE);
			}

			// Unparseable dates are replaced with the current time on every sketch, and the
			// project is saved at once through the one-argument save; an IOException from that
			// save is swallowed.
			if (getPersistentManager().getDateError().equals(Boolean.TRUE)) {
				getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_PARSING_DATE, ClpBundleKeys.ERROR_PARSING_DATE_TITLE);
				Calendar calendar = Calendar.getInstance();
				for (Sketch sketch : getModelManager().getCurrentProject().getSketches()) {
					sketch.setDate(calendar.getTime());
				}
				try {
					getPersistentManager().save(getModelManager().getCurrentProject());
				} catch (IOException e) {
				}
			}
		} else {
			int result = GUIManager.getInstance().showYesNoDialog(ClpBundleKeys.ERROR_LICENSE_FORBIDDEN_ACTION,
					ClpBundleKeys.ERROR_LICENSE_TITLE, 0);
			// A result of 0 is JOptionPane's yes answer, which opens the license dialog.
			if (result == 0) {
				GUIManager.getInstance().openLicenseDialog();
			}
			success = false;
		}

		return success;
	}

	public boolean saveProjectAs(Project currentProject) {
		// The chooser proposes the project's current file or, failing that, a file named after its
		// site; cancelling returns false.
		File file = currentProject.getFile();
		if (file == null) {
			file = new File(currentProject.getSite());
		}
		file = getGuiManager().chooseClpFile(file);

		if (file != null) {
			try {
				getPersistentManager().save(currentProject, file);
				// The project takes the new file only after the save succeeds, so a failed save
				// keeps its previous file.
				currentProject.setFile(file);
				return true;
			} catch (IOException e) {
				getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_SAVING_FILE, ClpBundleKeys.ERROR_SAVING_TITLE);
				return false;
			}
		}
		return false;
	}

	public boolean saveProject(Project currentProject) {

		// A project that was never saved has no file and goes through the save-as chooser instead.
		if (currentProject.getFile() != null) {
			try {
				getPersistentManager().save(currentProject, currentProject.getFile());
				return true;
			} catch (IOException e) {
				getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_SAVING_FILE, ClpBundleKeys.ERROR_SAVING_TITLE);
				return false;
			}
		} else {
			return saveProjectAs(currentProject);
		}
	}

	public void doExportSketchPDF() {
		Project currentProject = getModelManager().getCurrentProject();
		Sketch currentSketch = getModelManager().getCurrentSketch();

		File theFile = null;
		// The proposed name is "<site> - <sketch full name>.pdf", placed next to the project file
		// when there is one, otherwise as a bare relative name.
		if (currentProject.getFile() != null) {
			theFile = new File(currentProject.getFile().getParent() + File.separator + currentProject.getSite()
					+ " - " + currentSketch.getFullName()
					+ ".pdf");
		} else {
			theFile = new File(currentProject.getSite() + " - " + currentSketch.getFullName() + ".pdf");
		}

		File file = getGuiManager().choosePDFFile(theFile);
		List<Sketch> sketches = new ArrayList<Sketch>();
		sketches.add(currentSketch);

		// Nothing is exported when the PDF chooser is cancelled; the list always holds only the
		// current sketch.
		if (file != null) {
			ExportPDFThread exportPDFThread = new ExportPDFThread(this, file, sketches);
			exportPDFThread.start();
		}
	}

	public void doExportProjectPDF() {
		// creation du dialogue de selection des croquis a exporter
		Project currentProject = getModelManager().getCurrentProject();
		List<Sketch> sketches = getGuiManager().chooseSketches(currentProject.getSketches(), 11);

		// An empty selection from the sketch chooser ends the export with no file dialog.
		if (!sketches.isEmpty()) {
			File theFile = null;
			if (currentProject.getFile() != null) {
				// The proposed name is "<type label> <site>.pdf", next to the project file when it
				// exists.
				theFile = new File(currentProject.getFile().getParent() + File.separator + currentProject.getType().getLabel() + " "
						+ currentProject.getSite() + ".pdf");
			} else {
				theFile = new File(currentProject.getType().getLabel() + " "
						+ currentProject.getSite() + ".pdf");
			}

			File file = getGuiManager().choosePDFFile(theFile);

			if (file != null) {
				ExportPDFThread exportPDFThread = new ExportPDFThread(this, file, sketches);
				exportPDFThread.start();
			}
		}
	}

	public void doImportSketches() {
		File file = getGuiManager().chooseClpFile(null);
		if (file != null) {
			Project tempProject = importTempProject(file);
			// The import loaded its file's library: the current project's comes back.
			getPersistentManager().loadLibrary(getModelManager().getCurrentProject().getLibrary());
			// A null result means the load failed and its error was already shown.
			if (tempProject != null) {
				List<Sketch> sketches = tempProject.getSketches();
				if (sketches.isEmpty()) {
					getGuiManager().showInformationDialog(ClpBundleKeys.IMPORT_NOTHING_MESSAGE,
							ClpBundleKeys.IMPORT_NOTHING_TITLE);
				} else {
					// A single sketch is imported directly; two or more go through the sketch
					// chooser, and an empty choice imports nothing.
					if (sketches.size() > 1) {
						sketches = getGuiManager().chooseSketches(sketches, 12);
					}
					if (!sketches.isEmpty()) {
						// The imported sketches are appended, the list is re-sorted, and both
						// project and model change notifications follow.
						getModelManager().getCurrentProject().addSketchAll(sketches);
						getModelManager().sortSketches();
						getModelManager().projectChanged();
						getModelManager().modelChanged();
					}
				}
			}
		}
	}

	/**
	 * Loads a file without making it the current project; any failure shows the matching dialog
	 * and returns null.
	 */
	private Project importTempProject(File file) {
		Project tempProject = null;
		try {

			tempProject = getPersistentManager().load(file);

		} catch (IOException e) {

			MessageFormat mf = new MessageFormat(ClpBundleKeys.ERROR_LOADING_FILE);
			Object[] arguments = {file.getAbsolutePath()};
			getGuiManager().showErrorDialog(mf.format(arguments), ClpBundleKeys.ERROR_LOADING_FILE_TITLE);
			tempProject = null;

		} catch (StreamException e) {

			getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_LOADING_CORRUPTED,
					ClpBundleKeys.ERROR_LOADING_CORRUPTED_TITLE);
			tempProject = null;

		} catch (Exception e) {
			getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_LOADING, ClpBundleKeys.ERROR_LOADING_TITLE);
			tempProject = null;
		}

		if (getPersistentManager().getVariantErrors() != null && !getPersistentManager().getVariantErrors().isEmpty()) {
			getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_VARIANT_NOT_FOUND,
					ClpBundleKeys.ERROR_VARIANT_NOT_FOUND_TITLE);
		}

		// A date parse error resets every imported sketch's date to now, but unlike loadProject
		// nothing is saved.
		if (getPersistentManager().getDateError().equals(Boolean.TRUE)) {
			getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_PARSING_DATE, ClpBundleKeys.ERROR_PARSING_DATE_TITLE);
			Calendar calendar = Calendar.getInstance();
			for (Sketch sketch : tempProject.getSketches()) {
				sketch.setDate(calendar.getTime());
			}
			return tempProject;
		}

		return tempProject;
	}

	public void doCapture() {
		Date date = new Date();

		// The proposed name is the capture prefix, an underscore and the current time in epoch
		// milliseconds, for example prefix_1700000000000.png.
		File file = getGuiManager()
				.choosePngFile(new File(ClpBundleKeys.IMAGE_CAPTURE_PREFIX + "_" + date.getTime() + ".png"));
		if (file != null) {

			try {
				// Any failure, including MaxSketchSizeException when the sketch is too big for
				// memory, is only printed to the error stream.
				ImageIO.write(getCapturedImage(getModelManager().getCurrentSketch()), "png", file);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public void doAbout() {
		getGuiManager().openAboutDialog();
	}

	public void doLicense() {
		getGuiManager().openLicenseDialog();
	}

	public void doReport() {
		getGuiManager().openReportDialog();
	}

	public void doOnlineHelp() {
		openBrowser("http://vendor.example/app/calepinea/help/");
	}

	public void openBrowser(String theURL) {

		try {
			Desktop desktop = Desktop.getDesktop();
			// A SecurityException or a missing desktop browse action gets a dialog; any other
			// failure, such as a malformed URI, is only printed.
			desktop.browse(new URI(theURL));
		} catch (SecurityException se) {
			getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_BROWSING_SECURITY, ClpBundleKeys.ERROR_BROWSING_TITLE);
		} catch (UnsupportedOperationException uoe) {
			getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_BROWSING_GENERIC, ClpBundleKeys.ERROR_BROWSING_TITLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public BufferedImage getCapturedImage(Sketch sketch) throws MaxSketchSizeException {
		// Creation du panneau associé a l'illustration
		CapturePanel panel = new CapturePanel(sketch.getElements());

		// Calcul de l'echelle necessaire pour ne pas dépasser la memoire allouee
		long digitsNb = (panel.getWidth() * panel.getHeight());
		// The scale is a whole number: the long division and the final division by 10L drop
		// fractions. With 268435456 bytes of heap and a 1000x800 panel, 268435456 / 12800000 gives
		// 20, sqrt gives 4.47, rounding 44.7 gives 45, and 45 / 10 gives 4.
		long maxMemory = Runtime.getRuntime().maxMemory();
		// un maximum de 4 digits * 4 bytes
		double scale = Math.round(Math.sqrt(maxMemory / (16L * digitsNb)) * 10) / 10L;
		// Zero occurs only when 16 bytes per pixel already exceed the maximum heap, because any
		// quotient of 1 or more yields a scale of at least 1.
		if (scale == 0) {
			throw new MaxSketchSizeException(digitsNb);
		}

		// Creation de l'image suffisamment grande et en des dimensions correctes
		BufferedImage image = new BufferedImage(panel.getWidth() * (int) scale, panel.getHeight() * (int) scale,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.scale(scale, scale);
		panel.update(g);

		return image;
	}

	public boolean confirmCloseSketch() {

		int result = getGuiManager().showYesNoDialog(
				ClpBundleKeys.MESSAGE_CLOSING_SKETCH_CONFIRM, ClpBundleKeys.TITLE_CONFIRM_DELETE, JOptionPane.WARNING_MESSAGE);
		// Only an explicit yes confirms closing; no, or any other result, returns false.
		switch (result) {
		case JOptionPane.YES_OPTION:
			return true;
		default:
			return false;
		}

	}

	/**
	 * Replacing a manager after init does not move observer registrations, which stay on the
	 * instances init used.
	 */
	public void setGuiManager(GUIManager guiManager) {
		this.guiManager = guiManager;
	}

	public GUIManager getGuiManager() {
		return guiManager;
	}

	public void setModelManager(ModelManager modelManager) {
		this.modelManager = modelManager;
	}

	public ModelManager getModelManager() {
		return modelManager;
	}

	public void setActionsManager(ActionsManager actionsManager) {
		this.actionsManager = actionsManager;
	}

	public ActionsManager getActionsManager() {
		return actionsManager;
	}

	public void setUndoManager(UndoManager undoManager) {
		this.undoManager = undoManager;
	}

	public UndoManager getUndoManager() {
		return undoManager;
	}

	public void setPersistentManager(PersistentManager persistentManager) {
		this.persistentManager = persistentManager;
	}

	public PersistentManager getPersistentManager() {
		return persistentManager;
	}
}
