package com.zenlelin.lib.volley;

/**
 * 身份验证失败
 */
public class AuthFailureError extends VolleyError {
}
