/*
 * Popup menu for a polygon node with two items, delete node and add node, both handled by this
 * class's own actionPerformed, which tells them apart by source identity and forwards the request
 * to the manager. bindContext records the polygon, the node and the triggering mouse event and
 * sets the item states. It must be called before an item is chosen, because the handlers use those
 * fields.
 */
package gui.menu;

import common.ClpBundleKeys;
import common.Icons;

import gui.GUIManager;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import model.elements.Node;
import model.elements.PolygonElement;

public class ContextNodeMenu extends JPopupMenu implements ActionListener
{
  private static final long serialVersionUID = 75170381424368765L;

  private JMenuItem deleteItem;
  
  private JMenuItem addItem;
  
  private PolygonElement polygon;
  private Node node;
  private MouseEvent event;
  
  private GUIManager manager;
  
  public ContextNodeMenu(GUIManager manager)
  {
    super();
    
    this.manager = manager;
    
    this.deleteItem = new JMenuItem(ClpBundleKeys.ACTION_DELETE_NODE_MENU_LABEL, Icons.getIcon("icon-delete-element.png"));
    this.deleteItem.setFont(new Font("Arial", Font.PLAIN, 12));
    this.deleteItem.addActionListener(this);
    this.add(this.deleteItem);
    
    this.addItem = new JMenuItem(ClpBundleKeys.ACTION_ADD_NODE_MENU_LABEL);
    this.addItem.setFont(new Font("Arial", Font.PLAIN, 12));
    this.addItem.addActionListener(this);
    this.add(this.addItem);
  }
  
  public void bindContext(PolygonElement aPolygon, Node aNode, MouseEvent anEvent)
  {
    this.polygon = aPolygon;
    this.node = aNode;
    this.event = anEvent;
    this.updateItems();
  }

  private void updateItems()
  {
    // Deleting is allowed only while the polygon has more than two nodes: a triangle with three
    // nodes allows it, and after that deletion the remaining two nodes disable it.
    this.deleteItem.setEnabled(this.polygon.getNodes().size() > 2);
    this.addItem.setEnabled(true);
  }
  
  @Override
  public void actionPerformed(ActionEvent e) 
  {
    if(e.getSource() == this.deleteItem)
    {
      this.manager.removeNode(this.polygon, this.node);
    }
    else if(e.getSource() == this.addItem)
    {
      this.manager.addingNewNode(this.event);
    }
  }
}
