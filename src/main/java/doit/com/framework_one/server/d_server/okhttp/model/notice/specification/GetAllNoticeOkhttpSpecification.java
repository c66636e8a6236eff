/*
 * Builds a plain GET request to /api/M_Servicesky_Notice_Get.php through ApiUrl.getUrl, with no
 * parameters. The class holds no state, so one instance can serve every fetch.
 */
package doit.com.framework_one.server.d_server.okhttp.model.notice.specification;

import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.server.d_server.okhttp.OkhttpSpecification;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetAllNoticeOkhttpSpecification implements OkhttpSpecification {
    @Override
    public Request toRequest() {
        HttpUrl.Builder builder = HttpUrl.parse(ApiUrl.getUrl("/api/M_Servicesky_Notice_Get.php")).newBuilder();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();
        requestBuilder.url(builder.build());
        return requestBuilder.build();
    }
}
