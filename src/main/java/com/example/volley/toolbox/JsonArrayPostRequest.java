/*
 * Base class for POST requests whose reply body is a JSON array. Subclasses supply the form
 * parameters through getParams. The reply bytes are decoded with the charset found in the response
 * headers and then parsed. A parsed array goes to the listener given at construction, and a decode
 * or parse failure becomes an error response.
 */
package com.example.volley.toolbox;

import com.zenlelin.lib.volley.AuthFailureError;
import com.zenlelin.lib.volley.NetworkResponse;
import com.zenlelin.lib.volley.ParseError;
import com.zenlelin.lib.volley.Request;
import com.zenlelin.lib.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayPostRequest extends Request<JSONArray> {

	private Response.Listener<JSONArray> mListener;

	/** 默认字符集 */
	protected static final String PROTOCOL_CHARSET = "utf-8";

	public JsonArrayPostRequest(String url, Response.Listener<JSONArray> listener,
			Response.ErrorListener errorListener) {
		// 1 = POST
		super(1, url, errorListener);
		this.mListener = listener;
	}

	@Override
	protected abstract Map<String, String> getParams() throws AuthFailureError;

	@Override
	protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
		// Stays null only until one of the three paths below assigns it, so the method never
		// returns null.
		Response<JSONArray> result = null;
		try {
			// PROTOCOL_CHARSET is passed as the default for when the headers do not name a
			// charset.
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
			// The cache entry comes from the response headers, so a successful array can be cached
			// alongside the result.
			result = Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// A charset name the platform does not support becomes a ParseError instead of an
			// exception.
			result = Response.error(new ParseError(e));
		} catch (JSONException je) {
			result = Response.error(new ParseError(je));
		}
		return result;
	}

	@Override
	protected void deliverResponse(JSONArray response) {
		// A null listener is accepted, and the parsed array is then dropped without notice.
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}
}
