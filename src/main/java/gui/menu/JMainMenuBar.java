/*
 * Main menu bar laid out with BorderLayout. An inner borderless JMenuBar holding the six top-level
 * menus sits on the west side, and a small icon-only close-project button sits on the east side
 * only while a project is open. The manager must be able to report the current project at
 * construction. updateCloseButton must be called again whenever a project opens or closes, and
 * updateElementLabels rebuilds the Draw menu in place.
 */
package gui.menu;

import common.ClpBundleKeys;

import gui.GUIManager;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JMenuBar;

public class JMainMenuBar extends JMenuBar
{
  private static final long serialVersionUID = -2588993806505715532L;
  
  private JButton closeButton;
  
  private GUIManager manager;
  
  private JDrawMenu drawMenu;
  
  /**
   * Constructor of JMainMenuBar.
   */
  public JMainMenuBar(GUIManager manager)
  {
    super();
    
    this.setLayout(new BorderLayout());
    this.setManager(manager);
    
    JMenuBar content = new JMenuBar();
    content.setBorderPainted(false);
    
    content.add(new JProjectMenu(ClpBundleKeys.MENU_PROJECT, manager));
    content.add(new JEditMenu(ClpBundleKeys.MENU_EDIT, manager));
    content.add(new JSketchMenu(ClpBundleKeys.MENU_VIEW, manager));
    // Kept in a field so that updateElementLabels can rerun its init.
    content.add(this.drawMenu = new JDrawMenu(ClpBundleKeys.MENU_DRAW, manager));
    content.add(new JElementMenu(ClpBundleKeys.MENU_ELEMENT, manager));
    content.add(new JHelpMenu(ClpBundleKeys.MENU_HELP, manager));
    
    this.add(content, BorderLayout.WEST);
    
    this.closeButton = new JButton(manager.getActions().getCloseProjectAction());
    
    // Clears the text the action supplied so only the action's icon shows; the label key becomes
    // the tooltip instead.
    this.closeButton.setText(null);
    this.closeButton.setToolTipText(ClpBundleKeys.ACTION_CLOSE_LABEL);
    this.closeButton.setPreferredSize(new Dimension(18, 18));
    this.closeButton.setContentAreaFilled(false);
    
    this.updateCloseButton();
  }
  
  public void updateCloseButton()
  {
    if(this.manager.getModelManager().hasCurrentProject())
    {
      this.add(closeButton, BorderLayout.EAST);
    }
    else
    {
      this.remove(closeButton);
    }
    
    this.updateUI();
  }
  
  public void updateElementLabels()
  {
    this.drawMenu.init();
  }
  
  public void setCloseButton(JButton closeButton) {
    this.closeButton = closeButton;
  }

  public JButton getCloseButton() {
    return closeButton;
  }

  public GUIManager getManager() {
    return manager;
  }

  public void setManager(GUIManager theManager) {
    this.manager = theManager;
  }
}
