package doit.com.servicesky.dialogfragment_repair_share_list;

import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.mvp.BasePresenter;
import doit.com.framework_one.mvp.BaseView;

import java.util.List;

/**
 * 報修列表分享集合 Contact 類別
 */
public interface RepairShareContact {
    /**
     * 面板 interface
     */
    interface View extends BaseView {

        //Called by the Presenter to load data.
        void updateRepairListData(List<RepairForm> repairForms);
    }

    /**
     * 中繼站 interface
     */
    interface Presenter extends BasePresenter<View> {
        //Gets repair forms into the UI.
        void onActivityCreated(String searchParameter);

        //repair form of sort.
        void onSortRepairListData(int field, boolean ascending);
    }
}
