package com.ralverel.ph.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.ArrayListMapTypeToken;
import com.ralverel.ph.activity.MapTypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.common.ResponseCallback;
import http.RequestBuilder;
import okhttp3.MultipartBody;
import okhttp3.Request;

/** The request layer the screens send through, and the JSON layer and type tokens they read replies with. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    /**
     * This keeps the last reply or error. The kind passed to ResponseCallback picks what onSuccess
     * receives.
     */
    private static final class Result extends ResponseCallback<Object> {
        Object value;
        Exception error;

        Result(int kind) {
            super(kind);
        }

        @Override
        public void onSuccess(Object result) {
            value = result;
        }

        @Override
        public void onError(Exception e) {
            error = e;
        }
    }

    private static Result send(String url, int kind) {
        RequestBuilder request = new RequestBuilder();
        request.url = url;
        Result result = new Result(kind);
        request.build().enqueue(result);
        // The test fails if neither onSuccess nor onError is called within ten seconds.
        assertTrue(TestSupport.idleUntil(() -> result.value != null || result.error != null));
        return result;
    }

    /** The body reaches onSuccess on the main thread; a kind-1 callback gets the content type and length instead. */
    @Test
    public void successDeliversBodyOrHead() throws Exception {
        String base = TestSupport.serve(Map.of("/a", "hello"));
        assertEquals("hello", send(base + "/a", 2).value);
        // "hello" is 5 UTF-8 bytes, so element 1 of the head array, the length, is "5".
        assertEquals("5", ((String[]) send(base + "/a", 1).value)[1]);
    }

    /** A non-2xx status and a blank (hidden) url reach onError through onFailure. */
    @Test
    public void failuresReachOnError() throws Exception {
        String base = TestSupport.serve(Map.of());
        // An empty map makes serve answer 404 on every path.
        assertNotNull(send(base + "/missing", 2).error);
        assertTrue(send("", 2).error instanceof MalformedURLException);
    }

    /** Params go in a GET's query, or with added files into a multipart POST; a blank header name is left out. */
    @Test
    public void paramsAndFilesShapeTheRequest() throws Exception {
        RequestBuilder request = new RequestBuilder();
        request.url = "http://127.0.0.1/x";
        // The header with the blank name is dropped, so only "A" remains and the count is 1.
        request.addParam("q", "v").addHeader("", "hidden").addHeader("A", "b");
        Request get = request.toRequest();
        assertEquals("GET", get.method());
        assertEquals("v", get.url().queryParameter("q"));
        assertEquals(1, get.headers().size());
        // Adding a file turns the GET into a multipart POST with two parts: the param q and the
        // file f.
        request.files.add(new RequestBuilder.FilePart("f", "f.txt", File.createTempFile("upload", ".txt")));
        Request post = request.toRequest();
        assertEquals("POST", post.method());
        assertEquals(2, ((MultipartBody) post.body()).size());
    }

    /** FirstActivity's tokens turn JSON text into the HashMap and ArrayList shapes its callers cast to; bad text throws the exception they catch. */
    @Test
    public void tokensGiveTheCastShapes() {
        HashMap<String, Object> config = new Gson().fromJson("{\"a\":[{\"b\":\"c\"}]}", new MapTypeToken().type);
        // The inner list is written back to JSON and parsed again with the list token to get typed
        // rows.
        ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(config.get("a")), new ArrayListMapTypeToken().type);
        assertEquals("c", list.get(0).get("b"));
        // Truncated JSON throws JsonParseException, not a null result.
        assertThrows(JsonParseException.class, () -> new Gson().fromJson("{\"a\":", new MapTypeToken().type));
    }
}
