package gui;

import common.ClpBundleKeys;
import common.Icons;

import controller.license.LicenseManager;

import gui.tools.JHelpPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;

/**
 * Main tools Top area.
 */
public class JMainToolsArea extends JPanel implements MouseListener {

	private static final long serialVersionUID = 876516516516L;

	/**
	 * Top content.
	 */
	private Container topContent;

	/**
	 * Tool bar for new, open, undo, redo, save etc actions.
	 */
	private JToolBar mainToolBar;

	/**
	 * GUI manager.
	 */
	private GUIManager manager;

	/**
	 * Save button.
	 */
	private JButton saveButton;
	/**
	 * Open button.
	 */
	private JButton openButton;

	/**
	 * New button.
	 */
	private JButton newButton;

	/**
	 * Undo button.
	 */
	private JButton undoButton;

	/**
	 * Redo button.
	 */
	private JButton redoButton;

	/**
	 * Tool bar close project icon.
	 */
	private JButton closeButton;

	/**
	 * Generate PDF button.
	 */
	private JButton pdfButton;

	/**
	 * Close project tool bar.
	 */
	private JToolBar closeBar;

	/**
	 * Count button.
	 */
	private JButton countButton;

	/**
	 * Import sketches button.
	 */
	private JButton importButton;

	/**
	 * The help panel, integrating like any other button in the main toolbar the
	 * help features.
	 */
	private JHelpPanel helpPanel;

	/**
	 * License status.
	 */
	private JLabel licenseStatus;

	/**
	 * Main constructor.
	 * 
	 * @param manager
	 *            GUI manager.
	 */
	public JMainToolsArea(GUIManager manager) {
		// Each button takes its icon and behaviour from a shared action. Clearing the text
		// afterwards leaves an icon-only button, so the tool tip carries the label.
		topContent = new Container();
		mainToolBar = new JToolBar();
		setLayout(new BorderLayout());
		setManager(manager);
		topContent.setLayout(new BorderLayout());
		closeButton = new JButton(manager.getActions().getCloseProjectAction());
		closeButton.setText(null);
		closeButton.setToolTipText(ClpBundleKeys.ACTION_CLOSE_LABEL);
		// A fixed small size keeps the close button compact in the east region.
		closeButton.setPreferredSize(new Dimension(17, 16));
		closeBar = new JToolBar();
		closeBar.add(closeButton);
		closeBar.setFloatable(false);
		// Hidden until enableProjectActions is called.
		closeBar.setVisible(false);
		newButton = new JButton(manager.getActions().getNewProjectAction());
		newButton.setText(null);
		newButton.setToolTipText(ClpBundleKeys.ACTION_NEW_LABEL);
		saveButton = new JButton(manager.getActions().getSaveAction());
		saveButton.setText(null);
		saveButton.setToolTipText(ClpBundleKeys.ACTION_SAVE_LABEL);
		openButton = new JButton(manager.getActions().getLoadAction());
		openButton.setText(null);
		openButton.setToolTipText(ClpBundleKeys.ACTION_LOAD_LABEL);
		undoButton = new JButton(manager.getActions().getUndoAction());
		undoButton.setText(null);
		undoButton.setToolTipText(ClpBundleKeys.ACTION_UNDO_LABEL);
		redoButton = new JButton(manager.getActions().getRedoAction());
		redoButton.setText(null);
		redoButton.setToolTipText(ClpBundleKeys.ACTION_REDO_LABEL);
		pdfButton = new JButton(manager.getActions()
				.getExportProjectPDFAction());
		pdfButton.setText(null);
		pdfButton.setToolTipText(ClpBundleKeys.ACTION_EXPORT_PDF_LABEL);
		importButton = new JButton(manager.getActions()
				.getImportSketchesAction());
		importButton.setText(null);
		importButton.setToolTipText(ClpBundleKeys.ACTION_IMPORT_LABEL);
		countButton = new JButton(manager.getActions().getCountAction());
		helpPanel = new JHelpPanel();
		JPanel licensePanel = new JPanel();
		licensePanel.setLayout(new BorderLayout());
		licensePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		licensePanel.setPreferredSize(new Dimension(36, 36));
		licensePanel.setMaximumSize(new Dimension(36, 36));
		// Placeholder icon and tool tip. initLicensePanel, at the end of the constructor, replaces
		// both with the license manager's current state.
		licenseStatus = new JLabel(Icons.getIcon("icon-license-0.png"));
		licenseStatus.setToolTipText(ClpBundleKeys.LICENSE_TIME_EXPIRED);
		licenseStatus.setBackground(Color.WHITE);
		licenseStatus.setOpaque(true);
		// This label is the only component this listener is registered on.
		licenseStatus.addMouseListener(this);
		licensePanel.add(licenseStatus, BorderLayout.CENTER);
		mainToolBar.add(newButton);
		mainToolBar.add(openButton);
		mainToolBar.add(saveButton);
		mainToolBar.addSeparator();
		mainToolBar.add(undoButton);
		mainToolBar.add(redoButton);
		// Not opaque, so the panel's own background shows through the tool bar.
		mainToolBar.setOpaque(false);
		mainToolBar.addSeparator();
		mainToolBar.add(pdfButton);
		mainToolBar.add(importButton);
		mainToolBar.add(countButton);
		mainToolBar.addSeparator();
		mainToolBar.add(helpPanel);
		mainToolBar.add(licensePanel);
		// Fixed in place, so the tool bar can't be dragged out of the window.
		mainToolBar.setFloatable(false);
		mainToolBar.setMargin(new Insets(5, 5, 5, 5));
		add(mainToolBar, BorderLayout.CENTER);
		// CENTER takes all the spare width, so the close bar stays pinned at the right edge.
		add(closeBar, BorderLayout.EAST);
		// Must run after licenseStatus has been created, since it sets that label's icon and tool
		// tip.
		initLicensePanel();
	}

