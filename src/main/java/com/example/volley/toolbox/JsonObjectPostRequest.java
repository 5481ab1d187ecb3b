/*
 * Base class for POST requests whose reply body is a JSON object. Subclasses supply the form
 * parameters through getParams. The reply bytes are decoded with the charset found in the response
 * headers and then parsed. A parsed object goes to the listener given at construction, and a
 * decode or parse failure becomes an error response.
 */
package com.example.volley.toolbox;

import com.zenlelin.lib.volley.AuthFailureError;
import com.zenlelin.lib.volley.NetworkResponse;
import com.zenlelin.lib.volley.ParseError;
import com.zenlelin.lib.volley.Request;
import com.zenlelin.lib.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonObjectPostRequest extends Request<JSONObject> {

	private Response.Listener<JSONObject> mListener;

	/** 默认字符集 */
	protected static final String PROTOCOL_CHARSET = "utf-8";


	public JsonObjectPostRequest(String url, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// 1 = POST
		super(1, url, errorListener);
		this.mListener = listener;
	}

	@Override
	protected abstract Map<String, String> getParams() throws AuthFailureError;

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		// Stays null only until one of the three paths below assigns it, so the method never
		// returns null.
		Response<JSONObject> result = null;
		try {
			// PROTOCOL_CHARSET is passed as the default for when the headers do not name a
			// charset.
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
			// The cache entry comes from the response headers, so a successful object can be
			// cached alongside the result.
			result = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			result = Response.error(new ParseError(e));
		} catch (JSONException je) {
			// A body that is not a JSON object, such as an array or plain text, ends up here as a
			// ParseError.
			result = Response.error(new ParseError(je));
		}
		return result;
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		// A null listener is accepted, and the parsed object is then dropped without notice.
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}
}
