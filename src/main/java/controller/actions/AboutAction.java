/*
 * Swing action for the About command; the base class takes its label, icon, shortcut and selected
 * state from EnumAction.About, and firing it calls the director's doAbout.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action À propos
 */
public class AboutAction extends AbstractClpAction {
	private static final long serialVersionUID = 45254125154112684L;

	public AboutAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.About);
	}

	@Override
	public void actionPerformed(ActionEvent theE) {
		getManager().getDirector().doAbout();
	}
}
