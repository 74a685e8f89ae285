package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ElementWrapper;

/**
 * Noeud, séparation dans la hiérarchie des éléments.
 *
 */
@XStreamAlias("node")
public class NodeElementPO extends ElementPO {
	
	/**
	 * Constructeur par défaut.
	 */
	public NodeElementPO() {
		this(null, null);
	}

	/**
	 * @param x : la position en x du noeud
	 * @param y : la position en y du noeud
	 */
	public NodeElementPO(Float x, Float y) {
		super(x, y);
	}

	/**
     * Un noeud n'a pas de wrapper.
     * @return null
     */
	@Override
	public ElementWrapper getWrapperInstance() {
		// Callers must handle null, since a node has no wrapper to convert it.
		return null;
	}

}
