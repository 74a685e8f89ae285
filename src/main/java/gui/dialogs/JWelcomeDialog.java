/*
 * Shows a read-only HTML welcome page loaded from the classpath, with a checkbox to stop showing
 * it and an OK button. Clicking OK writes the inverted checkbox state to the user preferences and
 * closes the dialog; clicking a link in the page hands its URL to the manager's director to open
 * in a browser.
 */
package gui.dialogs;

import common.ClpBundleKeys;
import common.Icons;

import gui.GUIManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;

/**
 * Welcome dialog box.
 */
public class JWelcomeDialog extends JDialog implements ActionListener,HyperlinkListener{
	private static final long serialVersionUID = -5921144346340397448L;
	private final JPanel contentPanel = new JPanel();
	private JCheckBox displayDialogBox;
	private JButton okButton;
	private JEditorPane editorPane;
	private GUIManager manager;
	
	public JWelcomeDialog(GUIManager manager){
		this.manager=manager;
		setTitle(ClpBundleKeys.DIALOG_WELCOME_TITLE); 
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setSize(new Dimension(480, 350));
		setLocationRelativeTo(null);
		setResizable(false);
		setIconImage(Icons.getImage("icon-main.png"));

		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPanel.setLayout(new BorderLayout(0, 0));

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(contentPanel, BorderLayout.CENTER);

		editorPane = new JEditorPane();
		editorPane.setEditable(false);
		// The later cast of the document to HTMLDocument, used to add the style rules, relies on
		// the pane holding HTML.
		editorPane.setContentType("text/html");
		editorPane.addHyperlinkListener(this);
		contentPanel.add(editorPane, BorderLayout.CENTER);

		// SET CONTENT OF EDITOR PANE
		try {
			// The page is looked up under /content/ by the name held in the bundle key; if loading
			// throws IOException the trace is printed and the dialog still opens.
			editorPane.setPage(getClass().getResource("/content/"+ClpBundleKeys.DIALOG_WELCOME_CONTENT_FILENAME));
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// SET THE STYLE OF EDITOR PANE
		String cssRules = "body{height: 350px; overflow: visible; font-family:Trebuchet; color:#333333; background:url(welcome-background.png) no-repeat 6px 0px;}h1{color:#000000; font-size:1.3em; margin-top: 10px; margin-bottom:10px; margin-left:70px;}h2{color:#ffffff; font-size:1.1em; margin-top: 0; margin-bottom:65px; margin-left:140px;}p{margin-top:1em; font-size:0.9em; margin-left:10px; margin-right: 10px; margin-bottom:10px; line-height: 1.2em; text-align: justify;}a{color:#ff6600}";
		((HTMLDocument)editorPane.getDocument()).getStyleSheet().addRule(cssRules);

		// CHECKBOX DIALOG
		JPanel panel = new JPanel();
		displayDialogBox = new JCheckBox(ClpBundleKeys.DIALOG_WELCOME_NODISPLAY);
		displayDialogBox.setFont(new Font("Arial", Font.PLAIN,12));
		panel.add(displayDialogBox);
		contentPanel.add(panel,BorderLayout.SOUTH);

		// BUTTON PANE
		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER));
		getContentPane().add(buttonPane, BorderLayout.SOUTH);

		// OK BUTTON
		okButton = new JButton(ClpBundleKeys.DIALOG_WELCOME_BUTTON_OK);
		okButton.addActionListener(this);
		buttonPane.add(okButton);
		// Makes Enter trigger OK, so the preference is saved the same way as a click.
		this.getRootPane().setDefaultButton(okButton);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okButton) {
			try{
				// The box reads as do-not-display, so the stored value is its negation: ticked
				// stores false. A SecurityException from the preferences store is printed and
				// finally still disposes; closing by the window frame skips this and leaves the
				// preference unchanged.
				Preferences.userRoot().putBoolean("clp.display.welcome.dialog", !displayDialogBox.isSelected());		
			} catch(SecurityException se){
				se.printStackTrace();
			}finally{
				dispose();
			}
		}
	}

	/**
	 * Only ACTIVATED events, i.e. clicks, open a link; hover enter and exit events are ignored.
	 */
	@Override
	public void hyperlinkUpdate(HyperlinkEvent e) {
		// CHECK IF WE CLICK ON A HYPERLINK
		if(e.getEventType()==HyperlinkEvent.EventType.ACTIVATED){
			// OPEN IN BROWSER
			manager.getDirector().openBrowser(e.getURL().toString());
		}
	}
}
