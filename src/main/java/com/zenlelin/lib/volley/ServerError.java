/*
 * An error type built either from a server's network response or with no details at all.
 */
package com.zenlelin.lib.volley;

public class ServerError extends VolleyError {
	public ServerError(NetworkResponse response) {
		super(response);
	}

	public ServerError() {
		super();
	}
}
