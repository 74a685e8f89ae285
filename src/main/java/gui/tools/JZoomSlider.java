/*
 * Builds a zoom control from a percentage label, a slider and a button bound to the adjust action,
 * and addTo places all three in a parent in that order. Dragging the slider forwards each new
 * value to the model manager's doZoomAt. A double click resets the zoom to 100. A press inside the
 * track turns the click position into a zoom, records an undoable ZoomEdit, then zooms. setValue
 * updates the label text and the slider together.
 */
package gui.tools;

import common.ClpBundleKeys;

import controller.ActionsManager;
import controller.Director;
import controller.edits.ZoomEdit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import model.ModelManager;

/**
 * Slider pour le changement de zoom.
 * JZoomSlider.java
 */
public class JZoomSlider extends JComponent implements ChangeListener, MouseListener {

	private static final long serialVersionUID = -2322211526632630579L;
	
	/**
	 * Shared by the preferred slider size and the press bounds in mousePressed, so changing it
	 * moves the clickable zone too.
	 */
	private static final int SLIDER_WIDTH = 120;
	
	/* components */
	private MySlider slider;
	private JLabel label;
	private JButton adjustButton;
	
	public JZoomSlider() {
		// The range runs from 20 to 180 percent and starts at 100, which matches the initial label
		// text.
		this.slider = new MySlider(20, 180, 100);
		this.slider.setMinorTickSpacing(10);
		this.slider.setPaintLabels(true);
        this.slider.setSnapToTicks(true);
		this.slider.addChangeListener(this);
		this.slider.addMouseListener(this);
		this.slider.setPreferredSize(new Dimension(SLIDER_WIDTH, 27));
		this.slider.setBorder(new LineBorder(Color.LIGHT_GRAY));
		
		this.label = new JLabel("100%");
		this.label.setBorder(new LineBorder(Color.LIGHT_GRAY));
		this.label.setPreferredSize(new Dimension(50, 27));
		this.label.setFont(new Font("SansSerif", Font.PLAIN, 12));
		this.label.setHorizontalAlignment(SwingConstants.CENTER);
		
		// The text is cleared right after the action is attached, so the button shows no action
		// text, and the tooltip takes the label's place.
		this.adjustButton = new JButton(ActionsManager.getInstance().getAdjustAction());
		this.adjustButton.setRolloverEnabled(true);
		this.adjustButton.setText(null);
		this.adjustButton.setToolTipText(ClpBundleKeys.ACTION_ADJUST_LABEL);
	}
	
	public void addTo(JComponent parent) {
		parent.add(this.label);
		parent.add(this.slider);
		parent.add(this.adjustButton);
	}
	
	/******************************************************************************************
	 * implementation of ChangeListener
	 *****************************************************************************************/

	/**
	 * {@inheritDoc} 
	 */
	public void stateChanged(ChangeEvent e) {
		// Any slider change reaches this method, including one made through setValue, which then
		// calls doZoomAt with that value again.
		if(e.getSource() == this.slider)
			ModelManager.getInstance().doZoomAt(this.slider.getValue());
	}

	/******************************************************************************************
	 * implementation of MouseListener
	 *****************************************************************************************/

	/**
	 * {@inheritDoc} 
	 */
	public void mouseClicked(MouseEvent e) {
		// A single click passes through without resetting anything. Only a multi-click resets the
		// zoom to 100.
		if( (e.getSource() == this.slider) && (e.getClickCount() > 1))
			ModelManager.getInstance().doZoomAt(100);
	}

	/**
	 * {@inheritDoc} 
	 */
	public void mousePressed(MouseEvent e) {
		if(e.getSource() == this.slider){
			// Presses outside this box near the slider's edges are ignored.
			if ((e.getX() >= 8) && (e.getX() <= SLIDER_WIDTH - 10) && (e.getY() >= 5) && (e.getY() <= (this.slider.getHeight() - 1))){
				// conversion de l'abscisse du clic en pourcentage de zoom, arrondi à la dizaine
				int value = Math.round(e.getX() * 160 / 100 + 10);
				// Integer division drops the remainder before multiplying. A click at x=55 gives
				// 55*160/100+10 = 98, and this line turns it into 90.
				value = Math.round(value / 10) * 10;
				
				ModelManager manager = ModelManager.getInstance();
				// The old scale must be read before doZoomAt changes it, so the edit can undo back
				// to it. The new scale is stored as a fraction, so 90 becomes 0.9.
				Director.getInstance().addEdit(new ZoomEdit(manager, manager.getCurrentSketch().getScale(), (double)value/100)); 
				manager.doZoomAt(value);
			}
		}
	}
	
	/**
	 * {@inheritDoc} 
	 */
	public void mouseReleased(MouseEvent e) {}

	/**
	 * {@inheritDoc} 
	 */
	public void mouseEntered(MouseEvent e) {}

	/**
	 * {@inheritDoc} 
	 */
	public void mouseExited(MouseEvent e) {}

	/**
	 * @param value the value to set
	 */
	public void setValue(int value) {
		// JSlider fires a change event when the value differs, so this also reaches stateChanged.
		this.label.setText(String.valueOf(value)+"%");
		this.slider.setValue(value);
	}

	public JSlider getSlider() {
		return this.slider;
	}

	private class MySlider extends JSlider {

		private static final long serialVersionUID = -4211112567707341903L;

		private MySlider(int min, int max, int initial) {
			super(min, max, initial);
		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			int x = 13;
			int h = 3;
			for (int i = 0; i < 8; i++) {
				if (i == 4) {
					g.setColor(new Color(0.17f, 0.35f, 0.63f));
					h = 5;
				} else {
					g.setColor(Color.GRAY);
					h = 3;
				}
				// Draws eight marks 13 px apart at x = 8, 21, … 99. Mark i=4, at x=60, is blue and
				// 5 px tall, and the others are gray and 3 px tall.
				g.fillRect(8 + i * x, 20, 1, h);
			}
			// Draws a final mark at 111, using the gray colour and 3 px height left by the last
			// loop pass.
			g.fillRect(111, 20, 1, h);
		}
	}
	
	/**
	 * @param slider the slider to set
	 */
	public void setSlider(MySlider slider) {
		this.slider = slider;
	}

	/**
	 * @return the label
	 */
	public JLabel getLabel() {
		return this.label;
	}

	/**
	 * @param label the label to set
	 */
	public void setLabel(JLabel label) {
		this.label = label;
	}

	/**
	 * @return the adjustButton
	 */
	public JButton getAdjustButton() {
		return this.adjustButton;
	}

	/**
	 * @param adjustButton the adjustButton to set
	 */
	public void setAdjustButton(JButton adjustButton) {
		this.adjustButton = adjustButton;
	}
}
