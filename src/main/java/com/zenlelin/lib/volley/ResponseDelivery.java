package com.zenlelin.lib.volley;

/**
 * Interface for delivering parsed responses and errors.
 */
public interface ResponseDelivery {
    /** 
     * 在主线程上传递解析后的响应
     */
    public void postResponse(Request<?> request, Response<?> response);

    /** 
     * 当响应解析，传递在主线程上运行可运行
     */
    public void postResponse(Request<?> request, Response<?> response, Runnable runnable);

    /**
     * 返回后将在主线程上发送失败通知
     */
    public void postError(Request<?> request, VolleyError error);
}
