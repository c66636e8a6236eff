/*
 * Builds a RepairFormPdfParams from a repair form and the logged-in account, then writes it to a
 * PDF file. The constructor fills every label from the two translation sources. run then fills
 * values section by section: header, customer, service, cost, footer and image appendix. It picks
 * one of two layout writers by the login's corp and reports the result to the optional listener.
 * Names for ids come from DatabaseManager lookups, and null or unmatched fields mostly become
 * empty strings. Logo, signature and attachment images are read from disk or downloaded and
 * re-encoded as PNG bytes, and downloaded copies are removed once encoded.
 */
package doit.com.servicesky.pdf;

import android.accounts.NetworkErrorException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.itextpdf.text.DocumentException;

import doit.com.framework_one.database.DatabaseManager;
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
import doit.com.framework_one.model.Translation;
import doit.com.framework_one.model.UserCompanyInfo;
import doit.com.framework_one.server.d_server.okhttp.model.file.FileOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.file.specification.DownloadFileOkhttpSpecification;
import doit.com.framework_one.utils.DataFormatter;
import doit.com.framework_one.utils.DataTypeTranslator;
import doit.com.servicesky.MainApplication;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.api.model.RepairFormPartsList;
import doit.com.servicesky.api.model.RepairFormV1;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * {@link RepairFormV1} {@link Login} 轉換成 {@link RepairFormPdfParams} 並生成 pdf 檔案
 */
public class RepairFormPdfCreator extends Thread implements Runnable {
    /**
     * Scratch folder on external storage that receives the downloaded logo and attachment images;
     * setHeader and setImageSchedule delete each file after encoding it to bytes, so nothing left
     * there should be relied on.
     */
    private static final String FOLDER = Environment.getExternalStorageDirectory() + File.separator + "download";
    /**
     * Output file handed unchanged to whichever PDF writer run selects.
     */
    private final File dest;
    private final RepairFormV1 repairForm;
    private final Login login;
    /**
     * Read only by setTranslation, which runs in the constructor, so changing it after
     * construction has no effect on the rotation flags.
     */
    boolean isEnglishUi;
    /**
     * Collects labels from the constructor and values from run; the writer reads it only after
     * every set step has finished.
     */
    private RepairFormPdfParams params;

    /**
     * Optional; when null, run still writes the PDF but reports nothing.
     */
    private final OnPdfCreateListener listener;

    /**
     * Label lookups happen here, on the constructing thread, before run; imageAttachAbtionAdd is
     * only stored as the params' show-image-attach flag for the writer.
     */
    public RepairFormPdfCreator(File dest, RepairFormV1 repairForm, Login login, boolean imageAttachAbtionAdd, boolean isEnglishUi, OnPdfCreateListener listener) {
        this.dest = dest;
        this.repairForm = repairForm;
        this.login = login;
        this.isEnglishUi = isEnglishUi;
        this.listener = listener;
        params = new RepairFormPdfParams();
        params.setShowImageAttach(imageAttachAbtionAdd);
        setTranslation();

    }

