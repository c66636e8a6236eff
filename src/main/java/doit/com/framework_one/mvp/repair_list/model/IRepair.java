/*
 * Contract for fetching one repair form by its repair id, delivered asynchronously through a
 * callback.
 */
package doit.com.framework_one.mvp.repair_list.model;

import doit.com.servicesky.api.model.RepairFormV1;

public interface IRepair {

    interface OnRepairCallbackListener {

        void onGetData(RepairFormV1 repair);

    }

    void getRepairByRepairId(String repairId, OnRepairCallbackListener listener);

}
