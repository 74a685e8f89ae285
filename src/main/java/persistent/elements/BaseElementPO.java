package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.BaseWrapper;
import persistent.wrappers.ElementWrapper;

/**
 * Classe pour les éléments de base d'un échafaudage (standards, planchers, etc...).
 *
 */
@XStreamAlias("base")

public class BaseElementPO extends ElementPO{
    
    /**
     * Written as a child element named type, not as an attribute like x and y; null by default.
     */
    private String type;
	
	/**
	 * Constructeur par défaut.
	 */
	public BaseElementPO() {
		this(null, null);
	}

	/**
	 * @param x : la position en x du point
	 * @param y : la position en y du point
	 */
	public BaseElementPO(Float x, Float y) {
		super(x, y);
	}

	/**
	 * Récupère la wrapper pour cet élément.
	 * @return wrapper
	 */
	@Override
	public ElementWrapper getWrapperInstance() {
		return new BaseWrapper();
	}

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
