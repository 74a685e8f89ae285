/*
 * Modal editor for a piece of text and its paragraph alignment: the caller passes the starting
 * text and an alignment code, shows the dialog, and after it closes reads getResultText and
 * getCurrentAlignement. Three grouped toggle buttons call alignLeft, alignCenter or alignRight,
 * each of which restyles the whole document, records the code and presses its button. OK stores
 * the pane text and Cancel stores null, both then disposing the dialog.
 */
package gui.dialogs;

import common.ClpBundleKeys;
import common.Icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Dialog text.
 * 
 */
public class JTextDialog extends JDialog implements ActionListener{
	private static final long serialVersionUID = -4658627167902683926L;
	private final JPanel contentPanel = new JPanel();
	private JButton okButton;
	private JButton cancelButton;
	private JTextPane textPane;

	// MISE EN FORME - ALIGNEMENT
	private SimpleAttributeSet centerAttribute;
	private SimpleAttributeSet leftAttribute;
	private SimpleAttributeSet rightAttribute;

	private JToggleButton leftButton; //Left
	private JToggleButton centerButton; //Center
	private JToggleButton rightButton; //Right
	// Alignment codes: 30 = left, 31 = center, 32 = right
	private int currentAlignement = 30; //Current alignment

	/**
	 * Stays null unless OK is pressed, so Cancel and closing the window both yield null.
	 */
	private String resultText = null;

	public JTextDialog(Frame superOwner, String text, int aligne){
		// CONTENT PANEL
		setTitle(ClpBundleKeys.MESSAGE_ADDING_TEXT_INPUT);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Being modal, showing the dialog blocks the caller until dispose() runs from OK, Cancel
		// or the window close.
		setModal(true);
		pack();
		setSize(new Dimension(350, 200));
		setLocationRelativeTo(superOwner);
		setResizable(false);
		setIconImage(Icons.getImage("icon-edit-text.png"));

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setLayout(new BorderLayout(0, 0));

		// SCROLL PANEL
		JScrollPane scroll =  new JScrollPane();
		contentPanel.add(scroll,BorderLayout.CENTER);

		// TEXT PANE
		textPane = new JTextPane();
		textPane.setText(text);
		scroll.setViewportView(textPane);

		// TOOL BAR
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		toolBar.setOpaque(false);
		toolBar.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
		toolBar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY));

		// BUTTON LEFT
		leftButton = new JToggleButton();
		leftButton.setIcon(Icons.getIcon("icon-align-left.png"));
		leftButton.setText(null);
		leftButton.setToolTipText(ClpBundleKeys.DIALOG_TEXT_LEFT);
		leftButton.setMargin(new Insets(0,0,0,0));
		leftButton.addActionListener(this);

		// BUTTON CENTER
		centerButton = new JToggleButton();
		centerButton.setIcon(Icons.getIcon("icon-align-center.png"));
		centerButton.setText(null);
		centerButton.setToolTipText(ClpBundleKeys.DIALOG_TEXT_CENTER);
		centerButton.setMargin(new Insets(0,0,0,0));
		centerButton.addActionListener(this);

		// BUTTON RIGHT
		rightButton = new JToggleButton();
		rightButton.setIcon(Icons.getIcon("icon-align-right.png"));
		rightButton.setText(null);
		rightButton.setToolTipText(ClpBundleKeys.DIALOG_TEXT_RIGHT);
		rightButton.setMargin(new Insets(0,0,0,0));
		rightButton.addActionListener(this);

		// ASSEMBLE
		toolBar.add(leftButton);
		toolBar.add(centerButton);
		toolBar.add(rightButton);

		// GROUP FOR BUTTONS
		ButtonGroup group = new ButtonGroup();
		group.add(leftButton);
		group.add(centerButton);
		group.add(rightButton);

		scroll.setColumnHeaderView(toolBar);

		// BUTTON PANE
		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER,20,5));
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		
		// OK BUTTON
		okButton = new JButton(ClpBundleKeys.DIALOG_PROJECT_BUTTON_OK);
		okButton.addActionListener(this);
		buttonPane.add(okButton);
		
		// CANCEL BUTTON
		cancelButton = new JButton(ClpBundleKeys.DIALOG_PROJECT_BUTTON_CANCEL);
		cancelButton.addActionListener(this);
		buttonPane.add(cancelButton);
		
		// ATTRIBUTES ALIGNEMENT
		centerAttribute = new SimpleAttributeSet();
		StyleConstants.setAlignment(centerAttribute, StyleConstants.ALIGN_CENTER);
		leftAttribute = new SimpleAttributeSet();
		StyleConstants.setAlignment(leftAttribute, StyleConstants.ALIGN_LEFT);
		rightAttribute = new SimpleAttributeSet();
		StyleConstants.setAlignment(rightAttribute, StyleConstants.ALIGN_RIGHT);

		// CURRENT ALIGNEMENT
		alignLeft();
		switch(aligne){
		case 30:
			alignLeft();
			break;
		case 31:
			alignCenter();
			break;
		case 32:
			alignRight();
			break;
		}

		textPane.requestFocusInWindow();
		// Selecting all the starting text lets the first keystroke replace it.
		textPane.selectAll();
	}

	private void alignLeft(){
		StyledDocument doc = textPane.getStyledDocument();
		// Replaces the paragraph attributes from offset 0 over the full length, so every paragraph
		// takes the alignment, not only the one at the caret.
		doc.setParagraphAttributes(0, doc.getLength(), leftAttribute, true);
		currentAlignement = 30;
		leftButton.setSelected(true);
	}

	private void alignRight(){
		StyledDocument doc = textPane.getStyledDocument();
		doc.setParagraphAttributes(0, doc.getLength(), rightAttribute, true);
		currentAlignement = 32;
		rightButton.setSelected(true);
	}

	private void alignCenter(){
		StyledDocument doc = textPane.getStyledDocument();
		doc.setParagraphAttributes(0, doc.getLength(), centerAttribute, true);
		currentAlignement = 31;
		centerButton.setSelected(true);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// All five buttons share this listener, so the event source picks the action; the
		// alignment buttons only restyle and leave the dialog open.
		if(event.getSource()==okButton){
			setResultText(textPane.getText());
			dispose();
		}
		else if(event.getSource()==cancelButton){
			setResultText(null);
			dispose();
		}
		else if(event.getSource()==leftButton){
			alignLeft();
		}
		else if(event.getSource()==centerButton){
			alignCenter();
		}
		else if(event.getSource()==rightButton){
			alignRight();
		}
	}

	/*****************
	 * GETTER SETTER *
	 *****************/

	public int getCurrentAlignement() {
		return currentAlignement;
	}

	/**
	 * Changes only the stored code, not the text styling or which button is pressed.
	 */
	public void setCurrentAlignement(int currentAlignement) {
		this.currentAlignement = currentAlignement;
	}

	public String getResultText() {
		return resultText;
	}

	public void setResultText(String resultText) {
		this.resultText = resultText;
	}
}
