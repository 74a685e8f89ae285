package persistent;

import com.thoughtworks.xstream.io.StreamException;

import controller.Director;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.Project;
import model.library.EnumLibrary;
import model.library.Library;

import persistent.library.LibraryPO;
import persistent.wrappers.LibraryWrapper;
import persistent.wrappers.ProjectWrapper;

/**
 * Gère la persistance des données, projet et bibliothèque.
 * 
 */
public class PersistentManager {

	/**
	 * Created on the first call to getInstance and kept for the life of the class.
	 */
	private static PersistentManager instance;

	/**
	 * Replaced by the wrapper's list on each load, so it reports only the most recent project.
	 */
	private List<String[]> variantErrors = new ArrayList<String[]>();
	private Boolean dateError = false;

	private Director director;

    /**
     * Construit une nouvelle instance de PersistentManager et l'associe au director.
     */
	private PersistentManager() {
		super();

		// The Director is captured once here; load needs its model manager.
		setDirector(Director.getInstance());
	}

    /**
     * Récupère l'instance singleton de PersistentManager
     * @return l'instance singleton
     */
	public static PersistentManager getInstance() {
		if ( instance == null ) {
			instance = new PersistentManager();
		}

		return instance;
	}

    /**
     * Enregistre le projet passé en paramètre dans son fichier actuel (atttribut file).
     * @param currentProject projet à enregistrer
     * @throws IOException
     */
	public void save(Project currentProject) throws IOException {
		// Saves over the project's own file, so getFile() must already be set.
		this.save(currentProject, currentProject.getFile());
	}

	/**
	 * Enregistre (sauvegarde) un projet dans un fichier
	 * 
	 * @throws IOException
	 */
	public void save(Project currentProject, File outputFile) throws IOException {
		// Conversion happens before the file is opened, so a failure here leaves the existing file
		// unchanged.
		ProjectWrapper wrapper = new ProjectWrapper();
		ProjectPO projectPO = wrapper.wrapToPO(currentProject);

		ClpStream<ProjectPO> stream = new ClpStream<ProjectPO>(outputFile);
		stream.toXMLFile(projectPO);
	}

	/**
	 * Charge un projet depuis le fichier cible.
	 * 
	 * @param file
	 * @return le projet chargé
	 * @throws IOException
	 */
	public Project load(File file) throws IOException {

		// The errors of an earlier load are cleared first, so a load that fails reports none.
		this.setVariantErrors(new ArrayList<String[]>());
		this.setDateError(false);

		// File to stream
		ClpStream<ProjectPO> stream = new ClpStream<ProjectPO>(file);

		// ProjectPO Creation
		ProjectPO ppo = stream.fromXMLFile();
		
		//Load libray
		EnumLibrary library= ppo.getLibrary()!=null?ppo.getLibrary():EnumLibrary.EntreposeMulticrab;
		
		// The library is reset and loaded before the project is rebuilt. Files without a library
		// fall back to EntreposeMulticrab, which is also stored on the project if it has none.
		getInstance().loadLibrary(library);

		
		// Project Creation
		ProjectWrapper wrapper = new ProjectWrapper();

		Project project = wrapper.wrapFromPO(ppo, this.director.getModelManager());

		// new Library
		if(project.getLibrary()==null)
			project.setLibrary(library);
		// Gestion des éléments de Variant non reconnus.
		this.setVariantErrors(wrapper.getVariantErrors());

		this.setDateError(wrapper.getDateError());

		return project;
	}

    /**
     * Charge une bibliothèque.
     * @param library bibliothèque à charger
     */
	public void loadLibrary(EnumLibrary library) {
		Library.getInstance().reset();

		ClpStream<LibraryPO> stream = new ClpStream<LibraryPO>(library.getInputStream());
		
		try {
			 LibraryPO libraryPO =  stream.fromXMLInputStream();
			 LibraryWrapper wrapper= new LibraryWrapper();
			 wrapper.wrapFromPO(libraryPO, null);
			} catch (StreamException|IOException e) {
				// Read errors are only printed; the method returns normally with the library still
				// reset.
				e.printStackTrace();
			}		
	}

    /**
     * Définit la liste des erreurs sur la variante.
     * @param variantErrors liste des erreurs
     */
	public void setVariantErrors(List<String[]> variantErrors) {
		this.variantErrors = variantErrors;
	}

    /**
     * Récupère la liste des erreurs sur la variante.
     * @return liste des erreurs sur la variante
     */
	public List<String[]> getVariantErrors() {
		return variantErrors;
	}

    /**
     * Définit le statut d'erreur sur la date.
     * @param dateError statut d'erreur sur la date
     */
	public void setDateError(Boolean dateError) {
		this.dateError = dateError;
	}

    /**
     * Récupère le statut d'erreur sur la date.
     * @return statut d'erreur sur la date
     */
	public Boolean getDateError() {
		return dateError;
	}

    /**
     * Définit le director associé à cette instance de PersistentManager.
     * @param director
     */
	public void setDirector(Director director) {
		this.director = director;
	}

    /**
     * Récupère le director associé à cette instance de PersistentManager.
     * @return director associé à cette instance de PersistentManager.
     */
	public Director getDirector() {
		return this.director;
	}
	
	
}
