/*
 * Lets the user browse products through a row of chained category spinners and a ViewPager of
 * matching products. Picking a category in a spinner adds a new spinner to its right with that
 * category's subcategories and products, and fills the pager with the category's products. Picking
 * a product narrows the pager to that one product. Picking the all option shows the parent
 * category's products, or every product when it comes from the first spinner. arrCurrentProduct is
 * shared with the pager adapter and currentProduct marks the shown page; refreshView brings the
 * progress bar, arrow buttons and pager position in line with them. API success callbacks rebuild
 * the spinner chain from the stored categories. While the fragment is resumed, a language-change
 * broadcast detaches and reattaches it and requests the data again.
 */
package doit.com.servicesky.machinekm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.ProductCategory;
import doit.com.servicesky.custom_views.CustomSpinnerWithSearch;
import doit.com.servicesky.machinekm.adapters.PagerAdapterSearchProduct;

import io.realm.RealmObject;

import java.util.ArrayList;

public class FragmentSearchProduct extends ParentFragment implements Api.OnApiRequestListener {
    /**
     * Set as the tag of the first spinner only; the item listener compares tags with it to
     * recognise that spinner, and removeSpinners clears the tags of removed spinners.
     */
    public static final String FIRST_SPINNER_TAG = "hwJ9vfSmSdZj5o3TL2Zub9vG61g8seKkCVxf6Jt4";
    public static final String TAG = "doit.com.servicesky.machinekm.FragmentSearchProduct";

    LinearLayout hScrollContainer;
    HorizontalScrollView hScrollView;
    ImageView ivEmptyMachine;
    ImageButton btNextMachine;
    ImageButton btPreviousMachine;
    ViewPager pagerMachines;
    PagerAdapterSearchProduct pagerAdapter;
    ProgressBar pbLoading;

