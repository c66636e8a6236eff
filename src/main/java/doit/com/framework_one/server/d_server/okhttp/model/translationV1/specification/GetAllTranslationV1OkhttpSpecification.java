/*
 * Builds a bodiless GET request for the path /api/GetAllTranslation.php as resolved by
 * ApiUrl.getUrl, with no query parameters or headers.
 */
package doit.com.framework_one.server.d_server.okhttp.model.translationV1.specification;

import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.server.d_server.okhttp.OkhttpSpecification;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetAllTranslationV1OkhttpSpecification implements OkhttpSpecification {

    @Override
    public Request toRequest() {
        // HttpUrl.parse returns null for a string it cannot parse, so newBuilder would then throw
        // NullPointerException.
        HttpUrl.Builder httpUrlBuilder = HttpUrl.parse(ApiUrl.getUrl("/api/GetAllTranslation.php")).newBuilder();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();
        requestBuilder.url(httpUrlBuilder.build());

        return requestBuilder.build();
    }
}
