/*
 * Stand-in for the vendor's web service library (com.softed.ws), which is not to be had.
 * There is no server: the licence activation service "ClpRegisterLicenseUser" always refuses,
 * and any other service ends with a failure code.
 */
package com.softed.ws;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * A call to a named service, made on its own thread. Its observers are told on the Swing thread
 * once it has ended.
 */
public class SoftedWebService {

	private final String serviceName;

	private String host;

	private final Map<String, String> params = new LinkedHashMap<String, String>();

	private final List<IServiceObserver> observers = new ArrayList<IServiceObserver>();

	private volatile ResponseCode responseCode;

	private volatile String response = "";

	public SoftedWebService(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void addParam(String name, String value) {
		params.put(name, value);
	}

	public void addObserver(IServiceObserver observer) {
		observers.add(observer);
	}

	/**
	 * Makes the call on its own thread, then tells the observers on the Swing thread.
	 */
	public void start() {
		new Thread(() -> {
			call(params);
			SwingUtilities.invokeLater(() -> observers.forEach(IServiceObserver::serviceUpdated));
		}, serviceName).start();
	}

	/**
	 * Answers the call. The licence server refuses every activation; no other service can be
	 * reached.
	 */
	protected void call(Map<String, String> params) {
		if ("ClpRegisterLicenseUser".equals(serviceName)) {
			answer(ResponseCode.SUCCESS, serviceName + "\nREFUSED");
		} else {
			answer(ResponseCode.FAILURE, "No server at " + host);
		}
	}

	protected void answer(ResponseCode code, String text) {
		response = text;
		responseCode = code;
	}

	public ResponseCode getResponseCode() {
		return responseCode;
	}

	public String getResponse() {
		return response;
	}
}