    /**
     * Kept in left-to-right order. The selection of the spinner at index i is the category whose
     * children fill the spinner at index i+1.
     */
    ArrayList<CustomSpinnerWithSearch> arrCustomSpinners;
    /**
     * This same list instance is handed to the pager adapter, so it is only ever changed in place,
     * followed by notifyDataSetChanged.
     */
    ArrayList<Product> arrCurrentProduct;
    Product currentProduct;
    int currentMachinePosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created here rather than in onCreateView so that spinners survive a view rebuild; the
        // else branch of the posted runnable reuses them.
        arrCustomSpinners = new ArrayList<>();
        arrCurrentProduct = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_product, container, false);

        hScrollContainer = (LinearLayout) view.findViewById(R.id.hScrollContainer);
        hScrollView = (HorizontalScrollView) view.findViewById(R.id.HorizontalScrollView);
        btNextMachine = (ImageButton) view.findViewById(R.id.btNext);
        btPreviousMachine = (ImageButton) view.findViewById(R.id.btPrevious);
        ivEmptyMachine = (ImageView) view.findViewById(R.id.ivEmptyMachine);
        pagerMachines = (ViewPager) view.findViewById(R.id.pagerMachines);
        pbLoading = (ProgressBar) view.findViewById(R.id.pbLoading);

        btNextMachine.setOnClickListener(onChangeMachineClickListener);
        btPreviousMachine.setOnClickListener(onChangeMachineClickListener);

        pagerAdapter = new PagerAdapterSearchProduct(getChildFragmentManager(), arrCurrentProduct);
        pagerMachines.setAdapter(pagerAdapter);
        pagerMachines.addOnPageChangeListener(pagerChangedListener);

        // Posted so it runs after layout, because addNewCustomSpinner and removeSpinners size
        // spinners from hScrollView.getWidth(), which is 0 before layout.
        view.post(new Runnable() {
            @Override
            public void run() {
                // An empty list means the fragment is building its spinners for the first time.
                // Otherwise the view was rebuilt, for example after the language-change detach and
                // attach, and the existing spinners are moved into the new container.
                if (arrCustomSpinners.size() == 0) {
                    // add new spinner
                    CustomSpinnerWithSearch spinner = addNewCustomSpinner();
                    spinner.setTag(FIRST_SPINNER_TAG);
                    // add spinner listener
                    addListenerToSpinner(spinner);
                    // get json
                    Api.getProducts(FragmentSearchProduct.this);
                    Api.getKmProducts(FragmentSearchProduct.this);
                    Api.getProductCategory(FragmentSearchProduct.this);
                    Api.getParts(FragmentSearchProduct.this);
                    Api.getSolutionCategory(FragmentSearchProduct.this);
                    Api.getSolution(FragmentSearchProduct.this);
                    Api.getStep(FragmentSearchProduct.this);
                // set selection first item
                    if (arrCustomSpinners.size() > 0) {
                        // Fills the first spinner with whatever root categories are already
                        // stored, so the screen is usable before the requests return.
                        arrCustomSpinners.get(0).updataData(ProductCategory.getRootCategories().toArray());
                        updateArrCurrentProductsByCategory(null);
                    }
                } else {
                    for (CustomSpinnerWithSearch spinner : arrCustomSpinners) {
                        // A view cannot be added to a new parent while it still has one, so each
                        // spinner is first removed from the old container.
                        spinner.removeFromParentView();
                        hScrollContainer.addView(spinner);
                    }
                    hScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Scrolls to the rightmost spinner once the re-added spinners are laid
                            // out.
                            hScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                        }
                    });
                }
                refreshView();
            }
        });
        return view;
    }

    /**
     * Each new spinner gets this same handler, so the chain can grow one level per category
     * selection.
     */
    private void addListenerToSpinner(final CustomSpinnerWithSearch spinner) {
        spinner.setOnItemClickListener(new CustomSpinnerWithSearch.CustomSpinnerItemClickListener() {
            @Override
            public void onItemClickListener(Object selection) {
                // remove all of next spinners
                removeSpinners(spinner);

                // spinner selection is ALL
                // remove next spinner
                // show parent category products
                if (selection.equals("hIKhYqfmeqIpYOfJ5LdxF7icBj8yRlut3rgaEroH")) {
                    // spinner is FIRST spinner
                    // show all product
                    if (spinner.getTag() != null && spinner.getTag().equals(FIRST_SPINNER_TAG)) {
                        updateArrCurrentProductsByCategory(null);
                    } else {
                        // For example, when the third spinner (index 2) picks all, the selection
                        // of the spinner at index 1 becomes the category shown. That selection is
                        // cast to ProductCategory.
                        int currentIndex = arrCustomSpinners.indexOf(spinner);
                        ProductCategory parentCategory = (ProductCategory) arrCustomSpinners.get(currentIndex - 1).getSelection();
                        updateArrCurrentProductsByCategory(parentCategory);
                    }
                }
                // spinner selection is ProductCategory
                // add new spinner
                // show all products that contains in that category
                else {
                    // Any selection other than the all option is either a Product or a
                    // ProductCategory.
                    RealmObject realmObject = (RealmObject) spinner.getSelection();
                    if (realmObject instanceof Product) {
                        currentProduct = (Product) realmObject;

                        // The pager now holds only this one product.
                        updateArrCurrentProductsByProduct(currentProduct);
                    } else {
                        // add new spinner ( and listener )
                        final CustomSpinnerWithSearch newSpinner = addNewCustomSpinner();
                        ProductCategory category = (ProductCategory) realmObject;
                        // The new spinner lists the category's subcategories first, then its
                        // products.
                        newSpinner.updataData(getProductsAndCategoriesFromCategory(category).toArray());
                        addListenerToSpinner(newSpinner);
                        hScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                hScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });

                        // The pager shows the category's products while the new spinner still
                        // waits for a choice.
                        updateArrCurrentProductsByCategory(category);
                    }

                }

                refreshView();
            }
        });
    }
    //////////////////////////////////////////////////////////////////////////////
    /////////////////// view
    //////////////////////////////////////////////////////////////////////////////
    private void refreshView() {
        // when this fragment is not added to main activity
        // return
        if (!isAdded()) {
            // Guards against updates after the fragment is removed, for example from API
            // callbacks.
            return;
        }
        // hide and show progressbar
        if (Api.getActiveRequest(Api.REQUEST.MACHINE_KM_GET_PRODUCT) == 0 &&
                Api.getActiveRequest(Api.REQUEST.MACHINE_KM_GET_PRODUCT_CATEGORY) == 0) {
            // The loader stays visible while either the product request or the category request is
            // still active; other requests do not affect it.
            pbLoading.setVisibility(View.INVISIBLE);
        } else {
            pbLoading.setVisibility(View.VISIBLE);
        }

        // hide and show arrow button
        // show button first
        btNextMachine.setVisibility(View.VISIBLE);
        btPreviousMachine.setVisibility(View.VISIBLE);
        // when current products list only contains one item
        // hide button both left and right
        if (arrCurrentProduct.size() <= 1) {
            btNextMachine.setVisibility(View.INVISIBLE);
            btPreviousMachine.setVisibility(View.INVISIBLE);
        } // when selected is final item
        // hide next button
        else if (pagerAdapter.getIndexOf(currentProduct) == arrCurrentProduct.size() - 1) {
            btNextMachine.setVisibility(View.INVISIBLE);
        } // when selected is first item
        // hide pre button
        else if (pagerAdapter.getIndexOf(currentProduct) == 0) {
            btPreviousMachine.setVisibility(View.INVISIBLE);
        }

        // change view selection
        if (currentProduct != null) {
            ivEmptyMachine.setVisibility(View.INVISIBLE);
            // Jumps to the page without animation.
            pagerMachines.setCurrentItem(pagerAdapter.getIndexOf(currentProduct), false);
        } else {
            ivEmptyMachine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins the names of every spinner selected as a category, each followed by a slash, and then
     * the product's name. For example, categories A and B with product P give "A/B/P".
     */
    private StringBuilder getFullSelectedPathOfProductCategory(Product selectedProduct) {
        // set up path label
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < arrCustomSpinners.size(); i++) {
            Object selection = arrCustomSpinners.get(i).getSelection();
            if (selection instanceof ProductCategory) {
                stringBuilder.append(((ProductCategory) selection).getName());
                stringBuilder.append("/");
            }
        }
        stringBuilder.append(selectedProduct.getName());

        return stringBuilder;
    }

    //////////////////////////////////////////////////////////////////////////////
    /////////////////// current product , current product list
    //////////////////////////////////////////////////////////////////////////////

    ViewPager.OnPageChangeListener pagerChangedListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Reads the pager's current item, which is the page that was just selected.
            currentProduct = arrCurrentProduct.get(pagerMachines.getCurrentItem());
            refreshView();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void updateArrCurrentProductsByProduct(Product currentProduct) {
        // The listener is removed while the list changes, so that the adapter refresh and
        // setCurrentItem in refreshView do not fire onPageSelected and overwrite currentProduct.
        pagerMachines.removeOnPageChangeListener(pagerChangedListener);

        arrCurrentProduct.clear();
        arrCurrentProduct.add(currentProduct);
        pagerAdapter.notifyDataSetChanged();
        refreshView();
        pagerMachines.addOnPageChangeListener(pagerChangedListener);
    }

    private void updateArrCurrentProductsByCategory(ProductCategory category) {
        pagerMachines.removeOnPageChangeListener(pagerChangedListener);

        // A null category means the product list is not filtered.
        if (category == null) {
            arrCurrentProduct.clear();
            arrCurrentProduct.addAll(Product.getAllProductsV2());

        } else {
            arrCurrentProduct.clear();
            arrCurrentProduct.addAll(ProductCategory.getProductsInsideCategory(category));
        }

        // set things around current item
        if (arrCurrentProduct.size() > 0) {
            // Keeps the current product when it is still a valid Realm object and present in the
            // new list; otherwise the first product is chosen. For example, switching from
            // category A to B with an A-only product shown moves to B's first product.
            if (currentProduct == null || (!currentProduct.isValid() || !arrCurrentProduct.contains(currentProduct))) {
                currentProduct = arrCurrentProduct.get(0);
            }
        } else {
            currentProduct = null;
        }

        pagerAdapter.notifyDataSetChanged();
        refreshView();
        pagerMachines.addOnPageChangeListener(pagerChangedListener);

    }

    //////////////////////////////////////////////////////////////////////////////
    /////////////////// events listener
    //////////////////////////////////////////////////////////////////////////////

    View.OnClickListener onChangeMachineClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Previous steps back one page and any other button steps forward; ViewPager keeps the
            // index within the adapter's range, and onPageSelected then updates currentProduct.
            if (v.getId() == btPreviousMachine.getId())
                pagerMachines.setCurrentItem(pagerMachines.getCurrentItem() - 1);
            else
                pagerMachines.setCurrentItem(pagerMachines.getCurrentItem() + 1);
        }
    };

    //////////////////////////////////////////////////////////////////////////////
    /////////////////// on api listener
    //////////////////////////////////////////////////////////////////////////////
    @Override
    public void onSuccess(Object result, Api.REQUEST request, String fullUrl) {
        // Only these three requests rebuild the spinners; other successful requests are ignored.
        if (request == Api.REQUEST.MACHINE_KM_GET_PRODUCT_CATEGORY) {
            updateSpinnerData();
        } else if (request == Api.REQUEST.KM_PRODUCT_GET) {
            updateSpinnerData();
        } else if (request == Api.REQUEST.MACHINE_KM_GET_PRODUCT) {
            updateSpinnerData();
        }
    }

    @Override
    public void onFail(Object result, Api.REQUEST request, Api.Error error) {
        if (error == Api.Error.SESSION_EXPIRED) {

        }
    }

    private void updateSpinnerData() {
        // The list is set to null in onDestroy, so callbacks that arrive later do nothing.
        if (arrCustomSpinners == null) return;

        ProductCategory previousSelection = null;
        // Walks the spinners from left to right. The first spinner is refilled with root
        // categories, and each later spinner is refilled with the children of the previous
        // selection before its own selection is restored. For example, with selections [A, B,
        // all], spinners 0 and 1 are refilled and reselected, the loop stops at spinner 2 without
        // refilling it, and the pager shows B's products.
        for (int i = 0; i < arrCustomSpinners.size(); i++) {
            CustomSpinnerWithSearch customSpinnerWithSearch = arrCustomSpinners.get(i);
            if (i == 0)
                customSpinnerWithSearch.updataData(ProductCategory.getRootCategories().toArray());


            // Stops at the first selection that is not a category, such as a product or the all
            // option.
            if(!(customSpinnerWithSearch.getSelection() instanceof ProductCategory)) break;

            ProductCategory curSelection = (ProductCategory) customSpinnerWithSearch.getSelection();

            // selected category is no longer valid - reset this spinner and remove the following ones
            if (!curSelection.isValid()) {
                // A selected category that is no longer valid is reset to all and every spinner
                // after it is removed. The pager then shows the products of the last valid
                // category.
                customSpinnerWithSearch.setSelectionAll();
                removeSpinners(customSpinnerWithSearch);
                break;
            }

            if (previousSelection != null) {
                customSpinnerWithSearch.updataData(getProductsAndCategoriesFromCategory(previousSelection).toArray());
            }

            // Restores the same selection after the spinner's data has been replaced.
            customSpinnerWithSearch.setSelection(curSelection);

            previousSelection = curSelection;
        }
        // Null here, when the first spinner has no category selected, shows every product.
        updateArrCurrentProductsByCategory(previousSelection);
    }

    //////////////////////////////////////////////////////////////////////////////
    /////////////////// others
    //////////////////////////////////////////////////////////////////////////////
    public ArrayList<RealmObject> getProductsAndCategoriesFromCategory(ProductCategory category) {
        // Subcategories come before products, which is the order the spinner shows.
        ArrayList<RealmObject> results = new ArrayList<>();
        results.addAll(category.getSubcategories());
        results.addAll(category.getProducts());
        return results;
    }

    //////////////////////////////////////////////////////////////////////////////
    /////////////////// spinner
    ///////////////////
    //////////////////////////////////////////////////////////////////////////////
    private void removeSpinners(CustomSpinnerWithSearch currentSpinner) {
        // Removes every spinner to the right of the given one, working from the end so the
        // remaining indices stay valid. For example, with 3 spinners and index 0 given, index 2 is
        // removed, then index 1.
        int targetSpinnerIndex = arrCustomSpinners.indexOf(currentSpinner);

        for (int i = arrCustomSpinners.size() - 1; i >= targetSpinnerIndex + 1; i--) {
            CustomSpinnerWithSearch targetSpinner = arrCustomSpinners.remove(i);
            targetSpinner.removeFromParentView();
            targetSpinner.updateData(null);
            targetSpinner.setTag(null);
        }
        // A single remaining spinner is widened back to the full row width.
        if (arrCustomSpinners.size() == 1) {
            CustomSpinnerWithSearch spinner = arrCustomSpinners.get(0);
            spinner.getLayoutParams().width = hScrollView.getWidth();
        }
    }

    private CustomSpinnerWithSearch addNewCustomSpinner() {
        // 0 for the first spinner, 1 otherwise
        int numSpinner = arrCustomSpinners.size() == 0 ? 0 : 1;
        LayoutInflater layoutInflater = (LayoutInflater) (getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomSpinnerWithSearch spinner = (CustomSpinnerWithSearch) layoutInflater.inflate(R.layout.fragment_search_product_custom_spinner, hScrollContainer, false);
        spinner.setSelectionAll();

        // sub item
        // margin
        int margin = (int) getResources().getDimension(R.dimen.panel_margin_5);
        // Only spinners after the first get a left margin, so the row starts flush.
        if (hScrollContainer.getChildCount() > 0) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) spinner.getLayoutParams();
            mlp.setMargins(margin, 0, 0, 0);
            spinner.setLayoutParams(mlp);
        }

        // The first spinner gets the full width W. Any later one gets (W - margin) / 2, for
        // example (1000 - 10) / 2 = 495. Two spinners then fit side by side, and further ones
        // scroll horizontally.
        spinner.getLayoutParams().width = (hScrollView.getWidth() - margin * numSpinner) / (numSpinner * 1 + 1);

        hScrollContainer.addView(spinner, spinner.getLayoutParams());
        arrCustomSpinners.add(spinner);

        if (numSpinner == 1) {
            // Shrinks the first spinner to the same half width when the second one is added.
            arrCustomSpinners.get(0).getLayoutParams().width = (hScrollView.getWidth() - margin) / 2;
        }

        return spinner;
    }


    private BroadcastReceiver languageChangedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The detach is committed immediately, before the attach, so the fragment's view is
            // torn down and rebuilt through onCreateView while the spinner list is kept. The data
            // is then requested again.
            getFragmentManager().beginTransaction().detach(FragmentSearchProduct.this).commitNow();
            getFragmentManager().beginTransaction().attach(FragmentSearchProduct.this).commit();
            Api.getProducts(FragmentSearchProduct.this);
            Api.getKmProducts(FragmentSearchProduct.this);
            Api.getProductCategory(FragmentSearchProduct.this);
            Api.getParts(FragmentSearchProduct.this);
            Api.getSolutionCategory(FragmentSearchProduct.this);
            Api.getSolution(FragmentSearchProduct.this);
            Api.getStep(FragmentSearchProduct.this);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so broadcasts are handled only while
        // the fragment is resumed.
        IntentFilter intentFilter = new IntentFilter("ACTION_LANGUAGE_CHANGED");
        getActivity().registerReceiver(languageChangedBroadcastReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(languageChangedBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view references. Setting the spinner list to null below makes
        // updateSpinnerData return at once for any late API callbacks.
        hScrollContainer = null;
        hScrollView = null;
        ivEmptyMachine = null;
        btNextMachine = null;
        btPreviousMachine = null;
        pagerMachines = null;
        pagerAdapter = null;
        pbLoading = null;

        for (CustomSpinnerWithSearch customSpinnerWithSearch : arrCustomSpinners) {
            // Clears each spinner's data before the list is emptied and released.
            customSpinnerWithSearch.updataData(null);
        }
        arrCustomSpinners.clear();
        arrCustomSpinners = null;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }
}
