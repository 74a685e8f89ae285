/*
 * Popup menu for elements on a sketch, where each entry is a ContextMenuItem wrapping one action
 * from the manager's action set, grouped by separators into editing, state, ordering and rotation
 * sections. bindContext records the current selection and its main element. show then decides
 * whether text editing applies before refreshing every item from its action. The items do not
 * follow their actions on their own, so updateItems must run whenever an action's enabled state or
 * icon may have changed; the constructor, bindContext and show all call it.
 */
package gui.menu;

import common.ClpBundleKeys;

import gui.GUIManager;

import java.awt.Component;

import javax.swing.JPopupMenu;

import model.ElementGroup;
import model.elements.Element;

public class ContextElementMenu extends JPopupMenu
{
	private static final long serialVersionUID = 7517038751184368765L;
  
  /** The duplicate menu item. */
  private ContextMenuItem duplicateItem;
  
  /** The lock menu item. */
  private ContextMenuItem lockItem;
  
  /** The send back menu item. */
  private ContextMenuItem sendBackItem;
  
  /** The send front menu item. */
  private ContextMenuItem sendFrontItem;
  
  /** The send up menu item. */
  private ContextMenuItem sendUpItem;
  
  /** The send down menu item. */
  private ContextMenuItem sendDownItem;
  
  /** The delete menu item. */
  private ContextMenuItem deleteItem;
  
  /** The rotation menu item. */
  private ContextMenuItem rotationModeItem;
  
  /** The edit menu item. */
  private ContextMenuItem editItem;

  /** The copy menu item. */
  private ContextMenuItem copyItem;
  
  /** The switch plate menu item. */
  private ContextMenuItem switchPlateItem;
  
  private ContextMenuItem groupItem;
  
  private ContextMenuItem ungroupItem;

  /** A pointer to the manager. */
  private GUIManager manager;
  
  /** The selected elements. */
  private ElementGroup selectedElements;
  
  /** The main selected element. */
  private Element element;
    
	/**
	 * Constructor of ContextElementMenu.
	 * 
	 * @param manager A reference to the manager
	 */
	public ContextElementMenu(GUIManager manager)
	{
	  super();
	  
	  // Kept so that show can reach the director later; the items below read their actions from
	  // the parameter directly.
	  setManager(manager);
	  
	  // Each item gets its action and label key here, and takes its enabled state and icon from
	  // that action later through updateItem.
	  duplicateItem = new ContextMenuItem(
			  manager.getActions().getDuplicateElementAction(), ClpBundleKeys.ACTION_DUPLICATE_MENU_LABEL);
	  add(duplicateItem);
	  
	  deleteItem = new ContextMenuItem(
			  manager.getActions().getDeleteElementAction(), ClpBundleKeys.ACTION_DELETE_MENU_LABEL);
	  add(deleteItem);
	  
	  copyItem = new ContextMenuItem(
			  manager.getActions().getCopyAction(), ClpBundleKeys.ACTION_COPY_MENU_LABEL);
	  add(copyItem);
	  
	  this.addSeparator();
	  
    lockItem = new ContextMenuItem(
    		manager.getActions().getLockAction(), ClpBundleKeys.ACTION_LOCK_MENU_LABEL);
	  add(lockItem);
	  
	  editItem = new ContextMenuItem(
			  manager.getActions().getEditTextAction(), ClpBundleKeys.ACTION_EDIT_TEXT_MENU_LABEL);
	  add(editItem);
	  
	  switchPlateItem = new ContextMenuItem(
			  manager.getActions().getSwitchPlateAction(), ClpBundleKeys.ACTION_SWITCH_PLATE_MENU_LABEL);
	  add(switchPlateItem);
	  
	  this.addSeparator();
		  
    sendBackItem = new ContextMenuItem(
    		manager.getActions().getSendBackAction(), ClpBundleKeys.ACTION_SEND_BACK_MENU_LABEL);
	  add(sendBackItem);
	  
    sendFrontItem = new ContextMenuItem(
    		manager.getActions().getSendFrontAction(), ClpBundleKeys.ACTION_SEND_FRONT_MENU_LABEL);
	  add(sendFrontItem);
	  
    sendUpItem = new ContextMenuItem(
    		manager.getActions().getSendUpAction(), ClpBundleKeys.ACTION_SEND_UP_MENU_LABEL);
	  add(sendUpItem);
	  
    sendDownItem = new ContextMenuItem(
    		manager.getActions().getSendDownAction(), ClpBundleKeys.ACTION_SEND_DOWN_MENU_LABEL);
	  add(sendDownItem);
	  
    groupItem = new ContextMenuItem(
    		manager.getActions().getGroupAction(), ClpBundleKeys.ACTION_GROUP_MENU_LABEL);
	  add(groupItem);
	  
    ungroupItem = new ContextMenuItem(
    		manager.getActions().getUngroupAction(), ClpBundleKeys.ACTION_UNGROUP_MENU_LABEL);
	  add(ungroupItem);
	  
	  this.addSeparator();
	  
    rotationModeItem = new ContextMenuItem(
    		manager.getActions().getRotationAction(), ClpBundleKeys.ACTION_ROTATION_MENU_LABEL);
	  add(rotationModeItem);
	  
	  // Runs last because updateItems dereferences every item field; called earlier, it would
	  // throw a NullPointerException on the first item not yet built.
	  this.updateItems();
	}

