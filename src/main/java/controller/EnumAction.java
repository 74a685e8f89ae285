/*
 * Lists the application's user actions as enum constants, each with a display label, an optional
 * icon loaded through Icons, an optional keyboard accelerator and an optional selected flag. All
 * shorter constructors chain into the four-argument one, which stores only the values that are not
 * null, so anything omitted stays null. Enum constants are built once when the class is first
 * used, so every icon is loaded then, and the setters change state that every user of a constant
 * shares.
 */
package controller;

import common.ClpBundleKeys;
import common.Icons;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public enum EnumAction {
	About(ClpBundleKeys.ACTION_ABOUT_LABEL),
	AddAnchor(ClpBundleKeys.ELEMENT_ANCHOR_LABEL, "icon-anchor.png"),
	AddMesh(ClpBundleKeys.ELEMENT_MESH_LABEL, "icon-mesh.png"),
	AddTower(ClpBundleKeys.ELEMENT_TOWER_LABEL, "icon-tower.png"),
	AddUpright(ClpBundleKeys.ELEMENT_UPRIGHT_LABEL, "icon-upright.png"),
	AddLedger(ClpBundleKeys.ELEMENT_LEDGER_LABEL, "icon-ledger.png"),
	AddPlate(ClpBundleKeys.ELEMENT_PLATE_LABEL, "icon-plate.png"),
	AddSocle(ClpBundleKeys.ELEMENT_SOCLE_LABEL, "icon-socle.png"),
	AddBase(ClpBundleKeys.ELEMENT_BASE_LABEL, "icon-base.png"),
	AddStrongLedger(ClpBundleKeys.ELEMENT_STRONG_LEDGER_LABEL, "icon-strong-ledger.png"),
	AddConsole(ClpBundleKeys.ELEMENT_CONSOLE_LABEL, "icon-console.png"),
	AddPolygon(ClpBundleKeys.ELEMENT_POLYGON_LABEL, "icon-polygon.png"),
	AddEllipse(ClpBundleKeys.ELEMENT_ELLIPSE_LABEL, "icon-ellipse.png"),
	AddCote(ClpBundleKeys.ELEMENT_COTE_LABEL, "icon-cote.png"),
	AddRailing(ClpBundleKeys.ELEMENT_RAILING_LABEL, "icon-railing.png"),
	AddSkirting(ClpBundleKeys.ELEMENT_SKIRTING_LABEL, "icon-skirting.png"),
	AddStitching(ClpBundleKeys.ELEMENT_STITCHING_LABEL, "icon-stitching.png"),
	AddGate(ClpBundleKeys.ELEMENT_GATE_LABEL, "icon-gate.png"),
	AddText(ClpBundleKeys.ELEMENT_TEXT_LABEL, "icon-text.png"),
	AddScale(ClpBundleKeys.ELEMENT_SCALE_LABEL, "icon-scale.png"),
	AddStair(ClpBundleKeys.ELEMENT_STAIR_LABEL, "icon-stair.png"),
	AddWheel(ClpBundleKeys.ELEMENT_WHEEL_LABEL, "icon-wheel.png"),
	AddBeam(ClpBundleKeys.ELEMENT_BEAM_LABEL, "icon-beam.png"),
	Capture(ClpBundleKeys.ACTION_CAPTURE_LABEL, "icon-capture.png"),
	CloseProject(ClpBundleKeys.ACTION_CLOSE_LABEL, "icon-close-project.png"),
	CloseSketch(ClpBundleKeys.ACTION_CLOSE_SKETCH_LABEL, "icon-close-sketch.png"),
	/**
	 * Passing null as the icon path gives a constant an accelerator without an icon; the
	 * constructor then leaves icon null.
	 */
	Copy(ClpBundleKeys.ACTION_COPY_LABEL, null, KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK)),
	Paste(ClpBundleKeys.ACTION_PASTE_LABEL, null, KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK)),
	Count("Calculer", null),
	/**
	 * A modifier mask of 0 binds the bare key, as for F2 and F1 below.
	 */
	DeleteElement(ClpBundleKeys.ACTION_DELETE_LABEL, "icon-delete-element.png", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)),
	DuplicateElement(ClpBundleKeys.ACTION_DUPLICATE_LABEL, "icon-duplicate-element.png", KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK)),
	DuplicateSketch(ClpBundleKeys.ACTION_DUPLICATE_SKETCH_LABEL, null),
	EditProjectProperties(ClpBundleKeys.ACTION_EDIT_PROJECT_PROPERTIES_LABEL, "icon-edit-project.png"),
	EditSketchProperties(ClpBundleKeys.ACTION_EDIT_SKETCH_PROPERTIES_LABEL, "icon-edit-sketch.png"),
	EditText(ClpBundleKeys.ACTION_EDIT_TEXT_LABEL, "icon-edit-text.png", KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0)),
	/**
	 * ExportProjectPDF and ExportSketchPDF share one label and icon, so only the constant itself
	 * tells them apart.
	 */
	ExportProjectPDF(ClpBundleKeys.ACTION_EXPORT_PDF_LABEL, "icon-pdf.png"),
	ExportSketchPDF(ClpBundleKeys.ACTION_EXPORT_PDF_LABEL, "icon-pdf.png"),
	ImportSketches(ClpBundleKeys.ACTION_IMPORT_LABEL, "icon-import.png"),
	Grid(ClpBundleKeys.ACTION_GRID_LABEL, "icon-grid.png"),
	/**
	 * Group is Ctrl+G and Ungroup below is Ctrl+Shift+G, so the two differ only by Shift.
	 */
	Group(ClpBundleKeys.ACTION_GROUP_LABEL, "icon-group.png", KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK)),
	License(ClpBundleKeys.ACTION_LICENSE_MENU_LABEL),
	Load(ClpBundleKeys.ACTION_LOAD_LABEL, "icon-open.png", KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK)),
	Lock(ClpBundleKeys.ACTION_LOCK, "icon-unlocked.png"),
	NewProject(ClpBundleKeys.ACTION_NEW_LABEL, "icon-new-project.png", KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK)),
	NewSketch(ClpBundleKeys.ACTION_NEW_SKETCH_LABEL, "icon-add-tab.png", KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK)),
	Notes(ClpBundleKeys.ACTION_NOTES_LABEL, "icon-notes.png"),
	OnlineHelp(ClpBundleKeys.ACTION_ONLINE_HELP_LABEL, "icon-help.png", KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0)),
	Quit(ClpBundleKeys.ACTION_QUIT_LABEL, null, KeyStroke.getKeyStroke(KeyEvent.VK_Q, ActionEvent.CTRL_MASK)),
	Redo(ClpBundleKeys.ACTION_REDO_MENU_LABEL, "icon-redo.png", KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK)),
	/**
	 * The only constant built with a selected value, so isSelected starts as false here and as
	 * null for every other constant.
	 */
	RotationMode(ClpBundleKeys.ACTION_ROTATION_MENU_LABEL, "icon-rotation.png", KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK), false),
	Save(ClpBundleKeys.ACTION_SAVE_LABEL, "icon-save.png", KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK)),
	SaveAs(ClpBundleKeys.ACTION_SAVE_AS_LABEL),
	SelectAll(ClpBundleKeys.ACTION_SELECT_ALL_LABEL, null, KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK)),
	/**
	 * Page Down and Page Up alone go to SendDown and SendUp, while their Shift versions go to
	 * SendBack and SendFront.
	 */
	SendBack(ClpBundleKeys.ACTION_SEND_BACK_LABEL, "icon-send-back.png", KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, ActionEvent.SHIFT_MASK)),
	SendDown(ClpBundleKeys.ACTION_SEND_DOWN_LABEL, "icon-send-down.png", KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0)),
	SendFront(ClpBundleKeys.ACTION_SEND_FRONT_LABEL, "icon-send-front.png", KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, ActionEvent.SHIFT_MASK)),
	SendUp(ClpBundleKeys.ACTION_SEND_UP_LABEL, "icon-send-up.png", KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0)),
	SwitchPlate(ClpBundleKeys.ACTION_SWITCH_PLATE_LABEL, "icon-switch-plate.png", KeyStroke.getKeyStroke(KeyEvent.VK_P,
	        ActionEvent.CTRL_MASK)),
	Undo(ClpBundleKeys.ACTION_UNDO_LABEL, "icon-undo.png", KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK)),
	Ungroup(ClpBundleKeys.ACTION_UNGROUP_LABEL, "icon-ungroup.png", KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK
	        | ActionEvent.SHIFT_MASK)),
	ZoomIn(ClpBundleKeys.ACTION_ZOOM_IN_LABEL, "icon-zoomin.png"),
	ZoomOut(ClpBundleKeys.ACTION_ZOOM_OUT_LABEL, "icon-zoomout.png"),
	Adjust(ClpBundleKeys.ACTION_ADJUST_LABEL, "icon-adjust.png"),
	Report(ClpBundleKeys.ACTION_REPORT_LABEL, null),
	NewFeatures(ClpBundleKeys.ACTION_NEW_FEATURES_MENU_LABEL, null),
	;

	private static final long serialVersionUID = -8381295520051317923L;

	/**
	 * The ClpBundleKeys value for each constant except Count, which passes a literal string.
	 */
	private String name;
	private Icon icon;
	private KeyStroke accelerator;
	/**
	 * Boxed, so null can stand apart from false when no flag was given.
	 */
	private Boolean selected;

	private EnumAction(final String theName) {
		this(theName, null);
	}

	private EnumAction(final String theName, final String iconPath) {
		this(theName, iconPath, null);
	}

	private EnumAction(final String theName, final String iconPath, final KeyStroke accelerator) {
		this(theName, iconPath, accelerator, null);
	}

	/**
	 * Each optional argument is applied only when it is not null, leaving the field at its default
	 * null otherwise. Icons.getIcon runs here during enum initialisation for each constant that
	 * names an image.
	 */
	private EnumAction(final String theName, final String iconPath, final KeyStroke accelerator, final Boolean selected) {
		setName(theName);
		if (iconPath != null) {
			setIcon(Icons.getIcon(iconPath));
		}
		if (accelerator != null) {
			setAccelerator(accelerator);
		}
		if (selected != null) {
			setSelected(selected);
		}
	}

	public String getName() {
		return name;
	}

	/**
	 * The constant is a single shared instance, so a new value is seen everywhere the action is
	 * referenced.
	 */
	public void setName(final String theName) {
		name = theName;
	}

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(final Icon theIcon) {
		icon = theIcon;
	}

	public KeyStroke getAccelerator() {
		return accelerator;
	}

	public void setAccelerator(final KeyStroke theAccelerator) {
		accelerator = theAccelerator;
	}

	/**
	 * May return null, and unboxing that to boolean throws NullPointerException for any constant
	 * other than RotationMode unless setSelected was called first.
	 */
	public Boolean isSelected() {
		return selected;
	}

	public void setSelected(final Boolean theSelected) {
		selected = theSelected;
	}
}
