/*
 * Builds one PDF of repair forms, filling one RepairFormPdfParams per RepairForm and handing the
 * whole list to a layout class. The constructor creates the params list in step with the forms and
 * fills in every translated label. Running the thread then fills in the values in a fixed order:
 * header, customer, service, cost, footer, image schedule. Logos, signatures and photos are
 * downloaded into a shared temporary folder, re-encoded as PNG bytes and deleted. The listener
 * then hears success, or failure when the layout class throws IOException or DocumentException.
 */
package doit.com.servicesky.pdf;

import android.accounts.NetworkErrorException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.itextpdf.text.DocumentException;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.AttachFile;
import doit.com.framework_one.model.Component;
import doit.com.framework_one.model.Factory;
import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovCurrency;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.model.UserCompanyInfo;
import doit.com.framework_one.server.d_server.okhttp.model.file.FileOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.file.specification.DownloadFileOkhttpSpecification;
import doit.com.framework_one.utils.DataFormatter;
import doit.com.framework_one.utils.DataTypeTranslator;
import doit.com.framework_one.utils.DateFormat;
import doit.com.framework_one.utils.DigitalTranslator;
import doit.com.servicesky.MainApplication;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.utils.HttpDownloadUtility;
import doit.com.servicesky.utils.ImageCompressUtils;

