/*
 * Small 20 by 20 button that fires the given action without text, painted background or focus, and
 * shows the new-sketch label only as its tooltip.
 */
package gui.sketches;

import common.ClpBundleKeys;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;

public class JAddTab extends JButton {
	// Constants
	private static final long serialVersionUID = -2594823332775040301L;

	// Constructor
	public JAddTab(Action action) {
		super(action);
		this.setText(null);
		this.setFocusable(false);
		this.setPreferredSize(new Dimension(20, 20));
		this.setContentAreaFilled(false);
		this.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
		this.setToolTipText(ClpBundleKeys.ACTION_NEW_SKETCH_LABEL);
	}

}
