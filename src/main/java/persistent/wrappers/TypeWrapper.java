/*
 * Copies a project type's code and label to and from its persisted form; the model manager is not
 * used.
 */
package persistent.wrappers;

import model.ModelManager;
import model.ProjectType;

import persistent.TypePO;

public class TypeWrapper implements IWrapper<ProjectType, TypePO> {
	
	@Override
	public TypePO wrapToPO(ProjectType theObj) {
		TypePO typePO = new TypePO();
		typePO.setCode(theObj.getCode());
		typePO.setLabel(theObj.getLabel());
		return typePO;
	}
	
	@Override
	public ProjectType wrapFromPO(TypePO theObj, ModelManager manager) {
		// A new ProjectType is built on each load, with no lookup against known types.
		ProjectType type = new ProjectType();
		type.setCode(theObj.getCode());
		type.setLabel(theObj.getLabel());
		return type;
	}
}
