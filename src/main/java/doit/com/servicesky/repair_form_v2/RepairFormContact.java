/*
 * Defines the contract between a repair-form screen and the object that drives it, in the
 * model-view-presenter style. The View half is passive: it receives display text, option lists,
 * enabled flags and dialog requests. The Presenter half receives the user's actions as callbacks,
 * such as clicks, text changes, picked model objects, chosen dates and signed files, plus Android
 * lifecycle hooks. Presenter is declared as BasePresenter<View>, so a presenter is typed to this
 * View and no other. Data flows one way per half: values go into the View through set and show
 * calls, and user input comes back through the Presenter's on callbacks.
 */
package doit.com.servicesky.repair_form_v2;

import android.content.Context;
import android.os.Bundle;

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
import doit.com.framework_one.mvp.BasePresenter;
import doit.com.framework_one.mvp.BaseView;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.dialogs.DialogUploadProgress;

import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Holds both halves of one screen's contract, so implementations refer to them as
 * RepairFormContact.View and RepairFormContact.Presenter; the outer interface declares no members
 * of its own.
 */
public interface RepairFormContact {

  /**
   * Everything the presenter may ask of the screen; almost every method returns void, and only the
   * Context getter, the upload-dialog getter and the two width getters hand values back.
   */
  interface View extends BaseView {
    /**
     * The only View method that yields an Android Context, so it is the contract's one route to
     * resources or system services from the presenter side.
     */
    Context getMyContext();
    void showToast(String message);
    /**
     * The dialog kind travels as a free-form String next to title and message, so the accepted
     * values live in the implementation, not in this signature.
     */
    void showAlterDialog(String title, String msg, String type);
    /**
     * Showing and dismissing are separate calls that carry no token, so one dismiss cannot tell
     * which of several shows it closes.
     */
    void showProcessDialog();
    void dismissProcessDialog();
    void showProcessWithCancelDialog();
    void backToLogin();
    /**
     * The two totals are boxed Long while the file position and size are int; getUploadDialog
     * below returns the same dialog so the presenter can keep updating it after it is shown.
     */
    void showUploadDialog(Long totalFile, Long totalContent, int currentFile, int size);
    DialogUploadProgress getUploadDialog();

    /**
     * None of the three map methods receives an address or a coordinate, only a language string,
     * so whatever location they use has to reach the view by some other route.
     */
    void showGoogleMapUseLocation(String lang);
    void showGoogleMapUseNavigation(String lang);
    void showGoogleMapUseLocationByCoordinate(String lang);
    void showEmail(String email);
    void showPhoneCall(String phoneNumber);
    /**
     * Receives the whole RepairFormV1 record rather than a file path, so the view works from the
     * form data itself.
     */
    void showPDF(RepairFormV1 repairForm);

    void showBackAlterDialog(String title, String message, String positive, String negative);
    /**
     * Takes a boxed Boolean, like the presenter's onLocationByGpsChanged, so a null can be passed
     * where a primitive would not allow it.
     */
    void locationByGps(Boolean isChecked);
    void showChatDialog(String message);

    /**
     * Each app-bar item has its own show and hide pair, and a few also have enabled, checked or
     * text setters, so the presenter sets every item's visibility one call at a time.
     */
    void switchProgressBar();
    void hideAppbarTitle();
    void hideAppbarOffline();
    void hideAppbarSave();
    void hideAppbarEdit();
    void hideAppbarCancelEdit();
    void hideAppbarCopy();
    void hideAppbarShare();
    void hideAppbarChat();
    void hideAppbarDownload();
    void hideAppbarUpload();
    void hideAppbarMessageCount();
    void showAppbarTitle();
    void showAppbarOffline();
    void showAppbarSave();
    void showAppbarEdit();
    void showAppbarCancelEdit();
    void showAppbarCopy();
    void showAppbarShare();
    void showAppbarChat();
    void showAppbarDownload();
    void showAppbarUpload();
    void showAppbarMessageCount();
    void setAppbarTitleText(String title);
    void setAppbarOfflineChecked(boolean isChecked);
    void setAppbarOfflineEnabled(boolean isEnable);
    void setAppbarSaveEnable(boolean isEnable);
    void setAppbarCancelEditText(String text);
    /**
     * The message-count badge takes its text and a background resource id separately; the
     * presenter's refreshMessCount receives the count as an int.
     */
    void setAppbarMessageCountText(String text);
    void setAppbarMessageCountBackgroundRes(int res);

