package model;

import common.AbstractObservable;
import common.AbstractObserver;

/**
 * Classe dérivée de AbstractObservable
 * Permet à la classe ModelManager d'utiliser les méthodes concrètes qui informent les auditeurs
 * ModelObservable.java
 */
public class ModelObservable extends AbstractObservable {
	
	/**
	 * Left empty; notification goes through the specific methods below.
	 */
	@Override
	public void hasChanged() {
	}
	
	/**
	 * Informe les auditeurs que le projet a changé.
	 */
	public void projectChanged() {
		// Each observer is cast to ModelObserver, so any other AbstractObserver registered here
		// throws ClassCastException.
		for (AbstractObserver obs : getObservers()) {
			((ModelObserver) obs).projectUpdated();
		}
		// Cascades: after projectUpdated, every observer also gets sketchUpdated and then
		// drawUpdated.
		sketchChanged();
	}
	
	/**
	 * informe les auditeurs que le croquis a changé.
	 */
	public void sketchChanged() {
		for (AbstractObserver obs : getObservers()) {
			((ModelObserver) obs).sketchUpdated();
		}
		// A sketch change is always followed by drawUpdated for every observer.
		drawChanged();
	}
	
	/**
	 * Avertit les auditeurs que le modéle a changé.
	 */
	public void modelChanged() {
		// No cascade here: drawUpdated is not sent.
		for (AbstractObserver obs : getObservers()) {
			((ModelObserver) obs).modelUpdated();
		}
	}

	/**
	 * Avertit les auditeurs que l'apprérence du modéle a changé.
	 */
	public void drawChanged() {
		for (AbstractObserver obs : getObservers()) {
			((ModelObserver) obs).drawUpdated();
		}
	}

	/**
	 * Avertit les auditeurs que le modéle vient d'étre sauvegardé.
	 */
	public void modelSaved() {
		for (AbstractObserver obs : getObservers()) {
			((ModelObserver) obs).modelSaved();
		}
	}
}
