package common;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

/**
 * This class is here to manage the icons and images used for the application
 *
 */
public class Icons {

	/** The standard path to the icons folder **/
	public static final String ICON_DIR 		= "/icons/";
	
	/** The icon file to add a new tab **/
	public static final String ADD_TAB_ICON 				= "icon-add-tab.png";
	/** The icon file to adjust an element **/
	public static final String ADJUST_ICON 					= "icon-adjust.png";
	/** The icon file to align to left an element **/
	public static final String ALIGN_LEFT_ICON 				= "icon-align-left.png";
	/** The icon file to align to center an element **/
	public static final String ALIGN_CENTER_ICON 			= "icon-align-center.png";
	/** The icon file to align to right an element **/
	public static final String ALIGN_RIGHT_ICON 			= "icon-align-right.png";
	/** The icon file to activate the align mode **/
	public static final String ANCHOR_ICON 					= "icon-anchor.png";
	/** The icon file to indicate the "no" answer is selected **/
	public static final String ARROW_NO_ICON 				= "icon_arrow_no.png";
	/** The icon file to indicate the "END" answer is selected **/
	public static final String ARROW_END_ICON 				= "icon_arrow_end.png";
	/** The icon file to indicate the "START" answer is selected **/
	public static final String ARROW_START_ICON 			= "icon_arrow_start.png";
	/** The icon file to indicate the "BOTH" answer is selected **/
	public static final String ARROW_BOTH_ICON 				= "icon_arrow_both.png";
	/** The icon file to indicate the autohide is no **/
	public static final String AUTOHIDE_NO_ICON 			= "icon-autohide-no.png";
	/** The icon file to indicate the autohide is yes **/
	public static final String AUTOHIDE_YES_ICON 			= "icon-autohide-yes.png";
	/** The icon file for the background of the application **/
	public static final String BASE_ICON 					= "icon-base.png";
	/** The icon file to lock an element **/
	public static final String LOCKED_ICON 					= "icon-locked.png";
	/** The icon file to capture the project **/
	public static final String CAPTURE_ICON 				= "icon-capture.png";
	/** The icon file to close the project **/
	public static final String CLOSE_PROJECT_ICON 			= "icon-close-project.png";
	/** The icon file to close a sketch **/
	public static final String CLOSE_SKETCH_ICON 			= "icon-close-sketch.png";
	/** The icon file to close the notes **/
	public static final String CLOSE_SKETCH_NOTES 			= "icon-close-notes.png";
	/** The icon file to show or hide the console in the UI **/
	public static final String CONSOLE_ICON 				= "icon-console.png";
	/** The icon file to display cotes **/
	public static final String COTE_ICON 					= "icon-cote.png";
	/** The icon file to add a crosswalk **/
	public static final String CROSSWALK_ICON 				= "icon-crosswalk.png";
	/** The icon file to select an element **/
	public static final String CURSOR_ICON 					= "icon-cursor.png";
	/** The icon file to delete an element (for the elements window) **/
	public static final String DELETE_ELEMENT_ICON 			= "icon-delete-element.png";
	/** The icon file to duplicate an element (for the elements window) **/
	public static final String DUPLICATE_ELEMENT_ICON 		= "icon-duplicate-element.png";
	/** The icon file to edit the project **/
	public static final String EDIT_PROJECT_ICON 			= "icon-edit-project.png";
	/** The icon file to edit a sketch **/
	public static final String EDIT_SKETCH_ICON 			= "icon-edit-sketch.png";
	/** The icon file to edit text **/
	public static final String EDIT_TEXT_ICON 				= "icon-edit-text.png";
	/** The icon file to add a ellipse **/
	public static final String ELLIPSE_ICON 				= "icon-ellipse.png";
	/** The icon file to add a gate **/
	public static final String GATE_ICON 					= "icon-gate.png";
	/** The icon file to display the grid **/
	public static final String GRID_ICON 					= "icon-grid.png";
	/** The icon file to group elements **/
	public static final String GROUP_ICON 					= "icon-group.png";
	/** The icon file to call the help **/
	public static final String HELP_ICON 					= "icon-help.png";
	/** The icon file to import the project **/
	public static final String IMPORT_ICON 					= "icon-import.png";
	/** The icon file to add a ledger **/
	public static final String LEDGER_ICON 					= "icon-ledger.png";
	/** The icon file to show a licence state of 0 **/
	public static final String LICENSE_0_ICON 				= "icon-license-0.png";
	/** The icon file to show a licence state of 25 **/
	public static final String LICENSE_25_ICON 				= "icon-license-25.png";
	/** The icon file to show a licence state of 50 **/
	public static final String LICENSE_50_ICON 				= "icon-license-50.png";
	/** The icon file to show a licence state of 75 **/
	public static final String LICENSE_75_ICON 				= "icon-license-75.png";
	/** The icon file to show a licence state of 100 **/
	public static final String LICENSE_100_ICON 			= "icon-license-100.png";
	/** The icon file for the main panel of the application **/
	public static final String MAIN_ICON 					= "icon-main.png";
	/** The icon file to add a mesh **/
	public static final String MESH_ICON 					= "icon-mesh.png";
	/** The icon file to create a new project **/
	public static final String NEW_PROJECT_ICON 			= "icon-new-project.png";
	/** The icon file to show or hide the notes in the UI **/
	public static final String NOTES_ICON 					= "icon-notes.png";
	/** The icon file to open a project **/
	public static final String OPEN_ICON 					= "icon-open.png";
	/** The icon file to export the project in PDF **/
	public static final String PDF_ICON 					= "icon-pdf.png";
	/** The icon file to add a plate **/
	public static final String PLATE_ICON 					= "icon-plate.png";
	/** The icon file to add a polygon **/
	public static final String POLYGON_ICON 				= "icon-polygon.png";
	/** The icon file to add a railing **/
	public static final String RAILING_ICON 				= "icon-railing.png";
	/** The icon file to redo an action **/
	public static final String REDO_ICON 					= "icon-redo.png";
	/** The icon file to add a rotation **/
	public static final String ROTATION_ICON 				= "icon-rotation.png";
	/** The icon file to add a skirting **/
	public static final String SKIRTING_ICON 				= "icon-skirting.png";
	/** The icon file to add a stitching **/
	public static final String STITCHING_ICON 				= "icon-stitching.png";
	/** The icon file to save the project **/
	public static final String SAVE_ICON 					= "icon-save.png";
	/** The icon file to open the importation scale window **/
	public static final String SCALE_ICON 					= "icon-scale.png";
	/** The icon file to send the element to the end of the sketch **/
	public static final String SEND_BACK_ICON 				= "icon-send-back.png";
	/** The icon file to send the element one step down **/
	public static final String SEND_DOWN_ICON 				= "icon-send-down.png";
	/** The icon file to send the element one step up **/
	public static final String SEND_UP_ICON 				= "icon-send-up.png";
	/** The icon file to send the element to the front of the sketch **/
	public static final String SEND_FRONT_ICON 				= "icon-send-front.png";
	/** The icon file to add a simple socle **/
	public static final String SOCLE_ICON 					= "icon-socle.png";
	/** The icon file to add a strong ledger **/
	public static final String STRONG_LEDGER_ICON 			= "icon-strong-ledger.png";
	/** The icon file to add a switch plate **/
	public static final String SWITCH_PLATE_ICON 			= "icon-switch-plate.png";
	/** The icon file to add a text **/
	public static final String TEXT_ICON 					= "icon-text.png";
	/** The icon file to add a tower **/
	public static final String TOWER_ICON					= "icon-tower.png";
	/** The icon file to unlock an element **/
	public static final String UNLOCKED_ICON 				= "icon-unlocked.png";
	/** The icon file to undo an action **/
	public static final String UNDO_ICON 					= "icon-undo.png";
	/** The icon file to ungroup elements **/
	public static final String UNGROUP_ICON 				= "icon-ungroup.png";
	/** The icon file to add an upright **/
	public static final String UPRIGHT_ICON 				= "icon-upright.png";
	/** The icon file to add a socle with wheel **/
	public static final String WHEEL_ICON 					= "icon-wheel.png";
	/** The icon file to zoom in the sketch **/
	public static final String ZOOM_IN_ICON 				= "icon-zoomin.png";
	/** The icon file to zoom out the sketch **/
	public static final String ZOOM_OUT_ICON 				= "icon-zoomout.png";
	/** The icon file to add a stair **/
	public static final String STAIR_ICON 					= "icon-stair.png";
	/** The icon file to add a beam **/
	public static final String BEAM_ICON 					= "icon-beam.png";
	