    void clearProductSerialFocus();
    void switchRepairForm();
    void setDisableEdit();
    /**
     * The change, add and remove calls for the part list take a start position, and the add and
     * remove calls also take a count, so each reports one contiguous run of rows.
     */
    void changeFormPartList(int pos);
    void addFormPartList(int pos, int count);
    void removeFormPartList(int pos, int count);
    void hideKeyboard();
    void closePage();
    void back();

    void hideCostInformationMoneyFieldView();
    void showCostInformationMoneyFieldView();

    /**
     * These two float getters are the only measurements the View exposes; together with the
     * one-row and two-row time layouts and the presenter's notifyDateTimeViewWidthChanged, they
     * let the presenter choose a time-field layout from measured widths.
     */
    float getDateTimeViewWidth();
    float getDateTimeTextWidth();
    void showFormOneRowTimeFieldView();
    void showFormTowRowTimeFieldView();

    /** Setting Form component's data */
    void setFormRepairStatusListData(List<LovRepairStatus> repairStatusList);
    /**
     * List-data setters supply the choices a field offers, while the matching Text setters show
     * the current selection as a plain String.
     */
    void setFormRepairTypeListData(List<LovRepairType> repairTypeList);
    /** 服務類型-使用輸入token(tag)方式 */
    void setFormServiceTypListData(List<LovServiceType> lovServiceTypeList);
    /** 問題種類 */
    void setFormQuestionCategoryListData(List<LovQuestionCategory> lovQuestionCategoryList);
    /**
     * Currency choices come in as a list here, but the picker is opened separately through
     * showFormCurrencySpinner.
     */
    void setFormCurrencyListData(List<LovCurrency> lovCurrencyList);



    // Part1 客戶資訊

    /** 公司名稱 */
    void setFormCompanyListData(List<Company> clientList);
    /**
     * Customer fields follow one pattern: a title setter, a value setter and an enabled setter,
     * with some fields adding a hint text or a spinner trigger.
     */
    void setFormCompanyTitleText(String text);
    void setFormCompanyHintText(String text);
    void setFormCompanyText(String text);
    void setFormCompanyEnabled(boolean isEnabled);
    void showFormCompanySpinner();

    /** 工廠 */
    void setFormFactoryListData(List<Factory> factoryList);
    void setFormFactoryTitleText(String text);
    void setFormFactoryText(String text);
    /**
     * Unlike the company field, factory and the contact fields below take a separate editable flag
     * beside the enabled flag.
     */
    void setFormFactoryEnabled(boolean isEnabled, boolean isEditable);

    /** 聯絡人 */
    void setFormContactListData(List<Contact> contactList);
    void setFormContactTitleText(String text);
    void setFormContactText(String text);
    void setFormContactHintText(String text);
    void setFormContactEnabled(boolean isEnabled, boolean isEditable);
    /**
     * Enabling the add-contact control is independent of the contact field's own enabled and
     * editable flags.
     */
    void setFormContactAddEnabled(boolean isEnabled);
    void showFormContactSpinner();

    /** 聯絡電話(行動電話) */
    void setFormMobilePhoneTitleText(String text);
    void setFormMobilePhoneText(String text);
    void setFormMobilePhoneEnabled(boolean isEnabled, boolean isEditable);
    /** 聯絡電話(市內電話) */
    void setFormContactNumberTitleText(String text);
    void setFormContactNumberText(String text);
    void setFormContactNumberEnabled(boolean isEnabled, boolean isEditable);
    /** E-mail */
    void setFormEmailTitleText(String text);
    void setFormEmailText(String text);
    void setFormEmailEnabled(boolean isEnabled, boolean isEditable);
    /** 地址 */
    void setFormAddressTitleText(String text);
    void setFormAddressText(String text);
    void setFormAddressEnabled(boolean isEnabled, boolean isEditable);
    /** 地區 */
    void setFormAreaListData(List<LovArea> areaList);
    void setFormAreaTitleText(String text);
    void setFormAreaText(String text);
    void setFormAreaEnabled(boolean isEnabled, boolean isEditable);



