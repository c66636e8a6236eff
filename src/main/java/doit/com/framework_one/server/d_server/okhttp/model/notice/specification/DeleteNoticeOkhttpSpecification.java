/*
 * Builds a POST to /api/M_Servicesky_Notice_Delete.php that carries the notice id as its only form
 * field.
 */
package doit.com.framework_one.server.d_server.okhttp.model.notice.specification;

import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.server.d_server.okhttp.OkhttpSpecification;

import okhttp3.FormBody;
import okhttp3.Request;

public class DeleteNoticeOkhttpSpecification implements OkhttpSpecification {
    private int id;

    public DeleteNoticeOkhttpSpecification(int id) {
        this.id = id;
    }

    @Override
    public Request toRequest() {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        // The id is sent as decimal text, so id 42 becomes the body id=42. There is no range
        // check, and zero or negative ids are sent unchanged.
        formBodyBuilder.add("id", String.valueOf(id));
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.post(formBodyBuilder.build());
        requestBuilder.url(ApiUrl.getUrl("/api/M_Servicesky_Notice_Delete.php"));
        return requestBuilder.build();
    }
}
