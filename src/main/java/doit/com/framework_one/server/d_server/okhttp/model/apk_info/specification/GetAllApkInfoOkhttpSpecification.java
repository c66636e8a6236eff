/*
 * Builds a plain GET request to the APK listing address from ApiUrl.getApkUrl(), with no query
 * parameters, headers or body.
 */
package doit.com.framework_one.server.d_server.okhttp.model.apk_info.specification;

import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.server.d_server.okhttp.OkhttpSpecification;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetAllApkInfoOkhttpSpecification implements OkhttpSpecification {
    @Override
    public Request toRequest() {
        // HttpUrl.parse returns null for text that is not a valid http or https URL, so newBuilder
        // would then throw NullPointerException.
        HttpUrl.Builder builder = HttpUrl.parse(ApiUrl.getApkUrl()).newBuilder();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();
        requestBuilder.url(builder.build());
        return requestBuilder.build();
    }
}