    // Part2 報修資訊
    void setFormRepairTypeText(String text);
    void setFormRepairTypeTitleText(String text);
    void setFormRepairTypeEnabled(boolean isEnabled);

    void setFormRepairStatusText(String text);
    /**
     * The status background colour is passed as a String, not a resource id or colour int.
     */
    void setFormRepairStatusBackgroundColor(String color);
    void setFormRepairStatusEnabled(boolean isEnabled);

    /** 服務類型-使用輸入token(tag)方式 */
    void setFormServiceTypeToken(List<LovServiceType> lovServiceTypeList);
    void setFormServiceTypeTitleText(String text);
    void setFormServiceTypeEnabled(boolean isEnabled);

    /**
     * The serial field is tied to onFormProductSerialSearch, onFormProductSerialTextChanged and
     * the delivery lists set through setFormDeliveryListData.
     */
    void setFormProductSerialText(String text);
    void setFormProductSerialTitleText(String text);
    void setFormProductSerialEnabled(boolean isEnabled);

    /**
     * Category and product each have list data, text, hint or title, enabled and a spinner
     * trigger; the presenter sees typing and picks through separate callbacks for each.
     */
    void setFormRepairProductCategoryListData(List<RepairProductCategory> repairProductCategoryList);
    void setFormRepairProductCategoryText(String text);
    void setFormRepairProductCategoryHintText(String hint);
    void setFormProductCategoryTitleText(String text);
    void setFormProductCategoryEnabled(boolean isEnabled);
    void showFormRepairProductCategorySpinner();

    void setFormRepairProductListData(List<RepairProduct> repairProductList);
    void setFormRepairProductText(String text);
    void setFormRepairProductTitleText(String text);
    void setFormRepairProductEnabled(boolean isEnabled);
    void showFormRepairProductSpinner();

    void setFormOrderNumberText(String text);
    void setFormOrderNumberTitleText(String text);
    void setFormOrderNumberEnabled(boolean isEnabled);

    void setFormInvoiceNumberText(String text);
    void setFormInvoiceNumberTitleText(String text);
    void setFormInvoiceNumberEnabled(boolean isEnabled);

    void setFormInvoiceTitleText(String text);
    void setFormInvoiceTitleTitleText(String text);
    void setFormInvoiceTitleEnabled(boolean isEnabled);

    void setFormRequestDateText(String text);
    void setFormRequestDateTitleText(String text);
    void setFormRequestDateEnabled(boolean isEnabled);
    /**
     * Date and time are picked in separate dialogs, matched by the separate
     * onFormRequestDateSelected and onFormRequestTimeSelected callbacks; the bounds are boxed
     * Long, so either may be null.
     */
    void showFormRequestDatePicker(Date initDate, Long maxDate, Long minDate);
    void showFormRequestTimePicker(Date initDate, Long maxDate, Long minDate);

    void setFormArrivalTimeText(String text);
    void setFormArrivalTimeTitleText(String text);
    /**
     * Arrival takes three flags (enabled, picker enabled, editable), while start time takes two
     * and service time one, so callers must pass the right number of flags for each field.
     */
    void setFormArrivalTimeEnabled(boolean isEnabled, boolean isPickerEnable, boolean isEditable);
    /**
     * Only the arrival picker takes a 24-hour flag; the other time pickers have no such parameter.
     */
    void showFormArrivalTimePicker(Date initDate, Long maxDate, Long minDate, boolean is24h);

    void setFormStartTimeText(String text);
    void setFormStartTimeTitleText(String text);
    void setFormStartTimeEnabled(boolean isEnabled, boolean isPickerEnable);
    void showFormStartTimePicker(Date initDate, Long maxDate, Long minDate);

    void setFormServiceTimeText(String text);
    void setFormServiceTimeTitleText(String text);
    void setFormServiceTimeEnabled(boolean isEnabled);
    void showFormServiceTimePicker(Date initDate, Long maxDate, Long minDate);