  /**
   * Must be called before show, because show reads the selection size and may call isEditable on
   * the main element; a null group makes show throw.
   */
  public void bindContext(ElementGroup aGroup, Element anElement)
  {
    setSelectedElements(aGroup);
    setElement(anElement);
    this.updateItems();
  }
  

  @Override
  public void show(Component invoker, int x, int y) 
  {
    // The popup is displayed first, and the item states are adjusted afterwards while it is
    // visible.
    super.show(invoker, x, y);
    boolean isEditable = false;
    
    // Text editing is offered only for a single selection: with one selected element the flag
    // comes from that element's isEditable, and with zero, two or more it stays false. For
    // example, three selected elements leave the edit action disabled.
    if(this.getSelectedElements().size() == 1)
    {
      isEditable = this.getElement().isEditable();
    }
    
    // The flag goes to the edit-text action reached through the director's actions manager, and
    // the refresh after it makes each item copy its action's current enabled flag and icon.
    this.getManager().getDirector().getActionsManager().getEditTextAction().setEnabled(isEditable);
    this.updateItems();
  }

	public ElementGroup getSelectedElements() {
    return selectedElements;
  }
  
	public void setSelectedElements(ElementGroup selectedElements) {
    this.selectedElements = selectedElements;
  }

	/**
   * Update the state of all menus items.
   */
  private void updateItems()
  {  
    // Each updateItem copies its action's enabled flag and small icon onto the item; the calls are
    // independent, so their order does not matter.
    this.duplicateItem.updateItem();
    
    this.copyItem.updateItem();
    
    this.lockItem.updateItem();
    
    // Replaces the label given at construction with the lock action's current NAME value, so the
    // lock entry reads whatever name that action holds at refresh time.
    this.lockItem.setText((String)lockItem.getCurrentAction().getValue("Name"));
    
    this.editItem.updateItem();
    
    this.sendBackItem.updateItem();
    this.sendFrontItem.updateItem();
    this.sendUpItem.updateItem();
    this.sendDownItem.updateItem();
    
    this.deleteItem.updateItem();
    
    this.rotationModeItem.updateItem();
    
    this.switchPlateItem.updateItem();
    
    this.groupItem.updateItem();
    this.ungroupItem.updateItem();
  }
  
  /**
   * Set a new reference to the manager.
   * 
   * @param manager The new manager
   */
  public void setManager(GUIManager manager)
  {
    this.manager = manager;
  }
  
  /**
   * @return A reference to the manager.
   */
  public GUIManager getManager()
  {
    return this.manager;
  }

  public Element getElement() {
    return element;
  }

  public void setElement(Element element) {
    this.element = element;
  }

  public ContextMenuItem getEditItem() {
    return editItem;
  }

  /**
   * Replaces only the field: the item already added to the popup stays in place, and later
   * refreshes update the new object instead.
   */
  public void setEditItem(ContextMenuItem editItem) {
    this.editItem = editItem;
  }

  public ContextMenuItem getCopyItem() {
    return copyItem;
  }

  public void setCopyItem(ContextMenuItem copyItem) {
    this.copyItem = copyItem;
  }

  public ContextMenuItem getSwitchPlateItem() {
    return switchPlateItem;
  }

  public void setSwitchPlateItem(ContextMenuItem switchPlateItem) {
    this.switchPlateItem = switchPlateItem;
  }

  public ContextMenuItem getGroupItem() {
    return groupItem;
  }

  public void setGroupItem(ContextMenuItem groupItem) {
    this.groupItem = groupItem;
  }

  public ContextMenuItem getUngroupItem() {
    return ungroupItem;
  }

  public void setUngroupItem(ContextMenuItem ungroupItem) {
    this.ungroupItem = ungroupItem;
  }
}
