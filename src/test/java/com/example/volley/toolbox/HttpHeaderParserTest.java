/*
 * Checks the expiry rules of parseCacheHeaders and the fallback of parseCharset. rfc1123 formats a
 * time the way the parser reads dates, and entry turns name/value pairs into a parsed entry. Times
 * are compared with a 2000 ms tolerance because the test and the parser each read the clock
 * separately.
 */
package com.example.volley.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlelin.lib.volley.Cache;
import com.zenlelin.lib.volley.NetworkResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;

/** Cache entries from response headers, and when they expire. */
public class HttpHeaderParserTest {

    static String rfc1123(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    /**
     * Arguments alternate name, value; an odd count throws on headers[i + 1].
     */
    static Cache.Entry entry(String... headers) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < headers.length; i += 2) {
            map.put(headers[i], headers[i + 1]);
        }
        return HttpHeaderParser.parseCacheHeaders(new NetworkResponse(new byte[] {1}, map));
    }

    @Test
    public void maxAgeWinsOverExpires() {
        long now = System.currentTimeMillis();
        Cache.Entry e = entry("Cache-Control", "public, max-age=60", "Date", rfc1123(now), "Expires", rfc1123(now + 3600000),
                "ETag", "\"v1\"", "Last-Modified", rfc1123(now - 86400000));
        assertTrue(Math.abs(e.ttl - (now + 60000)) < 2000);
        assertEquals(e.ttl, e.softTtl);
        assertEquals("\"v1\"", e.etag);
        // RFC 1123 dates carry whole seconds, so the parsed Date loses the milliseconds of now:
        // 12345678 becomes 12345000.
        assertEquals(now / 1000 * 1000, e.serverDate);
        assertEquals((now - 86400000) / 1000 * 1000, e.lastModified);
        assertFalse(e.isExpired());
        assertFalse(e.refreshNeeded());
    }

    @Test
    public void expiresCountsFromTheServersDate() {
        // Expires minus Date is one hour, so the ttl lands one hour after the local clock even
        // though both server times lie in the past.
        long serverNow = System.currentTimeMillis() - 7200000; // the server's clock is two hours behind
        Cache.Entry e = entry("Date", rfc1123(serverNow), "Expires", rfc1123(serverNow + 3600000));
        assertTrue(Math.abs(e.ttl - (System.currentTimeMillis() + 3600000)) < 2000);
        assertFalse(e.isExpired());
    }

    @Test
    public void noCacheNoStoreAndNoHeaders() {
        assertNull(entry("Cache-Control", "no-cache"));
        // no-store wins even though a max-age follows it.
        assertNull(entry("Cache-Control", "private, no-store, max-age=60"));
        // No headers leave ttl and softTtl at 0, which is already past.
        Cache.Entry e = entry();
        assertTrue(e.isExpired());
        assertTrue(e.refreshNeeded());
    }

    @Test
    public void refreshIsDueBeforeTheEntryExpires() {
        // A past softTtl with a future ttl: the entry is still usable but due for a refresh, so
        // the two checks read different fields.
        Cache.Entry e = new Cache.Entry();
        e.ttl = System.currentTimeMillis() + 60000;
        e.softTtl = System.currentTimeMillis() - 1;
        assertFalse(e.isExpired());
        assertTrue(e.refreshNeeded());
    }

    @Test
    public void charsetComesFromContentTypeElseTheDefault() {
        assertEquals("GBK", HttpHeaderParser.parseCharset(Map.of("Content-Type", "text/json; charset=GBK"), "utf-8"));
        assertEquals("utf-8", HttpHeaderParser.parseCharset(Map.of("Content-Type", "application/json"), "utf-8"));
        assertEquals("utf-8", HttpHeaderParser.parseCharset(Map.of(), "utf-8"));
    }
}
