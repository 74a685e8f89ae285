/*
 * Shows a sequence of HTML pages from /content/ in a dialog with previous and next navigation, an
 * OK button, a report button and a checkbox tied to a boolean user preference. Callers add pages
 * with addPage before showing the dialog, and each call to setVisible resets the view to the first
 * page. The checkbox starts as the inverse of the stored preference, and OK writes the inverse of
 * the checkbox back, so a stored true means the dialog should keep appearing. The report button
 * runs the application's report action and closes the dialog without writing the preference.
 */
package gui.dialogs;

import com.softed.gui.JHTMLPane;
import com.softed.gui.JNavigateButton;

import common.ClpBundleKeys;
import common.Icons;

import controller.ActionsManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog for a description of a feature of the application. Composed of
 * several pages.
 */
public class JFeaturesDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 6578216234987280000L;
	private JNavigateButton btnPrevious;
	private JNavigateButton btnNext;
	private JButton btnOk;
	private JButton btnReport;
	private JCheckBox chckNoDisplay;
	private List<String> pages;
	/**
	 * Index into pages of the page on screen. Only displayPage and the two navigation methods
	 * change it.
	 */
	private int currentPage = 0;
	private String prefKey;
	private JHTMLPane htmlPane;

	/**
	 * Main constructor.
	 * 
	 * @param title
	 *            Title of the dialog box.
	 * @param prefKey
	 *            Preferences key storing whether the dialog is displayed.
	 */
	public JFeaturesDialog(String title, String prefKey) {
		pages = new ArrayList<String>();
		setTitle(title);
		setResizable(false);
		setSize(500, 360);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout(0, 0));
		setIconImage(Icons.getImage("icon-main.png"));
		this.prefKey = prefKey;
		JPanel previousPanel = new JPanel();
		// The 100-pixel vertical gap pushes the navigation button down toward the middle of the
		// side panel.
		previousPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 100));
		previousPanel.setBackground(Color.WHITE);
		getContentPane().add(previousPanel, BorderLayout.WEST);
		btnPrevious = new JNavigateButton(JNavigateButton.PREVIOUS_STYLE, ClpBundleKeys.DIALOG_FEATURES_PREVIOUS);
		btnPrevious.addActionListener(this);
		previousPanel.add(btnPrevious);
		JPanel nextPanel = new JPanel();
		nextPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 100));
		nextPanel.setBackground(Color.WHITE);
		getContentPane().add(nextPanel, BorderLayout.EAST);
		btnNext = new JNavigateButton(JNavigateButton.NEXT_STYLE, ClpBundleKeys.DIALOG_FEATURES_NEXT);
		btnNext.addActionListener(this);
		nextPanel.add(btnNext);
		JPanel ctrlPanel = new JPanel();
		getContentPane().add(ctrlPanel, BorderLayout.SOUTH);
		ctrlPanel.setLayout(new BorderLayout(0, 0));
		JPanel checkPanel = new JPanel();
		ctrlPanel.add(checkPanel, BorderLayout.NORTH);
		chckNoDisplay = new JCheckBox(ClpBundleKeys.DIALOG_FEATURES_NODISPLAY);
		chckNoDisplay.setFont(new Font("Arial", Font.PLAIN, 12));
		// A missing key reads as true, so the checkbox is unchecked the first time the dialog
		// appears.
		chckNoDisplay.setSelected(!Preferences.userRoot().getBoolean(prefKey,
				true));
		checkPanel.add(chckNoDisplay);
		JPanel buttonsPanel = new JPanel();
		ctrlPanel.add(buttonsPanel, BorderLayout.SOUTH);
		btnOk = new JButton(ClpBundleKeys.DIALOG_FEATURES_BUTTON_OK);
		btnOk.addActionListener(this);
		buttonsPanel.add(btnOk);
		btnReport = new JButton(ClpBundleKeys.DIALOG_FEATURES_BUTTON_REPORT);
		btnReport.addActionListener(this);
		buttonsPanel.add(btnReport);

		htmlPane = new JHTMLPane();
		try {
			htmlPane.addStyleSheet("/content/" + "news.css");
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
		getContentPane().add(htmlPane, BorderLayout.CENTER);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Dialog#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean b) {
		// At least one page must have been added, because displayPage(0) reads pages.get(0).
		displayPage(0);
		super.setVisible(b);
	}

	/**
	 * Display next page among the dialog stack.
	 */
	public void displayNextPage() {
		// Nothing happens on the last page. For example, with 3 pages and currentPage at 2, the
		// index stays at 2.
		if (currentPage != pages.size() - 1) {
			currentPage++;
			displayPage(currentPage);
		}
	}

	/**
	 * Display previous page among the dialog stack.
	 */
	public void displayPreviousPage() {
		// Nothing happens on the first page, so the index never goes below 0.
		if (currentPage != 0) {
			currentPage--;
			displayPage(currentPage);
		}
	}

	/**
	 * Display the selected page among the stack.
	 * 
	 * @param index
	 *            Index of the page.
	 */
	public void displayPage(int index) {
		try {
			// If loading fails, only the message is printed; currentPage and the button visibility
			// are still updated below.
			htmlPane.setPage(pages.get(index));
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
		currentPage = index;
		// Previous is hidden on the first page and next on the last. With a single page, both are
		// hidden.
		btnPrevious.setVisible(!(currentPage == 0));
		btnNext.setVisible(!(currentPage == pages.size() - 1));
	}

	/**
	 * Add a page in the pages stack of the dialog.
	 * 
	 * @param pageName
	 *            Page name.
	 */
	public void addPage(String pageName) {
		// The /content/ prefix is added here, so callers pass only the resource file name.
		pages.add("/content/" + pageName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
	 * )
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnNext) {
			displayNextPage();
		} else if (e.getSource() == btnPrevious) {
			displayPreviousPage();
		} else if (e.getSource() == btnOk) {
			try {
				// A checked "no display" box stores false under prefKey.
				Preferences.userRoot().putBoolean(prefKey,
						!chckNoDisplay.isSelected());
			} catch (SecurityException se) {
				// Thrown when the preferences can't be written.
				se.printStackTrace();
			} finally {
				// In finally, so the dialog closes even when writing the preference throws.
				dispose();
			}
		} else if (e.getSource() == btnReport) {
			// The report action receives this dialog's own event unchanged, and the dialog closes
			// right after it returns.
			ActionsManager.getInstance().getReportAction()
					.actionPerformed(e);
			dispose();
		}
	}

}
