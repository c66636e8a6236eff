/*
 * Loads the repair forms named by a repair-id string from the server over OkHttp, overwrites the
 * local database copy with them, then reads them back sorted and hands the list to the attached
 * view. A sort request rebuilds the field order so that the clicked column comes first, then
 * reruns the sorted database read on a worker thread. A counter guarded by the presenter's monitor
 * ensures only the newest sort result reaches the view. Results are kept in repairForms, but they
 * are delivered only while a view is attached.
 */
package doit.com.servicesky.dialogfragment_repair_share_list.presenter;

import com.google.gson.Gson;

import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.server.d_server.okhttp.model.repair_form.RepairFomOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.repair_form.specification.GetRepairFormByRepairIdsOkhttpSpecification;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.dialogfragment_repair_share_list.RepairShareContact;

import io.realm.Sort;

import java.util.List;

import okhttp3.OkHttpClient;

public class RepairShareListPresenter implements RepairShareContact.Presenter {

    private RepairShareContact.View view;
    private List<RepairForm> repairForms;
    /**
     * Database field order for the sorted read: index 0 is the primary key and the rest break ties
     * in order.
     */
    private String[] sortFields = new String[]{"request_date", "status", "company_name", "model_name", "serial_number", "issue_description", "fix_user_name"};
    /**
     * One direction per entry of sortFields, matched by index; only index 0 is ever changed.
     */
    private Sort[] sort = new Sort[]{Sort.DESCENDING, Sort.DESCENDING, Sort.DESCENDING, Sort.DESCENDING, Sort.DESCENDING, Sort.DESCENDING, Sort.DESCENDING};
    /**
     * Incremented once per sort call under the presenter's lock so that stale workers can detect
     * they were superseded.
     */
    private int sortRequest;

    @Override
    public void onAttachView(RepairShareContact.View view) {
        this.view = view;
    }

    @Override
    public void onDetachView() {
        this.view = null;
    }

    @Override
    public void onActivityCreated(final String repairIds) {
        // The network call and database work run off the caller's thread, so the view receives
        // updateRepairListData on this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RepairShareListPresenter.this.repairForms = getRepairFormByRepairIdsFromServer(repairIds);
                // Writing first and then reading back means the list comes out in the current sort
                // order rather than in server order.
                RepairForm.overwriteRepairFormToDatabase(RepairShareListPresenter.this.repairForms);
                RepairShareListPresenter.this.repairForms = RepairForm.readAllReapirFormWithSortFromDatabase(sortFields, sort);

                // Reading the field once means the null check and the call use the same reference
                // even if onDetachView runs in between.
                final RepairShareContact.View currentView = view;
                if (currentView != null) {
                    currentView.updateRepairListData(RepairShareListPresenter.this.repairForms);
                }
            }
        }).start();

    }

    @Override
    public void onSortRepairListData(int id, boolean isAscending) {
        // An unknown id leaves sortFields as it was but still applies the new direction; e.g.
        // cbCompany ascending gives company_name ascending, then request_date, status and the rest
        // descending.
        if (R.id.cbStatus == id) {
            sortFields = new String[]{"status", "request_date", "company_name", "model_name", "serial_number", "issue_description", "fix_user_name"};
        } else if (R.id.cbRepairDate == id) {
            sortFields = new String[]{"request_date", "status", "company_name", "model_name", "serial_number", "issue_description", "fix_user_name"};
        } else if (R.id.cbCompany == id) {
            sortFields = new String[]{"company_name", "request_date", "status", "model_name", "serial_number", "issue_description", "fix_user_name"};
        } else if (R.id.cbProduct == id) {
            sortFields = new String[]{"model_name", "request_date", "status", "company_name", "serial_number", "issue_description", "fix_user_name"};
        } else if (R.id.cbProductSerial == id) {
            sortFields = new String[]{"serial_number", "request_date", "status", "company_name", "model_name", "issue_description", "fix_user_name"};
        } else if (R.id.cbDescription == id) {
            sortFields = new String[]{"issue_description", "request_date", "status", "company_name", "model_name", "serial_number", "fix_user_name"};
        } else if (R.id.cbAssignedTo == id) {
            sortFields = new String[]{"fix_user_name", "request_date", "status", "company_name", "model_name", "serial_number", "issue_description"};
        }
        // Only the primary sort field follows the header toggle
        sort[0] = (isAscending ? Sort.ASCENDING : Sort.DESCENDING);
        // sortFields is only ever replaced with a new array, so keeping the reference is enough;
        // sort is changed in place, so it is cloned, which stops a later click from altering this
        // worker's directions.
        final String[] requestFields = sortFields;
        final Sort[] requestSort = sort.clone();
        final int request;
        synchronized (this) {
            request = ++sortRequest;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<RepairForm> forms = RepairForm.readAllReapirFormWithSortFromDatabase(requestFields, requestSort);

                // The counter check and the delivery share one lock, so an older worker that
                // finishes late returns without overwriting a newer result.
                synchronized (RepairShareListPresenter.this) {
                    // A newer sort request supersedes this one.
                    if (request != sortRequest) {
                        return;
                    }
                    RepairShareListPresenter.this.repairForms = forms;
                    final RepairShareContact.View currentView = view;
                    if (currentView != null) {
                        currentView.updateRepairListData(forms);
                    }
                }
            }
        }).start();
    }

    /**
     * Blocking network call, so it must not run on the main thread; the repository's result is
     * returned unchanged.
     */
    public static List<RepairForm> getRepairFormByRepairIdsFromServer(final String repairIds) {
        OkHttpClient client = Api.getClient();
        Gson gson = GsonUtils.getGson();
        return new RepairFomOkhttpRepository(client, gson).request(new GetRepairFormByRepairIdsOkhttpSpecification(repairIds)).getResult();
    }
}
