package persistent.library;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Liste de variantes d'un type d'élément dans un fichier de bibliothèque.
 * <p>Liens avec bibliothèque XStream pour transcription de POJO en XML.</p>
 */
@XStreamAlias("list-item")
public class ListItemPO {

	/** Simple name of the element class in model.elements **/
	@XStreamAsAttribute
	private String type;

	/** Name of the list, shown as the element name **/
	@XStreamAsAttribute
	private String name;

	/** Index of the variant chosen by default **/
	@XStreamAsAttribute
	@XStreamAlias("default")
	private int defaultIndex;

	@XStreamImplicit(itemFieldName = "item")
	private List<ItemPO> items;

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public int getDefaultIndex() {
		return defaultIndex;
	}

	public List<ItemPO> getItems() {
		return items;
	}
}
