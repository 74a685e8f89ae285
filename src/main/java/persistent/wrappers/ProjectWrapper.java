/*
 * Converts a project to and from its persisted form, handing type, author and each sketch to their
 * own wrappers. On load, one SketchWrapper handles every sketch, so its variant error list and
 * date flag gather problems from all sketches. wrapFromPO then passes those to this wrapper, and
 * the getters expose them after it returns.
 */
package persistent.wrappers;

import common.Version;

import controller.Calepinea;

import java.util.ArrayList;
import java.util.List;

import model.ModelManager;
import model.Project;
import model.Sketch;

import persistent.ProjectPO;
import persistent.SketchPO;

public class ProjectWrapper implements IWrapper<Project, ProjectPO> {
	
	/**
	 * Each entry holds a variant and a class name for an element that could not be loaded; only
	 * wrapFromPO fills it.
	 */
	private List<String[]> variantErrors = new ArrayList<String[]>();
	private Boolean dateError = false;
	
	@Override
	public ProjectPO wrapToPO(Project theObj) {
		ProjectPO projectPO = new ProjectPO();
		projectPO.setSite(theObj.getSite());
		// The saved version is the running application's short version, not the version read into
		// the project.
		projectPO.setVersion(Calepinea.APP_VERSION.getShortVersion());
		projectPO.setLibrary(theObj.getLibrary());
		TypeWrapper typeWrapper = new TypeWrapper();
		projectPO.setType(typeWrapper.wrapToPO(theObj.getType()));
		AuthorWrapper authorWrapper = new AuthorWrapper();
		projectPO.setAuthor(authorWrapper.wrapToPO(theObj.getAuthor()));
		List<SketchPO> sketchesPO = new ArrayList<>();
		SketchWrapper sketchWrapper = new SketchWrapper();
		for (Sketch sketch : theObj.getSketches()){
			sketchesPO.add(sketchWrapper.wrapToPO(sketch));
		}
		projectPO.setSketches(sketchesPO);
		return projectPO;
	}
	
	@Override
	public Project wrapFromPO(ProjectPO theObj, ModelManager manager) {
		Project project = new Project();
		project.setSite(theObj.getSite());
		project.setVersion(new Version(theObj.getVersion()));
		AuthorWrapper authorWrapper = new AuthorWrapper();
		project.setAuthor(authorWrapper.wrapFromPO(theObj.getAuthor(), manager));
		TypeWrapper typeWrapper = new TypeWrapper();
		project.setType(typeWrapper.wrapFromPO(theObj.getType(), manager));
		project.setLibrary(theObj.getLibrary());
		List<Sketch> sketches = new ArrayList<>();
		SketchWrapper sketchWrapper = new SketchWrapper();
		for (SketchPO sketchPO : theObj.getSketches()){
			sketches.add(sketchWrapper.wrapFromPO(sketchPO, manager));
		}
		project.setSketches(sketches);
		// The sketch wrapper's own list is assigned by reference, not copied.
		setVariantErrors(sketchWrapper.getVariantErrors());
		setDateError(sketchWrapper.getDateError());
		return project;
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
