/*
 * Builds a cache entry from a response's headers and reads the charset from Content-Type.
 * parseCacheHeaders scans Cache-Control first. It then takes one expiry time either from max-age
 * or from the server's Date and Expires pair. Every date goes through parseDateAsEpoch, which maps
 * a missing or unparseable date to 0.
 */
package com.example.volley.toolbox;

import com.zenlelin.lib.volley.Cache;
import com.zenlelin.lib.volley.NetworkResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 解析HTTP响应头的工具类
 */
public class HttpHeaderParser {

	/**
	 * 从响应头中得到缓存实体;响应不允许缓存时返回null
	 */
	public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
		long now = System.currentTimeMillis();
		Map<String, String> headers = response.headers;

		long serverDate = parseDateAsEpoch(headers.get("Date"));
		long serverExpires = parseDateAsEpoch(headers.get("Expires"));
		long maxAge = -1;

		// Tokens are split on commas and trimmed, so "public, max-age=60" yields 60. A no-cache or
		// no-store anywhere in the header returns null, even when it comes after a max-age. A
		// non-numeric max-age is skipped and leaves -1.
		String cacheControl = headers.get("Cache-Control");
		if (cacheControl != null) {
			for (String token : cacheControl.split(",")) {
				token = token.trim();
				if (token.equals("no-cache") || token.equals("no-store")) {
					return null;
				} else if (token.startsWith("max-age=")) {
					try {
						maxAge = Long.parseLong(token.substring(8));
					} catch (NumberFormatException e) {
					}
				}
			}
		}

		// max-age wins when it is 0 or more, so "max-age=-5" falls through to Expires. Otherwise
		// the Expires-minus-Date span is added to the local clock, so server skew drops out: Date
		// 10:00 with Expires 11:00 gives now plus 3600000. With neither, both ttls stay 0.
		long softExpire = 0;
		if (maxAge >= 0) {
			softExpire = now + maxAge * 1000;
		} else if (serverDate > 0 && serverExpires >= serverDate) {
			softExpire = now + (serverExpires - serverDate);
		}

		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = headers.get("ETag");
		entry.softTtl = softExpire;
		entry.ttl = softExpire;
		entry.serverDate = serverDate;
		entry.lastModified = parseDateAsEpoch(headers.get("Last-Modified"));
		entry.responseHeaders = headers;
		return entry;
	}

	/**
	 * RFC1123格式的日期转成毫秒,无法解析时返回0
	 */
	private static long parseDateAsEpoch(String dateStr) {
		if (dateStr == null) {
			return 0;
		}
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		try {
			return format.parse(dateStr).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * 返回Content-Type里的charset,没有时返回默认值
	 */
	public static String parseCharset(Map<String, String> headers, String defaultCharset) {
		String contentType = headers.get("Content-Type");
		if (contentType != null) {
			// The name must be exactly charset, so "text/json; charset=GBK" gives GBK.
			for (String param : contentType.split(";")) {
				String[] pair = param.trim().split("=");
				if (pair.length == 2 && pair[0].equals("charset")) {
					return pair[1];
				}
			}
		}
		return defaultCharset;
	}
}
