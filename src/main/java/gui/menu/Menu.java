package gui.menu;

import gui.GUIManager;

import java.awt.Font;

import javax.swing.JMenu;

/**
 * The menu of the top of the main frame.<br>
 * These menu are here to display all the possible actions.
 * 
 * @see gui.menu.MenuItem
 */
public class Menu extends JMenu {
	// Constants ------------------------------------------------------------ //
	private static final long serialVersionUID = 1045033519838990285L;

	// Constructor ---------------------------------------------------------- //
	protected Menu(final String title, @SuppressWarnings("unused") final GUIManager gui) {
		// The GUI manager is accepted but not kept here, so subclasses read their actions from
		// their own constructor argument.
		super(title);

		this.setRolloverEnabled(true);
		// Every top-level menu uses this same fixed font.
		setFont(new Font("Arial", Font.PLAIN, 12));
	}

}
