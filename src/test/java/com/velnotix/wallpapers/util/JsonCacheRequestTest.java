/*
 * Feeds raw bodies and headers straight into JsonCacheRequest's response parsing, with no queue or
 * network, and checks the Volley Response that comes back. A JSON object body must give a
 * JSONObject and a cache entry. That entry carries the ETag and the Date header as epoch
 * milliseconds, or 0 without one. Its soft TTL is about one second and its hard TTL three minutes
 * past the parse. Any other body must give a p error and no cache entry.
 */
package com.velnotix.wallpapers.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.a.b.n;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class JsonCacheRequestTest extends com.velnotix.wallpapers.AppTestBase {

    private static Response<Object> parse(String body, Map<String, String> headers) {
        JsonCacheRequest request = new JsonCacheRequest("http://127.0.0.1/", null, null);
        // Wraps the body and headers as an n, lets the request parse it, and takes the Volley
        // Response out of the returned u; the null listeners are never reached since nothing is
        // delivered.
        return request.a(new n(new NetworkResponse(body.getBytes(), headers))).a;
    }

    @Test
    public void cachesTheJsonForThreeMinutesWithItsHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Date", "Thu, 01 Jan 2026 00:00:00 GMT");
        headers.put("ETag", "\"v1\"");
        long before = System.currentTimeMillis();
        Response<Object> response = parse("{\"a\": 1}", headers);
        assertEquals(1, ((JSONObject) response.result).optInt("a"));
        assertEquals("\"v1\"", response.cacheEntry.etag);
        assertEquals(1767225600000L, response.cacheEntry.serverDate);
        // Both TTLs are absolute clock times, so each is checked in a one-second window after
        // before, leaving room for the time the parse takes.
        assertTrue(response.cacheEntry.softTtl - before >= 1000 && response.cacheEntry.softTtl - before < 2000);
        assertTrue(response.cacheEntry.ttl - before >= 180000 && response.cacheEntry.ttl - before < 181000);

        headers.remove("Date");
        assertEquals(0, parse("{}", headers).cacheEntry.serverDate);
    }

    @Test
    public void aBodyThatIsNotAJsonObjectIsAParseError() {
        Response<Object> response = parse("[1, 2]", new HashMap<>());
        assertTrue(response.error instanceof com.a.b.p);
        assertNull(response.cacheEntry);
    }
}
