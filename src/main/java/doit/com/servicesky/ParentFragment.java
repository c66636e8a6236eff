/*
 * Base for the app's screen fragments: each instance opens a Realm in onCreate and loads the
 * active Login. In onViewCreated it wires whichever shared header views the layout contains
 * (offline badge, settings, back, avatar, notification bell, unread counter), and it sets a title
 * and background logo based on the concrete subclass. While resumed it listens for push and
 * notice-change broadcasts. Each broadcast and each resume starts a background thread that fetches
 * notices from the server and hands the count to UiHandler, which updates the counter on the main
 * thread, and the launcher badge is set at the same time. Navigation helpers forward to
 * MainActivity, and onDestroy sets isClose, which late callbacks check, before closing the Realm.
 */
package doit.com.servicesky;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import doit.com.framework_one.model.Notice;
import doit.com.framework_one.utils.BroadcastManger;
import doit.com.framework_one.utils.CropCircleTransformation;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.calendar.FragmentCalendar;
import doit.com.servicesky.dashboard.DashboardFragment;
import doit.com.servicesky.dialogs.DialogNotification;
import doit.com.servicesky.home.FragmentServiceRequest;
import doit.com.servicesky.machinekm.FragmentSearchProduct;
import doit.com.servicesky.price.FragmentPriceSearch;
import doit.com.servicesky.settings.FragmentSettings;
import doit.com.servicesky.utils.animations.CustomAnimations;
import doit.com.servicesky.utils.animations.FadeAnimation;
import doit.com.servicesky.warranty.DeliveryOrderDetailSearchFragment;
import doit.com.servicesky.warranty.FragmentWarranty;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public abstract class ParentFragment extends Fragment {

    protected ImageButton btBack;
    /**
     * Opened in onCreate and closed in onDestroy; login is a live object read from it, so it must
     * stay open while login is used.
     */
    protected Realm realm;
    /**
     * First Login row whose activity flag is true; onViewCreated reads its offline flag and photo
     * without a null check, so such a row must exist.
     */
    protected Login login;
    protected TextView tvTitle;

    private TextView tvMessageNum;
    /**
     * Created in onCreate, so it delivers its messages on the thread that ran onCreate, the main
     * thread for fragment callbacks.
     */
    private UiHandler uiHandler;

    private CheckBox cbOffline;
    private ImageButton btSettings, btNotification;
    private ImageView cvUser;
    /**
     * Set only in onDestroy; the deferred avatar load and the notice thread check it to skip work
     * after destruction.
     */
    private boolean isClose = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = new UiHandler(this);
        realm = Realm.getDefaultInstance();
        login = realm.where(Login.class).equalTo("activity", true).findFirst();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Each header view is looked up by id and may be missing from a given layout, so every
        // later use is guarded by a null check.
        cbOffline = view.findViewById(R.id.cbOffline);
        btSettings = view.findViewById(R.id.btSettings);
        tvTitle = view.findViewById(R.id.tvTitle);
        btBack = view.findViewById(R.id.btBack);
        cvUser = view.findViewById(R.id.cvUser);
        btNotification = view.findViewById(R.id.ibtn_alarm);
        tvMessageNum = view.findViewById(R.id.tv_message_num);

        if (cbOffline != null) {
            // The offline badge is shown only when the logged-in account is in offline mode.
            cbOffline.setVisibility(login.isOffline() ? View.VISIBLE : View.GONE);
        }

        if (btSettings != null) {
            btSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds the settings screen on top and hides this one, which triggers
                    // onHiddenChanged for this fragment.
                    addFragmentAndHideCurrent(new FragmentSettings(), new FadeAnimation());
                }
            });
        }

        if (btBack != null) {
            btBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }
        if (cvUser != null) {
            // Posting defers the load until after layout, so the height check can tell whether the
            // view was actually sized; isClose and the context are checked again because the
            // fragment may have been destroyed or detached in the meantime.
            cvUser.post(new Runnable() {
                @Override
                public void run() {
                    if (!isClose && getContext() != null && cvUser.getHeight() > 0) {
                        // Loads the user photo with the default user icon as placeholder, cropped
                        // to a circle by CropCircleTransformation.
                        Glide.with(getContext())
                                .load(login.getPhoto())
                                .placeholder(R.drawable.ic_user)
                                .dontAnimate()
                                .transform(new CropCircleTransformation(getContext(), 3.0f))
                                .into(cvUser);
                    }
                }
            });
        }

        if (btNotification != null) {
            btNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogNotification.getInstance().show(getFragmentManager(), "DialogNotification");
                }
            });
        }

        // Only the first matching type applies: each main tab gets a translated title and a
        // background logo on MainActivity, while DeliveryOrderDetailSearchFragment gets a fixed
        // literal title and leaves the logo unchanged. Any other subclass sets neither here.
        if (this instanceof FragmentCalendar) {
            setTitle(TranslationV1.getTranslation(TranslationV1.Key.Calendar_54));
            ((MainActivity) getActivity()).setRightBackgroundLogo(R.drawable.bg_machine);

        } else if (this instanceof FragmentServiceRequest) {
            setTitle(TranslationV1.getTranslation(TranslationV1.Key.Repair_System_271));
            ((MainActivity) getActivity()).setRightBackgroundLogo(R.drawable.bg_service);
        } else if (this instanceof FragmentSearchProduct) {
            setTitle(TranslationV1.getTranslation(TranslationV1.Key.KM_270));
            ((MainActivity) getActivity()).setRightBackgroundLogo(R.drawable.bg_machine);
        } else if (this instanceof FragmentPriceSearch) {
            setTitle(TranslationV1.getTranslation(TranslationV1.Key.Part_Search_283));
            ((MainActivity) getActivity()).setRightBackgroundLogo(R.drawable.bg_service);
        } else if (this instanceof FragmentWarranty) {
            setTitle(TranslationV1.getTranslation(TranslationV1.Key.Warranty_284));
            ((MainActivity) getActivity()).setRightBackgroundLogo(R.drawable.bg_service);
        } else if (this instanceof DashboardFragment) {
            setTitle(TranslationV1.getTranslation(TranslationV1.Key.Report_75));
            ((MainActivity) getActivity()).setRightBackgroundLogo(R.drawable.bg_report);
        } else if (this instanceof DeliveryOrderDetailSearchFragment) {
            setTitle("出貨明細");
        }
    }

    /**
     * Needs a tvTitle view in the layout; subclasses can call this to set their own title.
     */
    protected void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the unread count each time the fragment comes to the front.
        getNoticeNumberFromServerAsync();

        // Registered here and unregistered in onPause, so the receiver is active only while
        // resumed; onHiddenChanged reuses this pairing.
        BroadcastManger.registerBroadcast(getActivity(), new String[]{
                BroadcastManger.ACTION_PUSH_MESSAGE_RECEIVE,
                BroadcastManger.ACTION_NOTICE_MESSAGE_CHANGED
        }, receiver);
    }

    @Override
    public void onPause() {
        BroadcastManger.unregisterBroadcast(getActivity(), receiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Set first, so any pending avatar post or running notice thread sees it.
        isClose = true;
        super.onDestroy();
        // Listeners are removed before close because the instance cannot be used afterwards.
        realm.removeAllChangeListeners();
        realm.close();
    }

    public abstract String getCustomTag();

    /**
     * All navigation overloads cast the host to MainActivity, so the fragment must be attached to
     * it. The shorter forms pass a null animation, and the shortest also passes false for the back
     * stack.
     */
    public void replaceFragment(ParentFragment fragment, boolean addToBackStack, CustomAnimations customAnimations) {
        ((MainActivity) getActivity()).replaceFragment(fragment, addToBackStack, customAnimations);
    }

    public void replaceFragment(ParentFragment fragment, boolean addToBackStack) {
        ((MainActivity) getActivity()).replaceFragment(fragment, addToBackStack, null);
    }

    public void replaceFragment(ParentFragment fragment) {
        ((MainActivity) getActivity()).replaceFragment(fragment, false, null);
    }

    public void addFragmentAndHideCurrent(ParentFragment fragment, CustomAnimations animation) {
        ((MainActivity) getActivity()).addFragmentAndHideCurrent(fragment, animation);
    }

    @Override
    @Deprecated
    public void onHiddenChanged(boolean hidden) {
        // The main tab fragments are skipped; all others pause and resume with their visibility.
        if (this instanceof FragmentSearchProduct ||
                this instanceof FragmentWarranty ||
                this instanceof FragmentPriceSearch ||
                this instanceof FragmentServiceRequest ||
                this instanceof DashboardFragment ||
                this instanceof FragmentCalendar) {

        } else {
            // Calling the lifecycle methods directly unregisters the receiver while hidden; when
            // the fragment is shown again, it re-registers the receiver and fetches a fresh count.
            if (hidden) {
                onPause();
            } else {
                onResume();
            }
        }
    }


    /**
     * Holds the fragment weakly so queued messages do not keep a destroyed fragment alive; once
     * the reference is cleared, messages are dropped.
     */
    private static class UiHandler extends Handler {

        private static final int SET_MESSAGE_NUMBER = 1;

        private WeakReference<Fragment> reference;

        private UiHandler(Fragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        /**
         * Can be called from the worker thread, because the message is delivered on this handler's
         * own thread.
         */
        private void setMessageNumber(int messageNumber) {
            Bundle bundle = new Bundle();
            bundle.putInt("MESSAGE_NUMBER", messageNumber);
            setMessage(SET_MESSAGE_NUMBER, bundle);
        }

        private void setMessage(int what, Bundle bundle) {
            // obtainMessage takes a pooled Message already targeted at this handler, and
            // sendToTarget queues it there.
            Message message = obtainMessage();
            message.what = what;
            if (bundle != null)
                message.setData(bundle);
            message.sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            // The only construction passes a ParentFragment, so this cast holds.
            ParentFragment fragment = (ParentFragment) reference.get();
            if (fragment == null) return;

            if (msg.what == SET_MESSAGE_NUMBER) {
                fragment.setMessageNum(msg.getData().getInt("MESSAGE_NUMBER"));
            }
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both registered actions lead to the same refresh.
            if (BroadcastManger.ACTION_PUSH_MESSAGE_RECEIVE.equals(intent.getAction())
                    || BroadcastManger.ACTION_NOTICE_MESSAGE_CHANGED.equals(intent.getAction())) {
                getNoticeNumberFromServerAsync();
            }
        }
    };

    /**
     * Each call starts its own thread, so the server fetch stays off the main thread.
     */
    private void getNoticeNumberFromServerAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                // A detached fragment, which has no context, or a destroyed one skips the fetch.
                if (context == null || isClose) return;

                List<Notice> notices = Notice.getAllNoticeFormServer();
                // The view update goes through uiHandler because views may only be touched on the
                // main thread; ShortcutBadger sets the launcher icon badge to the same count.
                uiHandler.setMessageNumber(notices.size());
                ShortcutBadger.applyCount(context, notices.size());

            }
        }).start();
    }

    private void setMessageNum(int messageNum) {
        if (tvMessageNum != null) {
            // A zero count hides the counter, and the text is still set so it is current when
            // shown again. For example, 3 notices show "3", while 0 hides the view.
            tvMessageNum.setVisibility(messageNum > 0 ? View.VISIBLE : View.GONE);
            tvMessageNum.setText(String.valueOf(messageNum));
        }
    }
}
