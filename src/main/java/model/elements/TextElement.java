/*
 * Renders multi-line text in a monospaced font whose size comes from the first variant, in a
 * single colour kept as the border colour, since fill calls do nothing. Alignment is coded 30 for
 * left, 31 for centre and 32 for right. draw measures with real font metrics and stores width and
 * height, while computeSize only estimates them from character counts, so the two can differ until
 * the next draw. The sketch bar shows a font colour selector set to the current colour, plus the
 * size variant tools.
 */
package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import gui.tools.JSketchBar;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import model.IColorable;
import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.TextWrapper;

public class TextElement extends VariantElement implements IColorable {

	private static final long serialVersionUID = 1631251457665L;

	public static final Color DEFAULT_COLOR = new Color(0.2f, 0.2f, 0.2f);
	private Color color = DEFAULT_COLOR;

	// 30 = left, 31 = center, 32 = right
	private int alignment = 30;

	private String text = ClpBundleKeys.ELEMENT_TEXT_DEFAULT;

	public TextElement(String txt, int x, int y, int alignment, ModelManager manager) {
		super(TextElement.class, x, y, manager);

		setText(txt);
		setElementCode(ElementCode.TEXT_CODE);

		setFirstVariantName(ClpBundleKeys.VARIANT_FONT_SIZE);
		this.alignment = alignment;
	}

	@Override
	public void draw(Graphics2D g) {
		// The size is read from the first two characters of the variant value, and * 4 / 4 leaves
		// it unchanged; "12" gives 12. A value shorter than two characters makes substring throw.
		int fontSize = Integer.parseInt(firstVariants[firstCurrentVariant].getValue().substring(0, 2)) * 4 / 4;
		// This height only places the first baseline; drawText replaces it with the measured
		// height.
		height = fontSize;

		g.setColor(this.getBorderColor());
		g.setFont(new Font("Monospaced", Font.PLAIN, fontSize));
		// The baseline sits 2 pixels above y + height, so the first line's glyphs stay inside the
		// element.
		drawText(g, text, x, y + height - 2);

		if (selected) {
			select(g, 3, 3);
		}

	}

	private void drawText(Graphics2D g, String text, int x, int y) {
		String[] lines = text.split("\n");
		// The longest line is picked by character count, which matches pixel width here because
		// the font is monospaced.
		String longestLine = lines[0];
		for (String line : lines) {
			if (line.length() > longestLine.length()) {
				longestLine = line;
			}
		}
		this.width = g.getFontMetrics().stringWidth(longestLine);

		int lineHeight = g.getFontMetrics().getHeight();

		for (String line : lines) {
			int lineX = x;
			switch (this.alignment) {
				// Centre adds half the leftover width and right adds all of it: width 120 and a
				// 60-pixel line give +30 or +60. Any other code leaves the line at x.
				case 31 -> lineX += (width - g.getFontMetrics().stringWidth(line)) / 2;
				case 32 -> lineX += width - g.getFontMetrics().stringWidth(line);
				default -> { }
			}
			g.drawString(line, lineX, y);
			y += lineHeight;
		}

		// The measured height is the font line height times the number of lines.
		this.height = lineHeight * lines.length;

	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String getLegend() {
		// An empty legend keeps the element's text as its only label.
		return "";
	}

	public String getSizeVariant() {
		return getCurrentValue();
	}

	public void setSizeVariant(String size)
			throws VariantNotFoundException {
		setFirstCurrentVariant(findCurrentVariant(new Variant(size), getFirstVariants()));
	}

	@Override
	public ElementWrapper getWrapperInstance() {
		return new TextWrapper();
	}

	@Override
	public List<String> getFirstVariantLegends() {
		List<String> legends = new ArrayList<String>();
		for(Variant variant : getFirstVariants()) {
			legends.add(variant.getValue() + " pt");
		}
		return legends;
	}

	@Override
	public void drawSketchTools(JSketchBar sketchBar) {

		sketchBar.getLabelFontColor().setVisible(true);

		sketchBar.getFontColorCombo().setVisible(true);
		// The colour combo starts on the current colour, so opening the tools does not change it.
		sketchBar.getFontColorCombo().setSelectedItem(getBorderColor());

		drawFirstVariantTools(sketchBar);
	}

	@Override
	public boolean isEditable() {
		return true;
	}

	@Override
	public void setBorderColor(Color borderColor) {
		this.color = borderColor;
	}

	@Override
	public Color getBorderColor() {
		return color;
	}

	@Override
	public void fill(Color fillColor) {
	}

	@Override
	public Color getFillColor() {
		return null;
	}
	
	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignement) {
		this.alignment = alignement;
	}

	@Override
	public void unfill() {
	}

	@Override
	public void computeSize() {
		int fontSize = Integer.parseInt(firstVariants[firstCurrentVariant].getValue().substring(0, 2));
		String[] lines = text.split("\n");
		String longestLine = lines[0];
		
		for (String line : lines) {
			if (line.length() > longestLine.length()) {
				longestLine = line;
			}
		}
		// The estimate uses 9/15 of the font size per character and 18/15 per line: size 20, 10
		// characters and 2 lines give 120 by 48.
		this.width = fontSize * longestLine.length() * 9/15;
		this.height = fontSize * lines.length * 18/15;
	}
	
	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_TEXT_LABEL;
	}
}
