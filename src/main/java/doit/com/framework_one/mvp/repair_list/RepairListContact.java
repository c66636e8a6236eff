/*
 * Defines the contract between the repair list screen and its presenter. The View side offers
 * show/hide switches, list and date updates, opening a repair, CSV or PDF preview pages, and a
 * progress dialog. The Presenter is attached to a View and detached from it, loads lists for a
 * date range, handles item and share clicks, and supplies language texts.
 */
package doit.com.framework_one.mvp.repair_list;

import doit.com.framework_one.model.RepairForm;
import doit.com.servicesky.api.model.RepairFormV1;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public interface RepairListContact {

    interface View {
        void hideRecyclerView();
        void showRecyclerView();

        void hideProgressBar();
        void showProgressBar();

        void hideMsg();
        void showMsg();

        void updateDateText(String dateText);
        void updateData(List<RepairForm> repairs);
        void showRepair(RepairFormV1 repairForm);

        void showCsvFilePreviewPage(File file);
        void showPdfPreviewPage(File file);

        void showProgressDialog();
        void dismissProgressDialog();
    }

    interface Presenter {
        void attachView(RepairListContact.View view);
        void detachView();
        void clickRepairItem(int position);

        /**
         * Each loader takes a start and end date, and the judge and model variants also take an
         * id.
         */
        void getTotalList(Calendar startDate, Calendar endDate);
        void getUndoneList(Calendar startDate, Calendar endDate);
        void getWarrantyList(Calendar startDate, Calendar endDate);
        void getDelayList(Calendar startDate, Calendar endDate);
        void getJudgeList(int judgeId, Calendar startDate, Calendar endDate);
        void getModelList(int modelId, Calendar startDate, Calendar endDate);

        void onCsvShareClick();
        void onPdfShareClick(String title);

        String getLanguageText(int languageId);
    }
}
