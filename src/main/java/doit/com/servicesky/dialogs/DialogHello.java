/*
 * Shows a greeting dialog for the active login: avatar, today's date, name, department, job title,
 * unread notice count and a list of calendar events for today and the next two days. onCreate
 * reads the active Login from Realm and builds the adapter over a shared event list, onCreateView
 * binds the views and greys out features when the login is offline, and onActivityCreated starts
 * loading the greeting. onResume and onPause attach and detach the click listeners and the
 * push-message receiver as a pair. Worker threads fetch data and pass results to UiHandler, which
 * applies them on the thread that created it only while the dialog is still reachable. Buttons
 * open other screens through MainActivity when the login's permission level is at least 2, then
 * dismiss the dialog.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import doit.com.framework_one.model.Hello;
import doit.com.framework_one.model.HelloCalendarEvent;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.Notice;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.server.d_server.okhttp.model.hello.HelloOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.hello.specification.GetHelloOkhttpSpecification;
import doit.com.framework_one.utils.BroadcastManger;
import doit.com.framework_one.utils.CropCircleTransformation;
import doit.com.framework_one.utils.DateFormat;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.CheckinObject;
import doit.com.servicesky.MainActivity;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.calendar.FragmentCalendar;
import doit.com.servicesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.servicesky.repair_form_search.FragmentRepairFormSearch;
import doit.com.servicesky.utils.animations.FadeAnimation;
import doit.com.servicesky.warranty.FragmentWarranty;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.OkHttpClient;

/**
 * The dialog is its own click and item-click listener, so onClick and onItemClick tell the sources
 * apart by view id and list position.
 */
