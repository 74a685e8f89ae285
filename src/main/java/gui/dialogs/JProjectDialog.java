/*
 * A modal Swing dialog that collects a project's site, library choice and author details and turns
 * them into a new Project when the user confirms. Before showing it, the caller can prefill the
 * fields with setFields and mark the dialog as creating a project with setNewProject. Because the
 * dialog is modal, showing it blocks until the OK or Cancel handler disposes it. The OK handler
 * requires a non-empty site and, when an existing project is being edited, asks for confirmation
 * if the chosen library differs from the current project's. Once the dialog closes, getResult
 * builds a fresh Project and Author from the field texts if the dialog was approved, and returns
 * null otherwise.
 */
package gui.dialogs;

import common.ClpBundleKeys;

import gui.GUIManager;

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

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import model.Author;
import model.ModelManager;
import model.Project;
import model.library.EnumLibrary;

/**
 * The dialog is its own listener for both buttons, and actionPerformed tells them apart by
 * comparing the event source with the okButton and cancelButton fields.
 */
public class JProjectDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = -8176374733059233301L;
	/**
	 * One font object is shared by every label and by the library combo box.
	 */
	private final Font labelFont = new Font("Arial", Font.PLAIN, 12); 
	private final JPanel contentPanel = new JPanel();
	private JTextField siteField;
	private JTextField authorNameField;
	private JTextField authorFirstNameField;
	private JTextField authorEntityField;
	private JTextField authorEmailField;
	private JTextField authorPhoneField;
	private JButton okButton;
	private JButton cancelButton;
	private JComboBox<EnumLibrary> libraryComboBox;
	/**
	 * Starts false, and the OK handler sets it to true only after validation and any confirmation
	 * succeed; getResult depends on it.
	 */
	private boolean approved;
	/**
	 * Defaults to false, so unless the caller sets it, the OK handler compares the chosen library
	 * with the current project held by ModelManager, which relies on such a project being
	 * available.
	 */
	private boolean newProject;

		
	/**
	 * Create the dialog.
	 */
	public JProjectDialog(Frame owner, String title) {
		// The true argument makes the dialog modal, so a caller's setVisible(true) returns only
		// after one of the handlers disposes the dialog.
		super(owner, title, true);		
		this.approved = false;
		this.newProject = false;
		setSize(new Dimension(350, 293));
		// The size is set first so that centering on the owner uses the dialog's final dimensions.
		setLocationRelativeTo(owner);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// Gaps of 10 pixels horizontally and 20 vertically separate the main properties panel in
		// the north from the author panel in the center.
		contentPanel.setLayout(new BorderLayout(10, 20));
		{
			JPanel mainPropertiesPanel = new JPanel();
			contentPanel.add(mainPropertiesPanel, BorderLayout.NORTH);
			GridBagLayout gbl_mainPropertiesPanel = new GridBagLayout();
			// The label column is fixed at 80 pixels and the field column, with weight 1.0, takes
			// any extra width; the trailing zero width and Double.MIN_VALUE weight fill one more
			// column slot.
			gbl_mainPropertiesPanel.columnWidths = new int[]{80, 228, 0};
			gbl_mainPropertiesPanel.rowHeights = new int[]{20, 20, 0};
			gbl_mainPropertiesPanel.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
			gbl_mainPropertiesPanel.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
			mainPropertiesPanel.setLayout(gbl_mainPropertiesPanel);
			{
				JLabel siteLabel = new JLabel(ClpBundleKeys.DIALOG_PROJECT_LABEL_SITE);
				siteLabel.setFont(labelFont);
				GridBagConstraints gbc_siteLabel = new GridBagConstraints();
				gbc_siteLabel.anchor = GridBagConstraints.EAST;
				gbc_siteLabel.insets = new Insets(0, 0, 5, 5);
				gbc_siteLabel.gridx = 0;
				gbc_siteLabel.gridy = 0;
				mainPropertiesPanel.add(siteLabel, gbc_siteLabel);
			}
			{
				// The field starts with a default text, so the required-site check in
				// actionPerformed passes unless the user clears it.
				siteField = new JTextField(ClpBundleKeys.DIALOG_PROJECT_LABEL_SITE_DEFAULT);
				GridBagConstraints gbc_siteField = new GridBagConstraints();
				gbc_siteField.anchor = GridBagConstraints.NORTH;
				gbc_siteField.fill = GridBagConstraints.HORIZONTAL;
				gbc_siteField.insets = new Insets(0, 0, 5, 0);
				gbc_siteField.gridx = 1;
				gbc_siteField.gridy = 0;
				mainPropertiesPanel.add(siteField, gbc_siteField);
				siteField.setColumns(10);
			}
			{
				JLabel libraryLabel = new JLabel("Nomenclature :");
				libraryLabel.setFont(labelFont);
				GridBagConstraints gbc_libraryLabel = new GridBagConstraints();
				gbc_libraryLabel.anchor = GridBagConstraints.EAST;
				gbc_libraryLabel.insets = new Insets(0, 0, 0, 5);
				gbc_libraryLabel.gridx = 0;
				gbc_libraryLabel.gridy = 1;
				mainPropertiesPanel.add(libraryLabel, gbc_libraryLabel);
			}
			{
				libraryComboBox = new JComboBox<>();
				// The model holds every EnumLibrary constant in declaration order, and
				// DefaultComboBoxModel preselects the first one when the array is non-empty.
				libraryComboBox.setModel(new DefaultComboBoxModel<EnumLibrary>(EnumLibrary.values()));
				libraryComboBox.setFont(labelFont);
				GridBagConstraints gbc_comboBox = new GridBagConstraints();
				gbc_comboBox.fill = GridBagConstraints.HORIZONTAL;
				gbc_comboBox.gridx = 1;
				gbc_comboBox.gridy = 1;
				mainPropertiesPanel.add(libraryComboBox, gbc_comboBox);
			}
		}
		{
			JPanel authorPropertiesPanel = new JPanel();
			// The etched, titled border visually groups the five author fields below it.
			authorPropertiesPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), ClpBundleKeys.DIALOG_PROJECT_AUTHOR, TitledBorder.LEADING, TitledBorder.TOP, null));
			contentPanel.add(authorPropertiesPanel, BorderLayout.CENTER);
			GridBagLayout gbl_authorPropertiesPanel = new GridBagLayout();
			// Five rows, one per author field, and zero column weights, so unlike the main panel
			// this grid does not stretch its field column when the dialog is wider.
			gbl_authorPropertiesPanel.columnWidths = new int[]{80, 228};
			gbl_authorPropertiesPanel.rowHeights = new int[]{20, 20, 20, 20, 20};
			gbl_authorPropertiesPanel.columnWeights = new double[]{0.0, 0.0};
			gbl_authorPropertiesPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0};
			authorPropertiesPanel.setLayout(gbl_authorPropertiesPanel);
			{
				JLabel authorNameLabel = new JLabel(ClpBundleKeys.DIALOG_PROJECT_AUTHOR_NAME);
				authorNameLabel.setFont(labelFont);
				GridBagConstraints gbc_authorNameLabel = new GridBagConstraints();
				gbc_authorNameLabel.anchor = GridBagConstraints.EAST;
				gbc_authorNameLabel.insets = new Insets(0, 0, 5, 5);
				gbc_authorNameLabel.gridx = 0;
				gbc_authorNameLabel.gridy = 0;
				authorPropertiesPanel.add(authorNameLabel, gbc_authorNameLabel);
			}
			{
				authorNameField = new JTextField();
				GridBagConstraints gbc_authorNameField = new GridBagConstraints();
				gbc_authorNameField.anchor = GridBagConstraints.NORTH;
				gbc_authorNameField.fill = GridBagConstraints.HORIZONTAL;
				gbc_authorNameField.insets = new Insets(0, 0, 5, 0);
				gbc_authorNameField.gridx = 1;
				gbc_authorNameField.gridy = 0;
				authorPropertiesPanel.add(authorNameField, gbc_authorNameField);
				authorNameField.setColumns(10);
			}
			{
				JLabel authorFirstNameLabel = new JLabel(ClpBundleKeys.DIALOG_PROJECT_AUTHOR_FIRSTNAME);
				authorFirstNameLabel.setFont(labelFont);
				GridBagConstraints gbc_authorFirstNameLabel = new GridBagConstraints();
				gbc_authorFirstNameLabel.anchor = GridBagConstraints.EAST;
				gbc_authorFirstNameLabel.insets = new Insets(0, 0, 5, 5);
				gbc_authorFirstNameLabel.gridx = 0;
				gbc_authorFirstNameLabel.gridy = 1;
				authorPropertiesPanel.add(authorFirstNameLabel, gbc_authorFirstNameLabel);
			}
			{
				authorFirstNameField = new JTextField();
				GridBagConstraints gbc_authorFirstNameField = new GridBagConstraints();
				gbc_authorFirstNameField.anchor = GridBagConstraints.NORTH;
				gbc_authorFirstNameField.fill = GridBagConstraints.HORIZONTAL;
				gbc_authorFirstNameField.insets = new Insets(0, 0, 5, 0);
				gbc_authorFirstNameField.gridx = 1;
				gbc_authorFirstNameField.gridy = 1;
				authorPropertiesPanel.add(authorFirstNameField, gbc_authorFirstNameField);
				authorFirstNameField.setColumns(10);
			}
			{
				JLabel authorEntityLabel = new JLabel(ClpBundleKeys.DIALOG_PROJECT_AUTHOR_ENTITY);
				authorEntityLabel.setFont(labelFont);
				GridBagConstraints gbc_authorEntityLabel = new GridBagConstraints();
				gbc_authorEntityLabel.anchor = GridBagConstraints.EAST;
				gbc_authorEntityLabel.insets = new Insets(0, 0, 5, 5);
				gbc_authorEntityLabel.gridx = 0;
				gbc_authorEntityLabel.gridy = 2;
				authorPropertiesPanel.add(authorEntityLabel, gbc_authorEntityLabel);
			}
			{
				authorEntityField = new JTextField();
				GridBagConstraints gbc_authorEntityField = new GridBagConstraints();
				gbc_authorEntityField.anchor = GridBagConstraints.NORTH;
				gbc_authorEntityField.fill = GridBagConstraints.HORIZONTAL;
				gbc_authorEntityField.insets = new Insets(0, 0, 5, 0);
				gbc_authorEntityField.gridx = 1;
				gbc_authorEntityField.gridy = 2;
				authorPropertiesPanel.add(authorEntityField, gbc_authorEntityField);
				authorEntityField.setColumns(10);
			}
			{
				JLabel authorEmailLabel = new JLabel(ClpBundleKeys.DIALOG_PROJECT_AUTHOR_EMAIL);
				authorEmailLabel.setFont(labelFont);
				GridBagConstraints gbc_authorEmailLabel = new GridBagConstraints();
				gbc_authorEmailLabel.anchor = GridBagConstraints.EAST;
				gbc_authorEmailLabel.insets = new Insets(0, 0, 5, 5);
				gbc_authorEmailLabel.gridx = 0;
				gbc_authorEmailLabel.gridy = 3;
				authorPropertiesPanel.add(authorEmailLabel, gbc_authorEmailLabel);
			}
			{
				authorEmailField = new JTextField();
				GridBagConstraints gbc_authorEmailField = new GridBagConstraints();
				gbc_authorEmailField.anchor = GridBagConstraints.NORTH;
				gbc_authorEmailField.fill = GridBagConstraints.HORIZONTAL;
				gbc_authorEmailField.insets = new Insets(0, 0, 5, 0);
				gbc_authorEmailField.gridx = 1;
				gbc_authorEmailField.gridy = 3;
				authorPropertiesPanel.add(authorEmailField, gbc_authorEmailField);
				authorEmailField.setColumns(10);
			}
			{
				JLabel authorPhoneLabel = new JLabel(ClpBundleKeys.DIALOG_PROJECT_AUTHOR_PHONE);
				authorPhoneLabel.setFont(labelFont);
				GridBagConstraints gbc_authorPhoneLabel = new GridBagConstraints();
				gbc_authorPhoneLabel.anchor = GridBagConstraints.EAST;
				// The last label has no bottom inset because no row follows it.
				gbc_authorPhoneLabel.insets = new Insets(0, 0, 0, 5);
				gbc_authorPhoneLabel.gridx = 0;
				gbc_authorPhoneLabel.gridy = 4;
				authorPropertiesPanel.add(authorPhoneLabel, gbc_authorPhoneLabel);
			}
			{
				authorPhoneField = new JTextField();
				GridBagConstraints gbc_authorPhoneField = new GridBagConstraints();
				gbc_authorPhoneField.anchor = GridBagConstraints.NORTH;
				gbc_authorPhoneField.fill = GridBagConstraints.HORIZONTAL;
				gbc_authorPhoneField.gridx = 1;
				gbc_authorPhoneField.gridy = 4;
				authorPropertiesPanel.add(authorPhoneField, gbc_authorPhoneField);
				authorPhoneField.setColumns(10);
			}
		}
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				okButton = new JButton(ClpBundleKeys.DIALOG_PROJECT_BUTTON_OK);
				buttonPane.add(okButton);
				okButton.addActionListener(this);
				// Pressing Enter in any field fires the OK button and runs the same validation as
				// a click.
				getRootPane().setDefaultButton(okButton);
			}
			{
				cancelButton = new JButton(ClpBundleKeys.DIALOG_PROJECT_BUTTON_CANCEL);
				buttonPane.add(cancelButton);
				cancelButton.addActionListener(this);
			}
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okButton) {
			// Only the site is validated, and the author fields may stay empty; the check does not
			// trim, so a site made of spaces passes.
			if (siteField.getText().isEmpty()) {
				JOptionPane.showMessageDialog(this, ClpBundleKeys.DIALOG_PROJECT_ERROR_REQUIRED, 
						ClpBundleKeys.DIALOG_PROJECT_ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
			} else {
				// Check if an warning should be displayed
				boolean isOk = true;
				// When a project is being created, there is no existing library to compare
				// against, so no warning is shown.
				if (!isNewProject()) {
					// Example: when a project whose library is A is edited and B is selected,
					// equals fails and the user is asked to confirm the change.
					if (!libraryComboBox.getSelectedItem().equals(ModelManager.getInstance().getCurrentProject().getLibrary())) {
						int result = GUIManager.getInstance().showYesNoDialog(ClpBundleKeys.DIALOG_PROJECT_LIBRARY_WARNING, ClpBundleKeys.DIALOG_PROJECT_WARNING_TITLE, JOptionPane.WARNING_MESSAGE);
						// Any answer other than Yes keeps the dialog open with approved unchanged,
						// so the user can still edit or cancel.
						isOk = result == JOptionPane.YES_OPTION;
					}
				}
				if (isOk) {
					// approved is set before dispose so that a caller resuming after the modal
					// call sees true and gets a Project from getResult.
					setApproved(true);
					dispose();
				}
			}
		} else if (e.getSource() == cancelButton) {
			// Cancel always leaves approved false, so getResult returns null. Closing the window
			// from its title bar bypasses this handler and keeps the previous value, which is
			// false for a fresh dialog.
			dispose();
			setApproved(false);
		}
	}


	/**
	 * Copies an existing project into the fields and expects the project and its author to be
	 * non-null. A library that is absent from the combo box model leaves the selection unchanged,
	 * because the combo box is not editable.
	 */
	public void setFields(Project project) {
		this.siteField.setText(project.getSite());
		this.libraryComboBox.setSelectedItem(project.getLibrary());
		this.authorNameField.setText(project.getAuthor().getName());
		this.authorFirstNameField.setText(project.getAuthor().getFirstname());
		this.authorEntityField.setText(project.getAuthor().getEntity());
		this.authorEmailField.setText(project.getAuthor().getEmail());
		this.authorPhoneField.setText(project.getAuthor().getPhone());
	}
	
	
	/**
	 * Each call builds a new Project and Author from the current field texts rather than changing
	 * the project given to setFields, and any Project properties not set here keep their defaults.
	 * The texts are read through the getters, so a field replaced by a setter is the one used.
	 */
	public Project getResult() {
		if (this.approved) {
			Project result = new Project();
			result.setSite(this.getSiteField().getText());
			// The model holds only EnumLibrary values, so the cast matches what the combo box can
			// return.
			result.setLibrary((EnumLibrary)(this.libraryComboBox.getSelectedItem()));
			Author author = new Author();
			author.setName(this.getAuthorNameField().getText());
			author.setFirstname(this.getAuthorFirstNameField().getText());
			author.setEntity(this.getAuthorEntityField().getText());
			author.setEmail(this.getAuthorEmailField().getText());
			author.setPhone(this.getAuthorPhoneField().getText());
			result.setAuthor(author);
			return result;
		} else {
			return null;
		}		
	}
	
	public JTextField getSiteField() {
		return siteField;
	}

	/**
	 * Only the reference is reassigned: getResult and setFields use the new field, while the
	 * layout still shows the component added in the constructor. The other field setters below
	 * work the same way.
	 */
	public void setSiteField(JTextField theSiteField) {
		siteField = theSiteField;
	}

	public JTextField getAuthorNameField() {
		return this.authorNameField;
	}

	public void setAuthorNameField(JTextField theAuthorNameField) {
		this.authorNameField = theAuthorNameField;
	}

	public JTextField getAuthorFirstNameField() {
		return authorFirstNameField;
	}

	public void setAuthorFirstNameField(JTextField theAuthorFirstNameField) {
		this.authorFirstNameField = theAuthorFirstNameField;
	}

	public JTextField getAuthorEntityField() {
		return authorEntityField;
	}

	public void setAuthorEntityField(JTextField theAuthorEntityField) {
		this.authorEntityField = theAuthorEntityField;
	}

	public JTextField getAuthorEmailField() {
		return authorEmailField;
	}

	public void setAuthorEmailField(JTextField theAuthorEmailField) {
		this.authorEmailField = theAuthorEmailField;
	}

	public JTextField getAuthorPhoneField() {
		return authorPhoneField;
	}

	public void setAuthorPhoneField(JTextField theAuthorPhoneField) {
		this.authorPhoneField = theAuthorPhoneField;
	}

	/**
	 * Public, so a caller can change the flag directly, which changes whether getResult builds a
	 * Project or returns null.
	 */
	public void setApproved(boolean approved) {
		this.approved = approved;
	}
	
	public boolean isApproved() {
		return this.approved;
	}

	/** 
	 * Flag that is modified to true if the dialog is for create a new project
	 */
	public boolean isNewProject() {
		return newProject;
	}

	/**
	 * Call this before showing the dialog, because the OK handler reads the flag to decide whether
	 * to compare libraries.
	 */
	public void setNewProject(boolean newProject) {
		this.newProject = newProject;
	}
	
	
}
