/*
 * Shows a modal dialog where the user inspects the current license state, loads a license file,
 * activates it and removes it. Browse stores the chosen file, and Apply loads and checks it. A
 * license whose mode is "inactive" is first sent to an activation web service, whose answer comes
 * back through serviceUpdated. Any other valid license is written straight away by
 * registerLicense. After each change init redraws the status row and details panel from
 * LicenseManager, so LicenseManager, not this dialog, holds the authoritative state.
 */
package gui.dialogs;

import com.softed.ws.IServiceObserver;
import com.softed.ws.ResponseCode;
import com.softed.ws.SoftedWebService;

import common.ClpBundleKeys;
import common.DateUtils;
import common.Icons;

import controller.Director;
import controller.license.License;
import controller.license.LicenseManager;

import gui.GUIManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.MessageFormat;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class JLicenseDialog extends JDialog implements ActionListener, MouseListener, IServiceObserver {

	private static final long serialVersionUID = -1174080366662055613L;
	
	private final Font normalFont = new Font("Tahoma", Font.PLAIN, 11);
	private final Font italicFont = new Font("Tahoma", Font.ITALIC, 11);
	
	/**
	 * Displays the path of the file picked with Browse; Apply reads licenseFile, not this field's
	 * text, so typed paths are ignored.
	 */
	private JTextField licenseFilePath;
	private JButton btnOK;
	/**
	 * Disabled with a loader icon while activation runs, which blocks a second request until
	 * serviceUpdated restores it.
	 */
	private JButton btnApply;
	/**
	 * Rebuilt by every init call when details are shown, so it always refers to the button
	 * currently in detailsPanel.
	 */
	private JButton btnRemove;
	private JButton btnBrowse;
	
	private JLabel statusIcon;
	private JLabel statusLabel;
	private JLabel getLicenseLink;

	private JPanel detailsPanel;
	
	/**
	 * Set by Browse and read by Apply; it stays at its last value when the chooser returns null.
	 */
	private File licenseFile;
	
	private SoftedWebService activationService;
	
	/**
	 * The license most recently loaded by Apply, which registerLicense writes and serviceUpdated
	 * uses for the user count.
	 */
	private License license;
	
	public JLicenseDialog(Frame owner) {
		super(owner, ClpBundleKeys.DIALOG_LICENSE_TITLE, true);
		
		this.setResizable(false);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    	this.setSize(400, 310);
    	this.setLocationRelativeTo(null);
    	this.setIconImage(Icons.getImage("icon-main.png"));
    	
		// Four column entries and six row entries; the trailing Double.MIN_VALUE column soaks up
		// rounding. Column 0 (the path field) alone stretches horizontally, and rows 0 and 2
		// (status and details) take the extra height.
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[]{0, 0, 0, 0};
		gridBagLayout.rowHeights = new int[]{30, 30, 80, 30, 30, 40};
		gridBagLayout.columnWeights = new double[]{1.0, 0.0, 0.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{1.0, 0.0, 1.0, 0.0, 0.0, 0.0};
		this.getContentPane().setLayout(gridBagLayout);
		
		JPanel panel = new JPanel();
		panel.setPreferredSize(new Dimension(200, 30));
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		panel.setBackground(Color.WHITE);
		GridBagConstraints gbc_panel = new GridBagConstraints();
		gbc_panel.gridwidth = 3;
		gbc_panel.insets = new Insets(10, 10, 0, 10);
		gbc_panel.fill = GridBagConstraints.BOTH;
		gbc_panel.gridx = 0;
		gbc_panel.gridy = 0;
		this.getContentPane().add(panel, gbc_panel);
		panel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 6));
		
		// Placeholder icon and text that init replaces before the dialog is shown.
		statusIcon = new JLabel(Icons.getIcon("icon-license-0.png"));
		statusLabel = new JLabel(ClpBundleKeys.LICENSE_TIME_EXPIRED);
		statusLabel.setFont(normalFont);
		panel.add(statusIcon);
		panel.add(statusLabel);
		
		JLabel lblNewLabel = new JLabel(ClpBundleKeys.DIALOG_LICENSE_DETAILS_LABEL);
		lblNewLabel.setFont(normalFont);
		GridBagConstraints gbc_lblNewLabel = new GridBagConstraints();
		gbc_lblNewLabel.anchor = GridBagConstraints.SOUTHWEST;
		gbc_lblNewLabel.gridwidth = 3;
		gbc_lblNewLabel.insets = new Insets(0, 10, 5, 10);
		gbc_lblNewLabel.gridx = 0;
		gbc_lblNewLabel.gridy = 1;
		this.getContentPane().add(lblNewLabel, gbc_lblNewLabel);
		
		detailsPanel = new JPanel();
		detailsPanel.setBorder(new LineBorder(new Color(0, 0, 0)));
		detailsPanel.setBackground(Color.WHITE);
		detailsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		detailsPanel.setPreferredSize(new Dimension(200, 90));
		GridBagConstraints gbc_panel_1 = new GridBagConstraints();
		gbc_panel_1.gridwidth = 3;
		gbc_panel_1.insets = new Insets(0, 10, 0, 10);
		gbc_panel_1.fill = GridBagConstraints.BOTH;
		gbc_panel_1.gridx = 0;
		gbc_panel_1.gridy = 2;
		this.getContentPane().add(detailsPanel, gbc_panel_1);
		
		JLabel lblNewLabel_1 = new JLabel(ClpBundleKeys.DIALOG_LICENSE_REGISTER_LABEL);
		lblNewLabel_1.setFont(normalFont);
		GridBagConstraints gbc_lblNewLabel_1 = new GridBagConstraints();
		gbc_lblNewLabel_1.anchor = GridBagConstraints.SOUTHWEST;
		gbc_lblNewLabel_1.gridwidth = 3;
		gbc_lblNewLabel_1.insets = new Insets(0, 10, 5, 10);
		gbc_lblNewLabel_1.gridx = 0;
		gbc_lblNewLabel_1.gridy = 3;
		this.getContentPane().add(lblNewLabel_1, gbc_lblNewLabel_1);
		
		licenseFilePath = new JTextField();
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.insets = new Insets(0, 10, 10, 5);
		gbc_textField.fill = GridBagConstraints.BOTH;
		gbc_textField.gridx = 0;
		gbc_textField.gridy = 4;
		this.getContentPane().add(licenseFilePath, gbc_textField);
		licenseFilePath.setColumns(10);
		
		btnBrowse = new JButton(ClpBundleKeys.DIALOG_LICENSE_BUTTON_BROWSE);
		btnBrowse.setFont(normalFont);
		btnBrowse.addActionListener(this);
		GridBagConstraints gbc_btnNewButton_2 = new GridBagConstraints();
		gbc_btnNewButton_2.insets = new Insets(0, 0, 10, 5);
		gbc_btnNewButton_2.gridx = 1;
		gbc_btnNewButton_2.gridy = 4;
		this.getContentPane().add(btnBrowse, gbc_btnNewButton_2);
		
		btnApply = new JButton(ClpBundleKeys.DIALOG_LICENSE_BUTTON_APPLY);
		btnApply.setFont(normalFont);
		btnApply.addActionListener(this);
		GridBagConstraints gbc_btnNewButton_1 = new GridBagConstraints();
		gbc_btnNewButton_1.insets = new Insets(0, 0, 10, 10);
		gbc_btnNewButton_1.gridx = 2;
		gbc_btnNewButton_1.gridy = 4;
		this.getContentPane().add(btnApply, gbc_btnNewButton_1);
		
		getLicenseLink = new JLabel(ClpBundleKeys.DIALOG_LICENSE_LINK);
		getLicenseLink.setFont(normalFont);
		getLicenseLink.setForeground(Color.BLUE);
		getLicenseLink.addMouseListener(this);
		GridBagConstraints gbc_lblNewLabel_2 = new GridBagConstraints();
		gbc_lblNewLabel_2.anchor = GridBagConstraints.WEST;
		gbc_lblNewLabel_2.gridwidth = 2;
		gbc_lblNewLabel_2.insets = new Insets(10, 10, 10, 10);
		gbc_lblNewLabel_2.gridx = 0;
		gbc_lblNewLabel_2.gridy = 5;
		this.getContentPane().add(getLicenseLink, gbc_lblNewLabel_2);
		
		btnOK = new JButton(ClpBundleKeys.DIALOG_LICENSE_BUTTON_OK);
		btnOK.setFont(normalFont);
		btnOK.addActionListener(this);
		GridBagConstraints gbc_btnNewButton = new GridBagConstraints();
		gbc_btnNewButton.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnNewButton.insets = new Insets(10, 0, 10, 10);
		gbc_btnNewButton.gridx = 2;
		gbc_btnNewButton.gridy = 5;
		this.getContentPane().add(btnOK, gbc_btnNewButton);
		
		// Must run after every component above exists, because it writes to statusIcon,
		// statusLabel and detailsPanel.
		this.init();
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Buttons are told apart by comparing the event source with the fields, so btnRemove
		// matches only the instance built by the latest init.
		if(e.getSource() == btnOK) {
			this.dispose();
		}
		else if(e.getSource() == btnBrowse) {
			licenseFile = GUIManager.getInstance().chooseLicenseFile();
			if( licenseFile != null ) licenseFilePath.setText( licenseFile.getAbsolutePath() );
		}
		else if(e.getSource() == btnApply) {
			// A fresh License is built on each Apply, so a failed load never alters the previously
			// registered one.
			license = new License();
			try {
				license.load(licenseFile);
				if( license.checkKey() ) {
					
					// An inactive license has to be activated online before it is registered
					if( license.getMode().equals("inactive") ) {
						btnApply.setIcon(Icons.getIcon("loader.gif"));
						btnApply.setText(ClpBundleKeys.DIALOG_LICENSE_ACTIVATING);
						btnApply.setEnabled(false);
						
						activationService = new SoftedWebService("ClpRegisterLicenseUser");
				    	activationService.addObserver(this);
	
				    	activationService.setHost("http://www.vendor.example/app/services/");
				    	activationService.addParam("number", license.getNumber());
				    	// The hardware address is sent with the number; it is an empty string when
				    	// it cannot be read.
				    	activationService.addParam("address", this.getMacAddress());
	
				    	activationService.start();
					}
					else {
						this.registerLicense();
					}
				}
				else {
					// A file that fails the key check makes validity fall back to whatever
					// temporary license exists.
					LicenseManager.getInstance().setValid( LicenseManager.getInstance().checkTemporaryLicense() );
					GUIManager.getInstance().showErrorDialog(ClpBundleKeys.ERROR_LICENSE_FILE_CORRUPTED, ClpBundleKeys.ERROR_LICENSE_TITLE);
				}
				
			} catch (IOException ioe) {
				GUIManager.getInstance().showErrorDialog(ClpBundleKeys.ERROR_LICENSE_FILE_NOT_FOUND, ClpBundleKeys.ERROR_LICENSE_TITLE);
			} catch (ParseException pe) {
				GUIManager.getInstance().showErrorDialog(ClpBundleKeys.ERROR_LICENSE_FILE_CORRUPTED, ClpBundleKeys.ERROR_LICENSE_TITLE);
			}	
			// Runs on every Apply outcome, including the activation case before any reply, so the
			// panel shows the state as it is now.
			this.init();
		}
		else if(e.getSource() == btnRemove) {
			int result = GUIManager.getInstance().showYesNoDialog(ClpBundleKeys.DIALOG_LICENSE_CONFIRM_REMOVE, ClpBundleKeys.DIALOG_LICENSE_CONFIRM_REMOVE_TITLE, 2);
			if( result == JOptionPane.YES_OPTION ) {
				// After the keys are removed, validity again depends only on the temporary
				// license.
				LicenseManager.getInstance().removeLicenseKeys();
				LicenseManager.getInstance().setValid( LicenseManager.getInstance().checkTemporaryLicense() );
				this.init();
			}
		}

	}
	
	/**
	 * Persists the loaded license, then recomputes validity from the stored keys rather than
	 * trusting the in-memory object.
	 */
	public void registerLicense() {
		LicenseManager.getInstance().writeLicenseKeys(license);
		LicenseManager.getInstance().setValid( LicenseManager.getInstance().checkLicenseValidity() );
	}
	
	@Override
	public void serviceUpdated() {
		// The button is restored first so that it is usable again on every outcome, success or
		// failure.
		btnApply.setIcon(null);
		btnApply.setText(ClpBundleKeys.DIALOG_LICENSE_BUTTON_APPLY);
		btnApply.setEnabled(true);
		
		if( activationService.getResponseCode() == ResponseCode.SUCCESS ) {
			// The reply is read line by line, and the second line carries the verdict; any value
			// other than "GRANTED" is treated as the user limit being reached.
			String[] response = activationService.getResponse().split("\n");
			
			if( "GRANTED".equals(response[1].trim()) ) {
				this.registerLicense();
			}
			else {
				// The user count fills placeholder {0}; with 5 users, a pattern such as "limit of
				// {0} users" becomes "limit of 5 users".
				MessageFormat mf = new MessageFormat(ClpBundleKeys.ERROR_LICENSE_LIMIT);
				String message = mf.format( new Object[]{ license.getUsers() }  );
				GUIManager.getInstance().showErrorDialog(message, ClpBundleKeys.ERROR_LICENSE_TITLE);
			}
		
		}
		else {
			GUIManager.getInstance().showErrorDialog(ClpBundleKeys.ERROR_LICENSE_CONNECTION, ClpBundleKeys.ERROR_LICENSE_TITLE);
		}
		
		this.init();
	}
	
	/**
	 * Formats the hardware address of the interface bound to the local host's address as hex pairs
	 * joined by colons. Six bytes give, for example, "00:1A:2B:3C:4D:5E", and %02X prints negative
	 * bytes as their unsigned two-digit value. Any exception, such as a null interface or address,
	 * is printed and an empty string is returned.
	 */
	public String getMacAddress() {
		String result = "";
		try {
			byte[] mac = NetworkInterface.getByInetAddress(InetAddress.getLocalHost()).getHardwareAddress();
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < mac.length; i++) {
				sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? ":" : ""));		
			}
			result = sb.toString();
			return result;
		}
		catch(Exception e) { e.printStackTrace(); }
		return result;
	}
	
	/**
	 * Rebuilds the status row and detailsPanel from LicenseManager and can be called repeatedly.
	 * Old children are removed first, so the panel never holds two sets.
	 */
	public void init() {
		
		statusIcon.setIcon( LicenseManager.getInstance().getStatusIcon() );
		statusLabel.setText( LicenseManager.getInstance().getStatusLabel() );
		
		int type = LicenseManager.getInstance().getLicenseType();
		// This local variable shadows the license field; it reads the stored keys, not the file
		// last loaded.
		License license = LicenseManager.getInstance().readLicenseKeys();
		
		this.detailsPanel.removeAll();
		
		// Type 2 shows the stored license's number, name, dates and a Remove button. Type 1 shows
		// the temporary license's end time, and every other value shows the no-license text.
		if( type == 2 ) {
			
			JLabel number = new JLabel("<HTML><B>"+ClpBundleKeys.DIALOG_LICENSE_NUMBER_LABEL+" </B>"+license.getNumber()+"</HTML>");
			number.setFont(normalFont);
			number.setPreferredSize(new Dimension(200, 16));
			
			JLabel name = new JLabel("<HTML><B>"+ClpBundleKeys.DIALOG_LICENSE_NAME_LABEL+" </B>"+license.getName()+"</HTML>");
			name.setFont(normalFont);
			name.setPreferredSize(new Dimension(200, 16));
			
			JLabel start = new JLabel("<HTML><B>"+ClpBundleKeys.DIALOG_LICENSE_START_LABEL+" </B>"+DateUtils.dateToString(license.getStart(), 3)+"</HTML>");
			start.setFont(normalFont);
			start.setPreferredSize(new Dimension(200, 16));
			
			JLabel end = new JLabel("<HTML><B>"+ClpBundleKeys.DIALOG_LICENSE_END_LABEL+" </B>"+DateUtils.dateToString(license.getEnd(), 3)+"</HTML>");
			end.setFont(normalFont);
			// The wider end label fills the row, so the FlowLayout wraps the Remove button onto
			// its own line.
			end.setPreferredSize(new Dimension(290, 16));
			
			// A new button and listener are made on each call; the previous one leaves with
			// removeAll.
			btnRemove = new JButton(ClpBundleKeys.DIALOG_LICENSE_BUTTON_REMOVE);
			btnRemove.setFont(normalFont);
			btnRemove.setToolTipText(ClpBundleKeys.DIALOG_LICENSE_BUTTON_REMOVE_TOOLTIP);
			btnRemove.setPreferredSize(new Dimension(64, 20));
			btnRemove.setMargin(new Insets(2, 2, 2, 2));
			btnRemove.addActionListener(this);
			
			detailsPanel.add(number);
			detailsPanel.add(name);
			detailsPanel.add(start);
			detailsPanel.add(end);
			detailsPanel.add(btnRemove);
			
		}
		else if( type == 1 ) {
			
			MessageFormat mf = new MessageFormat(ClpBundleKeys.DIALOG_LICENSE_TEMPORARY_LABEL);
			String str = mf.format( new Object[]{ DateUtils.dateToString( LicenseManager.getInstance().getEndTempTime(), 1 ) }  );
			
			JLabel text = new JLabel(str);
			text.setFont(italicFont);
			
			detailsPanel.add(text);
		}
		else {
			JLabel text = new JLabel(ClpBundleKeys.DIALOG_LICENSE_NOLICENSE_LABEL);
			text.setFont(italicFont);
			
			detailsPanel.add(text);
		}
		
		// Forces the panel to repaint after its children were replaced.
		detailsPanel.updateUI();
		
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// The source check keeps clicks from any other component from opening the browser.
		if( e.getSource() == getLicenseLink ) {
			Director.getInstance().openBrowser("http://app.vendor.example/");
		}
	}

	@Override public void mousePressed(MouseEvent e) {}
	@Override public void mouseReleased(MouseEvent e) {}
	
	@Override
	public void mouseEntered(MouseEvent e) {
		// The hand cursor signals that the label behaves as a link; mouseExited resets it.
		getLicenseLink.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	@Override
	public void mouseExited(MouseEvent e) {
		getLicenseLink.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
}
