/*
 * Builds a plain GET request to the path /api/SF_Today_Notice_Get.php, which ApiUrl.getUrl turns
 * into a full address. The class holds no state and adds no parameters, so every call produces an
 * equivalent request.
 */
package doit.com.framework_one.server.d_server.okhttp.model.hello.specification;

import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.server.d_server.okhttp.OkhttpSpecification;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetHelloOkhttpSpecification implements OkhttpSpecification {
    @Override
    public Request toRequest() {
        HttpUrl.Builder builder = HttpUrl.parse(ApiUrl.getUrl("/api/SF_Today_Notice_Get.php")).newBuilder();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();
        requestBuilder.url(builder.build());
        return requestBuilder.build();
    }
}
