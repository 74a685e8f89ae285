/*
 * Shows a modal form for sending a bug report or a feature request by mail, then reports how it
 * went. The constructor builds the form. Pressing send checks the message, fills a new mail
 * service with recipient, subject, message and sender, registers the dialog as its observer and
 * starts it. While the request runs, the loader icon is shown and send is disabled. serviceUpdated
 * then undoes both and, on SUCCESS, confirms and closes the dialog; otherwise it shows an error
 * and leaves the form filled so the user can retry.
 */
package gui.dialogs;

import com.softed.ws.IServiceObserver;
import com.softed.ws.SoftedMailService;
import com.softed.ws.SoftedWebService;

import common.ClpBundleKeys;
import common.Icons;

import gui.GUIManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class JReportBugDialog extends JDialog implements ActionListener,
		IServiceObserver {

	private static final long serialVersionUID = 2893090437270183852L;

	/**
	 * Shared by the instructions pane and the type combo, so both render in the same plain
	 * 12-point face.
	 */
	private final Font labelFont = new Font("Arial", Font.PLAIN, 12);

	private JTextField mailField;
	private JButton sendButton;
	private JButton CancelButton;
	private JTextPane mainText;
	private JComboBox<String> typeCombo;
	private JTextArea textArea;
	/**
	 * Hidden right after being added to the button row; it is visible only between a send and the
	 * service's reply.
	 */
	private JLabel loader = new JLabel(Icons.getIcon("loader.gif"));
	/**
	 * Replaced on every send; serviceUpdated reads the response code from whichever service this
	 * field points to when it is notified.
	 */
	private SoftedWebService mailService;

	/**
	 * A null owner makes setLocationRelativeTo centre the dialog on the screen, so it can be
	 * opened without any main window.
	 */
	public static void main(String[] args) {
		JReportBugDialog dialog = new JReportBugDialog(null);
		dialog.setVisible(true);
	}

	public JReportBugDialog(JFrame owner) {
		super(owner, ClpBundleKeys.DIALOG_REPORT_TITLE, true);
		this.setSize(new Dimension(450, 350));
		this.setLocationRelativeTo(owner);
		getContentPane().setLayout(new BorderLayout(5, 10));
		// Closing through the window frame releases the dialog the same way Cancel does.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		mainText = new JTextPane();
		mainText.setText(ClpBundleKeys.DIALOG_REPORT_INSTRUCTIONS);
		// Non-opaque and read-only, so the instructions read as a wrapping label above the form.
		mainText.setOpaque(false);
		mainText.setEditable(false);
		mainText.setFont(labelFont);
		getContentPane().add(mainText, BorderLayout.NORTH);

		JPanel formPanel = new JPanel();
		getContentPane().add(formPanel, BorderLayout.CENTER);
		GridBagLayout gbl_formPanel = new GridBagLayout();
		// Columns 1 and 2 take the extra width and row 2, the message row, takes the extra height,
		// so the text area grows when the dialog is resized; the trailing 0 and Double.MIN_VALUE
		// entries close the arrays.
		gbl_formPanel.columnWidths = new int[] { 70, 130, 68, 187, 0 };
		gbl_formPanel.rowHeights = new int[] { 0, 0, 0, 0 };
		gbl_formPanel.columnWeights = new double[] { 0.0, 1.0, 1.0, 0.0,
				Double.MIN_VALUE };
		gbl_formPanel.rowWeights = new double[] { 0.0, 0.0, 1.0,
				Double.MIN_VALUE };
		formPanel.setLayout(gbl_formPanel);

		JLabel lblType = new JLabel(ClpBundleKeys.DIALOG_REPORT_TYPE);
		lblType.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints gbc_lblType = new GridBagConstraints();
		gbc_lblType.anchor = GridBagConstraints.EAST;
		gbc_lblType.insets = new Insets(0, 0, 5, 5);
		gbc_lblType.gridx = 0;
		gbc_lblType.gridy = 0;
		formPanel.add(lblType, gbc_lblType);

		typeCombo = new JComboBox<String>();
		// The selected display string is later sent as the mail subject, so changing these texts
		// changes the subject too.
		typeCombo.setModel(new DefaultComboBoxModel<String>(new String[] {
				ClpBundleKeys.DIALOG_REPORT_TYPE_BUG,
				ClpBundleKeys.DIALOG_REPORT_TYPE_EVOL }));
		GridBagConstraints gbc_comboBox = new GridBagConstraints();
		gbc_comboBox.insets = new Insets(0, 0, 5, 5);
		gbc_comboBox.fill = GridBagConstraints.HORIZONTAL;
		gbc_comboBox.gridx = 1;
		gbc_comboBox.gridy = 0;
		typeCombo.setFont(labelFont);
		typeCombo.setBackground(Color.white);
		typeCombo.setPreferredSize(new Dimension(100, 20));
		formPanel.add(typeCombo, gbc_comboBox);

		JLabel lblEmail = new JLabel(ClpBundleKeys.DIALOG_REPORT_MAIL);
		GridBagConstraints gbc_lblEmail = new GridBagConstraints();
		gbc_lblEmail.anchor = GridBagConstraints.EAST;
		gbc_lblEmail.insets = new Insets(0, 0, 5, 5);
		gbc_lblEmail.gridx = 0;
		gbc_lblEmail.gridy = 1;
		formPanel.add(lblEmail, gbc_lblEmail);

		mailField = new JTextField();
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.insets = new Insets(0, 0, 5, 0);
		gbc_textField.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField.gridx = 1;
		gbc_textField.gridy = 1;
		gbc_textField.gridwidth = 2;
		formPanel.add(mailField, gbc_textField);
		mailField.setColumns(10);
		mailField.setBorder(BorderFactory.createEtchedBorder());

		JLabel lblMessage = new JLabel(ClpBundleKeys.DIALOG_REPORT_MESSAGE);
		GridBagConstraints gbc_lblMessage = new GridBagConstraints();
		gbc_lblMessage.anchor = GridBagConstraints.NORTHEAST;
		gbc_lblMessage.insets = new Insets(0, 0, 5, 5);
		gbc_lblMessage.gridx = 0;
		gbc_lblMessage.gridy = 2;
		formPanel.add(lblMessage, gbc_lblMessage);

		textArea = new JTextArea();
		textArea.setWrapStyleWord(true);
		textArea.setLineWrap(true);
		// Horizontal scrolling is off and word wrap is on, so long lines wrap at word boundaries
		// instead of widening the dialog.
		JScrollPane scrollPane = new JScrollPane(textArea,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		GridBagConstraints gbc_textArea = new GridBagConstraints();
		gbc_textArea.gridheight = 2;
		gbc_textArea.gridwidth = 3;
		gbc_textArea.insets = new Insets(0, 0, 5, 5);
		gbc_textArea.fill = GridBagConstraints.BOTH;
		gbc_textArea.gridx = 1;
		gbc_textArea.gridy = 2;
		formPanel.add(scrollPane, gbc_textArea);

		JPanel buttonsPanel = new JPanel();
		getContentPane().add(buttonsPanel, BorderLayout.SOUTH);

		buttonsPanel.add(loader);
		loader.setVisible(false);

		sendButton = new JButton(ClpBundleKeys.DIALOG_REPORT_SEND);
		sendButton.addActionListener(this);
		buttonsPanel.add(sendButton);

		CancelButton = new JButton(ClpBundleKeys.DIALOG_REPORT_CANCEL);
		CancelButton.addActionListener(this);
		buttonsPanel.add(CancelButton);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == sendButton) {
			// Only a completely empty message is rejected; a message of spaces is not empty and is
			// sent.
			if (!textArea.getText().isEmpty()) {
				loader.setVisible(true);
				// No second send while this one is pending.
				sendButton.setEnabled(false);
				// A fresh service is built for each send, so parameters from an earlier attempt
				// never carry over.
				mailService = new SoftedMailService();
				mailService.addObserver(this);
				mailService.addParam("to", "reports@mail.example");
				mailService.addParam("subject", typeCombo.getSelectedItem()
						.toString());
				mailService.addParam("message", textArea.getText());
				String from = "Calepinea";
				if (!mailField.getText().isEmpty())
					from += "<" + mailField.getText() + ">";
				mailService.addParam("from", from);
				// The observer was added above, before this call, so the dialog is already
				// listening when the service reports back.
				mailService.start();
			} else {
				GUIManager.getInstance().showErrorDialog(
						ClpBundleKeys.DIALOG_REPORT_ERROR_REQUIRED,
						ClpBundleKeys.DIALOG_REPORT_ERROR_TITLE);
			}
		} else if (e.getSource() == CancelButton) {
			dispose();
		}
	}

	@Override
	public void serviceUpdated() {
		// Both are undone before the outcome is checked, so the user can send again after a
		// failure.
		loader.setVisible(false);
		sendButton.setEnabled(true);
		switch (mailService.getResponseCode()) {
		case SUCCESS:
			GUIManager.getInstance().showInformationDialog(
					ClpBundleKeys.DIALOG_REPORT_SUCCESS_MESSAGE,
					ClpBundleKeys.DIALOG_REPORT_SUCCESS_TITLE);
			dispose();
			break;
		// Every code other than SUCCESS is treated as undelivered; the dialog stays open with the
		// typed text intact.
		default:
			GUIManager.getInstance().showErrorDialog(
					ClpBundleKeys.DIALOG_REPORT_ERROR_UNDELIVERED,
					ClpBundleKeys.DIALOG_REPORT_ERROR_TITLE);
			break;
		}
	}

}
