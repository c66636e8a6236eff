/*
 * Wraps a caller-supplied absolute URL in a GET request and adds no parameters, headers or body.
 */
package doit.com.framework_one.server.d_server.okhttp.model.file.specification;

import doit.com.framework_one.server.d_server.okhttp.OkhttpSpecification;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class DownloadFileOkhttpSpecification implements OkhttpSpecification {
    private String url;

    public DownloadFileOkhttpSpecification(String url) {
        this.url = url;
    }

    @Override
    public Request toRequest() {
        // If url is not a valid http or https address, HttpUrl.parse returns null and newBuilder
        // throws NullPointerException here.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();
        requestBuilder.url(builder.build());
        return requestBuilder.build();
    }
}
