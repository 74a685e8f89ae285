package gui.tools;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * Combo de choix des flèches
 */
public class ArrowCombo extends JComboBox<Integer>
{
	/** Serial version UID */
	private static final long serialVersionUID = -57512638241150980L;

	/**
	 * Constructeur
	 */
	public ArrowCombo()
	{
		// Values 0 to 3 are stored as Integers; ArrowComboRenderer decides how each one looks.
		setPreferredSize(new Dimension(80, 28));
		addItem(0);
		addItem(1);
		addItem(2);
		addItem(3);

		setRenderer(new ArrowComboRenderer());
	}
}
