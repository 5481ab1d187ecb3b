package com.zenlelin.lib.volley;

/**
 * Indicates that there was no connection to the server
 * 
 */
public class NoConnectionError extends NetworkError {
	public NoConnectionError() {
		super();
	}

	/**
	 * Keeps the underlying cause so handlers can see why connecting failed.
	 */
	public NoConnectionError(Throwable reason) {
		super(reason);
	}
}
