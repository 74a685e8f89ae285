/*
 * Builds the Edit menu from the manager's actions in three groups split by separators: undo and
 * redo, copy and paste, then select all. Each item is given its action and a label key.
 */
package gui.menu;

import common.ClpBundleKeys;

import gui.GUIManager;

public class JEditMenu extends Menu
{
  private static final long serialVersionUID = 1045033519838778285L;
  
  public JEditMenu(String title, GUIManager manager)
  {
    super(title, manager);
    
    add(new MenuItem(manager.getActions().getUndoAction(), ClpBundleKeys.ACTION_UNDO_MENU_LABEL));
    add(new MenuItem(manager.getActions().getRedoAction(), ClpBundleKeys.ACTION_REDO_MENU_LABEL));
    this.addSeparator();
    add(new MenuItem(manager.getActions().getCopyAction(), ClpBundleKeys.ACTION_COPY_MENU_LABEL));
    add(new MenuItem(manager.getActions().getPasteAction(), ClpBundleKeys.ACTION_PASTE_MENU_LABEL));
    this.addSeparator();
    add(new MenuItem(manager.getActions().getSelectAllAction(), ClpBundleKeys.ACTION_SELECT_ALL_MENU_LABEL));
  }
}
