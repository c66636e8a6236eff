/*
 * Shows a searchable, sortable list of parts prices. A server request through HttpRequester is
 * made with empty filters when the view is built, and with the four header fields when the search
 * key is pressed. Its result is written into the local DatabaseManager table, and the list is then
 * refilled from that table in the order picked by the column buttons. The bar of column buttons
 * overlays the list, follows the header as it scrolls and pins at the top once the header is gone.
 * While resumed, the fragment listens for a language broadcast and rebuilds its view to show new
 * translations; isClose keeps late responses from touching a destroyed fragment.
 */
package doit.com.servicesky.price;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.mvp.parts_price_detail.PartsPriceDetailFragment;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.framework_one.utils.Keyboard;
import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.PartsPrice;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.custom_views.ButtonRightDrawable;
import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.price.adapters.ListviewAdapterPriceSearch;
import doit.com.servicesky.utils.animations.FadeAnimation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FragmentPriceSearch extends ParentFragment {

    /**
     * Used both as this fragment's custom tag and as the request tag passed to every
     * HttpRequester.getPart call.
     */
    public static final String TAG = "doit.com.servicesky.price.FragmentPriceSearch";

    private ObservableListView listView;
    private ButtonRightDrawable cbProduct;
    private ButtonRightDrawable cbProductName;
    private ButtonRightDrawable cbPartSpec;
    private ButtonRightDrawable cbSupplier;
    private ButtonRightDrawable cbStorage;
    private ButtonRightDrawable cbUnit;
    private ButtonRightDrawable cbUnitPrice;
    private ButtonRightDrawable cbCurrency;
    private ButtonRightDrawable cbLocation;
    private ProgressBar pbLoading;

    private View vStick;
    private View vHeader;
    private EditText etProduct;
    private EditText etProductName;
    private EditText etPartSpec;
    private EditText etSupplier;
    /**
     * The active column button: its id selects the sort query and its checked state is passed as
     * the sort direction. As a field it outlives a view rebuild, so onCreateView has to find the
     * same id again in the new view.
     */
    private ButtonRightDrawable sortBy;

    /**
     * Shared with the adapter and only cleared and refilled in place after onCreateView, so the
     * adapter always sees the current rows.
     */
    private List<PartsPrice> arr;
    /**
     * Set in onDestroy and checked by the response callback, including after its delayed post, so
     * no UI or navigation work runs for a destroyed fragment.
     */
    private boolean isClose = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_price, container, false);
        listView = rootView.findViewById(R.id.lvPriceSearch);
        cbProduct = rootView.findViewById(R.id.cbProduct);
        cbProductName = rootView.findViewById(R.id.cbProductName);
        cbPartSpec = rootView.findViewById(R.id.cbPartSpec);
        cbSupplier = rootView.findViewById(R.id.cbSupplier);
        cbStorage = rootView.findViewById(R.id.cbStorage);
        cbUnit = rootView.findViewById(R.id.cbUnit);
        cbUnitPrice = rootView.findViewById(R.id.cbUnitPrice);
        cbCurrency = rootView.findViewById(R.id.cbCurrency);
        cbLocation = rootView.findViewById(R.id.cbLocation);
        pbLoading = rootView.findViewById(R.id.pbLoading);

        // Inflated without a parent because it is added to the list as a header row, which puts it
        // at list position 0.
        vHeader = inflater.inflate(R.layout.fragment_price_listview_header, null);
        vStick = rootView.findViewById(R.id.vStick);
        etProduct = vHeader.findViewById(R.id.etPartNumber);
        etProductName = vHeader.findViewById(R.id.etPartName);
        etPartSpec = vHeader.findViewById(R.id.etPartSpec);
        etSupplier = vHeader.findViewById(R.id.etSupplier);

        ((TextView) vHeader.findViewById(R.id.tvPartNumber))
                .setText(TranslationV1.getTranslation(TranslationV1.Key._285));
        ((TextView) vHeader.findViewById(R.id.tvPartName))
                .setText(TranslationV1.getTranslation(TranslationV1.Key._286));
        ((TextView) vHeader.findViewById(R.id.tvPartSpec))
                .setText(TranslationV1.getTranslation(TranslationV1.Key.Part_Spec_375));
        ((TextView) vHeader.findViewById(R.id.tvSupplier))
                .setText(TranslationV1.getTranslation(TranslationV1.Key.Supplier_287));

        cbProduct.setText(TranslationV1.getTranslation(TranslationV1.Key._285));
        cbProductName.setText(TranslationV1.getTranslation(TranslationV1.Key._286));
        cbPartSpec.setText(TranslationV1.getTranslation(TranslationV1.Key.Part_Spec_375));
        cbSupplier.setText(TranslationV1.getTranslation(TranslationV1.Key.Supplier_287));
        cbStorage.setText(TranslationV1.getTranslation(TranslationV1.Key.Inventory_289));
        cbUnit.setText(TranslationV1.getTranslation(TranslationV1.Key.Unit_111));
        cbUnitPrice.setText(TranslationV1.getTranslation(TranslationV1.Key._290));
        cbCurrency.setText(TranslationV1.getTranslation(TranslationV1.Key._288));

        // On the first build the part-number column is the default. After a detach/attach rebuild
        // the old button belongs to the discarded view, so the same id is looked up in the new
        // one.
        if (sortBy == null) {
            sortBy = cbProduct;
        } else {
            sortBy = rootView.findViewById(sortBy.getId());
        }
        sortBy.setActivated(true);

        // Empties the local cache so rows from an earlier search cannot be shown before the new
        // response arrives.
        DatabaseManager.deleteAllPartsPrice();
        arr = new ArrayList<>();
        adapter = new ListviewAdapterPriceSearch(getContext(), arr);
        adapter.setOnItemClickListener(onItemClickListener);

        listView.setScrollViewCallbacks(scrollViewCallbacks);
        // Passing false makes the header row non-selectable.
        listView.addHeaderView(vHeader, null, false);
        listView.setAdapter(adapter);
        // Posted so it runs after layout, when the header and bar heights have been measured.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Extend the header by the sticky bar's height and place the bar right below it
                vHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, vHeader.getHeight() + vStick.getHeight()));
                // getHeight still returns the height from before the new layout params, so the
                // base is the header's original bottom. Example: a 200 px header and a 48 px bar
                // give a 248 px header row with the bar drawn at 200 when the scroll is 0.
                mBaseTranslationY = vHeader.getHeight() + listView.getCurrentScrollY();
                vStick.setTranslationY(mBaseTranslationY);
                vStick.setVisibility(View.VISIBLE);
            }
        });

        cbProduct.setOnClickListener(onClickListener);
        cbProductName.setOnClickListener(onClickListener);
        cbPartSpec.setOnClickListener(onClickListener);
        cbSupplier.setOnClickListener(onClickListener);
        cbStorage.setOnClickListener(onClickListener);
        cbUnit.setOnClickListener(onClickListener);
        cbUnitPrice.setOnClickListener(onClickListener);
        cbCurrency.setOnClickListener(onClickListener);
        cbLocation.setOnClickListener(onClickListener);
        etProduct.setOnEditorActionListener(onEditorActionListener);
        etProductName.setOnEditorActionListener(onEditorActionListener);
        etPartSpec.setOnEditorActionListener(onEditorActionListener);
        etSupplier.setOnEditorActionListener(onEditorActionListener);

        pbLoading.setVisibility(View.VISIBLE);
        // Empty strings for all four filters request the unfiltered list.
        HttpRequester.getPart("", "", "", "", TAG, getPartsPriceCallback);

        return rootView;
    }

    private ListviewAdapterPriceSearch adapter;
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click position indexes arr directly to get the part id for the detail screen.
            PartsPriceDetailFragment fragment = PartsPriceDetailFragment.getInstance(arr.get(position).getPart_id());
            final FragmentTransaction ft = getFragmentManager().beginTransaction();
            final FadeAnimation fadeAnimation = new FadeAnimation();
            ft.setCustomAnimations(fadeAnimation.getEnter(), fadeAnimation.getExit(), fadeAnimation.getPopEnter(), fadeAnimation.getPopExit());
            // The back stack entry lets Back undo the transaction, showing this fragment again.
            // Hiding it instead of replacing it keeps its view and list state.
            ft.addToBackStack(null);
            ft.hide(getFragmentManager().findFragmentById(R.id.fragmentContent1));
            ft.add(R.id.fragmentContent1, fragment, "PartsPriceDetailFragment");
            ft.commit();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so language changes are only handled while
        // the fragment is resumed.
        IntentFilter filter = new IntentFilter("ACTION_LANGUAGE_CHANGED");
        getActivity().registerReceiver(languageChangedBroadcastReceiver, filter);
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(languageChangedBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Flags late callbacks; it is never reset, since a destroyed instance is not reused.
        isClose = true;
        super.onDestroy();
    }

    private ObservableScrollViewCallbacks scrollViewCallbacks = new ObservableScrollViewCallbacks() {
        @Override
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            // The bar moves up with the content until it reaches the top. Example: a base of 200
            // and a scroll of 150 give 50; a scroll of 250 gives -50, clamped to 0.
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

        /**
         * Get the current listView scroll position
         *
         * @return the current y position of the listview
         */
        private int getCurrentListViewScrollY() {
            // Estimates the scroll offset by assuming every row has the height of the first
            // visible child. At position 0 that child is the header, so the offset is just how far
            // its top is above the list.
            View c = listView.getChildAt(0);
            int top = -c.getTop();
            int scrollY = listView.getFirstVisiblePosition() * c.getHeight() + top;
            // Once the header has scrolled away, one row-height is swapped for the real header
            // height. Example: first visible 3, rows of 50, top at -10, header 248: 2*50 + 10 +
            // 248 = 358.
            if (listView.getFirstVisiblePosition() > 0) {
                scrollY = (listView.getFirstVisiblePosition() - 1) * c.getHeight() + top + vHeader.getHeight();
            }

            return scrollY;
        }

    };
    private int mBaseTranslationY;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clears every column so that only the clicked button ends up activated.
            cbProduct.setActivated(false);
            cbProductName.setActivated(false);
            cbPartSpec.setActivated(false);
            cbSupplier.setActivated(false);
            cbStorage.setActivated(false);
            cbUnit.setActivated(false);
            cbUnitPrice.setActivated(false);
            cbCurrency.setActivated(false);
            cbLocation.setActivated(false);
            sortBy = (ButtonRightDrawable) view;
            sortBy.setActivated(true);
            sortAndUpdateListData();
        }
    };

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action starts a request, using the current text of all
            // four header fields together.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Keyboard.hide(getActivity());
                pbLoading.setVisibility(View.VISIBLE);
                HttpRequester.getPart(etProduct.getText().toString(),
                        etProductName.getText().toString(),
                        etPartSpec.getText().toString(),
                        etSupplier.getText().toString(),
                        TAG, getPartsPriceCallback);

                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                return true;
            }

            return false;
        }
    };

    private HttpResponseCallback<PartsPrice> getPartsPriceCallback = new HttpResponseCallback<PartsPrice>(PartsPrice.class, GsonUtils.getGson()) {
        @Override
        public void onFail(final IOException e) {
            // A network failure is turned into a response with status 998 and routed through
            // onSuccess. Since 998 is not 0, nothing is stored, the list is emptied and the
            // network-error toast is shown.
            HttpResponse<PartsPrice> response = new HttpResponse<>();
            response.setStatus(998);
            onSuccess(response);
        }

        @Override
        public void onSuccess(final HttpResponse<PartsPrice> response) {
            // The cache is cleared before the status is checked, so any status other than 0 leaves
            // an empty list.
            DatabaseManager.deleteAllPartsPrice();
            if (response.getStatus() == 0) {
                DatabaseManager.createPartsPrice(response.getResult());

            } else if (response.getStatus() == 403 || response.getStatus() == 405) {
                // Status 403 or 405 starts LauncherActivity and returns early, leaving the
                // progress bar as it was.
                if (!isClose) {
                    backToLogin();
                }
                return;
            }

            if (isClose) {
                return;
            }

            // Posting to the main looper runs the list and toast updates on the UI thread, after a
            // 200 ms delay.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the fragment may be destroyed during the delay.
                    if (isClose) {
                        return;
                    }
                    sortAndUpdateListData();

                    if (response.getStatus() == 447) {
                        Toast.makeText(getContext(), "Data Over Load", Toast.LENGTH_SHORT).show();
                    } else if (response.getStatus() == 404) {
                        Toast.makeText(getContext(), "Data Not Found", Toast.LENGTH_SHORT).show();
                    } else if (response.getStatus() == 998) {
                        Toast.makeText(getContext(), "Network Error", Toast.LENGTH_SHORT).show();
                    }

                    // The progress bar is only hidden on this path.
                    pbLoading.setVisibility(View.GONE);
                }
            }, 200);
        }
    };

    private BroadcastReceiver languageChangedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            // commitNow completes the detach at once, so the attach that follows recreates the
            // view. onCreateView then reapplies the translations, clears the cache and reloads
            // with empty filters.
            getFragmentManager().beginTransaction().detach(FragmentPriceSearch.this).commitNow();
            getFragmentManager().beginTransaction().attach(FragmentPriceSearch.this).commit();
        }
    };

    private void sortAndUpdateListData() {
        arr.clear();
        // If the id matches none of the nine columns, the list stays empty.
        if (sortBy.getId() == R.id.cbProduct) {
            arr.addAll(DatabaseManager.readAllPartsPriceSortPartId(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbProductName) {
            arr.addAll(DatabaseManager.readAllPartsPriceSortPartName(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbPartSpec) {
            arr.addAll(DatabaseManager.readAllPartsPriceSortPartSpec(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbSupplier) {
            arr.addAll(DatabaseManager.readAllPartsPriceSortSupplierName(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbStorage) {
            arr.addAll(DatabaseManager.readAllPartsPriceSortStorageCapacity(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbUnit) {
            arr.addAll(DatabaseManager.readAllPartsPriceSortUnits(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbUnitPrice) {
            arr.addAll(DatabaseManager.readAllPartsPriceSortUnitPrice(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbCurrency) {
            arr.addAll(DatabaseManager.readAllPartsPriceSortCurrencyId(sortBy.isChecked()));
        } else if (sortBy.getId() == R.id.cbLocation) {
            arr.addAll(DatabaseManager.readAllPartsPriceSortLocation(sortBy.isChecked()));
        }
        // Needed because arr was changed in place; the adapter holds the same list instance.
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    public void backToLogin() {
        // Finishing the host activity removes it from the task, so the user does not come back to
        // it from LauncherActivity.
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        getActivity().finish();
    }

}
