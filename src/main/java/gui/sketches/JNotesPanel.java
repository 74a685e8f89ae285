package gui.sketches;

import common.ClpBundleKeys;
import common.Icons;

import gui.GUIManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import model.ModelManager;

/**
 * Notes side panel: a toolbar over a wrapping text area. It collapses to a narrow strip with a
 * vertical title. Key releases in the text push the notes to the model.
 */
public class JNotesPanel extends JPanel implements ActionListener, MouseListener, KeyListener {
	private static final long serialVersionUID = -4345230364431485177L;
	// Attributes
	private JButton closeButton;
	private JToggleButton autohideButton;
	private JTextArea textArea;
	private JLabel icon;
	private JTitle title;
	private JScrollPane scrollPane;
	private JToolBar toolBar;
	private boolean autohide = false;

	public JNotesPanel() {
		this.setLayout(new BorderLayout());

		closeButton = new JButton(Icons.getIcon("icon-close-notes.png"));
		closeButton.setPreferredSize(new Dimension(18, 18));
		// No margin
		closeButton.setMargin(new Insets(0, 0, 1, 0));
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
		closeButton.setToolTipText(ClpBundleKeys.NOTES_CLOSE);
		// Actionlistener
		closeButton.addActionListener(this);

		// Its border, like the close button's, appears only on hover. The call below sets the
		// first icon and tooltip from the unselected state.
		autohideButton = new JToggleButton();
		autohideButton.setPreferredSize(new Dimension(18, 18));
		// No margin
		autohideButton.setMargin(new Insets(0, 0, 1, 0));
		// No text
		autohideButton.setText(null);
		// No background
		autohideButton.setContentAreaFilled(false);
		// Add a listener to display a border when over
		autohideButton.addMouseListener(this);
		// No focusable
		autohideButton.setFocusable(false);
		// Actionlistener
		autohideButton.addActionListener(this);
		// Set the icon and the tooltip
		updateAutohideButton();

		// Set the panel title
		title = new JTitle(" " + ClpBundleKeys.ACTION_NOTES_MENU_LABEL);
		title.setFont(new Font("Arial", Font.BOLD, 12));
		title.setPreferredSize(new Dimension(220, 20));
		title.addMouseListener(this);

		// Set the panel icon
		icon = new JLabel(Icons.getIcon("icon-notes.png"));
		icon.addMouseListener(this);

		toolBar = new JToolBar();
		toolBar.add(icon);
		toolBar.add(title);
		toolBar.add(autohideButton);
		toolBar.add(closeButton);
		// Cannot be docked
		toolBar.setFloatable(false);
		// Margin in the top
		toolBar.setMargin(new Insets(3, 0, 0, 0));

		textArea = new JTextArea();
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setMargin(new Insets(2, 2, 2, 2));
		textArea.setFont(new Font("Tahoma", Font.PLAIN, 13));
		textArea.addKeyListener(this);

		scrollPane = new JScrollPane(textArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// Initialize the composents
		expand();
	}

	/**
	 * Each call empties the panel and re-adds children. Neither this nor reduce revalidates or
	 * repaints, so callers must.
	 */
	public void expand() {
		// Set the preferred size of the panel (the size when the panel is wide)
		this.setPreferredSize(new Dimension(220, 300));
		// Now expand
		// Set the horizontal toolbar
		toolBar.setOrientation(JToolBar.HORIZONTAL);
		// Show all the elements
		icon.setVisible(true);
		title.setVertical(false);
		title.setVisible(true);
		autohideButton.setVisible(true);
		closeButton.setVisible(true);

		// Let's rebuild it
		this.removeAll();
		this.add(toolBar, BorderLayout.NORTH);
		this.add(scrollPane, BorderLayout.CENTER);
	}

	public void reduce() {
		// Set the preferred size of the panel (the size when the panel is reduced)
		this.setPreferredSize(new Dimension(20, 300));
		// Now the panel is reduced !
		// Set the vertical toolbar
		toolBar.setOrientation(JToolBar.VERTICAL);
		// Show only autorized element (icon and title)
		icon.setVisible(true);
		title.setVertical(true);
		title.setVisible(true);
		autohideButton.setVisible(false);
		closeButton.setVisible(false);

		// Let's rebuild it
		this.removeAll();
		// The scroll pane is left out while reduced. The text stays in textArea and returns on
		// expand.
		this.add(toolBar, BorderLayout.WEST);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// Closing presses the notes button of the current sketch's bar, so hiding goes through the
		// same toggle. A current sketch must exist.
		if (e.getSource() == closeButton) {
			GUIManager.getInstance().getMainFrame().getSketchViews().currentSketch().getSketchBar().getNotesButton()
			        .doClick();
		}
		if (e.getSource() == autohideButton) {
			updateAutohideButton();
		}
	}

	/**
	 * The autohide flag mirrors the toggle state. setAutohide alone does not change the button.
	 */
	public void updateAutohideButton() {
		if (autohideButton.isSelected()) {
			autohideButton.setIcon(Icons.getIcon("icon-autohide-yes.png"));
			autohideButton.setToolTipText(ClpBundleKeys.NOTES_AUTOHIDE_TRUE);
			autohide = true;
		} else {
			autohideButton.setIcon(Icons.getIcon("icon-autohide-no.png"));
			autohideButton.setToolTipText(ClpBundleKeys.NOTES_AUTOHIDE_FALSE);
			autohideButton.setBorderPainted(false);
			autohide = false;
		}
	}

	// Getters / Setters
	public JButton getCloseButton() {
		return closeButton;
	}

	public void setCloseButton(JButton closeButton) {
		this.closeButton = closeButton;
	}

	public JTextArea getTextArea() {
		return textArea;
	}

	public void setTextArea(final JTextArea textArea) {
		this.textArea = textArea;
	}

	// Implementation for mouseListener interface
	// --------------------------------------
	@Override
	public void mouseClicked(final MouseEvent e) {}

	@Override
	public void mousePressed(final MouseEvent e) {
		// Reduced panel: expand it when its title or icon is pressed
		if (!closeButton.isVisible()) {
			if (e.getSource() == title || e.getSource() == icon) {
				expand();
			}
		}
	}

	@Override
	public void mouseReleased(final MouseEvent e) {}

	@Override
	public void mouseEntered(final MouseEvent e) {
		if (e.getSource() == getCloseButton()) {
			getCloseButton().setBorderPainted(true);
		} else if (e.getSource() == getAutohideButton()) {
			getAutohideButton().setBorderPainted(true);
		}
	}

	@Override
	public void mouseExited(final MouseEvent e) {
		if (e.getSource() == getCloseButton()) {
			getCloseButton().setBorderPainted(false);
		} else if (e.getSource() == getAutohideButton()) {
			getAutohideButton().setBorderPainted(false);
		}
	}

	public JToggleButton getAutohideButton() {
		return autohideButton;
	}

	public void setAutohideButton(final JToggleButton autohideButton) {
		this.autohideButton = autohideButton;
	}

	public boolean isAutohide() {
		return autohide;
	}

	public void setAutohide(final boolean autohide) {
		this.autohide = autohide;
	}

	// ***** SUBCLASS JTITLE *****
	/**
	 * Title label that can be drawn vertically (with a 90 deg rotation)
	 */
	private class JTitle extends JLabel {
		private static final long serialVersionUID = -5942325309823943861L;
		private boolean vertical = false;

		public JTitle(final String title) {
			super(title);
		}

		@Override
		protected void paintComponent(final Graphics g) {
			// The inherited paint is skipped when vertical. The text runs downward from the
			// top-left, and anything past the fixed 100-pixel height is clipped.
			if (vertical) {
				Graphics2D g2d = (Graphics2D) g;
				// Rotate it at 90deg clockwise
				g2d.rotate(Math.PI / 2);
				// Write the text
				g2d.drawString(getText(), 0, 0);
				// Modify its bounds to fit with the new text position
				setBounds(5, 22, 20, 100);
			}
			// Do the normal paint !
			else {
				super.paintComponent(g);
			}
		}

		public void setVertical(final boolean b) {
			vertical = b;
		}
	}

	@Override
	public void keyPressed(final KeyEvent e) {}

	@Override
	public void keyReleased(final KeyEvent e) {
		// The whole text is pushed to the model on every key release, arrow keys included. Changes
		// made without a key, such as setText, are not saved.
		if (e.getSource() == textArea) {
			ModelManager.getInstance().setNote(textArea.getText());
		}
	}

	@Override
	public void keyTyped(final KeyEvent e) {}

}
