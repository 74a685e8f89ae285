package gui.dialogs;

import common.ClpBundleKeys;
import common.Icons;

import controller.ExportPDFThread;

import gui.GUIManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import model.Sketch;

/**
 * Export progress dialog
 */
public class JExportProgressDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = -4523422161852570059L;

	/**
	 * Content panel.
	 */
	private final JPanel contentPanel = new JPanel();

	/**
	 * Progress bar.
	 */
	private JProgressBar progressBar;

	/**
	 * Cancel button.
	 */
	private JButton cancelButton;

	/**
	 * Export PDF thread.
	 */
	private ExportPDFThread thread;

	/**
	 * Total number of sketch for the project.
	 */
	private int totalNb = 0;

	/**
	 * Current number, how many sketchs have been exported.
	 */
	private int currentNb = 0;

	/**
	 * Current exported sketch.
	 */
	private Sketch currentSketch;

	/**
	 * Label for exported sketch.
	 */
	private JLabel labelExporting;

	/**
	 * Label for status.
	 */
	private JLabel labelStatus;

	/**
	 * Main constructor.
	 * 
	 * @param manager
	 *            Application manager.
	 * @param thread
	 *            Export PDF thread.
	 */
	public JExportProgressDialog(GUIManager manager, ExportPDFThread thread) {
		// Non-modal, so the main frame stays usable while the export thread runs.
		super(manager.getMainFrame(),
				ClpBundleKeys.DIALOG_PROGRESS_EXPORT_TITLE, false);
		this.thread = thread;
		setIconImage(Icons.getImage("icon-pdf.png"));
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setSize(new Dimension(350, 140));
		setResizable(false);
		setLocationRelativeTo(null);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setLayout(new BorderLayout(0, 8));
		{
			progressBar = new JProgressBar();
			progressBar.setBackground(new Color(255, 255, 255));
			progressBar.setForeground(new Color(154, 205, 50));
			contentPanel.add(progressBar, BorderLayout.CENTER);
		}
		{
			labelExporting = new JLabel();
			labelExporting.setFont(new Font("Arial", Font.BOLD, 12));
			contentPanel.add(labelExporting, BorderLayout.NORTH);
		}
		{
			labelStatus = new JLabel();
			labelStatus.setHorizontalAlignment(SwingConstants.RIGHT);
			labelStatus.setFont(new Font("Arial", Font.PLAIN, 12));
			contentPanel.add(labelStatus, BorderLayout.SOUTH);
		}
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				cancelButton = new JButton(
						ClpBundleKeys.DIALOG_PROGRESS_EXPORT_CANCEL);
				cancelButton.addActionListener(this);
				buttonPane.add(cancelButton);
			}
		}
		// Closing the window cancels the export, just as the Cancel button does.
		this.addWindowListener(new ProgressDialogAdpater(this.thread));
	}

	/**
	 * Update status, after loading a new sketch or at the beginning.
	 */
	private void updateStatus() {
		MessageFormat mf = new MessageFormat(
				ClpBundleKeys.DIALOG_PROGRESS_EXPORT_EXPORTING);
		// currentSketch must already be set. progress() calls this too, so setCurrentSketch has to
		// be called before the first progress().
		Object[] sketchName = { currentSketch.getFullName() };
		labelExporting.setText(mf.format(sketchName));
		mf = new MessageFormat(ClpBundleKeys.DIALOG_PROGRESS_EXPORT_STATUS);
		// The status pattern receives {0} = currentNb and {1} = totalNb.
		Object[] statusNb = { currentNb, totalNb };
		labelStatus.setText(mf.format(statusNb));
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
		if (event.getSource() == cancelButton) {
			// Cancel thread.
			thread.setCanceled(true);
			// Cancel only sets the flag and shows the canceling text. The dialog stays open until
			// it is closed.
			labelExporting
					.setText(ClpBundleKeys.DIALOG_PROGRESS_EXPORT_CANCELING);
		}
	}

	/**
	 * Next sketch, refresh the progress bar.
	 */
	public void progress() {
		currentNb++;
		// Multiply before dividing so integer division doesn't round to zero: 3 * 100 / 8 = 37,
		// whereas 3 / 8 * 100 = 0. totalNb must be positive by now, since zero throws
		// ArithmeticException.
		int value = currentNb * progressBar.getMaximum() / totalNb;
		progressBar.setValue(value);
		updateStatus();
	}

	/**
	 * Window adapter for the progress dialog.
	 */
	private class ProgressDialogAdpater extends WindowAdapter {

		/**
		 * Thread.
		 */
		private ExportPDFThread thread;

		/**
		 * Main constructor.
		 */
		public ProgressDialogAdpater(ExportPDFThread thread) {
			super();
			this.thread = thread;
		}

		/**
		 * windowClosed runs on every dispose, including programmatic ones, not only on the
		 * title-bar close. So any dispose sets the cancel flag.
		 */
		@Override
		public void windowClosed(WindowEvent e) {
			// Closing the dialog cancels the export.
			thread.setCanceled(true);
		}
	}

	/*
	 * Getters - Setters
	 */

	/**
	 * Getter -
	 * 
	 * @return the progressBar
	 */
	public JProgressBar getProgressBar() {
		return progressBar;
	}

	/**
	 * Setter -
	 * 
	 * @param progressBar
	 *            the progressBar to set
	 */
	public void setProgressBar(JProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	/**
	 * Getter -
	 * 
	 * @return the cancelButton
	 */
	public JButton getCancelButton() {
		return cancelButton;
	}

	/**
	 * Setter -
	 * 
	 * @param cancelButton
	 *            the cancelButton to set
	 */
	public void setCancelButton(JButton cancelButton) {
		this.cancelButton = cancelButton;
	}

	/**
	 * Getter -
	 * 
	 * @return the thread
	 */
	public ExportPDFThread getThread() {
		return thread;
	}

	/**
	 * Setter -
	 * 
	 * @param thread
	 *            the thread to set
	 */
	public void setThread(ExportPDFThread thread) {
		this.thread = thread;
	}

	/**
	 * Getter -
	 * 
	 * @return the totalNb
	 */
	public int getTotalNb() {
		return totalNb;
	}

	/**
	 * Setter -
	 * 
	 * @param totalNb
	 *            the totalNb to set
	 */
	public void setTotalNb(int totalNb) {
		// Must be set to a positive value before progress() is called.
		this.totalNb = totalNb;
	}

	/**
	 * Getter -
	 * 
	 * @return the currentNb
	 */
	public int getCurrentNb() {
		return currentNb;
	}

	/**
	 * Setter -
	 * 
	 * @param currentNb
	 *            the currentNb to set
	 */
	public void setCurrentNb(int currentNb) {
		this.currentNb = currentNb;
	}

	/**
	 * Getter -
	 * 
	 * @return the currentSketch
	 */
	public Sketch getCurrentSketch() {
		return currentSketch;
	}

	/**
	 * Setter -
	 * 
	 * @param currentSketch
	 *            the currentSketch to set
	 */
	public void setCurrentSketch(Sketch currentSketch) {
		this.currentSketch = currentSketch;
		// Refreshes both labels right away, using currentNb as it stands without incrementing it.
		updateStatus();
	}

	/**
	 * Getter -
	 * 
	 * @return the labelExporting
	 */
	public JLabel getLabelExporting() {
		return labelExporting;
	}

	/**
	 * Setter -
	 * 
	 * @param labelExporting
	 *            the labelExporting to set
	 */
	public void setLabelExporting(JLabel labelExporting) {
		this.labelExporting = labelExporting;
	}

	/**
	 * Getter -
	 * 
	 * @return the labelStatus
	 */
	public JLabel getLabelStatus() {
		return labelStatus;
	}

	/**
	 * Setter -
	 * 
	 * @param labelStatus
	 *            the labelStatus to set
	 */
	public void setLabelStatus(JLabel labelStatus) {
		this.labelStatus = labelStatus;
	}

}
