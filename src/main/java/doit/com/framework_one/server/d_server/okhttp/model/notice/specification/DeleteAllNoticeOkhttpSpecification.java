/*
 * Builds a POST to /api/M_Servicesky_Notice_AllDelete.php with an empty form body. OkHttp rejects
 * a POST that has no body, so the empty FormBody meets that rule without sending any fields.
 */
package doit.com.framework_one.server.d_server.okhttp.model.notice.specification;

import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.server.d_server.okhttp.OkhttpSpecification;

import okhttp3.FormBody;
import okhttp3.Request;

public class DeleteAllNoticeOkhttpSpecification implements OkhttpSpecification {
    @Override
    public Request toRequest() {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.post(formBodyBuilder.build());
        requestBuilder.url(ApiUrl.getUrl("/api/M_Servicesky_Notice_AllDelete.php"));
        return requestBuilder.build();
    }
}
