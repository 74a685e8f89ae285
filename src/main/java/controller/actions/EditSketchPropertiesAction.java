/*
 * Swing action for editing sketch properties; it is set up from EnumAction.EditSketchProperties
 * and, when fired, forwards to the model manager's doEditSketchProperties.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Action pour éditer les propriétés du dessin.
 * 
 */
public class EditSketchPropertiesAction extends AbstractClpAction {
	private static final long serialVersionUID = 5471541519684L;

	public EditSketchPropertiesAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.EditSketchProperties);
	}

	@Override
	public void actionPerformed(ActionEvent theE) {
		getManager().getModelManager().doEditSketchProperties();
	}
}
