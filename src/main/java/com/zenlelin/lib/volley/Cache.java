/*
 * Declares a key-based store of cached responses and the Entry it holds, whose ttl and softTtl are
 * absolute millisecond times compared against the system clock.
 */
package com.zenlelin.lib.volley;

import java.util.Collections;
import java.util.Map;

/**
*一个简单的缓存接口,用于按键存取缓存的数据
*/
public interface Cache {

	Entry get(String key);

	void put(String key, Entry entry);

	void initialize();

	void invalidate(String key, boolean fullExpire);

	void remove(String key);

	void clear();

	/**
	 * 被存储在缓存中的一个实体
	 */
	class Entry {
		public byte[] data;

		public String etag;
		/**更改最后的时间戳 */
		public long lastModified;

		public long serverDate;

		/**
		 * 实体过期的时间戳
		 */
		public long ttl;
		
		public long softTtl;
		
		public Map<String, String> responseHeaders = Collections.emptyMap();
		 
		public boolean isExpired()
		{
			// An entry counts as expired once ttl is in the past, so a ttl of 0 is always expired.
			return ttl < System.currentTimeMillis();
		}
		
		public boolean refreshNeeded()
		{
			// softTtl is checked the same way and marks an entry as due for a refresh.
			return softTtl < System.currentTimeMillis();
		}
	}
}
