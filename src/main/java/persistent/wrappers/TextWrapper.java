/*
 * Converts a text element to and from its persisted form: content, position, alignment, size
 * variant, colour and optional group. Alignment codes 30, 31 and 32 map to left, center and right
 * in both directions.
 */
package persistent.wrappers;

import common.ColorUtils;
import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.TextElement;

import persistent.elements.ElementPO;
import persistent.elements.TextElementPO;

public class TextWrapper extends ElementWrapper {
	
	@Override
	public TextElementPO wrapToPO (Element theObj) {
		TextElement text = (TextElement)theObj;
		TextElementPO textPO = new TextElementPO();
		wrapPosition(text, textPO);
		wrapAlignment(text, textPO);
		textPO.setContent(text.getText());
		textPO.setSize(text.getSizeVariant());
		textPO.setGroup(theObj.getGroup() == 0 ? null : Integer.valueOf(theObj.getGroup()));
		// A text without a border colour is saved with the default colour, so a colour is always
		// written.
		if (text.getBorderColor() != null) {
			textPO.setColor(ColorUtils.toHexString(text.getBorderColor()));
		} else {
			textPO.setColor(ColorUtils.toHexString(TextElement.DEFAULT_COLOR));
		}
		return textPO;
	}
	
	@Override
	public TextElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		TextElementPO textPO = (TextElementPO)theObj;
		int[] pos = unwrapPosition(theObj);
		int align = unwrapAlignment(textPO);
		TextElement text = new TextElement(textPO.getContent(), pos[0], pos[1], align, manager);
		text.setSizeVariant(textPO.getSize());
		text.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		// A missing colour leaves the border colour untouched.
		if (textPO.getColor() != null) {
			text.setBorderColor(ColorUtils.fromHexString(textPO.getColor()));
		}
		text.computeSize();
		return text;
	}
	
	/**
	 * Any value other than left, center or right, including null, loads as 30, the same as left.
	 */
	public int unwrapAlignment(TextElementPO textPO) {
		int align = 30;
		if ("left".equals(textPO.getAlign())) {
			align = 30;
		} else if ("center".equals(textPO.getAlign())) {
			align = 31;
		} else if ("right".equals(textPO.getAlign())) {
			align = 32;
		}
		return align;
	}
	
	/**
	 * A code other than 30, 31 or 32 leaves the stored alignment unset, and that then loads as 30.
	 */
	private void wrapAlignment(TextElement text, TextElementPO textPO) {
		switch(text.getAlignment()){
		case 30 :
			textPO.setAlign("left");
			break;
		case 31 : 
			textPO.setAlign("center");
			break;
		case 32 : 
			textPO.setAlign("right");
			break;
		default :
			break;
		}
	}
}
