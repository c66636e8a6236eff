/*
 * Loads repair forms for a chosen date range and filter, shows them in the attached view, and
 * exports the shown list as a CSV or PDF report. Each list request stores the range, switches the
 * view to a loading state, and fetches on a new thread. A sequence number is taken before each
 * thread starts, so only the newest request may replace the shared list. Clicking an item or
 * sharing reads that list, so these work on whatever was last published. The view is attached and
 * detached from outside, and callbacks skip view updates once it is null.
 */
package doit.com.framework_one.mvp.repair_list;

import com.google.gson.Gson;

import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.mvp.repair_list.model.IRepair;
import doit.com.framework_one.mvp.repair_list.model.RepairFormOkhttp;
import doit.com.framework_one.server.d_server.okhttp.model.file.FileOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.file.specification.DownloadFileOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.repair_form.RepairFomOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.repair_form.specification.GetRepairFormByDatesAndDelayOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.repair_form.specification.GetRepairFormByDatesAndJudgeOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.repair_form.specification.GetRepairFormByDatesAndModelOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.repair_form.specification.GetRepairFormByDatesAndTotalOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.repair_form.specification.GetRepairFormByDatesAndUndoneOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.repair_form.specification.GetRepairFormByDatesAndWarrantyOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.repair_form.specification.GetRepairFormByRepairIdsOkhttpSpecification;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.framework_one.utils.ReportCsvWriter;
import doit.com.framework_one.utils.ReportPdfWriter;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RepairFormV1;

import io.realm.Realm;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import okhttp3.OkHttpClient;

public class RepairListPresenter implements RepairListContact.Presenter, IRepair.OnRepairCallbackListener {
    private RepairListContact.View view;
    private IRepair iRepair;
    /**
     * The last published list, written only by publishIfLatest and read by item clicks and the
     * share handlers; volatile so other threads see the newest reference.
     */
    private volatile List<RepairForm> repairForms;
    /**
     * startDate and endDate keep the range of the last list request; the PDF export reuses them as
     * the report period.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Counts list requests; the highest number marks the request whose result may still be shown.
     */
    private int latestQuery;

    public RepairListPresenter() {
        iRepair = new RepairFormOkhttp();
    }

