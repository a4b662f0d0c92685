package http;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * A RequestBuilder that posts its params as a form (or, with files, as multipart) instead of
 * sending them in the query.
 */
public class PostRequestBuilder extends RequestBuilder {
    @Override
    protected RequestBody body() {
        // With files, the base multipart body is used, and the params go into it as form parts.
        if (!files.isEmpty()) {
            return super.body();
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        // This is never null, so toRequest always posts, even with no params.
        return form.build();
    }
}
