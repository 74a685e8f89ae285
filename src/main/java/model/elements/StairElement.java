/*
 * Draws a stair whose shape depends on the direction index set by the second variant, in the
 * constructor's order: 0 left, 1 front, 2 right, 3 top vertical, 4 top horizontal. The step count
 * is the first variant's value parsed as an integer. draw and computeSize repeat the same
 * geometry, so a change to one must be mirrored in the other. draw calls computeSize after
 * painting and sets the add offsets to half the resulting size.
 */
package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.StairWrapper;

public class StairElement extends VariantElement {
	
	private static final long serialVersionUID = 65465165165L;

	public StairElement(int x, int y, ModelManager manager) {
		super(StairElement.class, x, y, manager);
		setFirstVariantName(ClpBundleKeys.VARIANT_STEPS);
		setSecondVariants(ClpBundleKeys.VARIANT_LEFT,
					ClpBundleKeys.VARIANT_FRONT,
					ClpBundleKeys.VARIANT_RIGHT,
					ClpBundleKeys.VARIANT_TOP_VERTICAL,
					ClpBundleKeys.VARIANT_TOP_HORIZONTAL);
		setSecondVariantName(ClpBundleKeys.VARIANT_DIRECTION);
		// Index 1 makes the front view the default direction.
		secondCurrentVariant = 1;
		setElementCode(ElementCode.STAIR_CODE);
	}

	@Override
	public void draw(Graphics2D g) {
		g.setColor(new Color(0.17f, 0.35f, 0.63f, ghosted ? 0.3f : 1));
		
		// Integer.parseInt throws NumberFormatException if the step variant is not plain integer
		// text.
		int stepNb = Integer.parseInt(getStepsVariant());
		
		if ( secondCurrentVariant == 2 ) {
			// Side view: a diagonal stringer w wide and h deep with a 16-pixel tread every 20
			// pixels; 3 steps give w = 69 and h = 48.
			int w = 19*stepNb + 12;
			int h = 16*stepNb;
			int X = x+8;
			
			Polygon limon = new Polygon();
			limon.addPoint(X, y);
			limon.addPoint(X+5, y);
			limon.addPoint(X+w, y+h);
			limon.addPoint(X+w-5, y+h);
			g.fill(limon);
			
			for (int i = 0; i < stepNb; i++) {
				g.fillRect(X+20*i+3, y+i*16, 16, 1);
				g.fillRect(X+20*i+19, y+i*16, 1, 8);
			}
			
			g.fillRect(X+w-8, y+h-1, 10, 2);
			// attache
			g.fillRect(X-3, y-3, 7, 7);
			g.fillRect(x, y, 16, 1);
			g.fillRect(X,  y+1, 1, 8 );
			g.setColor(new Color(1.0f, 1.0f, 1.0f));
			g.fillRect(X-2, y-2, 5, 5);
		} else if ( secondCurrentVariant == 0 ) {
			int w = 19*stepNb + 12;
			int h = 16*stepNb;
			// dw pads w up to the next multiple of 8 strictly above it: w = 69 gives 72 - 69 = 3,
			// and w = 88 gives a full 8. X is then the right end, so the mirrored stair starts
			// from an 8-aligned edge.
			int dw = ( (int) Math.floor(w/8d)+1 )*8 - w;
			int X = x+w+dw;
			
			Polygon limon = new Polygon();
			limon.addPoint(X, y);
			limon.addPoint(X-5, y);
			limon.addPoint(X-w, y+h);
			limon.addPoint(X-w+5, y+h);
			g.fill(limon);
			
			for (int i = 0; i < stepNb; i++) {
				g.fillRect(X-20*i-19, y+i*16, 16, 1);
				g.fillRect(X-20*i-19, y+i*16, 1, 8);
			}
			
			g.fillRect(x+dw-2, y+h-1, 10, 2);
			// attache
			g.fillRect(X-3, y-3, 7, 7);
			g.fillRect(X,  y, 8, 1 );
			g.fillRect(X,  y+1, 1, 8 );
			g.setColor(new Color(1.0f, 1.0f, 1.0f));
			g.fillRect(X-2, y-2, 5, 5);
		} else if ( secondCurrentVariant == 1 ) {
			// Front view: two stringers 80 pixels apart, a 96-pixel top line, and one tread line
			// every 16 pixels below it.
			int h = 16*stepNb;
			
			Rectangle limonGauche = new Rectangle(x+7, y, 3, h);
			Rectangle limonDroite = new Rectangle(x+7 + 80, y, 3, h);
			g.fill(limonGauche);
			g.fill(limonDroite);
			
			g.fillRect(x, y, 96, 1 );
			// The loop starts at 16 because the top line at offset 0 is drawn separately.
			for (int i = 16; i < stepNb*16; i += 16) {
				g.fillRect(x+8, y+i, 80, 1 );
			}
			
			// attache
			g.fillRect( x+5, y-3, 7, 7 );
			g.fillRect( x+85, y-3, 7, 7 );
			g.fillRect(x+4,  y+h-2, 9, 2);
			g.fillRect(x+84,  y+h-2, 9, 2);
			g.setColor(new Color(1.0f, 1.0f, 1.0f));
			g.fillRect( x+6, y-2, 5, 5 );
			g.fillRect( x+86, y-2, 5, 5 );
		} else {

			int length = 0;
			
			// Both top views take a fixed length per step count; any count outside 2 to 10 leaves
			// length at 0.
			switch (stepNb) {
				case 2: length = 48; break;
				case 3: length = 72; break;
				case 4: length = 88; break;
				case 5: length = 104; break;
				case 6: length = 128; break;
				case 7: length = 144; break;
				case 8: length = 160; break;
				case 9: length = 184; break;
				case 10: length = 200; break;
			}
			
			// The length minus n+1 gaps of 8 pixels is shared among the n treads; 3 steps give (72
			// - 32) / 3 = 13.
			int stepWidth = (length - (stepNb+1) *8) / stepNb;
			
			if ( secondCurrentVariant == 3 ) {
				g.fillRect(x+8, y, 4, length);
				g.fillRect(x+85, y, 4, length);
				
				for (int i = 0; i < stepNb; i++) {
					// Treads run downward, each after an 8-pixel gap: tread i starts at y + 8 + i
					// * (stepWidth + 8).
					g.fillRect(x+8, y+8+i*(stepWidth+8), 80, stepWidth );
				}
				
			} else if ( secondCurrentVariant == 4 ) {
				g.fillRect(x+8, y, length, 4);
				g.fillRect(x+8, y+77, length, 4);
				
				for (int i = 0; i < stepNb; i++) {
					// The same spacing runs along x, starting at x + 16, between two rails 77
					// pixels apart.
					g.fillRect(x+16+i*(stepWidth+8), y, stepWidth, 80 );
				}
				
			}
		}
		
		computeSize();
		setAddDx(width / 2);
		setAddDy(height / 2);

		if (selected) {
			select(g, 3, 3);
		}
		
	}

