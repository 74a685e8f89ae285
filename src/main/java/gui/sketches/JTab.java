package gui.sketches;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JTab extends JPanel {

	private static final long serialVersionUID = 6208648306751605944L;
	
	/** Component displaying the sketch's title */
	private JLabel title;
	
	/**
	 * Creates a new JPanel for JSketch tabs
	 * @param theTitle Title of the sketch
	 */
	public JTab(String theTitle){
		
		setLayout(new BorderLayout(0, 0));
		// Transparent so the tab background set by the tabbed pane shows through the label.
		setOpaque(false);
		// The title sits 2 pixels lower and gets 10 pixels of padding on each side.
		setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
		
		setTitle(new JLabel(theTitle));
		getTitle().setFont(new Font("Arial", Font.PLAIN, 12));
		getTitle().setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		add(getTitle(), BorderLayout.CENTER);
		
	}
	
	/**
	 * Modifies the title of the tab
	 * @param theTitle The new title
	 */
	public void setTitle(JLabel theTitle) {
		title = theTitle;
	}
	
	/**
	 * Gets the title of the tab
	 * @return The tab's title
	 */
	public JLabel getTitle() {
		return title;
	}

}
