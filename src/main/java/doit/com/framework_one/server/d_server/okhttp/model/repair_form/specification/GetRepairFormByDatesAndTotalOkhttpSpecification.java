/*
 * Builds a GET to /api/M_ServiceSky_DashBoard_Case_Get.php with action_type 1 and a start_time and
 * end_time day range. The undone variant calls the same endpoint and differs only in its
 * action_type.
 */
package doit.com.framework_one.server.d_server.okhttp.model.repair_form.specification;

import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.server.d_server.okhttp.OkhttpSpecification;
import doit.com.framework_one.utils.DateFormat;

import java.util.Calendar;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRepairFormByDatesAndTotalOkhttpSpecification implements OkhttpSpecification {
    private Calendar startDate;
    private Calendar endDate;

    public GetRepairFormByDatesAndTotalOkhttpSpecification(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public Request toRequest() {
        HttpUrl.Builder builder = HttpUrl.parse(ApiUrl.getUrl("/api/M_ServiceSky_DashBoard_Case_Get.php")).newBuilder();
        // This value is the only thing that separates this request from the undone one, which
        // sends 2 to the same path.
        builder.addQueryParameter("action_type", "1");
        // The Calendars are stored by reference, so their values when toRequest runs are the ones
        // used, and the pattern drops the time of day.
        builder.addQueryParameter("start_time", DateFormat.toString(startDate.getTime(), "yyyy-MM-dd"));
        builder.addQueryParameter("end_time", DateFormat.toString(endDate.getTime(), "yyyy-MM-dd"));
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();
        requestBuilder.url(builder.build());
        return requestBuilder.build();
    }
}