	public String getStepsVariant() {
		return getFirstVariants()[getFirstCurrentVariant()].getValue();
	}

	public String getDirectionVariant() {
		return getSecondVariants()[getSecondCurrentVariant()];
	}

	@Override
	public ElementWrapper getWrapperInstance() {
		return new StairWrapper();
	}

	@Override
	public String getLegend() {
		// The legend joins the label, the step count, the steps key and the direction name.
		return getBundleKey() + " " + getStepsVariant() + " " + ClpBundleKeys.VARIANT_STEPS + " (" + getDirectionVariant() + ")";
	}

	@Override
	public List<String> getFirstVariantLegends() {
		List<String> legends = new ArrayList<String>();
		for(int i = 0; i < getFirstVariants().length; i++) {
			legends.add(getFirstVariants()[i].getValue());
		}
		return legends;
	}
	
	@Override
	public List<String> getSecondVariantLegends() {
		return Arrays.asList(secondVariants);
	}

	public void setStepsVariant(String stepsString)
			throws VariantNotFoundException {
		setFirstCurrentVariant(findCurrentVariant(new Variant(stepsString), getFirstVariants()));
	}

	public void setDirectionVariant(String directionString)
			throws VariantNotFoundException {
		// The direction is matched as a plain string against the second-variant names rather than
		// wrapped in a Variant.
		setSecondCurrentVariant(findCurrentVariant(directionString, getSecondVariants()));
	}
	

	@Override
	public void computeSize() {
		int stepNb = Integer.parseInt(getStepsVariant());
		
		if ( secondCurrentVariant == 2 ) {
			int w = 19*stepNb + 12;
			int h = 16*stepNb;
			// The drawing starts at x + 8, so the width adds those 8 pixels to the stringer
			// length.
			this.width = w + 8;
			this.height = h;
		} else if ( secondCurrentVariant == 0 ) {
			int w = 19*stepNb + 12;
			int h = 16*stepNb;
			int dw = ( (int) Math.floor(w/8d)+1 )*8 - w;
			// The left view ends at x + w + dw and its attachment bar adds 8 more, giving w + dw +
			// 8.
			this.width = w+dw+8;
			this.height = h;
		} else if ( secondCurrentVariant == 1 ) {
			int h = 16*stepNb;
			this.width = 96;
			this.height = h;
		} else {

			int length = 0;
			
			switch (stepNb) {
				case 2: length = 48; break;
				case 3: length = 72; break;
				case 4: length = 88; break;
				case 5: length = 104; break;
				case 6: length = 128; break;
				case 7: length = 144; break;
				case 8: length = 160; break;
				case 9: length = 184; break;
				case 10: length = 200; break;
			}
			
			if ( secondCurrentVariant == 3 ) {
				this.width = 96;
				this.height = length;
			} else if ( secondCurrentVariant == 4 ) {
				// The rails start at x + 8, so 16 is added to the length.
				this.width = length+16;
				this.height = 80;
			}
		} 
	
	}
	
	
	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_STAIR_LABEL;
	}
}
