/*
 * Converts a sketch to and from its persisted form: title, number, date as a short-format string,
 * scale, note and the element list. Each element picks its own wrapper, taken from the model
 * element on save and from the persisted element on load. Load does not stop for a bad date or
 * element. It sets dateError or adds to variantErrors and goes on, and both stay set across calls
 * on the same instance.
 */
package persistent.wrappers;

import common.DateUtils;
import common.VariantNotFoundException;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import model.ElementGroup;
import model.ModelManager;
import model.Sketch;
import model.elements.Element;

import persistent.SketchPO;
import persistent.elements.ElementPO;

public class SketchWrapper implements IWrapper<Sketch, SketchPO> {
	
	/**
	 * Each entry is {variant, class name}; the variant is null when the failure was not a
	 * VariantNotFoundException.
	 */
	private List<String[]> variantErrors = new ArrayList<String[]>();
	private Boolean dateError = false;
	
	@Override
	public SketchPO wrapToPO(Sketch theObj) {
		SketchPO sketchPO = new SketchPO();
		sketchPO.setTitle(theObj.getName());
		sketchPO.setId(theObj.getFullNumber());
		sketchPO.setDate(DateUtils.dateToString(theObj.getDate(), DateFormat.SHORT));
		sketchPO.setScale(theObj.getScale());
		sketchPO.setNote(theObj.hasNote() ? theObj.getNote() : null);
		List<ElementPO> elementsPO = new ArrayList<>();
		
		for (Element element : theObj.getElements()){
			ElementWrapper elementWrapper = element.getWrapperInstance();
			ElementPO elementPO = elementWrapper.wrapToPO(element);
			elementsPO.add(elementPO);
		}
		
		sketchPO.setElements(elementsPO);
		return sketchPO;
	}
	
	@Override
	public Sketch wrapFromPO(SketchPO theObj, ModelManager manager) {
		
		Sketch sketch = new Sketch();
		sketch.setName(theObj.getTitle());
		sketch.setFullNumber(theObj.getId());
		// A stored scale of 0.0 or below loads as 1.0.
		sketch.setScale(theObj.getScale() > 0.0 ? theObj.getScale() : 1.0);
		try {
			sketch.setDate(DateUtils.stringToDate(theObj.getDate(), DateFormat.SHORT));
		} catch (ParseException e) {
			setDateError(Boolean.TRUE);
		}		
		sketch.setNote(theObj.getNote());
		sketch.setNoteShowed(sketch.hasNote());
		ElementGroup elements = new ElementGroup();
		
		for (ElementPO elementPO : theObj.getElements()) {
			ElementWrapper elementWrapper = elementPO.getWrapperInstance();
			try {
				Element element = elementWrapper.wrapFromPO(elementPO, manager);
				elements.add(element);
			} catch (VariantNotFoundException vnfe){
				// The element is left out of the sketch, and the failure is kept as its variant
				// and class name.
				variantErrors.add(new String[] { vnfe.getVariant(), vnfe.getClassName() });
			} catch (Exception e) {
				// Any other failure is printed, and that element is left out too and recorded, with
				// no variant.
				e.printStackTrace();
				variantErrors.add(new String[] { null, elementPO.getClass().getName() });
			}
		}
		
		sketch.setElements(elements);
		// Groups are reset from the loaded elements only after those elements are set on the
		// sketch.
		sketch.resetGroups(elements);
		return sketch;
	}
	
	public void setVariantErrors(List<String[]> variantErrors) {
		this.variantErrors = variantErrors;
	}

	public List<String[]> getVariantErrors() {
		return variantErrors;
	}

	public void setDateError(Boolean dateError) {
		this.dateError = dateError;
	}

	public Boolean getDateError() {
		return dateError;
	}

}
