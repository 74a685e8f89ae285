/*
 * Maps a library file, root element clp-library, to a manufacturer, a product and a flat list of
 * list items, which XStream reads as repeated child elements without a wrapping element. toString
 * walks the items to build a readable, tab-indented dump.
 */
package persistent.library;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Persistence object for library files.
 */
@XStreamAlias("clp-library")
public class LibraryPO {

    private String manufacturer;
    private String product;
    @XStreamImplicit
    private List<ListItemPO> listItems;

    @Override
    public String toString() {
        // Requires listItems, and each item list it holds, to be non-null, because the loops below
        // iterate over them directly.
        StringBuffer buffer = new StringBuffer();
        // String concatenation turns null fields into the text null; for example, manufacturer M
        // and product P give the header M - P :.
        buffer.append(manufacturer + " - " + product + " : \n");
        for (ListItemPO listItem : listItems) {
            buffer.append("\t" + listItem.getType() + "(" + listItem.getName() + ") - Default = " + listItem.getDefaultIndex() + "\n");
            for (ItemPO item : listItem.getItems()) {
                // Each item is printed as text shaped like an item tag, with the attribute in
                // quotes and the value between the tags.
                buffer.append("\t\t<item attr=\"" + item.getAttribute() + "\">" + item.getValue() + "</item>\n");
            }
            buffer.append("\n");
        }
        return buffer.toString();
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public List<ListItemPO> getListItems() {
        return listItems;
    }

    public void setListItems(List<ListItemPO> listItems) {
        this.listItems = listItems;
    }
}
