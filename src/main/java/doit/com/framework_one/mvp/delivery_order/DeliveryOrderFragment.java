/*
 * Displays one delivery order: customer details, product details and a horizontal list of
 * attachments. onCreate creates a DeliveryOrderPresenter and attaches this fragment as its view,
 * and onCreateView binds every label and value TextView. onActivityCreated passes the serial
 * number from the arguments to the presenter, which fills the page through the setter methods.
 * onResume sets the section and field labels from TranslationV1. Clicks on back, detail search,
 * address, telephone and attachments are forwarded to the presenter, which calls back to close the
 * page or open other pages. onDestroy detaches and drops the presenter.
 */
package doit.com.framework_one.mvp.delivery_order;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.doit.servicesky.R;

import doit.com.framework_one.model.AttachFile;
import doit.com.servicesky.activity_preview.DialogPreviewFilesPagerData;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.repair_form_v2.adapter.FilePreviewAdapter;
import doit.com.servicesky.utils.animations.FadeAnimation;
import doit.com.servicesky.warranty.DeliveryOrderDetailSearchFragment;

import java.util.List;

public class DeliveryOrderFragment extends Fragment implements DeliveryOrderContact.View, View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvCustomerInformationTitle;
    private TextView tvDeliveryNumberTitle;
    private TextView tvOrderNumberTitle;
    private TextView tvDeliveryDateTitle;
    private TextView tvCompanyNameTitle;
    private TextView tvContactNameTitle;
    private TextView tvAddressTitle;
    private TextView tvTelTitle;
    private TextView tvFaxTitle;
    private TextView tvDeliveryNumber;
    private TextView tvOrderNumber;
    private TextView tvDeliveryDate;
    private TextView tvCompanyName;
    private TextView tvContactName;
    private TextView tvAddress;
    private TextView tvTel;
    private TextView tvFax;
    private TextView tvProductInformationTitle;
    private TextView tvModelNameTitle;
    private TextView tvSerialNumberTitle;
    private TextView tvAmountTitle;
    private TextView tvArrivalDateTitle;
    private TextView tvInstallDateTitle;
    private TextView tvWarrantyDateTitle;
    private TextView tvBomNumberTitle;
    private TextView tvRemarkTitle;
    private TextView tvModelName;
    private TextView tvSerialNumber;
    private TextView tvAmount;
    private TextView tvArrivalDate;
    private TextView tvInstallDate;
    private TextView tvWarrantyDate;
    private TextView tvBomNumber;
    private TextView tvRemark;
    private ImageButton btnDeliveryOrderDetailSearch;

    /**
     * Handles the two image buttons, back and detail search. Address and telephone clicks go
     * through this fragment's own onClick instead. Both paths call the presenter, which is set in
     * onCreate and nulled in onDestroy.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btnBack) {
                presenter.onAppbarBackClick();
            } else if (id == R.id.btnDeliveryOrderDetailSearch) {
                presenter.onDeliveryOrderDetailSearchClick();
            }
        }
    };

    private RecyclerView rvFile;

    /**
     * Only the position of the tapped attachment reaches the presenter.
     */
    private FilePreviewAdapter.OnItemClickListener onItemClickListener = new FilePreviewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            presenter.onFileItemClick(position);
        }
    };

    public static final String TAG = "DeliveryOrderFragment";
    /**
     * Argument key for the delivery order serial number given to getInstance.
     */
    private static final String KEY_DELIVERY_NUMBER = "KEY_DELIVERY_NUMBER";

    private DeliveryOrderContact.Presenter presenter;

    /**
     * The serial number travels in the fragment arguments, so it is kept when the fragment is
     * recreated. onActivityCreated reads getArguments without a null check, so instances should be
     * made here.
     */
    public static DeliveryOrderFragment getInstance(String DeliveryOrderSN) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DELIVERY_NUMBER, DeliveryOrderSN);

        DeliveryOrderFragment deliveryOrderFragment = new DeliveryOrderFragment();
        deliveryOrderFragment.setArguments(bundle);

        return deliveryOrderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, so there is one presenter per fragment instance. It is attached
        // before onActivityCreated calls it.
        presenter = new DeliveryOrderPresenter();
        presenter.onAttachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_order_form, container, false);

        // Views are looked up inside their section layouts (appbar, customer, product), so each id
        // is resolved within its own section.
        View appbarLayout = view.findViewById(R.id.appbarLayout);
        btnBack = (ImageButton) appbarLayout.findViewById(R.id.btnBack);
        tvTitle = (TextView) appbarLayout.findViewById(R.id.tvTitle);
        btnBack.setOnClickListener(onClickListener);

        View customerLayout = view.findViewById(R.id.customerLayout);
        tvCustomerInformationTitle = (TextView) customerLayout.findViewById(R.id.tvCustomerInformationTitle);
        tvDeliveryNumberTitle = (TextView) customerLayout.findViewById(R.id.tvDeliveryNumberTitle);
        tvDeliveryNumber = (TextView) customerLayout.findViewById(R.id.tvDeliveryNumber);
        tvOrderNumberTitle = (TextView) customerLayout.findViewById(R.id.tvOrderNumberTitle);
        tvOrderNumber = (TextView) customerLayout.findViewById(R.id.tvOrderNumber);
        tvDeliveryDateTitle = (TextView) customerLayout.findViewById(R.id.tvDeliveryDateTitle);
        tvDeliveryDate = (TextView) customerLayout.findViewById(R.id.tvDeliveryDate);
        tvCompanyNameTitle = (TextView) customerLayout.findViewById(R.id.tvCompanyNameTitle);
        tvCompanyName = (TextView) customerLayout.findViewById(R.id.tvCompanyName);
        tvContactNameTitle = (TextView) customerLayout.findViewById(R.id.tvContactNameTitle);
        tvContactName = (TextView) customerLayout.findViewById(R.id.tvContactName);
        tvAddressTitle = (TextView) customerLayout.findViewById(R.id.tvAddressTitle);
        tvAddress = (TextView) customerLayout.findViewById(R.id.tvAddress);
        tvTelTitle = (TextView) customerLayout.findViewById(R.id.tvTelTitle);
        tvTel = (TextView) customerLayout.findViewById(R.id.tvTel);
        tvFaxTitle = (TextView) customerLayout.findViewById(R.id.tvFaxTitle);
        tvFax = (TextView) customerLayout.findViewById(R.id.tvFax);

        View productLayout = view.findViewById(R.id.productLayout);
        tvProductInformationTitle = (TextView) productLayout.findViewById(R.id.tvProductInformationTitle);
        btnDeliveryOrderDetailSearch = (ImageButton) productLayout.findViewById(R.id.btnDeliveryOrderDetailSearch);
        tvModelNameTitle = (TextView) productLayout.findViewById(R.id.tvModelNameTitle);
        tvModelName = (TextView) productLayout.findViewById(R.id.tvModelName);
        tvSerialNumberTitle = (TextView) productLayout.findViewById(R.id.tvSerialNumberTitle);
        tvSerialNumber = (TextView) productLayout.findViewById(R.id.tvSerialNumber);
        tvAmountTitle = (TextView) productLayout.findViewById(R.id.tvAmountTitle);
        tvAmount = (TextView) productLayout.findViewById(R.id.tvAmount);
        tvArrivalDateTitle = (TextView) productLayout.findViewById(R.id.tvArrivalDateTitle);
        tvArrivalDate = (TextView) productLayout.findViewById(R.id.tvArrivalDate);
        tvInstallDateTitle = (TextView) productLayout.findViewById(R.id.tvInstallDateTitle);
        tvInstallDate = (TextView) productLayout.findViewById(R.id.tvInstallDate);
        tvWarrantyDateTitle = (TextView) productLayout.findViewById(R.id.tvWarrantyDateTitle);
        tvWarrantyDate = (TextView) productLayout.findViewById(R.id.tvWarrantyDate);
        tvBomNumberTitle = (TextView) productLayout.findViewById(R.id.tvBomNumberTitle);
        tvBomNumber = (TextView) productLayout.findViewById(R.id.tvBomNumber);
        tvRemarkTitle = (TextView) productLayout.findViewById(R.id.tvRemarkTitle);
        tvRemark = (TextView) productLayout.findViewById(R.id.tvRemark);

        // The file list gets its layout manager and adapter only when setFileListData is called.
        rvFile = (RecyclerView) productLayout.findViewById(R.id.rvFile);

        btnDeliveryOrderDetailSearch.setOnClickListener(onClickListener);

        // Underlines the address and telephone to mark them as tappable. Both use this fragment as
        // their click listener; see onClick.
        tvAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tvAddress.setOnClickListener(this);
        tvTel.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so when the presenter calls the setters, every TextView is
        // already bound.
        presenter.onActivityCreated(getArguments().getString(KEY_DELIVERY_NUMBER));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are set on every resume, so they follow the current TranslationV1 text. Because
        // onResume runs after onActivityCreated, this replaces any text the presenter set through
        // the matching title setters. The appbar title is not touched here.
        tvCustomerInformationTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Questionnaire_73));
        tvDeliveryNumberTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Shipping_Number_291));
        tvOrderNumberTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.PO_Number_565));
        tvDeliveryDateTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Shipping_Date_135));
        tvCompanyNameTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Company_Name_22));
        tvContactNameTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Contact_33));
        tvAddressTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Address_1));
        tvTelTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Telephone_79));
        tvFaxTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Fax_63));

        tvProductInformationTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Product_Info_72));
        tvModelNameTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Product_114));
        tvSerialNumberTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Serial_Number_134));
        tvAmountTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Amount_332));
        tvArrivalDateTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Date_Of_Arrival_500));
        tvInstallDateTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Installation_Date_501));
        tvWarrantyDateTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Warranty_Expires_138));
        tvBomNumberTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Work_Order_Number_414));
        tvRemarkTitle.setText(TranslationV1.getTranslation(TranslationV1.Key.Remark_68));
    }

    @Override
    public void onDestroy() {
        // Detaches before nulling, so the presenter's link to this view is released while the
        // reference still exists.
        presenter.onDetachView();
        presenter = null;

        super.onDestroy();
    }

    /**
     * Each setter writes straight to a TextView bound in onCreateView, so none may be called
     * before the view exists.
     */
    @Override
    public void setAppbarTitleText(String text) {
        tvTitle.setText(text);
    }

    @Override
    public void setCustomerInformationTitleText(String text) {
        tvCustomerInformationTitle.setText(text);
    }

    @Override
    public void setDeliveryNumberTitleText(String text) {
        tvDeliveryNumberTitle.setText(text);
    }

    @Override
    public void setOrderNumberTitleText(String text) {
        tvOrderNumberTitle.setText(text);
    }

    @Override
    public void setDeliveryDateTitleText(String text) {
        tvDeliveryDateTitle.setText(text);
    }

    @Override
    public void setCompanyNameTitleText(String text) {
        tvCompanyNameTitle.setText(text);
    }

    @Override
    public void setContactNameTitleText(String text) {
        tvContactNameTitle.setText(text);
    }

    @Override
    public void setAddressTitleText(String text) {
        tvAddressTitle.setText(text);
    }

    @Override
    public void setTelTitleText(String text) {
        tvTelTitle.setText(text);
    }

    @Override
    public void setFaxTitleText(String text) {
        tvFaxTitle.setText(text);
    }

    @Override
    public void setProductInformationTitleText(String text) {
        tvProductInformationTitle.setText(text);
    }

    @Override
    public void setModelNameTitleText(String text) {
        tvModelNameTitle.setText(text);
    }

    @Override
    public void setSerialNumberTitleText(String text) {
        tvSerialNumberTitle.setText(text);
    }

    @Override
    public void setAmountTitleText(String text) {
        tvAmountTitle.setText(text);
    }

    @Override
    public void setArrivalDateTitleText(String text) {
        tvArrivalDateTitle.setText(text);
    }

    @Override
    public void setInstallDateTitleText(String text) {
        tvInstallDateTitle.setText(text);
    }

    @Override
    public void setWarrantyDateTitleText(String text) {
        tvWarrantyDateTitle.setText(text);
    }

    @Override
    public void setBomNumberTitleText(String text) {
        tvBomNumberTitle.setText(text);
    }

    @Override
    public void setRemarkTitleText(String text) {
        tvRemarkTitle.setText(text);
    }

    /**
     * The address and telephone text set by these setters is what onClick later reads and sends to
     * the presenter.
     */
    @Override
    public void setDeliveryNumberText(String text) {
        tvDeliveryNumber.setText(text);
    }

    @Override
    public void setOrderNumberText(String text) {
        tvOrderNumber.setText(text);
    }

    @Override
    public void setDeliveryDateText(String text) {
        tvDeliveryDate.setText(text);
    }

    @Override
    public void setCompanyNameText(String text) {
        tvCompanyName.setText(text);
    }

    @Override
    public void setContactNameText(String text) {
        tvContactName.setText(text);
    }

    @Override
    public void setAddressText(String text) {
        tvAddress.setText(text);
    }

    @Override
    public void setTelText(String text) {
        tvTel.setText(text);
    }

    @Override
    public void setFaxText(String text) {
        tvFax.setText(text);
    }

    @Override
    public void setModelNameText(String text) {
        tvModelName.setText(text);
    }

    @Override
    public void setSerialNumberText(String text) {
        tvSerialNumber.setText(text);
    }

    @Override
    public void setAmountText(String text) {
        tvAmount.setText(text);
    }

    @Override
    public void setArrivalDateText(String text) {
        tvArrivalDate.setText(text);
    }

    @Override
    public void setInstallDateText(String text) {
        tvInstallDate.setText(text);
    }

    @Override
    public void setWarrantyDateText(String text) {
        tvWarrantyDate.setText(text);
    }

    @Override
    public void setBomNumberText(String text) {
        tvBomNumber.setText(text);
    }

    @Override
    public void setRemarkText(String text) {
        tvRemark.setText(text);
    }

    @Override
    public void setFileListData(List<AttachFile> attachFileList) {
        // A new horizontal layout manager and adapter are built on each call, so calling again
        // replaces the whole list rather than appending to it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFile.setLayoutManager(linearLayoutManager);

        FilePreviewAdapter filePreviewAdapter = new FilePreviewAdapter(attachFileList);
        // Adapter item clicks go to onItemClickListener, which forwards the position.
        filePreviewAdapter.setOnItemClickListener(onItemClickListener);
        rvFile.setAdapter(filePreviewAdapter);
    }

    @Override
    public void closePage() {
        // Pops the latest back stack entry of the fragment manager, returning to whatever was
        // shown before that transaction.
        getFragmentManager().popBackStack();
    }

    @Override
    public void showDeliveryOrderDetailSearchPage(String DeliveryOrderSN) {
        DeliveryOrderDetailSearchFragment deliveryOrderDetailSearchFragment =
                DeliveryOrderDetailSearchFragment.getInstance(DeliveryOrderSN);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        FadeAnimation animation = new FadeAnimation();

        fragmentTransaction.setCustomAnimations(
                animation.getEnter(), animation.getExit(), animation.getPopEnter(), animation.getPopExit());

        // The back stack entry lets back undo this transaction: it removes the search page and
        // shows the hidden fragment again, using the pop animations.
        fragmentTransaction.addToBackStack(null);

        // Hides whatever fragment currently occupies fragmentContent1 instead of replacing it, so
        // that fragment and its views stay alive underneath the new page.
        fragmentTransaction.hide(getFragmentManager().findFragmentById(R.id.fragmentContent1));
        fragmentTransaction.add(R.id.fragmentContent1,
                deliveryOrderDetailSearchFragment,
                "DeliveryOrderDetailSearchFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void showFilePreviewPage(AttachFile attachFile) {
        // Opens the preview dialog with this single attachment, starting at index 0; the false
        // flag is passed through as is.
        DialogPreviewFilesPagerData.getIssueInstance(
                attachFile,
                0,
                false)
                .show(getFragmentManager(),
                        DialogPreviewFilesPagerData.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAddress) {
            // Sends the text currently shown, as set by setAddressText or setTelText, together
            // with the host activity.
            presenter.onAddressClick(getActivity(), tvAddress.getText().toString());
        } else if (id == R.id.tvTel) {
            presenter.onPhoneClick(getActivity(), tvTel.getText().toString());
        }
    }
}
