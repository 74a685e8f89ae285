/*
 * Collects a sketch's name, number and version in a modal dialog and turns them into a Sketch once
 * the user approves. The caller constructs it, may prefill it from an existing sketch with
 * setFields, shows it, and after it closes reads getResult, which returns null unless OK passed
 * validation. OK needs a non-blank name and a number made only of digits, and accepts an empty
 * version or a single letter. Each failure shows an error and keeps the dialog open. The approved
 * flag is the only link between the button handler and getResult.
 */
package gui.dialogs;

import common.ClpBundleKeys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import model.ModelManager;
import model.Sketch;

public class JSketchDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 4571653884713718314L;

	private final Font labelFont = new Font("Arial", Font.PLAIN, 12);

	/**
	 * Holds a four-column grid: the name field spans columns 1 to 3 of row 0, and row 1 holds the
	 * number field, the version label and the version field.
	 */
	private final JPanel contentPanel = new JPanel();
	private JTextField numberField;

	private JTextField versionField;

	private JTextField nameField;

	private JButton okButton;
	private JButton cancelButton;
	/**
	 * Set to true only when OK passes every check; it starts false, so closing through the window
	 * frame yields no result.
	 */
	private boolean approved = false;

	public JSketchDialog(Frame owner, String title) {
		super(owner, title, true);
		this.setSize(new Dimension(280, 140));
		this.setLocationRelativeTo(owner);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		GridBagLayout gbl_contentPanel = new GridBagLayout();
		// Widths are fixed and every weight is zero, so the grid keeps these widths instead of
		// stretching with the 280x140 dialog.
		gbl_contentPanel.columnWidths = new int[] { 72, 80, 48, 43, 0 };
		gbl_contentPanel.rowHeights = new int[] { 20, 20, 0 };
		gbl_contentPanel.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.0,
				Double.MIN_VALUE };
		gbl_contentPanel.rowWeights = new double[] { 0.0, 0.0,
				Double.MIN_VALUE };
		contentPanel.setLayout(gbl_contentPanel);
		JLabel nameLabel = new JLabel(ClpBundleKeys.DIALOG_SKETCH_LABEL_NAME);
		nameLabel.setFont(labelFont);
		GridBagConstraints gbc_nameLabel = new GridBagConstraints();
		gbc_nameLabel.anchor = GridBagConstraints.EAST;
		gbc_nameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_nameLabel.gridx = 0;
		gbc_nameLabel.gridy = 0;
		contentPanel.add(nameLabel, gbc_nameLabel);
		// Starts with a default name; setFields overwrites it when an existing sketch is being
		// edited.
		nameField = new JTextField(ClpBundleKeys.SKETCH_NEW_NAME);
		GridBagConstraints gbc_nameField = new GridBagConstraints();
		gbc_nameField.anchor = GridBagConstraints.NORTH;
		gbc_nameField.fill = GridBagConstraints.HORIZONTAL;
		gbc_nameField.insets = new Insets(0, 0, 5, 0);
		gbc_nameField.gridwidth = 3;
		gbc_nameField.gridx = 1;
		gbc_nameField.gridy = 0;
		contentPanel.add(nameField, gbc_nameField);
		nameField.setColumns(10);

		JLabel numberLabel = new JLabel(ClpBundleKeys.DIALOG_SKETCH_LABEL_NUMBER);
		numberLabel.setFont(labelFont);
		GridBagConstraints gbc_numberLabel = new GridBagConstraints();
		gbc_numberLabel.anchor = GridBagConstraints.EAST;
		gbc_numberLabel.insets = new Insets(0, 0, 5, 5);
		gbc_numberLabel.gridx = 0;
		gbc_numberLabel.gridy = 1;
		contentPanel.add(numberLabel, gbc_numberLabel);
		numberField = new JTextField(ModelManager.getInstance().getNextSketchNumber());
		GridBagConstraints gbc_numberField = new GridBagConstraints();
		gbc_numberField.anchor = GridBagConstraints.NORTH;
		gbc_numberField.fill = GridBagConstraints.HORIZONTAL;
		gbc_numberField.insets = new Insets(0, 0, 5, 5);
		gbc_numberField.gridx = 1;
		gbc_numberField.gridy = 1;
		contentPanel.add(numberField, gbc_numberField);
		numberField.setColumns(10);

		JLabel versionLabel = new JLabel("Version :");
		versionLabel.setFont(labelFont);
		GridBagConstraints gbc_versionLabel = new GridBagConstraints();
		gbc_versionLabel.fill = GridBagConstraints.HORIZONTAL;
		gbc_versionLabel.insets = new Insets(0, 0, 5, 5);
		gbc_versionLabel.gridx = 2;
		gbc_versionLabel.gridy = 1;
		contentPanel.add(versionLabel, gbc_versionLabel);
		versionField = new JTextField();
		GridBagConstraints gbc_versionField = new GridBagConstraints();
		gbc_versionField.anchor = GridBagConstraints.NORTH;
		gbc_versionField.fill = GridBagConstraints.HORIZONTAL;
		gbc_versionField.insets = new Insets(0, 0, 5, 0);
		gbc_versionField.gridx = 3;
		gbc_versionField.gridy = 1;
		contentPanel.add(versionField, gbc_versionField);
		versionField.setColumns(10);

		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER));
		getContentPane().add(buttonPane, BorderLayout.SOUTH);

		okButton = new JButton(ClpBundleKeys.DIALOG_SKETCH_BUTTON_OK);
		okButton.addActionListener(this);
		buttonPane.add(okButton);
		// Pressing Enter anywhere in the dialog acts as OK.
		getRootPane().setDefaultButton(okButton);

		cancelButton = new JButton(ClpBundleKeys.DIALOG_SKETCH_BUTTON_CANCEL);
		cancelButton.addActionListener(this);
		buttonPane.add(cancelButton);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okButton) {
			// Only name and number are required; an empty version is allowed. A name of spaces
			// alone is empty once trimmed.
			if (!nameField.getText().trim().isEmpty() && !numberField.getText().isEmpty()) {
				// Number is checked before version, so only the first problem found is reported.
				if (!isCorrectNumber(numberField.getText()))
					JOptionPane.showMessageDialog(this,
							ClpBundleKeys.DIALOG_SKETCH_ERROR_NUMBER,
							ClpBundleKeys.DIALOG_SKETCH_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
				else if (!isCorrectVersion(versionField.getText()))
					JOptionPane.showMessageDialog(this,
							ClpBundleKeys.DIALOG_SKETCH_ERROR_VERSION,
							ClpBundleKeys.DIALOG_SKETCH_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
				else {
					// Set before dispose; because the dialog is modal, the caller's setVisible
					// returns only after this and can then read getResult.
					approved = true;
					dispose();
				}
			} else {
				JOptionPane.showMessageDialog(this,
						ClpBundleKeys.DIALOG_SKETCH_ERROR_REQUIRED,
						ClpBundleKeys.DIALOG_SKETCH_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
			}

		} else if (e.getSource() == cancelButton) {
			// Approved is cleared even though dispose comes first; the fields stay readable, but
			// getResult returns null.
			dispose();
			setApproved(false);
		}
	}

	/**
	 * Accepts an empty string or exactly one letter after trimming and lowercasing. "B " becomes
	 * "b" and passes, and "ab" fails. "  " also fails, because the untrimmed text is not empty
	 * while its trimmed form matches nothing.
	 */
	private boolean isCorrectVersion(String text) {
		Pattern p = Pattern.compile("[a-z]");
		Matcher m = p.matcher(text.trim().toLowerCase());
		if (!text.isEmpty() && !m.matches())
			return false;
		return true;
	}

	/**
	 * Accepts one or more ASCII digits after trimming: " 042 " passes, while "4a" fails. A field
	 * holding only spaces gets past the emptiness check in the handler and fails here.
	 */
	private boolean isCorrectNumber(String text) {
		Pattern p = Pattern.compile("[0-9]+");
		Matcher m = p.matcher(text.trim());
		return m.matches();
	}

	/**
	 * Fills the fields through the getters, so a field replaced with a setter is the one that
	 * receives the sketch's values.
	 */
	public void setFields(Sketch sketch) {
		getNameField().setText(sketch.getName());
		getNumberField().setText(sketch.getNumber());
		getVersionField().setText(sketch.getVersion());
	}

	/**
	 * Returns null unless approved. Otherwise it builds a new Sketch from the trimmed texts,
	 * passing the number through Sketch.intToNumber and lowercasing the version, so "B" is stored
	 * as "b".
	 */
	public Sketch getResult() {
		Sketch result = null;
		if (isApproved()) {
			result = new Sketch();
			result.setName(getNameField().getText().trim());
			result.setNumber(Sketch.intToNumber(getNumberField().getText().trim()));
			result.setVersion(getVersionField().getText().trim().toLowerCase());
		}
		return result;
	}

	/**
	 * Also used by the cancel branch to clear the flag after the dialog is disposed.
	 */
	public void setApproved(boolean approved) {
		this.approved = approved;
	}

	public boolean isApproved() {
		return approved;
	}

	public JTextField getNumberField() {
		return numberField;
	}

	/**
	 * This setter and the two below replace only the reference; the new field is not added to the
	 * panel, yet validation, setFields and getResult all read it from then on.
	 */
	public void setNumberField(JTextField numberField) {
		this.numberField = numberField;
	}

	public JTextField getNameField() {
		return nameField;
	}

	public void setNameField(JTextField nameField) {
		this.nameField = nameField;
	}

	public JTextField getVersionField() {
		return versionField;
	}

	public void setVersionField(JTextField versionField) {
		this.versionField = versionField;
	}
}
