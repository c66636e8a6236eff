/*
 * Requests the dashboard totals for a date range through Api and hands the first record of the
 * JSON reply to the listener. Parsing and the listener call run on a newly started thread, not on
 * the thread that delivered the response.
 */
package doit.com.servicesky.dashboard.step_chart.model;

import doit.com.servicesky.api.Api;
import doit.com.servicesky.utils.Utils;

import java.util.Calendar;

public class StepChartModelOkhttp implements IStepChartModel {
    @Override
    public void getDifferenceTime(Calendar startDate, Calendar endDate, final OnStepChartModelListener listener) {
        // %tF formats each date as year-month-day, so only the calendar date is sent and the time
        // of day in either Calendar is dropped.
        Api.getDashboardDifferenceTime(
                String.format("%tF", startDate.getTime()),
                String.format("%tF", endDate.getTime()),
                new Api.OnApiRequestListener() {
                    @Override
                    public void onSuccess(Object z, Api.REQUEST request, final String responseJson) {
                        new Thread(new Runnable(){
                            @Override
                            public void run() {
                                // Only the first element of the JSON array is used. An empty array
                                // is ignored and the listener is not called.
                                StepChartModel[] stepChartModels = Utils.getGson().fromJson(responseJson, StepChartModel[].class);
                                if (stepChartModels.length == 0) {
                                    return;
                                }
                                StepChartModel stepChartModel = stepChartModels[0];
                                listener.onGetDifferenceTime(
                                        stepChartModel.getData1(), stepChartModel.getData2(), stepChartModel.getData3());
                            }
                        }).start();
                    }

                    @Override
                    public void onFail(Object z, Api.REQUEST request, Api.Error error) {

                    }
                }
        );
    }

    /**
     * Gson fills data1, data2 and data3 by field name from each array element; they reach the
     * listener as steps, kcal and minutes in that order.
     */
    private class StepChartModel {
        String data1, data2, data3;

        String getData1() {
            return data1;
        }

        String getData2() {
            return data2;
        }

        String getData3() {
            return data3;
        }
    }
}
