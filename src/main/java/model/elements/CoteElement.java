package model.elements;

import common.AngleUtils;
import common.ClpBundleKeys;
import common.VariantNotFoundException;

import gui.tools.JSketchBar;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.Arrays;
import java.util.List;

import model.ModelManager;

import persistent.wrappers.CoteWrapper;
import persistent.wrappers.ElementWrapper;

/**
 * Measure element.
 * 
 */
public class CoteElement extends VariantElement  {
	private static final long serialVersionUID = 65465165165L;
	
	public static final int NORTH = 0;
	public static final int EAST = 1;
	
	/** Displayed value in meters; firstCurrentVariant holds it in hundredths */
	private Object value = 1.;
	
	/** By how much to increase or decrease with step up/down */
	private int step = 10;

	/**
	 * Instantiates a new cote element. Default direction : North
	 * 
	 * @param x abscissa position
	 * @param y ordinate position
	 * @param manager source model manager
	 */
	public CoteElement(int x, int y, ModelManager manager) {
		this(x, y, NORTH, manager);
	}
	
	/**
	 * Instantiates a new cote element.
	 * 
	 * @param x abscissa position
	 * @param y ordinate position
	 * @param direction direction
	 * @param manager source model manager
	 */
	public CoteElement(int x, int y, int direction, ModelManager manager) {
		// The element starts 16 units above the given point; for EAST the switch below puts it
		// back at y and 8 units left, the same shift secondVariantUp applies.
		super(ClpBundleKeys.ELEMENT_COTE_LABEL, x, y - 16, manager);
		firstCurrentVariant = 100;
		setFirstVariantName(ClpBundleKeys.VARIANT_VALUE);
		// firstCurrentVariant is an int, so the int overload runs and value becomes 1.0 m.
		setValue(firstCurrentVariant);
		setSecondVariants(ClpBundleKeys.VARIANT_NORTH, ClpBundleKeys.VARIANT_EAST);
		setSecondVariantName(ClpBundleKeys.VARIANT_DIRECTION);
		// direction is stored unchecked; a value other than NORTH or EAST keeps the north position
		// and matches no case in draw or computeSize.
		secondCurrentVariant = direction;
		setElementCode(ElementCode.COTE_CODE);
		switch(direction) {
			case EAST:
				this.x = x - 8;
				this.y = y;
				break;
		}
	}
	
	/**
	 * Gets the value.
	 * 
	 * @return the value
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * Sets the value.
	 * 
	 * @param value the new value
	 */
	public void setValue(Object value) {
		this.value = value;
		// Rounds to tenths of a meter and stores hundredths, always a multiple of 10: "2.37" gives
		// 240. value keeps the object as given, so the text still shows 2.37.
		firstCurrentVariant = Math.round(java.lang.Float.parseFloat(value.toString()) * 10) * 10;
	}
	
	/**
	 * Sets the value.
	 * 
	 * @param value the new value
	 */
	public void setValue(int value) {
		// Hundredths to meters: 250 becomes 2.5.
		this.value = value / 100.;
		firstCurrentVariant = value;
	}
	
	/**
	 * Sets the step to 5 dm.
	 */
	public void stepUp() {
		step = 50;
	}
	
	/**
	 * Sets the step to 1 dm.
	 */
	public void stepDown() {
		step = 10;
	}
	
	@Override
	public void firstVariantDown() {
		// Strictly greater, so the length never reaches zero: at 50 with a step of 50 nothing
		// changes, at 60 it drops to 10.
		if(firstCurrentVariant > step) {
			firstCurrentVariant -= step;
			setValue(firstCurrentVariant);
		}
	}
	
	@Override
	public void firstVariantUp() {
		// No upper bound.
		firstCurrentVariant += step;
		setValue(firstCurrentVariant);
	}
	
	@Override
	public void secondVariantDown() {
		if(secondCurrentVariant > 0) {
			secondCurrentVariant--;
			// These shifts are the inverse of secondVariantUp, so switching back and forth returns
			// the element to its place.
			y -= 16;
			x += 8;
		}
	}
	
	@Override
	public void secondVariantUp() {
		if(secondCurrentVariant < secondVariants.length - 1) {
			secondCurrentVariant++;
			y += 16;
			x -= 8;
		}
	}
	
