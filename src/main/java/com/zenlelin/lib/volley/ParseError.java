/*
 * Error for an unparseable response, built with the exception that caused it.
 */
package com.zenlelin.lib.volley;

/**
 * 服务器的响应无法解析
 */
public class ParseError extends VolleyError {
	public ParseError(Throwable cause) {
		super(cause);
	}
}