    void setFormLeaveTimeText(String text);
    void setFormLeaveTimeTitleText(String text);
    void setFormLeaveTimeEnabled(boolean isEnabled, boolean isPickerEnable, boolean isEditable);
    void showFormLeaveTimePicker(Date initDate, Long maxDate, Long minDate);

    void setFormIssueContentText(String text);
    void setFormIssueContentHintText(String text);
    void setFormIssueContentTitleText(String text);
    void setFormIssueContentEnabled(boolean isEnabled);
    void showFormIssueCameraPicker();
    void showFormIssueVideoPicker();
    void showFormIssueFilePicker();
    /**
     * Attachments are replaced as a list of RepairFormFile; the presenter refers to single items
     * by position through onIssueAttachFileItemClick.
     */
    void setFormIssueFile(List<RepairFormFile> issueFileList);

    /** 問題種類 */
    void setFormQuestionCategoryToken(List<LovQuestionCategory> lovQuestionCategoryList);
    void setFormQuestionCategoryTitleText(String text);
    void setFormQuestionCategoryEnabled(boolean isEnabled);



    // Part4 維修資料
    void setFormResponsibilityText(String text);
    void setFormResponsibilityTitleText(String text);
    void setFormResponsibilityEnabled(boolean isEnabled);
    void setFormResponsibilityListData(List<LovResponsibility> lovResponsibilityList);

    void setFormWarrantyText(String text);
    void setFormWarrantyTitleText(String text);
    void setFormWarrantyEnabled(boolean isEnabled);
    void setFormWarrantyListData(List<LovWarranty> lovWarrantyList);

    void setFormSatisfactionText(String text);
    void setFormSatisfactionTitleText(String text);
    void setFormSatisfactionEnabled(boolean isEnabled);
    void setFormSatisfactionListData(List<LovSatisfaction> lovSatisfactionList);




    void setFormSolutionContentText(String text);
    void setFormSolutionContentTitleText(String text);
    void setFormSolutionContentEnabled(boolean isEnabled);
    void showFormSolutionCameraPicker();
    void showSolutionVideoPicker();
    void showSolutionFilePicker();
    /**
     * The solution attachments mirror the issue attachments: camera, video and file pickers plus a
     * whole-list setter.
     */
    void setFormSolutionFile(List<RepairFormFile> solutionFileList);


    void setFormRemarkText(String text);
    void setFormRemarkTitleText(String text);
    void setFormRemarkEnabled(boolean isEnabled);

    void setFormServiceCostText(String text);
    void setFormServiceCostTitleText(String text);
    void setFormServiceCostEnabled(boolean isEnabled);

    void setFormWorkCostText(String text);
    void setFormWorkCostTitleText(String text);
    void setFormWorkCostEnabled(boolean isEnabled);

    /** 將維修零件顯示於零件列表中 */
    void setFormPartListData(List<RepairFormPartsList> repairFormPartsLists);
    void setFormPart(List<RepairFormPartsList> repairFormPartsList);

    void showFormSignatureDialog();
    void showManagerSignatureDialog();
    void showReUploadSignatureDialog(String title, String message, String buttonName);
    /**
     * The record id and back-page string given here come back to the presenter through
     * onCompanyContactCreated, with the created Contact; the factory variant carries the company
     * id as well.
     */
    void showCreateCompanyContactDialog(int recordId, String backPage);
    void showCreateFactoryContactDialog(int companyRecordId, int recordId, String backpage);
    /**
     * All four texts (title, message and two button labels) are supplied by the caller, so the
     * view holds no wording of its own for this dialog.
     */
    void showReCreateFileDialog(String rejectIssueFileTitle, String rejectFileMessage, String rejectFileDelete, String rejectFileResign);
    /**
     * Position and the isIssue flag identify which attachment list the file belongs to;
     * onFileDelete takes the same triple back.
     */
    void showMediaPreviewDialog(RepairFormFile repairFormFile, int position, boolean isDisable, boolean isIssue);
    void showCheckInMessageDialog(String checkInAlertTitle, String message, String posTitle, String negTitle);
    void showCheckOutMessageDialog(String checkOutAlertTitle, String message, String posTitle, String negTitle);

