package gui.sketches;

import common.ClpBundleKeys;

import gui.GUIManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

/**
 * The custom tab composed with a closing button on its right.<br>
 * These tabs are in the top part of the main frame. Each tab contains a
 * sketch.<br>
 * All the tabs doesn't have the close button added except for the selected one.
 * 
 * @see gui.sketches.JTab
 * @see gui.sketches.JDrawZone
 * @see gui.sketches.JFootBar
 */
public class JCloseTab extends JTab implements MouseListener {
	private static final long serialVersionUID = 4236961675679488458L;

	// Attributes
	private JButton closeButton;
	// The close button is only shown when the tab is selected
	private boolean selected = false;

	public JCloseTab(String theTitle, GUIManager gui) {
		super(theTitle);
		// The close button shares the close-sketch action, so clicking it does the same as the
		// menu item.
		closeButton = new JButton(gui.getActions().getCloseSketchAction());
		closeButton.setPreferredSize(new Dimension(16, 16));
		// No margin
		closeButton.setMargin(new Insets(0, 0, 0, 0));
		// No text
		closeButton.setText(null);
		// No border
		closeButton.setBorderPainted(false);
		// No background
		closeButton.setContentAreaFilled(false);
		// Add a listener to display a border when over
		closeButton.addMouseListener(this);
		// No focusable
		closeButton.setFocusable(false);
		// Tooltip
		closeButton.setToolTipText(ClpBundleKeys.ACTION_CLOSE_SKETCH_LABEL);

		// Add the close button or not
		init();
	}

	/**
	 * Setting the flag alone changes nothing on screen, so call this after setSelected. Removing a
	 * button that is not present does nothing, so repeated calls are harmless.
	 */
	public void init() {
		if (isSelected()) {
			// Font set in BOLD
			getTitle().setFont(new Font("Arial", Font.BOLD, 12));
			this.add(closeButton, BorderLayout.EAST);
		} else {
			// Font set in PLAIN
			getTitle().setFont(new Font("Arial", Font.PLAIN, 12));
			this.remove(closeButton);
		}
	}

	// Getters / Setters
	public void setCloseButton(JButton closeButton) {
		this.closeButton = closeButton;
	}

	public JButton getCloseButton() {
		return closeButton;
	}

	// Implementation for mouseListener interface -------------------------- //
	@Override
	public void mouseClicked(final MouseEvent event) {}

	@Override
	public void mousePressed(final MouseEvent theE) {}

	@Override
	public void mouseReleased(final MouseEvent theE) {}

	@Override
	public void mouseEntered(final MouseEvent theE) {
		// The border shows only while hovered, since construction turns it off.
		if (theE.getSource() == getCloseButton()) {
			getCloseButton().setBorderPainted(true);
		}
	}

	@Override
	public void mouseExited(final MouseEvent theE) {
		if (theE.getSource() == getCloseButton()) {
			getCloseButton().setBorderPainted(false);
		}
	}

	// Getters / Setters
	/**
	 * Set true if the sketch is selected.<br>
	 * Set it to false if the sketch is unselected.
	 * 
	 * @param isSelected
	 */
	public void setSelected(boolean isSelected) {
		// Does not refresh the tab; init() must follow for the font and close button to change.
		this.selected = isSelected;
	}

	public boolean isSelected() {
		return selected;
	}

}
