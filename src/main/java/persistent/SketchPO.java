package persistent;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.List;

import persistent.elements.ElementPO;

/**
 * Sketch : ensemble de dessins.
 * <p>Liés avec l'outil XStream pour transcription de projets en XML.</p>
 *
 */
@XStreamAlias("sketch")
public class SketchPO {

	/** Core values **/
	@XStreamAsAttribute
	private String id = null;
	private String title = null;
	/**
	 * Stored as text; this class does not parse or check the format.
	 */
	private String date = null;
	/**
	 * 1.0 applies to objects built in code. XStream normally bypasses initializers when reading,
	 * so an absent scale element reads as 0.0.
	 */
	private double scale = 1.0d;
	

/** Childs **/
	private List<ElementPO> elements = null;
	
	/**
	 * No initializer, so it stays null until set, and a null note is left out of the XML.
	 */
	private String note;

	/**
	 * Constructeur par défaut.
	 */
	public SketchPO() {
		// Nothing to do
	}
	
	/**
	 * @return Id
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * @param theId : the id to set
	 */
	public void setId(String theId) {
		this.id = theId;
	}

	/**
	 * @return Title
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * @param theTitle : the title to set
	 */
	public void setTitle(String theTitle) {
		this.title = theTitle;
	}

	/**
	 * @return Date
	 */
	public String getDate() {
		return this.date;
	}

	/**
	 * @param theDate : the date to set
	 */
	public void setDate(String theDate) {
		this.date = theDate;
	}
	
	/**
	 * @return Elements
	 */
	public List<ElementPO> getElements() {
		return this.elements;
	}

	/**
	 * @param theElements : the elements to set
	 */
	public void setElements(List<ElementPO> theElements) {
		this.elements = theElements;
	}

	/**
	 * @return scale
	 */
	public double getScale() {
		return scale;
	}

	/**
	 * @param scale the scale to set
	 */
	public void setScale(double scale) {
		this.scale = scale;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	public String getNote() {
		return this.note;
	}
}
