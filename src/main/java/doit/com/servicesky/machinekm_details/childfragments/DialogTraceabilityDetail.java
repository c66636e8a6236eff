/*
 * Shows one shipment's part list in a dialog whose header scrolls away while a sticky bar pins to
 * the top. newInstance stores a product id and an order number in the arguments, and onCreate
 * turns them back into a Product and a KmShipment. onCreateView fills the header and labels, then
 * posts postInit to run after layout so header heights are known. postInit builds the list and
 * calls refreshData, which refills the shared list from stored shipment details. The scroll
 * listener uses getCurrentListViewScrollY to move the header and sticky bar as rows scroll.
 */
package doit.com.servicesky.machinekm_details.childfragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import doit.com.framework_one.model.Translation;
import doit.com.servicesky.ParentDialogFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.KmShipment;
import doit.com.servicesky.api.model.KmShipmentDetails;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.machinekm_details.childfragments.adapters.AdapterDialogDetails;
import doit.com.servicesky.utils.DateUtils;

import java.util.ArrayList;

public class DialogTraceabilityDetail extends ParentDialogFragment {
    public static final String TAG = DialogTraceabilityDetail.class.getName();

    /**
     * Only the product id and order number go into the arguments, so the Product and KmShipment
     * are looked up again in onCreate, including when the dialog is recreated.
     */
    public static DialogTraceabilityDetail newInstance(Product product, String orderNumber) {
        DialogTraceabilityDetail f = new DialogTraceabilityDetail();
        Bundle bundle = new Bundle();
        bundle.putInt("PRODUCT_ID", product.getId());
        bundle.putString("ORDER_NUM", orderNumber);
        f.setArguments(bundle);
        return f;
    }

    Product product;
    KmShipment kmShipment;

    View vHeader;
    View vStick;
    ImageView ivMachine;
    TextView tvMachine, tvCustomerName, tvOrderNum, tvDate;
    ListView lvSpecDetails;
    ProgressBar pbLoading;

    ArrayList<KmShipmentDetails> arr;
    AdapterDialogDetails adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lookups run before any view exists, and onCreateView reads from both objects
        // without null checks, so the id and order number must match stored records.
        product = Product.getProductByID(getArguments().getInt("PRODUCT_ID"));
        kmShipment = KmShipment.getKmShipmentByOrderNumber(realm, getArguments().getString("ORDER_NUM"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.childfrag_machinekm_details_specification_dialog, container, false);
        // The title feature must be requested before the dialog's window content is set, which is
        // why it is done here while the view is still being built.
        getDialog().getWindow() .requestFeature(Window.FEATURE_NO_TITLE);
        getDialog() .getWindow() .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        vHeader = v.findViewById(R.id.vHeader);
        vStick = v.findViewById(R.id.vStick);
        ivMachine = v.findViewById(R.id.ivMachine);
        tvMachine = v.findViewById(R.id.tvMachine);

        lvSpecDetails = v.findViewById(R.id.lvSpecDetails);
        pbLoading = v.findViewById(R.id.pbLoading);

        tvCustomerName = v.findViewById(R.id.tvCustomerName);
        tvOrderNum = v.findViewById(R.id.tvOrderNum);
        tvDate = v.findViewById(R.id.tvDate);

        // Static column labels come from translation lookups rather than layout strings; one reads
        // the translation database by id, the rest use TranslationV1 keys.
        TextView _160 = v.findViewById(R.id._168);
        _160.setText(Translation.getTranslationByIdFromDatabase(168));

        TextView _291 = v.findViewById(R.id._291);
        _291.setText(TranslationV1.getTranslation(TranslationV1.Key.Shipping_Number_291));

        TextView _135 = v.findViewById(R.id._135);
        _135.setText(TranslationV1.getTranslation(TranslationV1.Key.Shipping_Date_135));

        TextView _330 = v.findViewById(R.id._330);
        _330.setText(TranslationV1.getTranslation(TranslationV1.Key._330));
        TextView _331 = v.findViewById(R.id._331);
        _331.setText(TranslationV1.getTranslation(TranslationV1.Key._331));
        TextView _285 = v.findViewById(R.id._285);
        _285.setText(TranslationV1.getTranslation(TranslationV1.Key._285));
        TextView _286 = v.findViewById(R.id._286);
        _286.setText(TranslationV1.getTranslation(TranslationV1.Key._286));
        TextView _332 = v.findViewById(R.id._332);
        _332.setText(TranslationV1.getTranslation(TranslationV1.Key._332));
        TextView _111 = v.findViewById(R.id._111);
        _111.setText(TranslationV1.getTranslation(TranslationV1.Key.Unit_111));
        TextView _287 = v.findViewById(R.id._287);
        _287.setText(TranslationV1.getTranslation(TranslationV1.Key.Supplier_287));

        // The machine image is loaded only when the is_large resource flag is true; otherwise
        // ivMachine keeps whatever the layout gives it.
        if(getResources().getBoolean(R.bool.is_large))
            Glide.with(this).load(product.getFile_path()).placeholder(R.drawable.km_icon_emptypic).into(ivMachine);

        tvMachine.setText(product.getName());

        tvCustomerName.setText(kmShipment.getCustomer_name());
        tvOrderNum.setText(kmShipment.getOrder_number());
        // A missing shipment date shows as an empty string instead of being passed to the
        // formatter.
        tvDate.setText(kmShipment.getShipments_date() == null ? "" : DateUtils.formatMediumDate(kmShipment.getShipments_date()));

        // Deferred with post because vHeader and vStick report height 0 until the first layout
        // pass, and postInit sizes the spacer and sticky bar from those heights.
        v.post(new Runnable() {
            @Override
            public void run() {
                postInit();
            }
        });

        return v;
    }

