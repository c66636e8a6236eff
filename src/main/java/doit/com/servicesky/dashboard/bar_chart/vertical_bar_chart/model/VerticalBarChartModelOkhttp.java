/*
 * Fetches judge chart data for a date range through Api.getDashboardJudge and turns the response
 * into Judge objects. Both dates are sent in yyyy-MM-dd form. On success, a new thread parses the
 * JSON with Gson and calls the listener from that thread, so the listener must not assume the main
 * thread. A failed request and a failed parse both end in onNotChartData.
 */
package doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model;

import doit.com.servicesky.api.Api;
import doit.com.servicesky.utils.Utils;

import java.util.Calendar;

public class VerticalBarChartModelOkhttp implements IVerticalBarChartModel {

    @Override
    public void getChartData(Calendar selectDate1, Calendar selectDate2, OnVerticalBarChartModelListener listener) {
        // %tF formats each Date as year-month-day with zero padding.
        Api.getDashboardJudge(
                String.format("%tF", selectDate1.getTime()),
                String.format("%tF", selectDate2.getTime()),
                new ApiCallback(listener));
    }

    private class ApiCallback implements Api.OnApiRequestListener {
        private OnVerticalBarChartModelListener listener;

        ApiCallback(OnVerticalBarChartModelListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(Object caller, Api.REQUEST request, String respContent) {
            // Parsing runs on a separate thread, so the listener is called from that worker thread
            // and not from the callback thread.
            new Thread(new DeserializationJudge(respContent, listener)).start();
        }

        @Override
        public void onFail(Object caller, Api.REQUEST request, Api.Error error) {
            if (null != listener) {
                listener.onNotChartData();
            }
        }
    }

    private class DeserializationJudge implements Runnable {
        private String source;
        private OnVerticalBarChartModelListener listener;

        DeserializationJudge(String source, OnVerticalBarChartModelListener listener) {
            this.source = source;
            this.listener = listener;
        }

        @Override
        public void run() {
            Judge[] judges;
            try {
                // Any runtime failure in Gson, such as malformed JSON, is caught below and
                // reported as no data.
                judges = Utils.getGson().fromJson(source, Judge[].class);
            } catch (RuntimeException e) {
                if (null != listener) {
                    listener.onNotChartData();
                }
                return;
            }
            if (null != listener) {
                listener.onGetChartData(judges);
            }
        }
    }
}