	/**
	 * Refresh the license status icon and tool tip from the license manager.
	 */
	public void initLicensePanel() {
		// Re-reads the license manager on every call, so calling it again refreshes the icon and
		// tool tip after the license state changes.
		licenseStatus.setIcon(LicenseManager.getInstance().getStatusIcon());
		licenseStatus.setToolTipText(LicenseManager.getInstance().getStatusLabel());
	}

	/**
	 * Hide the close project tool bar.
	 */
	public void disableProjectActions() {
		closeBar.setVisible(false);
		// Re-lays out the panel so the center tool bar takes back the space the hidden bar used.
		validate();
	}

	/**
	 * Show the close project tool bar.
	 */
	public void enableProjectActions() {
		closeBar.setVisible(true);
	}

	/**
	 * Change the main GUI components manager.
	 * 
	 * @param manager
	 *            New manager.
	 */
	public void setManager(GUIManager manager) {
		this.manager = manager;
	}

	/**
	 * Accessor for the GUI components manager.
	 * 
	 * @return Actual manager.
	 */
	public GUIManager getManager() {
		return manager;
	}

	/**
	 * Getter count button.
	 * 
	 * @return count button.
	 */
	public JButton getCountButton() {
		return countButton;
	}

	/**
	 * Setter count button.
	 * 
	 * @param countButton
	 *            the count button.
	 */
	public void setCountButton(JButton countButton) {
		this.countButton = countButton;
	}

	/**
	 * Getter import button.
	 * 
	 * @return import button.
	 */
	public JButton getImportButton() {
		return importButton;
	}

	/**
	 * Setter import button.
	 * 
	 * @param importButton
	 *            import button.
	 */
	public void setImportButton(JButton importButton) {
		this.importButton = importButton;
	}

	/**
	 * Getter help panel.
	 * 
	 * @return help panel.
	 */
	public JHelpPanel getHelpPanel() {
		return helpPanel;
	}

	/**
	 * Setter help panel.
	 * 
	 * @param helpPanel
	 *            help panel
	 */
	public void setHelpPanel(JHelpPanel helpPanel) {
		this.helpPanel = helpPanel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		// Only a double click with the left button does anything. Single clicks and other buttons
		// are ignored.
		if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount() == 2)) {
			if ((e.getSource() == licenseStatus)) {
				// Uses the GUIManager singleton, not the manager field.
				GUIManager.getInstance().openLicenseDialog();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(MouseEvent e) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(MouseEvent e) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseEntered(MouseEvent e) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseExited(MouseEvent e) {

	}
}
