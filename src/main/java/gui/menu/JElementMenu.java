/*
 * Builds the Element menu as a flat list of items over the manager's element actions, with no
 * separators: duplicate, the four ordering moves, delete, rotation, lock, text editing, plate
 * switching, group and ungroup.
 */
package gui.menu;

import common.ClpBundleKeys;

import gui.GUIManager;

public class JElementMenu extends Menu
{
  private static final long serialVersionUID = 1045033519838778385L;
  
  public JElementMenu(String title, GUIManager manager)
  {
    super(title, manager);
    
    add(new MenuItem(manager.getActions().getDuplicateElementAction(), ClpBundleKeys.ACTION_DUPLICATE_MENU_LABEL));
    // The ordering moves are listed back, down, up, front here, while the element context menu
    // lists them back, front, up, down; both menus take the actions from the same getters.
    add(new MenuItem(manager.getActions().getSendBackAction(), ClpBundleKeys.ACTION_SEND_BACK_MENU_LABEL));
    add(new MenuItem(manager.getActions().getSendDownAction(), ClpBundleKeys.ACTION_SEND_DOWN_MENU_LABEL));
    add(new MenuItem(manager.getActions().getSendUpAction(), ClpBundleKeys.ACTION_SEND_UP_MENU_LABEL));
    add(new MenuItem(manager.getActions().getSendFrontAction(), ClpBundleKeys.ACTION_SEND_FRONT_MENU_LABEL));
    add(new MenuItem(manager.getActions().getDeleteElementAction(), ClpBundleKeys.ACTION_DELETE_MENU_LABEL));
    add(new MenuItem(manager.getActions().getRotationAction(), ClpBundleKeys.ACTION_ROTATION_MENU_LABEL));
    add(new MenuItem(manager.getActions().getLockAction(), ClpBundleKeys.ACTION_LOCK_MENU_LABEL));
    add(new MenuItem(manager.getActions().getEditTextAction(), ClpBundleKeys.ACTION_EDIT_TEXT_MENU_LABEL));
    add(new MenuItem(manager.getActions().getSwitchPlateAction(), ClpBundleKeys.ACTION_SWITCH_PLATE_MENU_LABEL));
    add(new MenuItem(manager.getActions().getGroupAction(), ClpBundleKeys.ACTION_GROUP_MENU_LABEL));
    add(new MenuItem(manager.getActions().getUngroupAction(), ClpBundleKeys.ACTION_UNGROUP_MENU_LABEL));
  }
}
