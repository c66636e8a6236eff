/*
 * Fetches a repair form through Api.getRepairForm, then parses the response body on a new
 * background thread and hands the first parsed form to the caller's listener. OnApiCallback
 * bridges the API callback to that thread, and DeserializationRepairRunnable does the Gson parse
 * and the delivery.
 */
package doit.com.framework_one.mvp.repair_list.model;

import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.utils.Utils;

public class RepairFormOkhttp implements IRepair {

    @Override
    public void getRepairByRepairId(String repairId, OnRepairCallbackListener listener) {
        Api.getRepairForm(repairId, new OnApiCallback(listener));
    }

    /**
     * Holds the caller's listener so the success path can pass it on to the parsing thread.
     */
    private class OnApiCallback implements Api.OnApiRequestListener {
        private OnRepairCallbackListener listener;

        OnApiCallback(OnRepairCallbackListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(Object tag, Api.REQUEST request, String source) {
            // Parsing runs on a fresh thread, so onGetData is called on that thread rather than
            // the caller's.
            new Thread(new DeserializationRepairRunnable(source, listener)).start();
        }

        @Override
        public void onFail(Object tag, Api.REQUEST request, Api.Error error) {
        }
    }

    private class DeserializationRepairRunnable implements Runnable {

        private String source;
        private OnRepairCallbackListener listener;

        DeserializationRepairRunnable(String source, OnRepairCallbackListener listener) {
            this.source = source;
            this.listener = listener;
        }

        @Override
        public void run() {
            // The response is a JSON array and only its first element is passed on; an empty array
            // or body passes nothing on.
            RepairFormV1[] data = Utils.getGson().fromJson(source, RepairFormV1[].class);

            if (listener != null && data != null && data.length > 0) {
                listener.onGetData(data[0]);
            }
        }
    }

}
