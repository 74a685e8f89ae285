/*
 * Builds the sketch menu from actions held by the GUI manager, in four groups split by separators:
 * new, edit properties and duplicate; PDF export and capture; zoom in and out; close. Each entry
 * is a MenuItem with a bundle-key label, and entries built with false show no icon.
 */
package gui.menu;

import common.ClpBundleKeys;

import gui.GUIManager;

public class JSketchMenu extends Menu {

	private static final long serialVersionUID = 104541519838778285L;

	public JSketchMenu(final String title, final GUIManager manager) {
		// The manager must already supply its actions, because every item below reads them from
		// manager.getActions() while the menu is being built.
		super(title, manager);
		
		// New sketch
		add(new MenuItem(manager.getActions().getNewSketchAction(), ClpBundleKeys.ACTION_NEW_SKETCH_LABEL, false));
		// Sketch properties (scaffolding name, date ...)
		add(new MenuItem(manager.getActions().getEditSketchPropertiesAction(), ClpBundleKeys.ACTION_EDIT_SKETCH_PROPERTIES_MENU_LABEL, false));
		// Duplicate sketch
		add(new MenuItem(manager.getActions().getDuplicateSketchAction(), ClpBundleKeys.ACTION_DUPLICATE_SKETCH_MENU_LABEL));

		addSeparator();

		// Export to PDF
		add(new MenuItem(manager.getActions().getExportSketchPDFAction(), ClpBundleKeys.ACTION_EXPORT_SKETCH_PDF_MENU_LABEL, false));
		// Capture sketch
		add(new MenuItem(manager.getActions().getCaptureAction(), ClpBundleKeys.ACTION_CAPTURE_MENU_LABEL));

		addSeparator();

		//Zoom + / -
		add(new MenuItem(manager.getActions().getScaleUpAction(), ClpBundleKeys.ACTION_ZOOM_IN_MENU_LABEL));
		add(new MenuItem(manager.getActions().getScaleDownAction(), ClpBundleKeys.ACTION_ZOOM_OUT_MENU_LABEL));

		addSeparator();

		// Close of the current sketch
		add(new MenuItem(manager.getActions().getCloseSketchAction(), ClpBundleKeys.ACTION_CLOSE_SKETCH_LABEL, false));
	}

}
