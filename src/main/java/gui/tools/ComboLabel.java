/*
 * A JLabel that meets the ItemSelectable contract in form only: listener registration does nothing
 * and getSelectedObjects returns null, so it never reports a selection or fires item events.
 */
package gui.tools;

import java.awt.ItemSelectable;
import java.awt.event.ItemListener;

import javax.swing.JLabel;

public class ComboLabel extends JLabel implements ItemSelectable
{

	private static final long serialVersionUID = 64165165L;

	public ComboLabel(String text)
	{
		super(text);
	}

	/** {@inheritDoc} */
	public void addItemListener(ItemListener aListener)
	{

	}

	/** {@inheritDoc} */
	public Object[] getSelectedObjects()
	{
		return null;
	}

	@Override
	public void removeItemListener(ItemListener listener)
	{

	}
}
