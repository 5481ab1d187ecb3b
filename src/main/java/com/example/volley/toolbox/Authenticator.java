/*
 * Declares how a caller gets an auth token and throws away a token that has failed.
 */
package com.example.volley.toolbox;

import com.zenlelin.lib.volley.AuthFailureError;

public interface Authenticator {

	String getAuthToken() throws AuthFailureError;

	void invalidateAuthToken(String authToken);
}
