/*
 * Shows a dialog listing the user's notices, loading the list from the server on worker threads.
 * Each result is posted through UiHandler to the main thread, where updateNotificationListData
 * refills the one objects list that Adapter also reads. While the dialog is resumed, a
 * push-message broadcast triggers a reload. Tapping a Repair, RepairDiscuss or Calendar notice
 * fetches its record, opens the matching edit screen, deletes the notice and closes the dialog.
 * The per-row cancel button and the delete-all button delete on the server, then broadcast the
 * change and reload; isClose, set in onDestroy, stops late thread and API results from touching
 * the dialog.
 */
package doit.com.servicesky.dialogs;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import doit.com.framework_one.model.Notice;
import doit.com.framework_one.server.d_server.okhttp.model.notice.NoticeOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.notice.specification.DeleteAllNoticeOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.notice.specification.DeleteNoticeOkhttpSpecification;
import doit.com.framework_one.utils.BroadcastManger;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.MainActivity;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.servicesky.repair_form_v2.RepairFormFragment;
import doit.com.servicesky.utils.animations.FadeAnimation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogNotification extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final String TAG = DialogNotification.class.getSimpleName();

    private UiHandler uiHandler;
    private ListView lvNotification;
    private Adapter adapter;
    /**
     * The same list instance is handed to Adapter in onCreate and is never reassigned, only
     * cleared and refilled, so every change must be followed by notifyDataSetChanged on the main
     * thread.
     */
    private List<Notice> objects;
    private ProgressBar progressBar;
    private ViewSwitcher viewSwitcher;
    private Button btnDeleteAll;

    /**
     * Written on the main thread in onDestroy and read by worker threads and API callbacks; once
     * true, fetched lists and API responses are dropped instead of updating a destroyed dialog.
     */
    private boolean isClose = false;

    //============================================================================================== broadcast
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastManger.ACTION_PUSH_MESSAGE_RECEIVE.equals(intent.getAction())) {
                getNoticeListDataFromServerAsync();
            }
        }
    };

    //============================================================================================== get
    public static DialogNotification getInstance() {
        Bundle args = new Bundle();

        DialogNotification fragment = new DialogNotification();
        fragment.setArguments(args);
        return fragment;
    }

    //============================================================================================== life cycle
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler must exist before onResume starts the first fetch. The list and adapter are
        // built once per fragment, so they outlive a recreated view and are reattached by
        // initListView.
        uiHandler = new UiHandler(this);
        objects = new ArrayList<>();
        adapter = new Adapter(getContext(), objects);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content view is attached,
        // which is why it is done before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_notification, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        viewSwitcher = (ViewSwitcher) view.findViewById(R.id.view_switcher);
        lvNotification = (ListView) view.findViewById(R.id.lv_notification);
        btnDeleteAll = (Button) view.findViewById(R.id.btn_delete_all);

        initListView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window size and background are set here rather than in onCreateView, because they
        // are applied to the dialog's window when the dialog starts.
        setDialogStyle();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume fetches a fresh list. The click listeners are attached here and cleared in
        // onPause, so taps are ignored while the dialog is paused.
        getNoticeListDataFromServerAsync();
        BroadcastManger.registerBroadcast(getContext(), Collections.singletonList(BroadcastManger.ACTION_PUSH_MESSAGE_RECEIVE), receiver);
        lvNotification.setOnItemClickListener(this);
        btnDeleteAll.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        BroadcastManger.unregisterBroadcast(getContext(), receiver);
        lvNotification.setOnItemClickListener(null);
        btnDeleteAll.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        isClose = true;
        super.onDestroy();
    }

    //============================================================================================== override
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes objects directly, the same list the adapter draws from, so row and
        // notice always match.
        Notice notice = objects.get(position);
        if (notice == null)
            return;

        // Only these system types open a screen; a notice of any other type does nothing when
        // tapped.
        if (notice.getSystem_type().equals("Repair") || notice.getSystem_type().equals("RepairDiscuss")) {
            Api.getRepairForm(notice.getSystem_id(), new Api.OnApiRequestListener() {
                @Override
                public void onSuccess(Object tag, Api.REQUEST request, String response) {
                    // The response can arrive after the dialog was destroyed, so it is dropped in
                    // that case.
                    if (isClose)
                        return;

                    try {
                        // The response is read as a JSON array and only its first element is used.
                        // An empty object returns early without dismissing the dialog.
                        JSONObject obj = new JSONArray(response).getJSONObject(0);
                        if(obj.length() == 0){
                            return;
                        }
                        String id = obj.getString("repair_id");

                        // Hides the fragment now in fragmentContent1 and adds the repair form on
                        // top in one back-stack transaction, so Back returns to the hidden screen.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.addToBackStack(null);
                        transaction.hide(getFragmentManager().findFragmentById(R.id.fragmentContent1));
                        transaction.add(R.id.fragmentContent1, RepairFormFragment.getEditInstance(id, false), "RepairFormFragment");
                        transaction.commit();

                        // The notice is deleted only after navigation was committed, so a bad
                        // response leaves it in the list.
                        deleteNoticeFromServerAsync(notice);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached after a successful navigation and also after a JSONException, so a
                    // malformed response still closes the dialog.
                    dismiss();
                }

                @Override
                public void onFail(Object tag, Api.REQUEST request, Api.Error error) {
                }
            });
        } else if (notice.getSystem_type().equals("Calendar")) {
            Api.getCalendarEvent(Long.valueOf(notice.getSystem_id()), new Api.OnApiRequestListener() {
                @Override
                public void onSuccess(Object tag, Api.REQUEST request, String response) {
                    // Same late-response guard as for repair notices; after it, the calendar
                    // editor opens for the notice's system_id, the notice is deleted and the
                    // dialog closes.
                    if (isClose) return;
                    MainActivity activity = (MainActivity) getActivity();
                    activity.addFragmentAndHideCurrent(FragmentCalendarNewOrEdit.newInstance(Long.valueOf(notice.getSystem_id())), new FadeAnimation());
                    deleteNoticeFromServerAsync(notice);
                    dismiss();
                }

                @Override
                public void onFail(Object tag, Api.REQUEST request, Api.Error error) {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_delete_all == v.getId()) {
            deleteAllNoticeFromServerAsync();
        }
    }

    //============================================================================================== method
    private void setDialogStyle() {
        // Width wraps the content and height fills the screen; the transparent window background
        // lets the layout's own background show.
        Dialog alertDialog = getDialog();
        if (alertDialog != null) {
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            alertDialog.getWindow().setLayout(width, height);

            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    private void initListView() {
        lvNotification.setAdapter(adapter);
    }

    /**
     * Runs only on the main thread, through UiHandler. In the ViewSwitcher child 1 is the list and
     * child 0 the empty state; a null or empty result shows child 0 and hides delete-all, but
     * leaves the old objects in the list.
     */
    private void updateNotificationListData(List<Notice> objs) {
        progressBar.setVisibility(View.INVISIBLE);
        viewSwitcher.setVisibility(View.VISIBLE);

        if (objs != null && objs.size() > 0) {
            // The adapter is told the list was emptied before it is refilled, then told again
            // after addAll.
            objects.clear();
            adapter.notifyDataSetChanged();
            objects.addAll(objs);
            adapter.notifyDataSetChanged();
            viewSwitcher.setDisplayedChild(1);
            btnDeleteAll.setVisibility(View.VISIBLE);
        } else {
            viewSwitcher.setDisplayedChild(0);
            btnDeleteAll.setVisibility(View.INVISIBLE);
        }
    }

    private void getNoticeListDataFromServerAsync() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking server call, made off the main thread. The result is cast to ArrayList
                // because the handler stores it with putParcelableArrayList.
                List<Notice> data = Notice.getAllNoticeFormServer();
                // Skips posting if the dialog was destroyed during the request.
                if (isClose)
                    return;
                uiHandler.updateNoticListData((ArrayList<Notice>) data);
            }
        });
        thread.start();
    }

    private void deleteNoticeFromServerAsync(final Notice notice) {
        if (notice == null)
            return;

        // The application context is captured on the main thread before the worker starts, so the
        // change broadcast can still be sent after the fragment detaches.
        final Context appContext = getContext() == null ? null : getContext().getApplicationContext();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = Api.getClient();
                Gson gson = GsonUtils.getGson();
                NoticeOkhttpRepository repository = new NoticeOkhttpRepository(client, gson);
                // A status of 0 is treated as success; any other status leaves the list as it is,
                // with no reload and no broadcast.
                if (repository.request(new DeleteNoticeOkhttpSpecification(notice.getId())).getStatus() == 0) {
                    // The broadcast uses the application context taken before the request, so it
                    // is sent even after the dialog closed. getContext() is null once the fragment
                    // is detached, so both checks guard the reload.
                    if (appContext != null) {
                        BroadcastManger.sendNoticeMessageChangedBroadcast(appContext);
                    }
                    Context context = getContext();
                    if (context != null && !isClose) {
                        getNoticeListDataFromServerAsync();
                    }
                }
            }
        });
        thread.start();
    }

    private void deleteAllNoticeFromServerAsync() {
        // Unlike a single delete, the change broadcast here is sent only while the dialog is still
        // attached and open.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = Api.getClient();
                Gson gson = GsonUtils.getGson();
                NoticeOkhttpRepository repository = new NoticeOkhttpRepository(client, gson);
                if (repository.request(new DeleteAllNoticeOkhttpSpecification()).getStatus() == 0) {
                    Context context = getContext();
                    if (context != null && !isClose) {
                        BroadcastManger.sendNoticeMessageChangedBroadcast(context);
                        getNoticeListDataFromServerAsync();
                    }
                }
            }
        });
        thread.start();
    }

    //============================================================================================== inner class
    private class Adapter extends BaseAdapter {
        private Context context;
        private List<Notice> objects;

        public Adapter(Context context, List<Notice> objects) {
            this.context = context;
            this.objects = objects;
        }

        @Override
        public int getCount() {
            return objects == null ? 0 : objects.size();
        }

        @Override
        public Notice getItem(int position) {
            return objects.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;

            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so the row's root layout parameters from the XML are
                // not applied.
                view = LayoutInflater.from(this.context).inflate(R.layout.item_notification, null);
                holder.tvType = (TextView) view.findViewById(R.id.tv_type);
                holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
                holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
                holder.tvBody = (TextView) view.findViewById(R.id.tv_body);
                holder.ibtnCancel = (ImageButton) view.findViewById(R.id.ibtn_cancel);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            final Notice notice = objects.get(position);
            if (notice != null) {
                holder.tvType.setText(notice.getTitle());

                // The first line of the body is the title, the rest is the content
                String title = notice.getBody().replaceFirst("\n", "[TitleSplit]");
                String[] titles = title.split("\\[TitleSplit\\]");
                if (titles.length > 0) {
                    holder.tvTitle.setText(titles[0]);
                }
                if (titles.length > 1) {
                    holder.tvBody.setText(titles[1]);
                } else {
                    holder.tvBody.setText("");
                }

                Calendar now = Calendar.getInstance();
                now.setTime(new Date());

                Calendar other = Calendar.getInstance();
                other.setTime(notice.getCreate_time());

                long nowTime = now.getTimeInMillis();
                long otherTime = other.getTimeInMillis();
                // The time units come from integer division of the elapsed milliseconds. For
                // example, a 90-minute gap is 5,400,000 ms: day 0 and hr 1, so the hour label
                // shows 1. Gaps under a minute, and creation times in the future, show the "now"
                // text.
                if (now.after(other)) {
                    long diff = nowTime - otherTime;
                    long sec = diff / 1000;
                    long min = diff / (60 * 1000);
                    long hr = diff / (60 * 60 * 1000);
                    long day = diff / (24 * 60 * 60 * 1000);

                    if (day > 0) {
                        holder.tvDate.setText((int) day + " 天前");
                    } else if (hr > 0) {
                        holder.tvDate.setText((int) hr + " 小時前");
                    } else if (min > 0) {
                        holder.tvDate.setText((int) min + " 分鐘前");
                    } else {
                        holder.tvDate.setText("現在");
                    }

                } else {
                    holder.tvDate.setText("現在");
                }

                // The listener is set again on every bind, so a recycled row deletes the notice it
                // currently shows.
                holder.ibtnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteNoticeFromServerAsync(notice);
                    }
                });
            }

            return view;
        }
    }

    private class ViewHolder {
        private TextView tvType;
        private TextView tvDate;
        private TextView tvTitle;
        private TextView tvBody;
        private ImageButton ibtnCancel;
    }

    /**
     * Static, holding the dialog only through a WeakReference, so a queued message does not keep a
     * closed dialog alive. It is created in onCreate on the main thread, so it delivers to that
     * thread's looper.
     */
    private static class UiHandler extends Handler {
        private WeakReference<DialogFragment> reference;

        private static final String KEY_NOTICE_LIST_DATA = "KEY_NOTICE_LIST_DATA";
        private static final int SET_NOTICE_LIST_DATA = 1;

        private UiHandler(DialogFragment context) {
            this.reference = new WeakReference<DialogFragment>(context);
        }

        private void updateNoticListData(ArrayList<Notice> data) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(KEY_NOTICE_LIST_DATA, data);
            sendMessage(SET_NOTICE_LIST_DATA, bundle);
        }

        private void sendMessage(int what, Bundle data) {
            Message msg = obtainMessage();
            msg.what = what;
            if (data != null) {
                msg.setData(data);
            }
            msg.sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            DialogNotification context = (DialogNotification) reference.get();
            if (context == null) {
                return;
            }

            if (msg.what == SET_NOTICE_LIST_DATA) {
                // Reads back the list stored by updateNoticListData; a missing entry gives null,
                // which updateNotificationListData shows as the empty state.
                ArrayList<Notice> data = msg.getData().getParcelableArrayList(KEY_NOTICE_LIST_DATA);
                context.updateNotificationListData(data);
            }
        }
    }
}