public class DialogHello extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Created in onCreate, so the no-argument Handler constructor binds it to the main thread's
     * Looper; worker threads call its setters and the views are only touched in handleMessage. The
     * weak reference keeps a queued message from holding a closed dialog in memory.
     */
    private static class UiHandler extends Handler{
        private WeakReference<DialogFragment> reference;

        /**
         * Each setter below packs its value into a Bundle under a string key and sends one of
         * these codes; handleMessage must read back the same key for the same code, or the value
         * comes out as null or 0.
         */
        private static final int SET_USER_NAME =  1;
        private static final int SET_GROUP_NAME = 2;
        private static final int SET_JOB_NAME = 3;
        private static final int SET_CALENDAR_EVENTS = 4;
        private static final int SET_MESSAGE_NUMBER = 5;

        private UiHandler(DialogFragment fragment){
            this.reference = new WeakReference<>(fragment);
        }

        private void setUserName(String userName){
            Bundle data = new Bundle();
            data.putString("USER_NAME", userName);
            setMessage(SET_USER_NAME, data);
        }

        private void setGroupName(String groupName){
            Bundle data = new Bundle();
            data.putString("GROUP_NAME", groupName);
            setMessage(SET_GROUP_NAME, data);
        }

        private void setJobName(String jobName){
            Bundle data = new Bundle();
            data.putString("JOB_NAME", jobName);
            setMessage(SET_JOB_NAME, data);
        }

        private void setCalendarEvent(ArrayList<HelloCalendarEvent> objects){
            Bundle data = new Bundle();
            data.putParcelableArrayList("CALENDAR_EVENTS", objects);
            setMessage(SET_CALENDAR_EVENTS, data);
        }

        private void setMessageNumber(int number){
            Bundle data = new Bundle();
            data.putInt("MESSAGE_NUMBER", number);
            setMessage(SET_MESSAGE_NUMBER, data);
        }

        /**
         * obtainMessage takes a pooled Message already targeted at this handler, and sendToTarget
         * queues it. Messages from one thread arrive in the order they were sent, so the four
         * greeting updates are applied in sequence.
         */
        private void setMessage(int messageId, Bundle data){
            Message message = obtainMessage();
            message.what = messageId;
            if(data != null){message.setData(data);}
            message.sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns early once the fragment has been collected, so late results are dropped. The
            // cast assumes the referenced fragment is a DialogHello, which holds because only this
            // class creates the handler.
            DialogHello fragment = (DialogHello) reference.get();
            if(fragment == null ) return;

            if(msg.what == SET_USER_NAME){
                String userName = msg.getData().getString("USER_NAME");
                fragment.setUserName(userName);

            }else if(msg.what == SET_GROUP_NAME){
                String groupName = msg.getData().getString("GROUP_NAME");
                fragment.setDepartment(groupName);

            }else if(msg.what == SET_JOB_NAME){
                String jobName = msg.getData().getString("JOB_NAME");
                fragment.setJob(jobName);

            }else if(msg.what == SET_CALENDAR_EVENTS){
                ArrayList<HelloCalendarEvent> objects = msg.getData().getParcelableArrayList("CALENDAR_EVENTS");
                fragment.updateJobListData(objects);

            }else if(msg.what == SET_MESSAGE_NUMBER){
                int number = msg.getData().getInt("MESSAGE_NUMBER");
                fragment.setMessageNum(number);
            }
        }
    }

    private UiHandler uiHandler;

    public static final String TAG = "DialogHello";

    public static Realm mRealm;

    private ImageView ivAvatar;
    private TextView tvUser;
    private TextView tvDepartment;
    private TextView tvToday;
    private TextView tvJob;
    private ImageView ivAlarm;
    private TextView tvMessageNum;
    private ImageButton ibtnService;
    private ImageButton ibtnWarranty;
    private ImageButton ibtnCalendar;
    private TextView tvWarn;
    private TextView tvTitle;
    private ProgressBar progressBar;
    private ViewSwitcher viewSwitcher;
    private ListView lvJob;
    /**
     * The same list instance is handed to the adapter in onCreate; updateJobListData changes it in
     * place so the adapter sees the new rows without being rebuilt.
     */
    private List<HelloCalendarEvent> objects;
    private Adapter adapter;
    /**
     * Read once in onCreate; onCreateView, onClick and getHelloInfoFromServerAsync all depend on
     * it, so onCreate must run before any of them.
     */
    private Login login;

    /**
     * Returns a dialog with an empty arguments bundle; no arguments are read back anywhere in this
     * class.
     */
    public static DialogHello getInstance() {
        Bundle args = new Bundle();
        DialogHello fragment = new DialogHello();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = new UiHandler(this);
        // The active login is looked up from the default Realm; its offline flag and permission
        // levels decide which controls work for the whole life of the dialog.
        login = Login.getByIsActivity(Realm.getDefaultInstance());
        objects = new ArrayList<>();
        // getContext() is used to inflate rows later, so the adapter needs the fragment to be
        // attached when onCreate runs.
        adapter = new Adapter(getContext(), objects);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be removed before the layout becomes the dialog's content, which
        // is why it comes first in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_hello,container,false);
        tvMessageNum    = (TextView)   view.findViewById(R.id.tv_message_num);
        tvToday         = (TextView)   view.findViewById(R.id.tv_today);
        tvUser          = (TextView)   view.findViewById(R.id.tv_user);
        tvDepartment    = (TextView)   view.findViewById(R.id.tv_department);
        tvJob           = (TextView)   view.findViewById(R.id.tv_job);
        tvWarn          = (TextView)   view.findViewById(R.id.tv_warn);
        tvTitle         = (TextView)   view.findViewById(R.id.tv_title);
        ibtnService     = (ImageButton)view.findViewById(R.id.ibtn_service);
        ibtnWarranty    = (ImageButton)view.findViewById(R.id.ibtn_warranty);
        ibtnCalendar    = (ImageButton)view.findViewById(R.id.ibtn_calendar);
        ivAlarm         = (ImageView)  view.findViewById(R.id.iv_alarm);
        ivAvatar        = (ImageView)  view.findViewById(R.id.iv_avatar);
        progressBar     = (ProgressBar)view.findViewById(R.id.progress_bar);
        viewSwitcher    = (ViewSwitcher)view.findViewById(R.id.view_switcher);
        lvJob           = (ListView)   view.findViewById(R.id.lv_job);

        // Title and warning texts come from the translation table by numeric id; the offline
        // branch below overwrites the warning with a different id.
        tvTitle.setText(Translation.getTranslationByIdFromDatabase(685));
        tvWarn.setText(Translation.getTranslationByIdFromDatabase(497));

        // When offline, the notice, warranty and calendar controls are disabled and half
        // transparent; the service button stays active, and its click still goes through the
        // permission check in onClick.
        if(login.isOffline()){
            ivAlarm.setEnabled(false);
            ivAlarm.setAlpha(0.5f);
            ibtnWarranty.setEnabled(false);
            ibtnWarranty.setAlpha(0.5f);
            ibtnCalendar.setEnabled(false);
            ibtnCalendar.setAlpha(0.5f);
            tvWarn.setText(Translation.getTranslationByIdFromDatabase(496));
        }

        lvJob.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The date and avatar are set straight away from local data, while the greeting and event
        // list load in the background and replace the progress bar when they arrive.
        setToday(new Date());
        setAvatar(login.getPhoto());
        getHelloInfoFromServerAsync();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window size is set after super.onStart, when the dialog window exists, so the dialog
        // wraps its content instead of using the default width.
        setDialogStyle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notice count is refetched on every resume and again on each push-message broadcast
        // while the dialog is in the foreground.
        getNoticeNumberFromServerAsync();
        BroadcastManger.registerBroadcast(getContext(), Collections.singletonList(BroadcastManger.ACTION_PUSH_MESSAGE_RECEIVE), broadcastReceiver);
        ibtnService.setOnClickListener(this);
        ibtnWarranty.setOnClickListener(this);
        ibtnCalendar.setOnClickListener(this);
        ivAlarm.setOnClickListener(this);
        lvJob.setOnItemClickListener(this);
    }

    @Override
    public void onPause() {
        // Undoes everything onResume set up, so no click or broadcast reaches the dialog while it
        // is paused.
        BroadcastManger.unregisterBroadcast(getContext(), broadcastReceiver);
        ibtnService.setOnClickListener(null);
        ibtnWarranty.setOnClickListener(null);
        ibtnCalendar.setOnClickListener(null);
        ivAlarm.setOnClickListener(null);
        lvJob.setOnItemClickListener(null);
        super.onPause();
    }

    @Override
    public void onClick(final View v) {
        if(R.id.ibtn_service == v.getId()){
            // Each navigation button requires a permission level of 2 or higher for its feature;
            // below that the click does nothing and the dialog stays open.
            if(login.getPermission().getServicesky_repair_search() >= 2){
                ((MainActivity) getActivity()).replaceFragment(FragmentRepairFormSearch.getInstance(), true, new FadeAnimation());
                dismiss();
            }

        }else if(R.id.ibtn_warranty == v.getId()){
            if(login.getPermission().getServicesky_warranty() >= 2){
                ((MainActivity) getActivity()).replaceFragment(new FragmentWarranty(), true, new FadeAnimation());
                dismiss();
            }

        }else if(R.id.ibtn_calendar == v.getId()){
            if(login.getPermission().getServicesky_calendar() >= 2){
                ((MainActivity) getActivity()).replaceFragment(new FragmentCalendar(), true, new FadeAnimation());
                dismiss();
            }

        }else if(R.id.iv_alarm == v.getId()){
            // The notice dialog opens with no permission check; its control is only blocked by
            // being disabled in offline mode.
            DialogNotification.getInstance().show(getFragmentManager(), "DialogNotification");
            dismiss();
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        // The active login is read again from Realm here instead of from the field, so a
        // permission change made after the dialog opened is taken into account.
        Login login = Login.getByIsActivity(Realm.getDefaultInstance());
        int calendarService = login.getPermission().getServicesky_calendar();
        if(calendarService < 2){return;}

        // A null row yields calendar id 0, which is still sent to the server.
        final long calendarEventId = objects.get(position) == null ? 0 : objects.get(position).getCalendar_id();
        // The event is requested first and the editor only opens on success; on failure nothing
        // happens and the dialog stays open.
        Api.getCalendarEvent(calendarEventId, new Api.OnApiRequestListener() {
            @Override
            public void onSuccess(Object o, Api.REQUEST request, String message) {
                // The dialog may have been closed while the event loaded.
                if (!isAdded()) return;
                ((MainActivity)getActivity()).addFragmentAndHideCurrent(FragmentCalendarNewOrEdit.newInstance(Long.valueOf(calendarEventId)), new FadeAnimation());
                dismiss();
            }

            @Override
            public void onFail(Object o, Api.REQUEST request, Api.Error error) {

            }
        });
    }

    private void setDialogStyle(){
        Dialog dialog = getDialog();
        if(dialog != null){
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setToday(Date date){
        // "%tF" formats as four-digit year, month and day joined by dashes; a null date clears the
        // text.
        String strDate = date != null ? String.format("%tF", date) : null;
        tvToday.setText(strDate);
    }

    private void setAvatar(String url){
        // Glide loads the photo asynchronously, shows the default avatar while loading and on
        // error, and crops the result to a circle.
        Glide.with(getContext())
                .load(url)
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .transform(new CropCircleTransformation(getContext(), 0.0f))
                .into(ivAvatar);
    }

    private void setMessageNum(int number){
        // A count of zero or less hides the badge; the text is still updated so it is correct when
        // it shows again.
        tvMessageNum.setVisibility(number <= 0 ? View.GONE : View.VISIBLE);
        tvMessageNum.setText(String.valueOf(number));
    }

    private void setUserName(String userName) {
        // A null name clears the greeting instead of showing "Hello, null!".
        tvUser.setText(userName != null ? String.format("Hello, %s!", userName) : null);
    }

    private void setDepartment(String department) {
        tvDepartment.setText(department == null ? null : department);
    }

    private void setJob(String job) {
        tvJob.setText(job == null ? null : job);
    }

    /**
     * Called with the server result on the main thread, or with null when offline or when the
     * request fails. Either way the progress bar is hidden and the switcher shown.
     */
    private void updateJobListData(List<HelloCalendarEvent> objects){
        progressBar.setVisibility(View.INVISIBLE);
        viewSwitcher.setVisibility(View.VISIBLE);

        // A non-empty list replaces the shared list's contents and shows child 1 of the switcher;
        // a null or empty list shows child 0 and leaves the previous rows in place.
        if (objects != null && objects.size() > 0) {
            this.objects.clear();
            adapter.notifyDataSetChanged();
            this.objects.addAll(objects);
            adapter.notifyDataSetChanged();
            viewSwitcher.setDisplayedChild(1);

        } else {viewSwitcher.setDisplayedChild(0);}
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // Only push-message broadcasts trigger a refresh; any other action reaching this
            // receiver is ignored.
            if(BroadcastManger.ACTION_PUSH_MESSAGE_RECEIVE.equals(intent.getAction())){
                getNoticeNumberFromServerAsync();
            }
        }
    };

    private void getNoticeNumberFromServerAsync() {
        // The server call runs on a new thread so it does not block the main thread; each call
        // starts a separate thread, so several refreshes can overlap.
        new Thread(new Runnable() {

            @Override
            public void run() {
               List<Notice> notices = Notice.getAllNoticeFormServer();
               // The count goes to the handler for the badge and, in the next lines, to the
               // launcher icon badge.
               uiHandler.setMessageNumber(notices.size());
                // The fragment may have been detached while the request ran, in which case
                // getContext() is null and the launcher badge is not updated.
                Context context = getContext();
                if (context != null) ShortcutBadger.applyCount(context, notices.size());
            }

        }).start();
    }

    private void getHelloInfoFromServerAsync() {
        // The offline path runs on the calling thread with local login data only: the group name
        // is never set and the list always shows its empty state.
        if(login.isOffline()){
            setAvatar(login.getPhoto());
            setUserName(login.getName());
            setJob(login.getJob_title());
            updateJobListData(null);

        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OkHttpClient client = doit.com.servicesky.api.Api.getClient();
                    Gson gson = doit.com.framework_one.utils.GsonUtils.getGson();
                    HelloOkhttpRepository helloOkhttpRepository = new HelloOkhttpRepository(client, gson);
                    // The request blocks this worker thread until the server answers.
                    HttpResponse<Hello> httpResponse = helloOkhttpRepository.request(new GetHelloOkhttpSpecification());

                    // Status 0 is treated as success and the first result is used; any other
                    // status clears the texts and shows the empty list.
                    if (httpResponse.getStatus() == 0) {
                        Hello hello = httpResponse.getResult().get(0);

                        List<HelloCalendarEvent> objects = hello.getList();
                        ArrayList<HelloCalendarEvent> objects_json = new ArrayList<>();
                        if (objects != null) {
                            // The current calendar starts at today's midnight and moves forward
                            // one day per pass, so each event is compared by day only.
                            Calendar curCalendar = Calendar.getInstance();
                            curCalendar.set(Calendar.HOUR_OF_DAY, 0);
                            curCalendar.set(Calendar.MINUTE, 0);
                            curCalendar.set(Calendar.SECOND, 0);
                            curCalendar.set(Calendar.MILLISECOND, 0);

                            // Collect the events of today and the next two days
                            for (int i = 0; i < 3; i++) {
                                // Only the first event found for a day gets the date label, so the
                                // list shows each date once at the head of its group.
                                boolean first = true;
                                for (HelloCalendarEvent object : objects) {
                                    Calendar startCalendar = Calendar.getInstance();
                                    Calendar endCalendar = Calendar.getInstance();

                                    // Start and end are cut to midnight as well, so the comparison
                                    // below looks at days only and ignores the time of day.
                                    startCalendar.setTime(object.getStart_time());
                                    startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                                    startCalendar.set(Calendar.MINUTE, 0);
                                    startCalendar.set(Calendar.SECOND, 0);
                                    startCalendar.set(Calendar.MILLISECOND, 0);

                                    endCalendar.setTime(object.getEnd_time());
                                    endCalendar.set(Calendar.HOUR_OF_DAY, 0);
                                    endCalendar.set(Calendar.MINUTE, 0);
                                    endCalendar.set(Calendar.SECOND, 0);
                                    endCalendar.set(Calendar.MILLISECOND, 0);

                                    // An event counts for the current day when it starts on or
                                    // before that day and ends after it, or when it ends on that
                                    // day. Example: an event from day D at 14:00 to day D+1 at
                                    // 10:00 matches day D, where it starts and ends later, and day
                                    // D+1, where it ends. It does not match day D+2, because it
                                    // ended before that.
                                    boolean condition = ((startCalendar.before(curCalendar) || startCalendar.equals(curCalendar)) && endCalendar.after(curCalendar)) || endCalendar.equals(curCalendar);
                                    if (condition) {
                                        object.setS_date(first ? String.format("%tm-%<td", curCalendar.getTime()) : null);
                                        // Times before the current day become 00:00 and times
                                        // after it become 23:59. In the example above, day D shows
                                        // "14:00-23:59" and day D+1 shows "00:00-10:00".
                                        String startStr = startCalendar.equals(curCalendar) ? DateFormat.toString(object.getStart_time(), "HH:mm") : "00:00";
                                        startStr += "-";
                                        String endStr = endCalendar.equals(curCalendar) ? DateFormat.toString(object.getEnd_time(), "HH:mm") : "23:59";
                                        object.setS_time(startStr + endStr);
                                        try {
                                            // Each match is stored as a clone because the same
                                            // event object gets new date and time labels on later
                                            // days; without the copy, every row for a multi-day
                                            // event would show the last day's labels.
                                            objects_json.add((HelloCalendarEvent) object.clone());
                                        } catch (CloneNotSupportedException e) {
                                            e.printStackTrace();
                                        }
                                        first = false;
                                    }
                                }
                                // Calendar.add rolls over month and year ends, so the three days
                                // stay consecutive.
                                curCalendar.add(Calendar.DAY_OF_MONTH, 1);
                            }
                        }

                        // Four messages are posted in order; the handler applies them one by one
                        // on the main thread.
                        uiHandler.setUserName(hello.getUser_name());
                        uiHandler.setGroupName(hello.getGroup_name());
                        uiHandler.setJobName(hello.getJob_title());
                        uiHandler.setCalendarEvent(objects_json);

                    } else {
                        // On failure all fields are cleared and the empty-state child is shown
                        // through the same message path as a success.
                        uiHandler.setUserName(null);
                        uiHandler.setGroupName(null);
                        uiHandler.setJobName(null);
                        uiHandler.setCalendarEvent(null);
                    }
                }
            }).start();
        }
    }

    /**
     * Holds a reference to the dialog's shared event list rather than a copy, so changes made by
     * updateJobListData show up after notifyDataSetChanged.
     */
    private class Adapter extends BaseAdapter{
        private Context context;
        private List<HelloCalendarEvent> objects;

        public Adapter(Context context, List<HelloCalendarEvent> objects) {
            this.context = context;
            this.objects = objects;
        }

        @Override
        public int getCount() {
            return objects != null ? objects.size() : 0;
        }

        @Override
        public HelloCalendarEvent getItem(int position) {
            return objects.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id; onItemClick looks up the event by position
            // instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if(convertView == null){
                viewHolder = new ViewHolder();
                // Rows are inflated without a parent, and the ViewHolder is stored in the tag so
                // recycled views skip the findViewById calls.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_hello_job, null);
                viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tvSubject=(TextView)convertView.findViewById(R.id.tv_subject);
                viewHolder.ivLocation = (ImageView) convertView.findViewById(R.id.iv_localion);
                viewHolder.ivUnlocation = (ImageView) convertView.findViewById(R.id.iv_unlocalion);
                convertView.setTag(viewHolder);

            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Row backgrounds alternate: even positions use munsell and odd ones white, so
            // positions 0, 1 and 2 give munsell, white, munsell.
            convertView.setBackgroundResource(position % 2 == 0 ? R.color.munsell : R.color.white);

            HelloCalendarEvent object = objects.get(position);
            if(object != null){
                viewHolder.tvDate.setText(object.getS_date());
                viewHolder.tvTime.setText(object.getS_time());
                viewHolder.tvSubject.setText(object.getSubject());

                // A missing check-in value is passed as an empty string to both CheckinObject
                // calls. The second call also gets the unlocation icon, the event's calendar id
                // and the fragment manager.
                new CheckinObject().setLocationObjectEvent(getContext(), viewHolder.ivLocation,
                        object.getCheck_in() == null ? "" : object.getCheck_in());
                new CheckinObject().setUnlocationObjectEvent(getContext(), getFragmentManager(), viewHolder.ivLocation,
                        viewHolder.ivUnlocation, object.getCalendar_id(), object.getCheck_in() != null ? object.getCheck_in() : "");
            }

            return convertView;
        }
    }

    /**
     * Caches the row's views in the row's tag so getView can reuse an inflated row without
     * searching its layout again.
     */
    private class ViewHolder{
        private ImageView ivLocation;
        private ImageView ivUnlocation;
        private TextView tvDate;
        private TextView tvTime;
        private TextView tvSubject;
    }
}
