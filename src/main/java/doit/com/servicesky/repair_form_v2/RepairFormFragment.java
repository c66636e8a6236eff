/*
 * Fragment that serves as the view half of a presenter pair for a repair form. It inflates the
 * form layout and binds every field. It then forwards each click, dropdown pick, text edit, token
 * change, picker result, location fix and dialog answer to a RepairFormPresenter created in
 * onCreate. The presenter drives the screen back through the RepairFormContact.View methods,
 * setting titles, values, enabled states, list data and section visibility. When the presenter
 * pushes a value, the fragment detaches the matching text watcher or raises a token-counter tag
 * first, so that value does not come back to the presenter as a user edit. Some state lives
 * between a request and its later result: the camera, video and file helpers, the location
 * listeners with the remembered check-in flag, and the pending PDF form.
 */
package doit.com.servicesky.repair_form_v2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.brirebex.capture.ImageCapture;
import com.github.brirebex.capture.OnCaptureListener;
import com.github.brirebex.capture.VideoCapture;
import com.github.brirebex.drawableview.DrawableButton;
import com.github.brirebex.drawableview.DrawableInstantAutoCompleteTextView;
import com.github.brirebex.filepicker.FilePicker;
import com.github.brirebex.filepicker.OnFilePickerListener;
import com.github.brirebex.test_tokentextview.TokenCompleteTextView;

import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.Contact;
import doit.com.framework_one.model.Delivery;
import doit.com.framework_one.model.DeliveryPart;
import doit.com.framework_one.model.Factory;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.LovRepairType;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.RepairProduct;
import doit.com.framework_one.model.RepairProductCategory;
import doit.com.framework_one.model.Tax;
import doit.com.framework_one.model.TeamworkerInternal;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.mvp.create_contact.CreateContactDialogFragment;
import doit.com.framework_one.mvp.create_contact.OnCreateContactDialogListener;
import doit.com.framework_one.mvp.message.MessageDialogFragment;
import doit.com.framework_one.mvp.message.OnMessageDialogListener;
import doit.com.framework_one.mvp.signature_pad.OnSignaturePadListener;
import doit.com.framework_one.mvp.signature_pad.SignaturePadDialogFragment;
import doit.com.framework_one.utils.GoogleMapNavigator;
import doit.com.framework_one.utils.Keyboard;
import doit.com.framework_one.utils.PhoneCaller;
import doit.com.framework_one.widget.CircleView;
import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.activity_preview.ActivityPreviewPdfs;
import doit.com.servicesky.activity_preview.DialogPreviewFilesPagerData;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.dialogs.DialogAlert;
import doit.com.servicesky.dialogs.DialogDateChooser;
import doit.com.servicesky.dialogs.DialogProgressOldFragment;
import doit.com.servicesky.dialogs.DialogProgressWithCancelFragment;
import doit.com.servicesky.dialogs.DialogUploadProgress;
import doit.com.servicesky.launcher.LauncherActivity;
import doit.com.servicesky.messages_discuss.DialogDiscussMessages;
import doit.com.servicesky.pdf.OnPdfCreateListener;
import doit.com.servicesky.pdf.RepairFormPdfCreator;
import doit.com.servicesky.repair_form_v2.adapter.FilePreviewAdapter;
import doit.com.servicesky.repair_form_v2.adapter.RepairFormPartAdapter;
import doit.com.servicesky.repair_form_v2.adapter.RepairFormSearchSpinnerAdapter;
import doit.com.servicesky.repair_form_v2.adapter.RepairFormSpinnerAdapter;
import doit.com.servicesky.repair_form_v2.adapter.RepairFormStatusSpinnerAdapter;
import doit.com.servicesky.repair_form_v2.adapter.RepairFormTokeAdapter;
import doit.com.servicesky.repair_form_v2.widget.TokenView;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Every widget field is bound in onCreateView. The presenter's first push of data starts from
 * onActivityCreated, which runs after that binding, so the view methods below can dereference
 * these fields without null checks (tvPartSpecTitle is the exception and is guarded where used).
 */
public class RepairFormFragment extends Fragment implements RepairFormContact.View {

    /**
     * Log tag for this fragment's diagnostic output, also used by the Glide listener and the token
     * listeners.
     */
    public static final String TAG = "RepairFormFragment";

    /**
     * Fragment-manager tag shared by both the plain and the cancellable progress dialog. At most
     * one of them exists at a time, and dismissProcessDialog finds and closes whichever one is
     * showing.
     */
    public static final String TAG_PROCESS_DIALOG = "TAG_PROCESS_DIALOG";

    /**
     * Argument keys written by getInstance and read back in onActivityCreated. They carry the form
     * id as a string and whether the form is a local copy.
     */
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_LOCAL = "KEY_LOCAL";
    /**
     * Both location permissions must be granted before locationByGps registers listeners. The
     * permission result handler checks both entries of the grant array in this order.
     */
    private static final String ACCESS_COARSE_PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION;
    private static final String ACCESS_FIND_LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Read and write storage permissions are both checked before a PDF is generated into external
     * storage in showPDF.
     */
    private static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Request codes that onRequestPermissionsResult uses to route results to the location or PDF
     * retry. A result with any other code is handed to the capture and picker helpers instead.
     */
    private static final int LOCATION_REQUEST_CODE = 245;
    private static final int STORAGE_REQUEST_CODE = 206;

    /**
     * Created in onCreate and set to null in onDestroy. Late callbacks, such as location fixes,
     * the posted width measurement and back(), check it for null before use.
     */
    private RepairFormContact.Presenter presenter;
    /**
     * The form passed to showPDF is kept here so that, after the storage permission prompt is
     * granted, onRequestPermissionsResult can call showPDF again with the same form.
     */
    private RepairFormV1 pdfRepairForm;
    /**
     * Created lazily on first use and then reused for both the issue and solution sections. Each
     * use rebinds the listener, so a result goes to whichever section opened the helper last.
     */
    private ImageCapture imageCapture;
    private VideoCapture videoCapture;
    private FilePicker filePicker;
    /**
     * Both widths stay 0 until the runnable posted in onResume measures them. The presenter reads
     * them through getDateTimeTextWidth and getDateTimeViewWidth after it is notified.
     */
    private float dateTimeTextWidth = 0;
    private float dateTimeViewWidth = 0;

    /**
     * Child 0 holds the progress view and child 1 holds the form, as switchProgressBar and
     * switchRepairForm select them.
     */
    private ViewSwitcher viewSwitcher;
    private ScrollView scrollView;

    //Appbar
    private ImageButton imageButtonBack, imageButtonSave, imageButtonShare, imageButtonUpload, imageButtonDownload, imageButtonChat,
            imageButtonCopy, imageButtonEdit;
    /**
     * Offline checkbox in the app bar. Its enabled, checked and visible states are set only by the
     * presenter through the setAppbarOffline methods, and no listener is attached to it here.
     */
    private CheckBox checkBoxOffline;
    private TextView textViewMessageCount, textViewTitle;
    private Button buttonCancelEdit;

    /**
     * Title labels for the customer section. They receive text from setForm...TitleText and are
     * usually enabled together with their value view.
     */
    private TextView tvCustomerInformationTitle, tvRepairTypeTitle, tvRequestDateTitle,
            tvAreaTitle, tvOrderNumberTitle, tvCompanyTitle, tvFactoryTitle, tvAddressTitle, tvContactNumberTitle,
            tvContactTitle, tvMobilePhoneTitle, tvEmailTitle, tvRepairProductTitle, tvProductCategoryTitle,
            tvProductSerialTitle, tvWarrantyTitle;
    private TextView tvRepairInformationTitle, tvServiceTypeTitle, tvFixUserTitle,
            tvInTeamworkerTitle, tvTeamworkerTitle, tvServiceTimeTitle, tvStartTimeTitle, tvArrivalTimeTitle, tvLeaveTimeTitle,
            tvArrivalTimeTitleForTwoRow, tvLeaveTimeTitleForTwoRow,
            tvQuestionCategoryTitle, tvResponsibilityTitle, tvIssueContentTitle, tvSolutionContentTitle;
    private TextView tvPartInformationTitle,
            tvPartNumberTitle, tvPartNameTitle, tvPartSpecTitle, tvPartCountTitle, tvPartUnitPriceTitle, tvPartTotalTitle,
            tvWorkCostTitle, tvServiceCostTitle, tvSubtotalTitle, tvTaxTitle, tvDiscountTitle, tvCurrencyTitle, tvTotalTitle
            , tvInvoiceNumberTitle, tvInvoiceTitleTitle, tvSignatureTitle, tvRemarkTitle, tvApproveSignatureTitle, tvManagerSignatureTitle
            , tvAssessmentTitle, tvSatisfactionTitle;

    /**
     * Coloured circle beside the repair status. setFormRepairStatusBackgroundColor fills it with a
     * hex colour string.
     */
    private CircleView viewRepairStatus;

    /**
     * Auto-complete views used as dropdowns. Fixed-list ones get TYPE_NULL input so they behave
     * like spinners, and the search ones keep their keyboard so typed text can filter.
     */
    private DrawableInstantAutoCompleteTextView btnRepairStatus, btnRepairType, btnArea, btnCompany, btnFactory,
            btnContact, btnRepairProduct, btnProductCategory, btnWarranty, btnResponsibility,
            btnTax, btnCurrency, btnSatisfaction, btnProductSerial;
    /**
     * Button-style views for dates, spinner arrows and the add-contact action. All of them route
     * through the shared onClickListener.
     */
    private DrawableButton btnRequestDate, btnCompanyDown, btnContactDown, btnProductDown, btnProductCategoryDown
            , btnServiceTime, btnStartTime, btnArrivalTime, btnLeaveTime
            , btnArrivalTimeForTwoRow, btnLeaveTimeForTwoRow
            , btnContactAdd, btnCurrencyDown;
    private ImageButton btnAddressLocation, btnIssueVideo, btnIssueCamera, btnIssueFile, btnSolutionVideo,
            btnSolutionCamera, btnSolutionFile, btnAddPart;
    private EditText etOrderNumber, etContactNumber, etMobilePhone, etEmail;
    private EditText etIssueContent, etWorkCost, etDiscount, etServiceCost, etTeamworker, etRemark, etTotal, etSubtotal,
            etInvoiceNumber, etInvoiceTitle, etAssessment;
    private EditText etSolutionContent;
    private TextView tvAddress;
    /**
     * Token fields for multi-select values. Each view's tag holds a count of pending programmatic
     * add or remove callbacks that the token listeners must swallow.
     */
    private TokenView tokenServiceType, tokenFixUser, tokenInTeamworker, tokenQuestionCategory;

    private ImageView ivCheckIn, ivCheckOut, ivIssueFile, ivSolutionFile, ivSignature, ivApproveSignature, ivManagerSignature;
    private View viewIssueContentBackground, viewIssueContentDivider, viewSolutionContentBackground, viewSolutionContentDivider,
            viewSignatureBackground;
    private RecyclerView rvIssueFile, rvSolutionFile, rvPart;
    private ConstraintLayout layoutRepairInformation, layoutCostInformation;
    /**
     * These ConstraintSets are rebuilt from the live layout on every use, so the fields only hold
     * the most recently applied set.
     */
    private ConstraintSet constraintSetRepairInformation, constraintSetCostInformation;

    /**
     * Single click handler for the whole form. It maps the clicked view id to one presenter
     * callback. Views that share a meaning, such as the address text and the location icon, or the
     * one-row and two-row time buttons, lead to the same call.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.imagebutton_back) {
                presenter.onAppbarBackClick();

            } else if (i == R.id.imagebutton_save) {
                presenter.onAppbarSaveClick();

            } else if (i == R.id.imagebutton_share) {
                presenter.onAppbarShareClick();

            } else if (i == R.id.imagebutton_upload) {
                presenter.onAppbarUploadClick();

            } else if (i == R.id.imagebutton_download) {
                presenter.onAppbarDownloadClick();

            } else if (i == R.id.imagebutton_chat) {
                presenter.onAppbarChatClick();

            } else if (i == R.id.imagebutton_copy) {
                presenter.onAppbarCopyClick();

            } else if (i == R.id.imagebutton_edit) {
                presenter.onAppbarEditClick();

            } else if (i == R.id.button_cancel_edit) {
                presenter.onAppbarCancelEditClick();

            } else if (i == R.id.btn_repair_date_value) {
                presenter.onFormRequestDateClick();

            } else if (i == R.id.btn_company_spinner) {
                presenter.onFormCompanyClick();

            } else if (i == R.id.et_address_value || i == R.id.ibtn_location) {
                presenter.onFormAddressClick();

            } else if (i == R.id.et_contact_cell_value) {
                presenter.onFormContactNumberClick();

            } else if (i == R.id.btn_contact_spinner) {
                presenter.onFormContactClick();

            } else if (i == R.id.btn_add_contact) {
                presenter.onFormContactAddClick();

            } else if (i == R.id.et_phone_value) {
                presenter.onFormMobilePhoneClick();

            } else if (i == R.id.et_email_value) {
                presenter.onFormEmailClick();

            } else if (i == R.id.btn_product_spinner) {
                presenter.onFormRepairProductClick();

            } else if (i == R.id.btn_product_category_spinner) {
                presenter.onFormRepairProductCategoryClick();

            } else if (i == R.id.btn_assigned_date_value) {
                presenter.onFormServiceTimeClick();

            } else if (i == R.id.btn_outset_date_value) {
                presenter.onFormStartTimeClick();

            } else if (i == R.id.btn_arrive_date_value || i == R.id.btn_arrive_date_value_for_two_row) {
                presenter.onFormArrivalTimeClick();

            } else if (i == R.id.btn_leave_date_value || i == R.id.btn_leave_date_value_for_two_row) {
                presenter.onFormLeaveTimeClick();

            } else if (i == R.id.ibtn_repair_content_camera_picker) {
                presenter.onFormIssueCameraClick();

            } else if (i == R.id.ibtn_repair_content_video_picker) {
                presenter.onFormIssueVideoClick();

            } else if (i == R.id.ibtn_repair_content_photo_picker) {
                presenter.onFormIssueFileClick();

            } else if (i == R.id.ibtn_service_content_camera_picker) {
                presenter.onFormSolutionCameraClick();

            } else if (i == R.id.ibtn_service_content_video_picker) {
                presenter.onFormSolutionVideoClick();

            } else if (i == R.id.ibtn_service_content_file_picker) {
                presenter.onFormSolutionFileClick();

            } else if (i == btnAddPart.getId()) {
                presenter.onFormAddPartClick();

            } else if (i == btnCurrencyDown.getId()) {
                presenter.onFormCurrencyClick();

            } else if (i == ivSignature.getId()) {
                presenter.onFormSignatureClick();
            }else if (i == ivApproveSignature.getId()) {
                presenter.onFormApproveSignatureClick();
            } else if (i == ivManagerSignature.getId()) {
                presenter.onFormManagerSignatureClick();
            }
        }
    };

    /**
     * Relays the four buttons of the upload progress dialog to the presenter. This single instance
     * is passed to every upload dialog created in showUploadDialog.
     */
    private DialogUploadProgress.OnProgressDialogClickListener onProgressDialogClickListener =
            new DialogUploadProgress.OnProgressDialogClickListener() {
                @Override
                public void onUploadCancel() {
                    presenter.uploadCancel();
                }

                @Override
                public void onUploadConfirm() {
                    presenter.uploadConfirm();
                }

                @Override
                public void onReUploadDeny() {
                    presenter.reuploadDeny();
                }

                @Override
                public void onReUpload() {
                    presenter.reupload();
                }

            };

