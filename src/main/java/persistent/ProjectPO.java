package persistent;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import model.library.EnumLibrary;

/**
 * Projet, comprend les données relatives aux projets, sketches, dessin et auteur du projet.
 * <p>Liens avec bibliothèque XStream pour transcription de POJO en XML.</p>
 *
 */
@XStreamAlias("clp-project")
public class ProjectPO {

	/** Core Values **/
	private String site = null;
	/**
	 * Written as an enum name. It is null when the file has no library element, and load then uses
	 * a default.
	 */
	private EnumLibrary library = null;
	
	private AuthorPO author = null;
	private TypePO type = null;
	
	/**
	 * Written as an attribute of the clp-project root element rather than as a child.
	 */
	@XStreamAsAttribute
	private String version = null;

	/**
	 * Implicit: sketches appear directly as sketch children with no wrapping list element, and the
	 * field can be null after reading a file that has none.
	 */
	@XStreamImplicit
	private List<SketchPO> sketches = null;


	/**
	 * Constructeur par défaut.
	 */
	public ProjectPO() {
		// Nothing to do
	}
	
	/**
	 * @return Site, location du projet
	 */
	public String getSite() {
		return this.site;
	}

	/**
	 * @param theSite : the site to set
	 */
	public void setSite(String theSite) {
		this.site = theSite;
	}
	
	/**
	 * @return Author
	 */
	public AuthorPO getAuthor() {
		return this.author;
	}

	/**
	 * @param theAuthor : the author to set
	 */
	public void setAuthor(AuthorPO theAuthor) {
		this.author = theAuthor;
	}

	/**
	 * @return Type
	 */
	public TypePO getType() {
		return this.type;
	}

	/**
	 * @param theType : the type to set
	 */
	public void setType(TypePO theType) {
		this.type = theType;
	}

	/**
	 * @return Sketches
	 */
	public List<SketchPO> getSketches() {
		return this.sketches;
	}

	/**
	 * @param theSketches : the sketches to set
	 */
	public void setSketches(List<SketchPO> theSketches) {
		this.sketches = theSketches;
	}

	
	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return this.version;
	}
	public EnumLibrary getLibrary() {
		return library;
	}

	public void setLibrary(EnumLibrary library) {
		this.library = library;
	}

}
