/*
 * Popup menu for a sketch, offering properties, duplicate and paste, then zoom in and zoom out,
 * then close, each as a ContextMenuItem wrapping an action from the manager's action set. The
 * items copy enabled state and icon from their actions only when updateItems runs. That happens
 * once at construction and again each time the menu is shown, so a popup opened later reflects
 * actions enabled or disabled since.
 */
package gui.menu;

import common.ClpBundleKeys;

import gui.GUIManager;

import java.awt.Component;

import javax.swing.JPopupMenu;

public class ContextSketchMenu extends JPopupMenu 
{
	private static final long serialVersionUID = 7517038751184368765L;
  
	/** The sketch menu items. */
	private ContextMenuItem duplicateItem, deleteItem, propertiesItem;
   
	/** The zoom menu items. */
	private ContextMenuItem zoomInItem, zoomOutItem;
  
	/** The paste menu item. */
	private ContextMenuItem pasteItem;

	/** A pointer to the manager. */
	private GUIManager manager;
  
	/**
	 * Constructor of ContextSketchMenu.
	 * 
	 * @param manager A reference to the manager
	 */
	public ContextSketchMenu(GUIManager manager)
	{
		super();
	  
		setManager(manager);
	  	  
		this.propertiesItem = new ContextMenuItem(
				manager.getActions().getEditSketchPropertiesAction(), ClpBundleKeys.ACTION_EDIT_SKETCH_PROPERTIES_MENU_LABEL);
		this.add(this.propertiesItem);

		this.duplicateItem = new ContextMenuItem(
				manager.getActions().getDuplicateSketchAction(), ClpBundleKeys.ACTION_DUPLICATE_SKETCH_MENU_LABEL);
		this.add(this.duplicateItem);
	  	  
		this.pasteItem = new ContextMenuItem(
				manager.getActions().getPasteAction(), ClpBundleKeys.ACTION_PASTE_MENU_LABEL);
		this.add(this.pasteItem);
	  	  	  
		this.addSeparator();
	  
		this.zoomInItem = new ContextMenuItem(
				manager.getActions().getScaleUpAction(), ClpBundleKeys.ACTION_ZOOM_IN_MENU_LABEL);
		this.add(this.zoomInItem);
	  
		this.zoomOutItem = new ContextMenuItem(
				manager.getActions().getScaleDownAction(), ClpBundleKeys.ACTION_ZOOM_OUT_MENU_LABEL);
		this.add(this.zoomOutItem);
	    
		this.addSeparator();
	  	  
		// The field is named deleteItem but wraps the close-sketch action with the close-sketch
		// label.
		this.deleteItem = new ContextMenuItem(
				manager.getActions().getCloseSketchAction(), ClpBundleKeys.ACTION_CLOSE_SKETCH_LABEL);
		this.add(this.deleteItem);

		// Runs after all six items exist, because updateItems dereferences each of them.
		this.updateItems();
	}
  
	@Override
	public void show(Component invoker, int x, int y) 
	{
		// Shown first, then refreshed, so the states are applied to the visible popup.
		super.show(invoker, x, y);
		updateItems();
	}
	  
	/**
	 * Update the state of all menus items.
	 */
	private void updateItems()
	{
		// Each call copies its action's enabled flag and small icon; the calls are independent, so
		// their order does not matter.
		this.duplicateItem.updateItem();
		this.deleteItem.updateItem();
		this.pasteItem.updateItem();
		this.zoomInItem.updateItem();
		this.zoomOutItem.updateItem();
		this.propertiesItem.updateItem();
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

	public ContextMenuItem getDuplicateItem() {
		return duplicateItem;
	}

	/**
	 * Replaces only the field: the item already added to the popup stays, and updateItems then
	 * refreshes the new object instead.
	 */
	public void setDuplicateItem(ContextMenuItem duplicateItem) {
		this.duplicateItem = duplicateItem;
	}

	public ContextMenuItem getDeleteItem() {
		return deleteItem;
	}

	public void setDeleteItem(ContextMenuItem deleteItem) {
		this.deleteItem = deleteItem;
	}

	public ContextMenuItem getPropertiesItem() {
		return propertiesItem;
	}

	public void setPropertiesItem(ContextMenuItem propertiesItem) {
		this.propertiesItem = propertiesItem;
	}

	public ContextMenuItem getZoomInItem() {
		return zoomInItem;
	}

	public void setZoomInItem(ContextMenuItem zoomInItem) {
		this.zoomInItem = zoomInItem;
	}

	public ContextMenuItem getZoomOutItem() {
		return zoomOutItem;
	}

	public void setZoomOutItem(ContextMenuItem zoomOutItem) {
		this.zoomOutItem = zoomOutItem;
	}

	public ContextMenuItem getPasteItem() {
		return pasteItem;
	}

	public void setPasteItem(ContextMenuItem pasteItem) {
		this.pasteItem = pasteItem;
	}
}
