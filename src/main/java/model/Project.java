/*
 * Holds the state of one project: its type, site, library, author, file, version and an ordered
 * list of sketches. A new project starts with the scaffolding type, built from the code and label
 * of EnumType.SCAFFOLDING. Sketches come in through addSketch, which also records where the added
 * sketch sits in newSketchIndex, or through addSketchAll, which leaves that index alone. Getters
 * hand back the live fields, so a caller that changes the returned list changes the project
 * itself.
 */
package model;

import common.EnumType;
import common.Version;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.library.EnumLibrary;

public class Project {

	/** Project type */
	private ProjectType type = null;

	/** Project's site */
	private String site = null;

	/** Library used by the project */
	private EnumLibrary library = null;

	/** Sketch list */
	private List<Sketch> sketches = new ArrayList<Sketch>();

	/** Project's author */
	private Author author = new Author();

	/** Project's file */
	private File file = null;

	/**
	 * Stays -1 until addSketch first runs, then holds the index it found for the sketch it last
	 * added; setSketches does not reset it.
	 */
	private int newSketchIndex = -1;

	/** Project's version */
	private Version version = null;

	/**
	 * Constructor
	 */
	public Project() {
		this.type = new ProjectType(EnumType.SCAFFOLDING.getCode(), EnumType.SCAFFOLDING.getLabel());
	}

	/**
	 * Add a sketch of the project
	 * 
	 * @param sketch the sketch to add
	 */
	public void addSketch(Sketch sketch) {
		this.getSketches().add(sketch);
		// indexOf returns the first match, so adding the same sketch instance twice stores the
		// index of the earlier entry, not the one just appended.
		setNewSketchIndex(getSketches().indexOf(sketch));

	}

	/**
	 * Add all sketches
	 * 
	 * @param sketches the sketches to add
	 */
	public void addSketchAll(Collection<Sketch> sketches) {
		// newSketchIndex is not updated here.
		this.getSketches().addAll(sketches);
	}

	// *** GETTERS / SETTERS ***//

	public String getSite() {
		return site;
	}

	public void setSite(String theSite) {
		this.site = theSite;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File theFile) {
		this.file = theFile;
	}

	public ProjectType getType() {
		return type;
	}

	public void setType(ProjectType theType) {
		this.type = theType;
	}

	public List<Sketch> getSketches() {
		return sketches;
	}

	/**
	 * Later calls to addSketch add into this list, so it must accept add calls.
	 */
	public void setSketches(List<Sketch> theSketches) {
		this.sketches = theSketches;
	}

	public Author getAuthor() {
		return author;
	}

	public void setAuthor(Author theAuthor) {
		this.author = theAuthor;
	}

	public int getNewSketchIndex() {
		return newSketchIndex;
	}

	public void setNewSketchIndex(int newSketchIndex) {
		this.newSketchIndex = newSketchIndex;
	}

	public EnumLibrary getLibrary() {
		return library;
	}

	public void setLibrary(EnumLibrary library) {
		this.library = library;
	}

	public Version getVersion() {
		return version;
	}

	public void setVersion(Version version) {
		this.version = version;
	}

}
