/*
 * Declares a single network call that runs a request with extra headers and returns the raw HTTP
 * response.
 */
package com.example.volley.toolbox;

import com.zenlelin.lib.volley.AuthFailureError;
import com.zenlelin.lib.volley.Request;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

public interface HttpStack {

	/**
	 * 执行该请求,触发网络响应
	 */
	public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
			throws IOException, AuthFailureError;
}
