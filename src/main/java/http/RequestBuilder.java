package http;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import call.RequestCall;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * An HTTP request on OkHttp: a GET of url with the params as query parameters, or, when files are
 * added, a multipart POST of the params and the files. build() (and its other names) gives the
 * call that runs it.
 */
public class RequestBuilder {
    public String url;
    /**
     * LinkedHashMap keeps insertion order, so headers and params are sent in the order they were
     * added.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    public Map<String, String> params = new LinkedHashMap<>();
    public final ArrayList<FilePart> files = new ArrayList<>();

    /**
     * A second call with the same name replaces the earlier value; it does not add another header.
     */
    public RequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public RequestBuilder setHeader(String name, String value) {
        return addHeader(name, value);
    }

    public RequestBuilder addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    public RequestBuilder setParam(String name, String value) {
        return addParam(name, value);
    }

    public RequestBuilder setParams(String name, String value) {
        return addParam(name, value);
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    public RequestCall execute() {
        return build();
    }

    public RequestCall get() {
        return build();
    }

    public RequestCall newCall() {
        return build();
    }

    public RequestCall request() {
        return build();
    }

    /**
     * The OkHttp request, made when the call runs; a url that is no http(s) address fails it.
     */
    public Request toRequest() throws MalformedURLException {
        // HttpUrl.parse returns null for anything not http or https, so one check covers both a
        // null url and a bad one.
        HttpUrl base = url == null ? null : HttpUrl.parse(url);
        if (base == null) {
            throw new MalformedURLException("not an http(s) url: " + url);
        }
        Request.Builder request = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // A header whose name is blank (a hidden string) names no header and is left out.
                if (!header.getKey().isEmpty()) {
                    // header() replaces any value already set under the same name.
                    request.header(header.getKey(), header.getValue());
                }
            }
        }
        // A non-null body makes the request a POST, and the params then travel in the body, not in
        // the query.
        RequestBody body = body();
        if (body != null) {
            return request.url(base).post(body).build();
        }
        HttpUrl.Builder query = base.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // addQueryParameter encodes the name and value. A null value adds the name with no
                // "=".
                query.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return request.url(query.build()).build();
    }

    /**
     * The body to post, or null for a GET.
     */
    protected RequestBody body() {
        // Without files, this class sends a GET. PostRequestBuilder returns a form body here
        // instead.
        if (files.isEmpty()) {
            return null;
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        for (FilePart part : files) {
            // The media type is null, so this part is sent with no Content-Type header.
            multipart.addFormDataPart(part.name, part.fileName, RequestBody.create(part.file, null));
        }
        return multipart.build();
    }

    /**
     * One file of a multipart upload: its form field, the file name sent, and the file.
     */
    public static final class FilePart {
        public final String name;
        public final String fileName;
        public final File file;

        public FilePart(String name, String fileName, File file) {
            this.name = name;
            this.fileName = fileName;
            this.file = file;
        }
    }
}
