package gui.tools;

import common.HelpKeys;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/** Panel d'aide, qui affiche le prochain click a effectuer pour l'utilisation courante */
public class JHelpPanel extends JPanel
{
	/** Serial version UID */
	private static final long serialVersionUID = 7445260179826724985L;

	/** Message */
	private JLabel messageLabel;

	/** Titre "Aide" */
	private JLabel messageTitle;

	/** Constructeur */
	public JHelpPanel()
	{
		super();

		this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		// Left-aligned with 9-pixel gaps, so the title comes first and the message follows on the
		// same line.
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 9, 9));

		// Initialisation des labels
		this.messageTitle = new JLabel(HelpKeys.HELP_LABEL);
		this.messageTitle.setFont(new Font("Arial", Font.BOLD, 11));
		// Must exist before the updateMessage call at the end of the constructor.
		this.messageLabel = new JLabel();
		this.messageLabel.setFont(new Font("Arial", Font.PLAIN, 11));

		// Ajout des labels a ce panneau
		this.add(messageTitle);
		this.add(messageLabel);

		// Ajout d'un message par defaut
		this.updateMessage(HelpKeys.HELP_APPLICATION_START);
	}

	/**
	 * Remplace le message de description du prochain click
	 * 
	 * @param aMessage
	 */
	public void updateMessage(String aMessage)
	{
		// The html wrapper lets the label wrap long text. The message is inserted as is, so any
		// markup in it is rendered.
		messageLabel.setText("<html>" + aMessage + "</html>");
	}
}
