/*
 * Shows a date-bounded list of repair forms in a dialog fragment and routes its UI events to a
 * RepairListContact presenter. A static factory packs a list kind, a title, an optional id and
 * start and end dates into the argument bundle, and init() unpacks them once the activity exists
 * and calls the matching presenter loader. The presenter answers through the View methods, most of
 * which delegate to a RepairListHandler, while updateData posts the new list onto the root view.
 * Listeners are attached in onResume and removed in onPause, and onDestroy detaches the presenter
 * and drops the list and adapter.
 */
package doit.com.framework_one.mvp.repair_list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.doit.servicesky.R;

import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.mvp.message.MessageDialogFragment;
import doit.com.framework_one.mvp.message.OnMessageDialogListener;
import doit.com.framework_one.mvp.repair_list.handler.RepairListHandler;
import doit.com.framework_one.mvp.repair_list.recycler_view.DashboardRepairAdapter;
import doit.com.framework_one.mvp.repair_list.recycler_view.DividerItemDecoration;
import doit.com.servicesky.activity_preview.ActivityPreviewPdfs;
import doit.com.servicesky.activity_preview.CsvFilePreviewActivity;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.dashboard.bar_chart.horizontal_bar_chart.model.Model;
import doit.com.servicesky.dashboard.bar_chart.vertical_bar_chart.model.Judge;
import doit.com.servicesky.dialogs.DialogProgressOldFragment;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RepairListDialog extends DialogFragment implements RepairListContact.View, DashboardRepairAdapter.OnItemClickListener, View.OnTouchListener, View.OnClickListener {
    public static final String TAG = "RepairListDialog";

    /**
     * Argument keys. Each date is stored as separate year, month and day ints so that init() can
     * rebuild the Calendars from them.
     */
    private static final String KEY_ACTION = "KEY_ACTION";
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_START_YEAR = "KEY_START_YEAR";
    private static final String KEY_START_MONTH = "KEY_START_MONTH";
    private static final String KEY_START_DAY = "KEY_START_DAY";
    private static final String KEY_END_YEAR = "KEY_END_YEAR";
    private static final String KEY_END_MONTH = "KEY_END_MONTH";
    private static final String KEY_END_DAY = "KEY_END_DAY";

    /**
     * Values stored under KEY_ACTION. init() switches on them to pick the presenter loader, so
     * each factory must store one of these.
     */
    private static final int ACTION_TOTAL_LIST = 1;
    private static final int ACTION_UNDONE_LIST = 2;
    private static final int ACTION_WARRANTY_LIST = 3;
    private static final int ACTION_DELAY_LIST = 4;
    private static final int ACTION_JUDGE_LIST = 5;
    private static final int ACTION_MODEL_LIST = 6;

    private RepairListContact.Presenter presenter;
    /**
     * Created in onCreate with this dialog and used by every show/hide and text update. It is set
     * to null in onDestroy.
     */
    private RepairListHandler handler;

    private ImageButton ibtnShare;

    /**
     * Backing list shared with repairAdapter. It is changed in place rather than replaced, because
     * the adapter was built around this same instance.
     */
    private List<RepairForm> repairs;
    private DashboardRepairAdapter repairAdapter;

    /**
     * Runs from the root view's message queue, so the list and adapter are changed on the UI
     * thread. It first empties the list and reports a full change, then appends all new items and
     * reports them as inserted from position 0; for 5 new forms that is notifyItemRangeInserted(0,
     * 5).
     */
    private class UpdateListDataTask implements Runnable {
        private List<RepairForm> newRepairs;

        public UpdateListDataTask(List<RepairForm> newRepairs) {
            this.newRepairs = newRepairs;
        }

        @Override
        public void run() {
            repairs.clear();
            repairAdapter.notifyDataSetChanged();
            repairs.addAll(newRepairs);
            repairAdapter.notifyItemRangeInserted(0, newRepairs.size());
        }
    }

    /**
     * Builds a dialog with an empty bundle. init() then reads action 0, which matches no case, so
     * no list is requested.
     */
    public static RepairListDialog getInstance() {
        Bundle bundle = new Bundle();
        RepairListDialog dialog = new RepairListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Each public factory stores its action and title, then the private getInstance adds the date
     * range.
     */
    public static RepairListDialog getTotalListInstance(Calendar startDate, Calendar endDate) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION, ACTION_TOTAL_LIST);
        bundle.putString(KEY_TITLE, Translation.getTranslationByIdFromDatabase(418));
        return getInstance(bundle, startDate, endDate);
    }

    public static RepairListDialog getUndoneListInstance(Calendar startDate, Calendar endDate) {
        // The title joins two translated strings with "-".
        String titleText = Translation.getTranslationByIdFromDatabase(418) + "-" +
                Translation.getTranslationByIdFromDatabase(419);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION, ACTION_UNDONE_LIST);
        bundle.putString(KEY_TITLE, titleText);
        return getInstance(bundle, startDate, endDate);
    }

    public static RepairListDialog getWarrantyListInstance(Calendar startDate, Calendar endDate) {
        String titleText = Translation.getTranslationByIdFromDatabase(418) + "-" +
                Translation.getTranslationByIdFromDatabase(420);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION, ACTION_WARRANTY_LIST);
        bundle.putString(KEY_TITLE, titleText);
        return getInstance(bundle, startDate, endDate);
    }

    public static RepairListDialog getDelayListInstance(Calendar startDate, Calendar endDate) {
        String titleText = Translation.getTranslationByIdFromDatabase(418) + "-" +
                Translation.getTranslationByIdFromDatabase(421);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION, ACTION_DELAY_LIST);
        bundle.putString(KEY_TITLE, titleText);
        return getInstance(bundle, startDate, endDate);
    }

    /**
     * Judge and model lists also store the entity's id under KEY_ID, which init() passes to the
     * presenter. The other lists leave it absent, so init() reads 0 for them and does not use it.
     */
    public static RepairListDialog getJudgeListInstance(Judge judge, Calendar startDate, Calendar endDate) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION, ACTION_JUDGE_LIST);
        bundle.putInt(KEY_ID, judge.getJudge_id());
        bundle.putString(KEY_TITLE, judge.getJudge_name());
        return getInstance(bundle, startDate, endDate);
    }

    public static RepairListDialog getModelListInstance(Model model, Calendar startDate, Calendar endDate) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION, ACTION_MODEL_LIST);
        bundle.putInt(KEY_ID, model.getModel_id());
        bundle.putString(KEY_TITLE, model.getModel_name());
        return getInstance(bundle, startDate, endDate);
    }

    /**
     * Only the year, month and day of each Calendar are kept, and time of day is dropped. MONTH is
     * the zero-based Calendar value and init() sets it back the same way, so a March date is
     * stored and restored as 2.
     */
    private static RepairListDialog getInstance(Bundle bundle, Calendar startDate, Calendar endDate) {
        bundle.putInt(KEY_START_YEAR, startDate.get(Calendar.YEAR));
        bundle.putInt(KEY_START_MONTH, startDate.get(Calendar.MONTH));
        bundle.putInt(KEY_START_DAY, startDate.get(Calendar.DAY_OF_MONTH));

        bundle.putInt(KEY_END_YEAR, endDate.get(Calendar.YEAR));
        bundle.putInt(KEY_END_MONTH, endDate.get(Calendar.MONTH));
        bundle.putInt(KEY_END_DAY, endDate.get(Calendar.DAY_OF_MONTH));

        RepairListDialog dialog = new RepairListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter and handler are created here, before any view exists, because onCreateView
        // already calls presenter.getLanguageText.
        presenter = new RepairListPresenter();
        presenter.attachView(this);
        handler = new RepairListHandler(this);

        repairs = new ArrayList<>();
        // The adapter is bound to the repairs list created just above, which UpdateListDataTask
        // later refills.
        repairAdapter = new DashboardRepairAdapter(repairs);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Labels tv_1 to tv_6 take presenter language texts 1 to 6, and tv_msg takes text 8.
        android.view.View view = inflater.inflate(R.layout.listdialog_repair, container, false);
        initRecyclerView((RecyclerView)view.findViewById(R.id.rv));

        TextView tv;
        tv = (TextView) view.findViewById(R.id.tv_1);
        tv.setText(presenter.getLanguageText(1));
        tv = (TextView) view.findViewById(R.id.tv_2);
        tv.setText(presenter.getLanguageText(2));
        tv = (TextView) view.findViewById(R.id.tv_3);
        tv.setText(presenter.getLanguageText(3));
        tv = (TextView) view.findViewById(R.id.tv_4);
        tv.setText(presenter.getLanguageText(4));
        tv = (TextView) view.findViewById(R.id.tv_5);
        tv.setText(presenter.getLanguageText(5));
        tv = (TextView) view.findViewById(R.id.tv_6);
        tv.setText(presenter.getLanguageText(6));

        tv = (TextView) view.findViewById(R.id.tv_title);
        tv.setText(getArguments().getString(KEY_TITLE));

        tv = (TextView) view.findViewById(R.id.tv_msg);
        tv.setText(presenter.getLanguageText(8));

        ibtnShare = (ImageButton)view.findViewById(R.id.ibtn_share);

        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touches on the root view go to onTouch, which closes the list when the finger is lifted.
        view.setOnTouchListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts only here, after the view hierarchy is built, so that the presenter's
        // show/hide callbacks through the handler have views to act on.
        init();
    }

    /**
     * Listeners exist only while the fragment is resumed, so item and share clicks made while
     * paused never reach the presenter. onPause removes both.
     */
    @Override
    public void onResume() {
        super.onResume();

        // set item click listener.
        repairAdapter.setOnItemClickListener(this);

        // set share button click listener.
        ibtnShare.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        // remove item click listener
        repairAdapter.setOnItemClickListener(null);

        // remove share button click listener
        ibtnShare.setOnClickListener(null);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // remove presenter
        presenter.detachView();

        // remove handler
        handler = null;

        // remove repair items
        repairs.clear();
        // The adapter is told about the emptied list while it still exists, before the fields are
        // nulled.
        repairAdapter.notifyDataSetChanged();

        repairs = null;
        repairAdapter = null;

        super.onDestroy();
    }

    // implements RepairListContact.View
    @Override
    public void hideRecyclerView() {
        // The six show/hide methods differ only in the view id (rv, pb, tv_msg) and the flag they
        // pass to the handler.
        handler.setViewVisible(R.id.rv, false);
    }

    @Override
    public void showRecyclerView() {
        handler.setViewVisible(R.id.rv, true);
    }

    @Override
    public void hideProgressBar() {
        handler.setViewVisible(R.id.pb, false);
    }

    @Override
    public void showProgressBar() {
        handler.setViewVisible(R.id.pb, true);
    }

    @Override
    public void hideMsg() {
        handler.setViewVisible(R.id.tv_msg, false);
    }

    @Override
    public void showMsg() {
        handler.setViewVisible(R.id.tv_msg, true);
    }

    @Override
    public void updateDateText(String dateText) {
        handler.setViewText(R.id.tv_date, dateText);
    }

    @Override
    public void updateData(List<RepairForm> repairs) {
        // getView() is null before onCreateView or after the view is destroyed, and in that case
        // the new list is dropped without being shown.
        android.view.View rootView = getView();
        if (rootView != null)
            rootView.post(new UpdateListDataTask(repairs));
    }

    @Override
    public void showRepair(RepairFormV1 repairForm) {
        // Opens the chosen repair for editing. The transaction hides the fragment tagged
        // "DashboardFragment" and this dialog, then adds the edit form into fragmentContent1. It
        // goes on the back stack, so popping it shows the hidden fragments again.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        ft.hide(getActivity().getSupportFragmentManager().findFragmentByTag("DashboardFragment"));
        ft.hide(getActivity().getSupportFragmentManager().findFragmentByTag(RepairListDialog.TAG));
        ft.add(R.id.fragmentContent1, RepairFormFragment.getEditInstance(repairForm.getRepair_id(), repairForm.isLocal()), "RepairFormFragment");
        ft.commit();
    }

    @Override
    public void showCsvFilePreviewPage(File file) {
        Intent intent = new Intent(getActivity(), CsvFilePreviewActivity.class);
        // The preview activity receives only the absolute path under "KEY_FILE_PATH", so the file
        // must still exist when that activity reads it.
        intent.putExtra("KEY_FILE_PATH", file.getAbsolutePath());
        startActivity(intent);
    }

    @Override
    public void showPdfPreviewPage(File file) {
        Intent intent = ActivityPreviewPdfs.newActivityIntent(getContext(), file, true);
        startActivity(intent);
    }

    @Override
    public void showProgressDialog() {
        DialogProgressOldFragment dialogProgressFragment = DialogProgressOldFragment.getInstance();
        // The progress dialog is shown under a fixed tag so that dismissProgressDialog can find it
        // again.
        dialogProgressFragment.show(getFragmentManager(), "DialogProgressOldFragment");
    }

    @Override
    public void dismissProgressDialog() {
        // Looks the dialog up by the same tag. If none is shown, nothing happens.
        DialogProgressOldFragment dialogProgressFragment = (DialogProgressOldFragment) getFragmentManager().findFragmentByTag("DialogProgressOldFragment");
        if (dialogProgressFragment != null)
            dialogProgressFragment.dismiss();
    }
    // end implements RepairListContact.View

    // implement DashboardRepairAdapter.OnItemClickListener
    @Override
    public void onItemClick(android.view.View itemView, int position) {
        // Only the adapter position is passed, and mapping it to a repair is left to the
        // presenter.
        presenter.clickRepairItem(position);
    }

    // implements onTouch listener.
    @Override
    public boolean onTouch(android.view.View view, MotionEvent motionEvent) {
        // Only ACTION_UP pops the activity's back stack. Returning true for every action consumes
        // the whole gesture, and that is what lets the later up event arrive after the down.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
        return true;
    }

    // implements onClick listener.
    @Override
    public void onClick(android.view.View view) {
        // nothing to share if the repair list is empty.
        if (repairs.size() <= 0)
            return;

        // Asks for an export format. The confirm button leads to the PDF share, which uses this
        // dialog's title, and the cancel button leads to the CSV share.
        MessageDialogFragment messageDialogFragment =
                MessageDialogFragment.getInstance("報表分享", "請選擇報表輸出格式", "CSV", "PDF");
        messageDialogFragment.setListener(new OnMessageDialogListener() {

            @Override
            public void onConfirmClick() {
                presenter.onPdfShareClick(getArguments().getString(KEY_TITLE));
            }

            @Override
            public void onCancelClick() {
                presenter.onCsvShareClick();
            }
        });
        messageDialogFragment.show(getFragmentManager(), "MessageDialogFragment");
    }

    // member functions.
    public void setViewText(int viewId, String text) {
        // A NullPointerException here means getView() was null or the id is not in the layout, and
        // the update is then skipped without notice.
        try {
            ((TextView)getView().findViewById(viewId)).setText(text);
        } catch (NullPointerException ignored) { }
    }

    /**
     * value is a View visibility constant such as View.VISIBLE or View.GONE. A null view is
     * handled as in setViewText.
     */
    public void setViewVisible(int viewId, int value) {
        try {
            getView().findViewById(viewId).setVisibility(value);
        } catch (NullPointerException ignored) { }
    }

    /**
     * Gives the RecyclerView a vertical linear layout, a divider drawn from image_under_line
     * between items, and the adapter built in onCreate.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.image_under_line);
        DividerItemDecoration decoration = new DividerItemDecoration(drawable);

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(repairAdapter);
    }

    private void init() {
        Bundle arguments = getArguments();
        int action = arguments.getInt(KEY_ACTION);
        int id = arguments.getInt(KEY_ID);

        // Each date starts from the current time. After year, month and day are set, the hour,
        // minute and second are those of the moment init() runs.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, arguments.getInt(KEY_START_YEAR));
        startDate.set(Calendar.MONTH, arguments.getInt(KEY_START_MONTH));
        startDate.set(Calendar.DAY_OF_MONTH, arguments.getInt(KEY_START_DAY));

        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, arguments.getInt(KEY_END_YEAR));
        endDate.set(Calendar.MONTH, arguments.getInt(KEY_END_MONTH));
        endDate.set(Calendar.DAY_OF_MONTH, arguments.getInt(KEY_END_DAY));

        // An action outside 1 to 6 matches no case and requests nothing.
        switch (action) {
            case ACTION_TOTAL_LIST:
                presenter.getTotalList(startDate, endDate);
                break;
            case ACTION_UNDONE_LIST:
                presenter.getUndoneList(startDate, endDate);
                break;
            case ACTION_WARRANTY_LIST:
                presenter.getWarrantyList(startDate, endDate);
                break;
            case ACTION_DELAY_LIST:
                presenter.getDelayList(startDate, endDate);
                break;
            case ACTION_JUDGE_LIST:
                presenter.getJudgeList(id, startDate, endDate);
                break;
            case ACTION_MODEL_LIST:
                presenter.getModelList(id, startDate, endDate);
                break;
        }
    }
}
