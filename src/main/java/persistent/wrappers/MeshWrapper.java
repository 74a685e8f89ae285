/*
 * Converts mesh elements: position without offset, rotation, length and width variants, group, and
 * a plate orientation stored as the text "vertical", "horizontal" or null.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.MeshElement;

import persistent.elements.ElementPO;
import persistent.elements.MeshElementPO;

public class MeshWrapper extends ElementWrapper {

	@Override
	public MeshElementPO wrapToPO(Element theObj) {
		MeshElement mesh = (MeshElement) theObj;
		MeshElementPO meshPO = new MeshElementPO();
		wrapPosition(mesh, meshPO);
		wrapRotation(mesh, meshPO);
		meshPO.setLength(mesh.getLengthVariant());
		meshPO.setWidth(mesh.getWidthVariant());
		meshPO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());

		// Any orientation other than the vertical and horizontal constants is written as null.
		switch (mesh.getCurrentOrientation()) {
		case MeshElement.VERTICAL_PLATE_ORIENTATION:
			meshPO.setPlates("vertical");
			break;
		case MeshElement.HORIZONTAL_PLATE_ORIENTATION:
			meshPO.setPlates("horizontal");
			break;
		default:
			meshPO.setPlates(null);
			break;
		}

		return meshPO;
	}

	@Override
	public MeshElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		int[] pos = unwrapPosition(theObj);
		MeshElement mesh = new MeshElement(pos[0], pos[1], manager);
		MeshElementPO meshPO = (MeshElementPO) theObj;
		mesh.setLengthVariant(meshPO.getLength());
		mesh.setWidthVariant(meshPO.getWidth());
		// Rotation is restored before orientation and group; a missing rotation gives angle 0.
		unwrapRotation(meshPO, mesh);

		// Reading maps the two texts back to their constants; null or any other text becomes
		// AUTO_PLATE_ORIENTATION.
		if ("horizontal".equals(meshPO.getPlates())) {
			mesh.setCurrentOrientation(MeshElement.HORIZONTAL_PLATE_ORIENTATION);
		} else if ("vertical".equals(meshPO.getPlates())) {
			mesh.setCurrentOrientation(MeshElement.VERTICAL_PLATE_ORIENTATION);
		} else {
			mesh.setCurrentOrientation(MeshElement.AUTO_PLATE_ORIENTATION);
		}

		mesh.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		// computeSize runs last, after the variants, rotation and orientation are set.
		mesh.computeSize();
		return mesh;
	}

}
