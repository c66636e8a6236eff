/*
 * Builds a GET to the dashboard warranty endpoint, with action_type fixed at 1 and a start_time
 * and end_time range from two Calendars.
 */
package doit.com.framework_one.server.d_server.okhttp.model.repair_form.specification;

import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.server.d_server.okhttp.OkhttpSpecification;
import doit.com.framework_one.utils.DateFormat;

import java.util.Calendar;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRepairFormByDatesAndWarrantyOkhttpSpecification implements OkhttpSpecification {
    /**
     * These fields hold references rather than copies, so a Calendar changed after construction
     * changes what a later toRequest sends.
     */
    private Calendar startDate;
    private Calendar endDate;

    public GetRepairFormByDatesAndWarrantyOkhttpSpecification(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public Request toRequest() {
        HttpUrl.Builder builder = HttpUrl.parse(ApiUrl.getUrl("/api/M_ServiceSky_DashBoard_Warranty_Get.php")).newBuilder();
        builder.addQueryParameter("action_type", "1");
        // The yyyy-MM-dd pattern keeps only the day and drops the time of day. Start and end are
        // passed through in the order given.
        builder.addQueryParameter("start_time", DateFormat.toString(startDate.getTime(), "yyyy-MM-dd"));
        builder.addQueryParameter("end_time", DateFormat.toString(endDate.getTime(), "yyyy-MM-dd"));
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();
        requestBuilder.url(builder.build());
        return requestBuilder.build();
    }
}
