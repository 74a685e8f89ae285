package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import javax.swing.AbstractAction;

/**
 * Capsule pour la définition d'une action de l'application (Action de Swing
 * sans l'interface graphique).
 * 
 */
public abstract class AbstractClpAction extends AbstractAction {
	private static final long serialVersionUID = 5580039589631246993L;

	/** Action nulle */
	public static AbstractClpAction nullAction = null;
	private ActionsManager manager;
	private EnumAction action;

	/**
	 * Gestionnaire d'action qui initialise la partie graphique à partir de
	 * {@link EnumAction}.
	 */
	protected AbstractClpAction(ActionsManager theActionsManager,
							EnumAction theAction) {
		// The enum supplies name, icon, accelerator and initial selected state, so each subclass
		// needs only one constructor line.
		super(theAction.getName());
		setAction(theAction);
		putValue(SMALL_ICON, theAction.getIcon());
		putValue(ACCELERATOR_KEY, theAction.getAccelerator());
		// Swing toggle buttons and check-box menu items bound to this action read their state from
		// SELECTED_KEY.
		putValue(SELECTED_KEY, theAction.isSelected());
		setManager(theActionsManager);
		// deactivate them until the state of the application make them usable
		setEnabled(false);
	}

	public void setManager(ActionsManager theActionsManager) {
		manager = theActionsManager;
	}

	public ActionsManager getManager() {
		return manager;
	}

	public void setAction(EnumAction action) {
		this.action = action;
	}

	public EnumAction getAction() {
		return action;
	}
	
}