    /**
     * Must run once, after layout, before refreshData: it creates arr and adapter, which
     * refreshData uses without null checks.
     */
    private void postInit() {
        // Spacer so the first rows start below the overlaid header and sticky bar
        View headerSpace = new View(getContext());
        // The spacer's height equals header plus sticky bar, so row one starts just below both
        // overlaid views; for example a 200 px header and 60 px bar give a 260 px spacer.
        headerSpace.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, vHeader.getHeight() + vStick.getHeight()));

        lvSpecDetails.setVisibility(View.VISIBLE);

        // Added as non-selectable with no data, and before setAdapter, so the spacer counts as
        // list position 0 but cannot be tapped.
        lvSpecDetails.addHeaderView(headerSpace, null, false);

        arr = new ArrayList<>();
        adapter = new AdapterDialogDetails(getContext(), arr);

        lvSpecDetails.setOnScrollListener(scrollListener);

        lvSpecDetails.setAdapter(adapter);

        // The sticky bar starts directly under the header; onScroll later moves it up to 0 as the
        // header scrolls away.
        vStick.setTranslationY(vHeader.getHeight());
        vStick.setVisibility(View.VISIBLE);

        refreshData();
    }

    /**
     * Returns at once if the fragment is detached. The progress bar shows while any
     * shipment-details request is still active. The rows are always reloaded from local storage,
     * so the list shows what is stored now even while a request runs.
     */
    public void refreshData() {
        if(!isAdded()) {
            return;
        } else if(Api.getActiveRequest(doit.com.servicesky.api.Api.REQUEST.MACHINE_KM_GET_SHIPMENT_DETAILS) > 0) {
            pbLoading.setVisibility(View.VISIBLE);
        } else {
            pbLoading.setVisibility(View.INVISIBLE);
        }

        // The adapter holds this same list object, so it is cleared and refilled in place instead
        // of replaced, then notifyDataSetChanged redraws the rows.
        arr.clear();

        for (KmShipmentDetails kmShipmentDetail: KmShipmentDetails .getAllShipmentDetailsByOrderNumber(kmShipment.getOrder_number()))
            arr .add(kmShipmentDetail);

        adapter .notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog takes 80% of screen width. For example 1080 px gives 864. Height keeps the
        // window's current value except on large screens, where it too becomes 80% of screen
        // height.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
        int height = getDialog().getWindow().getAttributes().height;
        if (getResources().getBoolean(R.bool.is_large))
            height = (int) (getResources().getDisplayMetrics().heightPixels * 0.80);

        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * Estimates how far the list has scrolled, in pixels. ListView gives no direct offset, so it
     * uses the first visible child's top and height and assumes every row is that tall. Returns 0
     * when no child is laid out yet.
     */
    public int getCurrentListViewScrollY() {
        View c = lvSpecDetails.getChildAt(0);
        if (c == null) {
            return 0;
        }

        // When position 0 (the spacer) is first visible this reduces to -top; for example a top of
        // -50 gives 50.
        int scrollY = -c.getTop() + lvSpecDetails.getFirstVisiblePosition() * c.getHeight();
        if(lvSpecDetails.getFirstVisiblePosition() > 0 ) {
            // Past the spacer, the spacer's real height replaces one row height. For example with
            // header 200, bar 60, rows 100, first visible 3 and top -30: 30 + 2*100 + 200 + 60 =
            // 490.
            scrollY = (-c.getTop() + (lvSpecDetails.getFirstVisiblePosition()-1) * c.getHeight()) + vHeader.getHeight() + vStick.getHeight();
        }
        return scrollY;
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Move the header up with the list and pin the sticky bar at the top once the header is gone
            int scrollY = getCurrentListViewScrollY();
            int stickPos = vHeader.getHeight() - scrollY;
            int headerPos = -scrollY;

            if(stickPos < 0)
                stickPos = 0;

            if(headerPos < -vHeader.getHeight())
                headerPos = -vHeader.getHeight();

            vStick.setTranslationY(stickPos);
            vHeader.setTranslationY(headerPos);
        }
    };
}
