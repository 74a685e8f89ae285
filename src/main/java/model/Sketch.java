package model;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import model.elements.Element;

/*********************************************
 * Store a sketch, identified by a number and a name
 *
 ********************************************/
public class Sketch implements Comparable<Object> {

	/** Sketch's date */
	private Date date;

	/** Sketch's name */
	private String name;

	/** Number that identifies the sketch */
	private String number;

	/** Sketch's version */
	private String version = "";

	/** Elements contained into the sketch */
	private ElementGroup elements;

	/** Elements selected in the sketch */
	private ElementGroup selectedElements;

	/** Groups */
	private Map<Integer, ElementGroup> groups = new HashMap<>();

	/** Memo */
	private String note = new String();

	/** Is sketch planned on grid */
	private boolean gridded = true;

	/** Is note showed */
	private boolean noteShowed = false;

	/** Is rotation active */
	private boolean rotationActive = false;

	/** Sketch's scale */
	private double scale = 1.0;

	/** Gap between walls */
	private int wallGap = 20;

	/** Changed state */
	private boolean changed = false;

	/**
	 * Constructor by default
	 */
	public Sketch() {
		this.setElements(new ElementGroup());
		this.setSelectedElements(new ElementGroup());
	}

	/**
	 * Constructor with the sketch's name
	 * 
	 * @param name Sketch's name
	 */
	public Sketch(String name) {
		// Unlike the default constructor, this leaves elements and selected elements null, so they
		// must be set before use.
		this.setName(name);
	}

	/**
	 * Constructor by copy
	 * 
	 * @param currentSketch Current sketch to copy
	 */
	public Sketch(Sketch currentSketch) {

		// Version, groups, rotation and changed state are not copied and keep their defaults. The
		// selection always starts empty.
		this.setName(currentSketch.getName());
		this.setDate(currentSketch.getDate());
		this.setNumber(currentSketch.getNumber());
		this.setElements(new ElementGroup(currentSketch.getElements()));
		this.setGridded(currentSketch.isGridded());
		this.setWallGap(currentSketch.getWallGap());
		this.setSelectedElements(new ElementGroup());
		this.setScale(currentSketch.getScale());
		this.setNote(currentSketch.getNote());
		this.setNoteShowed(currentSketch.isNoteShowed());

	}

	/**
	 * Rebuild the groups from the group ids stored in the elements
	 * 
	 * @param elements the elements to regroup
	 */
	public void resetGroups(ElementGroup elements) {
		// Collects grouped elements by their stored group id. Each collected group is then
		// registered under its own unique id and its members are renumbered. Entries already in
		// the groups map are not cleared.
		Map<Integer, ElementGroup> groupList = new HashMap<>();
		for (Element element : elements) {
			if (element.isGrouped()) {
				if (!groupList.containsKey(element.getGroup())) {
					groupList.put(element.getGroup(), new ElementGroup());
				}
				groupList.get(element.getGroup()).add(element);
			}
		}

		for (Map.Entry<Integer, ElementGroup> entry : groupList.entrySet()) {
			ElementGroup group = entry.getValue();
			getGroups().put(group.getUniqueId(), group);
			for (Element e : group) {
				e.setGroup(group.getUniqueId());
			}
		}

	}

	/**
	 * Put the unlocked elements into a new group
	 * 
	 * @param elements the elements to group
	 */
	public void group(ElementGroup elements) {
		ElementGroup newGroup = new ElementGroup();
		for (Element e : elements) {
			// Locked elements are skipped. The new group is registered even if it ends up empty.
			if (!e.isLocked()) {
				// Only the map entry is dropped; other members of the old group keep its id.
				if (e.isGrouped() && getGroups().containsKey(e.getGroup())) {
					getGroups().remove(e.getGroup());
				}
				newGroup.add(e);
				e.setGroup(newGroup.getUniqueId());
			}
		}
		getGroups().put(newGroup.getUniqueId(), newGroup);
	}

	/**
	 * Remove the elements from their groups
	 * 
	 * @param elements the elements to ungroup
	 */
	public void ungroup(ElementGroup elements) {
		for (Element e : elements) {
			if (e.isGrouped() && getGroups().containsKey(e.getGroup())) {
				getGroups().remove(e.getGroup());
			}
			// 0 is the id written here for an element with no group.
			e.setGroup(0);
		}
	}

