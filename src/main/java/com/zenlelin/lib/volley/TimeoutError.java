package com.zenlelin.lib.volley;

/**
*网络超时
*/
public class TimeoutError extends VolleyError {
}