    /**
     * Signatures are shown from a storage path String, while the presenter receives signed
     * signatures as File objects.
     */
    void setFormSignature(String storagePath);
    void setFormManagerSignature(String storagePath);
    void setFormApproveSignature(String storagePath);
    void setFormSignatureTitleText(String titleText);
    void setFormManagerSignatureTitleText(String titleText);
    void setFormApproveSignatureTitleText(String approveSignatureTitle);

    /**
     * The single flag here is named hasAll for all three signature fields.
     */
    void setFormSignatureEnabled(boolean hasAll);
    void setFormManagerSignatureEnabled(boolean hasAll);
    void setFormApproveSignatureEnabled(boolean hasAll);


    /** 管理單位 */
    void setFormAssessmentText(String text);
    void setFormAssessmentTitleText(String text);
    void setFormAssessmentEnabled(boolean isEnabled);
    /** 客戶資訊 */
    void setFormCustomerInformationTitleText(String text);
    /** 報修資訊 */
    void setFormRepairInformationTitleText(String text);
    /** 零件資訊 */
    void setFormPartInformationTitleText(String text);

    void setFormPartNameTitleText(String text);
    void setFormPartCountTitleText(String text);
    void setFormPartNumberTitleText(String text);
    void setFormPartSpecTitleText(String text);
    void setFormPartTotalTitleText(String text);
    void setFormPartUnitPriceTitleText(String text);

    /** 處理人員 */
    void setFormFixUserToken(List<FixUser> fixUserList);
    void setFormFixUserTitleText(String text);
    void setFormFixUserEnabled(boolean isEnabled);
    void setFormFixUserListData(List<FixUser> clientList);
    /** 協力組員 - 內部 **/
    void setFormInTeamworkerToken(List<TeamworkerInternal> teamworkerInternalList);
    void setFormInTeamworkerTitleText(String text);
    void setFormInTeamworkerListData(List<TeamworkerInternal> teamworkerInternalList);
    void setFormInTeamworkerEnabled(boolean isEnabled);
    /** 工作人員(外部) **/
    void setFormTeamworkerText(String text);
    void setFormTeamworkerTitleText(String text);
    void setFormTeamworkerEnabled(boolean isEnabled);

    /**
     * Deliveries and delivery parts are the options behind onFormRepairProductSerialItemClick and
     * onFormRepairPartSerialItemClick.
     */
    void setFormDeliveryListData(List<Delivery> deliveryList);
    void setFormDeliveryPartListData(List<DeliveryPart> deliveryPartList);



    /** 幣別 */
    void setFormCurrencyText(String text);
    void setFormCurrencyTitleText(String text);
    void setFormCurrencyEnabled(boolean isEnabled);
    void showFormCurrencySpinner();
    /** 小計 */
    void setFormSubtotalText(String text);
    void setFormSubtotalTitleText(String text);
    void setFormSubtotalEnabled(boolean isEnabled);

    /** 稅別 */
    void setFormTaxListData(List<Tax> taxList);
    void setFormTaxText(String text);
    void setFormTaxTitleText(String text);
    void setFormTaxEnabled(boolean isEnabled);

    /** 折扣 */
    void setFormDiscountText(String text);
    void setFormDiscountTitleText(String text);
    void setFormDiscountEnabled(boolean isEnabled);
    /** 總計 */
    void setFormTotalText(String text);
    void setFormTotalTitleText(String text);
    void setFormTotalEnabled(boolean isEnabled);
    /** 維修零件 */
    void setFormPartEnabled(boolean isEnabled);

    void showApproveSignatureDialog();

  }

  /**
   * Callbacks from the screen; most take the raw String, Date, File or model object the user
   * produced, so checking and converting that input falls to the presenter.
   */
  interface Presenter extends BasePresenter<View> {
    /**
     * Receives the form type as a String and a view-only flag when the host is created.
     */
    void onActivityCreated(String formType, boolean viewOnly);
    void onFormRepairTypeItemClick(LovRepairType lovRepairType);
    void onFormRepairStatusItemClick(LovRepairStatus lovRepairStatus);

