/*
 * Stand-in for the vendor's web service library (com.softed.ws), which is not to be had.
 */
package com.softed.ws;

/**
 * Told when a service call has ended.
 */
public interface IServiceObserver {

	void serviceUpdated();
}
