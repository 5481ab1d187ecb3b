/*
 * Error subclass that can wrap the underlying exception as its cause.
 */
package com.zenlelin.lib.volley;

/**
 * 执行请求时的网络错误
 */
public class NetworkError extends VolleyError {
	public NetworkError() {
		super();
	}

	public NetworkError(Throwable cause) {
		super(cause);
	}
}
