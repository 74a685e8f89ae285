/*
 * Makes every tab of the sketch tab pane 16 pixels narrower than Metal's computed width.
 */
package gui.sketches;

import java.awt.FontMetrics;

import javax.swing.plaf.metal.MetalTabbedPaneUI;

public class SketchViewsUI extends MetalTabbedPaneUI {
	
	@Override
	protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
		// This applies to each tab, including the trailing add tab.
		return super.calculateTabWidth(tabPlacement, tabIndex, metrics) - 16;
	}

}
