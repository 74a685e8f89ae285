/*
 * Builds a modal, fixed-size dialog owned by the GUI manager's main frame. It shows an HTML page
 * and a stylesheet loaded from the /content/ resources, with a single button that closes it.
 * Activated hyperlinks in the page go to the manager's director to be opened in a browser, so the
 * manager must be set before a link can be followed.
 */
package gui.dialogs;

import com.softed.gui.JHTMLPane;

import common.ClpBundleKeys;

import gui.GUIManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * About dialog box.
 */
public class JAboutDialog extends JDialog implements ActionListener,
		HyperlinkListener {

	private static final long serialVersionUID = 96416196465196L;

	/**
	 * Container of the view.
	 */
	private Container content;

	/**
	 * Ok button to close the dialog box.
	 */
	private JButton okButton;

	/**
	 * Application manager.
	 */
	private GUIManager manager;

	/**
	 * HTML viewer.
	 */
	private JHTMLPane htmlPane;

	/**
	 * Main constructor.
	 * 
	 * @param manager
	 *            GUI manager.
	 */
	public JAboutDialog(GUIManager manager) {
		// The true flag makes the dialog modal, so input to the main frame is blocked until the
		// dialog is disposed.
		super(manager.getMainFrame(), ClpBundleKeys.DIALOG_ABOUT_TITLE, true);
		okButton = new JButton(ClpBundleKeys.DIALOG_ABOUT_BUTTON_OK);
		htmlPane = new JHTMLPane();
		setManager(manager);
		setSize(420, 360);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Placed after setSize so that centering over the main frame uses the final 420x360 size.
		setLocationRelativeTo(manager.getMainFrame());
		setResizable(false);
		content = getContentPane();
		content.setLayout(new BorderLayout(0, 0));
		content.setBackground(Color.WHITE);
		okButton.setPreferredSize(new Dimension(100, 25));
		okButton.addActionListener(this);
		htmlPane.addHyperlinkListener(this);
		htmlPane.setMargin(new Insets(0, 0, 0, 0));
		try {
			// The page path is "/content/" followed by the bundle's file name. If loading fails,
			// only the message is printed, and the dialog still opens, possibly without content.
			htmlPane.setPage(new StringBuilder().append("/content/").append(ClpBundleKeys.DIALOG_ABOUT_CONTENT_FILENAME).toString());
			htmlPane.addStyleSheet("/content/" + "about.css");
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}

		content.add(htmlPane, BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(okButton);
		content.add(buttonPanel, BorderLayout.SOUTH);
		// Pressing Enter fires the OK button, which reaches actionPerformed and disposes the
		// dialog.
		getRootPane().setDefaultButton(okButton);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
	 * )
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == okButton) {
			dispose();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.HyperlinkListener#hyperlinkUpdate(javax.swing.event
	 * .HyperlinkEvent)
	 */
	@Override
	public void hyperlinkUpdate(HyperlinkEvent event) {
		// Only ACTIVATED events open a link; the hover enter and exit events are ignored.
		if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			manager.getDirector().openBrowser(event.getURL().toString());
		}
	}

	/**
	 * Accessor for the GUI manager.
	 * 
	 * @return GUI manager.
	 */
	public GUIManager getManager() {
		return manager;
	}

	/**
	 * Setter - change the GUI manager.
	 * 
	 * @param manager
	 *            GUI manager.
	 */
	public void setManager(GUIManager manager) {
		this.manager = manager;
	}
}
