/*
 * Builds the Project menu from the manager's actions in five groups split by separators: new and
 * load, properties and close, save and save as, PDF export and sketch import, then quit.
 */
package gui.menu;

import common.ClpBundleKeys;

import gui.GUIManager;

public class JProjectMenu extends Menu
{
  private static final long serialVersionUID = 1045033519838990285L;
  
  public JProjectMenu(String title, GUIManager manager)
  {
    super(title, manager);
    
    add(new MenuItem(manager.getActions().getNewProjectAction(), ClpBundleKeys.ACTION_NEW_MENU_LABEL));
    add(new MenuItem(manager.getActions().getLoadAction(), ClpBundleKeys.ACTION_LOAD_MENU_LABEL));
    this.addSeparator();
    // Only these two items pass false as a third argument to MenuItem; all the other items use the
    // two-argument form.
    add(new MenuItem(manager.getActions().getEditProjectPropertiesAction(), ClpBundleKeys.ACTION_EDIT_PROPERTIES_MENU_LABEL, false));
    add(new MenuItem(manager.getActions().getCloseProjectAction(), ClpBundleKeys.ACTION_CLOSE_MENU_LABEL, false));
    this.addSeparator();
    add(new MenuItem(manager.getActions().getSaveAction(), ClpBundleKeys.ACTION_SAVE_MENU_LABEL));
    add(new MenuItem(manager.getActions().getSaveAsAction(), ClpBundleKeys.ACTION_SAVE_AS_MENU_LABEL));
    this.addSeparator();
    add(new MenuItem(manager.getActions().getExportProjectPDFAction(), ClpBundleKeys.ACTION_EXPORT_PDF_MENU_LABEL));
    add(new MenuItem(manager.getActions().getImportSketchesAction(), ClpBundleKeys.ACTION_IMPORT_MENU_LABEL));
    this.addSeparator();
    add(new MenuItem(manager.getActions().getQuitAction(), ClpBundleKeys.ACTION_QUIT_MENU_LABEL));
  }
}
