/*
 * Builds the Draw menu from the manager's add-element actions: four basic entries, two further
 * entries, then one entry per variant element class, and finally the anchor entry. The variant
 * entries also receive the list that VariantElement.getItems returns for their class. init empties
 * and refills the menu, so it can be rerun when those lists change, and the main menu bar does
 * this through updateElementLabels.
 */
package gui.menu;

import gui.GUIManager;

import model.elements.BaseElement;
import model.elements.BeamElement;
import model.elements.ConsoleElement;
import model.elements.GateElement;
import model.elements.LedgerElement;
import model.elements.PlateElement;
import model.elements.RailingElement;
import model.elements.ScaleElement;
import model.elements.SkirtingElement;
import model.elements.SocleElement;
import model.elements.StairElement;
import model.elements.StitchingElement;
import model.elements.StrongLedgerElement;
import model.elements.UprightElement;
import model.elements.VariantElement;
import model.elements.WheelElement;

public class JDrawMenu extends Menu
{
  private static final long serialVersionUID = 104541519838778285L;
  
  /* Pointer to the manager. */
  private GUIManager manager;
  
  public JDrawMenu(String title, GUIManager manager)
  {
    super(title, manager);
    // Must be set before init, which reads it for every entry.
    this.manager = manager;
    this.init();
  }

  public void init() 
  {
    // Clears the previous entries, so a second call rebuilds the menu instead of appending a
    // second copy of every item.
    this.removeAll();
    
    /* Basic elements. */
    this.add(new MenuItem(this.manager.getActions().getAddTextAction()));
    this.add(new MenuItem(this.manager.getActions().getAddCoteAction()));
    this.add(new MenuItem(this.manager.getActions().getAddPolygonAction()));
    this.add(new MenuItem(this.manager.getActions().getAddEllipseAction()));
    
    this.addSeparator();
    
    /* Other elements. */
    this.add(new MenuItem(this.manager.getActions().getAddMeshAction()));
    this.add(new MenuItem(this.manager.getActions().getAddTowerAction()));
    
    this.addSeparator();
    
    /* Variant elements. */
    this.add(new MenuItem(
        this.manager.getActions().getAddSocleAction(), 
        VariantElement.getItems(SocleElement.class)));

    this.add(new MenuItem(
        this.manager.getActions().getAddBaseAction(), 
        VariantElement.getItems(BaseElement.class)));
    
    this.add(new MenuItem(
        this.manager.getActions().getAddUprightAction(), 
        VariantElement.getItems(UprightElement.class)));

    this.add(new MenuItem(
        this.manager.getActions().getAddLedgerAction(), 
        VariantElement.getItems(LedgerElement.class)));

    this.add(new MenuItem(
        this.manager.getActions().getAddPlateAction(), 
        VariantElement.getItems(PlateElement.class)));

    this.add(new MenuItem(
        this.manager.getActions().getAddConsoleAction(), 
        VariantElement.getItems(ConsoleElement.class)));
    
    this.add(new MenuItem(
        this.manager.getActions().getAddSkirtingAction(), 
        VariantElement.getItems(SkirtingElement.class)));
    
    // Second group of variant element classes; the anchor entry is appended after the last of them
    // with no separator.
    this.addSeparator();
    
    this.add(new MenuItem(
        this.manager.getActions().getAddStrongLedgerAction(), 
        VariantElement.getItems(StrongLedgerElement.class)));
    
    this.add(new MenuItem(
        this.manager.getActions().getAddRailingAction(), 
        VariantElement.getItems(RailingElement.class)));
    
    this.add(new MenuItem(
        this.manager.getActions().getAddStitchingAction(), 
        VariantElement.getItems(StitchingElement.class)));
    
    this.add(new MenuItem(
        this.manager.getActions().getAddGateAction(), 
        VariantElement.getItems(GateElement.class)));
    
    this.add(new MenuItem(
        this.manager.getActions().getAddStairAction(), 
        VariantElement.getItems(StairElement.class)));
    
    this.add(new MenuItem(
        this.manager.getActions().getAddBeamAction(), 
        VariantElement.getItems(BeamElement.class)));
    
    this.add(new MenuItem(
        this.manager.getActions().getAddScaleAction(), 
        VariantElement.getItems(ScaleElement.class)));
    
    this.add(new MenuItem(
        this.manager.getActions().getAddWheelAction(), 
        VariantElement.getItems(WheelElement.class)));
    
    /* Anchor. */
    this.add(new MenuItem(this.manager.getActions().getAddAnchorAction()));
  }
}
