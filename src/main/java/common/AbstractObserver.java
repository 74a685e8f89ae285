package common;

/**
 * Marker of the objects that listen to an AbstractObservable
 */
public interface AbstractObserver {
}