    /** 服務類型-使用輸入token(Tag)方式 */
    void onFormServiceTypeTokenRemoved(LovServiceType lovServiceType);
    void onFormServiceTypeTokenAdded(LovServiceType lovServiceType);

    /**
     * Token callbacks report one added or removed item at a time, not the full list.
     */
    void onFormQuestionCategoryTokenAdded(LovQuestionCategory lovQuestionCategory);
    void onFormQuestionCategoryTokenRemoved(LovQuestionCategory lovQuestionCategory);

    void onFormProductSerialSearch();
    /**
     * Text-change callbacks receive only the new String, not the previous value.
     */
    void onFormProductSerialTextChanged(String text);
    void onFormRepairProductCategoryClick();
    void onFormRepairProductCategoryItemClick(RepairProductCategory repairProductCategory);
    void onFormRepairProductCategoryTextChanged(String text);
    void onFormRepairProductClick();
    void onFormRepairProductItemClick(RepairProduct repairProduct);
    void onFormRepairProductTextChanged(String text);
    /**
     * A picked delivery or delivery part is passed as the whole model object, not as an id.
     */
    void onFormRepairProductSerialItemClick(Delivery delivery);
    void onFormRepairPartSerialItemClick(DeliveryPart deliveryPart);

    void onFormRequestDateClick();
    void onFormArrivalTimeClick();
    void onFormLeaveTimeClick();
    void onFormStartTimeClick();
    void onFormServiceTimeClick();
    void onFormIssueCameraClick();
    void onFormIssueContentTextChanged(String text);
    void onFormIssueVideoClick();
    void onFormIssueFileClick();
    void onFormSolutionCameraClick();
    void onFormSolutionContentTextChanged(String text);
    void onFormSolutionVideoClick();
    void onFormSolutionFileClick();
    /**
     * Attachment clicks carry only the row position, so the presenter resolves the file from its
     * own list.
     */
    void onIssueAttachFileItemClick(int pos);
    void onSolutionAttachFileItemClick(int pos);

    void onFormResponsibilityItemClick(LovResponsibility lovResponsibility);
    void onFormWarrantyItemClick(LovWarranty lovWarranty);
    void onFormRemarkTextChanged(String text);
    /**
     * Costs arrive as Strings, like subtotal, discount and total below, so parsing and handling of
     * empty or malformed input happen in the presenter.
     */
    void onFormServiceCostTextChanged(String cost);
    void onFormWorkCostTextChanged(String cost);

    void onFormSatisfactionItemClick(LovSatisfaction lovSatisfaction);
    void onFormAssessmentTextChanged(String text);

    /**
     * Part search and delete take a row position; notifyPartTotalChanged takes no argument, so the
     * presenter recomputes from its own part data.
     */
    void onFormPartSearch(int pos);
    void onFormPartDelete(int pos);
    void notifyPartTotalChanged();

    void onFormCurrencyClick();
    void onFormCurrencyItemClick(LovCurrency lovCurrency);

    void onFormTaxItemClick(Tax tax);

    /**
     * Each of the three signatures has a click callback and a signed callback that receives the
     * resulting File.
     */
    void onFormSignatureClick();
    void onFormManagerSignatureClick();
    void onFormApproveSignatureClick();
    void FormSignatureSigned(File signature);
    void FormManagerSignatureSigned(File managerSignature);
    void FormApproveSignatureSigned(File approveSignatureFile);
    void onFormCompanyClick();
    void onFormCompanyTextChanged(String text);
    void onFormCompanyItemClick(Company company);
    void onFormContactClick();
    void onFormContactAddClick();

    void onFormContactItemClick(Contact contact);
    void onFormEmailTextChanged(String email);
    void onFormOrderNumberTextChanged(String orderNumber);
    void onFormInvoiceNumberTextChanged(String invoiceNumber);
    void onFormInvoiceTitleTextChanged(String invoiceTitle);
    /**
     * Request date and time come back in separate callbacks, each with a full Date.
     */
    void onFormRequestDateSelected(Date date);
    void onFormRequestTimeSelected(Date time);
    void onFormArrivalTimeSelected(Date date);

