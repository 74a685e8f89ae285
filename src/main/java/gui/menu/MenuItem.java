/*
 * Menu entry that runs a Swing action but shows a label the caller passes in, and can drop the
 * action's icon. The shorter constructors all chain into the three-argument one.
 */
package gui.menu;

import controller.actions.AbstractClpAction;

import java.awt.Font;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import model.library.ListItem;

public class MenuItem extends JMenuItem {
	// Constants
	private static final long serialVersionUID = 6239856030663594746L;

	// Constructor
	public MenuItem(final AbstractAction action, final String label, final boolean icon) {
		super(action);
		setFont(new Font("Arial", Font.PLAIN, 12));
		// Stops the action's name from being shown, so the label set on the next line is the text
		// that is displayed.
		this.setHideActionText(true);
		this.setText(label);
		if (!icon) {
			this.setIcon(null);
		}
	}

	// Constructor
	public MenuItem(final AbstractAction action, final String label) {
		this(action, label, true);
	}

	// Constructor
	public MenuItem(final String label) {
		this(null, label, true);
	}

	// Constructor
	public MenuItem(AbstractClpAction action) {
		this(action, action.getAction().getName());
	}

	// Constructor
	public MenuItem(AbstractClpAction action, ListItem listItem) {
		this(action, action.getAction().getName());
	}
}
