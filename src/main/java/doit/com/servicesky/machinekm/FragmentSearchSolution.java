/*
 * Lists the parts of one product beside a child search fragment that is either category search or
 * keyword search, switched by a checkbox. The product is looked up from the id in the arguments.
 * arrParts is the list the adapter reads, and refreshView refills it in place from the product,
 * which also happens on every realm change between onStart and onStop. Tapping a part stores it in
 * selectedPart and passes it to the category child through refreshFragmentView. Switching to
 * keyword mode clears that selection and puts in a keyword child that is given the product id. The
 * progress bar stays visible while any of three API request types is still active.
 */
package doit.com.servicesky.machinekm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Part;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.machinekm.adapters.AdapterSearchSolutionParts;
import doit.com.servicesky.machinekm.childfragments.ChildFragSearchByCategory;
import doit.com.servicesky.machinekm.childfragments.ChildFragSearchByKeyword;
import doit.com.servicesky.machinekm_details.FragmentDetails;
import doit.com.servicesky.utils.animations.FadeAnimation;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.ArrayList;

/**
 * Use the {@link FragmentSearchSolution#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentSearchSolution extends ParentFragment {

    /**
     * Returned by getCustomTag as this fragment's tag.
     */
    public static final String TAG = "G6O1aznocncds3O29ylAUBye5amwEDNcwkGuZAfa";
    /**
     * Argument key that newInstance writes the product id under and onCreate reads it back from.
     */
    private static final String PRODUCT_ID_TAG = "NljwwjG2fCgFsBYa3YK2Efvxa7CPACLl8CDa1DX6";

    Product selectedProduct;
    Part selectedPart;

    //Adapters
    AdapterSearchSolutionParts adapter;
    /**
     * Shared by reference with the adapter, so refreshView must clear and refill this same list
     * rather than assign a new one; notifyDataSetChanged then makes the adapter show the new
     * contents.
     */
    ArrayList<Part> arrParts;

    //Views
    ImageView ivMachine;
    ImageView ivMachineSpecs;
    ImageButton btBack;
    CheckBox btSearchType;
    ListView listViewParts;
    ProgressBar pbLoading;

    /**
     * Registered only between onStart and onStop, so refreshView runs on realm changes only while
     * the screen is started.
     */
    private final RealmChangeListener<Realm> realmChangeListener = new RealmChangeListener<Realm>() {
        @Override
        public void onChange(Realm element) {
            refreshView();
        }
    };

    public FragmentSearchSolution() {
        // Required empty public constructor
    }


    public static FragmentSearchSolution newInstance(Product product) {
        FragmentSearchSolution fragment = new FragmentSearchSolution();
        Bundle args = new Bundle();
        args.putInt(PRODUCT_ID_TAG, product.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments written by newInstance.
        selectedProduct = Product.getProductByID(getArguments().getInt(PRODUCT_ID_TAG));
        arrParts = selectedProduct.getParts();
        // selectedPart is reset only here, so it keeps its value when the view is rebuilt, for
        // example on return from the back stack, and onCreateView can restore it.
        selectedPart = null;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_search_solution, container, false);

        //find views
        ivMachine = v.findViewById(R.id.ivMachine);
        ivMachineSpecs = v.findViewById(R.id.ivMachineSpecs);
        btBack = v.findViewById(R.id.btBack);
        btSearchType = v.findViewById(R.id.btSearchType);
        listViewParts = v.findViewById(R.id.lvParts);
        pbLoading = v.findViewById(R.id.pbLoading);

        // The unchecked checkbox means category mode and shows this label; the checked-change
        // listener swaps both label and icon.
        btSearchType.setText(TranslationV1.getTranslation(TranslationV1.Key.Keywords_307));

        // pbLoading was just found, so the bar can be set before anything else runs.
        checkProgressBar();

        //configure views
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Only large layouts show the machine image; on other layouts the image container and its
        // divider are hidden.
        if (getResources().getBoolean(R.bool.is_large)) {
            Glide.with(this).load(selectedProduct.getFile_path())
                    .placeholder(R.drawable.km_icon_emptypic)
                    .into(ivMachine);
        } else {
            v.findViewById(R.id.ivDivider).setVisibility(View.GONE);
            v.findViewById(R.id.rlivContainer).setVisibility(View.GONE);
        }

        ivMachineSpecs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedProduct != null) {
                    FragmentDetails fragmentDetails = FragmentDetails.newInstance(selectedProduct);
                    replaceFragment(fragmentDetails, true, new FadeAnimation());
                }
            }
        });

        //listViewParts
        adapter = new AdapterSearchSolutionParts(this, arrParts);
        listViewParts.setAdapter(adapter);
        listViewParts.setOnItemClickListener(itemClickListener);


        //define search type
        ParentFragment fragment = (ParentFragment) getChildFragmentManager().findFragmentById(R.id.SearchTypeContainer);
        if (fragment == null) {
            fragment = new ChildFragSearchByCategory();
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.SearchTypeContainer, fragment);
        transaction.commit();

        // Brings the checkbox in line with a restored keyword child before the listener is
        // attached, so this setChecked does not replace the child again.
        if (fragment instanceof ChildFragSearchByKeyword) {
            btSearchType.setChecked(true);
            btSearchType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.km_btn_droparrow_write_down, 0);
            btSearchType.setText(TranslationV1.getTranslation(TranslationV1.Key.Problem_description_305));
        }

        btSearchType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means keyword mode, so the part selection and the list's checked row are
                // cleared.
                if (btSearchType.isChecked()) {
                    selectedPart = null;
                    listViewParts.clearChoices();
                    btSearchType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.km_btn_droparrow_write_down, 0);
                    btSearchType.setText(TranslationV1.getTranslation(TranslationV1.Key.Problem_description_305));
                } else {
                    btSearchType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.km_icon_search, 0);
                    btSearchType.setText(TranslationV1.getTranslation(TranslationV1.Key.Keywords_307));
                }
                replaceSearchTypeFragment();
            }
        });

        // When the view is rebuilt with a still-valid part, the list selection is restored inside
        // a posted runnable, which runs after the list has had a chance to lay out. Otherwise the
        // stale selection is dropped and the data is reloaded.
        if (selectedPart != null && selectedPart.isValid()) {
            final int pos = adapter.indexOf(selectedPart);
            listViewParts.clearFocus();
            listViewParts.post(new Runnable() {
                @Override
                public void run() {
                    listViewParts.setSelection(pos);
                    listViewParts.setItemChecked(pos, true);
                }
            });
        } else {
            selectedPart = null;
            refreshView();
        }

        return v;
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a part forces category mode: setChecked(false) fires the checked-change
            // listener, which commits a new category child.
            if (btSearchType.isChecked()) {
                btSearchType.setChecked(false);
            }
            selectedPart = arrParts.get(position);
            // Deferred to a later main-thread message so that the replace started by
            // setChecked(false) can run before the container is searched for the child.
            btSearchType.post(new Runnable() {
                @Override
                public void run() {
                    refreshFragmentView();
                }
            });
        }
    };


    /*************************************************************************
     * LINKED DATA
     ************************************************************************/

    private void refreshView() {

        // Realm callbacks can arrive when the fragment is not attached, and getActivity and the
        // child manager are needed below.
        if (!isAdded()) {
            return;
        }

        // If the product has been deleted from the realm, the screen is left.
        if (!selectedProduct.isValid()) {
            getActivity().onBackPressed();
            return;
        }

        checkProgressBar();

        // Refilled in place, for the adapter that shares this list.
        arrParts.clear();
        ArrayList<Part> parts = selectedProduct.getParts();
        for (Part part : parts) {
            arrParts.add(part);
        }
        adapter.notifyDataSetChanged();

        //check for selection
        if (selectedPart == null || !selectedPart.isValid()) {
            selectedPart = null;
            listViewParts.clearChoices();
        }

        //send selection to fragment
        refreshFragmentView();
    }

    /**
     * Only a category child receives the selection, which may be null. A keyword child or an empty
     * container gets nothing.
     */
    private void refreshFragmentView() {
        ParentFragment fragment = (ParentFragment) getChildFragmentManager().findFragmentById(R.id.SearchTypeContainer);
        if (fragment != null) {
            if (fragment instanceof ChildFragSearchByCategory) {
                ((ChildFragSearchByCategory) fragment).setSelection(selectedPart);
            }
        }
    }

    /**
     * Builds a fresh child on every toggle. The keyword child gets the product id under its own
     * argument key, while the category child gets no arguments and relies on refreshFragmentView
     * for its selection.
     */
    private void replaceSearchTypeFragment() {
        ParentFragment fragment;

        if (btSearchType.isChecked()) {
            fragment = new ChildFragSearchByKeyword();
            Bundle bundle = new Bundle();
            bundle.putInt("312ymmzHkasd3WffedsofsfeBTXzIhi1qwcaZgHcSUHK1rL", selectedProduct.getId());
            fragment.setArguments(bundle);
        } else {
            fragment = new ChildFragSearchByCategory();
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.SearchTypeContainer, fragment);
        transaction.commit();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Any change in this realm refreshes the parts while the screen is started; onStop
        // removes only this listener.
        realm.addChangeListener(realmChangeListener);
    }

    @Override
    public void onStop() {
        // Removed before super.onStop, so no refresh runs once the screen is stopped.
        realm.removeChangeListener(realmChangeListener);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //destroy views
        btSearchType = null;
        ivMachine = null;
        ivMachineSpecs = null;
        btBack = null;
        pbLoading = null;
        listViewParts = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the screen title to the product name every time the fragment resumes.
        setTitle(selectedProduct.getName());
    }

    private void checkProgressBar() {
        // The bar is hidden only when all three counts are zero; one pending part request alone
        // keeps it visible.
        if (Api.getActiveRequest(Api.REQUEST.MACHINE_KM_GET_PART) == 0 &&
                Api.getActiveRequest(Api.REQUEST.MACHINE_KM_GET_SOLUTION_CATEGORY) == 0 &&
                Api.getActiveRequest(Api.REQUEST.MACHINE_KM_GET_SOLUTION) == 0) {
            pbLoading.setVisibility(View.INVISIBLE);
        } else {
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

}
