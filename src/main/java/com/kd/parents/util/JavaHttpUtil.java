/*
 * Static HTTP helpers. httpGet builds the query string, opens an HttpURLConnection and returns the
 * body stream only on status 200. streamToString and streamToBitmap each consume such a stream and
 * close it. Callers must check httpGet for null before passing the stream on.
 */
package com.kd.parents.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 用HttpURLConnection访问网络的工具类
 */
public class JavaHttpUtil {

	/**
	 * 发送GET请求,params不为null时作为查询字符串;返回响应体的输入流,请求失败时返回null
	 */
	public static InputStream httpGet(String url, Map<String, String> params) {
		try {
			StringBuilder sb = new StringBuilder(url);
			if (params != null) {
				char sep = url.contains("?") ? '&' : '?';
				for (Map.Entry<String, String> e : params.entrySet()) {
					sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(e.getValue(), "UTF-8"));
					sep = '&';
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
			// 5000 ms to connect and 5000 ms per read. A timeout surfaces as an IOException, so
			// the method returns null.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				return conn.getInputStream();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 把输入流按UTF-8读成字符串并关闭它
	 */
	public static String streamToString(InputStream is) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		try {
			int len;
			while ((len = is.read(buf)) != -1) {
				baos.write(buf, 0, len);
			}
			is.close();
			// Bytes are buffered whole and decoded once, so multi-byte UTF-8 characters split
			// across reads stay intact.
			return baos.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 把输入流解码成图片并关闭它
	 */
	public static Bitmap streamToBitmap(InputStream is) {
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
