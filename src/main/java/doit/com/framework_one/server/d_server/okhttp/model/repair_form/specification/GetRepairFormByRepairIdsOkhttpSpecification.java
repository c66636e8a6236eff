/*
 * Builds a GET to /api/SF_RepairSky_Get.php with the given string as the single repair_id query
 * parameter.
 */
package doit.com.framework_one.server.d_server.okhttp.model.repair_form.specification;

import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.server.d_server.okhttp.OkhttpSpecification;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRepairFormByRepairIdsOkhttpSpecification implements OkhttpSpecification {
    private String repairIds;
    public GetRepairFormByRepairIdsOkhttpSpecification(String repair_ids) {
        this.repairIds = repair_ids;
    }

    @Override
    public Request toRequest() {
        HttpUrl.Builder builder = HttpUrl.parse(ApiUrl.getUrl("/api/SF_RepairSky_Get.php")).newBuilder();
        // The constructor neither parses nor validates the string. Whatever the caller supplies is
        // percent-encoded by addQueryParameter and sent as one value, even when it holds several
        // ids.
        builder.addQueryParameter("repair_id", repairIds);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();
        requestBuilder.url(builder.build());
        return requestBuilder.build();
    }
}
