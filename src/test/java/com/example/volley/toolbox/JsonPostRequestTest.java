/*
 * Checks JsonObjectPostRequest and JsonArrayPostRequest on hand-built responses. It covers parsing
 * with the charset named in Content-Type, ParseError for a wrong JSON shape or an unknown charset,
 * and delivery to the listeners. Both listener slots of every request append to the shared
 * delivered list, so one list records responses and errors in call order.
 */
package com.example.volley.toolbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zenlelin.lib.volley.NetworkResponse;
import com.zenlelin.lib.volley.ParseError;
import com.zenlelin.lib.volley.Request;
import com.zenlelin.lib.volley.Response;
import com.zenlelin.lib.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The two POST requests: parsing in the header's charset, parse errors, and delivery to the listeners. */
public class JsonPostRequestTest {
    final List<Object> delivered = new ArrayList<Object>();

    JsonObjectPostRequest objectRequest() {
        return new JsonObjectPostRequest("http://127.0.0.1/parents", delivered::add, delivered::add) {
            @Override
            protected Map<String, String> getParams() {
                // Anonymous subclasses supply no POST parameters.
                return null;
            }
        };
    }

    JsonArrayPostRequest arrayRequest() {
        return new JsonArrayPostRequest("http://127.0.0.1/parents", delivered::add, delivered::add) {
            @Override
            protected Map<String, String> getParams() {
                return null;
            }
        };
    }

    /**
     * Bodies are encoded in GBK, so the Chinese text survives only if the request decodes with the
     * header's charset. max-age=60 puts the cache entry's ttl one minute ahead.
     */
    static NetworkResponse response(String body, String contentType) throws Exception {
        return new NetworkResponse(body.getBytes("GBK"), Map.of("Content-Type", contentType, "Cache-Control", "max-age=60"));
    }

    @Test
    public void bodiesParseInTheHeadersCharsetWithACacheEntry() throws Exception {
        NetworkResponse object = response("{\"full_name\":\"王小明\"}", "application/json; charset=GBK");
        Response<JSONObject> r = objectRequest().parseNetworkResponse(object);
        assertTrue(r.isSuccess());
        assertEquals("王小明", r.result.getString("full_name"));
        assertArrayEquals(object.data, r.cacheEntry.data);

        Response<JSONArray> list = arrayRequest().parseNetworkResponse(response("[\"早餐\",\"午餐\"]", "text/json; charset=GBK"));
        assertTrue(list.isSuccess());
        assertEquals("午餐", list.result.getString(1));
        assertTrue(list.cacheEntry.ttl > System.currentTimeMillis());
    }

    @Test
    public void malformedJsonAndUnknownCharsetGiveParseErrors() throws Exception {
        // Each case is a mismatch: an array to the object request, an object to the array request,
        // then an unknown charset name. Every one must come back as a Response carrying a
        // ParseError instead of throwing.
        assertTrue(objectRequest().parseNetworkResponse(response("[1]", "application/json")).error instanceof ParseError);
        assertTrue(arrayRequest().parseNetworkResponse(response("{\"a\":1}", "application/json")).error instanceof ParseError);
        assertTrue(objectRequest().parseNetworkResponse(response("{}", "application/json; charset=nope")).error instanceof ParseError);
        assertTrue(arrayRequest().parseNetworkResponse(response("[]", "application/json; charset=nope")).error instanceof ParseError);
    }

    @Test
    public void responsesReachTheListenerAndErrorsTheErrorListener() throws Exception {
        JSONObject parent = new JSONObject();
        JSONArray items = new JSONArray();
        VolleyError error = new VolleyError();
        objectRequest().deliverResponse(parent);
        arrayRequest().deliverResponse(items);
        Request<?> request = arrayRequest();
        request.deliverError(error);
        // One list and three calls: the two responses, then the error, each the same instance that
        // was passed in.
        assertEquals(3, delivered.size());
        assertSame(parent, delivered.get(0));
        assertSame(items, delivered.get(1));
        assertSame(error, delivered.get(2));
    }
}
