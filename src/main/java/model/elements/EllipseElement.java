package model.elements;

import common.AngleUtils;
import common.ClpBundleKeys;

import gui.tools.JSketchBar;

import java.awt.Color;
import java.awt.Graphics2D;

import model.IColorable;
import model.ModelManager;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.EllipseWrapper;

/**
 * Classe d'ellipse, héritée de VariantElement et implémentant l'interface IColorable
 * Les variantes sont 'rx' (initialement à 50) et 'ry' (initialement à 50)
 *
 */
public class EllipseElement extends VariantElement implements IColorable {
	/**
	 * Only the "Rx"/"Ry" values set in the constructor below matter. The 1.0 assigned to rx and ry
	 * is overwritten before the constructor returns.
	 */
	private static final long serialVersionUID = 65465465869165L;
	/** Demi-axe X de l'ellipse */
	private Object rx;
	/** Demi-axe Y de l'ellipse */
	private Object ry;
	/** Pas d'incrémentation */
	private int step;
	
	/** Couleur du trait */
	private Color borderColor;
	/** Couleur de remplissage */
	private Color fillColor;
	/** Indique si l'élément est rempli */
	private boolean filled;
	
	/** 
	 * Construit une ellipse aux coordonnées (x, y)
	 * @param x
	 * @param y
	 * @param modelManager 
	 */
	public EllipseElement(int x, int y, ModelManager modelManager) {
		super(ClpBundleKeys.ELEMENT_ELLIPSE_LABEL, x, y, modelManager);
		this.rx = 1.0;
		this.ry = 1.0;
		this.step = 5;
		this.borderColor = new Color(0.2f, 0.2f, 0.2f);
		// Fully transparent white marks "no fill". unfill restores it, and drawSketchTools maps it
		// to combo entry 0.
		this.fillColor = new Color(1.0f, 1.0f, 1.0f, 0.0f);
		this.filled = false;
		
		firstCurrentVariant = 50;
		setFirstVariantName("Rx");
		// The int argument selects the int overload, so variant 50 (hundredths) gives rx = 0.5.
		setRX(firstCurrentVariant);
		secondCurrentVariant = 50;
		setSecondVariantName("Ry");
		setRY(secondCurrentVariant);
		setElementCode(ElementCode.ELLIPSE_CODE);
	}
	
	/**
	 * Tracé de l'ellipse
	 */
	
	@Override
	public void draw(Graphics2D g) {
		// Rotation
		g.rotate(AngleUtils.toRadian(angle), x, y);
		
		// Size is rebuilt from the variants on each draw, so it must come before fillOval and
		// drawOval.
		computeSize();
		
		// Fill is painted before the outline so the border stays on top.
		if (filled) {
			g.setColor(fillColor);
			g.fillOval(x, y, width, height);
		}
		
		// A ghosted ellipse ignores borderColor and uses half-transparent grey.
		if (ghosted) g.setColor(new Color(0.2f, 0.2f, 0.2f, (ghosted) ? 0.5f : 1.0f));
		else g.setColor(borderColor);
		
		g.drawOval(x, y, width, height);
		
		setAddDx(width/2+4);
		setAddDy(height/2+4);
		
		// Ajout d'un contour de sélection si l'élément est sélectionné
		if (selected) select(g, 3, 3);
		
		// Annulation de la rotation
		g.rotate(-AngleUtils.toRadian(angle), x, y);
	}
	
	/**
	 * @return le demi-axe X de l'ellipse
	 */
	public Object getRX() {
		return rx;
	}
	
	/** 
	 * Change le demi-axe en X
	 * @param rx
	 */
	public void setRX(Object rx) {
		this.rx = rx;
		// rx keeps the value as given, and the variant is in hundredths: "0.55" gives 55. A null
		// or non-numeric value throws.
		this.firstCurrentVariant = Math.round(java.lang.Float.parseFloat(rx.toString()) * 100);
	}
	
	/**
	 * Change le demi-axe en X à partir de la variante (en centièmes)
	 * @param rx
	 */
	public void setRX(int rx) {
		// Dividing by a double keeps the fraction, so 55 gives 0.55 and not 0.
		this.rx = rx / (double) 100;
		firstCurrentVariant = rx;
	}

	/**
	 * @return le demi-axe en Y de l'ellipse
	 */
	public Object getRY() {
		return ry;
	}
	
	/**
	 * Change le demi-axe en Y
	 * @param ry
	 */
	public void setRY(Object ry) {
		this.ry = ry;
		this.secondCurrentVariant = Math.round(java.lang.Float.parseFloat(ry.toString()) * 100);
	}
	
	/**
	 * Change le demi-axe en Y à partir de la variante (en centièmes)
	 * @param ry
	 */
	public void setRY(int ry) {
		this.ry = ry / (double) 100;
		secondCurrentVariant = ry;
	}
	
