package model;

import common.AbstractObserver;

/**
 * Notified by ModelObservable. A project change also brings sketchUpdated and drawUpdated, and a
 * sketch change also brings drawUpdated.
 */
public interface ModelObserver extends AbstractObserver {
	
	/**
	 * Méthode appelée lors d'un changement de projet
	 */
	public void projectUpdated();
	
	/**
	 * Méthode appelée lors d'un changement de croquis
	 */
	public void sketchUpdated();
	
	/**
	 * Méthode appelée lors d'un changement de modèle
	 */
	public void modelUpdated();
	
	/**
	 * Méthode appelée lors d'un changement de vue
	 */
	public void drawUpdated();
	
	/**
	 * Méthode appelée lors d'une sauvegarde de modèle
	 */
	public void modelSaved();
}
