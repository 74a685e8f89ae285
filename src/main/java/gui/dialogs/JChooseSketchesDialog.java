/*
 * Shows a modal list of sketches and collects the user's choice. The constructor builds the list,
 * a heading label and two buttons, then picks the title, heading and action text from the type
 * code. Clicking the action button reads the selection from the list into resultList, and the
 * dialog closes only when at least one sketch is chosen. Cancel closes without reading the
 * selection. Because the dialog is modal, a caller that shows it is blocked until it closes and
 * can then read getResultList.
 */
package gui.dialogs;

import common.ClpBundleKeys;
import common.Icons;

import gui.GUIManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import model.Sketch;

/**
 * Dialog for choosing sketchs among a list
 */
public class JChooseSketchesDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 5188556436117327097L;

	/**
	 * Content panel.
	 */
	private final JPanel contentPanel = new JPanel();

	/**
	 * The sketch list.
	 */
	private JSketchList sketchList;

	/**
	 * Result list.
	 */
	private List<Sketch> resultList = new ArrayList<Sketch>();

	/**
	 * Action button.
	 */
	private JButton actionButton;

	/**
	 * Cancel button.
	 */
	private JButton cancelButton;

	/**
	 * Application manager.
	 */
	private GUIManager manager;

	/**
	 * Default constructor.
	 * 
	 * @param manager
	 *            Application manager.
	 * @param sketches
	 *            Sketchs to choose from.
	 * @param type
	 *            Dialog type: 12 for import, 11 for export, otherwise default.
	 */
	public JChooseSketchesDialog(GUIManager manager, List<Sketch> sketches,
			int type) {
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setModal(true);
		setResizable(false);
		setSize(350, 285);
		// A null argument centers the dialog on the screen rather than over a parent window.
		setLocationRelativeTo(null);
		this.manager = manager;
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setLayout(new BorderLayout(0, 10));
		{
			sketchList = new JSketchList(sketches);
			contentPanel.add(sketchList, BorderLayout.CENTER);
		}
		JLabel labelChooseSketches = new JLabel();
		labelChooseSketches.setHorizontalAlignment(SwingConstants.CENTER);
		labelChooseSketches.setFont(new Font("Arial", Font.BOLD, 12));
		contentPanel.add(labelChooseSketches, BorderLayout.NORTH);
		{
			JPanel buttonPane = new JPanel();
			FlowLayout fl_buttonPane = new FlowLayout(FlowLayout.CENTER);
			fl_buttonPane.setHgap(20);
			buttonPane.setLayout(fl_buttonPane);
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				actionButton = new JButton();
				actionButton.addActionListener(this);
				buttonPane.add(actionButton);
				// Pressing Enter triggers the action button, so the selection check in
				// actionPerformed also runs from the keyboard.
				getRootPane().setDefaultButton(actionButton);
			}
			{
				cancelButton = new JButton("Annuler");
				cancelButton.addActionListener(this);
				buttonPane.add(cancelButton);
			}
		}
		// The default texts stay for any type other than 12 or 11. Type 12 switches to the import
		// texts and the import icon, and type 11 to the export texts and the PDF icon.
		String strAction = ClpBundleKeys.DIALOG_CHOOSE_SKETCH_DEFAULT_ACTION;
		String strTitle = ClpBundleKeys.DIALOG_CHOOSE_SKETCH_DEFAULT_TITLE;
		String strLabel = ClpBundleKeys.DIALOG_CHOOSE_SKETCH_DEFAULT_LABEL;
		if (type == 12) {
			strAction = ClpBundleKeys.DIALOG_CHOOSE_SKETCH_IMPORT_ACTION;
			strTitle = ClpBundleKeys.DIALOG_CHOOSE_SKETCH_IMPORT_TITLE;
			strLabel = ClpBundleKeys.DIALOG_CHOOSE_SKETCH_IMPORT_LABEL;
			setIconImage(Icons.getImage("icon-import.png"));
		} else if (type == 11) {
			strAction = ClpBundleKeys.DIALOG_CHOOSE_SKETCH_EXPORT_ACTION;
			strTitle = ClpBundleKeys.DIALOG_CHOOSE_SKETCH_EXPORT_TITLE;
			strLabel = ClpBundleKeys.DIALOG_CHOOSE_SKETCH_EXPORT_LABEL;
			setIconImage(Icons.getImage("icon-pdf.png"));
		}
		setTitle(strTitle);
		labelChooseSketches.setText(strLabel);
		actionButton.setText(strAction);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == actionButton) {
			// The selection is read only when the button is clicked. An empty selection keeps the
			// dialog open behind an information message, so the user must either pick at least one
			// sketch or cancel.
			resultList = sketchList.getResultList();
			if (resultList.isEmpty()) {
				JOptionPane.showMessageDialog(this, ClpBundleKeys.DIALOG_CHOOSE_SKETCH_NO_SKETCH_SELECTED_MESSAGE, ClpBundleKeys.DIALOG_CHOOSE_SKETCH_NO_SKETCH_SELECTED_TITLE, JOptionPane.INFORMATION_MESSAGE);
			} else {
				this.dispose();
			}
		} else if (e.getSource() == cancelButton) {
			this.dispose();
		}
	}

	/**
	 * Accessor for the result list.
	 * 
	 * @return List of sketchs.
	 */
	public List<Sketch> getResultList() {
		// This is the empty initial list if the dialog was closed without the action button being
		// clicked.
		return resultList;
	}

	/**
	 * Accessor for the manager.
	 * 
	 * @return Manager.
	 */
	public GUIManager getManager() {
		return manager;
	}

	/**
	 * Setter for the manager.
	 * 
	 * @param manager
	 *            New manager.
	 */
	public void setManager(GUIManager manager) {
		this.manager = manager;
	}

}
