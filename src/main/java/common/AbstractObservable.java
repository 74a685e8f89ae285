package common;

import java.util.ArrayList;
import java.util.List;

/**
 * An object that keeps a list of observers and informs them of its changes
 */
public abstract class AbstractObservable {

	/** The registered observers */
	private final List<AbstractObserver> observers = new ArrayList<AbstractObserver>();

	/**
	 * Informs the observers that the object has changed
	 */
	public abstract void hasChanged();

	/**
	 * @param observer the observer to register
	 */
	public void addObserver(AbstractObserver observer) {
		observers.add(observer);
	}

	/**
	 * @return the registered observers
	 */
	public List<AbstractObserver> getObservers() {
		return observers;
	}
}