import io.realm.RealmList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class RepairFormPdfCreatorV2 extends Thread implements Runnable{

    /**
     * Temporary download folder under external storage, shared by the logo and photo downloads;
     * each downloaded file is deleted once its bytes are read.
     */
    private final static String FOLDER = Environment.getExternalStorageDirectory() + File.separator + "download";
    /**
     * Output file handed unchanged to the chosen layout class's createPDF.
     */
    private final File dest;
    /**
     * Forms to print; index i here always pairs with index i of paramsList, so the list must not
     * change size after construction.
     */
    private final List<RepairForm> repairForms;
    /**
     * One params object per form, created in the constructor in the same order as repairForms;
     * each set* step reads and writes the entry at the same index.
     */
    private List<RepairFormPdfParams> paramsList;
    /**
     * Copied into the three section rotation flags (customer, service, cost) of every params
     * object.
     */
    private boolean isEnglishUi;
    /**
     * May be null; each callback is guarded, and it is called on whichever thread executes run().
     */
    private final OnPdfCreateListener listener;
    /**
     * Supplies the corporation, which picks the layout class, plus the logo path and company URL
     * for the header.
     */
    private final Login login;

    /**
     * Also takes showImageAttach, which is stored in each params object and not kept on this
     * instance. Labels are filled here, before any value is read, so only the value steps in run()
     * remain.
     */
    public RepairFormPdfCreatorV2(File dest, List<RepairForm> repairForms, Login login, boolean showImageAttach, boolean isEnglishUi, OnPdfCreateListener listener) {
        this.dest = dest;
        this.repairForms = repairForms;
        this.login = login;
        this.isEnglishUi = isEnglishUi;
        this.listener = listener;
        this.paramsList = new ArrayList<>();
        // Builds exactly repairForms.size() params objects, which sets up the index pairing every
        // later loop depends on.
        for(int i = 0; i < repairForms.size(); i++){
            RepairFormPdfParams p = new RepairFormPdfParams();
            p.setShowImageAttach(showImageAttach);
            paramsList.add(p);
        }
        // Runs after paramsList is filled; on an empty form list it loops zero times.
        setTranslation();
    }

    /**
     * Every step below writes into paramsList in place, and createPDF reads the finished list; any
     * step that needs data from another must stay after it.
     */
    @Override
    public void run() {
        setHeader();
        setCustomerInformation();
        setServiceInformation();
        setCostInformation();
        setFooter();
        // Image downloads come last, after all text fields are filled.
        setImageSchedule();

        try {
            // One corporation, given by MainApplication, gets its own layout class; every other
            // login uses the standard layout. Both get the same params list.
            if(login.getCorp().equals(MainApplication.getMoldmaxCorp())) {
                MoldmaxRepairFormPdfV2.createPDF(dest, paramsList);
            }else {
                RepairFormPdfV2.createPDF(dest, paramsList);
            }
            // Success is reported only after createPDF returns without throwing.
            if (listener != null) listener.onPdfCreated();
        } catch (IOException e) {
            if (listener != null) listener.onPdfCreateFail();
        } catch (DocumentException e) {
            if (listener != null) listener.onPdfCreateFail();
        }
    }

    /**
     * Labels come from two sources: TranslationV1 keys and numeric ids looked up in the
     * translation table in the database. Each label is the same for every form, so each entry gets
     * the same strings.
     */
    private void setTranslation() {

        for(int i = 0; i < paramsList.size(); i++) {
            paramsList.get(i).setForm(TranslationV1.getTranslation(TranslationV1.Key._403));
            paramsList.get(i).setRepairNumber(Translation.getTranslationByIdFromDatabase(400));
            paramsList.get(i).setOrderNumber(Translation.getTranslationByIdFromDatabase(414));
            paramsList.get(i).setCustomerInformation(TranslationV1.getTranslation(TranslationV1.Key._294));
            // The rotation flags take the UI language flag as-is; true for an English UI.
            paramsList.get(i).setRotationCustomerInformation(isEnglishUi);
            paramsList.get(i).setRepairDate(TranslationV1.getTranslation(TranslationV1.Key._164));
            paramsList.get(i).setArea(Translation.getTranslationByIdFromDatabase(366));
            paramsList.get(i).setProduct(Translation.getTranslationByIdFromDatabase(114));
            paramsList.get(i).setProductSerial(TranslationV1.getTranslation(TranslationV1.Key._134));
            paramsList.get(i).setCompany(Translation.getTranslationByIdFromDatabase(21));
            paramsList.get(i).setUniformNumber(TranslationV1.getTranslation(TranslationV1.Key._28));
            paramsList.get(i).setFactory(TranslationV1.getTranslation(TranslationV1.Key._368));
            paramsList.get(i).setAddress(TranslationV1.getTranslation(TranslationV1.Key._1));
            paramsList.get(i).setWarranty(Translation.getTranslationByIdFromDatabase(367));
            paramsList.get(i).setContact(Translation.getTranslationByIdFromDatabase(33));
            paramsList.get(i).setWorkPhone(TranslationV1.getTranslation(TranslationV1.Key._41));
            paramsList.get(i).setCellPhone(TranslationV1.getTranslation(TranslationV1.Key._146));
            paramsList.get(i).setEmail(TranslationV1.getTranslation(TranslationV1.Key._61));
            paramsList.get(i).setServiceInformation(TranslationV1.getTranslation(TranslationV1.Key._295));
            paramsList.get(i).setRotationServiceInformation(isEnglishUi);
            paramsList.get(i).setServiceType(Translation.getTranslationByIdFromDatabase(371));
            paramsList.get(i).setFixUser(Translation.getTranslationByIdFromDatabase(274));
            paramsList.get(i).setJoin(TranslationV1.getTranslation(TranslationV1.Key._372));
            paramsList.get(i).setAssignedDate(Translation.getTranslationByIdFromDatabase(275));
            paramsList.get(i).setStartDate(Translation.getTranslationByIdFromDatabase(373));
            paramsList.get(i).setArrivalDate(Translation.getTranslationByIdFromDatabase(296));
            paramsList.get(i).setLeaveDate(Translation.getTranslationByIdFromDatabase(297));
            paramsList.get(i).setIssueType(Translation.getTranslationByIdFromDatabase(267));
            paramsList.get(i).setJudge(Translation.getTranslationByIdFromDatabase(374));
            paramsList.get(i).setIssueDescription(Translation.getTranslationByIdFromDatabase(165));
            paramsList.get(i).setSolutionDescription(Translation.getTranslationByIdFromDatabase(276));
            paramsList.get(i).setCostInformation(TranslationV1.getTranslation(TranslationV1.Key._298));
            paramsList.get(i).setRoationCostInformation(isEnglishUi);
            paramsList.get(i).setNumber(Translation.getTranslationByIdFromDatabase(401));
            paramsList.get(i).setPartNumber(TranslationV1.getTranslation(TranslationV1.Key._285));
            paramsList.get(i).setPartName(TranslationV1.getTranslation(TranslationV1.Key._286));
            paramsList.get(i).setPartSpec(TranslationV1.getTranslation(TranslationV1.Key._108));
            paramsList.get(i).setPartCount(TranslationV1.getTranslation(TranslationV1.Key._332));
            paramsList.get(i).setPartPrice(TranslationV1.getTranslation(TranslationV1.Key._290));
            paramsList.get(i).setPartTotal(TranslationV1.getTranslation(TranslationV1.Key._376));
            paramsList.get(i).setPartListTotal(TranslationV1.getTranslation(TranslationV1.Key._405));
            paramsList.get(i).setWhenPartListThanFive(TranslationV1.getTranslation(TranslationV1.Key._402));
            paramsList.get(i).setInvoice(TranslationV1.getTranslation(TranslationV1.Key._381));
            paramsList.get(i).setInvoiceTitle(TranslationV1.getTranslation(TranslationV1.Key._382));
            paramsList.get(i).setWorkerCost(TranslationV1.getTranslation(TranslationV1.Key._377));
            paramsList.get(i).setRemark(TranslationV1.getTranslation(TranslationV1.Key._68));
            paramsList.get(i).setTechCost(TranslationV1.getTranslation(TranslationV1.Key._378));
            paramsList.get(i).setDiscount(TranslationV1.getTranslation(TranslationV1.Key._415));
            paramsList.get(i).setSubTotal(Translation.getTranslationByIdFromDatabase(379));
            paramsList.get(i).setRate(TranslationV1.getTranslation(TranslationV1.Key._380));
            paramsList.get(i).setCurrency(TranslationV1.getTranslation(TranslationV1.Key._288));
            paramsList.get(i).setTotal(TranslationV1.getTranslation(TranslationV1.Key._280));
            paramsList.get(i).setSigned(TranslationV1.getTranslation(TranslationV1.Key._477));
            paramsList.get(i).setPerson(TranslationV1.getTranslation(TranslationV1.Key._478));
            paramsList.get(i).setScores(TranslationV1.getTranslation(TranslationV1.Key._416));
            paramsList.get(i).setSignature(TranslationV1.getTranslation(TranslationV1.Key._281));
            paramsList.get(i).setSatisfaction(Translation.getTranslationByIdFromDatabase(383));
            paramsList.get(i).setPartSchedule(TranslationV1.getTranslation(TranslationV1.Key._404));
            paramsList.get(i).setPartListEnd(TranslationV1.getTranslation(TranslationV1.Key._409));
            paramsList.get(i).setImageAttach(TranslationV1.getTranslation(TranslationV1.Key._406));
            paramsList.get(i).setImageListTitle1(TranslationV1.getTranslation(TranslationV1.Key._407));
            paramsList.get(i).setImageListTitle2(TranslationV1.getTranslation(TranslationV1.Key._408));
        }
    }

    /**
     * Downloads the corporation logo once and copies its PNG bytes into every params object, then
     * fills company contact details and per-form repair and job numbers.
     */
    private void setHeader() {
        String fileName = null;
        // No logo path means no download, and fileName stays null, so the logo is left unset.
        if (login.getCorp_logo_path() != null) {
            try {
                // Download failures are swallowed; fileName stays null and the PDF is built
                // without a logo.
                fileName = HttpDownloadUtility.downloadFile(login.getCorp_logo_path(), FOLDER);
            } catch (IOException e) {

            } catch (NetworkErrorException e) {

            }
        }
        if (fileName != null) {
            try {
                // BitmapFactory.decodeFile returns null when the file cannot be decoded, so
                // compress then throws the NullPointerException caught below and the logo is
                // skipped.
                Bitmap bitmap = BitmapFactory.decodeFile(FOLDER + File.separator + fileName);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                for(int i = 0; i < paramsList.size(); i++){
                    // toByteArray returns a fresh copy on each call, so each params object gets
                    // its own array with the same contents.
                    paramsList.get(i).setLogo(bos.toByteArray());
                }

                // The bitmap is freed and the downloaded file removed once its bytes are copied
                // out.
                bitmap.recycle();
                File file = new File(FOLDER + File.separator + fileName);
                if (file.exists()) {
                    file.delete();
                }
            } catch (NullPointerException ex) {
                // ignore
            }
        }
        // Only the first stored company info row is used; when there is none, every company field
        // becomes an empty string.
        UserCompanyInfo userCompanyInfo = DatabaseManager.readFirstUserCompanyInfo();
        for(int i = 0; i < paramsList.size(); i++){
            paramsList.get(i).setCompanyName(userCompanyInfo != null ? userCompanyInfo.getPdf_company_name() : "");
            paramsList.get(i).setCompanyTel(userCompanyInfo != null ? userCompanyInfo.getPdf_tel() : "");
            paramsList.get(i).setCompanyFax(userCompanyInfo != null ? userCompanyInfo.getPdf_fax() : "");
            paramsList.get(i).setCompanyEmail(userCompanyInfo != null ? userCompanyInfo.getPdf_email() : "");
            // The URL comes from the login, not the company info row, so it is filled even when
            // that row is missing.
            paramsList.get(i).setCompanyUrl(login.getCorp_url()!=null?login.getCorp_url():"");
            paramsList.get(i).setCompanyAddress(userCompanyInfo != null ? userCompanyInfo.getPdf_address() : "");

            paramsList.get(i).setRepairNumberValue(repairForms.get(i).getRepair_id() != null ? repairForms.get(i).getRepair_id() : "");
            paramsList.get(i).setOrderNumberValue(repairForms.get(i).getJob_number() != null ? repairForms.get(i).getJob_number() : "");
        }
    }

    /**
     * Copies customer details per form, turning null strings into "" and ids into display names
     * through the lookup helpers.
     */
    private void setCustomerInformation() {
        for(int i = 0; i < paramsList.size(); i++) {
            // The request date prints as a date only, for example "yyyy-MM-dd" gives 2023-04-05
            // style text with no time.
            paramsList.get(i).setRepairDateValue(repairForms.get(i).getRequest_date() != null ? DateFormat.toString(repairForms.get(i).getRequest_date(), "yyyy-MM-dd") : "");
            // The numeric id goes through String.valueOf, so an unset id of 0 becomes "0", which
            // getAreaName treats as empty.
            paramsList.get(i).setAreaValue(getAreaName(String.valueOf(repairForms.get(i).getArea_type_id())));
            paramsList.get(i).setProductValue(repairForms.get(i).getModel_name() != null ? repairForms.get(i).getModel_name() : "");
            paramsList.get(i).setProductSerialValue(repairForms.get(i).getSerial_number() != null ? repairForms.get(i).getSerial_number() : "");
            paramsList.get(i).setCompanyValue(repairForms.get(i).getCompany_name() != null ? repairForms.get(i).getCompany_name() : "");
            paramsList.get(i).setUniformNumberValue(repairForms.get(i).getTax_number() != null ? repairForms.get(i).getTax_number() : "");
            // Both company and factory ids are passed as strings; getFactoryName prints a name
            // only when neither is "0".
            paramsList.get(i).setFactoryValue(getFactoryName(String.valueOf(repairForms.get(i).getCompany_id()), String.valueOf(repairForms.get(i).getFactory_id())));
            paramsList.get(i).setAddressValue(repairForms.get(i).getAddress() != null ? repairForms.get(i).getAddress() : "");
            paramsList.get(i).setWarrantyValue(getWarrantyName(String.valueOf(repairForms.get(i).getWarranty_type_id())));
            paramsList.get(i).setContactValue(repairForms.get(i).getContact_name() != null ? repairForms.get(i).getContact_name() : "");
            paramsList.get(i).setWorkPhoneValue(repairForms.get(i).getWork_phone() != null ? repairForms.get(i).getWork_phone() : "");
            paramsList.get(i).setCellPhoneValue(repairForms.get(i).getCell_phone() != null ? repairForms.get(i).getCell_phone() : "");
            paramsList.get(i).setEmailValue(repairForms.get(i).getEmail() != null ? repairForms.get(i).getEmail() : "");
        }
    }

    /**
     * Service type, fix user and issue type hold id strings that may list several ids; their
     * helpers join the names they find. Start, arrival and leave times include hours and minutes,
     * while the assigned date does not.
     */
    private void setServiceInformation() {
        for(int i = 0; i < paramsList.size(); i++){
            paramsList.get(i).setServiceTypeValue(getServiceTypeName(repairForms.get(i).getService_type_id()));
            paramsList.get(i).setFixUserValue(getFixUserName(repairForms.get(i).getFix_user_id()));
            paramsList.get(i).setJoinValue(repairForms.get(i).getTeamworker() != null ? repairForms.get(i).getTeamworker() : "");
            paramsList.get(i).setAssignedDateValue(repairForms.get(i).getRepair_date() != null ? DateFormat.toString(repairForms.get(i).getRepair_date(), "yyyy-MM-dd") : "");
            paramsList.get(i).setStartDateValue(repairForms.get(i).getStart_date() != null ? DateFormat.toString(repairForms.get(i).getStart_date(), "yyyy-MM-dd HH:mm") : "");
            paramsList.get(i).setArrivalDateValue(repairForms.get(i).getArrival_time() != null ? DateFormat.toString(repairForms.get(i).getArrival_time(), "yyyy-MM-dd HH:mm") : "");
            paramsList.get(i).setLeaveDateValue(repairForms.get(i).getLeave_time() != null ? DateFormat.toString(repairForms.get(i).getLeave_time(), "yyyy-MM-dd HH:mm") : "");
            paramsList.get(i).setIssueTypeValue(getIssueTypeName(repairForms.get(i).getIssue_type()));
            paramsList.get(i).setJudgeValue(getJudgeName(String.valueOf(repairForms.get(i).getJudge_id())));
            paramsList.get(i).setIssueDescriptionValue(repairForms.get(i).getIssue_description() != null ? repairForms.get(i).getIssue_description() : "");
            paramsList.get(i).setSolutionDescriptionValue(repairForms.get(i).getSolution_description() != null ? repairForms.get(i).getSolution_description() : "");
        }
    }

    /**
     * Fills the parts table and money fields for each form. The parts total is summed here from
     * the part subtotals; subtotal and total are taken from the form as stored.
     */
    private void setCostInformation(){
        for(int i = 0; i < paramsList.size(); i++) {
            paramsList.get(i).setParts(getParts(repairForms.get(i).getParts_list()));
            // Example: subtotals 1200.4 and 300.2 sum to 1500.6, which numberFormat rounds to
            // "1,501".
            paramsList.get(i).setPartListTotalValue(numberFormat(getPartSubTotalValue(repairForms.get(i).getParts_list())));
            paramsList.get(i).setInvoiceValue(repairForms.get(i).getInvoice_number() != null ? repairForms.get(i).getInvoice_number() : "");
            paramsList.get(i).setInvoiceTitleValue(repairForms.get(i).getInvoice_title() != null ? repairForms.get(i).getInvoice_title() : "");
            // Work cost, tech cost and discount each go through DigitalTranslator.getDouble, then
            // float, then numberFormat, so a zero cost prints as a single space.
            paramsList.get(i).setWorkerCostValue(String.valueOf(repairForms.get(i).getWork_cost()) != null
                    ? numberFormat(DigitalTranslator.getDouble(repairForms.get(i).getWork_cost()).floatValue()) : "");
            paramsList.get(i).setRemarkValue(repairForms.get(i).getRemark() != null ? repairForms.get(i).getRemark() : "");
            paramsList.get(i).setTechCostValue(String.valueOf(repairForms.get(i).getTech_cost()) != null
                    ? numberFormat(DigitalTranslator.getDouble(repairForms.get(i).getTech_cost()).floatValue()) : "");
            paramsList.get(i).setDiscountValue(String.valueOf(repairForms.get(i).getDiscount()) != null
                    ? numberFormat(DigitalTranslator.getDouble(repairForms.get(i).getDiscount()).floatValue()) : "");
            // Subtotal and total go through their string form and DataFormatter.formatMoney with
            // an empty currency symbol; the currency name is printed as its own field.
            paramsList.get(i).setSubTotalValue(DataFormatter.formatMoney(DataTypeTranslator.toDouble(String.valueOf(repairForms.get(i).getSub_total_cost())), ""));
            // The tax value is printed as-is with a percent sign, so a tax of 5 shows "5%".
            paramsList.get(i).setRateValue(String.valueOf(repairForms.get(i).getTax()) != null
                    ? repairForms.get(i).getTax() + "%" : "");
            paramsList.get(i).setCurrencyValue(getCurrencyName(repairForms.get(i).getCurrency()));
            paramsList.get(i).setTotalValue(DataFormatter.formatMoney(DataTypeTranslator.toDouble(String.valueOf(repairForms.get(i).getTotal_cost())), ""));
        }
    }

    /**
     * Fills the three signature images, the supervisor review text and the satisfaction name; each
     * image is null when its form has no attachment or the download fails.
     */
    private void setFooter() {
        for(int i = 0; i < paramsList.size(); i++) {
            paramsList.get(i).setImageSigned(fileToByteArr(repairForms.get(i).getSignatureapprover_images()));
            paramsList.get(i).setImagePerson(fileToByteArr(repairForms.get(i).getSignaturemanager_images()));
            paramsList.get(i).setScoresValue(repairForms.get(i).getSupervisor_review()!=null?repairForms.get(i).getSupervisor_review():"");
            paramsList.get(i).setImageSignature(fileToByteArr(repairForms.get(i).getSignature_images()));
            paramsList.get(i).setSatisfactionValue(getSatisfactionName(String.valueOf(repairForms.get(i).getSatisfaction_id())));
        }
    }

    /**
     * Downloads only the first attachment of the list through the shared OkHttp client and returns
     * its image as PNG bytes. Returns null when the list is null or empty, when the download
     * yields no file, when decoding fails, or when the file is missing.
     */
    private byte[] fileToByteArr(RealmList<AttachFile> list) {
        String fileName = null;
        if (list != null && list.size() > 0) {
            OkHttpClient okHttpClient = Api.getClient();
            HttpResponse<File> httpResponse = new FileOkhttpRepository(okHttpClient, null)
                    .request(new DownloadFileOkhttpSpecification(list.get(0).getFile_name()));

            // Only the first downloaded file is used.
            if (httpResponse.getResult().size() > 0) {
                fileName = httpResponse.getResult().get(0).getAbsolutePath();
            }
        }

        if (fileName != null) {
            try {
                File file = new File(fileName);
                FileInputStream fis = new FileInputStream(file);
                // The stream is closed right after decoding; a close failure is ignored because
                // the bitmap is already in memory.
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                try {
                    fis.close();
                } catch (IOException e) {
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] bytes = bos.toByteArray();

                bitmap.recycle();
                // The downloaded file is deleted once its bytes are taken, so it does not stay in
                // the download location.
                if (file.exists()) {
                    file.delete();
                }

                return bytes;
            } catch (NullPointerException ex) {
            } catch (FileNotFoundException e) {
            }
        }

        return null;
    }

    /**
     * For each form, downloads issue photos into the first image list and solution photos into the
     * second, each resized by ImageCompressUtils with 400 by 400 as the size bounds and stored as
     * PNG bytes.
     */
    private void setImageSchedule() {
        for(int k = 0; k < paramsList.size(); k++) {
            // Both lists start empty and are always set, so a form without photos gets two empty
            // lists rather than null.
            List<byte[]> listA = new ArrayList<>(0);
            List<byte[]> listB = new ArrayList<>(0);
            if (repairForms.get(k).getIssue_images() != null && repairForms.get(k).getIssue_images().size() > 0) {
                for (int i = 0; i < repairForms.get(k).getIssue_images().size(); i++) {
                    try {
                        // Each photo is handled in its own try block, so a failed download skips
                        // just that photo and the loop moves on to the next one.
                        String fileName = HttpDownloadUtility.downloadFile(repairForms.get(k).getIssue_images().get(i).getFile_name(), FOLDER);
                        File file = new File(FOLDER + File.separator + fileName);
                        // Only files that really landed in FOLDER are decoded; the temporary file
                        // is deleted after its bytes are added.
                        if (file.exists()) {
                            Bitmap bitmap = ImageCompressUtils.compressBySize(FOLDER + File.separator + fileName, 400, 400);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();

                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                            listA.add(bos.toByteArray());
                            file.delete();
                        }
                    } catch (IOException e) {

                    } catch (NetworkErrorException e) {

                    }
                }
            }

            if (repairForms.get(k).getSolution_images() != null && repairForms.get(k).getSolution_images().size() > 0) {
                for (int i = 0; i < repairForms.get(k).getSolution_images().size(); i++) {
                    try {
                        // Same handling as the issue photos, feeding the second list; photo order
                        // follows the form's list order.
                        String fileName = HttpDownloadUtility.downloadFile(repairForms.get(k).getSolution_images().get(i).getFile_name(), FOLDER);
                        File file = new File(FOLDER + File.separator + fileName);
                        if (file.exists()) {
                            Bitmap bitmap = ImageCompressUtils.compressBySize(FOLDER + File.separator + fileName, 400, 400);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();

                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                            listB.add(bos.toByteArray());
                            file.delete();
                        }
                    } catch (IOException e) {

                    } catch (NetworkErrorException e) {

                    }
                }
            }
            paramsList.get(k).setImageListClass1(listA);
            paramsList.get(k).setImageListClass2(listB);
        }
    }

    /**
     * Rounds to the nearest whole number and adds grouping commas; example 1234.6 becomes "1,235".
     * An exact zero returns a single space, so empty cost cells stay blank, while 0.4 is not zero
     * and prints "0".
     */
    private static String numberFormat(double value) {
        String result = " ";
        try {
            NumberFormat formatter = new DecimalFormat("#,###,###,##0");
            if(0 != value) {
                result = formatter.format(Math.round(value));
            }
        } catch (NumberFormatException ex) {
            // intended blank
        }
        return result;
    }

    /**
     * Ids of null or "0" mean unset and give ""; an id with no matching row also gives "".
     */
    private String getAreaName(String id) {
        if (id != null && !id.equals("0")) {
            LovArea lovArea = DatabaseManager.readLovAreaById(id);
            return lovArea != null ? lovArea.getValue() : "";
        }

        return "";
    }

    /**
     * Both ids must be set and neither may be "0", but only the factory id is used in the lookup,
     * parsed to an int.
     */
    private String getFactoryName(String companyId, String factoryId) {
        if (companyId != null && !companyId.equals("0") && factoryId != null && !factoryId.equals("0")) {
            Factory factory = DatabaseManager.readFactoryByFactoryId(Integer.parseInt(factoryId));
            return factory != null ? factory.getFactory_name() : "";
        } else {
            return "";
        }
    }

    /**
     * Same rule as getAreaName: "0" or null means no warranty type, and an unknown id gives "".
     */
    private String getWarrantyName(String id) {
        if (id != null && !id.equals("0")) {
            LovWarranty lovWarranty = DatabaseManager.readLovWarrantyById(id);
            return lovWarranty != null ? lovWarranty.getValue() : "";
        }

        return "";
    }

    /**
     * Passes the whole id string to the database and joins the names in the order returned, with
     * "、" between them. A "、" goes before every name and the first one is then removed, so names A
     * and B give "A、B".
     */
    private String getServiceTypeName(String ids) {
        if (ids != null && ids.length() > 0) {
            List<LovServiceType> list = DatabaseManager.readLovServiceType(ids);
            String result = "";
            for (LovServiceType lovServiceType : list) {
                result += "、" + lovServiceType.getValue();
            }
            result = result.replaceFirst("、", "");
            return result;
        }

        return "";
    }

    /**
     * Same joining as getServiceTypeName, using each fix user's user name.
     */
    private String getFixUserName(String ids) {
        if (ids != null && ids.length() > 0) {
            List<FixUser> list = DatabaseManager.readFixUser(ids);
            String result = "";
            for (FixUser fixUser : list) {
                result += "、" + fixUser.getUser_name();
            }
            return result.replaceFirst("、", "");
        }

        return "";
    }

    /**
     * Same joining as getServiceTypeName, for the question category names.
     */
    private String getIssueTypeName(String ids) {
        if (ids != null && ids.length() > 0) {
            List<LovQuestionCategory> list = DatabaseManager.readLovQuestionCategoryByIds(ids);
            String result = "";
            for (LovQuestionCategory lovQuestionCategory : list) {
                result += "、" + lovQuestionCategory.getValue();
            }
            return result.replaceFirst("、", "");
        }

        return "";
    }

    /**
     * Same null and "0" rule as getAreaName, using the responsibility table.
     */
    private String getJudgeName(String id) {
        if (id != null && !id.equals("0")) {
            LovResponsibility lovResponsibility = DatabaseManager.readLovResponsibilityById(id);
            return lovResponsibility != null ? lovResponsibility.getValue() : "";
        }

        return "";
    }

    /**
     * Builds one row of seven strings per part: a 1-based row number, part id, name, spec, amount,
     * and unit price and subtotal through numberFormat. The third part gets row number "3"; a null
     * list gives an empty table.
     */
    private List<String[]> getParts(RealmList<Component> partList) {
        List<String[]> list = new ArrayList();
        if (partList != null) {
            for (int i = 0; i < partList.size(); i++) {
                Component component = partList.get(i);
                list.add(new String[]{(i + 1) + "", component.getPart_id(), component.getPart_name(), component.getPart_spec(), component.getAmount() + "", numberFormat(component.getUnit_price()), numberFormat(component.getSubtotal())});
            }
        }

        return list;
    }

    /**
     * Adds parts total, worker cost and discount, treating a null string as 0; a non-numeric
     * string makes Double.valueOf throw.
     */
    private double calculateSubTotal(String partListTotalValue, String workerCost, double discount) {
        double partListAfterDiscountDou = 0;
        double workerCostDou = 0;

        if (partListTotalValue != null) partListAfterDiscountDou = Double.valueOf(partListTotalValue);
        if (workerCost != null) workerCostDou = Double.valueOf(workerCost);

        return partListAfterDiscountDou + workerCostDou + discount;
    }

    /**
     * Applies a whole-number percentage rate; subtotal 1000 with rate "5" gives 1000 * 1.05 =
     * 1050. A null rate leaves the subtotal as it is.
     */
    private double calculateTotal(double subTotalDou, String rate) {
        int rateInt = 0;
        if (rate != null) rateInt = Integer.valueOf(rate);
        return subTotalDou * (1 + (float) rateInt / 100);
    }

    /**
     * Sums the subtotals of every part; a null list gives 0.
     */
    private double getPartSubTotalValue(RealmList<Component> partList){
        double result = 0.0f;

        if (partList != null) {
            for (int i = 0; i < partList.size(); i++) {
                try {
                    result += partList.get(i).getSubtotal();
                } catch (NumberFormatException ex) {
                    result += 0.0f;
                }
            }
        }
        return result;
    }

    /**
     * Unlike the other lookups there is no check for null or "0" here; the id goes straight to the
     * database, and no match gives "".
     */
    private String getCurrencyName(String id) {
        LovCurrency lovCurrency = DatabaseManager.readLovCurrencyById(id);
        return lovCurrency != null ? lovCurrency.getValue() : "";
    }

    /**
     * Same null and "0" rule as getAreaName, using the satisfaction table.
     */
    private String getSatisfactionName(String id) {
        if (id != null && !id.equals("0")) {
            LovSatisfaction lovSatisfaction = DatabaseManager.readLovSatisfactionById(id);
            return lovSatisfaction != null ? lovSatisfaction.getValue() : "";
        }

        return "";
    }


}