    /**
     * Shared item handler for every dropdown. It chooses the presenter callback by the runtime
     * type of the picked item, so one listener serves all the fields. A new list type needs a
     * branch here, or picks from it are silently ignored.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item is taken from the adapter instead of the view, so any adapter whose getItem
            // returns one of the model types below works with this listener.
            Object object = parent.getAdapter().getItem(position);
            // A null item, for example an empty row, is dropped here, so the presenter never sees
            // a null selection.
            if (object == null) {
                return;
            }
            if (object instanceof LovRepairStatus) {
                presenter.onFormRepairStatusItemClick((LovRepairStatus) object);
            } else if (object instanceof LovRepairType) {
                presenter.onFormRepairTypeItemClick((LovRepairType) object);
            } else if (object instanceof LovArea) {
                presenter.onFormAreaItemClick((LovArea) object);
            } else if (object instanceof Company) {
                presenter.onFormCompanyItemClick((Company) object);
            } else if (object instanceof Factory) {
                presenter.onFormFactoryItemClick((Factory) object);
            } else if (object instanceof Contact) {
                presenter.onFormContactItemClick((Contact) object);
            } else if (object instanceof RepairProduct) {
                presenter.onFormRepairProductItemClick((RepairProduct) object);
            } else if (object instanceof RepairProductCategory) {
                presenter.onFormRepairProductCategoryItemClick((RepairProductCategory) object);
            } else if (object instanceof LovWarranty) {
                presenter.onFormWarrantyItemClick((LovWarranty) object);
            } else if (object instanceof LovResponsibility) {
                presenter.onFormResponsibilityItemClick((LovResponsibility) object);
            } else if (object instanceof Tax) {
                presenter.onFormTaxItemClick((Tax) object);
            } else if (object instanceof LovCurrency) {
                presenter.onFormCurrencyItemClick((LovCurrency) object);
            } else if (object instanceof LovSatisfaction) {
                presenter.onFormSatisfactionItemClick((LovSatisfaction) object);
            } else if (object instanceof Delivery) {
                presenter.onFormRepairProductSerialItemClick((Delivery) object);
            } else if (object instanceof DeliveryPart) {
                presenter.onFormRepairPartSerialItemClick((DeliveryPart) object);
            }
        }
    };

    /**
     * Each per-field watcher reports the final text in afterTextChanged. The matching
     * setForm...Text method removes the watcher around setText, so only user typing reaches the
     * presenter.
     */
    private TextWatcher orderNumberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reports the whole current text, not the change delta. The presenter always receives
            // the full field value.
            presenter.onFormOrderNumberTextChanged(s.toString());
        }
    };

    private TextWatcher companyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onFormCompanyTextChanged(s.toString());
        }
    };

    private TextWatcher contactTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onFormContactTextChanged(s.toString());
        }
    };

    private TextWatcher mobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onFormMobileTextChanged(s.toString());
        }
    };

    private TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onFormEmailTextChanged(s.toString());
        }
    };

    private TextWatcher repairProductTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onFormRepairProductTextChanged(s.toString());
        }
    };

    private TextWatcher repairProductCategoryTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onFormRepairProductCategoryTextChanged(s.toString());
        }
    };

    private TextWatcher productSerialTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onFormProductSerialTextChanged(s.toString());
        }
    };

    private TextWatcher teamworkerTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onFormTeamworkerTextChanged(s.toString());
        }
    };

    private TextWatcher issueContentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onFormIssueContentTextChanged(s.toString());
        }
    };

    private TextWatcher solutionContentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onFormSolutionContentTextChanged(s.toString());
        }
    };

    /**
     * One watcher shared by the cost, invoice, remark and assessment fields. afterTextChanged
     * identifies the source by comparing object identity against each field's Editable.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reference comparison with each EditText's own Editable. The order of the checks does
            // not matter, because each field has a distinct Editable. An Editable that matches
            // none of them is ignored.
            if (s == etWorkCost.getEditableText()) {
                presenter.onFormWorkCostTextChanged(s.toString());
            } else if (s == etServiceCost.getEditableText()) {
                presenter.onFormServiceCostTextChanged(s.toString());
            } else if (s == etDiscount.getEditableText()) {
                presenter.onFormDiscountTextChanged(s.toString());
            } else if (s == etSubtotal.getEditableText()) {
                presenter.onFormSubtotalTextChanged(s.toString());
            } else if (s == etTotal.getEditableText()) {
                Log.d(TAG, "afterTextChanged: Change");
                presenter.onFormTotalTextChanged(s.toString());
            } else if (s == etInvoiceNumber.getEditableText()) {
                presenter.onFormInvoiceNumberTextChanged(s.toString());
            } else if (s == etInvoiceTitle.getEditableText()) {
                presenter.onFormInvoiceTitleTextChanged(s.toString());
            } else if (s == etRemark.getEditableText()) {
                presenter.onFormRemarkTextChanged(s.toString());
            } else if (s == etAssessment.getEditableText()) {
                presenter.onFormAssessmentTextChanged(s.toString());
            }
        }
    };

    /**
     * Runs the product-serial lookup when the soft keyboard's search action is pressed. The lookup
     * results come back through setFormDeliveryListData or setFormDeliveryPartListData, which open
     * the dropdown.
     */
    private TextView.OnEditorActionListener productSerialEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning true consumes the search action. Any other action returns false, so the
            // default editor handling still applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.onFormProductSerialSearch();
                return true;
            }
            return false;
        }
    };

    /**
     * Confirm in the check-in prompt tells the presenter to start the check-in. Cancel closes the
     * dialog without any presenter call.
     */
    private OnMessageDialogListener checkInMessageDialogListener = new OnMessageDialogListener() {
        @Override
        public void onConfirmClick() {
            presenter.onCheckInMessageDialogStartClick();
        }

        @Override
        public void onCancelClick() {

        }
    };

    /**
     * Counterpart of the check-in listener for check-out. Only confirm reaches the presenter.
     */
    private OnMessageDialogListener checkOutMessageDialogListener = new OnMessageDialogListener() {
        @Override
        public void onConfirmClick() {
            presenter.onCheckOutMessageDialogStartClick();
        }

        @Override
        public void onCancelClick() {

        }
    };

    /**
     * Token callbacks for service type. While the tag counter is above zero, each callback only
     * decrements it, so the removals and additions made by setFormServiceTypeToken are absorbed.
     * Once the counter reaches zero or the tag is unset, add and remove events go to the presenter
     * as user edits.
     */
    private TokenCompleteTextView.TokenListener<LovServiceType> serviceTypeTokenListener = new TokenCompleteTextView.TokenListener<LovServiceType>() {
        @Override
        public void onTokenAdded(LovServiceType lovServiceType) {
            // Example: replacing 2 existing tokens with 3 new ones sets the tag to 5. Five
            // callbacks decrement it to 0, and the next token the user adds reaches the presenter.
            if (tokenServiceType.getTag() != null && (int) tokenServiceType.getTag() > 0) {
                tokenServiceType.setTag((int) tokenServiceType.getTag() - 1);
            } else {
                presenter.onFormServiceTypeTokenAdded(lovServiceType);
            }
        }

        @Override
        public void onTokenRemoved(LovServiceType lovServiceType) {
            if (tokenServiceType.getTag() != null && (int) tokenServiceType.getTag() > 0) {
                tokenServiceType.setTag((int) tokenServiceType.getTag() - 1);
            } else {
                presenter.onFormServiceTypeTokenRemoved(lovServiceType);
            }
        }
    };

    /**
     * Same counter scheme as the service-type listener, applied to assigned users, with logging of
     * the tag and the user on each event.
     */
    private TokenCompleteTextView.TokenListener<FixUser> fixUserTokenListener = new TokenCompleteTextView.TokenListener<FixUser>() {
        @Override
        public void onTokenAdded(FixUser fixUser) {
            Log.i(TAG, "onTokenAdded tokenFixUser.getTag(): " + tokenFixUser.getTag());
            if (tokenFixUser.getTag() != null && (int) tokenFixUser.getTag() > 0) {
                tokenFixUser.setTag((int) tokenFixUser.getTag() - 1);
            } else {
                Log.i(TAG, "onTokenAdded userId: " + fixUser.getUser_id() + " userName: " + fixUser.getUser_name());
                presenter.onFormFixUserTokenAdded(fixUser);
            }
        }

        @Override
        public void onTokenRemoved(FixUser fixUser) {
            Log.i(TAG, "onTokenRemoved tokenFixUser.getTag(): " + tokenFixUser.getTag());
            if (tokenFixUser.getTag() != null && (int) tokenFixUser.getTag() > 0) {
                tokenFixUser.setTag((int) tokenFixUser.getTag() - 1);
            } else {
                Log.i(TAG, "onTokenRemoved userId: " + fixUser.getUser_id() + " userName: " + fixUser.getUser_name());
                presenter.onFormFixUserTokenRemoved(fixUser);
            }
        }
    };

    /**
     * Same counter scheme for internal teamworkers. Presenter calls happen only when no
     * programmatic token change is pending.
     */
    private TokenCompleteTextView.TokenListener<TeamworkerInternal> inTeamworkerTokenListener = new TokenCompleteTextView.TokenListener<TeamworkerInternal>() {
        @Override
        public void onTokenAdded(TeamworkerInternal teamworkerInternal) {
            Log.i(TAG, "onTokenAdded tokenInTeamworker.getTag(): " + tokenInTeamworker.getTag());
            if (tokenInTeamworker.getTag() != null && (int) tokenInTeamworker.getTag() > 0) {
                tokenInTeamworker.setTag((int) tokenInTeamworker.getTag() - 1);
            } else {
                Log.i(TAG, "onTokenAdded userId: " + teamworkerInternal.getUser_id() + " userName: " + teamworkerInternal.getUser_name());
                presenter.onFormInTeamworkerTokenAdded(teamworkerInternal);
            }
        }

        @Override
        public void onTokenRemoved(TeamworkerInternal teamworkerInternal) {
            Log.i(TAG, "onTokenRemoved tokenInTeamworker.getTag(): " + tokenInTeamworker.getTag());
            if (tokenInTeamworker.getTag() != null && (int) tokenInTeamworker.getTag() > 0) {
                tokenInTeamworker.setTag((int) tokenInTeamworker.getTag() - 1);
            } else {
                Log.i(TAG, "onTokenRemoved userId: " + teamworkerInternal.getUser_id() + " userName: " + teamworkerInternal.getUser_name());
                presenter.onFormInTeamworkerTokenRemoved(teamworkerInternal);
            }
        }
    };

    /**
     * Same counter scheme for question categories, fed by setFormQuestionCategoryToken.
     */
    private TokenCompleteTextView.TokenListener<LovQuestionCategory> questionCategoryTokenListener = new TokenCompleteTextView.TokenListener<LovQuestionCategory>() {
        @Override
        public void onTokenAdded(LovQuestionCategory lovQuestionCategory) {
            Log.i(TAG, "questionCategory onTokenAdded");
            if (tokenQuestionCategory.getTag() != null && (int) tokenQuestionCategory.getTag() > 0) {
                tokenQuestionCategory.setTag((int) tokenQuestionCategory.getTag() - 1);
            } else {
                presenter.onFormQuestionCategoryTokenAdded(lovQuestionCategory);
            }
        }

        @Override
        public void onTokenRemoved(LovQuestionCategory lovQuestionCategory) {
            Log.i(TAG, "questionCategory onTokenRemoved");
            if (tokenQuestionCategory.getTag() != null && (int) tokenQuestionCategory.getTag() > 0) {
                tokenQuestionCategory.setTag((int) tokenQuestionCategory.getTag() - 1);
            } else {
                presenter.onFormQuestionCategoryTokenRemoved(lovQuestionCategory);
            }
        }
    };
    /**
     * Remembers which action, check-in or check-out, asked for a location. The value survives the
     * permission prompt and is passed back with the fix. It stays null until locationByGps first
     * runs.
     */
    private Boolean isCheckIn;
    /**
     * Handles the first GPS fix. It unregisters both providers so only one fix is used, closes the
     * progress dialog and passes the coordinates and check-in flag to the presenter.
     */
    private LocationListener locationByGpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Builds the coordinate string with six decimals each. For example, latitude 25.033
            // and longitude 121.5654 give "25.033000,121.565400".
            String coordinateString = String.format("%.6f,%.6f", location.getLatitude(), location.getLongitude());
            Context context = getContext();
            if (context != null) {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // Both listeners are removed, so whichever provider answers first ends the
                // request. The other provider cannot then deliver a second fix.
                locationManager.removeUpdates(locationByNetworkListener);
                locationManager.removeUpdates(locationByGpsListener);
            }
            // Dismissal is posted to the main looper so the fragment-manager work runs on the UI
            // thread whatever thread delivered the fix.
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            dismissProcessDialog();
                        }
                    });
            // A fix can arrive after onDestroy has cleared the presenter, and in that case the
            // coordinates are dropped. A ParseException thrown by the presenter is only printed.
            if (presenter != null) {
                try {
                    presenter.onLocationByGpsChanged(isCheckIn, coordinateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Network-provider counterpart of the GPS listener. It removes both providers the same way and
     * reports its fix through the same presenter method with the remembered check-in flag.
     */
    private LocationListener locationByNetworkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            String coordinateString = String.format("%.6f,%.6f", location.getLatitude(), location.getLongitude());
            Context context = getContext();
            if (context != null) {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                locationManager.removeUpdates(locationByNetworkListener);
                locationManager.removeUpdates(locationByGpsListener);
            }
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            dismissProcessDialog();
                        }
                    });
            if (presenter != null) {
                try {
                    presenter.onLocationByGpsChanged(isCheckIn, coordinateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Taps on an attachment thumbnail pass the adapter position to the presenter. The presenter
     * then decides whether to call showMediaPreviewDialog.
     */
    private FilePreviewAdapter.OnItemClickListener onIssueAttachFileItemClickListener = new FilePreviewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            presenter.onIssueAttachFileItemClick(position);
        }
    };

    private FilePreviewAdapter.OnItemClickListener onSolutionFileItemClickListener = new FilePreviewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            presenter.onSolutionAttachFileItemClick(position);
        }
    };

    /**
     * A single captured photo or video is wrapped as a one-element list so it uses the same
     * presenter entry as multi-file picks. Capture errors are ignored.
     */
    private OnCaptureListener onIssueFileCaptureListener = new OnCaptureListener() {
        @Override
        public void onCaptured(File file) {
            presenter.onIssueFileCaptured(Collections.singletonList(file));
        }

        @Override
        public void onCaptureError(com.github.brirebex.capture.Error error) {

        }
    };

    private OnCaptureListener onSolutionFileCaptureListener = new OnCaptureListener() {
        @Override
        public void onCaptured(File file) {
            presenter.onSolutionFileCaptured(Collections.singletonList(file));
        }

        @Override
        public void onCaptureError(com.github.brirebex.capture.Error error) {

        }
    };

    /**
     * Files chosen in the picker go to the issue section as a list. Picker errors produce no
     * feedback.
     */
    private OnFilePickerListener onIssueFilePickerListener = new OnFilePickerListener() {
        @Override
        public void onFileChoose(List<File> fileList) {
            presenter.onIssueFileCaptured(fileList);
        }

        @Override
        public void onFilePickerError(com.github.brirebex.filepicker.Error error) {

        }
    };

    private OnFilePickerListener onSolutionFilePickerListener = new OnFilePickerListener() {
        @Override
        public void onFileChoose(List<File> fileList) {
            presenter.onSolutionFileCaptured(fileList);
        }

        @Override
        public void onFilePickerError(com.github.brirebex.filepicker.Error error) {

        }
    };

    /**
     * Bridges row events from the part adapter. Total changes, part searches and deletions reach
     * the presenter with the row position.
     */
    private RepairFormPartAdapter.OnPartItemClickListener onPartItemClickListener = new RepairFormPartAdapter.OnPartItemClickListener() {
        @Override
        public void notifyPartTotalChanged() {
            presenter.notifyPartTotalChanged();
        }

        @Override
        public void onPartSearch(int position) {
            // The keyboard is hidden before the part search starts, so it is not left covering the
            // results.
            Keyboard.hide(getActivity());
            presenter.onFormPartSearch(position);
        }

        @Override
        public void onDeleteClick(int position) {
            presenter.onFormPartDelete(position);
        }
    };

    /**
     * A new form is identified by the id "0" and is never local. getEditInstance passes a real id
     * and local flag instead.
     */
    public static RepairFormFragment getCreateInstance() {
        return getInstance(Integer.toString(0), false);
    }

    public static RepairFormFragment getEditInstance(String id, boolean isLocal) {
        return getInstance(id, isLocal);
    }

    /**
     * The id and local flag travel in the argument bundle, so they survive the fragment being
     * recreated by the system.
     */
    private static RepairFormFragment getInstance(String id, boolean isLocal) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        bundle.putBoolean(KEY_LOCAL, isLocal);
        RepairFormFragment fragment = new RepairFormFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes. onCreate, and with it the
        // presenter, therefore runs once per fragment instead of once per rotation.
        setRetainInstance(true);
        presenter = new RepairFormPresenter();
        // The presenter is attached here, before any view exists. Calls that touch widgets must
        // wait until onActivityCreated.
        presenter.onAttachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After a process restart the presenter reloads its saved state before the new widgets are
        // bound.
        if (savedInstanceState != null) {
            presenter.onRestoreInstanceState(savedInstanceState);
        }
        View rootView = inflater.inflate(R.layout.fragment_repairform_v2, container, false);
        viewSwitcher = rootView.findViewById(R.id.viewswitcher);
        scrollView = rootView.findViewById(R.id.scrollview);
        // Lets the scroll view take focus before its children, so that tapping empty form space
        // can pull focus away from an edit field.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Requests focus on every touch, which clears focus from the current text field.
                // It returns false so scrolling and clicks still work.
                v.requestFocusFromTouch();
                return false;
            }
        });

        //Appbar
        View appbarView = rootView.findViewById(R.id.layout_appbar);
        imageButtonBack = appbarView.findViewById(R.id.imagebutton_back);
        imageButtonSave = appbarView.findViewById(R.id.imagebutton_save);
        imageButtonShare = appbarView.findViewById(R.id.imagebutton_share);
        imageButtonUpload = appbarView.findViewById(R.id.imagebutton_upload);
        checkBoxOffline = appbarView.findViewById(R.id.checkbox_offline);
        imageButtonDownload = appbarView.findViewById(R.id.imagebutton_download);
        imageButtonChat = appbarView.findViewById(R.id.imagebutton_chat);
        textViewMessageCount = appbarView.findViewById(R.id.textview_message_count);
        textViewTitle = appbarView.findViewById(R.id.textview_title);
        imageButtonCopy = appbarView.findViewById(R.id.imagebutton_copy);
        imageButtonEdit = appbarView.findViewById(R.id.imagebutton_edit);
        buttonCancelEdit = appbarView.findViewById(R.id.button_cancel_edit);

        imageButtonBack.setOnClickListener(onClickListener);
        imageButtonSave.setOnClickListener(onClickListener);
        imageButtonShare.setOnClickListener(onClickListener);
        imageButtonUpload.setOnClickListener(onClickListener);
        imageButtonDownload.setOnClickListener(onClickListener);
        imageButtonChat.setOnClickListener(onClickListener);
        imageButtonCopy.setOnClickListener(onClickListener);
        imageButtonEdit.setOnClickListener(onClickListener);
        buttonCancelEdit.setOnClickListener(onClickListener);

        View customerView = rootView.findViewById(R.id.layout_customer);
        tvCustomerInformationTitle = customerView.findViewById(R.id.tv_customer_info_title);
        viewRepairStatus = customerView.findViewById(R.id.view_status);
        btnRepairStatus = customerView.findViewById(R.id.btn_status_value);
        tvRepairTypeTitle = customerView.findViewById(R.id.tv_form_type_key);
        btnRepairType = customerView.findViewById(R.id.btn_form_type_value);
        tvRequestDateTitle = customerView.findViewById(R.id.tv_repair_date_key);
        btnRequestDate = customerView.findViewById(R.id.btn_repair_date_value);
        tvAreaTitle = customerView.findViewById(R.id.tv_area_key);
        btnArea = customerView.findViewById(R.id.btn_area_value);
        tvOrderNumberTitle = customerView.findViewById(R.id.tv_order_key);
        etOrderNumber = customerView.findViewById(R.id.et_order_value);
        tvCompanyTitle = customerView.findViewById(R.id.tv_company_key);
        btnCompany = customerView.findViewById(R.id.btn_company_value);
        btnCompanyDown = customerView.findViewById(R.id.btn_company_spinner);
        tvFactoryTitle = customerView.findViewById(R.id.tv_factory_key);
        btnFactory = customerView.findViewById(R.id.btn_factory_value);
        tvAddressTitle = customerView.findViewById(R.id.tv_address_key);
        btnAddressLocation = customerView.findViewById(R.id.ibtn_location);
        tvAddress = customerView.findViewById(R.id.et_address_value);
        tvContactNumberTitle = customerView.findViewById(R.id.tv_contact_cell_key);
        etContactNumber = customerView.findViewById(R.id.et_contact_cell_value);
        tvContactTitle = customerView.findViewById(R.id.tv_contact_key);
        btnContact = customerView.findViewById(R.id.btn_contact_value);
        btnContactAdd = customerView.findViewById(R.id.btn_add_contact);
        btnContactDown = customerView.findViewById(R.id.btn_contact_spinner);
        tvMobilePhoneTitle = customerView.findViewById(R.id.tv_phone_key);
        etMobilePhone = customerView.findViewById(R.id.et_phone_value);
        tvEmailTitle = customerView.findViewById(R.id.tv_email_key);
        etEmail = customerView.findViewById(R.id.et_email_value);
        tvRepairProductTitle = customerView.findViewById(R.id.tv_product_key);
        btnRepairProduct = customerView.findViewById(R.id.btn_product_value);
        btnProductDown = customerView.findViewById(R.id.btn_product_spinner);
        tvProductCategoryTitle = customerView.findViewById(R.id.tv_product_category_key);
        btnProductCategory = customerView.findViewById(R.id.btn_product_category_value);
        btnProductCategoryDown = customerView.findViewById(R.id.btn_product_category_spinner);
        tvProductSerialTitle = customerView.findViewById(R.id.tv_product_serial_key);
        btnProductSerial = customerView.findViewById(R.id.et_product_serial_value);
        tvWarrantyTitle = customerView.findViewById(R.id.tv_warranty_key);
        btnWarranty = customerView.findViewById(R.id.btn_warranty_value);

        btnRepairStatus.setOnItemClickListener(onItemClickListener);
        btnRepairType.setOnItemClickListener(onItemClickListener);
        btnRequestDate.setOnClickListener(onClickListener);
        btnArea.setOnItemClickListener(onItemClickListener);
        etOrderNumber.addTextChangedListener(orderNumberTextWatcher);
        btnCompany.setOnItemClickListener(onItemClickListener);
        btnCompany.addTextChangedListener(companyTextWatcher);
        btnCompanyDown.setOnClickListener(onClickListener);
        btnFactory.setOnItemClickListener(onItemClickListener);
        tvAddress.setOnClickListener(onClickListener);
        btnAddressLocation.setOnClickListener(onClickListener);
        etContactNumber.setOnClickListener(onClickListener);
        btnContact.setOnItemClickListener(onItemClickListener);
        btnContact.addTextChangedListener(contactTextWatcher);
        btnContactDown.setOnClickListener(onClickListener);
        btnContactAdd.setOnClickListener(onClickListener);
        etMobilePhone.setOnClickListener(onClickListener);
        etMobilePhone.addTextChangedListener(mobileTextWatcher);
        etEmail.setOnClickListener(onClickListener);
        etEmail.addTextChangedListener(emailTextWatcher);
        btnRepairProduct.setOnItemClickListener(onItemClickListener);
        btnRepairProduct.addTextChangedListener(repairProductTextWatcher);
        btnProductCategory.setOnItemClickListener(onItemClickListener);
        btnProductCategory.addTextChangedListener(repairProductCategoryTextWatcher);
        btnProductDown.setOnClickListener(onClickListener);
        btnProductCategoryDown.setOnClickListener(onClickListener);
        // The serial field's input type is set in code here, replacing whatever the layout
        // declares for it.
        btnProductSerial.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        btnProductSerial.addTextChangedListener(productSerialTextWatcher);
        btnProductSerial.setOnEditorActionListener(productSerialEditorActionListener);
        // The serial lookup dropdown is stretched to the full parent width instead of the field's
        // own width.
        btnProductSerial.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        btnProductSerial.setOnItemClickListener(onItemClickListener);
        btnWarranty.setOnItemClickListener(onItemClickListener);

        View repairView = rootView.findViewById(R.id.layout_repair);
        // The same layout is held twice: repairView is used for lookups, and
        // layoutRepairInformation is the ConstraintLayout that the time-field and check-in
        // constraint edits clone and apply to.
        layoutRepairInformation = rootView.findViewById(R.id.layout_repair);
        tvRepairInformationTitle = repairView.findViewById(R.id.tv_service_information_title);
        tvServiceTypeTitle = repairView.findViewById(R.id.tv_service_category_key);
        tokenServiceType = repairView.findViewById(R.id.btn_service_category_value);
        tvFixUserTitle = repairView.findViewById(R.id.tv_assigned_key);
        tokenFixUser = repairView.findViewById(R.id.btn_assigned_value);
        tvInTeamworkerTitle = repairView.findViewById(R.id.tv_in_joint_key);
        tokenInTeamworker = repairView.findViewById(R.id.btn_in_joint_value);
        tvTeamworkerTitle = repairView.findViewById(R.id.tv_out_joint_key);
        etTeamworker = repairView.findViewById(R.id.et_out_joint_value);
        tvServiceTimeTitle = repairView.findViewById(R.id.tv_assigned_date_key);
        btnServiceTime = repairView.findViewById(R.id.btn_assigned_date_value);
        tvStartTimeTitle = repairView.findViewById(R.id.tv_outset_date_key);
        btnStartTime = repairView.findViewById(R.id.btn_outset_date_value);
        tvArrivalTimeTitle = repairView.findViewById(R.id.tv_arrive_date_key);
        btnArrivalTime = repairView.findViewById(R.id.btn_arrive_date_value);
        ivCheckIn = repairView.findViewById(R.id.iv_check_in);
        tvLeaveTimeTitle = repairView.findViewById(R.id.tv_leave_date_key);
        btnLeaveTime = repairView.findViewById(R.id.btn_leave_date_value);
        ivCheckOut = repairView.findViewById(R.id.iv_check_out);
        tvArrivalTimeTitleForTwoRow = repairView.findViewById(R.id.tv_arrive_date_key_for_two_row);
        btnArrivalTimeForTwoRow = repairView.findViewById(R.id.btn_arrive_date_value_for_two_row);
        tvLeaveTimeTitleForTwoRow = repairView.findViewById(R.id.tv_leave_date_key_for_two_row);
        btnLeaveTimeForTwoRow = repairView.findViewById(R.id.btn_leave_date_value_for_two_row);
        tvQuestionCategoryTitle = repairView.findViewById(R.id.tv_issue_category_key);
        tokenQuestionCategory = repairView.findViewById(R.id.btn_issue_category_value);
        tvResponsibilityTitle = repairView.findViewById(R.id.tv_responsibility_assessment_key);
        btnResponsibility = repairView.findViewById(R.id.btn_responsibility_assessment_value);
        tvIssueContentTitle = repairView.findViewById(R.id.tv_repair_content_key);
        viewIssueContentBackground = repairView.findViewById(R.id.view_repair_content_background);
        etIssueContent = repairView.findViewById(R.id.et_repair_content_value);
        viewIssueContentDivider = repairView.findViewById(R.id.view_repair_content_divide);
        ivIssueFile = repairView.findViewById(R.id.iv_repair_content_file);
        rvIssueFile = repairView.findViewById(R.id.rv_repair_content_file_review);
        btnIssueCamera = repairView.findViewById(R.id.ibtn_repair_content_camera_picker);
        btnIssueVideo = repairView.findViewById(R.id.ibtn_repair_content_video_picker);
        btnIssueFile = repairView.findViewById(R.id.ibtn_repair_content_photo_picker);
        tvSolutionContentTitle = repairView.findViewById(R.id.tv_service_content_key);
        viewSolutionContentBackground = repairView.findViewById(R.id.view_service_content_background);
        etSolutionContent = repairView.findViewById(R.id.et_service_content_value);
        viewSolutionContentDivider = repairView.findViewById(R.id.view_service_content_divide);
        ivSolutionFile = repairView.findViewById(R.id.iv_service_content_file);
        rvSolutionFile = repairView.findViewById(R.id.rv_service_content_file_review);
        btnSolutionCamera = repairView.findViewById(R.id.ibtn_service_content_camera_picker);
        btnSolutionVideo = repairView.findViewById(R.id.ibtn_service_content_video_picker);
        btnSolutionFile = repairView.findViewById(R.id.ibtn_service_content_file_picker);

        tokenServiceType.setTokenListener(serviceTypeTokenListener);
        tokenFixUser.setTokenListener(fixUserTokenListener);
        tokenInTeamworker.setTokenListener(inTeamworkerTokenListener);
        etTeamworker.addTextChangedListener(teamworkerTextWatcher);
        btnServiceTime.setOnClickListener(onClickListener);
        btnStartTime.setOnClickListener(onClickListener);
        btnArrivalTime.setOnClickListener(onClickListener);
        btnLeaveTime.setOnClickListener(onClickListener);
        btnArrivalTimeForTwoRow.setOnClickListener(onClickListener);
        btnLeaveTimeForTwoRow.setOnClickListener(onClickListener);
        tokenQuestionCategory.setTokenListener(questionCategoryTokenListener);
        btnResponsibility.setOnItemClickListener(onItemClickListener);
        etIssueContent.addTextChangedListener(issueContentTextWatcher);
        btnIssueCamera.setOnClickListener(onClickListener);
        btnIssueVideo.setOnClickListener(onClickListener);
        btnIssueFile.setOnClickListener(onClickListener);
        etSolutionContent.addTextChangedListener(solutionContentTextWatcher);
        btnSolutionCamera.setOnClickListener(onClickListener);
        btnSolutionVideo.setOnClickListener(onClickListener);
        btnSolutionFile.setOnClickListener(onClickListener);

        View costView = rootView.findViewById(R.id.layout_cost);
        // Cost-section ConstraintLayout. Its money fields are shown or hidden together by the
        // ConstraintSet methods.
        layoutCostInformation = rootView.findViewById(R.id.layout_cost);
        tvPartInformationTitle = costView.findViewById(R.id.tv_cost_information_title);
        tvPartNumberTitle = costView.findViewById(R.id.tv_part_number_key);
        tvPartNameTitle = costView.findViewById(R.id.tv_part_name_key);
        tvPartSpecTitle = costView.findViewById(R.id.tv_spec_key);
        tvPartCountTitle = costView.findViewById(R.id.tv_count_key);
        tvPartUnitPriceTitle = costView.findViewById(R.id.tv_price_key);
        tvPartTotalTitle = costView.findViewById(R.id.tv_money_key);
        btnAddPart = costView.findViewById(R.id.btn_add_part);
        rvPart = costView.findViewById(R.id.rv_part_list);
        tvWorkCostTitle = costView.findViewById(R.id.tv_work_cost_key);
        etWorkCost = costView.findViewById(R.id.et_work_cost_value);
        tvServiceCostTitle = costView.findViewById(R.id.tv_service_cost_key);
        etServiceCost = costView.findViewById(R.id.et_service_cost_value);
        tvDiscountTitle = costView.findViewById(R.id.tv_rebate_key);
        etDiscount = costView.findViewById(R.id.et_rebate_value);
        tvSubtotalTitle = costView.findViewById(R.id.tv_subtotal_key);
        etSubtotal = costView.findViewById(R.id.et_subtotal_value);
        tvTaxTitle = costView.findViewById(R.id.tv_tax_key);
        btnTax = costView.findViewById(R.id.et_tax_value);
        tvTotalTitle = costView.findViewById(R.id.tv_total_key);
        etTotal = costView.findViewById(R.id.et_total_value);
        tvCurrencyTitle = costView.findViewById(R.id.tv_currency_key);
        btnCurrency = costView.findViewById(R.id.btn_currency_value);
        btnCurrencyDown = costView.findViewById(R.id.btn_currency_spinner);
        tvInvoiceNumberTitle = costView.findViewById(R.id.tv_invoice_number_key);
        etInvoiceNumber = costView.findViewById(R.id.et_invoice_number_value);
        tvInvoiceTitleTitle = costView.findViewById(R.id.tv_invoice_title_key);
        etInvoiceTitle = costView.findViewById(R.id.et_invoice_title_value);
        tvSignatureTitle = costView.findViewById(R.id.tv_signal_key);
        viewSignatureBackground = costView.findViewById(R.id.view_signal_background);
        ivSignature = costView.findViewById(R.id.iv_signal_value);
        tvRemarkTitle = costView.findViewById(R.id.tv_remark_key);
        etRemark = costView.findViewById(R.id.et_remark_value);
        tvApproveSignatureTitle = costView.findViewById(R.id.tv_signal_approver_key);
        ivApproveSignature = costView.findViewById(R.id.imageview_signal_approver);
        tvManagerSignatureTitle = costView.findViewById(R.id.tv_signal_manager_key);
        ivManagerSignature = costView.findViewById(R.id.imageview_signal_manager);
        tvAssessmentTitle = costView.findViewById(R.id.tv_assessment_key);
        etAssessment = costView.findViewById(R.id.et_assessment_value);
        tvSatisfactionTitle = costView.findViewById(R.id.tv_service_result_key);
        btnSatisfaction = costView.findViewById(R.id.btn_service_result_value);

        btnAddPart.setOnClickListener(onClickListener);
        // The four cost fields share textWatcher, so typing in any of them reaches the presenter
        // through the identity check in afterTextChanged.
        etWorkCost.addTextChangedListener(textWatcher);
        etServiceCost.addTextChangedListener(textWatcher);
        etDiscount.addTextChangedListener(textWatcher);
        etSubtotal.addTextChangedListener(textWatcher);
        btnTax.setOnItemClickListener(onItemClickListener);
        etTotal.addTextChangedListener(textWatcher);
        btnCurrency.setOnItemClickListener(onItemClickListener);
        btnCurrencyDown.setOnClickListener(onClickListener);
        etInvoiceNumber.addTextChangedListener(textWatcher);
        etInvoiceTitle.addTextChangedListener(textWatcher);
        ivSignature.setOnClickListener(onClickListener);
        etRemark.addTextChangedListener(textWatcher);
        ivApproveSignature.setOnClickListener(onClickListener);
        ivManagerSignature.setOnClickListener(onClickListener);
        etAssessment.addTextChangedListener(textWatcher);
        btnSatisfaction.setOnItemClickListener(onItemClickListener);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The form is loaded only after the view exists, so the presenter can push titles and
        // values into bound widgets. getArguments is non-null only for instances built by
        // getInstance.
        presenter.onActivityCreated(getArguments().getString(KEY_ID), getArguments().getBoolean(KEY_LOCAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting waits until layout has run. Before that btnServiceTime's measured width would
        // still be 0.
        getView().post(new Runnable() {
            @Override
            public void run() {
                // Width of a sample date-time string drawn with the button's own paint, compared
                // with the space inside the button. The presenter uses the pair to choose the
                // one-row or two-row time layout.
                dateTimeTextWidth = btnServiceTime.getPaint().measureText("9999-99-99 99:99");
                // Usable text width is the measured width minus both horizontal paddings. For
                // example, 400 px with 20 px padding on each side gives 360.
                dateTimeViewWidth = btnServiceTime.getMeasuredWidth() - btnServiceTime.getPaddingLeft() - btnServiceTime.getPaddingRight();
                if (presenter != null) {
                    presenter.notifyDateTimeViewWidthChanged();
                }
            }
        });
    }

    @Override
    public void setDisableEdit() {
        // Only disables the edit button. Its visibility stays under the show and hide methods.
        imageButtonEdit.setEnabled(false);
    }


    @Override
    public void onDestroy() {
        // Location updates are unregistered before teardown so neither listener outlives the
        // fragment. A null context skips this step.
        Context context = getContext();
        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(locationByNetworkListener);
            locationManager.removeUpdates(locationByGpsListener);
        }
        // The presenter is detached and cleared. Later callbacks then find null and do nothing.
        presenter.onDetachView();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super, into the same bundle that onCreateView
        // later hands back to onRestoreInstanceState.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE) {
            // A retry happens only if at least two results came back and the first two are both
            // granted. Any denial ends the request silently, with no dialog shown.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                locationByGps(isCheckIn);
            }
        } else if (requestCode == STORAGE_REQUEST_CODE) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Repeats the PDF flow with the form saved in showPDF. Without that saved field,
                // the grant could not be tied back to the form.
                showPDF(pdfRepairForm);
            }
        } else {
            // Results with other codes belong to the capture and picker helpers, which asked for
            // their own permissions. Each existing helper is offered the result.
            if (imageCapture != null) {
                imageCapture.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            if (videoCapture != null) {
                videoCapture.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            if (filePicker != null) {
                filePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is offered to each helper that has been created. Which one acts on
        // it is left to the helper.
        if (imageCapture != null) {
            imageCapture.onActivityResult(requestCode, resultCode, data);
        }
        if (videoCapture != null) {
            videoCapture.onActivityResult(requestCode, resultCode, data);
        }
        if (filePicker != null) {
            filePicker.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void setAppbarOfflineEnabled(boolean enabled) {
        checkBoxOffline.setEnabled(enabled);
    }

    @Override
    public void setAppbarOfflineChecked(boolean checked) {
        checkBoxOffline.setChecked(checked);
    }

    @Override
    public void setAppbarMessageCountText(String text) {
        textViewMessageCount.setText(text);
    }

    @Override
    public void setAppbarMessageCountBackgroundRes(@ColorRes int colorRes) {
        // The badge background is cast to GradientDrawable and recoloured in place. This requires
        // the message-count view's background to be a shape drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) textViewMessageCount.getBackground();
        gradientDrawable.setColor(getResources().getColor(colorRes));
    }

    @Override
    public void setAppbarTitleText(String text) {
        textViewTitle.setText(text);
    }

    @Override
    public void setAppbarCancelEditText(String text) {
        buttonCancelEdit.setText(text);
    }

    @Override
    public void showAppbarSave() {
        imageButtonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppbarSave() {
        imageButtonSave.setVisibility(View.GONE);
    }

    @Override
    public void setAppbarSaveEnable(boolean enabled) {
        imageButtonSave.setEnabled(enabled);
    }

    @Override
    public void showAppbarShare() {
        imageButtonShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppbarShare() {
        imageButtonShare.setVisibility(View.GONE);
    }

    @Override
    public void showAppbarOffline() {
        checkBoxOffline.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppbarOffline() {
        checkBoxOffline.setVisibility(View.GONE);
    }

    @Override
    public void showAppbarUpload() {
        imageButtonUpload.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppbarUpload() {
        imageButtonUpload.setVisibility(View.GONE);
    }

    @Override
    public void showAppbarDownload() {
        imageButtonDownload.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppbarDownload() {
        imageButtonDownload.setVisibility(View.GONE);
    }

    @Override
    public void showAppbarChat() {
        imageButtonChat.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppbarChat() {
        imageButtonChat.setVisibility(View.GONE);
    }

    @Override
    public void showAppbarMessageCount() {
        textViewMessageCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppbarMessageCount() {
        textViewMessageCount.setVisibility(View.GONE);
    }

    @Override
    public void showAppbarTitle() {
        textViewTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppbarTitle() {
        textViewTitle.setVisibility(View.GONE);
    }

    @Override
    public void showAppbarCopy() {
        imageButtonCopy.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppbarCopy() {
        imageButtonCopy.setVisibility(View.GONE);
    }

    @Override
    public void showAppbarEdit() {
        imageButtonEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppbarEdit() {
        // The edit button becomes INVISIBLE rather than GONE, so it keeps its space in the app
        // bar. The other hide methods use GONE.
        imageButtonEdit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showAppbarCancelEdit() {
        buttonCancelEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppbarCancelEdit() {
        buttonCancelEdit.setVisibility(View.GONE);
    }

    @Override
    public void switchProgressBar() {
        // Index 0 shows the loading state and index 1 the form, matching the child order of the
        // ViewSwitcher in the layout.
        viewSwitcher.setDisplayedChild(0);
    }

    @Override
    public void switchRepairForm() {
        viewSwitcher.setDisplayedChild(1);
    }

    @Override
    public void setFormCustomerInformationTitleText(String text) {
        tvCustomerInformationTitle.setText(text);
    }

    @Override
    public void setFormRepairTypeTitleText(String text) {
        tvRepairTypeTitle.setText(text);
    }

    @Override
    public void setFormRequestDateTitleText(String text) {
        tvRequestDateTitle.setText(text);
    }

    @Override
    public void setFormAreaTitleText(String text) {
        tvAreaTitle.setText(text);
    }

    @Override
    public void setFormOrderNumberTitleText(String text) {
        tvOrderNumberTitle.setText(text);
    }

    @Override
    public void setFormCompanyTitleText(String text) {
        tvCompanyTitle.setText(text);
    }

    @Override
    public void setFormFactoryTitleText(String text) {
        tvFactoryTitle.setText(text);
    }

    @Override
    public void setFormAddressTitleText(String text) {
        tvAddressTitle.setText(text);
    }

    @Override
    public void setFormContactNumberTitleText(String text) {
        tvContactNumberTitle.setText(text);
    }

    @Override
    public void setFormContactTitleText(String text) {
        tvContactTitle.setText(text);
    }

    @Override
    public void setFormMobilePhoneTitleText(String text) {
        tvMobilePhoneTitle.setText(text);
    }

    @Override
    public void setFormEmailTitleText(String text) {
        tvEmailTitle.setText(text);
    }

    @Override
    public void setFormRepairProductTitleText(String text) {
        tvRepairProductTitle.setText(text);
    }

    @Override
    public void setFormProductCategoryTitleText(String text) {
        tvProductCategoryTitle.setText(text);
    }

    @Override
    public void setFormProductSerialTitleText(String text) {
        tvProductSerialTitle.setText(text);
    }

    @Override
    public void setFormWarrantyTitleText(String text) {
        tvWarrantyTitle.setText(text);
    }

    @Override
    public void setFormRepairInformationTitleText(String text) {
        tvRepairInformationTitle.setText(text);
    }

    @Override
    public void setFormServiceTypeTitleText(String text) {
        tvServiceTypeTitle.setText(text);
    }

    @Override
    public void setFormFixUserTitleText(String text) {
        tvFixUserTitle.setText(text);
    }

    @Override
    public void setFormInTeamworkerTitleText(String text) {
        tvInTeamworkerTitle.setText(text);
    }

    @Override
    public void setFormTeamworkerTitleText(String text) {
        tvTeamworkerTitle.setText(text);
    }

    @Override
    public void setFormServiceTimeTitleText(String text) {
        tvServiceTimeTitle.setText(text);
    }

    @Override
    public void setFormStartTimeTitleText(String text) {
        tvStartTimeTitle.setText(text);
    }

    @Override
    public void setFormArrivalTimeTitleText(String text) {
        // The one-row and two-row variants always get the same title, so either can be made
        // visible at any moment without being refreshed.
        tvArrivalTimeTitle.setText(text);
        tvArrivalTimeTitleForTwoRow.setText(text);
    }

    @Override
    public void setFormLeaveTimeTitleText(String text) {
        tvLeaveTimeTitle.setText(text);
        tvLeaveTimeTitleForTwoRow.setText(text);
    }

    @Override
    public void setFormQuestionCategoryTitleText(String text) {
        tvQuestionCategoryTitle.setText(text);
    }

    @Override
    public void setFormResponsibilityTitleText(String text) {
        tvResponsibilityTitle.setText(text);
    }

    @Override
    public void setFormIssueContentTitleText(String text) {
        tvIssueContentTitle.setText(text);
    }

    @Override
    public void setFormSolutionContentTitleText(String text) {
        tvSolutionContentTitle.setText(text);
    }

    @Override
    public void setFormPartInformationTitleText(String text) {
        tvPartInformationTitle.setText(text);
    }

    @Override
    public void setFormPartNumberTitleText(String text) {
        tvPartNumberTitle.setText(text);
    }

    @Override
    public void setFormPartNameTitleText(String text) {
        tvPartNameTitle.setText(text);
    }

    @Override
    public void setFormPartSpecTitleText(String text) {
        // The part spec title is checked for null, so a layout without that view is tolerated here
        // and in setFormPartEnabled.
        if (tvPartSpecTitle != null) {
            tvPartSpecTitle.setText(text);
        }
    }

    @Override
    public void setFormPartCountTitleText(String text) {
        tvPartCountTitle.setText(text);
    }

    @Override
    public void setFormPartUnitPriceTitleText(String text) {
        tvPartUnitPriceTitle.setText(text);
    }

    @Override
    public void setFormPartTotalTitleText(String text) {
        tvPartTotalTitle.setText(text);
    }

    @Override
    public void setFormWorkCostTitleText(String text) {
        tvWorkCostTitle.setText(text);
    }

    @Override
    public void setFormServiceCostTitleText(String text) {
        tvServiceCostTitle.setText(text);
    }

    @Override
    public void setFormDiscountTitleText(String text) {
        tvDiscountTitle.setText(text);
    }

    @Override
    public void setFormSubtotalTitleText(String text) {
        tvSubtotalTitle.setText(text);
    }

    @Override
    public void setFormTaxTitleText(String text) {
        tvTaxTitle.setText(text);
    }

    @Override
    public void setFormTotalTitleText(String text) {
        tvTotalTitle.setText(text);
    }

    @Override
    public void setFormCurrencyTitleText(String text) {
        tvCurrencyTitle.setText(text);
    }

    @Override
    public void setFormInvoiceNumberTitleText(String text) {
        tvInvoiceNumberTitle.setText(text);
    }

    @Override
    public void setFormInvoiceTitleTitleText(String text) {
        tvInvoiceTitleTitle.setText(text);
    }

    @Override
    public void setFormSignatureTitleText(String text) {
        tvSignatureTitle.setText(text);
    }

    @Override
    public void setFormRemarkTitleText(String text) {
        tvRemarkTitle.setText(text);
    }

    @Override
    public void setFormApproveSignatureTitleText(String text) {
        tvApproveSignatureTitle.setText(text);
    }

    @Override
    public void setFormManagerSignatureTitleText(String text) {
        tvManagerSignatureTitle.setText(text);
    }

    @Override
    public void setFormAssessmentTitleText(String text) {
        tvAssessmentTitle.setText(text);
    }

    @Override
    public void setFormSatisfactionTitleText(String text) {
        tvSatisfactionTitle.setText(text);
    }

    @Override
    public void setFormCompanyHintText(String hint) {
        btnCompany.setHint(hint);
        // An empty-company hint is drawn grey. setFormCompanyText draws a selected name black, so
        // the same hint slot shows either a prompt or a value.
        btnCompany.setHintTextColor(Color.parseColor("#808080"));
    }

    @Override
    public void setFormContactHintText(String hint) {
        btnContact.setHint(hint);
    }

    @Override
    public void setFormIssueContentHintText(String hint) {
        etIssueContent.setHint(hint);
    }

    @Override
    public void setFormRepairStatusBackgroundColor(String hexColor) {
        viewRepairStatus.setCircleColor(hexColor);
    }

    @Override
    public void setFormRepairStatusText(String text) {
        btnRepairStatus.setText(text);
    }

    @Override
    public void setFormRepairTypeText(String text) {
        btnRepairType.setText(text);
    }

    @Override
    public void setFormRequestDateText(String text) {
        btnRequestDate.setText(text);
    }

    @Override
    public void setFormAreaText(String text) {
        btnArea.setText(text);
    }

    @Override
    public void setFormOrderNumberText(String text) {
        // Detaching the watcher around setText keeps a value pushed by the presenter from being
        // echoed back as an edit. The same pattern is repeated in the other setForm...Text methods
        // that have a watcher.
        etOrderNumber.removeTextChangedListener(orderNumberTextWatcher);
        etOrderNumber.setText(text);
        etOrderNumber.addTextChangedListener(orderNumberTextWatcher);
    }

    @Override
    public void setFormCompanyText(String text) {
        // An empty company shows the translated required-field prompt as a grey hint. Otherwise
        // the name is placed in the hint in black. The field's text is never set, so
        // companyTextWatcher does not fire.
        if (text.equals("")) {
            setFormCompanyHintText(TranslationV1.getTranslation(TranslationV1.Key.Required_228));
        } else {
            btnCompany.setHint(text);
            btnCompany.setHintTextColor(Color.BLACK);
        }
    }

    @Override
    public void setFormFactoryText(String text) {
        btnFactory.setText(text);
    }

    @Override
    public void setFormAddressText(String text) {
        tvAddress.setText(text);
    }

    @Override
    public void setFormContactNumberText(String text) {
        // No text watcher is attached to the contact number field, so setText needs no detach step
        // here.
        etContactNumber.setText(text);
    }

    @Override
    public void setFormContactText(String text) {
        btnContact.removeTextChangedListener(contactTextWatcher);
        btnContact.setText(text);
        btnContact.addTextChangedListener(contactTextWatcher);
    }

    @Override
    public void setFormMobilePhoneText(String text) {
        etMobilePhone.removeTextChangedListener(mobileTextWatcher);
        etMobilePhone.setText(text);
        etMobilePhone.addTextChangedListener(mobileTextWatcher);
    }

    @Override
    public void setFormEmailText(String text) {
        etEmail.removeTextChangedListener(emailTextWatcher);
        etEmail.setText(text);
        etEmail.addTextChangedListener(emailTextWatcher);
    }

    @Override
    public void setFormRepairProductText(String text) {
        btnRepairProduct.removeTextChangedListener(repairProductTextWatcher);
        btnRepairProduct.setText(text);
        btnRepairProduct.addTextChangedListener(repairProductTextWatcher);
    }

    @Override
    public void setFormRepairProductCategoryText(String text) {
        btnProductCategory.removeTextChangedListener(repairProductCategoryTextWatcher);
        btnProductCategory.setText(text);
        btnProductCategory.addTextChangedListener(repairProductCategoryTextWatcher);
    }

    @Override
    public void setFormRepairProductCategoryHintText(String hint) {
        btnProductCategory.setHintTextColor(Color.BLACK);
        btnProductCategory.setHint(hint);
    }

    @Override
    public void setFormProductSerialText(String text) {
        btnProductSerial.removeTextChangedListener(productSerialTextWatcher);
        btnProductSerial.setText(text);
        btnProductSerial.addTextChangedListener(productSerialTextWatcher);
    }

    @Override
    public void setFormWarrantyText(String text) {
        btnWarranty.setText(text);
    }

    @Override
    public void setFormServiceTypeToken(List<LovServiceType> list) {
        // The tag is set to the number of remove and add callbacks the next loops will cause, so
        // the token listener swallows them. Clearing 1 token and adding 2 sets it to 3.
        tokenServiceType.setTag(tokenServiceType.getObjects().size() + list.size());
        for (Object object : tokenServiceType.getObjects()) {
            tokenServiceType.removeObject(object);
        }
        for (LovServiceType type : list) {
            tokenServiceType.addObject(type);
        }
    }

    @Override
    public void setFormFixUserToken(List<FixUser> list) {
        // Same counter setup for assigned users. The tag must be set before the first
        // removeObject, because every callback reads it.
        tokenFixUser.setTag(tokenFixUser.getObjects().size() + list.size());
        for (Object object : tokenFixUser.getObjects()) {
            tokenFixUser.removeObject(object);
        }
        for (FixUser user : list) {
            tokenFixUser.addObject(user);
        }
    }

    @Override
    public void setFormInTeamworkerToken(List<TeamworkerInternal> list) {
        tokenInTeamworker.setTag(tokenInTeamworker.getObjects().size() + list.size());
        for (Object object : tokenInTeamworker.getObjects()) {
            tokenInTeamworker.removeObject(object);
        }
        for (TeamworkerInternal teamworkerInternal : list) {
            tokenInTeamworker.addObject(teamworkerInternal);
        }
    }

    @Override
    public void setFormTeamworkerText(String text) {
        etTeamworker.removeTextChangedListener(teamworkerTextWatcher);
        etTeamworker.setText(text);
        etTeamworker.addTextChangedListener(teamworkerTextWatcher);
    }

    @Override
    public void setFormServiceTimeText(String text) {
        btnServiceTime.setText(text);
    }

    @Override
    public void setFormStartTimeText(String text) {
        btnStartTime.setText(text);
    }

    @Override
    public void setFormArrivalTimeText(String text) {
        btnArrivalTime.setText(text);
        // Both time views always receive the value, so switching between the one-row and two-row
        // layouts needs no re-push.
        btnArrivalTimeForTwoRow.setText(text);
    }

    @Override
    public void setFormLeaveTimeText(String text) {
        btnLeaveTime.setText(text);
        btnLeaveTimeForTwoRow.setText(text);
    }

    @Override
    public void setFormQuestionCategoryToken(List<LovQuestionCategory> list) {
        tokenQuestionCategory.setTag(tokenQuestionCategory.getObjects().size() + list.size());
        for (Object object : tokenQuestionCategory.getObjects()) {
            tokenQuestionCategory.removeObject(object);
        }
        for (LovQuestionCategory category : list) {
            tokenQuestionCategory.addObject(category);
        }
    }

    @Override
    public void setFormResponsibilityText(String text) {
        btnResponsibility.setText(text);
    }

    @Override
    public void setFormIssueContentText(String text) {
        etIssueContent.removeTextChangedListener(issueContentTextWatcher);
        etIssueContent.setText(text);
        etIssueContent.addTextChangedListener(issueContentTextWatcher);
    }

    @Override
    public void setFormIssueFile(List<RepairFormFile> attachFileList) {
        // Each call builds a fresh horizontal layout manager and adapter, replacing any previous
        // list. Click handling is reattached every time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIssueFile.setLayoutManager(linearLayoutManager);
        FilePreviewAdapter filePreviewAdapter = new FilePreviewAdapter(attachFileList);
        filePreviewAdapter.setOnItemClickListener(onIssueAttachFileItemClickListener);
        rvIssueFile.setAdapter(filePreviewAdapter);
    }

    @Override
    public void setFormSolutionContentText(String text) {
        etSolutionContent.removeTextChangedListener(solutionContentTextWatcher);
        etSolutionContent.setText(text);
        etSolutionContent.addTextChangedListener(solutionContentTextWatcher);
    }

    @Override
    public void setFormSolutionFile(List<RepairFormFile> attachFileList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSolutionFile.setLayoutManager(linearLayoutManager);
        FilePreviewAdapter filePreviewAdapter = new FilePreviewAdapter(attachFileList);
        filePreviewAdapter.setOnItemClickListener(onSolutionFileItemClickListener);
        rvSolutionFile.setAdapter(filePreviewAdapter);
    }

    @Override
    public void setFormPart(List<RepairFormPartsList> partList) {
        // Installs a new part adapter. Enabled state, money-field visibility and spinner data go
        // through whatever adapter is current, so calls made before this one have no effect on
        // rows.
        rvPart.setLayoutManager(new LinearLayoutManager(getContext()));
        RepairFormPartAdapter partAdapter = new RepairFormPartAdapter(partList);
        partAdapter.setListener(onPartItemClickListener);
        rvPart.setAdapter(partAdapter);
    }

    @Override
    public void addFormPartList(int targetPosition, int targetCount) {
        RecyclerView.Adapter adapter = rvPart.getAdapter();
        if (adapter != null) {
            // The insert is followed by a change notice for targetCount rows from that position,
            // so rows after the insert are rebound with their new positions.
            adapter.notifyItemInserted(targetPosition);
            adapter.notifyItemRangeChanged(targetPosition, targetCount);
        }
    }

    @Override
    public void removeFormPartList(int targetPosition, int targetCount) {
        RecyclerView.Adapter adapter = rvPart.getAdapter();
        if (adapter != null) {
            // Mirrors the insert case. The removal animation runs, then the following rows are
            // rebound for their shifted positions.
            adapter.notifyItemRemoved(targetPosition);
            adapter.notifyItemRangeChanged(targetPosition, targetCount);
        }
    }

    @Override
    public void changeFormPartList(int targetPosition) {
        RecyclerView.Adapter adapter = rvPart.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(targetPosition);
        }
    }

    @Override
    public void setFormWorkCostText(String text) {
        etWorkCost.removeTextChangedListener(textWatcher);
        etWorkCost.setText(text);
        etWorkCost.addTextChangedListener(textWatcher);
        // Moves the cursor to the end when the user is in this field. Otherwise replacing the text
        // would reset the caret while the user types.
        if (etWorkCost.hasFocus()) {
            etWorkCost.setSelection(text.length());
        }
    }

    @Override
    public void setFormServiceCostText(String text) {
        etServiceCost.removeTextChangedListener(textWatcher);
        etServiceCost.setText(text);
        etServiceCost.addTextChangedListener(textWatcher);
        if (etServiceCost.hasFocus()) {
            etServiceCost.setSelection(text.length());
        }
    }

    @Override
    public void setFormDiscountText(String text) {
        etDiscount.removeTextChangedListener(textWatcher);
        etDiscount.setText(text);
        etDiscount.addTextChangedListener(textWatcher);
        if (etDiscount.hasFocus()) {
            etDiscount.setSelection(text.length());
        }
    }

    @Override
    public void setFormSubtotalText(String text) {
        etSubtotal.removeTextChangedListener(textWatcher);
        etSubtotal.setText(text);
        etSubtotal.addTextChangedListener(textWatcher);
        if (etSubtotal.hasFocus()) {
            etSubtotal.setSelection(text.length());
        }
    }

    @Override
    public void setFormTaxText(String text) {
        btnTax.setText(text);
    }

    @Override
    public void setFormTotalText(String text) {
        // The displayed total is the presenter's currency-formatted form of the given text. The
        // caret is placed using the length of this result, not of the input.
        String result = presenter.getTotalCostByCurrency(text);

        etTotal.removeTextChangedListener(textWatcher);
        etTotal.setText(result);
        etTotal.addTextChangedListener(textWatcher);
        if (etTotal.hasFocus()) {
            etTotal.setSelection(result.length());
        }
    }

    @Override
    public void setFormCurrencyText(String text) {
        btnCurrency.setText(text);
    }

    @Override
    public void setFormInvoiceNumberText(String text) {
        etInvoiceNumber.removeTextChangedListener(textWatcher);
        etInvoiceNumber.setText(text);
        etInvoiceNumber.addTextChangedListener(textWatcher);
    }

    @Override
    public void setFormInvoiceTitleText(String text) {
        etInvoiceTitle.removeTextChangedListener(textWatcher);
        etInvoiceTitle.setText(text);
        etInvoiceTitle.addTextChangedListener(textWatcher);
    }

    @Override
    public void setFormSignature(String url) {
        Log.e(TAG, "setFormSignature: " + url);
        RequestListener requestListener = new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                Log.e(TAG, e.toString() + "  model:" + model + " isFirstResource: " + isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                Log.e(TAG, "onResourceReady");
                return false;
            }
        };
        // Loads the signature image with a 600,000 ms (ten-minute) timeout, showing a tenth-size
        // thumbnail first. Both listener methods return false, so Glide still sets the image or
        // its error state itself.
        Glide.with(getContext())
                .load(url)
                .listener(requestListener)
                .apply(RequestOptions.timeoutOf(10 * 60 * 1000))
                .thumbnail(0.1f)
                .into(ivSignature);
    }

    @Override
    public void setFormRemarkText(String text) {
        etRemark.removeTextChangedListener(textWatcher);
        etRemark.setText(text);
        etRemark.addTextChangedListener(textWatcher);
    }

    @Override
    public void setFormApproveSignature(String url) {
        Glide.with(getContext())
                .load(url)
                .apply(RequestOptions.timeoutOf(10 * 60 * 1000))
                .thumbnail(0.1f)
                .into(ivApproveSignature);
    }

    @Override
    public void setFormManagerSignature(String url) {
        Glide.with(getContext())
                .load(url)
                .apply(RequestOptions.timeoutOf(10 * 60 * 1000))
                .thumbnail(0.1f)
                .into(ivManagerSignature);
    }

    @Override
    public void setFormAssessmentText(String text) {
        etAssessment.removeTextChangedListener(textWatcher);
        etAssessment.setText(text);
        etAssessment.addTextChangedListener(textWatcher);
    }

    @Override
    public void setFormSatisfactionText(String text) {
        btnSatisfaction.setText(text);
    }

    @Override
    public void setFormRepairStatusEnabled(boolean enabled) {
        btnRepairStatus.setEnabled(enabled);
    }

    @Override
    public void setFormRepairTypeEnabled(boolean enabled) {
        tvRepairTypeTitle.setEnabled(enabled);
        btnRepairType.setEnabled(enabled);
    }

    @Override
    public void setFormRequestDateEnabled(boolean enabled) {
        tvRequestDateTitle.setEnabled(enabled);
        btnRequestDate.setEnabled(enabled);
    }

    @Override
    public void setFormAreaEnabled(boolean enabled, boolean activated) {
        tvAreaTitle.setEnabled(enabled);
        btnArea.setEnabled(enabled);
        btnArea.setActivated(activated);
    }

    @Override
    public void setFormOrderNumberEnabled(boolean enabled) {
        tvOrderNumberTitle.setEnabled(enabled);
        etOrderNumber.setEnabled(enabled);
    }

    @Override
    public void setFormCompanyEnabled(boolean enabled) {
        tvCompanyTitle.setEnabled(enabled);
        btnCompany.setEnabled(enabled);
        btnCompanyDown.setEnabled(enabled);
    }

    @Override
    public void setFormFactoryEnabled(boolean enabled, boolean activated) {
        tvFactoryTitle.setEnabled(enabled);
        btnFactory.setEnabled(enabled);
        btnFactory.setActivated(activated);
    }

    @Override
    public void setFormAddressEnabled(boolean enabled, boolean activated) {
        tvAddressTitle.setEnabled(enabled);

        // Left padding mixes units: a raw 5 px plus 45 dp for the location icon when enabled. At
        // density 3.0 that is 5 + 135 = 140 px, and 5 px when disabled.
        float density = getResources().getDisplayMetrics().density;
        int padding_label_text = 5;
        int padding_icon_width = 45;

        int paddingLeft;
        if (enabled) {
            paddingLeft = padding_label_text + (int) (padding_icon_width * density);
        } else {
            paddingLeft = padding_label_text;
        }

        tvAddress.setPadding(paddingLeft, 0, 0, 0);

        btnAddressLocation.setEnabled(enabled);
        // When disabled the icon becomes INVISIBLE, keeping its layout slot, and the text padding
        // shrinks to cover the freed space.
        btnAddressLocation.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        tvAddress.setEnabled(enabled);
        tvAddress.setActivated(activated);

        if (enabled) {
            // Enabled addresses are drawn underlined in the calendar-button colour. Disabled ones
            // use the title colour without underline.
            tvAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.repairformfragment_calendarbutton_textcolor));
            tvAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.repairformfragment_titletextview_textcolor));
            tvAddress.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void setFormContactNumberEnabled(boolean enabled, boolean activated) {
        // The title stays enabled whatever the flag is. Only the input type, the activated state
        // and the styling change.
        tvContactNumberTitle.setEnabled(true);
        // TYPE_NULL stops keyboard entry when disabled. The field can still be tapped and routes
        // to onFormContactNumberClick through the click handler.
        etContactNumber.setInputType(enabled ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_NULL);
        etContactNumber.setActivated(activated);

        if (enabled) {
            // The enabled phone field uses plain title-colour text. The disabled one is underlined
            // in the calendar-button colour, the same styling the enabled address uses.
            etContactNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.repairformfragment_titletextview_textcolor));
            etContactNumber.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            etContactNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.repairformfragment_calendarbutton_textcolor));
            etContactNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void setFormContactEnabled(boolean enabled, boolean activated) {
        tvContactTitle.setEnabled(enabled);
        btnContact.setEnabled(enabled);
        btnContact.setActivated(activated);
        btnContactDown.setEnabled(enabled);
    }

    @Override
    public void setFormContactAddEnabled(boolean enabled) {
        btnContactAdd.setEnabled(enabled);
    }

    @Override
    public void setFormMobilePhoneEnabled(boolean enabled, boolean activated) {
        tvMobilePhoneTitle.setEnabled(true);
        // Same scheme as the contact number. Disabling removes keyboard input but keeps the click
        // that reaches onFormMobilePhoneClick.
        etMobilePhone.setInputType(enabled ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_NULL);
        etMobilePhone.setActivated(activated);

        if (enabled) {
            etMobilePhone.setTextColor(ContextCompat.getColor(getContext(), R.color.repairformfragment_titletextview_textcolor));
            etMobilePhone.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            etMobilePhone.setTextColor(ContextCompat.getColor(getContext(), R.color.repairformfragment_calendarbutton_textcolor));
            etMobilePhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void setFormEmailEnabled(boolean enabled, boolean activated) {
        tvEmailTitle.setEnabled(true);
        // The enabled email field accepts text with the email-address variation. The disabled one
        // takes no keyboard input but still reports taps.
        etEmail.setInputType(enabled ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_NULL);
        etEmail.setActivated(activated);

        if (enabled) {
            etEmail.setTextColor(ContextCompat.getColor(getContext(), R.color.repairformfragment_titletextview_textcolor));
            etEmail.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            etEmail.setTextColor(ContextCompat.getColor(getContext(), R.color.repairformfragment_calendarbutton_textcolor));
            etEmail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void setFormRepairProductEnabled(boolean enabled) {
        tvRepairProductTitle.setEnabled(enabled);
        btnRepairProduct.setEnabled(enabled);
        btnProductDown.setEnabled(enabled);
    }

    @Override
    public void setFormProductCategoryEnabled(boolean enabled) {
        tvProductCategoryTitle.setEnabled(enabled);
        btnProductCategory.setEnabled(enabled);
        btnProductCategoryDown.setEnabled(enabled);
    }

    @Override
    public void setFormProductSerialEnabled(boolean enabled) {
        tvProductSerialTitle.setEnabled(enabled);
        btnProductSerial.setEnabled(enabled);
    }

    @Override
    public void setFormWarrantyEnabled(boolean enabled) {
        tvWarrantyTitle.setEnabled(enabled);
        btnWarranty.setEnabled(enabled);
    }

    @Override
    public void setFormServiceTypeEnabled(boolean enabled) {
        tvServiceTypeTitle.setEnabled(enabled);
        tokenServiceType.setClickable(enabled);
        // TokenClickStyle.Delete lets a tapped token be removed, and None makes tokens inert. The
        // background switches too, while the dropdown icon stays the normal one in both states.
        tokenServiceType.setTokenClickStyle(enabled ? TokenCompleteTextView.TokenClickStyle.Delete : TokenCompleteTextView.TokenClickStyle.None);
        tokenServiceType.setBackgroundResource(enabled ? R.drawable.image_repairformfragment_valueview_background : R.drawable.image_repairformfragment_valueview_background_disable);

        Drawable drawableRight = ContextCompat.getDrawable(getContext(), R.mipmap.icon_repairformfragment_down_normal);
        tokenServiceType.setDrawable(null, null, drawableRight, null);
    }

    @Override
    public void setFormFixUserEnabled(boolean enabled) {
        tvFixUserTitle.setEnabled(enabled);
        tokenFixUser.setClickable(enabled);
        tokenFixUser.setTokenClickStyle(enabled ? TokenCompleteTextView.TokenClickStyle.Delete : TokenCompleteTextView.TokenClickStyle.None);
        // Unlike the service-type field, the background stays fixed here, and only the dropdown
        // icon switches between the normal and disabled images.
        tokenFixUser.setBackgroundResource(R.drawable.image_repairformfragment_valueview_background);

        Drawable drawableRight = ContextCompat.getDrawable(getContext(),
                (enabled ? R.mipmap.icon_repairformfragment_down_normal : R.mipmap.icon_repairformfragment_down_disable));
        tokenFixUser.setDrawable(null, null, drawableRight, null);
    }

    @Override
    public void setFormInTeamworkerEnabled(boolean enabled) {
        tvInTeamworkerTitle.setEnabled(enabled);
        tokenInTeamworker.setClickable(enabled);
        tokenInTeamworker.setTokenClickStyle(enabled ? TokenCompleteTextView.TokenClickStyle.Delete : TokenCompleteTextView.TokenClickStyle.None);
        tokenInTeamworker.setBackgroundResource(R.drawable.image_repairformfragment_valueview_background);

        Drawable drawableRight = ContextCompat.getDrawable(getContext(),
                (enabled ? R.mipmap.icon_repairformfragment_down_normal : R.mipmap.icon_repairformfragment_down_disable));
        tokenInTeamworker.setDrawable(null, null, drawableRight, null);
    }

    @Override
    public void setFormTeamworkerEnabled(boolean enabled) {
        tvTeamworkerTitle.setEnabled(enabled);
        etTeamworker.setEnabled(enabled);
    }

    @Override
    public void setFormServiceTimeEnabled(boolean enabled) {
        tvServiceTimeTitle.setEnabled(enabled);
        btnServiceTime.setEnabled(enabled);
    }

    @Override
    public void setFormStartTimeEnabled(boolean enabled, boolean activated) {
        tvStartTimeTitle.setEnabled(enabled);
        btnStartTime.setEnabled(enabled);
        btnStartTime.setActivated(activated);
    }

    @Override
    public void setFormArrivalTimeEnabled(boolean enabled, boolean activated, boolean isCheckIn) {
        // Without check-in, the arrival fields follow the given flags, the check-in icon is
        // hidden, and both variants get a 10 dp start padding.
        if (!isCheckIn) {
            tvArrivalTimeTitle.setEnabled(enabled);
            btnArrivalTime.setEnabled(enabled);
            btnArrivalTime.setActivated(activated);
            tvArrivalTimeTitleForTwoRow.setEnabled(enabled);
            btnArrivalTimeForTwoRow.setEnabled(enabled);
            btnArrivalTimeForTwoRow.setActivated(activated);

            ivCheckIn.setVisibility(View.GONE);
            int padding_start_margin = 10;//unit is DP
            // Converts dp to px with the screen density. At density 2.0, 10 dp becomes 20 px and
            // the 24 dp of the check-in branch becomes 48 px.
            int padding_start_px = (int) (padding_start_margin * getContext().getResources().getDisplayMetrics().density);
            btnArrivalTime.setPadding(padding_start_px, 0, 0, 0);
            btnArrivalTimeForTwoRow.setPadding(padding_start_px, 0, 0, 0);
        } else {
            // In check-in mode both arrival buttons are forced enabled and not activated, whatever
            // the given flags are, so the arrival time can still be tapped.
            btnArrivalTime.setEnabled(true);
            btnArrivalTime.setActivated(false);
            btnArrivalTimeForTwoRow.setEnabled(true);
            btnArrivalTimeForTwoRow.setActivated(false);

            ivCheckIn.setVisibility(View.VISIBLE);
            int padding_start_margin = 24;//unit is DP
            int padding_start_px = (int) (padding_start_margin * getContext().getResources().getDisplayMetrics().density);

            // Acts only when exactly one layout variant is visible. In one-row mode the icon is
            // pinned to the left, top and bottom of the arrival button, inside its wider padding.
            // If visibility has not settled yet, for example while a posted row switch is still
            // pending, no padding is applied.
            if (btnArrivalTime.getVisibility() == View.VISIBLE && btnArrivalTimeForTwoRow.getVisibility() != View.VISIBLE) {
                constraintSetRepairInformation = new ConstraintSet();
                constraintSetRepairInformation.clone(layoutRepairInformation);
                constraintSetRepairInformation.connect(ivCheckIn.getId(), ConstraintSet.LEFT, btnArrivalTime.getId(), ConstraintSet.LEFT);
                constraintSetRepairInformation.connect(ivCheckIn.getId(), ConstraintSet.TOP, btnArrivalTime.getId(), ConstraintSet.TOP);
                constraintSetRepairInformation.connect(ivCheckIn.getId(), ConstraintSet.BOTTOM, btnArrivalTime.getId(), ConstraintSet.BOTTOM);
                constraintSetRepairInformation.applyTo(layoutRepairInformation);
                btnArrivalTime.setPadding(padding_start_px, 0, 0, 0);
            } else if (btnArrivalTimeForTwoRow.getVisibility() == View.VISIBLE && btnArrivalTime.getVisibility() != View.VISIBLE) {
                // In two-row mode only the padding is widened. The icon's constraints are left as
                // the layout defines them.
                btnArrivalTimeForTwoRow.setPadding(padding_start_px, 0, 0, 0);
            }
        }
    }

    @Override
    public void setFormLeaveTimeEnabled(boolean enabled, boolean activated, boolean isCheckOut) {
        // Check-out mirror of setFormArrivalTimeEnabled, applied to the leave-time views and the
        // check-out icon.
        if (!isCheckOut) {
            tvLeaveTimeTitle.setEnabled(enabled);
            btnLeaveTime.setEnabled(enabled);
            btnLeaveTime.setActivated(activated);
            tvLeaveTimeTitleForTwoRow.setEnabled(enabled);
            btnLeaveTimeForTwoRow.setEnabled(enabled);
            btnLeaveTimeForTwoRow.setActivated(activated);

            ivCheckOut.setVisibility(View.GONE);
            int padding_start_margin = 10;//unit is DP
            int padding_start_px = (int) (padding_start_margin * getContext().getResources().getDisplayMetrics().density);
            btnLeaveTime.setPadding(padding_start_px, 0, 0, 0);
            btnLeaveTimeForTwoRow.setPadding(padding_start_px, 0, 0, 0);
        } else {
            btnLeaveTime.setEnabled(true);
            btnLeaveTime.setActivated(false);
            btnLeaveTimeForTwoRow.setEnabled(true);
            btnLeaveTimeForTwoRow.setActivated(false);

            ivCheckOut.setVisibility(View.VISIBLE);
            int padding_start_margin = 24;//unit is DP
            int padding_start_px = (int) (padding_start_margin * getContext().getResources().getDisplayMetrics().density);

            // Same one-row or two-row choice as for arrival. The check-out icon is pinned to
            // btnLeaveTime only when the single-row variant alone is visible.
            if (btnLeaveTime.getVisibility() == View.VISIBLE && btnLeaveTimeForTwoRow.getVisibility() != View.VISIBLE) {
                constraintSetRepairInformation = new ConstraintSet();
                constraintSetRepairInformation.clone(layoutRepairInformation);
                constraintSetRepairInformation.connect(ivCheckOut.getId(), ConstraintSet.LEFT, btnLeaveTime.getId(), ConstraintSet.LEFT);
                constraintSetRepairInformation.connect(ivCheckOut.getId(), ConstraintSet.TOP, btnLeaveTime.getId(), ConstraintSet.TOP);
                constraintSetRepairInformation.connect(ivCheckOut.getId(), ConstraintSet.BOTTOM, btnLeaveTime.getId(), ConstraintSet.BOTTOM);
                constraintSetRepairInformation.applyTo(layoutRepairInformation);
                btnLeaveTime.setPadding(padding_start_px, 0, 0, 0);
            } else if (btnLeaveTimeForTwoRow.getVisibility() == View.VISIBLE && btnLeaveTime.getVisibility() != View.VISIBLE) {
                btnLeaveTimeForTwoRow.setPadding(padding_start_px, 0, 0, 0);
            }
        }
    }

    @Override
    public void setFormQuestionCategoryEnabled(boolean enabled) {
        tvQuestionCategoryTitle.setEnabled(enabled);
        tokenQuestionCategory.setClickable(enabled);
        tokenQuestionCategory.setTokenClickStyle(enabled ? TokenCompleteTextView.TokenClickStyle.Delete : TokenCompleteTextView.TokenClickStyle.None);
        tokenQuestionCategory.setBackgroundResource(R.drawable.image_repairformfragment_valueview_background);

        Drawable drawableRight = ContextCompat.getDrawable(getContext(),
                (enabled ? R.mipmap.icon_repairformfragment_down_normal : R.mipmap.icon_repairformfragment_down_disable));
        tokenQuestionCategory.setDrawable(null, null, drawableRight, null);
    }

    @Override
    public void setFormResponsibilityEnabled(boolean enabled) {
        tvResponsibilityTitle.setEnabled(enabled);
        btnResponsibility.setEnabled(enabled);
    }

    @Override
    public void setFormIssueContentEnabled(boolean enabled) {
        viewIssueContentBackground.setEnabled(enabled);
        etIssueContent.setEnabled(enabled);
        viewIssueContentDivider.setEnabled(enabled);
        ivIssueFile.setEnabled(enabled);
        btnIssueCamera.setEnabled(enabled);
        btnIssueVideo.setEnabled(enabled);
        btnIssueFile.setEnabled(enabled);
    }

    @Override
    public void setFormSolutionContentEnabled(boolean enabled) {
        viewSolutionContentBackground.setEnabled(enabled);
        etSolutionContent.setEnabled(enabled);
        viewSolutionContentDivider.setEnabled(enabled);
        ivSolutionFile.setEnabled(enabled);
        btnSolutionCamera.setEnabled(enabled);
        btnSolutionVideo.setEnabled(enabled);
        btnSolutionFile.setEnabled(enabled);
    }

    @Override
    public void setFormPartEnabled(boolean enabled) {
        tvPartNumberTitle.setEnabled(enabled);
        tvPartNameTitle.setEnabled(enabled);
        if (tvPartSpecTitle != null) {
            tvPartSpecTitle.setEnabled(enabled);
        }
        tvPartCountTitle.setEnabled(enabled);
        tvPartUnitPriceTitle.setEnabled(enabled);
        tvPartTotalTitle.setEnabled(enabled);

        btnAddPart.setEnabled(enabled);
        // The add-part button is hidden with GONE when disabled, not just greyed out.
        btnAddPart.setVisibility(enabled ? View.VISIBLE : View.GONE);

        // Row-level enabling is delegated to the current part adapter. If setFormPart has not yet
        // installed one, only the titles and button change.
        RepairFormPartAdapter partAdapter = (RepairFormPartAdapter) rvPart.getAdapter();
        if (partAdapter != null) {
            partAdapter.setEnabled(enabled);
        }
    }

    @Override
    public void setFormWorkCostEnabled(boolean enabled) {
        tvWorkCostTitle.setEnabled(enabled);
        etWorkCost.setEnabled(enabled);
    }

    @Override
    public void setFormServiceCostEnabled(boolean enabled) {
        tvServiceCostTitle.setEnabled(enabled);
        etServiceCost.setEnabled(enabled);
    }

    @Override
    public void setFormDiscountEnabled(boolean enabled) {
        tvDiscountTitle.setEnabled(enabled);
        etDiscount.setEnabled(enabled);
    }

    @Override
    public void setFormSubtotalEnabled(boolean enabled) {
        tvSubtotalTitle.setEnabled(enabled);
        etSubtotal.setEnabled(enabled);
    }

    @Override
    public void setFormTaxEnabled(boolean enabled) {
        tvTaxTitle.setEnabled(enabled);
        btnTax.setEnabled(enabled);
    }

    @Override
    public void setFormTotalEnabled(boolean enabled) {
        tvTotalTitle.setEnabled(enabled);
        etTotal.setEnabled(enabled);
    }

    @Override
    public void setFormCurrencyEnabled(boolean enabled) {
        tvCurrencyTitle.setEnabled(enabled);
        btnCurrency.setEnabled(enabled);
        btnCurrencyDown.setEnabled(enabled);
    }

    @Override
    public void setFormInvoiceNumberEnabled(boolean enabled) {
        tvInvoiceNumberTitle.setEnabled(enabled);
        etInvoiceNumber.setEnabled(enabled);
    }

    @Override
    public void setFormInvoiceTitleEnabled(boolean enabled) {
        tvInvoiceTitleTitle.setEnabled(enabled);
        etInvoiceTitle.setEnabled(enabled);
    }

    @Override
    public void setFormSignatureEnabled(boolean enabled) {
        tvSignatureTitle.setEnabled(enabled);
        viewSignatureBackground.setEnabled(enabled);
        ivSignature.setEnabled(enabled);
    }

    @Override
    public void setFormRemarkEnabled(boolean enabled) {
        tvRemarkTitle.setEnabled(enabled);
        etRemark.setEnabled(enabled);
    }

    @Override
    public void setFormApproveSignatureEnabled(boolean enabled) {
        tvApproveSignatureTitle.setEnabled(enabled);
        ivApproveSignature.setEnabled(enabled);
    }

    @Override
    public void setFormManagerSignatureEnabled(boolean enabled) {
        tvManagerSignatureTitle.setEnabled(enabled);
        ivManagerSignature.setEnabled(enabled);
    }

    @Override
    public void setFormAssessmentEnabled(boolean enabled) {
        tvAssessmentTitle.setEnabled(enabled);
        etAssessment.setEnabled(enabled);
    }

    @Override
    public void setFormSatisfactionEnabled(boolean enabled) {
        tvSatisfactionTitle.setEnabled(enabled);
        btnSatisfaction.setEnabled(enabled);
    }

    @Override
    public void showFormTowRowTimeFieldView() {
        // Posted so the clone reads a laid-out ConstraintLayout. The two-row pair becomes visible
        // and the one-row arrival and leave fields go GONE.
        layoutRepairInformation.post(new Runnable() {
            @Override
            public void run() {
                constraintSetRepairInformation = new ConstraintSet();
                constraintSetRepairInformation.clone(layoutRepairInformation);
                constraintSetRepairInformation.setVisibility(tvArrivalTimeTitle.getId(), View.GONE);
                constraintSetRepairInformation.setVisibility(btnArrivalTime.getId(), View.GONE);
                constraintSetRepairInformation.setVisibility(tvLeaveTimeTitle.getId(), View.GONE);
                constraintSetRepairInformation.setVisibility(btnLeaveTime.getId(), View.GONE);
                constraintSetRepairInformation.setVisibility(tvArrivalTimeTitleForTwoRow.getId(), View.VISIBLE);
                constraintSetRepairInformation.setVisibility(btnArrivalTimeForTwoRow.getId(), View.VISIBLE);
                constraintSetRepairInformation.setVisibility(tvLeaveTimeTitleForTwoRow.getId(), View.VISIBLE);
                constraintSetRepairInformation.setVisibility(btnLeaveTimeForTwoRow.getId(), View.VISIBLE);
                constraintSetRepairInformation.applyTo(layoutRepairInformation);
            }
        });
    }

    @Override
    public void showFormOneRowTimeFieldView() {
        layoutRepairInformation.post(new Runnable() {
            @Override
            public void run() {
                // Inverse of the two-row switch. It is also posted, so visibility checks made
                // right after this call still see the old state.
                constraintSetRepairInformation = new ConstraintSet();
                constraintSetRepairInformation.clone(layoutRepairInformation);
                constraintSetRepairInformation.setVisibility(tvArrivalTimeTitle.getId(), View.VISIBLE);
                constraintSetRepairInformation.setVisibility(btnArrivalTime.getId(), View.VISIBLE);
                constraintSetRepairInformation.setVisibility(tvLeaveTimeTitle.getId(), View.VISIBLE);
                constraintSetRepairInformation.setVisibility(btnLeaveTime.getId(), View.VISIBLE);
                constraintSetRepairInformation.setVisibility(tvArrivalTimeTitleForTwoRow.getId(), View.GONE);
                constraintSetRepairInformation.setVisibility(btnArrivalTimeForTwoRow.getId(), View.GONE);
                constraintSetRepairInformation.setVisibility(tvLeaveTimeTitleForTwoRow.getId(), View.GONE);
                constraintSetRepairInformation.setVisibility(btnLeaveTimeForTwoRow.getId(), View.GONE);
                constraintSetRepairInformation.applyTo(layoutRepairInformation);
            }
        });
    }

    @Override
    public void showCostInformationMoneyFieldView() {
        layoutCostInformation.post(new Runnable() {
            @Override
            public void run() {
                // Shows every money field in one ConstraintSet pass, then tells the current part
                // adapter to show its price columns too.
                constraintSetCostInformation = new ConstraintSet();
                constraintSetCostInformation.clone(layoutCostInformation);
                constraintSetCostInformation.setVisibility(tvWorkCostTitle.getId(), View.VISIBLE);
                constraintSetCostInformation.setVisibility(etWorkCost.getId(), View.VISIBLE);
                constraintSetCostInformation.setVisibility(tvServiceCostTitle.getId(), View.VISIBLE);
                constraintSetCostInformation.setVisibility(etServiceCost.getId(), View.VISIBLE);
                constraintSetCostInformation.setVisibility(tvSubtotalTitle.getId(), View.VISIBLE);
                constraintSetCostInformation.setVisibility(etSubtotal.getId(), View.VISIBLE);
                constraintSetCostInformation.setVisibility(tvTaxTitle.getId(), View.VISIBLE);
                constraintSetCostInformation.setVisibility(btnTax.getId(), View.VISIBLE);
                constraintSetCostInformation.setVisibility(tvDiscountTitle.getId(), View.VISIBLE);
                constraintSetCostInformation.setVisibility(etDiscount.getId(), View.VISIBLE);
                constraintSetCostInformation.setVisibility(tvTotalTitle.getId(), View.VISIBLE);
                constraintSetCostInformation.setVisibility(etTotal.getId(), View.VISIBLE);
                constraintSetCostInformation.applyTo(layoutCostInformation);

                // The part adapter is checked for null, because this runnable may run before
                // setFormPart has installed an adapter.
                RepairFormPartAdapter partAdapter = (RepairFormPartAdapter) rvPart.getAdapter();
                if (partAdapter != null) {
                    partAdapter.showMoneyFieldView();
                }
            }
        });
    }

    @Override
    public void hideCostInformationMoneyFieldView() {
        layoutCostInformation.post(new Runnable() {
            @Override
            public void run() {
                // Hides the same twelve cost views with GONE and asks the part adapter to hide its
                // money columns, keeping the rows consistent with the totals.
                constraintSetCostInformation = new ConstraintSet();
                constraintSetCostInformation.clone(layoutCostInformation);
                constraintSetCostInformation.setVisibility(tvWorkCostTitle.getId(), View.GONE);
                constraintSetCostInformation.setVisibility(etWorkCost.getId(), View.GONE);
                constraintSetCostInformation.setVisibility(tvServiceCostTitle.getId(), View.GONE);
                constraintSetCostInformation.setVisibility(etServiceCost.getId(), View.GONE);
                constraintSetCostInformation.setVisibility(tvSubtotalTitle.getId(), View.GONE);
                constraintSetCostInformation.setVisibility(etSubtotal.getId(), View.GONE);
                constraintSetCostInformation.setVisibility(tvTaxTitle.getId(), View.GONE);
                constraintSetCostInformation.setVisibility(btnTax.getId(), View.GONE);
                constraintSetCostInformation.setVisibility(tvDiscountTitle.getId(), View.GONE);
                constraintSetCostInformation.setVisibility(etDiscount.getId(), View.GONE);
                constraintSetCostInformation.setVisibility(tvTotalTitle.getId(), View.GONE);
                constraintSetCostInformation.setVisibility(etTotal.getId(), View.GONE);
                constraintSetCostInformation.applyTo(layoutCostInformation);

                RepairFormPartAdapter partAdapter = (RepairFormPartAdapter) rvPart.getAdapter();
                if (partAdapter != null) {
                    partAdapter.hideMoneyFieldView();
                }
            }
        });
    }

    @Override
    public void setFormRepairStatusListData(List<LovRepairStatus> list) {
        // TYPE_NULL keeps the keyboard from opening, so the auto-complete acts as a fixed spinner.
        // The dropdown is dismissed so that loading data does not pop the list open.
        btnRepairStatus.setInputType(InputType.TYPE_NULL);
        btnRepairStatus.setAdapter(new RepairFormStatusSpinnerAdapter(list));
        btnRepairStatus.dismissDropDown();
    }

    @Override
    public void setFormRepairTypeListData(List<LovRepairType> list) {
        btnRepairType.setInputType(InputType.TYPE_NULL);
        btnRepairType.setAdapter(new RepairFormSpinnerAdapter(list));
        btnRepairType.dismissDropDown();
    }

    @Override
    public void setFormAreaListData(List<LovArea> list) {
        btnArea.setInputType(InputType.TYPE_NULL);
        btnArea.setAdapter(new RepairFormSpinnerAdapter(list));
        btnArea.dismissDropDown();
    }

    @Override
    public void setFormCompanyListData(List<Company> list) {
        // Search-style dropdowns keep their input type, so typed text can filter the list. The
        // list is still closed after new data arrives.
        btnCompany.setAdapter(new RepairFormSearchSpinnerAdapter(list));
        btnCompany.dismissDropDown();
    }

    @Override
    public void setFormFactoryListData(List<Factory> list) {
        btnFactory.setInputType(InputType.TYPE_NULL);
        btnFactory.setAdapter(new RepairFormSpinnerAdapter(list));
        btnFactory.dismissDropDown();
    }

    @Override
    public void setFormContactListData(List<Contact> list) {
        btnContact.setAdapter(new RepairFormSearchSpinnerAdapter(list));
        btnContact.dismissDropDown();
    }

    @Override
    public void setFormRepairProductListData(List<RepairProduct> list) {
        btnRepairProduct.setAdapter(new RepairFormSearchSpinnerAdapter(list));
        btnRepairProduct.dismissDropDown();
    }

    @Override
    public void setFormRepairProductCategoryListData(List<RepairProductCategory> list) {
        btnProductCategory.setAdapter(new RepairFormSearchSpinnerAdapter(list));
        btnProductCategory.dismissDropDown();
    }

    @Override
    public void setFormWarrantyListData(List<LovWarranty> list) {
        btnWarranty.setInputType(InputType.TYPE_NULL);
        btnWarranty.setAdapter(new RepairFormSpinnerAdapter(list));
        btnWarranty.dismissDropDown();
    }

    @Override
    public void setFormServiceTypListData(List<LovServiceType> list) {
        // Token fields get a new adapter each time the list data changes. Adapters are created
        // with the current context.
        tokenServiceType.setAdapter(new RepairFormTokeAdapter(getContext(), list));
    }

    @Override
    public void setFormFixUserListData(List<FixUser> list) {
        tokenFixUser.setAdapter(new RepairFormTokeAdapter(getContext(), list));
    }

    @Override
    public void setFormInTeamworkerListData(List<TeamworkerInternal> list) {
        tokenInTeamworker.setAdapter(new RepairFormTokeAdapter(getContext(), list));
    }

    @Override
    public void setFormQuestionCategoryListData(List<LovQuestionCategory> list) {
        tokenQuestionCategory.setAdapter(new RepairFormTokeAdapter(getContext(), list));
    }

    @Override
    public void setFormResponsibilityListData(List<LovResponsibility> list) {
        btnResponsibility.setInputType(InputType.TYPE_NULL);
        btnResponsibility.setAdapter(new RepairFormSpinnerAdapter(list));
        btnResponsibility.dismissDropDown();
    }

    @Override
    public void setFormPartListData(List<RepairFormPartsList> list) {
        RepairFormPartAdapter partAdapter = (RepairFormPartAdapter) rvPart.getAdapter();
        if (partAdapter != null) {
            // Part spinner data is handed to the current adapter, if one exists. It is not kept
            // for an adapter created later.
            partAdapter.setSpinnerListData(list);
        }
    }

    @Override
    public void setFormTaxListData(List<Tax> list) {
        btnTax.setInputType(InputType.TYPE_NULL);
        btnTax.setAdapter(new RepairFormSpinnerAdapter(list));
        btnTax.dismissDropDown();
    }

    @Override
    public void setFormDeliveryListData(List<Delivery> list) {
        btnProductSerial.setAdapter(new RepairFormSpinnerAdapter(list));
        // Unlike the other list setters, serial lookup results open the dropdown at once, so the
        // user sees the matches from the search action.
        btnProductSerial.showDropDown();
    }

    @Override
    public void setFormDeliveryPartListData(List<DeliveryPart> list) {
        btnProductSerial.setAdapter(new RepairFormSpinnerAdapter(list));
        btnProductSerial.showDropDown();
    }

    @Override
    public void clearProductSerialFocus() {
        btnProductSerial.clearFocus();
    }

    @Override
    public void setFormCurrencyListData(List<LovCurrency> list) {
        btnCurrency.setInputType(InputType.TYPE_NULL);
        btnCurrency.setAdapter(new RepairFormSpinnerAdapter(list));
        btnCurrency.dismissDropDown();
    }

    @Override
    public void setFormSatisfactionListData(List<LovSatisfaction> list) {
        btnSatisfaction.setInputType(InputType.TYPE_NULL);
        btnSatisfaction.setAdapter(new RepairFormSpinnerAdapter(list));
        btnSatisfaction.dismissDropDown();
    }

    @Override
    public void showFormRequestDatePicker(Date defaultDate, Long minTimeSned, Long maxTimeSned) {
        // Request date uses the dialog's non-detail mode (isDetail false) and hides the clear
        // button, so the date can be changed but not cleared.
        showDatePickerDialog(defaultDate, minTimeSned, maxTimeSned, false, new DialogDateChooser.OnDialogClickListener() {
            @Override
            public void onDateChoose(DialogFragment dialog, Date date) {
                presenter.onFormRequestDateSelected(date);
            }

            @Override
            public void onDateClean() {
                presenter.onFormRequestDateSelected(null);
            }
        }).showCleanBtn(false);
    }

    @Override
    public void showFormRequestTimePicker(Date defaultDate, Long minTimeSned, Long maxTimeSned) {
        showDatePickerDialog(defaultDate, minTimeSned, maxTimeSned, true, new DialogDateChooser.OnDialogClickListener() {
            @Override
            public void onDateChoose(DialogFragment dialog, Date date) {
                presenter.onFormRequestTimeSelected(date);
            }

            @Override
            public void onDateClean() {
                presenter.onFormRequestTimeSelected(null);
            }
        }).showCleanBtn(false);
    }

    @Override
    public void showFormServiceTimePicker(Date defaultDate, Long minTimeSned, Long maxTimeSned) {
        // Clearing the service time is offered only while the arrival time is empty, judged from
        // the one-row arrival button's text.
        DialogDateChooser dateChooser = showDatePickerDialog(defaultDate, minTimeSned, maxTimeSned, true, new DialogDateChooser.OnDialogClickListener() {
            @Override
            public void onDateChoose(DialogFragment dialog, Date date) {
                presenter.onFormServiceTimeSelected(date);
            }

            @Override
            public void onDateClean() {
                presenter.onFormServiceTimeSelected(null);
            }
        });
        if (!btnArrivalTime.getText().toString().equals("")) {
            dateChooser.showCleanBtn(false);
        } else {
            dateChooser.showCleanBtn(true);
        }

    }

    @Override
    public void showFormStartTimePicker(Date defaultDate, Long minTimeSned, Long maxTimeSned) {
        showDatePickerDialog(defaultDate, minTimeSned, maxTimeSned, true, new DialogDateChooser.OnDialogClickListener() {
            @Override
            public void onDateChoose(DialogFragment dialog, Date date) {
                presenter.onFormStartTimeSelected(date);
            }

            @Override
            public void onDateClean() {
                presenter.onFormStartTimeSelected(null);
            }
        });
    }

    @Override
    public void showFormArrivalTimePicker(Date defaultDate, Long minTimeSned, Long maxTimeSned, boolean enableLimitTime) {
        DialogDateChooser dateChooser = showDatePickerDialog(defaultDate, minTimeSned, maxTimeSned, true, new DialogDateChooser.OnDialogClickListener() {
            @Override
            public void onDateChoose(DialogFragment dialog, Date date) {
                presenter.onFormArrivalTimeSelected(date);
            }

            @Override
            public void onDateClean() {
                presenter.onFormArrivalTimeSelected(null);
            }
        });
        // The clear button depends on whether a leave time is already shown. The presenter's
        // enableLimitTime flag is passed on to the dialog.
        if (!btnLeaveTime.getText().toString().equals("")) {
            dateChooser.showCleanBtn(false);
        } else {
            dateChooser.showCleanBtn(true);
        }
        dateChooser.enableLimitTime(enableLimitTime);
    }

    @Override
    public void showFormLeaveTimePicker(Date defaultDate, Long minTimeSned, Long maxTimeSned) {
        showDatePickerDialog(defaultDate, minTimeSned, maxTimeSned, true, new DialogDateChooser.OnDialogClickListener() {
            @Override
            public void onDateChoose(DialogFragment dialog, Date date) {
                presenter.onFormLeaveTimeSelected(date);
            }

            @Override
            public void onDateClean() {
                presenter.onFormLeaveTimeSelected(null);
            }
        });
    }

    @Override
    public void showFormCompanySpinner() {
        btnCompany.showDropDown();
    }

    @Override
    public void showFormContactSpinner() {
        btnContact.showDropDown();
    }

    @Override
    public void showFormRepairProductSpinner() {
        btnRepairProduct.showDropDown();
    }

    @Override
    public void showFormRepairProductCategorySpinner() {
        btnProductCategory.showDropDown();
    }

    @Override
    public void showFormCurrencySpinner() {
        btnCurrency.showDropDown();
    }

    @Override
    public void showCheckInMessageDialog(String title, String content, String confirm, String cancel) {
        showMessageDialog(title, content, confirm, cancel, checkInMessageDialogListener);
    }

    @Override
    public void showCheckOutMessageDialog(String title, String content, String confirm, String cancel) {
        showMessageDialog(title, content, confirm, cancel, checkOutMessageDialogListener);
    }

    @Override
    public void showUploadDialog(Long firstProgress, Long secondProgress, int firstIndex, int totalCount) {
        // Shown under the tag "DialogUploadProgress", the same tag getUploadDialog looks up, so
        // the presenter can update progress on the live dialog.
        DialogUploadProgress.getInstance(firstProgress, secondProgress, firstIndex, totalCount, onProgressDialogClickListener)
                .show(getFragmentManager(), "DialogUploadProgress");
    }

    @Override
    public DialogUploadProgress getUploadDialog() {
        // Returns null when no upload dialog is currently attached under that tag.
        return (DialogUploadProgress) getFragmentManager().findFragmentByTag("DialogUploadProgress");
    }

    @Override
    public void showGoogleMapUseNavigation(String address) {
        GoogleMapNavigator.navigationByAddress(getActivity(), address);
    }

    @Override
    public void showGoogleMapUseLocation(String address) {
        GoogleMapNavigator.locationByAddress(getActivity(), address);
    }

    @Override
    public void showGoogleMapUseLocationByCoordinate(String coordinate) {
        GoogleMapNavigator.locationByCoordinate(getActivity(), coordinate);
    }

    @Override
    public void showPhoneCall(String phoneNumber) {
        PhoneCaller.call(getActivity(), phoneNumber);
    }

    @Override
    public void showEmail(String email) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        // The share intent starts only if some activity can handle it. Otherwise the call does
        // nothing, with no message.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void locationByGps(Boolean isCheckIn) {
        // Stored before the permission check, so onRequestPermissionsResult can retry with the
        // same check-in flag.
        this.isCheckIn = isCheckIn;
        // Both the coarse and the fine permission are required. If either is missing, permissions
        // are requested and no dialog or listener is set up.
        if (ContextCompat.checkSelfPermission(getContext(), ACCESS_COARSE_PERMISSION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), ACCESS_FIND_LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            showProcessDialog();
            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Zero minimum time and distance ask for the earliest possible fix. Each enabled
                // provider gets its own listener, and the first fix cancels both.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationByGpsListener);
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationByNetworkListener);
            }
            // With neither provider enabled, the progress dialog just shown is closed again and an
            // alert with fixed strings asks the user to turn on location.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                    !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                dismissProcessDialog();
                DialogAlert.getInstance("錯誤", "請至設定頁面開啟定位功能後再重新嘗試", "確定")
                        .show(getFragmentManager(), "DIALOG_ALERT");
            }
        } else {
            requestPermissions(new String[]{ACCESS_COARSE_PERMISSION, ACCESS_FIND_LOCATION_PERMISSION}, LOCATION_REQUEST_CODE);
        }
    }

    @Override
    public void showCreateFactoryContactDialog(int companyId, int factoryId, String factory) {
        CreateContactDialogFragment contactDialogFragment = CreateContactDialogFragment.getCreateFactoryContactInstance(companyId, factoryId, factory);
        // Only the factory-contact callback is wired to the presenter. The company-contact
        // callback is left empty, because this dialog creates factory contacts.
        contactDialogFragment.setOnCreateContactDialogListener(new OnCreateContactDialogListener() {
            @Override
            public void onFactoryContactCreated(int companyId, int factoryId, Contact contact) {
                presenter.onFactoryContactCreated(companyId, factoryId, contact);
            }

            @Override
            public void onCompanyContactCreated(int companyId, Contact contact) {

            }
        });
        contactDialogFragment.show(getFragmentManager(), "CreateContact_DF");
    }

    @Override
    public void showCreateCompanyContactDialog(int companyId, String company) {
        CreateContactDialogFragment contactDialogFragment = CreateContactDialogFragment.getCreateCompanyContactInstance(companyId, company);
        contactDialogFragment.setOnCreateContactDialogListener(new OnCreateContactDialogListener() {
            @Override
            public void onCompanyContactCreated(int companyId, Contact contact) {
                presenter.onCompanyContactCreated(companyId, contact);
            }

            @Override
            public void onFactoryContactCreated(int companyId, int factoryId, Contact contact) {

            }
        });
        contactDialogFragment.show(getFragmentManager(), "CreateContact_DF");
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProcessDialog() {
        // Reuses an existing dialog under the shared tag instead of stacking a second one.
        // IllegalStateException from show, which FragmentManager throws after state is saved, is
        // swallowed.
        DialogFragment progressOldFragment = (DialogFragment) getFragmentManager().findFragmentByTag(TAG_PROCESS_DIALOG);
        if (progressOldFragment == null) {
            progressOldFragment = DialogProgressOldFragment.getInstance();
            try {
                progressOldFragment.show(getFragmentManager(), TAG_PROCESS_DIALOG);
            } catch (IllegalStateException ignore) {

            }
        }
    }

    @Override
    public void showProcessWithCancelDialog() {
        // Cancel aborts all pending API requests through the presenter. The listener applies only
        // if no process dialog is already showing.
        DialogProgressWithCancelFragment.OnProgressDialogClickListener listener = new DialogProgressWithCancelFragment.OnProgressDialogClickListener() {
            @Override
            public void onCancelClick() {
                presenter.cancelAllApiRequest();
            }
        };
        DialogFragment progressWithCancelFragment = (DialogFragment) getFragmentManager().findFragmentByTag(TAG_PROCESS_DIALOG);
        if (progressWithCancelFragment == null) {
            progressWithCancelFragment = DialogProgressWithCancelFragment.getInstance(listener);
            try {
                progressWithCancelFragment.show(getFragmentManager(), TAG_PROCESS_DIALOG);
            } catch (IllegalStateException ignore) {

            }
        }
    }

    @Override
    public void dismissProcessDialog() {
        // Closes whichever progress dialog holds the shared tag. Nothing happens if none exists,
        // and an IllegalStateException from dismiss is ignored.
        DialogFragment progressOldFragment = (DialogFragment) getFragmentManager().findFragmentByTag(TAG_PROCESS_DIALOG);
        if (progressOldFragment != null) {
            try {
                progressOldFragment.dismiss();
            } catch (IllegalStateException ignore) {
            }
        }
    }

    @Override
    public void closePage() {
        // Leaves the form by popping the fragment back stack of the manager that holds this
        // fragment.
        getFragmentManager().popBackStack();
    }

    @Override
    public void hideKeyboard() {
        Keyboard.hide(getActivity());
    }

    @Override
    public void showMediaPreviewDialog(RepairFormFile attachFile, int position, boolean isIssueFile, boolean canDelete) {
        DialogPreviewFilesPagerData dialogPreviewFilesPagerData;
        if (isIssueFile) {
            // The dialog always starts at index 0 with the single given file. The list position is
            // kept only for the delete callback.
            dialogPreviewFilesPagerData = DialogPreviewFilesPagerData.getIssueInstance(attachFile, 0, canDelete);
        } else {
            dialogPreviewFilesPagerData = DialogPreviewFilesPagerData.getSolutionInstance(attachFile, 0, canDelete);
        }

        dialogPreviewFilesPagerData.show(getFragmentManager(), DialogPreviewFilesPagerData.class.getSimpleName());
        dialogPreviewFilesPagerData.setOnDialogPreviewFilesPagerDataListener(new DialogPreviewFilesPagerData.OnDialogPreviewFilesPagerDataListener() {
            @Override
            public void onFileDelete(int index) {
                // Deletion reports the original attachment, its list position and its section to
                // the presenter. The index argument from the dialog is not used.
                presenter.onFileDelete(attachFile, position, isIssueFile);
            }
        });
    }

    @Override
    public void showFormIssueCameraPicker() {
        // Lazily creates the shared image helper, then points its listener at the issue section
        // before capturing, so the result is added to issue files.
        if (imageCapture == null) {
            imageCapture = new ImageCapture();
        }
        imageCapture.setOnCaptureListener(onIssueFileCaptureListener);
        imageCapture.capture(this);
    }

    @Override
    public void showFormIssueVideoPicker() {
        if (videoCapture == null) {
            videoCapture = new VideoCapture();
        }
        videoCapture.setOnCaptureListener(onIssueFileCaptureListener);
        videoCapture.capture(this);
    }

    @Override
    public void showFormIssueFilePicker() {
        if (filePicker == null) {
            filePicker = new FilePicker();
        }
        // The file picker is shared with the solution section. The issue listener is attached here
        // just before the picker opens.
        filePicker.setOnFilePickerListener(onIssueFilePickerListener);
        filePicker.showMediaPicker(this);
    }

    @Override
    public void showFormSolutionCameraPicker() {
        if (imageCapture == null) {
            imageCapture = new ImageCapture();
        }
        // Reuses the same ImageCapture as the issue section but rebinds the listener, so this
        // capture goes to the solution files.
        imageCapture.setOnCaptureListener(onSolutionFileCaptureListener);
        imageCapture.capture(this);
    }

    @Override
    public void showSolutionVideoPicker() {
        if (videoCapture == null) {
            videoCapture = new VideoCapture();
        }
        videoCapture.setOnCaptureListener(onSolutionFileCaptureListener);
        videoCapture.capture(this);
    }

    @Override
    public void showSolutionFilePicker() {
        if (filePicker == null) {
            filePicker = new FilePicker();
        }
        filePicker.setOnFilePickerListener(onSolutionFilePickerListener);
        filePicker.showMediaPicker(this);
    }

    @Override
    public void showFormSignatureDialog() {
        showSignatureDialog(new OnSignaturePadListener() {

            @Override
            public void onSaved(Bitmap bitmap) {
                try {
                    // A random UUID name keeps each signature PNG unique in the cache directory.
                    // Repeated signings never overwrite an earlier file.
                    File signatureFile = new File(getContext().getCacheDir(), "Sign_" + UUID.randomUUID().toString() + ".png");
                    FileOutputStream fileOutputStream = new FileOutputStream(signatureFile);
                    // Writes the bitmap as PNG at quality 100. The stream is closed before the
                    // file is handed to the presenter, so the file is complete when read.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // Slot 1 marks the customer signature. The approver and manager dialogs pass 2
                    // and 3 to the same temp-save call before their own signed callback.
                    presenter.saveTempSignature(1,signatureFile);
                    presenter.FormSignatureSigned(signatureFile);
                } catch (IOException e) {
                    // Any IOException while writing the file ends in a short toast. In that case
                    // neither presenter call runs.
                    showToast("Not Enough Storage");
                }
            }
        });
    }
    @Override
    public void showApproveSignatureDialog() {
        showSignatureDialog(new OnSignaturePadListener() {

            @Override
            public void onSaved(Bitmap bitmap) {
                try {
                    File signatureFile = new File(getContext().getCacheDir(), "Sign_" + UUID.randomUUID().toString() + ".png");
                    FileOutputStream fileOutputStream = new FileOutputStream(signatureFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    presenter.saveTempSignature(2,signatureFile);
                    presenter.FormApproveSignatureSigned(signatureFile);
                } catch (IOException e) {
                    showToast("Not Enough Storage");
                }
            }
        });
    }

    @Override
    public void showManagerSignatureDialog() {
        showSignatureDialog(new OnSignaturePadListener() {

            @Override
            public void onSaved(Bitmap bitmap) {
                try {
                    File signatureFile = new File(getContext().getCacheDir(), "Sign_" + UUID.randomUUID().toString() + ".png");
                    FileOutputStream fileOutputStream = new FileOutputStream(signatureFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    presenter.saveTempSignature(3,signatureFile);
                    presenter.FormManagerSignatureSigned(signatureFile);
                } catch (IOException e) {
                    showToast("Not Enough Storage");
                }
            }
        });
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public void showChatDialog(String title) {
        DialogDiscussMessages.showNewInstance(getFragmentManager(), title)
                .setListener(new DialogDiscussMessages.OnDiscussMessageDialogListener() {
                    @Override
                    public void onDiscussMessageCountChanged(int unreadMessCount) {
                        presenter.refreshMessCount(unreadMessCount);
                    }
                });
    }

    @Override
    public void showPDF(RepairFormV1 repairForm) {
        this.pdfRepairForm = repairForm;
        // Both storage permissions are needed to write the PDF to external storage. Otherwise
        // permissions are requested and the saved form is retried in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // When the form has any issue or solution images, the user chooses between two PDF
            // versions. Without images the PDF is made at once with isThumbnail false.
            if (repairForm.getIssue_images() != null && repairForm.getIssue_images().size() > 0 || repairForm.getSolution_images() != null && repairForm.getSolution_images().size() > 0) {
                //顯示通知圖片版或是二合一版的dialog . confirm 代表圖片版
                MessageDialogFragment messageDialogFragment = MessageDialogFragment.getInstance(
                        Translation.getTranslationByIdFromDatabase(410),
                        Translation.getTranslationByIdFromDatabase(411),
                        Translation.getTranslationByIdFromDatabase(67),
                        Translation.getTranslationByIdFromDatabase(81));
                messageDialogFragment.setListener(new OnMessageDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        // Confirm produces the thumbnail PDF (isThumbnail true) and cancel the
                        // plain one. Both use the active login and set the English flag when the
                        // current UI locale is English.
                        showPdf(repairForm, Login.getByIsActivity(Realm.getDefaultInstance()), true,
                                Settings.getCurrentSetting().getCurrentUILocale() == Settings.CUSTOM_UI_LOCALE.ENGLISH);
                    }

                    @Override
                    public void onCancelClick() {
                        showPdf(repairForm, Login.getByIsActivity(Realm.getDefaultInstance()), false,
                                Settings.getCurrentSetting().getCurrentUILocale() == Settings.CUSTOM_UI_LOCALE.ENGLISH);
                    }
                });
                // This dialog is shown through the activity's support fragment manager, while the
                // other dialogs in this class use getFragmentManager.
                messageDialogFragment.show(getActivity().getSupportFragmentManager(), "MessageDialogFragment");
            } else {
                showPdf(repairForm, Login.getByIsActivity(Realm.getDefaultInstance()), false,
                        Settings.getCurrentSetting().getCurrentUILocale() == Settings.CUSTOM_UI_LOCALE.ENGLISH);
            }

        } else {
            requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
        }
    }

    @Override
    public float getDateTimeTextWidth() {
        return dateTimeTextWidth;
    }

    @Override
    public float getDateTimeViewWidth() {
        return dateTimeViewWidth;
    }

    @Override
    public void showAlterDialog(String title, String message, String confirm) {
        // A plain alert whose closing has no presenter callback. It shares the "DIALOG_ALERT" tag
        // with the location-off alert.
        DialogAlert.getInstance(title, message, confirm, false).show(getFragmentManager(), "DIALOG_ALERT");
    }

    @Override
    public void showReUploadSignatureDialog(String title, String message, String confirm) {
        DialogAlert dialogAlert = new DialogAlert();
        dialogAlert = DialogAlert.getInstance(title, message, confirm, false);
        dialogAlert.setOnDialogAlert(new DialogAlert.OnDialogAlert() {
            @Override
            public void onDismiss() {
                // The presenter retries the signature upload when this alert is dismissed. The
                // retry starts only after the user has seen the message.
                presenter.reuploadSignature();
            }
        });
        dialogAlert.show(getFragmentManager(), "DIALOG_ALERT");
    }

    @Override
    public void showReCreateFileDialog(String title, String message, String confirm, String cancal) {
        // Both answers go to the presenter, which decides whether the file is recreated.
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.getInstance(title, message, confirm, cancal, false);
        messageDialogFragment.setListener(new OnMessageDialogListener() {
            @Override
            public void onConfirmClick() {
                presenter.onReCreateFileConfirmClick();
            }

            @Override
            public void onCancelClick() {
                presenter.onReCreateFileCancelClick();
            }
        });
        messageDialogFragment.show(getFragmentManager(), "MessageDialogFragment");
    }

    @Override
    public void showBackAlterDialog(String title, String message, String confirm, String cancal) {
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.getInstance(title, message, confirm, cancal, false);
        messageDialogFragment.show(getFragmentManager(), "MessageDialogFragment");
        // Only confirm is acted on: it asks the presenter to go back. Cancel leaves the form open.
        // The listener is attached after show.
        messageDialogFragment.setListener(new OnMessageDialogListener() {
            @Override
            public void onConfirmClick() {
                presenter.confirmBack();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    public void back() {
        // The null check is needed because back() may be called after onDestroy has cleared the
        // presenter.
        if(presenter!=null) {
            presenter.onAppbarBackClick();
        }
    }

    @Override
    public void backToLogin() {
        // Goes back to the launcher and finishes the activity only when the active login is not
        // offline. Offline sessions stay on the form.
        if(!Login.getByIsActivity(Realm.getDefaultInstance()).isOffline()) {
            Intent intent = new Intent(getActivity(), LauncherActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Shared helper that shows the date dialog and returns it, so callers can adjust the clear
     * button and time limit after show.
     */
    private DialogDateChooser showDatePickerDialog(Date defaultDate, Long minTimeSned, Long maxTimeSned, boolean isDetail, DialogDateChooser.OnDialogClickListener listener) {
        DialogDateChooser dialogDateChooser = DialogDateChooser.newInstance(defaultDate, minTimeSned, maxTimeSned, isDetail, listener);
        dialogDateChooser.show(getFragmentManager(), "DialogDateChooser");
        return dialogDateChooser;
    }

    /**
     * Wraps message-dialog creation so the check-in and check-out prompts differ only in text and
     * listener.
     */
    private void showMessageDialog(String title, String message, String confirm, String cancel, OnMessageDialogListener listener) {
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.getInstance(title, message, confirm, cancel);
        messageDialogFragment.setListener(listener);
        messageDialogFragment.show(getFragmentManager(), "MessageDialogFragment");
    }

    private void showSignatureDialog(OnSignaturePadListener signaturePadListener) {
        // One signature pad serves all three signature kinds. The caller's listener decides where
        // the saved bitmap goes.
        SignaturePadDialogFragment signaturePadDialog = SignaturePadDialogFragment.getInstance();
        signaturePadDialog.setOnSignaturePadListener(signaturePadListener);
        signaturePadDialog.show(getFragmentManager(), SignaturePadDialogFragment.class.getSimpleName());
    }

    private void showPdf(final RepairFormV1 repairForm, final Login login, final boolean isThumbnail, final boolean isEnglish) {
        // The progress dialog stays up until the PDF creator reports success or failure, and each
        // outcome dismisses it.
        showProcessDialog();
        //產生PDF
        String pdfPath = android.os.Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
        // The file name comes from the repair id. For id 123 the PDF is written as Repair_123.pdf
        // in the external download folder, replacing any earlier file with that name.
        String pdfName = "Repair_" + repairForm.getRepair_id() + ".pdf";
        final File pdf = new File(pdfPath + pdfName);
        // The creator receives the target file, form, login and the version and language flags.
        // Its listener ties the outcome back to this fragment.
        RepairFormPdfCreator pdfCreator = new RepairFormPdfCreator(pdf, repairForm, login, isThumbnail, isEnglish,
                new OnPdfCreateListener() {
                    @Override
                    public void onPdfCreated() {
                        // On success the dialog closes and a preview activity opens for the new
                        // PDF.
                        dismissProcessDialog();
                        //顯示preview頁面
                        startActivity(ActivityPreviewPdfs.newActivityIntent(getContext(), pdf, true));
                    }

                    @Override
                    public void onPdfCreateFail() {
                        // On failure the dialog just closes, and no message is shown.
                        dismissProcessDialog();
                    }
                });
        // Generation starts through the creator's start method, and control returns here while the
        // listener waits for the outcome.
        pdfCreator.start();
    }

}