	@Override
	public void draw(Graphics2D g) {
		// Rotation is about (x, y); the matching rotation back at the end must stay, since g is
		// reused for later drawing.
		g.rotate(AngleUtils.toRadian(angle), x, y);
		g.setColor(new Color(0.4f, 0.4f, 0.4f, ghosted ? 0.5f : 1.0f));
		// 80 units per meter: 100 hundredths give 80.
		int size = firstCurrentVariant * 8 / 10;
		computeSize();
		int fontSize = 14;
		if(firstCurrentVariant <= 50) fontSize = 10;
		// Font size is divided by the square root of the sketch scale: 14 at scale 4 gives 7.
		// Lengths of 0.5 m or less start from 10.
		fontSize = (int) Math.round(1 * fontSize / Math.sqrt(manager.getCurrentSketch().getScale()));
		g.setFont(new Font("SansSerif", Font.PLAIN, fontSize));
		switch(secondCurrentVariant) {
			case NORTH:
				// y center is the position of the text
				g.drawString(value + " m", x + size / 2 - 16, y + 8);
				g.fillRect(x, y + 16, size, 1);
				g.fillRect(x, y + 12, 1, 8);
				g.fillRect(x + size, y + 12, 1, 8);
				break;
			case EAST:
				// x center is the position of the text
				g.fillRect(x + 8, y, 1, size);
				g.fillRect(x + 4, y, 8, 1);
				g.fillRect(x + 4, y + size, 8, 1);
				g.drawString(value + " m", x + 16, y + size / 2 + 4);
				break;
		}
		
		setAddDx(width / 2);
		setAddDy(height / 2);
		if(selected) select(g, 3, 3);
		g.rotate(-AngleUtils.toRadian(angle), x, y);
	}
	
	@Override
	public String getLegend() {
		return "";
	}
	
	/* Variants */

	/**
	 * Gets how much to increase or decrease a cote.
	 * 
	 * @return the step
	 */
	public int getStep() {
		return step;
	}

	/**
	 * Sets how much to increase or decrease a cote.
	 * 
	 * @param step the new step
	 */
	public void setStep(int step) {
		this.step = step;
	}
	
	/**
	 * Gets the cote direction.
	 * 
	 * @return the direction variant
	 */
	public String getDirectionVariant() {
		return getSecondVariants()[getSecondCurrentVariant()];
	}

	/**
	 * Sets the cote direction.
	 * 
	 * @param direction the new direction
	 * @throws VariantNotFoundException unknown variant
	 */
	public void setDirectionVariant(String direction) 
			throws VariantNotFoundException {
		// An unknown direction throws before anything is set, leaving the current direction
		// unchanged.
		setSecondCurrentVariant(findCurrentVariant(direction, getSecondVariants()));
	}
	
	@Override
	public ElementWrapper getWrapperInstance() {
		return new CoteWrapper();
	}
	
	@Override
	public List<String> getSecondVariantLegends() {
		return Arrays.asList(getSecondVariants());
	}
	
	/**
	 * Specific if the element is a measure : alpha angle is limited 
	 */
	@Override
	public void rotate(double step) {
		// alpha angle is limited
		if(step > 0 && angle < 90 || step < 0 && angle > -90) {
			this.angle += step;
		}
	}
	
	@Override
	public String getRotationLegend() {
		double angle = AngleUtils.roundOneDecimal(this.angle);
		return ClpBundleKeys.LEGEND_ROTATION + " \u03b1 = " + angle + "\u00b0";
	}
	
	@Override
	public boolean isRotatable() {
		return true;
	}
	
	@Override
	public void drawSketchTools(JSketchBar sketchBar) {
		sketchBar.getFirstVariantCombo().removeAllItems();
		sketchBar.getFirstVariantCombo().setVisible(false);
		sketchBar.getLabelFirstVariant().setVisible(true);
		sketchBar.getFirstVariantSpinner().setVisible(true);
		// The value is edited in meters through a spinner; the combo is emptied and hidden.
		sketchBar.getFirstVariantSpinner().setValue(getValue());
		sketchBar.getLabelFirstVariant().setText(getFirstVariantName() + " :");
		drawSecondVariantTools(sketchBar);
	}

	@Override
	public void computeSize() {
		// Same 80 units per meter as draw; it sets width for NORTH and height for EAST.
		int size = firstCurrentVariant * 8 / 10;
		switch(secondCurrentVariant) {
			case NORTH:
				width = size;
				height = 32;
				break;
			case EAST:
				width = 64;
				height = size;
				break;
		}
	}

	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_COTE_LABEL;
	}
}