    void onFormLeaveTimeSelected(Date date);
    void onFormStartTimeSelected(Date date);
    void onFormServiceTimeSelected(Date date);

    void onFormTeamworkerTextChanged(String text);
    void onFormFactoryItemClick(Factory factory);

    void onFormAreaItemClick(LovArea lovArea);

    /**
     * App-bar callbacks carry no arguments; the presenter decides from its own state what save,
     * upload, edit or cancel does.
     */
    void onAppbarBackClick();
    void onAppbarSaveClick();
    void onAppbarUploadClick();
    void onAppbarDownloadClick();
    void onAppbarEditClick();
    void onAppbarCancelEditClick();
    /**
     * These are the positive-button callbacks of the check-in and check-out dialogs opened through
     * showCheckInMessageDialog and showCheckOutMessageDialog.
     */
    void onCheckInMessageDialogStartClick();
    void onCheckOutMessageDialogStartClick();
    void onFormAddPartClick();

    void onFormAddressClick();
    void onFormContactNumberClick();
    void onFormMobilePhoneClick();
    void onFormEmailClick();
    void onFormTotalTextChanged(String total);
    void onFormContactTextChanged(String contact);
    void onFormMobileTextChanged(String text);

    /**
     * Takes no measurements; the presenter reads them back through the View's width getters.
     */
    void notifyDateTimeViewWidthChanged();
    /**
     * All temporary-signature methods share one int type key, so every caller must use the same
     * numbering for each signature slot; removeTempSignature also takes a flag named notify.
     */
    String getTempSignature(int type);
    boolean isTempSignatureNeedUpdate(int type);
    boolean isTempSignatureExist(int type);
    void saveTempSignature(int type, File signature);
    void removeTempSignature(int type, boolean notify);
    void removeAllTempSignature();
    /**
     * Reupload, signature reupload, deny, confirm and cancel are argument-free, so the data for a
     * pending upload must already be held by the presenter.
     */
    void reupload();
    void reuploadSignature();
    void reuploadDeny();
    void uploadConfirm();
    void confirmBack();
    /**
     * Restoring reads from the Bundle that onSaveInstanceState wrote, so both sides must agree on
     * keys and value types.
     */
    void onRestoreInstanceState(Bundle savedInstanceState);
    void uploadCancel();

    /**
     * Takes a cost String and returns a String, so currency formatting stays out of the View.
     */
    String getTotalCostByCurrency(String cost);
    void onFormFixUserTokenRemoved(FixUser fixUser);
    void onFormFixUserTokenAdded(FixUser fixUser);

    void onFormInTeamworkerTokenAdded(TeamworkerInternal teamworkerInternal);
    void onFormInTeamworkerTokenRemoved(TeamworkerInternal teamworkerInternal);
    void onFormDiscountTextChanged(String discount);
    void onFormSubtotalTextChanged(String subtotal);

    /**
     * Receives the ids that were passed to showCreateCompanyContactDialog, together with the new
     * Contact.
     */
    void onCompanyContactCreated(int recordId, Contact contactCreated);
    void onFactoryContactCreated(int companyRecordId, int recordId, Contact contactCreated);
    void onFileDelete(RepairFormFile repairFormFile, int position, boolean isIssue);
    void refreshMessCount(int mCount);
    void onSolutionFileCaptured(List<File> files);
    void onIssueFileCaptured(List<File> files);
    /**
     * Declares the checked ParseException, so every caller must catch or rethrow it.
     */
    void onLocationByGpsChanged(Boolean isChecked, String clientAddress) throws ParseException;
    void cancelAllApiRequest();
    void onReCreateFileConfirmClick();
    void onReCreateFileCancelClick();
    void onSaveInstanceState(Bundle outState);
    /**
     * Returns whether the form may be saved; the other app-bar callbacks return nothing.
     */
    boolean checkSaveValid();
    void onAppbarChatClick();
    void onAppbarCopyClick();
    void onAppbarShareClick();

  }

}