    @Override
    public void attachView(RepairListContact.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getTotalList(final Calendar startDate, final Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Hides the old list and message before loading, so a stale list is never shown beside the
        // spinner.
        view.hideRecyclerView();
        view.hideMsg();
        view.showProgressBar();
        // %tF formats each date as ISO year-month-day, joined with " ~ ".
        view.updateDateText(String.format("%tF ~ %tF", startDate.getTime(), endDate.getTime()));
        // Taken on the calling thread before the worker starts, so a later call always gets a
        // higher number than this one.
        final int query = nextQuery();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The field is assigned on the worker thread, and only by the latest query.
                publishIfLatest(query, getRepairFormByDatesAndTotalFromServer(startDate, endDate));
            }
        }).start();
    }

    @Override
    public void getUndoneList(final Calendar startDate, final Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        view.hideRecyclerView();
        view.hideMsg();
        view.showProgressBar();
        view.updateDateText(String.format("%tF ~ %tF", startDate.getTime(), endDate.getTime()));
        final int query = nextQuery();

        new Thread(new Runnable() {
            @Override
            public void run() {
                publishIfLatest(query, getRepairFormByUndoneAndDatesFromServer(startDate, endDate));
            }
        }).start();
    }

    @Override
    public void getWarrantyList(final Calendar startDate, final Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        view.hideRecyclerView();
        view.hideMsg();
        view.showProgressBar();
        view.updateDateText(String.format("%tF ~ %tF", startDate.getTime(), endDate.getTime()));
        final int query = nextQuery();

        new Thread(new Runnable() {
            @Override
            public void run() {
                publishIfLatest(query, getRepairFormByDatesAndWarrantyFromServer(startDate, endDate));
            }
        }).start();
    }

    @Override
    public void getDelayList(final Calendar startDate, final Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        view.hideRecyclerView();
        view.hideMsg();
        view.showProgressBar();
        view.updateDateText(String.format("%tF ~ %tF", startDate.getTime(), endDate.getTime()));
        final int query = nextQuery();

        new Thread(new Runnable() {
            @Override
            public void run() {
                publishIfLatest(query, getRepairFormByDatesAndDelayFromServer(startDate, endDate));
            }
        }).start();
    }

    /**
     * judgeId is passed through to the judge query together with the range.
     */
    @Override
    public void getJudgeList(final int judgeId, final Calendar startDate, final Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        view.hideRecyclerView();
        view.hideMsg();
        view.showProgressBar();
        view.updateDateText(String.format("%tF ~ %tF", startDate.getTime(), endDate.getTime()));
        final int query = nextQuery();

        new Thread(new Runnable() {
            @Override
            public void run() {
                publishIfLatest(query, getRepairFormByDatesAndJudgeFromServer(startDate, endDate, judgeId));
            }
        }).start();
    }

    /**
     * modelId is passed through to the model query together with the range.
     */
    @Override
    public void getModelList(final int modelId, final Calendar startDate, final Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        view.hideRecyclerView();
        view.hideMsg();
        view.showProgressBar();
        view.updateDateText(String.format("%tF ~ %tF", startDate.getTime(), endDate.getTime()));
        final int query = nextQuery();

        new Thread(new Runnable() {
            @Override
            public void run() {
                publishIfLatest(query, getRepairFormByDatesAndModelFromServer(startDate, endDate, modelId));
            }
        }).start();
    }

    @Override
    public void clickRepairItem(int position) {
        // The position indexes into the last published list, which is the one the view was given
        // in updateData.
        RepairForm repairForm = repairForms.get(position);
        // The result comes back through onGetData, since this presenter is the callback listener.
        iRepair.getRepairByRepairId(repairForm.getRepair_id(), this);
    }

    @Override
    public void onCsvShareClick() {
        // With nothing listed there is nothing to export, so no dialog is opened and no thread is
        // started.
        if (repairForms == null || repairForms.size() <= 0) {
            return;
        }
        view.showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Translations are refreshed from the server into the database before the report
                // is written.
                Translation.overwriteTranslationToDatabase(Translation.getAllTranslationFromServer());
                // The shown forms are fetched again by their ids, so the CSV holds full server
                // records rather than the list entries.
                File filePath = ReportCsvWriter.toRepairFormCsvFile(getRepairFormByRepairIdsFromServer(repairFormToIds(repairForms)));
                // The view may have been detached while the network work ran, so the result is
                // dropped in that case.
                if (view==null){
                    return;
                }
                view.dismissProgressDialog();
                view.showCsvFilePreviewPage(filePath);
            }
        }).start();
    }

    @Override
    public void onPdfShareClick(final String title) {
        if (repairForms == null || repairForms.size() <= 0) {
            return;
        }
        view.showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The logo path comes from the active login stored in Realm, read on this worker
                // thread with its own Realm instance.
                Realm realm = Realm.getDefaultInstance();
                Login login = Login.getByIsActivity(realm);
                String logoPath = login.getCorp_logo_path();
                // The Realm is closed right after reading the path, before the downloads start.
                realm.close();
                OkHttpClient client = Api.getClient();
                HttpResponse<File> response = new FileOkhttpRepository(client, null).request(new DownloadFileOkhttpSpecification(logoPath));
                File logo = null;
                // An empty download result leaves logo null, and the PDF is built without one.
                if (response.getResult().size() > 0) {
                    logo = response.getResult().get(0);
                }
                Translation.overwriteTranslationToDatabase(Translation.getAllTranslationFromServer());
                // Reads the field through RepairListPresenter.this because the local variable of
                // the same name hides it.
                List<RepairForm> repairForms = getRepairFormByRepairIdsFromServer(repairFormToIds(RepairListPresenter.this.repairForms));
                // The period printed in the PDF is the range of the last list request.
                File savePath = ReportPdfWriter.toPdfFile(startDate, endDate, title, logo, repairForms);

                // the downloaded logo is only needed while building the PDF
                if (logo != null) {
                    if (logo.exists()) {
                        logo.delete();
                    }
                }
                if (view==null){
                    return;
                }
                view.dismissProgressDialog();
                view.showPdfPreviewPage(savePath);
            }
        }).start();

    }

    /**
     * Receives a single form requested by clickRepairItem.
     */
    @Override
    public void onGetData(RepairFormV1 repairFormV1) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate inserts the form or overwrites the stored copy that has the same
        // primary key.
        realm.copyToRealmOrUpdate(repairFormV1);
        realm.commitTransaction();
        realm.close();
        // The form is saved even when the view is gone; only the display is skipped.
        if (view == null) {
            return;
        }
        view.showRepair(repairFormV1);
    }

    /**
     * Synchronized with publishIfLatest, so numbering and the staleness check never interleave.
     */
    private synchronized int nextQuery() {
        return ++latestQuery;
    }

    /**
     * Example: getTotalList takes number 1 and getUndoneList then takes 2; if the first fetch
     * returns last, 1 differs from 2 and its result is discarded.
     */
    private synchronized void publishIfLatest(int query, List<RepairForm> forms) {
        if (query != latestQuery) {
            return;
        }
        // The list is stored and shown under the same lock, so the list that was clicked or
        // exported is the one displayed.
        repairForms = forms;
        notifyUpdateListData(forms);
    }

    /**
     * Ends the loading state and shows either the list or the empty message.
     */
    private void notifyUpdateListData(List<RepairForm> repairForms) {
        if (view == null) {
            return;
        }
        view.hideProgressBar();

        // A null result and an empty list both lead to the message.
        if (repairForms != null && repairForms.size() > 0) {
            view.showRecyclerView();
            view.updateData(repairForms);
        } else {
            view.showMsg();
        }
    }

    /**
     * Joins the repair ids into a comma-separated string for the ids query.
     */
    private String repairFormToIds(List<RepairForm> repairForms) {
        StringBuffer sb = new StringBuffer();
        // Example: ids 5, 9 and 12 build ",5,9,12", and removing the first comma gives "5,9,12";
        // an empty list gives "".
        for (RepairForm repairForm : repairForms) {
            sb.append(",").append(repairForm.getRepair_id());
        }
        // drop the leading comma
        return sb.toString().replaceFirst(",", "");
    }

    /**
     * Each static fetch builds its repository with the shared client and Gson and returns the
     * response's result list; it blocks, so it is only called from worker threads here.
     */
    public static List<RepairForm> getRepairFormByRepairIdsFromServer(String repairIds) {
        OkHttpClient client = Api.getClient();
        Gson g = GsonUtils.getGson();
        HttpResponse<RepairForm> response = new RepairFomOkhttpRepository(client, g).request(new GetRepairFormByRepairIdsOkhttpSpecification(repairIds));
        return response.getResult();
    }


    /**
     * The other date queries follow the same pattern and differ only in the specification object.
     */
    public static List<RepairForm> getRepairFormByDatesAndTotalFromServer(Calendar startDate, Calendar endDate) {
        OkHttpClient client = Api.getClient();
        Gson g = GsonUtils.getGson();
        HttpResponse<RepairForm> response = new RepairFomOkhttpRepository(client, g).request(new GetRepairFormByDatesAndTotalOkhttpSpecification(startDate, endDate));
        return response.getResult();
    }


    public static List<RepairForm> getRepairFormByUndoneAndDatesFromServer(Calendar startDate, Calendar endDate) {
        OkHttpClient client = Api.getClient();
        Gson g = GsonUtils.getGson();
        HttpResponse<RepairForm> response = new RepairFomOkhttpRepository(client, g).request(new GetRepairFormByDatesAndUndoneOkhttpSpecification(startDate, endDate));
        return response.getResult();
    }

    public static List<RepairForm> getRepairFormByDatesAndWarrantyFromServer(Calendar startDate, Calendar endDate) {
        OkHttpClient client = Api.getClient();
        Gson g = GsonUtils.getGson();
        HttpResponse<RepairForm> response = new RepairFomOkhttpRepository(client, g).request(new GetRepairFormByDatesAndWarrantyOkhttpSpecification(startDate, endDate));
        return response.getResult();
    }

    public static List<RepairForm> getRepairFormByDatesAndDelayFromServer(Calendar startDate, Calendar endDate) {
        OkHttpClient client = Api.getClient();
        Gson g = GsonUtils.getGson();
        HttpResponse<RepairForm> response = new RepairFomOkhttpRepository(client, g).request(new GetRepairFormByDatesAndDelayOkhttpSpecification(startDate, endDate));
        return response.getResult();
    }


    public static List<RepairForm> getRepairFormByDatesAndJudgeFromServer(Calendar startDate, Calendar endDate, int judgeId) {
        OkHttpClient client = Api.getClient();
        Gson g = GsonUtils.getGson();
        HttpResponse<RepairForm> response = new RepairFomOkhttpRepository(client, g).request(new GetRepairFormByDatesAndJudgeOkhttpSpecification(startDate, endDate, judgeId));
        return response.getResult();
    }


    public static List<RepairForm> getRepairFormByDatesAndModelFromServer(Calendar startDate, Calendar endDate, int modelId) {
        OkHttpClient client = Api.getClient();
        Gson g = GsonUtils.getGson();
        // This specification takes modelId first, ahead of the dates, unlike the judge query.
        HttpResponse<RepairForm> response = new RepairFomOkhttpRepository(client, g).request(new GetRepairFormByDatesAndModelOkhttpSpecification(modelId, startDate, endDate));
        return response.getResult();
    }

    /**
     * Returns a fixed label for ids 1 to 8 and "Unknown" for any other id.
     */
    @Override
    public String getLanguageText(int id) {
        switch (id){
            case 1:{
                return "報修日期";
            }
            case 2:{
                return "公司";
            }
            case 3:{
                return "產品";
            }
            case 4:{
                return "產品序號";
            }
            case 5:{
                return "內容";
            }
            case 6:{
                return "指派人員";
            }
            case 7:{
                return "報修案件";
            }
            case 8:{
                return "查無報修案件";
            }
            default:{
                return "Unknown";
            }
        }
    }


}
