/*
 * Holds either a parsed result with its cache entry or an error. Both constructors are private, so
 * instances come only from success and error.
 */
package com.zenlelin.lib.volley;

/**
*封装“已解析”的服务器响应或错误
*
* @param <T> 解析的类型的Response
*/
public class Response<T> {
	/** 回调接口的响应 */
	public interface Listener<T> {
		/** 从一个响应的结果。 */
		public void onResponse(T response);
	}

	/** 回调接口错误响应 */
	public interface ErrorListener {
		public void onErrorResponse(VolleyError error);
	}

	/** 返回回调成功的静态方法*/
	public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
		// cacheEntry may be null, which marks a result that is not to be cached.
		return new Response<T>(result, cacheEntry);
    }

	/** 返回回调失败的静态方法 */
	public static <T> Response<T> error(VolleyError error) {
		// The error path leaves result and cacheEntry null.
		return new Response<T>(error);
	}

	/** 交付回应的数据(如果是异常这为空) */
	public final T result;

	/** 服务器请求的返回缓存（如果有，否则为空） */
	public final Cache.Entry cacheEntry;

	/** 已提供详细的错误信息（如果有的话）*/
	public final VolleyError error;

	public boolean intermediate = false;
	
	/**返回 True 如果这个响应被认为是成功的 */
	public boolean isSuccess() {
		// Success is judged by error alone, so a success with a null result still counts as
		// successful.
		return error == null;
	}

	private Response(T result, Cache.Entry cacheEntry) {
		this.result = result;
		this.cacheEntry = cacheEntry;
		// error stays null on success, which is what isSuccess checks.
		this.error = null;
	}

	private Response(VolleyError error) {
		this.result = null;
		this.cacheEntry = null;
		this.error = error;
	}
}
