/*
 * Shows a searchable, sortable list of delivery orders for warranty lookup. Text fields and date
 * choosers in a list header start a server request tagged with TAG. Each response replaces the
 * delivery orders stored through DatabaseManager, and the list is refilled by reading them back,
 * sorted by whichever of the five column buttons is active. The vStick view follows the header
 * while scrolling and pins at the top once the header scrolls away. Labels are translated on every
 * resume, and a language-change broadcast, listened for only between onResume and onPause,
 * rebuilds the view by detaching and reattaching the fragment.
 */
package doit.com.servicesky.warranty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.mvp.delivery_order.DeliveryOrderFragment;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.framework_one.utils.Keyboard;
import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.api.model.WarrantySearch;
import doit.com.servicesky.custom_views.ButtonRightDrawable;
import doit.com.servicesky.custom_views.TextviewTimeChooser;
import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.utils.animations.FadeAnimation;
import doit.com.servicesky.warranty.adapters.ListviewAdapterWarrantySearch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class FragmentWarranty extends ParentFragment {
    public static final String TAG = "doit.com.servicesky.report.childfragments.FragmentWarranty";
    /**
     * Set in onDestroy and checked by the response callback, so a response that arrives after
     * destruction skips all list and toast work.
     */
    private boolean isClose = false;
    private ButtonRightDrawable cbShippingNumber;
    private ButtonRightDrawable cbCompany;
    private ButtonRightDrawable cbProduct;
    private ButtonRightDrawable cbProductSerial;
    private ButtonRightDrawable cbWarrantyExpires;

    private ProgressBar pbLoading;

    private ObservableListView listView;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * sees every change. List positions are one higher than indexes here because of the header
     * row.
     */
    private List<WarrantySearch> arr;
    private ListviewAdapterWarrantySearch adapter;
    private View vHeader;

    /**
     * Offset of vStick when the list is scrolled to the top; it is computed once, after the first
     * layout, and the scroll callback measures against it.
     */
    private int                      mBaseTranslationY;
    private View                     vStick;
    private TextviewTimeChooser      tcShippindDateStart;
    private TextviewTimeChooser      tcShippindDateEnd;
    private EditText                 etShippingNumber;
    private EditText                 etCompany;
    private EditText                 etProduct;
    private EditText                 etSerialNumber;
    /**
     * The active sort button: its id chooses the database query and its checked state chooses the
     * direction. The field outlives the view, so the choice survives the rebuild that follows a
     * language change.
     */
    private ButtonRightDrawable sortBy;

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_warranty, container, false);

        listView = (ObservableListView) v.findViewById(R.id.lvWarrantySearch);

        cbShippingNumber = (ButtonRightDrawable) v.findViewById(R.id.cbShippingNumber);
        cbCompany = (ButtonRightDrawable) v.findViewById(R.id.cbCompany);
        cbProduct = (ButtonRightDrawable) v.findViewById(R.id.cbProduct);
        cbProductSerial = (ButtonRightDrawable) v.findViewById(R.id.cbProductSerial);
        cbWarrantyExpires = (ButtonRightDrawable) v.findViewById(R.id.cbWarrantyExpires);
        pbLoading = (ProgressBar) v.findViewById(R.id.pbLoading);

        // The header is inflated without a parent because the ListView adopts it through
        // addHeaderView below.
        vHeader = inflater.inflate(R.layout.fragment_warranty_listview_header, null);
        vStick = v.findViewById(R.id.vStick);
        tcShippindDateStart = (TextviewTimeChooser) vHeader.findViewById(R.id.tcShippindDateStart);
        tcShippindDateEnd = (TextviewTimeChooser) vHeader.findViewById(R.id.tcShippindDateEnd);
        etShippingNumber = (EditText) vHeader.findViewById(R.id.etShippingNumber);
        etCompany = (EditText) vHeader.findViewById(R.id.etCompany);
        etProduct = (EditText) vHeader.findViewById(R.id.etProduct);
        etSerialNumber = (EditText) vHeader.findViewById(R.id.etSerialNumber);

        // A default is set only while no sort button has been chosen, with shipping number active;
        // otherwise the chosen sort is carried over to the matching button of the new view.
        if (sortBy == null) {
            sortBy = cbShippingNumber;
        } else {
            // After a rebuild, the old button belongs to the discarded view, so the button with
            // the same id is looked up again in the new view.
            sortBy = (ButtonRightDrawable) v.findViewById(sortBy.getId());
        }
        sortBy.setActivated(true);

        // Each new view starts with an empty list; rows appear only after a search or a sort
        // click.
        arr = new ArrayList<>();
        adapter = new ListviewAdapterWarrantySearch(getContext(), arr);

        listView.setScrollViewCallbacks(observableScrollViewCallbacks);
        // The header is added before setAdapter, which older ListView versions require. The false
        // flag makes the header unselectable, so item clicks reach only data rows.
        listView.addHeaderView(vHeader, null, false);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(onItemClickListener);

        cbShippingNumber.setOnClickListener(onClickListener);
        cbCompany.setOnClickListener(onClickListener);
        cbProduct.setOnClickListener(onClickListener);
        cbProductSerial.setOnClickListener(onClickListener);
        cbWarrantyExpires.setOnClickListener(onClickListener);
        tcShippindDateStart.setOnTimeChooseListener(timeChooseListener);
        tcShippindDateEnd.setOnTimeChooseListener(timeChooseListener);
        etShippingNumber.setOnEditorActionListener(onEditorActionListener);
        etCompany.setOnEditorActionListener(onEditorActionListener);
        etProduct.setOnEditorActionListener(onEditorActionListener);
        etSerialNumber.setOnEditorActionListener(onEditorActionListener);

        // Once laid out, make room for the sticky bar under the header and position it
        v.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that heights are measured. The header grows by vStick's height to
                // leave a gap for the bar. For example, with a 300 px header and a 60 px bar, the
                // header becomes 360 px. getHeight still reports 300 until the next layout, so the
                // bar is placed at 300 plus the current scroll, inside the new gap.
                vHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, vHeader.getHeight() + vStick.getHeight()));
                mBaseTranslationY = vHeader.getHeight() + listView.getCurrentScrollY();
                vStick.setTranslationY(mBaseTranslationY);
                vStick.setVisibility(View.VISIBLE);
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter("ACTION_LANGUAGE_CHANGED");
        // Registered here and unregistered in onPause, so a language change is only acted on while
        // the fragment is resumed.
        getActivity().registerReceiver(languageChangedBroadcastReceiver, filter);

        ((TextView) vHeader.findViewById(R.id.tvShippingNumber)).setText(TranslationV1.getTranslation(TranslationV1.Key.Shipping_Number_291));
        ((TextView) vHeader.findViewById(R.id.tvCompany)).setText(Translation.getTranslationByIdFromDatabase(21));
        ((TextView) vHeader.findViewById(R.id.tvProductTitle)).setText(Translation.getTranslationByIdFromDatabase(114));
        ((TextView) vHeader.findViewById(R.id.tvSerialNumberTitle)).setText(TranslationV1.getTranslation(TranslationV1.Key._134));
        ((TextView) vHeader.findViewById(R.id.tvShippingDateStartTitle)).setText(TranslationV1.getTranslation(TranslationV1.Key.Shipping_DateStart_328));
        ((TextView) vHeader.findViewById(R.id.tvShippingDateEndTitle)).setText(TranslationV1.getTranslation(TranslationV1.Key.Shipping_DateEnd_329));
        cbShippingNumber.setText(TranslationV1.getTranslation(TranslationV1.Key.Shipping_Number_291));
        cbCompany.setText(Translation.getTranslationByIdFromDatabase(21));
        cbProduct.setText(Translation.getTranslationByIdFromDatabase(114));
        cbProductSerial.setText(TranslationV1.getTranslation(TranslationV1.Key.Serial_Number_134));
        cbWarrantyExpires.setText(TranslationV1.getTranslation(TranslationV1.Key.Warranty_Expires_138));
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(languageChangedBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Pending requests with this tag are dropped; isClose covers a callback that is already
        // running.
        HttpRequester.cancelAllRequest(TAG);
        isClose = true;
        super.onDestroy();
    }

    private void searchAndUpdateListData() {
        pbLoading.setVisibility(View.VISIBLE);

        // A new search drops the previous request, so an older response does not overwrite the
        // list shown for the newer criteria.
        HttpRequester.cancelAllRequest(TAG);

        HttpRequester.getDeliveryOrder(
                etShippingNumber.getText().toString(),
                etSerialNumber.getText().toString(),
                etCompany.getText().toString(),
                etProduct.getText().toString(),
                tcShippindDateStart.getSelectedDateTime() != null ? tcShippindDateStart.getSelectedDateTime().toDate() : null,
                tcShippindDateEnd.getSelectedDateTime() != null ? tcShippindDateEnd.getSelectedDateTime().toDate() : null,
                TAG,
                new HttpResponseCallback<WarrantySearch>(WarrantySearch.class, GsonUtils.getGson()) {
                    @Override
                    public void onFail(IOException e) {
                        // 998 marks a network failure
                        HttpResponse<WarrantySearch> response = new HttpResponse<>();
                        response.setStatus(998);
                        // A failure is routed through onSuccess with status 998, so it follows the
                        // same path as a reply: stored orders are cleared, the list is refreshed
                        // empty and a "Network Error" toast is shown.
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(final HttpResponse<WarrantySearch> response) {

                        // Stored orders are deleted before every response is handled, so any
                        // non-zero status leaves the list empty after the refresh. Only status 0
                        // writes the new results.
                        DatabaseManager.deleteAllDeliveryOrder();

                        if (response.getStatus() == 0) {
                            DatabaseManager.createDeliveryOrder(response.getResult());
                        } else if (response.getStatus() == 403
                                || response.getStatus() == 405) {
                            // 403 and 405 leave for the launcher screen before the isClose check
                            // and without hiding the progress bar, because the host activity is
                            // finished.
                            backToLogin();
                            return;
                        }

                        if (isClose) {
                            return;
                        }

                        // List and toast work is posted to the main thread with a 200 ms delay.
                        // The getContext check stops the work if the fragment has been detached in
                        // the meantime.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getContext() == null) {
                                    return;
                                }

                                sortAndUpdateListData();

                                // Statuses other than 447, 204 and 998 show no toast.
                                if (response.getStatus() == 447) {
                                    Toast.makeText(getContext(), "Data Over Load", Toast.LENGTH_SHORT).show();
                                } else if (response.getStatus() == 204) {
                                    Toast.makeText(getContext(), "Data Not Found", Toast.LENGTH_SHORT).show();
                                } else if (response.getStatus() == 998) {
                                    Toast.makeText(getContext(), "Network Error", Toast.LENGTH_SHORT).show();
                                }

                                pbLoading.setVisibility(View.GONE);
                            }
                        }, 200);
                    }
                });
    }

    /**
     * Reads every stored order back from the database rather than from the response, so clicking a
     * sort button re-sorts the last results without a new request. Shipping number is the only
     * column that passes the negated checked state, so the same checked state gives it the
     * opposite direction to the other columns.
     */
    private void sortAndUpdateListData() {
        arr.clear();
        // An id matching none of the five buttons leaves the list empty.
        if (sortBy.getId() ==  R.id.cbShippingNumber) {
            arr.addAll(DatabaseManager.readAllDeliveryOrderSortDeliveryNumber(!sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbCompany) {
            arr.addAll(DatabaseManager.readAllDeliveryOrderSortCompanyName(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbProduct) {
            arr.addAll(DatabaseManager.readAllDeliveryOrderSortModelName(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbProductSerial) {
            arr.addAll(DatabaseManager.readAllDeliveryOrderSortSerialNumber(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbWarrantyExpires) {
            arr.addAll(DatabaseManager.readAllDeliveryOrderSortWarrantyDate(sortBy.isChecked()));
        }

        adapter.notifyDataSetChanged();
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position - 1 skips the list header
            DeliveryOrderFragment customFragment = DeliveryOrderFragment.getInstance(arr.get(position - 1).getDelivery_number());

            // The fragment in fragmentContent1 is hidden rather than replaced, and the transaction
            // goes on the back stack, so Back shows this list again with its results and scroll
            // position.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            FadeAnimation animation = new FadeAnimation();
            transaction.setCustomAnimations(
                    animation.getEnter(),
                    animation.getExit(),
                    animation.getPopEnter(),
                    animation.getPopExit()
            );

            transaction.addToBackStack(null);
            transaction.hide(getFragmentManager().findFragmentById(R.id.fragmentContent1));
            transaction.add(R.id.fragmentContent1, customFragment, "DeliveryOrderFragment");
            transaction.commit();
        }
    };

    private ObservableScrollViewCallbacks observableScrollViewCallbacks = new ObservableScrollViewCallbacks() {
        @Override
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            // The bar moves up by exactly the scroll distance and is clamped at 0 so it pins to
            // the top. For example, with a base of 300, a scroll of 120 gives 180, and a scroll of
            // 400 gives -100, which becomes 0.
            int translationY = mBaseTranslationY - getCurrentListViewScrollY();

            if (translationY <= 0) {
                translationY = 0;
            }
            vStick.setTranslationY(translationY);
        }

        // Estimates the scroll distance from the first visible child, assuming every row is as
        // tall as that child. If the header is first and its top is at -120, the result is 120. If
        // position 3 is first, with 80 px rows, a top of -20 and a 300 px header, the result is 20
        // + 2 × 80 + 300 = 480.
        private int getCurrentListViewScrollY() {
            View v = listView.getChildAt(0);
            int temp = -v.getTop() + listView.getFirstVisiblePosition() * v.getHeight();

            // Past the header, account for its own height instead of a row height
            if (listView.getFirstVisiblePosition() > 0) {
                temp = -v.getTop() + (listView.getFirstVisiblePosition() - 1) * v.getHeight() + vHeader.getHeight();
            }

            return temp;
        }

        @Override
        public void onDownMotionEvent() {

        }

        @Override
        public void onUpOrCancelMotionEvent(ScrollState scrollState) {

        }
    };

    /**
     * Opens the launcher screen and finishes the host activity, so Back cannot return to this
     * list.
     */
    public void backToLogin() {
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        getActivity().finish();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every button is deactivated first, so exactly one button shows as active after the
            // click.
            cbShippingNumber.setActivated(false);
            cbCompany.setActivated(false);
            cbProduct.setActivated(false);
            cbProductSerial.setActivated(false);
            cbWarrantyExpires.setActivated(false);

            sortBy = (ButtonRightDrawable) v;
            sortBy.setActivated(true);
            sortAndUpdateListData();
        }
    };

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // Only the keyboard's search action starts a request. Returning false for any other
            // action leaves it to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Keyboard.hide(getActivity());
                searchAndUpdateListData();
                return true;
            }
            return false;
        }
    };

    private TextviewTimeChooser.TimeChooseListener timeChooseListener = new TextviewTimeChooser.TimeChooseListener() {
        @Override
        public void timeChanged(TextviewTimeChooser timeChooser, DateTime newTime) {
            // Any date change, on either chooser, starts a new search with all of the current
            // criteria.
            searchAndUpdateListData();
        }
    };

    private BroadcastReceiver languageChangedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Detach is committed immediately so it has finished before attach runs. Together they
            // tear down and recreate the view through onCreateView, and the resume that follows
            // applies the new translations.
            getFragmentManager().beginTransaction().detach(FragmentWarranty.this).commitNow();
            getFragmentManager().beginTransaction().attach(FragmentWarranty.this).commit();
        }
    };
}
