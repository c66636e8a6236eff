/*
 * Shows one product's details under two tabs, Specification and Traceability, which are radio
 * buttons in a group that swap a child fragment into the container. The product id travels in the
 * arguments and is resolved in onCreate. Each view creation fires three Api requests with this
 * fragment as listener. onSuccess and onFail hand each finished request to the child, or to the
 * child's dialog, whose data it concerns. A result whose matching child is not showing is dropped.
 */
package doit.com.servicesky.machinekm_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import doit.com.servicesky.MainActivity;
import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.custom_views.LayoutInterceptTouch;
import doit.com.servicesky.machinekm_details.childfragments.ChildFragSpecification;
import doit.com.servicesky.machinekm_details.childfragments.ChildFragTraceability;
import doit.com.servicesky.machinekm_details.childfragments.DialogTraceabilityDetail;
import doit.com.servicesky.utils.animations.CustomAnimations;

public class FragmentDetails extends ParentFragment implements Api.OnApiRequestListener
{
    /**
     * Returned by getCustomTag; replaceChildFragment compares such tags to tell whether the wanted
     * child is already shown.
     */
    public static final String TAG = "doit.com.servicesky.machinekm_details.FragmentDetails";
    public static final String PRODUCT_ID_TAG = "PRODUCT_ID_TAG";

    ImageButton btBack;
    RadioGroup rgTabHost;

    LayoutInterceptTouch detailsContainer;

    RadioButton currentTab;

    Product product;

    public static FragmentDetails newInstance(Product product)
    {
        FragmentDetails fragment = new FragmentDetails();
        Bundle args = new Bundle();
        // Only the id is stored, so the Product is looked up again in onCreate, including after
        // the fragment is recreated.
        args.putInt(PRODUCT_ID_TAG, product.getId() );
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, so the fragment must be built through newInstance.
        product = Product.getProductByID( getArguments().getInt(PRODUCT_ID_TAG) );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_machinekm_details, container, false);

        btBack = (ImageButton) v.findViewById(R.id.btBack);
        rgTabHost = (RadioGroup) v.findViewById(R.id.rgTabHost);
        detailsContainer = (LayoutInterceptTouch) v.findViewById(R.id.detailsContainer);

        // listeneri
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                getActivity().onBackPressed();
            }
        });

        // dolphin tabhost (fake tabhost)
        RadioButton btSpecification = (RadioButton) v.findViewById(R.id.btSpecification);
        btSpecification.setText( TranslationV1.getTranslation(TranslationV1.Key.Products_Specification_109) );
        RadioButton btTraceability = (RadioButton) v.findViewById(R.id.btTraceability);
        btTraceability.setText( TranslationV1.getTranslation(TranslationV1.Key.Traceability_327) );
        // The listener is attached before the default tab is checked so that checking it loads the
        // Specification child.
        rgTabHost.setOnCheckedChangeListener(checkedChangeListener);
        // On the first view creation currentTab is null and Specification is checked by default.
        // On a later view creation the field is already set and this default is skipped.
        if( currentTab == null )
        {
            currentTab = (RadioButton) v.findViewById(R.id.btSpecification);
            currentTab.setChecked(true);
        }

        // api requesti
        Api.getProductDetails( product.getId(), this);
        Api.getShipment(this);
        Api.getShipmentDetails(this);

        return v;
    }

    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            // Keeps the checked button so the tab choice survives a later view creation (see the
            // currentTab check in onCreateView).
            currentTab = group.findViewById(checkedId);

            // specification
            if( checkedId == R.id.btSpecification )
            {
                replaceChildFragment(new ChildFragSpecification(), null);
            }
            // traceability
            else if( checkedId == R.id.btTraceability )
            {
                replaceChildFragment(new ChildFragTraceability(), null);
            }
        }
    };

    private void replaceChildFragment(ParentFragment newFragment, CustomAnimations customAnimations)
    {
        // ako ispravan child fragment vec postoji u container-u, ne zamenjuj ga
        ParentFragment debug = (ParentFragment) getChildFragmentManager().findFragmentById( detailsContainer.getId() );
        // Reselecting the tab that is already shown leaves the existing child, and its state, in
        // place instead of creating a new one.
        if( debug != null && debug.getCustomTag().equals(newFragment.getCustomTag()) )
            return;

        // popunjavanje argumenatu i replacanje child fragmenta
        Bundle args1 = new Bundle();
        // The key's value is the same literal "PRODUCT_ID_TAG" the children read in their
        // onCreate.
        args1.putInt(PRODUCT_ID_TAG, product.getId() );
        newFragment.setArguments(args1);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Both callers pass null, so a switch currently has no animation; the pop animations are
        // always 0.
        if( customAnimations != null )
            ft.setCustomAnimations(customAnimations.getEnter(), customAnimations.getExit(), 0, 0);
        ft.replace(R.id.detailsContainer, newFragment);
        // commit() is asynchronous, so the new child is not yet findable in the container right
        // after this call.
        ft.commit();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        ((MainActivity) getActivity()).setRightBackgroundLogo(R.drawable.bg_machine);
        // Title and background are reapplied on every resume because other screens in the same
        // activity may change them.
        setTitle(product.getName());
    }
    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onSuccess(Object returnObject, Api.REQUEST requestCode, String message)
    {
        // Each result refreshes only the child in the container. A child created later calls its
        // own refreshData from onCreateView or postInit. A result after the user left has no
        // child to refresh.
        if( !isAdded() )
            return;
        // May be null when no child is in the container yet; instanceof is then false in each
        // branch, so nothing is refreshed.
        ParentFragment volatileFragment = (ParentFragment) getChildFragmentManager().findFragmentById(R.id.detailsContainer);

        if( requestCode == Api.REQUEST.MACHINE_KM_GET_PRODUCT_DETAILS && volatileFragment instanceof ChildFragSpecification )
        {
            ((ChildFragSpecification) volatileFragment).refreshData();
        }
        else if( requestCode == Api.REQUEST.MACHINE_KM_GET_SHIPMENT && volatileFragment instanceof ChildFragTraceability )
        {
            ((ChildFragTraceability) volatileFragment).refreshData();
        }
        else if( requestCode == Api.REQUEST.MACHINE_KM_GET_SHIPMENT_DETAILS )
        {
            if( volatileFragment instanceof ChildFragTraceability )
            {
                // This tag is the same literal ChildFragTraceability uses when showing the dialog,
                // so only an open detail dialog is found.
                final DialogTraceabilityDetail dialog = (DialogTraceabilityDetail) volatileFragment.getChildFragmentManager().findFragmentByTag("doit.com.servicesky.machinekm_details.childfragments.DialogTraceabilityDetail");
                if( dialog == null )
                    return;
                dialog.refreshData();
            }
        }
    }

    /**
     * The error code is dropped and the message passed as null.
     */
    @Override
    public void onFail(Object returnObject, Api.REQUEST requestCode, Api.Error errorCode)
    {
        // A failed request refreshes the child as a result does, so its spinner stops and the
        // stored data shows.
        onSuccess(returnObject, requestCode, null);
    }
}
