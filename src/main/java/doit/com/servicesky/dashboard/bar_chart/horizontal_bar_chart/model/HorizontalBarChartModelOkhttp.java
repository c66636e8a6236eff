/*
 * Requests dashboard data for a date range through Api, formatting both dates with "%tF" as
 * year-month-day. A successful body is parsed into a Model array on a newly started thread, and
 * that array goes to the listener. A failure reports onNotChartData instead.
 */
package doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model;

import doit.com.servicesky.api.Api;
import doit.com.servicesky.utils.Utils;

import java.util.Calendar;

public class HorizontalBarChartModelOkhttp implements IHorizontalBarChartModel {

    @Override
    public void getChartData(Calendar calendar_1, Calendar calendar_2
            , OnHorizontalBarChartModelListener listener) {

        Api.getDashboardModel(String.format("%tF", calendar_1.getTime())
                , String.format("%tF", calendar_2.getTime())
                , new ApiCallback(listener));

    }

    private class ApiCallback implements Api.OnApiRequestListener {

        private OnHorizontalBarChartModelListener listener;

        ApiCallback(OnHorizontalBarChartModelListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(Object object, Api.REQUEST request
                , String resultBody) {

            // Each response starts its own thread, so onGetChartData runs off the calling thread.
            // A listener that touches views must post back, for example through a Handler.
            new Thread(new DeserializationModel(resultBody, listener)).start();
        }

        @Override
        public void onFail(Object object, Api.REQUEST request
                , Api.Error error) {

            // The listener may be null; in that case the failure is dropped silently.
            if (null != listener) {
                listener.onNotChartData();
            }
        }
    }

    private class DeserializationModel implements Runnable {

        private String source;
        private OnHorizontalBarChartModelListener listener;

        DeserializationModel(String source
                , OnHorizontalBarChartModelListener listener) {

            this.source = source;
            this.listener = listener;
        }

        @Override
        public void run() {

            // Gson maps the JSON array in the response body directly onto the Model array.
            Model[] models = Utils.getGson().fromJson(source, Model[].class);

            if (null != listener) {
                listener.onGetChartData(models);
            }
        }
    }

}
