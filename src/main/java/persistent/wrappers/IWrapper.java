package persistent.wrappers;

import model.ModelManager;

/**
 * Converts between a model type T and its persistence type V in both directions.
 */
public interface IWrapper<T, V> {

	/**
	 * Wraps an existing model object to a persistence object
	 * 
	 * @param theObj the model object
	 * @return the persistence object
	 */
	public V wrapToPO(T theObj);

	/**
	 * Unwraps a persistence object to a new model object.
	 * 
	 * @param theObj  the persistence object
	 * @param manager the model manager
	 * @return the new model object
	 */
	public T wrapFromPO(V theObj, ModelManager manager) throws Exception;

}
