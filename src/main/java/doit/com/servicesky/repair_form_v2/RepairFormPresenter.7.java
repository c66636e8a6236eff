package doit.com.servicesky.repair_form_v2;
import android.text.TextUtils;
import android.util.Log;
import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.Contact;
import doit.com.framework_one.model.Factory;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.TeamworkerInternal;
import doit.com.framework_one.utils.DateFormat;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.RepairMessagesRead;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RepairFormPresenter implements RepairFormContact.Presenter {
    private List<RepairFormFile> copyIssueAttachFile;
    private RepairFormV1 copyRepairForm;
    private List<RepairFormFile> copySolutionAttachFile;
    private boolean isEditable;
    private RepairFormV1 originRepairForm;
    private RepairFormContact.View view;
    private int mUploadMode;
    private String mId = "";

    @Override
    public void onFormServiceTimeSelected(Date serviceTimeDate) {
        // With no service time, every later time and both GPS locations are cleared as well. No
        // start, arrival or leave time survives without a service time.
        if (serviceTimeDate == null) {
            copyRepairForm.setRepair_date(null);
            copyRepairForm.setStart_date(null);
            copyRepairForm.setArrival_time(null);
            copyRepairForm.setLeave_time(null);
            copyRepairForm.setCheck_in(null);
            copyRepairForm.setCheck_out("");
            view.setFormServiceTimeText("");
            view.setFormStartTimeText("");
            view.setFormArrivalTimeText("");
            view.setFormLeaveTimeText("");
            Log.d("RepairFormPresenter", "onFormServiceTimeSelected: getCheck_in: " + copyRepairForm.getCheck_in());
            Log.d("RepairFormPresenter", "onFormServiceTimeSelected: getCheck_out: " + copyRepairForm.getCheck_out());
        } else {
            // The stored value keeps seconds, while the text shown stops at minutes.
            copyRepairForm.setRepair_date(DateFormat.toString(serviceTimeDate, "yyyy-MM-dd HH:mm:ss"));
            view.setFormServiceTimeText(DateFormat.toString(serviceTimeDate, "yyyy-MM-dd HH:mm"));

            // Arrival is checked against the service time only when no start date exists. With a
            // start date, onFormStartTimeSelected does that check against start instead. A later
            // service time drops arrival, leave and both locations together.
            if (copyRepairForm.getArrival_time() != null && copyRepairForm.getStart_date() == null) {
                Date arrivalTimeDate = DateFormat.toDate(copyRepairForm.getArrival_time());
                if (arrivalTimeDate != null) {
                    // The comparison is strict, so an arrival equal to the service time is kept.
                    if (serviceTimeDate.getTime() > arrivalTimeDate.getTime()) {
                        copyRepairForm.setArrival_time(null);
                        copyRepairForm.setLeave_time(null);
                        copyRepairForm.setCheck_in(null);
                        copyRepairForm.setCheck_out(null);
                        view.setFormArrivalTimeText("");
                        view.setFormLeaveTimeText("");
                    }
                }
            }
        }
        // This runs after both branches, so field states follow the updated copy.
        setFormViewFieldDisable(copyRepairForm, true);
    }

    @Override
    public void onFormStartTimeSelected(Date startTimeDate) {
        if (startTimeDate == null) {
            copyRepairForm.setStart_date(null);
            view.setFormStartTimeText("");
        } else {
            // the start date is stored only when it is later than the request date
            Date requestTimeDate = DateFormat.toDate(copyRepairForm.getRequest_date());
            if (startTimeDate.getTime() > requestTimeDate.getTime()) {
                copyRepairForm.setStart_date(DateFormat.toString(startTimeDate, "yyyy-MM-dd HH:mm:ss"));
            }
            view.setFormStartTimeText(DateFormat.toString(startTimeDate, "yyyy-MM-dd HH:mm"));

            // An arrival earlier than the picked start time is cleared, along with leave and both
            // locations.
            if (copyRepairForm.getArrival_time() != null) {
                Date arrivalTimeDate = DateFormat.toDate(copyRepairForm.getArrival_time());
                if (arrivalTimeDate != null) {
                    if (startTimeDate.getTime() > arrivalTimeDate.getTime()) {
                        copyRepairForm.setArrival_time(null);
                        copyRepairForm.setLeave_time(null);
                        copyRepairForm.setCheck_in(null);
                        copyRepairForm.setCheck_out(null);
                        view.setFormArrivalTimeText("");
                        view.setFormLeaveTimeText("");
                    }
                }
            }
        }
        setFormViewFieldDisable(copyRepairForm, true);
    }

    @Override
    public void onFormArrivalTimeSelected(Date arrivalTimeDate) {
        if (arrivalTimeDate == null) {
            copyRepairForm.setArrival_time(null);
            copyRepairForm.setCheck_in(null);
            view.setFormArrivalTimeText("");
        } else {
            copyRepairForm.setArrival_time(DateFormat.toString(arrivalTimeDate, "yyyy-MM-dd HH:mm:ss"));
            view.setFormArrivalTimeText(DateFormat.toString(arrivalTimeDate, "yyyy-MM-dd HH:mm"));

            // Only leave and check-out depend on arrival here. The check-in location stays with
            // the new arrival time.
            if (copyRepairForm.getLeave_time() != null) {
                Date leaveTimeDate = DateFormat.toDate(copyRepairForm.getLeave_time());
                if (leaveTimeDate != null) {
                    if (arrivalTimeDate.getTime() > leaveTimeDate.getTime()) {
                        copyRepairForm.setLeave_time(null);
                        copyRepairForm.setCheck_out(null);
                        view.setFormLeaveTimeText("");
                    }
                }
            }
        }
        setFormViewFieldDisable(copyRepairForm, true);
    }

    @Override
    public void onFormLeaveTimeSelected(Date leaveTimeDate) {
        // Unlike the other time pickers, this one does no ordering check and does not refresh
        // field states.
        copyRepairForm.setLeave_time(leaveTimeDate != null ? DateFormat.toString(leaveTimeDate, "yyyy-MM-dd HH:mm:ss") : null);
        view.setFormLeaveTimeText(leaveTimeDate != null ? DateFormat.toString(leaveTimeDate, "yyyy-MM-dd HH:mm") : "");
    }

    @Override
    public void onCheckInMessageDialogStartClick() {
        // true selects check-in, matching the isCheckIn parameter of onLocationByGpsChanged.
        view.locationByGps(true);
    }

    @Override
    public void onCheckOutMessageDialogStartClick() {
        view.locationByGps(false);
    }

    @Override
    public void onFormServiceTypeTokenAdded(LovServiceType lovServiceType) {
        // Existing ids are normalised: spaces are stripped and non-numeric tokens are dropped.
        // Splitting an empty string gives one "" token, which is dropped the same way. For example
        // " 3, 5" plus key 7 gives "3,5,7". The new key is parsed outside the try, so it must be
        // numeric.
        String[] serviceTypeIds;
        if (copyRepairForm.getService_type_id() != null) {
            serviceTypeIds = copyRepairForm.getService_type_id().replace(" ", "").split(",");
        } else {
            serviceTypeIds = new String[0];
        }
        List<Integer> newServiceTypeIds = new ArrayList<>();
        for (String serviceTypeId : serviceTypeIds) {
            try {
                newServiceTypeIds.add(Integer.valueOf(serviceTypeId));
            } catch (NumberFormatException ignored) {
            }
        }
        newServiceTypeIds.add(Integer.valueOf(lovServiceType.getKey()));
        copyRepairForm.setService_type_id(TextUtils.join(",", newServiceTypeIds));

        List<LovServiceType> formServiceTypeListData = DatabaseManager.readLovServiceTypeByOutsideIds(copyRepairForm.getService_type_id());
        view.setFormServiceTypListData(formServiceTypeListData);
    }

    @Override
    public void onFormServiceTypeTokenRemoved(LovServiceType lovServiceType) {
        String[] serviceTypeIds;
        if (copyRepairForm.getService_type_id() != null) {
            serviceTypeIds = copyRepairForm.getService_type_id().replace(" ", "").split(",");
        } else {
            serviceTypeIds = new String[0];
        }
        List<Integer> newServiceTypeIds = new ArrayList<>();
        for (String serviceTypeId : serviceTypeIds) {
            try {
                // Matching is by string equality on the trimmed token, so key "5" removes "5" but
                // not "05". For example "3,5,7" minus 5 gives "3,7".
                if (!serviceTypeId.equals(lovServiceType.getKey()))
                    newServiceTypeIds.add(Integer.valueOf(serviceTypeId));
            } catch (NumberFormatException ignored) {
            }
        }
        copyRepairForm.setService_type_id(TextUtils.join(",", newServiceTypeIds));

        // When no id is left, the full list is loaded instead of querying with an empty id string.
        List<LovServiceType> formServiceTypeListData = newServiceTypeIds.size() > 0 ?
                DatabaseManager.readLovServiceTypeByOutsideIds(copyRepairForm.getService_type_id()) :
                DatabaseManager.readAllLovServiceType();
        view.setFormServiceTypListData(formServiceTypeListData);
    }

    @Override
    public void onFormFixUserTokenAdded(FixUser fixUser) {
        // Ids and names are kept as two parallel comma lists, and both grow on add. For example ""
        // then 12 gives "12", and "12" then 15 gives "12,15". getFix_user_id and getFix_user_name
        // must be non-null.
        String fixUserId = copyRepairForm.getFix_user_id().length() > 0 ?
                copyRepairForm.getFix_user_id() + "," : "";
        copyRepairForm.setFix_user_id(fixUserId + String.valueOf(fixUser.getUser_id()));

        String fixUserName = copyRepairForm.getFix_user_name().length() > 0 ?
                copyRepairForm.getFix_user_name() + "," : "";
        copyRepairForm.setFix_user_name(fixUserName + String.valueOf(fixUser.getUser_name()));
        List<FixUser> formFixUserListData = copyRepairForm.getFix_user_id().length() > 0 ?
                DatabaseManager.readFixUserByOutsideFixUserIds(copyRepairForm.getFix_user_id()) :
                DatabaseManager.readAllFixUser();
        view.setFormFixUserListData(formFixUserListData);
    }

    @Override
    public void onFormFixUserTokenRemoved(FixUser fixUser) {
        // The id is removed as "id," first, then ",id", then on its own, so first, last and sole
        // positions leave no stray comma. For example "12,15" minus 12 gives "15", and minus 15
        // gives "12". getFix_user_id must be non-null here.
        copyRepairForm.setFix_user_id(copyRepairForm.getFix_user_id()
                .replace(String.valueOf(fixUser.getUser_id()) + ",", "")
                .replace("," + String.valueOf(fixUser.getUser_id()), "")
                .replace(String.valueOf(fixUser.getUser_id()), ""));
        List<FixUser> formFixUserListData = copyRepairForm.getFix_user_id().length() > 0 ?
                DatabaseManager.readFixUserByOutsideFixUserIds(copyRepairForm.getFix_user_id()) :
                DatabaseManager.readAllFixUser();
        view.setFormFixUserListData(formFixUserListData);
    }

    @Override
    public void onFormInTeamworkerTokenAdded(TeamworkerInternal teamworkerInternal) {
        String teamworkerInternalId = copyRepairForm.getTeamworker_internal().length() > 0 ?
                copyRepairForm.getTeamworker_internal() + "," : "";
        copyRepairForm.setTeamworker_internal(teamworkerInternalId + String.valueOf(teamworkerInternal.getUser_id()));

        // The name list uses TextUtils.isEmpty, so a null name counts as empty. The id list uses
        // length() and must be non-null.
        String teamworkerInternalName = !TextUtils.isEmpty(copyRepairForm.getTeamworker_internal_name()) ?
                copyRepairForm.getTeamworker_internal_name() + "," : "";
        copyRepairForm.setTeamworker_internal_name(teamworkerInternalName + String.valueOf(teamworkerInternal.getUser_name()));

        List<TeamworkerInternal> formInTeamworkerListData = copyRepairForm.getTeamworker_internal().length() > 0 ?
                DatabaseManager.readInTeamworkerByOutsideInTeamworkerIds(copyRepairForm.getTeamworker_internal()) :
                DatabaseManager.readAllInTeamworker();
        view.setFormInTeamworkerListData(formInTeamworkerListData);
    }

    @Override
    public void onFormInTeamworkerTokenRemoved(TeamworkerInternal teamworkerInternal) {
        copyRepairForm.setTeamworker_internal(copyRepairForm.getTeamworker_internal()
                .replace(String.valueOf(teamworkerInternal.getUser_id()) + ",", "")
                .replace("," + String.valueOf(teamworkerInternal.getUser_id()), "")
                .replace(String.valueOf(teamworkerInternal.getUser_id()), ""));
        List<TeamworkerInternal> formInTeamworkerListData = copyRepairForm.getTeamworker_internal().length() > 0 ?
                DatabaseManager.readInTeamworkerByOutsideInTeamworkerIds(copyRepairForm.getTeamworker_internal()) :
                DatabaseManager.readAllInTeamworker();
        view.setFormInTeamworkerListData(formInTeamworkerListData);
    }

    @Override
    public void onFormQuestionCategoryTokenAdded(LovQuestionCategory lovQuestionCategory) {
        String[] questionCategoryIds;
        // An empty issue_type is skipped explicitly; otherwise split would yield a lone "" token.
        // Tokens are kept as strings here but parsed as integers on removal.
        if (copyRepairForm.getIssue_type() != null && !copyRepairForm.getIssue_type().equals("")) {
            questionCategoryIds = copyRepairForm.getIssue_type().replace(" ", "").split(",");
        } else {
            questionCategoryIds = new String[0];
        }
        List<String> newQuestionCategoryIds = new ArrayList<>();
        for (String questionCategoryId : questionCategoryIds) {
            try {
                newQuestionCategoryIds.add(questionCategoryId);
            } catch (NumberFormatException ignored) {
            }
        }
        newQuestionCategoryIds.add(lovQuestionCategory.getKey());
        copyRepairForm.setIssue_type(TextUtils.join(",", newQuestionCategoryIds));
        List<LovQuestionCategory> formQuestionCategoryListData = DatabaseManager.readLovQuestionCategoryByOutsideIds(copyRepairForm.getIssue_type());
        view.setFormQuestionCategoryListData(formQuestionCategoryListData);
    }

    @Override
    public void onFormQuestionCategoryTokenRemoved(LovQuestionCategory lovQuestionCategory) {
        String[] questionCategoryIds;
        if (copyRepairForm.getIssue_type() != null) {
            questionCategoryIds = copyRepairForm.getIssue_type().replace(" ", "").split(",");
        } else {
            questionCategoryIds = new String[0];
        }
        // Removal parses each remaining token to an Integer, so non-numeric tokens are dropped
        // from issue_type.
        List<Integer> newQuestionCategoryIds = new ArrayList<>();
        for (String questionCategoryId : questionCategoryIds) {
            try {
                if (!questionCategoryId.equals(lovQuestionCategory.getKey()))
                    newQuestionCategoryIds.add(Integer.valueOf(questionCategoryId));
            } catch (NumberFormatException ignored) {
            }
        }
        copyRepairForm.setIssue_type(TextUtils.join(",", newQuestionCategoryIds));
        List<LovQuestionCategory> formQuestionCategoryListData = newQuestionCategoryIds.size() > 0 ?
                DatabaseManager.readLovQuestionCategoryByOutsideIds(copyRepairForm.getIssue_type()) :
                DatabaseManager.readAllLovQuestionCategory();
        view.setFormQuestionCategoryListData(formQuestionCategoryListData);
    }

    @Override
    public void onFactoryContactCreated(int key, int factoryId, final Contact contact) {
        // The new contact is appended to the factory and the factory is saved before the form
        // points at the contact. The factory list is then re-read so the view lists the saved
        // data.
        Factory factory = DatabaseManager.readFactoryByFactoryId(factoryId);
        factory.getContacts().add(contact);
        DatabaseManager.createOrUpdateFactory(Collections.singletonList(factory));

        copyRepairForm.setWork_phone(contact.getWork_phone());
        copyRepairForm.setContact_id(String.valueOf(contact.getId()));
        copyRepairForm.setContact_name(contact.getName());
        copyRepairForm.setCell_phone(contact.getCell_phone());
        copyRepairForm.setEmail(contact.getEmail());

        view.setFormFactoryListData(DatabaseManager.readAllFactory());
        view.setFormContactNumberText(contact.getWork_phone());
        view.setFormContactText(contact.getName());
        view.setFormContactListData(getEmployedContact(factory.getContactsSortedByName()));
        view.setFormMobilePhoneText(contact.getCell_phone());
        view.setFormEmailText(contact.getEmail());
        view.showToast("Create Factory Contact Success");
    }

    @Override
    public void onCompanyContactCreated(int companyId, final Contact contact) {
        // This follows the same order as the factory case: the contact is added to the company and
        // saved first, then the form fields are filled from the contact.
        Company company = DatabaseManager.readCompanyById(companyId);
        company.getContacts().add(contact);
        DatabaseManager.createOrUpdateCompany(Collections.singletonList(company));
        copyRepairForm.setWork_phone(contact.getWork_phone());
        copyRepairForm.setContact_id(String.valueOf(contact.getId()));
        copyRepairForm.setContact_name(contact.getName());
        copyRepairForm.setCell_phone(contact.getCell_phone());
        copyRepairForm.setEmail(contact.getEmail());

        view.setFormContactNumberText(contact.getWork_phone());
        view.setFormContactText(contact.getName());
        view.setFormContactListData(getEmployedContact(company.getContactsSortedByName()));
        view.setFormMobilePhoneText(contact.getCell_phone());
        view.setFormEmailText(contact.getEmail());
        view.showToast("Create Company Contact Success");
    }

    @Override
    public void onLocationByGpsChanged(Boolean isCheckIn, String location) throws ParseException {
        // Check-in and check-out share one rule: status 1 accepts the stamp, anything else shows
        // errorMsg as a toast and leaves the form unchanged. Check-in needs now strictly after
        // start_date when one is set; otherwise it needs no repair_date, or a repair_date on or
        // before today. Check-out needs an arrival time at or before now. A ParseException from
        // the repair date is thrown to the caller.
        Calendar calendar = Calendar.getInstance();
        Date nowDate = calendar.getTime();
        int status = 0;
        String errorMsg = "";

        if(isCheckIn) {
            if(!isEmptyField(copyRepairForm.getStart_date())) {
                Date startDate = DateFormat.toDate(copyRepairForm.getStart_date());

                // compare with startDate
                if(startDate.getTime() < nowDate.getTime()) status = 1;
                else errorMsg = "到達時間不可早於出發時間";
            } else {
                // compare with repair date
                if(isEmptyField(copyRepairForm.getRepair_date())) status = 1;
                else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                    // SimpleDateFormat.parse reads only the leading yyyy-MM-dd of a stored
                    // yyyy-MM-dd HH:mm:ss value. Today is also cut to midnight by formatting and
                    // reparsing it, so the check is by calendar day and a repair date later today
                    // still passes.
                    Date repairDate = simpleDateFormat.parse(copyRepairForm.getRepair_date());
                    Date nowDateFormatted = simpleDateFormat.parse(simpleDateFormat.format(nowDate));
                    if(repairDate.getTime() <= nowDateFormatted.getTime()) status = 1;
                    else errorMsg = "到達日期不可早於服務日期";
                }
            }

            String nowDateStr = DateFormat.toString(nowDate, "yyyy-MM-dd HH:mm:ss");
            String nowDateMinStr = DateFormat.toString(nowDate, "yyyy-MM-dd HH:mm");
            // An empty formatted time fails the stamp even when the ordering check passed.
            if(nowDateStr.isEmpty() || nowDateMinStr.isEmpty()) {
                status = 0;
                errorMsg = "日期時間空白";
            }

            // On success the GPS location goes to check_in and the arrival time is set to the
            // current moment.
            if(status == 1) {
                copyRepairForm.setCheck_in(location);
                copyRepairForm.setArrival_time(nowDateStr);
                view.setFormArrivalTimeText(nowDateMinStr);
            } else view.showToast(errorMsg);
        } else {
            if(!isEmptyField(copyRepairForm.getArrival_time())) {
                Date arrivalTimeDate = DateFormat.toDate(copyRepairForm.getArrival_time());

                // compare with arrivalTime
                if(arrivalTimeDate.getTime() <= nowDate.getTime()) status = 1;
                else errorMsg = "離開時間不可早於到達時間";
            } else errorMsg = "請先輸入到達日期";

            String nowDateStr = DateFormat.toString(nowDate, "yyyy-MM-dd HH:mm:ss");
            String nowDateMinStr = DateFormat.toString(nowDate, "yyyy-MM-dd HH:mm");
            if(nowDateStr.isEmpty() || nowDateMinStr.isEmpty()) {
                status = 0;
                errorMsg = "日期時間空白";
            }

            if(status == 1) {
                // On success the GPS location goes to check_out and the leave time is set to the
                // current moment.
                copyRepairForm.setCheck_out(location);
                Log.d("RepairFormPresenter", "onLocationByGpsChanged: "+location);
                copyRepairForm.setLeave_time(nowDateStr);
                view.setFormLeaveTimeText(nowDateMinStr);
            } else view.showToast(errorMsg);
        }
        // This runs whether the stamp was accepted or rejected.
        setFormViewFieldDisable(copyRepairForm, true);
    }

    @Override
    public void onIssueAttachFileItemClick(int position) {
        // position indexes copyIssueAttachFile. true marks the issue list and false marks the
        // solution list.
        view.showMediaPreviewDialog(copyIssueAttachFile.get(position), position, true, isEditable);
    }

    @Override
    public void onSolutionAttachFileItemClick(int position) {
        view.showMediaPreviewDialog(copySolutionAttachFile.get(position), position, false, isEditable);
    }
    @Override
    public void onIssueFileCaptured(List<File> attachFiles) {
        // Each captured file is added with its absolute path as file_name and flagged as not
        // uploaded.
        for (File file : attachFiles) {
            RepairFormFile repairFormAttachFile = new RepairFormFile();
            repairFormAttachFile.setFile_name(file.getAbsolutePath());
            repairFormAttachFile.setUploaded(false);
            copyIssueAttachFile.add(repairFormAttachFile);
        }
        view.setFormIssueFile(copyIssueAttachFile);
    }

    @Override
    public void onSolutionFileCaptured(List<File> attachFiles) {
        for (File file : attachFiles) {
            RepairFormFile repairFormAttachFile = new RepairFormFile();
            repairFormAttachFile.setFile_name(file.getAbsolutePath());
            repairFormAttachFile.setUploaded(false);
            copySolutionAttachFile.add(repairFormAttachFile);
        }
        view.setFormSolutionFile(copySolutionAttachFile);
    }

    @Override
    public void FormSignatureSigned(File signature) {
        // The list is cleared first, so the form holds exactly one signature image. The signature
        // flag is then set to 1.
        copyRepairForm.getSignature_images().clear();
        RepairFormFile repairFormAttachFile = new RepairFormFile();
        repairFormAttachFile.setFile_name(signature.getAbsolutePath());
        repairFormAttachFile.setUploaded(false);
        copyRepairForm.getSignature_images().add(repairFormAttachFile);
        copyRepairForm.setRepair_signature(1);
        view.setFormSignature(signature.getAbsolutePath());
    }

    @Override
    public void FormApproveSignatureSigned(File signature) {
        // The approver signature follows the same pattern: exactly one image, with the flag set to
        // 1.
        copyRepairForm.getSignatureapprover_images().clear();
        RepairFormFile repairFormAttachFile = new RepairFormFile();
        repairFormAttachFile.setFile_name(signature.getAbsolutePath());
        repairFormAttachFile.setUploaded(false);
        copyRepairForm.getSignatureapprover_images().add(repairFormAttachFile);
        copyRepairForm.setRepair_signature_approver(1);
        view.setFormApproveSignature(signature.getAbsolutePath());
    }

    @Override
    public void FormManagerSignatureSigned(File signature) {
        // The manager signature follows the same pattern: exactly one image, with the flag set to
        // 1.
        copyRepairForm.getSignaturemanager_images().clear();
        RepairFormFile repairFormAttachFile = new RepairFormFile();
        repairFormAttachFile.setFile_name(signature.getAbsolutePath());
        repairFormAttachFile.setUploaded(false);
        copyRepairForm.getSignaturemanager_images().add(repairFormAttachFile);
        copyRepairForm.setRepair_signature_manager(1);
        view.setFormManagerSignature(signature.getAbsolutePath());
    }

    @Override
    public void refreshMessCount(int num) {
        // The message count is written to originRepairForm, not to the edited copy. It is also
        // stored per repair id through RepairMessagesRead.
        originRepairForm.setRepair_discuss_count(String.valueOf(num));
        RepairMessagesRead.updateNumMessagesForId(originRepairForm.getRepair_id(), num);
        view.setAppbarMessageCountText(String.valueOf(num));
    }

    @Override
    public void notifyPartTotalChanged() {
        // Both totals are recomputed on the copy before they are read back for display.
        copyRepairForm.notifyUpdateSubtotal();
        copyRepairForm.notifyUpdateTotal();
        // Amounts pass through float before formatting, so only about seven significant digits
        // remain. For example 12345678.9 becomes 12345679.0 as a float.
        view.setFormSubtotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getSub_total_cost()).floatValue()));
        view.setFormTotalText(DigitalTranslator.toStringWithComma(DigitalTranslator.getDouble(copyRepairForm.getTotal_cost()).floatValue()));
    }

    @Override
    public void notifyDateTimeViewWidthChanged() {
        setRepairInformationDateTimeViewStyle();
    }

    @Override
    public void onReCreateFileConfirmClick() {
        // 重傳附件
        view.showProcessDialog();
        // The mode is set before uploadFile runs with the current mId, which starts as "".
        mUploadMode = 1;
        uploadFile(mId);
    }

}