	/** The loader animation file **/
	public static final String LOADER_GIF 					= "loader.gif";
	
	/**
	 * This method is here to get the icon depending on its file name
	 * 
	 * @param iconFile the icon file to retrieve
	 * @return the ImageIcon corresponding to the file name
	 */
	public static ImageIcon getIcon(String iconFile) {
		// Resolves the name through getPath, so the lookup starts at the classpath root and not
		// next to this class; e.g. SAVE_ICON is looked up as "/icons/icon-save.png". When no
		// resource exists at that path, getResource returns null and the ImageIcon constructor
		// fails with a NullPointerException rather than giving an empty icon. A misspelt or
		// unpackaged file name therefore surfaces as an exception here. ImageIcon waits for the
		// image to finish loading before returning, so the icon's width and height are usable
		// straight away.
		return new ImageIcon(Icons.class.getResource(getPath(iconFile)));
	}

	/**
	 * This method is here to get the image depending on its file name
	 * 
	 * @param iconFile the icon file to retrieve
	 * @return the Image corresponding to the file name
	 */
	public static Image getImage(String iconFile) {
		// Unlike getIcon, the Toolkit returns the Image before its pixels are loaded. Its width
		// and height may read as -1 until loading finishes, so code that needs the size must wait
		// with a MediaTracker or an ImageObserver. The default Toolkit may also cache images by
		// URL, so repeated calls for the same file can hand back one shared Image, and flushing it
		// affects every holder. The path is built exactly as in getIcon, so both methods always
		// resolve a given name to the same resource.
		return Toolkit.getDefaultToolkit().getImage(Icons.class.getResource(getPath(iconFile)));
	}
	
	/**
	 * This method is here to get the path to the icon depending on its file name
	 * 
	 * @param iconFile the icon file to retrieve
	 * @return the String corresponding to the path the file name
	 */
	public static String getPath(String iconFile) {
		// The leading slash of ICON_DIR makes Class.getResource treat the result as an absolute
		// classpath path. Without it, the lookup would be relative to this class's package, under
		// "common/icons/". The name is appended with no check or trimming: e.g. "icon-save.png"
		// gives "/icons/icon-save.png", and a null name gives "/icons/null". Names must match the
		// packaged file exactly, including the extension, as the constants above do.
		return new StringBuilder().append(ICON_DIR).append(iconFile).toString();
	}
}