	/**
	 * return the full name of the sketch
	 * 
	 * @return the full name of the sketch
	 */
	public String getFullName() {
		return this.getFullNumber() + " - " + this.getName();
	}

	/**
	 * return the full number of the sketch
	 * 
	 * @return the full number of the sketch
	 */
	public String getFullNumber() {
		// For example, number "03" and version "2" give "03.2"; an empty version gives "03".
		return this.getNumber() + (version.isEmpty() ? "" : "." + this.getVersion());
	}

	/**
	 * Set full number from string
	 * 
	 * @param str the full number, as "number.version" or "number"
	 */
	public void setFullNumber(String str) {
		// Splits on a literal dot, so "03.2" sets number "03" and version "2". Without a dot, the
		// version is left as it was. Parts after the second are ignored.
		String[] array = str.split("\\.");
		this.setNumber(array[0]);
		if (array.length > 1) {
			this.setVersion(array[1]);
		}
	}

	/**
	 * Convert a number to a string with 2 digits
	 * 
	 * @param nb number to convert
	 * @return the number in string with 2 digits
	 */
	public static String intToNumber(String nb) {
		// Pads only one-character input: "7" becomes "07", while "12" and "" are returned
		// unchanged.
		String result = "";
		if (nb.length() == 1)
			result += "0";

		result += nb;
		return result;
	}

	/**
	 * Has some note
	 */
	public boolean hasNote() {
		// Returns false for a null, empty or whitespace-only note.
		if (this.getNote() == null || this.getNote().isEmpty() || "".equals(this.getNote().trim())
				|| this.getNote().length() <= 0) {
			return false;
		} else {
			return true;
		}
	}

	// *** GETTERS / SETTERS ***//

	public Date getDate() {
		return date;
	}

	public void setDate(Date theDate) {
		this.date = theDate;
	}

	public String getName() {
		return name;
	}

	public void setName(String theName) {
		this.name = theName;
	}

	public String getNumber() {
		return number;
	}

	public int getNumberInt() {
		// Throws NumberFormatException if the number is not numeric; "03" gives 3.
		return Integer.parseInt(this.getNumber());
	}

	public void setNumber(String theNumber) {
		this.number = theNumber;
	}

	public void setNumber(int number) {
		String result = "";
		// 7 becomes "07" and 12 stays "12", so two-digit numbers order correctly as strings in
		// compareTo.
		if (number < 10)
			result += "0";
		result += number;
		this.setNumber(result);
	}

	public ElementGroup getElements() {
		return elements;
	}

	public void setElements(ElementGroup theElements) {
		this.elements = theElements;
	}

	public void setGridded(boolean gridded) {
		this.gridded = gridded;
	}

	public boolean isGridded() {
		return gridded;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	public double getScale() {
		return scale;
	}

	public void setSelectedElements(ElementGroup selectedElements) {
		this.selectedElements = selectedElements;
	}

	public ElementGroup getSelectedElements() {
		return this.selectedElements;
	}

	public Element getFirstSelectedElement() {
		if (!this.getSelectedElements().isEmpty()) {
			return this.getSelectedElements().get(0);
		}
		return null;
	}

	@Override
	public int compareTo(Object other) {
		// Throws ClassCastException for a non-Sketch. Ordering is by full name as a string, which
		// is why numbers are zero-padded.
		Sketch otherSketch = (Sketch) other;
		return this.getFullName().compareTo(otherSketch.getFullName());
	}

	public void setRotationActive(boolean rotationActive) {
		this.rotationActive = rotationActive;
	}

	public boolean isRotationActive() {
		return rotationActive;
	}

	public int getWallGap() {
		return wallGap;
	}

	public void setWallGap(int wallGap) {
		this.wallGap = wallGap;
	}

	public String getVersion() {
		return version;
	}

	public int getVersionInt() {
		// Throws NumberFormatException while the version is still the empty default.
		return Integer.parseInt(version);
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public Map<Integer, ElementGroup> getGroups() {
		return groups;
	}

	public void setGroups(Map<Integer, ElementGroup> groups) {
		this.groups = groups;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}

	public void setNoteShowed(boolean noteShowed) {
		this.noteShowed = noteShowed;
	}

	public boolean isNoteShowed() {
		return noteShowed;
	}

}