	/**
	 * Augmente le pas d'incrémentation
	 */
	public void stepUp() {
		// Steps are in hundredths of a metre: 5 by default, 50 or 10 after these calls.
		step = 50;
	}
	
	/**
	 * Diminue le pas d'incrémentation
	 */
	public void stepDown() {
		step = 10;
	}
	
	/**
	 * Diminue le demi-axe en X
	 * 
	 */
	@Override
	public void firstVariantDown() {
		// The test is strictly greater, so the variant never reaches zero. With step 5, a variant
		// of 10 goes to 5 and then stops.
		if (firstCurrentVariant > step) {
			firstCurrentVariant -= step;
			setRX(firstCurrentVariant);
		}
	}
	
	/**
	 * Augmente le demi-axe en X
	 * 
	 */
	@Override
	public void firstVariantUp() {
		// Growth has no upper bound.
		firstCurrentVariant += step;
		setRX(firstCurrentVariant);
	}
	
	/**
	 * Diminue le demi-axe en Y
	 * 
	 */
	@Override
	public void secondVariantDown() {
		if (secondCurrentVariant > step) {
			secondCurrentVariant -= step;
			setRY(secondCurrentVariant);
		}
	}
	
	/**
	 * Augmente le demi-axe en Y
	 * 
	 */
	@Override
	public void secondVariantUp() {
		secondCurrentVariant += step;
		setRY(secondCurrentVariant);
	}
	
	/**
	 * @return la légende à insérer en bas à gauche de la vue
	 */
	
	@Override
	public String getLegend() {
		String legend = getName()+" "+rx+"m/"+ry+"m";
		legend += isLocked() ? " ["+ClpBundleKeys.ELEMENT_POLYGON_LOCKED+"]" : "";
		return legend;
	}
	
	@Override
	public ElementWrapper getWrapperInstance() {
		return new EllipseWrapper();
	}
	
	@Override
	public void rotate(double step) {
		// The bound is checked before adding, so the angle can pass ±90 by up to one step, e.g. 88
		// + 5 = 93.
		if (step > 0f && angle < 90f || step < 0f && angle > -90f) angle += step;
	}
	
	@Override
	public String getRotationLegend() {
		double angle = AngleUtils.roundOneDecimal(this.angle);
		return ClpBundleKeys.LEGEND_ROTATION+" \u03B1 = "+angle+"\u00B0";
	}
	
	@Override
	public boolean isRotatable() {
		return true;
	}

	/**
	 * Trace la barre d'outils de dessin et l'initialise avec les valeurs de l'objet.
	 */
	@Override
	public void drawSketchTools(JSketchBar sketchBar) {
		// On active les boutons pertinents pour cet élément
		sketchBar.getLabelBorderColor().setVisible(true);
		sketchBar.getLabelFillColor().setVisible(true);
		sketchBar.getBorderColorCombo().setVisible(true);
		sketchBar.getBorderColorCombo().setSelectedItem(getBorderColor());
		sketchBar.getFillColorCombo().setVisible(true);
		// Color.equals compares all four channels. Only the transparent-white marker selects entry
		// 0; opaque white is selected as a colour.
		if (getFillColor().equals(new Color(1.0f, 1.0f, 1.0f, 0.0f)))
			sketchBar.getFillColorCombo().setSelectedIndex(0);
		else
			sketchBar.getFillColorCombo().setSelectedItem(getFillColor());
	}

	@Override
	public Color getBorderColor() {
		return borderColor;
	}
	
	@Override
	public void setBorderColor(Color borderColor) {
		this.borderColor = borderColor;
	}

	@Override
	public Color getFillColor() {
		return fillColor;
	}
	
	@Override
	public void fill(Color color) {
		if (color != null) {
			this.filled = true;
			this.fillColor = color;
		} else {
			unfill();
		}
	}

	@Override
	public void unfill() {
		this.filled = false;
		this.fillColor = new Color(1.0f, 1.0f, 1.0f, 0.0f);
	}

	/**
	 * @return <code>true</code> si l'élément est rempli
	 */

	public boolean isFilled() {
		return filled;
	}
	
	/**
	 * Change l'état de remplissage
	 * @param filled
	 */
	public void setFilled(boolean filled) {
		this.filled = filled;
	}
	
	/**
	 * @return le pas d'incrémentation
	 */
	public int getStep() {
		return step;
	}
	
	/**
	 * Change le pas d'incrémentation
	 * @param step
	 */
	public void setStep(int step) {
		this.step = step;
	}

	@Override
	public boolean isLockable() {
		return true;
	}

	@Override
	public void computeSize() {
		// Multiplying before dividing keeps precision: variant 55 gives 44 px, whereas 55/10*8
		// would give 40. This is rx drawn at 80 px per metre.
		width = firstCurrentVariant * 8 / 10;
		height = secondCurrentVariant * 8 / 10;
	}

	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_ELLIPSE_LABEL;
	}
}
