package persistent;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import persistent.elements.AnchorElementPO;
import persistent.elements.BaseElementPO;
import persistent.elements.BeamElementPO;
import persistent.elements.ConsoleElementPO;
import persistent.elements.CoteElementPO;
import persistent.elements.ElementPO;
import persistent.elements.EllipseElementPO;
import persistent.elements.GateElementPO;
import persistent.elements.LedgerElementPO;
import persistent.elements.MeshElementPO;
import persistent.elements.NodeElementPO;
import persistent.elements.PlateElementPO;
import persistent.elements.PolygonElementPO;
import persistent.elements.RailingElementPO;
import persistent.elements.ScaleElementPO;
import persistent.elements.SkirtingElementPO;
import persistent.elements.SocleElementPO;
import persistent.elements.StairElementPO;
import persistent.elements.StitchingElementPO;
import persistent.elements.StrongLedgerElementPO;
import persistent.elements.TextElementPO;
import persistent.elements.TowerElementPO;
import persistent.elements.UprightElementPO;
import persistent.elements.WheelElementPO;
import persistent.library.ItemPO;
import persistent.library.LibraryPO;
import persistent.library.ListItemPO;

/**
 * Outil de transcription des POJO de Persistant vers XML et inversement.
 */
public class ClpStream<T> extends XStream {

	/** Le fichier cible */
	private File file = null;
  /**
   * Only fromXMLInputStream reads this. The file constructor leaves it null and the stream
   * constructor leaves file null, so each instance serves one side.
   */
  private InputStream inputStream = null;

	/** Le prologue xml du fichier */
	private static final String XML_PROLOGUE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";

	/*
	 * ****************************************************************
	 * Constructeurs
	 *****************************************************************/

	/**
	 * Le constructeur par fichier.
	 * @param file
	 *            : le fichier à utiliser
	 */
	public ClpStream(File file) {
		// this() must run first so every alias and allowed type is registered before the file is
		// used.
		this();
		this.file = file;
	}
	
	/**
	 * Le constructeur par input stream.
	 * @param inputStream
	 *            : la stream à utiliser
	 */
	public ClpStream(InputStream inputStream) {
	  // Same setup as the file constructor; the stream is only read later, by fromXMLInputStream.
	  this();
	  this.inputStream = inputStream;
  }

	/**
	 * Le constructeur par défaut. Initialise la transcription des POJO en XML.
	 */
	public ClpStream() {
		// The driver uses UTF-8 for byte streams, matching the encoding declared in XML_PROLOGUE,
		// which XStream does not write itself.
		super(new DomDriver("UTF-8"));

		// The annotated aliases map element names such as clp-project, author, type and sketch to
		// these classes. Without them XStream expects fully qualified class names and existing
		// files no longer read.
		processAnnotations(ProjectPO.class);

		processAnnotations(AuthorPO.class);

		processAnnotations(TypePO.class);

		processAnnotations(SketchPO.class);

		/** Elements **/
		processAnnotations(ElementPO.class);
		// Each concrete element class needs its own call, because registering ElementPO does not
		// reach subclasses. A new element type must be added here and to allowTypes below, or
		// reading rejects it.
		processAnnotations(BaseElementPO.class);
		processAnnotations(ConsoleElementPO.class);
		processAnnotations(CoteElementPO.class);
		processAnnotations(LedgerElementPO.class);
		processAnnotations(MeshElementPO.class);
		processAnnotations(NodeElementPO.class);
		processAnnotations(PlateElementPO.class);
		processAnnotations(PolygonElementPO.class);
		processAnnotations(SocleElementPO.class);
		processAnnotations(StrongLedgerElementPO.class);
		processAnnotations(TextElementPO.class);
		processAnnotations(TowerElementPO.class);
		processAnnotations(UprightElementPO.class);
		processAnnotations(EllipseElementPO.class);
		processAnnotations(RailingElementPO.class);
		processAnnotations(StitchingElementPO.class);
		processAnnotations(SkirtingElementPO.class);
		processAnnotations(GateElementPO.class);
		processAnnotations(StairElementPO.class);
		processAnnotations(BeamElementPO.class);
        processAnnotations(ScaleElementPO.class);
        processAnnotations(WheelElementPO.class);
        processAnnotations(AnchorElementPO.class);

        // Library classes share this setup, so the same stream type also reads library XML.
        processAnnotations(LibraryPO.class);
        processAnnotations(ListItemPO.class);
        processAnnotations(ItemPO.class);
		/** --- **/

		/** Object alias **/
		// alias verrouillé pour sécurité

		this.allowTypes(new Class[] { ProjectPO.class, AuthorPO.class,
				TypePO.class, SketchPO.class, ElementPO.class, BaseElementPO.class,
				ConsoleElementPO.class, CoteElementPO.class, LedgerElementPO.class,
				MeshElementPO.class, NodeElementPO.class, PlateElementPO.class,
				PolygonElementPO.class, SocleElementPO.class, StrongLedgerElementPO.class,
				TextElementPO.class, TowerElementPO.class, UprightElementPO.class,
				EllipseElementPO.class, RailingElementPO.class, StitchingElementPO.class,
				SkirtingElementPO.class, GateElementPO.class, StairElementPO.class,
				BeamElementPO.class, ScaleElementPO.class, WheelElementPO.class,
                AnchorElementPO.class, LibraryPO.class, ListItemPO.class, ItemPO.class });
		/** --- **/
  }

	/**
	 * Permet de transcrire un POJO dans un fichier xml.
	 * 
	 * @param obj
	 *            : le POJO à transcrire
	 * @throws IOException
	 */
	public void toXMLFile(T obj) throws IOException {

		// Création d'un OutputStream pour le fichier, fermé même en cas d'erreur
		try (FileOutputStream fos = new FileOutputStream(this.file)) {

			// Ajout du prologue au début du fichier
			fos.write(XML_PROLOGUE.getBytes());

			// Transcription du POJO en XML dans le fichier
			this.toXML(obj, fos);
		}
	}

	/**
	 * Permet d'obtenir le POJO transcrit depuis un fichier. Le fichier doit
	 * avoir le prologue standard.
	 * 
	 * @return le POJO
	 * @see XML_PROLOGUE
	 * @throws IOException
	 * @throws StreamException
	 */
	@SuppressWarnings("unchecked")
	public T fromXMLFile() throws IOException, StreamException {

		// Elément à retourner
		T result = null;

		// Création d'un inputStream à partir du fichier, fermé même en cas d'erreur
		try (FileInputStream fis = new FileInputStream(this.file)) {

			// Création du POJO
			result = (T) this.fromXML(fis);
		}

		// The cast is unchecked: a root of another allowed type fails with ClassCastException at
		// the caller's assignment, not here.
		return result;
	}
	
	/**
   * Permet d'obtenir le POJO transcrit depuis une stream de XML. Le fichier doit
   * avoir le prologue standard.
   * 
   * @return le POJO
   * @see XML_PROLOGUE
   * @throws IOException
   * @throws StreamException
   */
  @SuppressWarnings("unchecked")
  public T fromXMLInputStream() throws IOException {

	    // Elément à retourner
	    T result = null;

	    // Création d'un DataInputStream à partir de la stream
	    DataInputStream dis = new DataInputStream(this.inputStream);

	    // Création du POJO
	    result = (T) this.fromXML(dis);

	    // Fermeture de l'inputStream
	    dis.close();

	    // Closing the DataInputStream also closed the stream passed to the constructor, so an
	    // instance can read it only once.
	    return result;
  }

}
