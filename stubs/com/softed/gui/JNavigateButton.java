/*
 * Stand-in for the vendor's Swing library (com.softed.gui), which is not to be had.
 */
package com.softed.gui;

import javax.swing.JButton;

/**
 * A button that goes to the previous or the next page.
 */
public class JNavigateButton extends JButton {

	private static final long serialVersionUID = -4436416416357281309L;

	public static final int PREVIOUS_STYLE = 0;

	public static final int NEXT_STYLE = 1;

	public JNavigateButton(int style, String text) {
		super(style == PREVIOUS_STYLE ? "\u25C0 " + text : text + " \u25B6");
	}
}
