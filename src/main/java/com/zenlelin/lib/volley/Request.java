/*
 * Holds a request's method, URL and error listener. Subclasses parse the raw response and deliver
 * the result, and may override getParams, which returns null here.
 */
package com.zenlelin.lib.volley;

import java.util.Map;

/**
 * 所有网络请求的基类
 *
 * @param <T> 解析后的响应类型
 */
public abstract class Request<T> {
	private final int mMethod;

	private final String mUrl;

	private final Response.ErrorListener mErrorListener;

	public Request(int method, String url, Response.ErrorListener listener) {
		mMethod = method;
		mUrl = url;
		mErrorListener = listener;
	}

	/** POST或PUT请求的参数,默认没有 */
	protected Map<String, String> getParams() throws AuthFailureError {
		return null;
	}

	/** 在工作线程上解析原始响应 */
	protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

	/** 把解析后的响应交给监听器 */
	protected abstract void deliverResponse(T response);

	/** 把错误交给错误监听器 */
	public void deliverError(VolleyError error) {
		// Without an error listener the error is dropped.
		if (mErrorListener != null) {
			mErrorListener.onErrorResponse(error);
		}
	}
}
