package com.zenlelin.lib.volley;

/**
*重试策略的请求
*/
public interface RetryPolicy {
	/**返回当前的超时 */
	public int getCurrentTimeout();

	/**返回当前重试的计数 */
	public int getCurrentRetryCount();

	/**
	 * 请求失败时调用,为下一次重试做准备。
	 */
	public void retry(VolleyError error) throws VolleyError;
}
