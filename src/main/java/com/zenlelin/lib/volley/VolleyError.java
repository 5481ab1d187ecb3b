/*
 * Base network error. networkResponse holds the server's response only when the error was built
 * from one; otherwise it is null.
 */
package com.zenlelin.lib.volley;

/**
 * 所有网络错误的基类
 */
public class VolleyError extends Exception {
	public final NetworkResponse networkResponse;

	public VolleyError() {
		networkResponse = null;
	}

	public VolleyError(NetworkResponse response) {
		networkResponse = response;
	}

	public VolleyError(Throwable cause) {
		super(cause);
		networkResponse = null;
	}
}
