/*
 * Shows the parts of one delivery order in a list that can be filtered by four text fields and
 * sorted by five column buttons. Each request sends the delivery number from the arguments
 * together with the filter texts. The response overwrites the details stored through
 * DatabaseManager, and sortAndUpdateListData then reads them back in the chosen order into the
 * list that backs the adapter. A bar, vStick, moves with scrolling so it sits under the list
 * header and then stays pinned at the top. Tapping a row opens PartDetailFragment over this one,
 * and isClose stops late responses from touching views after onDestroy.
 */
package doit.com.servicesky.warranty;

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
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.DeliveryOrderDetail;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.mvp.part_detail.PartDetailFragment;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.framework_one.utils.Keyboard;
import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.custom_views.ButtonRightDrawable;
import doit.com.servicesky.utils.animations.CustomAnimations;
import doit.com.servicesky.utils.animations.FadeAnimation;
import doit.com.servicesky.warranty.adapters.DeliveryOrderDetailAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderDetailSearchFragment extends ParentFragment {

    public static final String TAG = "DeliveryOrderDetailSearchFragment";
    public static final String KEY_DELIVERY_NUMBER = "KEY_DELIVERY_NUMBER";

    /**
     * The delivery number goes into the arguments because getDeliveryOrder reads it from there on
     * every request, including the search requests.
     */
    public static DeliveryOrderDetailSearchFragment getInstance(String deliveryNumber) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DELIVERY_NUMBER, deliveryNumber);
        DeliveryOrderDetailSearchFragment fragment = new DeliveryOrderDetailSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set only in onDestroy and checked by the response callback, both before and after its
     * delayed post, so views are not touched once the fragment is gone.
     */
    private boolean isClose;
    private ImageButton btnBack;
    private ButtonRightDrawable cbPartId;
    private ButtonRightDrawable cbPartName;
    private ButtonRightDrawable cbPartSpec;
    private ButtonRightDrawable cbUnit;
    private ButtonRightDrawable cbUseage;
    private EditText etPartId;
    private EditText etPartName;
    private EditText etPartSpec;
    private EditText etSupplierName;
    private ProgressBar pbLoading;
    /**
     * Backs the adapter and is refilled in place by sortAndUpdateListData, so the adapter keeps
     * the same list instance.
     */
    private List<DeliveryOrderDetail> arr;
    private DeliveryOrderDetailAdapter adapter;
    private ObservableListView listView;
    private View vHeader;
    private View vStick;
    /**
     * Resting offset of vStick at zero scroll, measured once the layout is done in the post from
     * onCreateView.
     */
    private int mBaseTranslationY;
    /**
     * The active sort button, which is kept across view recreation; its view id picks the sort
     * column and its checked state picks the direction.
     */
    private ButtonRightDrawable sortBy;

    private ObservableScrollViewCallbacks observableScrollViewCallbacks = new ObservableScrollViewCallbacks() {
        @Override
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            // Moves the bar up by the amount scrolled, and the clamp keeps it at the top: base 300
            // with scroll 120 gives 180, while scroll 400 gives -100, which becomes 0.
            int translationY = mBaseTranslationY - getCurrentListViewScrollY();
            if (translationY <= 0) {
                translationY = 0;
            }
            vStick.setTranslationY(translationY);
        }

        @Override
        public void onDownMotionEvent() {
        }

        @Override
        public void onUpOrCancelMotionEvent(ScrollState scrollState) {

        }

        // Estimates the scroll offset from the first visible child and assumes every row shares
        // that child's height; it needs at least one child to be laid out.
        private int getCurrentListViewScrollY() {
            View firstVisibleChild = listView.getChildAt(0);
            int baseHeight = (listView.getFirstVisiblePosition() * firstVisibleChild.getHeight())
                    + -firstVisibleChild.getTop();
            // Position 0 is the header, so past it the header's real height is added to (position
            // - 1) rows: position 3, row height 50, top -10 and header 200 give 2*50 + 10 + 200 =
            // 310.
            if (listView.getFirstVisiblePosition() > 0) {
                return ((listView.getFirstVisiblePosition() - 1) * firstVisibleChild.getHeight())
                        + -firstVisibleChild.getTop() + vHeader.getHeight();
            }
            return baseHeight;
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Shifts the index back by one because the header takes list position 0, so list
            // position 1 maps to arr index 0.
            position--;
            Fragment fragment = PartDetailFragment.getInstance(arr.get(position).getId());
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            CustomAnimations animations = new FadeAnimation();
            fragmentTransaction.setCustomAnimations(animations.getEnter(), animations.getExit(),
                    animations.getPopEnter(), animations.getPopExit());
            fragmentTransaction.addToBackStack(null);
            // The current content is hidden, not replaced, and the transaction goes on the back
            // stack, so going back shows this list again with its state.
            fragmentTransaction.hide(getFragmentManager().findFragmentById(R.id.fragmentContent1));
            fragmentTransaction.add(R.id.fragmentContent1, fragment, "DeliveryOrderFragment");
            fragmentTransaction.commit();
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The back button shares this listener, and every other view that uses it is one of
            // the five sort buttons.
            if (view.getId() == R.id.btnBack) {
                getFragmentManager().popBackStack();
            } else {
                // Clears all five buttons first so that only the clicked one ends up activated.
                cbPartId.setActivated(false);
                cbPartName.setActivated(false);
                cbPartSpec.setActivated(false);
                cbUnit.setActivated(false);
                cbUseage.setActivated(false);
                // The sort is redone only from the stored rows, with no new request.
                sortBy = (ButtonRightDrawable) view;
                sortBy.setActivated(true);
                sortAndUpdateListData();
            }
        }
    };

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Only the keyboard's search action is handled; any other action returns false and is
            // left to the default handling.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                Keyboard.hide(getActivity());
                searchAndUpdateListData();
                return true;
            }
            return false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_order_detail_search, container, false);
        btnBack = view.findViewById(R.id.appbarLayout).findViewById(R.id.btnBack);
        btnBack.setOnClickListener(onClickListener);
        listView = view.findViewById(R.id.lvPriceSearch);
        cbPartId = view.findViewById(R.id.cbPartId);
        cbPartName = view.findViewById(R.id.cbPartName);
        cbPartSpec = view.findViewById(R.id.cbPartSpec);
        cbUnit = view.findViewById(R.id.cbUnit);
        cbUseage = view.findViewById(R.id.cbUseage);
        pbLoading = view.findViewById(R.id.pbLoading);
        // The header is inflated with no parent, so it has no list layout params until the post
        // below sets them.
        vHeader = inflater.inflate(R.layout.fragment_delivery_order_detail_search_header, null);
        vStick = view.findViewById(R.id.vStick);
        etPartId = vHeader.findViewById(R.id.etPartId);
        etPartName = vHeader.findViewById(R.id.etPartName);
        etPartSpec = vHeader.findViewById(R.id.etPartSpec);
        etSupplierName = vHeader.findViewById(R.id.etSupplierName);
        // Defaults to sorting by part id only when no sort button was picked before, so a
        // recreated view keeps the earlier choice.
        if (sortBy == null) {
            sortBy = cbPartId;
            sortBy.setActivated(true);
        }
        arr = new ArrayList<>();
        adapter = new DeliveryOrderDetailAdapter(getContext(), arr);
        listView.setScrollViewCallbacks(observableScrollViewCallbacks);
        // The header scrolls with the rows and is not selectable, which is why row clicks subtract
        // one from the position.
        listView.addHeaderView(vHeader, null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        cbPartId.setOnClickListener(onClickListener);
        cbPartName.setOnClickListener(onClickListener);
        cbPartSpec.setOnClickListener(onClickListener);
        cbUnit.setOnClickListener(onClickListener);
        cbUseage.setOnClickListener(onClickListener);
        etPartId.setOnEditorActionListener(onEditorActionListener);
        etPartName.setOnEditorActionListener(onEditorActionListener);
        etPartSpec.setOnEditorActionListener(onEditorActionListener);
        etSupplierName.setOnEditorActionListener(onEditorActionListener);
        // Posting waits until layout is done so the header and bar heights are real numbers rather
        // than zero.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Makes the header taller by the bar's height so the bar, drawn over the list,
                // covers the empty strip and not the first row.
                vHeader.setLayoutParams(new AbsListView.LayoutParams(-1, vHeader.getHeight() + vStick.getHeight()));
                mBaseTranslationY = vHeader.getHeight() + listView.getCurrentScrollY();
                vStick.setTranslationY(mBaseTranslationY);
                vStick.setVisibility(View.VISIBLE);
                // The first load waits for this measurement because the scroll callback and the
                // bar position depend on mBaseTranslationY.
                getDeliveryOrder();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancels every request tagged with TAG before isClose is set, so a response that still
        // arrives returns early.
        HttpRequester.cancelAllRequest(TAG);
        isClose = true;
        super.onDestroy();
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    private void searchAndUpdateListData() {
        pbLoading.setVisibility(View.VISIBLE);
        // Drops any request still in flight so an older result can't overwrite the stored rows
        // after this newer search.
        HttpRequester.cancelAllRequest(TAG);
        getDeliveryOrder();
    }

    private void getDeliveryOrder() {
        HttpRequester.getDeliveryOrderDetail(getArguments().getString(KEY_DELIVERY_NUMBER), etPartId.getText().toString(), etPartName.getText().toString(),
                etPartSpec.getText().toString(), etSupplierName.getText().toString(), TAG, new HttpResponseCallback<DeliveryOrderDetail>(DeliveryOrderDetail.class, GsonUtils.getGson()) {
                    @Override
                    public void onFail(IOException e) {
                        // A network failure becomes a response with status 998 and goes through
                        // onSuccess, so clearing, the toast and hiding the spinner share one path.
                        HttpResponse<DeliveryOrderDetail> response = new HttpResponse<>();
                        response.setStatus(998);
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(final HttpResponse<DeliveryOrderDetail> response) {
                        // The old rows are always deleted, so any status other than 0 leaves the
                        // table empty and the list shows nothing.
                        DatabaseManager.deleteAllDeliveryOrderDetail();
                        if (response.getStatus() == 0) {
                            DatabaseManager.createDeliveryOrderDetail(response.getResult());
                        }
                        // Stops before posting when the fragment is already destroyed, but only
                        // after the database has been updated.
                        if (isClose) {
                            return;
                        }
                        // The list and toast updates run on the main thread after 200 ms; isClose
                        // is checked again because the fragment may be destroyed during the delay.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isClose) {
                                    return;
                                }
                                sortAndUpdateListData();
                                // Only statuses 447, 204 and 998 show a toast; other non-zero
                                // statuses just show an empty list.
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
     * Rebuilds the visible list from every stored detail; if sortBy's id matches none of the five
     * buttons, the list stays empty.
     */
    private void sortAndUpdateListData() {
        arr.clear();
        if (sortBy.getId() == R.id.cbPartId) {
            // Part id is the only column that passes the inverted checked state as its direction.
            arr.addAll(DatabaseManager.readAllDeliveryOrderDetailSortPartId(!sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbPartName) {
            arr.addAll(DatabaseManager.readAllDeliveryOrderDetailSortPartName(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbPartSpec) {
            arr.addAll(DatabaseManager.readAllDeliveryOrderDetailSortPartSpec(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbUnit) {
            arr.addAll(DatabaseManager.readAllDeliveryOrderDetailSortUnit(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbUseage) {
            arr.addAll(DatabaseManager.readAllDeliveryOrderDetailSortUseage(sortBy.isChecked()));
        }
        // The adapter is told about the change only after the refill, because it shares this list.
        adapter.notifyDataSetChanged();
    }
}
