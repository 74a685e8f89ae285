/*
 * Titled palette section: a fixed-width panel with a centred white title label on top and a
 * left-flowing panel below that receives tool buttons through addButton. Both the section and the
 * button area draw thin top lines, which separate stacked sections. The caller picks the height,
 * so it must leave room for the rows of buttons the section will wrap into.
 */
package gui.tools;

import gui.GUIManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class JElementCategory extends JPanel
{
	private static final long serialVersionUID = 7806181879947188150L;

	/**
	 * One-pixel light grey line, top edge only.
	 */
	private final Border border = BorderFactory.createMatteBorder(1, 0, 0, 0, new Color(180, 180, 180));
	/**
	 * Darker top line placed under the light one in the button area, so the two read as a groove.
	 */
	private final Border shadow = BorderFactory.createMatteBorder(1, 0, 0, 0, new Color(120, 120, 120));

	private GUIManager manager;
	private JLabel titleLabel;
	private JPanel objectsPanel;

	public JElementCategory(String title, int height)
	{
		super();
		this.objectsPanel = new JPanel();
		// Keeps the GUIManager singleton, which nothing else in this class reads.
		this.setManager(GUIManager.getInstance());
		this.setLayout(new BorderLayout());
		// The width 110 matches the chooser's width, so sections stack one per row there.
		this.setPreferredSize(new Dimension(110, height));

		this.setTitleLabel(new JLabel(title));
		this.titleLabel.setFont(new Font("Arial", Font.PLAIN, 11));
		this.titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.titleLabel.setBackground(Color.WHITE);
		// A JLabel is not opaque by default, and without this call its white background would not
		// be painted.
		this.titleLabel.setOpaque(true);
		this.titleLabel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

		objectsPanel = new JPanel();
		objectsPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		// Compound border: the light line is the outer border and the dark line the inner one.
		objectsPanel.setBorder(BorderFactory.createCompoundBorder(border, shadow));

		this.setBorder(border);

		this.add(titleLabel, BorderLayout.NORTH);
		this.add(objectsPanel, BorderLayout.CENTER);
	}

	/**
	 * Buttons flow left to right and wrap inside the 110-pixel width; the panel does not grow
	 * beyond the height given to the constructor.
	 */
	public void addButton(JToggleButton aButton)
	{
		this.objectsPanel.add(aButton);
	}

	public void setManager(GUIManager manager)
	{
		this.manager = manager;
	}

	public GUIManager getManager()
	{
		return manager;
	}

	public void setTitleLabel(JLabel titleLabel)
	{
		this.titleLabel = titleLabel;
	}

	public JLabel getTitleLabel()
	{
		return titleLabel;
	}

	public void setObjectsPanel(JPanel objectsPanel)
	{
		this.objectsPanel = objectsPanel;
	}

	public JPanel getObjectsPanel()
	{
		return objectsPanel;
	}
}
