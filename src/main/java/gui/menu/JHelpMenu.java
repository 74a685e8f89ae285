/*
 * Builds the Help menu from the manager's help-related actions, giving each item its action and a
 * label key.
 */
package gui.menu;

import common.ClpBundleKeys;

import gui.GUIManager;

/**
 * The Help menu. Online help is set apart from new features, report, licence and about.
 */
public class JHelpMenu extends Menu
{
  private static final long serialVersionUID = 1045033519748778385L;
  
  public JHelpMenu(String title, GUIManager manager)
  {
    super(title, manager);
    
    add(new MenuItem(manager.getActions().getOnlineHelpAction(), ClpBundleKeys.ACTION_ONLINE_HELP_MENU_LABEL));
    this.addSeparator();
    // The remaining four items share one group in this order: new features, report, licence,
    // about.
    add(new MenuItem(manager.getActions().getNewFeaturesAction(), ClpBundleKeys.ACTION_NEW_FEATURES_MENU_LABEL));
    add(new MenuItem(manager.getActions().getReportAction(), ClpBundleKeys.ACTION_REPORT_LABEL));
    add(new MenuItem(manager.getActions().getLicenseAction(), ClpBundleKeys.ACTION_LICENSE_MENU_LABEL));
    add(new MenuItem(manager.getActions().getAboutAction(), ClpBundleKeys.ACTION_ABOUT_MENU_LABEL));
  }
}
