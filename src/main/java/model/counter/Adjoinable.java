/*
 * A Rectangle that also records which adjoin types apply to it, and the adjoin type it had before,
 * which starts at NONE. isAdjoined scans the list with equals, so an empty list gives false.
 */
package model.counter;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class Adjoinable extends Rectangle {

	private static final long serialVersionUID = -1244782950658409241L;

	private EnumAdjoinType previousAdjoinType = EnumAdjoinType.NONE;

	private List<EnumAdjoinType> adjoinTypes = new ArrayList<>();

	protected Adjoinable() {
		this(0, 0, 0, 0);
	}

	protected Adjoinable(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	/**
	 * Calls equals on the argument, so it must not be null; duplicate entries in the list do not
	 * change the result.
	 */
	public boolean isAdjoined(EnumAdjoinType adjoinType) {
		for (EnumAdjoinType type : getAdjoinTypes()) {
			if (adjoinType.equals(type))
				return true;
		}
		return false;
	}

	public EnumAdjoinType getPreviousAdjoinType() {
		return previousAdjoinType;
	}

	public void setPreviousAdjoinType(EnumAdjoinType previousAdjoinType) {
		this.previousAdjoinType = previousAdjoinType;
	}

	public List<EnumAdjoinType> getAdjoinTypes() {
		return adjoinTypes;
	}

	public void setAdjoinTypes(List<EnumAdjoinType> adjoinTypes) {
		this.adjoinTypes = adjoinTypes;
	}

}
