package persistent.wrappers;

import model.Author;
import model.ModelManager;

import persistent.AuthorPO;

/**
 * Copies the five contact fields of an author one to one between the model object and its
 * persistence object; the manager argument is not used.
 */
public class AuthorWrapper implements IWrapper<Author, AuthorPO> {

	@Override
	public AuthorPO wrapToPO(Author theObj) {
		// Values are assigned as they are, nulls included, with no checks or conversion.
		AuthorPO authorPO = new AuthorPO();
		authorPO.setEmail(theObj.getEmail());
		authorPO.setEntity(theObj.getEntity());
		authorPO.setName(theObj.getName());
		authorPO.setFirstname(theObj.getFirstname());
		authorPO.setPhone(theObj.getPhone());
		return authorPO;
	}

	@Override
	public Author wrapFromPO(AuthorPO theObj, ModelManager manager) {
		Author author = new Author();
		author.setEmail(theObj.getEmail());
		author.setEntity(theObj.getEntity());
		author.setName(theObj.getName());
		author.setFirstname(theObj.getFirstname());
		author.setPhone(theObj.getPhone());
		return author;
	}

}
