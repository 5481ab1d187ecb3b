/*
 * Holds a response body and its header map as final references, stored as passed in.
 */
package com.zenlelin.lib.volley;

import java.util.Map;

/**
 * 服务器返回的原始数据和响应头
 */
public class NetworkResponse {
	public final byte[] data;

	public final Map<String, String> headers;

	public NetworkResponse(byte[] data, Map<String, String> headers) {
		this.data = data;
		this.headers = headers;
	}
}
