/*
 * Loads library contents from persistence into the shared Library instance; the reverse direction
 * returns null. Each persisted list becomes a ListItem of variants, keyed by an element class
 * resolved from its type name.
 */
package persistent.wrappers;

import model.ModelManager;
import model.library.Library;
import model.library.ListItem;
import model.library.Variant;

import persistent.library.ItemPO;
import persistent.library.LibraryPO;
import persistent.library.ListItemPO;

public class LibraryWrapper implements IWrapper<Library, LibraryPO> {

	@Override
	public LibraryPO wrapToPO(Library library) {
		// Library is never wrapped to a PO
		return null;
	}

	@Override
	public Library wrapFromPO(LibraryPO libraryPO, ModelManager manager) {
		// Fills the instance from Library.getInstance() in place, overwriting manufacturer and
		// product; the manager is unused.
		Library library = Library.getInstance();
		library.setManufacturer(libraryPO.getManufacturer());
		library.setProduct(libraryPO.getProduct());
		for (ListItemPO listItemPO : libraryPO.getListItems()) {
			ListItem listItem = new ListItem(listItemPO.getName());
			listItem.setDefaultIndex(listItemPO.getDefaultIndex());
			for (ItemPO itemPO : listItemPO.getItems()) {
				listItem.add(new Variant(itemPO.getValue(), itemPO.getAttribute()));
			}
			try {
				// The type is a simple class name in the model.elements package, e.g.
				// "BeamElement" resolves to model.elements.BeamElement.
				Class<?> elementClass = Class.forName("model.elements." + listItemPO.getType());
				library.getListItems().put(elementClass, listItem);
			} catch (ClassNotFoundException e) {
				// An unknown type prints the stack trace and drops that list, and the loop
				// continues with the next one.
				e.printStackTrace();
			}
		}
		return library;
	}

}
