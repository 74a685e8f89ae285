package persistent.library;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * Variante d'une liste de bibliothèque, écrite &lt;item attr="..."&gt;valeur&lt;/item&gt;.
 * <p>Liens avec bibliothèque XStream pour transcription de POJO en XML.</p>
 */
@XStreamAlias("item")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
public class ItemPO {

	private String value;

	@XStreamAlias("attr")
	private String attribute;

	public String getValue() {
		return value;
	}

	/**
	 * @return the attribute, or an empty text when the item has none, as a Variant without
	 *         attribute holds
	 */
	public String getAttribute() {
		return attribute == null ? "" : attribute;
	}
}
