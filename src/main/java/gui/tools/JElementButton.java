/*
 * Toggle button for the element palette: it takes its behaviour and icon from an AbstractClpAction
 * and uses the action's name as its tooltip. It shows no text, and it paints its white background
 * and lowered bevel only while selected, so unselected tools look flat.
 */
package gui.tools;

import controller.actions.AbstractClpAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import model.library.ListItem;

public class JElementButton extends JToggleButton
{
	private static final long serialVersionUID = -759211995916172348L;

	public JElementButton(AbstractClpAction action)
	{
		// A null action gets an empty tooltip here, but the third constructor still receives a
		// null action.
		this(action, action != null ? action.getAction().getName() : "");
	}

	public JElementButton(AbstractClpAction action, ListItem listItem)
	{
		// This constructor reads the action's name directly, so it needs a non-null action.
		this(action, action.getAction().getName());
	}

	public JElementButton(AbstractClpAction action, String tooltip)
	{
		super(action);
		this.setToolTipText(tooltip);
		this.setPreferredSize(new Dimension(30, 30));
		this.setBackground(Color.WHITE);
		this.setContentAreaFilled(Boolean.FALSE);
		this.setBorder(BorderFactory.createLoweredBevelBorder());
		// Clears the text that the action would set from its name, so only the icon is shown.
		this.setText(null);
		this.setFocusPainted(Boolean.FALSE);
	}

	public JElementButton(ImageIcon icon)
	{
		// Icon-only buttons get the shared nullAction instead of a real action.
		this(AbstractClpAction.nullAction);
		setIcon(icon);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// Opacity and border depend on the current selection and are set again on every paint, so
		// the look follows the toggle state without a listener.
		this.setOpaque(isSelected());
		this.setBorderPainted(isSelected());
		super.paintComponent(g);
	}
}
