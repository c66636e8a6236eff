/*
 * Lists the stored shipments for the traceability tab, under a header that scrolls away and a
 * filter bar that sticks to the top. The list is built in postInit, posted after layout so header
 * heights are known. refreshData reloads the stored shipments and updateFilters narrows them by
 * customer name, order number and a date range. Every text or date change reruns updateFilters.
 * Tapping a row opens a detail dialog under a tag that FragmentDetails uses to find it.
 */
package doit.com.servicesky.machinekm_details.childfragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import doit.com.framework_one.model.Translation;
import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.KmShipment;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.custom_views.TextviewTimeChooser;
import doit.com.servicesky.machinekm_details.childfragments.adapters.AdapterDetailsTraceability;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.joda.time.DateTime;

public class ChildFragTraceability extends ParentFragment
{
    public final static String TAG = "doit.com.servicesky.machinekm_details.childfragments.ChildFragTraceability";

    ListView lvProductTraceability;
    AdapterDetailsTraceability adapter;
    ArrayList<KmShipment> arr;

    ProgressBar pbLoading;
    ImageView ivMachine;
    TextView tvMachine;

    View vHeader;
    View vStick;

    Product product;

    EditText etCustomerName;
    EditText etOrderNum;
    TextviewTimeChooser tcBeginDate;
    TextviewTimeChooser tcEndDate;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The literal key must match FragmentDetails.PRODUCT_ID_TAG.
        product = Product.getProductByID( getArguments().getInt("PRODUCT_ID_TAG") );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.childfrag_machinekm_details_traceability, container, false);

        vHeader = v.findViewById(R.id.vHeader);
        vStick = v.findViewById(R.id.vStick);
        ivMachine = v.findViewById(R.id.ivMachine);
        tvMachine = v.findViewById(R.id.tvMachine);
        lvProductTraceability = v.findViewById(R.id.lvProductTraceability);
        pbLoading = v.findViewById(R.id.pbLoading);

        etCustomerName = v.findViewById(R.id.etCustomerName);
        etOrderNum = v.findViewById(R.id.etOrderNum);
        tcBeginDate = v.findViewById(R.id.tcBeginDate);
        tcEndDate = v.findViewById(R.id.tcEndDate);

        ((TextView) v.findViewById(R.id.tvCustomerTitle)).setText(Translation.getTranslationByIdFromDatabase(168));
        ((TextView) v.findViewById(R.id.tvOrderNumTitle)).setText(TranslationV1.getTranslation(TranslationV1.Key.Shipping_Number_291));
        ((TextView) v.findViewById(R.id.tvStartDate)).setText(TranslationV1.getTranslation(TranslationV1.Key.Start_Date_99));
        ((TextView) v.findViewById(R.id.tvEndDate)).setText(TranslationV1.getTranslation(TranslationV1.Key.End_Date_98));

        ((TextView) v.findViewById(R.id._291)).setText(TranslationV1.getTranslation(TranslationV1.Key.Shipping_Number_291));
        ((TextView) v.findViewById(R.id._168)).setText(Translation.getTranslationByIdFromDatabase(168));
        ((TextView) v.findViewById(R.id._114)).setText(Translation.getTranslationByIdFromDatabase(114));
        ((TextView) v.findViewById(R.id._135)).setText(TranslationV1.getTranslation(TranslationV1.Key.Shipping_Date_135));
        ((TextView) v.findViewById(R.id._138)).setText(TranslationV1.getTranslation(TranslationV1.Key.Warranty_Expires_138));

        // Each date or text change refilters immediately; no separate search action exists.
        tcBeginDate.setOnTimeChooseListener(timeChangedListener);
        tcEndDate.setOnTimeChooseListener(timeChangedListener);
        etCustomerName.addTextChangedListener(editTextChangedListener);
        etOrderNum.addTextChangedListener(editTextChangedListener);

        // ivMachine slika
        boolean isLarge = getResources().getBoolean(R.bool.is_large);
        // Small layouts hide the right panel, so the image is loaded only where it is shown.
        if( isLarge )
            Glide.with(this).load( product.getFile_path() ).placeholder(R.drawable.km_icon_emptypic).into(ivMachine);
        else
            v.findViewById(R.id.llRightPanel).setVisibility(View.GONE);

        tvMachine.setText( product.getName() );

        // Posting delays postInit until after layout; called directly, vHeader and vStick would
        // report height 0 and the spacer and sticky offset would be wrong.
        v.post(new Runnable() {
            @Override
            public void run() {
                postInit();
            }
        });

        return v;
    }

    private void postInit()
    {
        // lvProductTraceability adapter initializing
        View dummyHeader = new View(getContext());
        // The spacer row is as tall as header plus stick, so the first real row starts just below
        // both overlaid views.
        dummyHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, vHeader.getHeight() + vStick.getHeight()));
        lvProductTraceability.setVisibility(View.VISIBLE);
        // Non-selectable spacer header; every shipment sits at adapter position + 1, as
        // itemClickListener expects.
        lvProductTraceability.addHeaderView(dummyHeader, null, false);
        arr = new ArrayList<>();
        adapter = new AdapterDetailsTraceability(getContext(), arr);
        lvProductTraceability.setOnScrollListener(scrollListener);
        lvProductTraceability.setAdapter(adapter);
        lvProductTraceability.setOnItemClickListener(itemClickListener);
        // The stick bar starts just below the header and is moved by scrollListener from then on.
        vStick.setTranslationY(vHeader.getHeight());
        vStick.setVisibility(View.VISIBLE);

        refreshData();
    }

    public void refreshData()
    {
        if( !isAdded() )
            return;

        // loading visibility
        if( Api.getActiveRequest( Api.REQUEST.MACHINE_KM_GET_SHIPMENT ) > 0 )
            pbLoading.setVisibility(View.VISIBLE);
        else
            pbLoading.setVisibility(View.INVISIBLE);

        // Loads every stored shipment, then applies the text and date filters through
        // updateFilters.
        arr.clear();;
        for(KmShipment kmShipment : KmShipment.getAllShipment(realm) )
            arr.add(kmShipment);
        adapter.notifyDataSetChanged();
        updateFilters();
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            // Header and stick move opposite to the scroll, each clamped. For example, with a
            // header of 200 px: a scroll of 50 gives stick 150 and header -50; a scroll of 300
            // gives stick 0 (pinned at the top) and header -200 (fully hidden).
            int stickY = vHeader.getHeight() - ChildFragTraceability.this.getCurrentListViewScrollY();
            int headerY = -ChildFragTraceability.this.getCurrentListViewScrollY();

            // ogranicavanje vrednosti
            if( stickY < 0 )
                stickY = 0;
            if( headerY < -vHeader.getHeight() )
                headerY = -vHeader.getHeight();

            // pomeranje view-ova
            vStick.setTranslationY( stickY );
            vHeader.setTranslationY( headerY );
        }
    };

    private void updateFilters()
    {
        // Starts from every stored shipment, not from arr, so clearing or loosening a filter
        // brings rows back.
        ArrayList<KmShipment> newlist = new ArrayList<>();
        newlist.addAll( KmShipment.getAllShipment(realm) );

        // customer name
        if( etCustomerName.getText().toString().length() > 0 )
        {
            Iterator<KmShipment> it = newlist.iterator();
            while (it.hasNext())
            {
                KmShipment brz = it.next();
                // Case-insensitive substring match, lowercased with Locale.US. For example, "acme"
                // keeps "ACME Ltd".
                if( !brz.getCustomer_name().toLowerCase(Locale.US).contains( etCustomerName.getText().toString().toLowerCase(Locale.US) ))
                    it.remove();
            }
        }
        // orderNum
        if( etOrderNum.getText().toString().length() > 0 )
        {
            Iterator<KmShipment> it = newlist.iterator();
            while (it.hasNext())
            {
                KmShipment brz = it.next();
                if( !brz.getOrder_number().toLowerCase(Locale.US).contains( etOrderNum.getText().toString().toLowerCase(Locale.US) ))
                    it.remove();
            }
        }
        // start date
        if( tcBeginDate.getSelectedDateTime() != null )
        {
            Iterator<KmShipment> it = newlist.iterator();
            while (it.hasNext())
            {
                KmShipment brz = it.next();
                // The begin date is moved to 00:00:00.000 of its day, so shipments on that day are
                // kept. Shipments with no date pass both date filters.
                if( brz.getShipments_date() != null && brz.getShipments_date().isBefore( tcBeginDate.getSelectedDateTime().millisOfDay().withMinimumValue() ) )
                    it.remove();
            }
        }
        // end date
        if( tcEndDate.getSelectedDateTime() != null )
        {
            Iterator<KmShipment> it = newlist.iterator();
            while (it.hasNext())
            {
                KmShipment brz = it.next();
                // The end date is moved to 23:59:59.999 of its day, making the range inclusive of
                // the whole end day.
                if( brz.getShipments_date() != null && brz.getShipments_date().isAfter( tcEndDate.getSelectedDateTime().millisOfDay().withMaximumValue() ) )
                    it.remove();
            }
        }

        // Listeners can fire before postInit has created arr and adapter; the filtered result is
        // then discarded and refreshData applies filters again later.
        if( arr == null || adapter == null )
            return;
        arr.clear();
        arr.addAll( newlist );
        adapter.notifyDataSetChanged();
    }

    private TextWatcher editTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke in either field.
            updateFilters();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextviewTimeChooser.TimeChooseListener timeChangedListener = new TextviewTimeChooser.TimeChooseListener() {
        @Override
        public void timeChanged(TextviewTimeChooser view, DateTime dateTime)
        {
            updateFilters();
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Subtracts one for the spacer header; the header is non-selectable, so position is at
            // least 1.
            KmShipment kmShipment = adapter.getItem(position - 1);
            DialogTraceabilityDetail.newInstance( product, kmShipment.getOrder_number() ).show( getChildFragmentManager(), "doit.com.servicesky.machinekm_details.childfragments.DialogTraceabilityDetail");
        }
    };

    /**
     * Estimates how far the list has scrolled, assuming every shipment row is as tall as the first
     * visible child.
     */
    public int getCurrentListViewScrollY()
    {
        View c = lvProductTraceability.getChildAt(0);
        // An empty list (nothing laid out yet) counts as unscrolled.
        if (c == null)
            return 0;

        // While the spacer is the first visible row (position 0), the scroll is just how far it
        // has moved above the top.
        int scrolledY = -c.getTop() + lvProductTraceability.getFirstVisiblePosition() * c.getHeight();

        if( lvProductTraceability.getFirstVisiblePosition() > 0 )
            scrolledY = (-c.getTop() + (lvProductTraceability.getFirstVisiblePosition() - 1) * c.getHeight()) + vHeader.getHeight() + vStick.getHeight();

        return scrolledY;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }
}
