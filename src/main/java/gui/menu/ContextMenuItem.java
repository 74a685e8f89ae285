/*
 * Menu item that forwards its clicks to a wrapped Swing Action without binding to it through
 * setAction. Its label stays the string given to the constructor, and it copies enabled state and
 * icon from the action only when updateItem is called.
 */
package gui.menu;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

public class ContextMenuItem extends JMenuItem implements ActionListener
{
  private static final long serialVersionUID = -202933995324998333L;

  /** The current action. */
  private Action currentAction;
  
  /**
   * Constructor of ContextMenuItem.
   */
  public ContextMenuItem(Action currentAction, String currentLabelKey)
  {
    super();
    
    setCurrentAction(currentAction);
    
    setText(currentLabelKey);
    
    this.setFont(new Font("Arial", Font.PLAIN, 12));
    
    this.addActionListener(this);
  }
  
  public void updateItem()
  {
    this.setEnabled(getCurrentAction().isEnabled());
    // Reads the action's SMALL_ICON value; a null value removes the icon.
    this.setIcon((Icon)getCurrentAction().getValue("SmallIcon"));
  }

  public void setCurrentAction(Action currentAction) {
    this.currentAction = currentAction;
  }

  public Action getCurrentAction() {
    return currentAction;
  }

  @Override
  public void actionPerformed(ActionEvent e) 
  {
    // Executes the current action
    this.getCurrentAction().actionPerformed(e);
  }
}
