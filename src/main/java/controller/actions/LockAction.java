/*
 * Swing action for locking or unlocking the selected element; firing it passes this action to the
 * model manager's doLock, and setLocked keeps its flag, icon and label in step.
 */
package controller.actions;

import common.ClpBundleKeys;
import common.Icons;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Verrouiller ou déverrouiller l'élément sélectionné afin de ne plus pouvoir
 * le déplacer.
 * 
 */
public class LockAction extends AbstractClpAction {
	private static final long serialVersionUID = 35154478541519684L;

	/**
	 * Stays false until setLocked runs; until then the icon and name are the ones the base class
	 * took from EnumAction.Lock.
	 */
	private boolean locked;
	
	public LockAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Lock);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doLock(this);
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
		if (locked) {
			putValue(SMALL_ICON, Icons.getIcon("icon-locked.png"));
			putValue(NAME, ClpBundleKeys.ACTION_UNLOCK);
		}
		else {
			putValue(SMALL_ICON, Icons.getIcon("icon-unlocked.png"));
			putValue(NAME, ClpBundleKeys.ACTION_LOCK);
		}
	}

	public boolean isLocked() {
		return locked;
	}
	
}
