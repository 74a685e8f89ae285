package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.AnchorWrapper;
import persistent.wrappers.ElementWrapper;

/**
 * Ancre, élément utilisé que temporairement lors de la création d'un autre élément.
 *
 */
@XStreamAlias("anchor")
public class AnchorElementPO extends ElementPO{

    /**
     * Constructeur par défaut. Les coordonnées de l'ancre restent à null.
     */
	public AnchorElementPO() {
		// Coordinates stay null until set, so x and y are left out of the XML.
		this(null, null);
	}

    /**
     * Constructeur positionnant l'ancre en certaines coordonnées.
     * @param x : la position en x du point
     * @param y : la position en y du point
     */
	public AnchorElementPO(Float x, Float y) {
		super(x, y);
	}

	@Override
	public ElementWrapper getWrapperInstance() {
		// Each call returns a new wrapper.
		return new AnchorWrapper();
	}
}