    /**
     * start() executes this on a new thread, which suits the header, footer and image steps
     * because they wait on downloads; calling run() directly does all the work on the caller's
     * thread.
     */
    @Override
    public void run() {
        // Each step fills its own value fields of params, so their order matters only in that all
        // must finish before the writer is called.
        setHeader();
        setCustomerInformation();
        setServiceInformation();
        setCostInformation();
        setFooter();
        setImageSchedule();

        try {
            // When the login's corp equals the value MainApplication returns, the alternate layout
            // writer is used; any other corp gets the default RepairFormPdf layout, and both
            // receive the same params.
            if (login.getCorp().equals(MainApplication.getMoldmaxCorp())) { //moldmax 格式
                MoldmaxRepairFormPdf.createPDF(dest,params);
            } else {
                RepairFormPdf.createPDF(dest, params); //原本格式
            }
            // The listener is called on the thread executing run, so a listener that updates the
            // UI must post back to the main thread itself.
            if (listener != null) {
                listener.onPdfCreated();
            }
        } catch (IOException e) {
            // Either checked failure prints a stack trace and fires onPdfCreateFail once; a
            // successful write fires only onPdfCreated.
            e.printStackTrace();
            if (listener != null) {
                listener.onPdfCreateFail();
            }
        } catch (DocumentException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPdfCreateFail();
            }
        }
    }

    private void setTranslation() {
        // Labels come from two sources: keyed TranslationV1 entries and Translation rows read from
        // the database by numeric id; each label pairs with a matching Value setter filled later
        // in run.
        params.setForm(TranslationV1.getTranslation(TranslationV1.Key._403));
        params.setRepairNumber(Translation.getTranslationByIdFromDatabase(400));
        params.setOrderNumber(Translation.getTranslationByIdFromDatabase(414));  //工單編號
        params.setCustomerInformation(TranslationV1.getTranslation(TranslationV1.Key._294));
        // The customer, service and cost rotation flags all follow isEnglishUi.
        params.setRotationCustomerInformation(isEnglishUi);
        params.setRepairDate(TranslationV1.getTranslation(TranslationV1.Key._164));
        params.setArea(Translation.getTranslationByIdFromDatabase(366));
        params.setProduct(Translation.getTranslationByIdFromDatabase(114));
        params.setProductSerial(TranslationV1.getTranslation(TranslationV1.Key._134));
        params.setCompany(Translation.getTranslationByIdFromDatabase(21));
        params.setUniformNumber(TranslationV1.getTranslation(TranslationV1.Key._28));
        params.setFactory(TranslationV1.getTranslation(TranslationV1.Key._368));
        params.setAddress(TranslationV1.getTranslation(TranslationV1.Key._1));
        params.setWarranty(Translation.getTranslationByIdFromDatabase(367));
        params.setContact(Translation.getTranslationByIdFromDatabase(33));
        params.setWorkPhone(TranslationV1.getTranslation(TranslationV1.Key._41));
        params.setCellPhone(TranslationV1.getTranslation(TranslationV1.Key._146));
        params.setEmail(TranslationV1.getTranslation(TranslationV1.Key._61));
        params.setServiceInformation(TranslationV1.getTranslation(TranslationV1.Key._295));
        params.setRotationServiceInformation(isEnglishUi);
        params.setServiceType(Translation.getTranslationByIdFromDatabase(371));
        params.setFixUser(Translation.getTranslationByIdFromDatabase(274));
        params.setJoin(TranslationV1.getTranslation(TranslationV1.Key._372));
        params.setAssignedDate(Translation.getTranslationByIdFromDatabase(275));
        params.setStartDate(Translation.getTranslationByIdFromDatabase(373));
        params.setArrivalDate(Translation.getTranslationByIdFromDatabase(296));
        params.setLeaveDate(Translation.getTranslationByIdFromDatabase(297));
        params.setIssueType(Translation.getTranslationByIdFromDatabase(267));
        params.setJudge(Translation.getTranslationByIdFromDatabase(374));
        params.setIssueDescription(Translation.getTranslationByIdFromDatabase(165));
        params.setSolutionDescription(Translation.getTranslationByIdFromDatabase(276));
        params.setCostInformation(TranslationV1.getTranslation(TranslationV1.Key._298));
        params.setRoationCostInformation(isEnglishUi);
        params.setNumber(Translation.getTranslationByIdFromDatabase(401));
        params.setPartNumber(TranslationV1.getTranslation(TranslationV1.Key._285));
        params.setPartName(TranslationV1.getTranslation(TranslationV1.Key._286));
        params.setPartSpec(TranslationV1.getTranslation(TranslationV1.Key._108));
        params.setPartCount(TranslationV1.getTranslation(TranslationV1.Key._332));
        params.setPartPrice(TranslationV1.getTranslation(TranslationV1.Key._290));
        params.setPartTotal(TranslationV1.getTranslation(TranslationV1.Key._376));
        params.setPartListTotal(TranslationV1.getTranslation(TranslationV1.Key._405));
        params.setWhenPartListThanFive(TranslationV1.getTranslation(TranslationV1.Key._402));
        params.setInvoice(TranslationV1.getTranslation(TranslationV1.Key._381));
        params.setInvoiceTitle(TranslationV1.getTranslation(TranslationV1.Key._382));
        params.setWorkerCost(TranslationV1.getTranslation(TranslationV1.Key._377));
        params.setRemark(TranslationV1.getTranslation(TranslationV1.Key._68));
        params.setTechCost(TranslationV1.getTranslation(TranslationV1.Key._378));
        params.setDiscount(TranslationV1.getTranslation(TranslationV1.Key._415));
        params.setSubTotal(Translation.getTranslationByIdFromDatabase(379));
        params.setRate(TranslationV1.getTranslation(TranslationV1.Key._380));
        params.setCurrency(TranslationV1.getTranslation(TranslationV1.Key._288));
        params.setTotal(TranslationV1.getTranslation(TranslationV1.Key._280));
        params.setSigned(TranslationV1.getTranslation(TranslationV1.Key._477));
        params.setPerson(TranslationV1.getTranslation(TranslationV1.Key._478));
        params.setScores(TranslationV1.getTranslation(TranslationV1.Key._416));
        params.setSignature(TranslationV1.getTranslation(TranslationV1.Key._281));
        params.setSatisfaction(Translation.getTranslationByIdFromDatabase(383));
        params.setPartSchedule(TranslationV1.getTranslation(TranslationV1.Key._404));
        params.setPartListEnd(TranslationV1.getTranslation(TranslationV1.Key._409));
        params.setImageAttach(TranslationV1.getTranslation(TranslationV1.Key._406));
        params.setImageListTitle1(TranslationV1.getTranslation(TranslationV1.Key._407));
        params.setImageListTitle2(TranslationV1.getTranslation(TranslationV1.Key._408));
    }

    private void setHeader() {
        // The logo stays unset when the login has no logo path or the download throws; both errors
        // are swallowed, so a missing logo never stops the PDF.
        String logoName = null;
        if (login.getCorp_logo_path() != null) {
            try {
                logoName = HttpDownloadUtility.downloadFile(login.getCorp_logo_path(), FOLDER);
            } catch (IOException ignored) { //靜默
            } catch (NetworkErrorException ignored) {
            }
        }
        if (logoName != null) {
            try {
                // Decoding and re-encoding as PNG gives the writer bytes whatever the downloaded
                // format was, and PNG ignores the quality value of 100; if decoding fails, bm is
                // null, the NullPointerException is caught and the logo stays unset.
                Bitmap bm = BitmapFactory.decodeFile(FOLDER + File.separator + logoName);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] logo = baos.toByteArray();

                params.setLogo(logo);
                // The bitmap's pixels are released right after encoding, then the temporary
                // download is deleted so logos do not pile up in the scratch folder.
                bm.recycle();
                File file = new File(FOLDER + File.separator + logoName);
                if (file.exists()) {
                    file.delete();
                }
            } catch (NullPointerException ignore) {
            }
        }

        // Only the first stored company-info row is used; with none stored, the five company
        // fields become empty strings, while the URL comes from the login instead.
        UserCompanyInfo company = DatabaseManager.readFirstUserCompanyInfo();
        params.setCompanyName(company != null ? company.getPdf_company_name() : "");
        params.setCompanyTel(company != null ? company.getPdf_tel() : "");
        params.setCompanyFax(company != null ? company.getPdf_fax() : "");
        params.setCompanyEmail(company != null ? company.getPdf_email() : "");
        params.setCompanyUrl((login.getCorp_url() != null) ? login.getCorp_url() : "");
        params.setCompanyAddress(company != null ? company.getPdf_address() : "");
        // The repair id and job number belong to the header section; null becomes an empty string,
        // as with every plain text field.
        params.setRepairNumberValue(repairForm.getRepair_id() != null ? repairForm.getRepair_id() : "");
        params.setOrderNumberValue(repairForm.getJob_number() != null ? repairForm.getJob_number() : "");

    }

    private void setCustomerInformation() {
        // Plain text fields copy the record value, or an empty string for null; id fields go
        // through the name helpers below, which also return an empty string when nothing matches.
        params.setRepairDateValue((repairForm.getRequest_date() != null) ? repairForm.getRequest_date() : "");
        params.setAreaValue(getAreaName(repairForm.getArea_type_id()));
        params.setProductValue((repairForm.getModel_name() != null) ? repairForm.getModel_name() : "");
        params.setProductSerialValue((repairForm.getSerial_number() != null) ? repairForm.getSerial_number() : "");
        params.setCompanyValue((repairForm.getCompany_name() != null) ? repairForm.getCompany_name() : "");
        params.setUniformNumberValue((repairForm.getTax_number() != null) ? repairForm.getTax_number() : "");
        // The factory name needs both the company and factory ids; see getFactoryName for when the
        // lookup is skipped.
        params.setFactoryValue(getFactoryName(repairForm.getCompany_id(), repairForm.getFactory_id()));
        params.setAddressValue((repairForm.getAddress() != null) ? repairForm.getAddress() : "");
        params.setWarrantyValue(getWarrantyName(repairForm.getWarranty_type_id()));
        params.setContactValue((repairForm.getContact_name() != null) ? repairForm.getContact_name() : "");
        params.setWorkPhoneValue((repairForm.getWork_phone() != null) ? repairForm.getWork_phone() : "");
        params.setCellPhoneValue((repairForm.getCell_phone() != null) ? repairForm.getCell_phone() : "");
        params.setEmailValue((repairForm.getEmail() != null) ? repairForm.getEmail() : "");

    }

    private void setServiceInformation() {
        // The service type, fix user and issue type fields can hold several names joined by "、";
        // the judge is a single-value lookup.
        params.setServiceTypeValue(getServiceTypeName(repairForm.getService_type_id()));
        params.setFixUserValue(getFixUserName(repairForm.getFix_user_id()));
        params.setJoinValue((repairForm.getTeamworker() != null) ? repairForm.getTeamworker() : "");
        params.setAssignedDateValue((repairForm.getRepair_date() != null) ? repairForm.getRepair_date() : "");
        params.setStartDateValue((repairForm.getStart_date() != null) ? repairForm.getStart_date() : "");
        params.setArrivalDateValue((repairForm.getArrival_time() != null) ? repairForm.getArrival_time() : "");
        params.setLeaveDateValue((repairForm.getLeave_time() != null) ? repairForm.getLeave_time() : "");
        params.setIssueTypeValue(getIssueTypeName(repairForm.getIssue_type()));
        params.setJudgeValue(getJudgeName(repairForm.getJudge_id()));
        params.setIssueDescriptionValue((repairForm.getIssue_description() != null) ? repairForm.getIssue_description() : "");
        params.setSolutionDescriptionValue((repairForm.getSolution_description() != null) ? repairForm.getSolution_description() : "");
    }

    private void setCostInformation() {
        // The rows and their total come from the same parts list; the total is the sum of the
        // parsable subtotals shown through numberFormat, so a sum of 0 prints as a single space.
        params.setParts(getParts(repairForm.getParts_list()));
        params.setPartListTotalValue(numberFormat(getPartSubTotalValue(repairForm.getParts_list())));
        params.setInvoiceValue((repairForm.getInvoice_number() != null) ? repairForm.getInvoice_number() : "");
        params.setInvoiceTitleValue((repairForm.getInvoice_title() != null) ? repairForm.getInvoice_title() : "");
        // Costs go through numberFormat(String): "1500.6" prints "1,501", while "0" or non-numeric
        // text prints a single space; a null cost prints an empty string instead.
        params.setWorkerCostValue((repairForm.getWork_cost() != null) ? numberFormat(repairForm.getWork_cost()) : "");
        params.setRemarkValue((repairForm.getRemark() != null) ? repairForm.getRemark() : "");
        params.setTechCostValue((repairForm.getTech_cost() != null) ? numberFormat(repairForm.getTech_cost()) : "");
        params.setDiscountValue((repairForm.getDiscount() != null) ? numberFormat(repairForm.getDiscount()) : "");
        // The subtotal and total are taken as stored on the record, not recalculated from parts
        // and costs, and are formatted through DataFormatter rather than numberFormat.
        params.setSubTotalValue(DataFormatter.formatMoney(DataTypeTranslator.toDouble(repairForm.getSub_total_cost()),""));
        // Tax is kept as text with a percent sign appended, so "5" becomes "5%"; no parsing is
        // done.
        params.setRateValue((repairForm.getTax() != null) ? repairForm.getTax() + "%" : "");
        params.setCurrencyValue(getCurrencyName(repairForm.getCurrency()));
        params.setTotalValue(DataFormatter.formatMoney(DataTypeTranslator.toDouble(repairForm.getTotal_cost()),""));
    }

    private void setFooter() {
        // The approver, manager and customer signatures each use the first image of their list;
        // any that cannot be loaded leaves its image field null.
        params.setImageSigned(fileToByteArr(repairForm.getSignatureapprover_images()));
        params.setImagePerson(fileToByteArr(repairForm.getSignaturemanager_images()));
        params.setScoresValue((repairForm.getSupervisor_review() != null) ? repairForm.getSupervisor_review() : "");
        params.setImageSignature(fileToByteArr(repairForm.getSignature_images()));
        params.setSatisfactionValue(getSatisfactionName(repairForm.getSatisfaction_id()));
    }

    /**
     * Returns PNG bytes for the first file in the list, or null when the list is null or empty,
     * the download gives no file, the file is missing, or it does not decode.
     */
    private byte[] fileToByteArr(RealmList<RepairFormFile> signature_images) {
        String signatureName1 = null;
        boolean downloaded1 = false;
        if (null != signature_images && signature_images.size() > 0) {
            // A name whose first four characters are "http" in any letter case is fetched over
            // HTTP; anything else is used as a local file path.
            if (!signature_images.get(0).getFile_name().substring(0, 4).equalsIgnoreCase("http")) { //非 http 開頭則視為本機檔案路徑
                signatureName1 = signature_images.get(0).getFile_name();
            } else {
                // The download uses the shared Api client; only the first returned file is used,
                // and it is flagged so it is deleted after reading.
                OkHttpClient okHttpClient = Api.getClient();
                FileOkhttpRepository repository = new FileOkhttpRepository(okHttpClient, null);
                HttpResponse<File> download = repository.request(new DownloadFileOkhttpSpecification(signature_images.get(0).getFile_name()));
                if (download.getResult().size() > 0) {
                    signatureName1 = download.getResult().get(0).getAbsolutePath();
                    downloaded1 = true;
                }
            }

        }
        if (signatureName1 != null) {
            try {
                String fileImg1 = signatureName1;
                File file1 = new File(fileImg1);
                FileInputStream in1 = new FileInputStream(file1);
                // The stream is closed right after decoding, because the bitmap is already in
                // memory; a close failure is ignored.
                Bitmap bmSign1 = BitmapFactory.decodeStream(in1);
                try {
                    in1.close();
                } catch (IOException ignored) {
                }
                ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                // If the file did not decode as an image, bmSign1 is null and the
                // NullPointerException from compress is caught below, so null is returned.
                bmSign1.compress(Bitmap.CompressFormat.PNG, 100, baos1);
                byte[] bytesSign1 = baos1.toByteArray();
                bmSign1.recycle();
                // Only a downloaded copy is deleted after reading; a local path from the record is
                // kept.
                if (downloaded1 && file1.exists())
                    file1.delete();
                return bytesSign1;
            } catch (NullPointerException ignored) {
            } catch (FileNotFoundException ignored) {
            }
        }
        return null;
    }

    private void setImageSchedule() {
        // Both lists start empty, so the setters below always receive a list, even when the form
        // has no images or every download fails.
        List<byte[]> imageList1 = new ArrayList<>(0);
        List<byte[]> imageList2 = new ArrayList<>(0);

        /////// 問題圖片 imageList1
        if (null != repairForm.getIssue_images() && repairForm.getIssue_images().size() > 0) {
            // Each issue image is downloaded, passed to compressBySize with 400, 400, encoded as
            // PNG, and its download deleted; a failed download skips only that image, so the list
            // keeps the source order minus the failures.
            for (int i = 0; i < repairForm.getIssue_images().size(); i++) {
                String issueName1 = null;
                try {
                    issueName1 = HttpDownloadUtility.downloadFile(repairForm.getIssue_images().get(i).getFile_name(), FOLDER);
                    File oldFile = new File(FOLDER + File.separator + issueName1);
                    // Only a file actually present under FOLDER is encoded and deleted; otherwise
                    // that image is left out.
                    if (oldFile.exists()) {
                        Bitmap bt = ImageCompressUtils.compressBySize(FOLDER + File.separator + issueName1, 400, 400);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bt.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] imageArr = baos.toByteArray();
                        imageList1.add(imageArr);
                        oldFile.delete();
                    }
                } catch (IOException e) { //靜默
                } catch (NetworkErrorException e) {
                }
            }
        }

        /////// 解決圖片 imageList2
        if (null != repairForm.getSolution_images() && repairForm.getSolution_images().size() > 0) {
            // Solution images go through the same steps into the second list.
            for (int i = 0; i < repairForm.getSolution_images().size(); i++) {
                String solutionName1 = null;
                try {
                    solutionName1 = HttpDownloadUtility.downloadFile(repairForm.getSolution_images().get(i).getFile_name(), FOLDER);
                    File oldFile = new File(FOLDER + File.separator + solutionName1);
                    if (oldFile.exists()) {
                        Bitmap bt = ImageCompressUtils.compressBySize(FOLDER + File.separator + solutionName1, 400, 400);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bt.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] imageArr = baos.toByteArray();
                        imageList2.add(imageArr);
                        oldFile.delete();
                    }
                } catch (IOException e) { //靜默
                } catch (NetworkErrorException e) {
                }
            }
        }
        // The first list holds issue images and the second holds solution images.
        params.setImageListClass1(imageList1);
        params.setImageListClass2(imageList2);

    }

    /**
     * Unparseable or missing (null) text returns a single space, the same as zero.
     */
    private static String numberFormat(String price) {
        try {
            return numberFormat(Double.parseDouble(price));
        } catch (NumberFormatException | NullPointerException ignored) {
            return " ";
        }
    }

    /**
     * Math.round brings the value to a whole number before formatting, with thousands grouped
     * using the default locale's separator: 1234567.5 gives "1,234,568", while -0.4 rounds to 0
     * and prints "0", since only an exact 0.0 input is blanked.
     */
    private static String numberFormat(double price) {
        String result;
        try {
            result = " ";
            DecimalFormat df = new DecimalFormat("#,###,###,##0");// 為 0 則回傳空白
            if (0.0 != price) {
                result = df.format(Math.round(price));
            }
        } catch (NumberFormatException ignored) {
            result = " ";
        }
        return result;
    }

    /**
     * Null, empty and "0" ids skip the database lookup; an id with no matching row also yields an
     * empty string.
     */
    private String getAreaName(String areaId) {
        String areaName = "";  // 如果沒找到就空白字串
        if (areaId != null && areaId.length() > 0 && !areaId.equals("0")) {
            LovArea lovArea = DatabaseManager.readLovAreaById(areaId);
            if (lovArea != null) {
                areaName = lovArea.getValue();
            }
        }
        return areaName;
    }

    private String getFactoryName(String companyId, String factoryId) {
        String factoryName = "";  // 如果沒找到就空白字串
        // The lookup happens only when both ids are present and not "0"; the company id only gates
        // it, because the factory is found by its own numeric id.
        if (companyId != null && !companyId.equals("0")) {
            if (factoryId != null && !factoryId.equals("0")) {
                int facId = Integer.parseInt(factoryId);
                Factory factory = DatabaseManager.readFactoryByFactoryId(facId);
                if (factory != null) {
                    factoryName = factory.getFactory_name();
                }
            }
        }
        return factoryName;
    }

    /**
     * Same rule as getAreaName: null, empty or "0" ids and unmatched rows give an empty string.
     */
    private String getWarrantyName(String warrantyId) {
        String warrantyName = "";  // 如果沒找到就空白字串
        if (warrantyId != null && warrantyId.length() > 0 && !warrantyId.equals("0")) {
            LovWarranty lovWarranty = DatabaseManager.readLovWarrantyById(warrantyId);
            if (lovWarranty != null) {
                warrantyName = lovWarranty.getValue();
            }
        }
        return warrantyName;
    }

    /**
     * Joins the values of all matching rows with "、": the loop prefixes each value with the
     * separator and replaceFirst drops the leading one, so "A" and "B" give "A、B", and no match
     * gives an empty string.
     */
    private String getServiceTypeName(String serviceTypeIds) {
        if (serviceTypeIds != null && serviceTypeIds.length() > 0) {
            List<LovServiceType> lovServiceTypes = DatabaseManager.readLovServiceType(serviceTypeIds);
            String serviceTypeSring = "";
            for (LovServiceType lovServiceType : lovServiceTypes) {
                serviceTypeSring += "、" + lovServiceType.getValue();
            }
            return serviceTypeSring.replaceFirst("、", "");
        } else {
            return "";
        }
    }

    /**
     * Same joining as getServiceTypeName, using each matching user's name.
     */
    private String getFixUserName(String fixUserId) {
        if (fixUserId != null && fixUserId.length() > 0) {
            List<FixUser> lovFixUser = DatabaseManager.readFixUser(fixUserId);
            String fixUserStr = "";
            for (FixUser fixUser : lovFixUser) {
                fixUserStr += "、" + fixUser.getUser_name();
            }
            return fixUserStr.replaceFirst("、", "");
        } else {
            return "";
        }
    }

    /**
     * Same joining as getServiceTypeName, using question category values.
     */
    private String getIssueTypeName(String issueTypeIds) {
        if (issueTypeIds != null && issueTypeIds.length() > 0) {
            List<LovQuestionCategory> lovQuestionCategories = DatabaseManager.readLovQuestionCategoryByIds(issueTypeIds);
            String issueTypeString = "";
            for (LovQuestionCategory lovQuestionCategory : lovQuestionCategories) {
                issueTypeString += "、" + lovQuestionCategory.getValue();
            }
            return issueTypeString.replaceFirst("、", "");
        } else {
            return "";
        }
    }

    /**
     * Single-value lookup with the same null, empty and "0" rule as getAreaName.
     */
    private String getJudgeName(String judgeId) {
        String judgeName = "";  // 如果沒找到就空白字串
        if (judgeId != null && judgeId.length() > 0 && !judgeId.equals("0")) {
            LovResponsibility lovResponsibility = DatabaseManager.readLovResponsibilityById(judgeId);
            if (lovResponsibility != null) {
                judgeName = lovResponsibility.getValue();
            }
        }
        return judgeName;
    }

    /**
     * Each row has seven columns: the 1-based row number, then part id, name, spec and amount
     * copied unchanged, then unit price and subtotal through numberFormat, so a unit price of
     * "1200.4" prints "1,200" and "0" prints a single space; a null list yields no rows.
     */
    private List<String[]> getParts(RealmList<RepairFormPartsList> partsList) {
        List<String[]> parts = new ArrayList<>();
        if (partsList != null) {
            for (int i = 0; i < partsList.size(); i++) {
                RepairFormPartsList part = partsList.get(i);
                String[] partsStrArr = new String[7];
                partsStrArr[0] = String.valueOf(i + 1);
                partsStrArr[1] = part.getPart_id();
                partsStrArr[2] = part.getPart_name();
                partsStrArr[3] = part.getPart_spec();
                partsStrArr[4] = part.getAmount();
                partsStrArr[5] = numberFormat(part.getUnit_price());
                partsStrArr[6] = numberFormat(part.getSubtotal());
                parts.add(partsStrArr);
            }
        }
        return parts;
    }

    /**
     * 計算合計, 分別有: 工時,技術發展金,更換備份金之總和
     */
    private double calculateSubTotal(String work_cost, String tech_count, double partSubTotal) {
        double subTotal = (work_cost != null) ? Double.valueOf(work_cost) : 0;
        subTotal += (tech_count != null) ? Double.valueOf(tech_count) : 0;
        subTotal += partSubTotal;
        return subTotal;

    }

    private double calculateTotal(double sub, String tax) {
        double total;
        double f;
        int taxInt = (tax != null) ? Integer.valueOf(tax) : 0;
        f = taxInt / 100F + 1.0F;
        total = sub * f;
        return total;
    }

    /**
     * Non-numeric or missing (null) subtotals add 0, so "100", "abc" and "50.5" give 150.5.
     */
    private double getPartSubTotalValue(RealmList<RepairFormPartsList> partsList) {
        // This sum feeds the parts list total in the cost section, which is separate from the
        // stored subtotal and total.
        double partSubTotal = 0;
        if (partsList != null) {
            for (int i = 0; i < partsList.size(); i++) {
                try {
                    partSubTotal += Double.parseDouble(partsList.get(i).getSubtotal());
                } catch (NumberFormatException | NullPointerException ignored) {
                    partSubTotal += 0;
                }
            }
        }
        return partSubTotal;
    }

    /**
     * Same rule as getAreaName: null, empty or "0" ids and unmatched rows give an empty string.
     */
    private String getCurrencyName(String currenctId) {
        String currencyName = "";  // 如果沒找到就空白字串
        if (currenctId != null && currenctId.length() > 0 && !currenctId.equals("0")) {
            LovCurrency lovCurrency = DatabaseManager.readLovCurrencyById(currenctId);
            if (lovCurrency != null) {
                currencyName = lovCurrency.getValue();
            }
        }
        return currencyName;
    }


    /**
     * Same rule as getAreaName, applied to the satisfaction id from the footer.
     */
    private String getSatisfactionName(String satisfactionId) {
        String satisfactionName = "";  // 如果沒找到就空白字串
        if (satisfactionId != null && satisfactionId.length() > 0 && !satisfactionId.equals("0")) {
            LovSatisfaction lovSatisfaction = DatabaseManager.readLovSatisfactionById(satisfactionId);
            if (lovSatisfaction != null) {
                satisfactionName = lovSatisfaction.getValue();
            }
        }
        return satisfactionName;
    }
}
