/*
 * Stand-in for the vendor's web service library (com.softed.ws), which is not to be had.
 */
package com.softed.ws;

/**
 * How a service call ended.
 */
public enum ResponseCode {
	SUCCESS, FAILURE
}
