package gui.tools;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import common.Icons;

/**
 * Rendu des flèches d'un combo, valeurs de PolygonElement : 0 aucune, 1 à la fin, 2 au début, 3 aux deux bouts
 */
public class ArrowComboRenderer extends JLabel implements ListCellRenderer<Integer>
{
	/** Serial version UID */
	private static final long serialVersionUID = -1875045211437208823L;

	/** The icons of the values 0 to 3 */
	private static final Icon[] ICONS = { Icons.getIcon(Icons.ARROW_NO_ICON), Icons.getIcon(Icons.ARROW_END_ICON),
			Icons.getIcon(Icons.ARROW_START_ICON), Icons.getIcon(Icons.ARROW_BOTH_ICON) };

	public ArrowComboRenderer()
	{
		setOpaque(true);
	}

	@Override
	public Component getListCellRendererComponent(JList<? extends Integer> list, Integer value, int index,
			boolean isSelected, boolean cellHasFocus)
	{
		setIcon(value == null ? null : ICONS[value]);
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		return this;
	}
}
