/*
 * Declares the call that runs a request and returns its network response, or throws VolleyError.
 */
package com.zenlelin.lib.volley;

public interface Network {
	
	public NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
