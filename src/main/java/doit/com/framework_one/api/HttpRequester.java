/*
 * Builds the app's network requests. Most public methods fill a String map of parameters and pass
 * it, with an endpoint from ApiUrl, to one of three private senders: get (query string), post
 * (url-encoded form) or uploadFile (multipart with progress). Each sender first calls init, which
 * lazily takes one shared OkHttpClient from Api.getClient, then attaches the tag and enqueues the
 * call asynchronously. Replies and errors come back through CallbackTransfer, which adapts
 * OkHttp's Callback to the caller's OkhttpCallback and stays silent for cancelled calls.
 * cancelAllRequest uses the same shared client to find queued and running calls by the tag
 * attached when they were built.
 */
package doit.com.framework_one.api;

import android.util.Log;

import doit.com.framework_one.api.callback.okhttp.OkhttpCallback;
import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.Tax;
import doit.com.framework_one.utils.DateFormat;
import doit.com.framework_one.utils.MimeParser;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** 網路請求總管
 *
 */
public class HttpRequester {
    /**
     * Log tag for the URL and every parameter that get and post log; uploadFile logs nothing.
     */
    private static final String TAG = "HttpRequester";
    /**
     * Stays null until the first get, post or uploadFile runs init; while it is null,
     * cancelAllRequest returns without doing anything.
     */
    private static OkHttpClient okHttpClient = null;

    /**
     * Reads one list from Lov_Get.php. This method and the other Lov_Get callers below differ only
     * in the master_id and item_id pair they send alongside lang_code, which is put into the map
     * even when null.
     */
    public static void getRepairStatus(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        params.put("master_id", "5"); // servicesky 固定
        params.put("item_id", "2"); // 維修狀態固定 = 2
        get(ApiUrl.getUrl("/api/Lov_Get.php"), params, tag, callback);
    }

    /**
     * Same endpoint and master_id as getRepairStatus; only item_id changes, so adding another list
     * means copying this pattern with a new pair.
     */
    public static void getRepairType(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        params.put("master_id", "5"); // servicesky 固定
        params.put("item_id", "1");
        get(ApiUrl.getUrl("/api/Lov_Get.php"), params, tag, callback);
    }

    /**
     * Uses a different master_id from the repair lists above, while keeping item_id "1".
     */
    public static void getArea(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        params.put("master_id", "6");
        params.put("item_id", "1");
        get(ApiUrl.getUrl("/api/Lov_Get.php"), params, tag, callback);
    }

    /**
     * Sends an empty map, so get skips the query builder and requests the URL exactly as ApiUrl
     * returns it.
     */
    public static void getRepairProduct(Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        get(ApiUrl.getUrl("/api/SF_Product_Get.php"), params, tag, callback);
    }
    /**
     * Unlike the Lov_Get callers, lang_code is optional here: a null value leaves the query string
     * empty, but an empty string is still sent.
     */
    public static void getRepairProductCategory(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        if(lang_code != null) params.put("lang_code", lang_code);
        get(ApiUrl.getUrl("/api/W_Product_Category_Salesky_Lang_Get.php"), params, tag, callback);
    }

    /**
     * parent_id is left out only when null; an empty string still becomes an empty query
     * parameter.
     */
    public static void getProductCategoryRelation(String parent_id, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        if(parent_id != null) params.put("parent_id", parent_id);
        get(ApiUrl.getUrl("/api/W_Product_Category_Relation_Salesky_Comp_Get.php"), params, tag, callback);
    }

    public static void getWarranty(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        params.put("master_id", "5"); // servicesky 固定
        params.put("item_id", "4");
        get(ApiUrl.getUrl("/api/Lov_Get.php"), params, tag, callback);
    }

    public static void getServiceType(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        params.put("master_id", "5"); // servicesky 固定
        params.put("item_id", "5");
        get(ApiUrl.getUrl("/api/Lov_Get.php"), params, tag, callback);
    }

    /**
     * Queries the fix-user endpoint with lang_code only.
     */
    public static void getFixUser(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        get(ApiUrl.getUrl("/api/SF_Fix_User_Get.php"), params, tag, callback);
    }

    /**
     * Sends exactly the same request as getFixUser, so callers can tell the two replies apart only
     * by their tag or callback.
     */
    public static void getInTeamworker(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        get(ApiUrl.getUrl("/api/SF_Fix_User_Get.php"), params, tag, callback);
    }

    public static void getQuestionCategory(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        params.put("master_id", "5"); // servicesky 固定
        params.put("item_id", "6");
        get(ApiUrl.getUrl("/api/Lov_Get.php"), params, tag, callback);
    }

    public static void getResponsibility(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        params.put("master_id", "5"); // servicesky 固定
        params.put("item_id", "9");
        get(ApiUrl.getUrl("/api/Lov_Get.php"), params, tag, callback);
    }

    public static void getCurrency(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        params.put("master_id", "6");
        params.put("item_id", "2");
        get(ApiUrl.getUrl("/api/Lov_Get.php"), params, tag, callback);
    }

    public static void getSatisfaction(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        params.put("master_id", "5"); // servicesky 固定
        params.put("item_id", "7");
        get(ApiUrl.getUrl("/api/Lov_Get.php"), params, tag, callback);
    }

    public static void getLocation(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        params.put("master_id", "7");
        params.put("item_id", "2"); // Location_id = 2
        get(ApiUrl.getUrl("/api/Lov_Get.php"), params, tag, callback);
    }

    public static void getPurpose(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        params.put("master_id", "5"); // servicesky 固定
        params.put("item_id", "12");
        get(ApiUrl.getUrl("/api/Lov_Get.php"), params, tag, callback);
    }

    /**
     * Makes no network call. It builds a fixed two-entry list (id 1 at rate 0, id 2 at rate 5) and
     * calls onSuccess on the caller's thread before returning. The tag is unused, so
     * cancelAllRequest cannot stop it, and unlike the network methods the callback must not be
     * null.
     */
    public static void getTax(Object tag, OkhttpCallback callback) {
        List<Tax> taxList = new ArrayList<>();
        Tax t1 = new Tax();
        t1.setTax_id(1);
        t1.setTax_name("0%");
        t1.setTax_rate_pre(0);
        taxList.add(t1);
        Tax t2 = new Tax();
        t2.setTax_id(2);
        t2.setTax_name("5%");
        t2.setTax_rate_pre(5);
        taxList.add(t2);
        // The HttpResponse is built directly with status 0, so callback.convertResponse is never
        // involved for taxes.
        HttpResponse<Tax> httpResponse = new HttpResponse<>();
        httpResponse.setStatus(0);
        httpResponse.setResult(taxList);
        callback.onSuccess(httpResponse);
    }

    /**
     * No parameters, so the endpoint URL is requested unchanged.
     */
    public static void getCompany(Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        get(ApiUrl.getUrl("/api/SF_Company.php"), params, tag, callback);
    }

    /**
     * Same endpoint as getCompany plus an id query parameter; String.valueOf turns 42 into "42".
     */
    public static void getCompanyById(int companyId, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(companyId));
        get(ApiUrl.getUrl("/api/SF_Company.php"), params, tag, callback);
    }

    /**
     * Sends the same id parameter as getCompanyById, but to the customer endpoint instead.
     */
    public static void getCompanyDetail(int companyId, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(companyId));
        get(ApiUrl.getUrl("/api/SF_System_Customer_Get.php"), params, tag, callback);
    }

    /**
     * Flattens a RepairFormV1 into form fields for the create endpoint. Each field is sent in one
     * of three ways: always (a null getter value is put into the map as is), only when present, or
     * with a default. updateRepairForm repeats this list with a few differences, so both must be
     * edited together when a field changes.
     */
    public static void postRepairForm(RepairFormV1 repairForm, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();

        // status and type_id are omitted entirely when null rather than being sent empty.
        if(repairForm.getStatus() != null) params.put("status", repairForm.getStatus());
        if(repairForm.getType_id() != null) params.put("type_id", repairForm.getType_id());

        // The stored request date is parsed by DateFormat.toDate and rewritten in the pattern
        // yyyy-MM-dd HH:mm:ss. Unlike updateRepairForm, this path has no null check before
        // parsing.
        Date req_date = DateFormat.toDate(repairForm.getRequest_date());
        String new_req_date = DateFormat.toString(req_date, "yyyy-MM-dd HH:mm:ss");
        params.put("request_date", new_req_date);

        params.put("area_type_id", repairForm.getArea_type_id());
        if(repairForm.getJob_number() != null) params.put("job_number", repairForm.getJob_number());

        // company_id is skipped when null or empty, while company_name below is always put.
        if(repairForm.getCompany_id() != null && repairForm.getCompany_id().length() > 0) {
            params.put("company_id", repairForm.getCompany_id());
        }

        params.put("company_name", repairForm.getCompany_name());
        // factory_id is skipped when null or exactly "0"; an empty string still passes, whereas
        // updateRepairForm also rejects empty.
        if(repairForm.getFactory_id() != null && !repairForm.getFactory_id().equals("0")) {
            params.put("factory_id", repairForm.getFactory_id());
        }
        params.put("factory_name", repairForm.getFactory_name());
        params.put("address", repairForm.getAddress());
        // contact_id is always sent: the real id, or "0" when the value is null, empty or already
        // "0". updateRepairForm omits the field in those cases instead.
        if(repairForm.getContact_id() != null && repairForm.getContact_id().length() > 0 && !repairForm.getContact_id().equals("0")) {
            params.put("contact_id", repairForm.getContact_id());
        } else {
            params.put("contact_id", "0");
        }
        params.put("contact_name", repairForm.getContact_name());
        params.put("work_phone", repairForm.getWork_phone());
        params.put("cell_phone", repairForm.getCell_phone());
        params.put("email", repairForm.getEmail());
        // Sent only when non-empty. There is no null check, so getProduct_type_id must return a
        // non-null string here.
        if(repairForm.getProduct_type_id().length() > 0) {
            params.put("product_type_id", repairForm.getProduct_type_id());
        }
        if(repairForm.getModel_name() != null) params.put("model_name", repairForm.getModel_name());
        params.put("model_id", repairForm.getModel_id());
        params.put("serial_number", repairForm.getSerial_number());
        params.put("warranty_type_id", repairForm.getWarranty_type_id());
        if(repairForm.getShpping_description() != null) params.put("shpping_description", repairForm.getShpping_description());
        params.put("service_type_id", repairForm.getService_type_id());
        params.put("fix_user_id", repairForm.getFix_user_id());
        params.put("teamworker", repairForm.getTeamworker());

        // repair_date, start_date, arrival_time and leave_time need at least two characters; a
        // one-character value is treated as absent and its key is omitted.
        if(repairForm.getRepair_date() != null && repairForm.getRepair_date().length() > 1) {
            params.put("repair_date", repairForm.getRepair_date());
        }
        if(repairForm.getStart_date() != null && repairForm.getStart_date().length() > 1) {
            params.put("start_date", repairForm.getStart_date());
        }

        // check_in and check_out are always present in the form, with null mapped to an empty
        // string.
        params.put("check_in", repairForm.getCheck_in() != null ? repairForm.getCheck_in() : "");
        params.put("check_out", repairForm.getCheck_out() != null ? repairForm.getCheck_out() : "");
        if(repairForm.getArrival_time() != null && repairForm.getArrival_time().length() > 1) {
            params.put("arrival_time", repairForm.getArrival_time());
        }
        if(repairForm.getLeave_time() != null && repairForm.getLeave_time().length() > 1) {
            params.put("leave_time", repairForm.getLeave_time());
        }

        params.put("issue_type", repairForm.getIssue_type());
        params.put("judge_id", repairForm.getJudge_id());
        params.put("issue_description", repairForm.getIssue_description());
        params.put("solution_description", repairForm.getSolution_description());
        // A non-empty parts list is serialized to a JSON array by the shared Gson instance; a null
        // or empty list sends an empty string rather than "[]".
        if(repairForm.getParts_list() != null && repairForm.getParts_list().size() > 0) {
            params.put("parts_list", Utils.getGson().toJson(repairForm.getParts_list()));
        } else {
            params.put("parts_list", "");
        }
        params.put("work_cost", repairForm.getWork_cost());
        params.put("tech_cost", repairForm.getTech_cost());
        // discount, currency and supervisor_review are dropped when null, while the other cost
        // fields around them are always put.
        if(repairForm.getDiscount() != null) params.put("discount",repairForm.getDiscount());
        params.put("sub_total_cost",repairForm.getSub_total_cost());
        params.put("tax",repairForm.getTax());
        params.put("total_cost",repairForm.getTotal_cost());
        if(repairForm.getCurrency() != null) params.put("currency",repairForm.getCurrency());
        params.put("invoice_number",repairForm.getInvoice_number());
        params.put("invoice_title",repairForm.getInvoice_title());
        params.put("remark",repairForm.getRemark());
        if(repairForm.getSupervisor_review() != null) params.put("supervisor_review",repairForm.getSupervisor_review());
        params.put("satisfaction_id",repairForm.getSatisfaction_id());
        params.put("create_user", repairForm.getCreate_user());
        params.put("shipping_rate", repairForm.getShipping_rate());
        // The three signature values pass through String.valueOf, so whatever type the getters
        // return is sent as its text form.
        params.put("repair_signature",String.valueOf(repairForm.getRepair_signature()));
        params.put("repair_signature_manager",String.valueOf(repairForm.getRepair_signature_manager()));
        params.put("repair_signature_approver",String.valueOf(repairForm.getRepair_signature_approver()));
        // A fixed client identifier string, sent unchanged by both create and update.
        params.put("source", "ServiceSky,android,1.0.213");
        post(ApiUrl.getUrl("/api/SF_RepairSky_Post.php"), params, tag, callback);
    }

    /**
     * Same endpoint as getRepairForm, but looked up by the numeric id converted with
     * String.valueOf.
     */
    public static void getRepairFormById(int id, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        get(ApiUrl.getUrl("/api/SF_RepairSky_Get.php"), params, tag, callback);
    }

    /**
     * Looks the form up by its repair_id string instead of the numeric id.
     */
    public static void getRepairForm(String repair_id, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("repair_id", repair_id);
        get(ApiUrl.getUrl("/api/SF_RepairSky_Get.php"), params, tag, callback);
    }

    /**
     * Mirrors postRepairForm for the update endpoint. It adds repair_id and teamworker_internal,
     * formats request_date only when non-null, omits contact_id instead of defaulting it to "0",
     * and checks company_id by length only.
     */
    public static void updateRepairForm(RepairFormV1 repairForm, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();

        params.put("repair_id", repairForm.getRepair_id());
        if(repairForm.getStatus() != null) params.put("status", repairForm.getStatus());
        if(repairForm.getType_id() != null) params.put("type_id", repairForm.getType_id());

        if(repairForm.getRequest_date() != null) {
            Date req_date = DateFormat.toDate(repairForm.getRequest_date());
            String new_req_date = DateFormat.toString(req_date, "yyyy-MM-dd HH:mm:ss");
            params.put("request_date", new_req_date);
        }

        params.put("area_type_id", repairForm.getArea_type_id());
        if(repairForm.getJob_number() != null) params.put("job_number", repairForm.getJob_number());

        // No null check on company_id, so its getter must return a non-null string on this path.
        if(repairForm.getCompany_id().length() > 0) {
            params.put("company_id", repairForm.getCompany_id());
        }
        params.put("company_name", repairForm.getCompany_name());
        // factory_id must be non-null, non-empty and not "0" to be sent.
        if(repairForm.getFactory_id() != null && repairForm.getFactory_id().length() > 0 && !repairForm.getFactory_id().equals("0")) {
            params.put("factory_id", repairForm.getFactory_id());
        }
        params.put("factory_name", repairForm.getFactory_name());
        params.put("address", repairForm.getAddress());
        // With no else branch, a missing or "0" contact id leaves the field out, unlike
        // postRepairForm.
        if(repairForm.getContact_id() != null && repairForm.getContact_id().length() > 0 && !repairForm.getContact_id().equals("0")) {
            params.put("contact_id", repairForm.getContact_id());
        }
        params.put("contact_name", repairForm.getContact_name());
        params.put("work_phone", repairForm.getWork_phone());
        params.put("cell_phone", repairForm.getCell_phone());
        params.put("email", repairForm.getEmail());
        if(repairForm.getProduct_type_id().length() > 0) {
            params.put("product_type_id", repairForm.getProduct_type_id());
        }
        if(repairForm.getModel_name() != null) params.put("model_name", repairForm.getModel_name());
        params.put("model_id", repairForm.getModel_id());
        params.put("serial_number", repairForm.getSerial_number());
        params.put("warranty_type_id", repairForm.getWarranty_type_id());
        if(repairForm.getShpping_description() != null) params.put("shpping_description", repairForm.getShpping_description());
        params.put("service_type_id", repairForm.getService_type_id());
        params.put("fix_user_id", repairForm.getFix_user_id());

        // teamworker_internal is sent only by updates; the create path never includes it.
        params.put("teamworker_internal", repairForm.getTeamworker_internal());
        params.put("teamworker", repairForm.getTeamworker());

        if(repairForm.getRepair_date() != null && repairForm.getRepair_date().length() > 1) {
            params.put("repair_date", repairForm.getRepair_date());
        }
        if(repairForm.getStart_date() != null && repairForm.getStart_date().length() > 1) {
            params.put("start_date", repairForm.getStart_date());
        }

        params.put("check_in", repairForm.getCheck_in() != null ? repairForm.getCheck_in() : "");
        params.put("check_out", repairForm.getCheck_out() != null ? repairForm.getCheck_out() : "");
        if(repairForm.getArrival_time() != null && repairForm.getArrival_time().length() > 1) {
            params.put("arrival_time", repairForm.getArrival_time());
        }
        if(repairForm.getLeave_time() != null && repairForm.getLeave_time().length() > 1) {
            params.put("leave_time", repairForm.getLeave_time());
        }

        params.put("issue_type", repairForm.getIssue_type());
        params.put("judge_id", repairForm.getJudge_id());
        params.put("issue_description", repairForm.getIssue_description());
        params.put("solution_description", repairForm.getSolution_description());

        if(repairForm.getParts_list() != null && repairForm.getParts_list().size() > 0) {
            params.put("parts_list", Utils.getGson().toJson(repairForm.getParts_list()));
        } else {
            params.put("parts_list", "");
        }
        params.put("work_cost", repairForm.getWork_cost());
        params.put("tech_cost", repairForm.getTech_cost());
        if(repairForm.getDiscount() != null) params.put("discount",repairForm.getDiscount());
        params.put("sub_total_cost",repairForm.getSub_total_cost());
        params.put("tax",repairForm.getTax());
        params.put("total_cost",repairForm.getTotal_cost());
        if(repairForm.getCurrency() != null) params.put("currency",repairForm.getCurrency());
        params.put("invoice_number",repairForm.getInvoice_number());
        params.put("invoice_title",repairForm.getInvoice_title());
        params.put("remark",repairForm.getRemark());
        if(repairForm.getSupervisor_review() != null) params.put("supervisor_review",repairForm.getSupervisor_review());
        params.put("satisfaction_id",repairForm.getSatisfaction_id());
        params.put("create_user", repairForm.getCreate_user());
        params.put("shipping_rate", repairForm.getShipping_rate());
        params.put("repair_signature",String.valueOf(repairForm.getRepair_signature()));
        params.put("repair_signature_manager",String.valueOf(repairForm.getRepair_signature_manager()));
        params.put("repair_signature_approver",String.valueOf(repairForm.getRepair_signature_approver()));
        params.put("source", "ServiceSky,android,1.0.213");
        post(ApiUrl.getUrl("/api/SF_RepairSky_Update.php"), params, tag, callback);
    }

    /**
     * Passes null params, so get uses fileURL exactly as given, including any query string it
     * already has; the URL does not go through ApiUrl.
     */
    public static void downloadFile(String fileURL, Object tag, OkhttpCallback callback) {
        get(fileURL, null, tag, callback);
    }

    /**
     * The map holds Object values because uploadFile decides between a text part and a file part
     * with instanceof. The "FILES" entry becomes the file part, named after the file. A null
     * fileId is not a String, so it is dropped silently. The five upload methods differ only in
     * the type value.
     */
    public static void uploadRepairIssueFile(String fileId, File file, Object tag, final OkhttpCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "RepairIssue");
        params.put("file_id", fileId);
        params.put("FILES", file);
        uploadFile(ApiUrl.getUrl("/api/SF_FileUpload_Post.php"), params, tag, callback);
    }

    public static void uploadRepairSolutionFile(String fileId, File file, Object tag, final OkhttpCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "RepairSolution");
        params.put("file_id", fileId);
        params.put("FILES", file);
        uploadFile(ApiUrl.getUrl("/api/SF_FileUpload_Post.php"), params, tag, callback);
    }

    public static void uploadRepairSignature(String fileId, File file, Object tag, final OkhttpCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "RepairSignature");
        params.put("file_id", fileId);
        params.put("FILES", file);
        uploadFile(ApiUrl.getUrl("/api/SF_FileUpload_Post.php"), params, tag, callback);
    }

    public static void uploadRepairSignatureApprover(String fileId, File file, Object tag, final OkhttpCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "RepairSignatureApprover");
        params.put("file_id", fileId);
        params.put("FILES", file);
        uploadFile(ApiUrl.getUrl("/api/SF_FileUpload_Post.php"), params, tag, callback);
    }

    public static void uploadRepairSignatureManager(String fileId, File file, Object tag, final OkhttpCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "RepairSignatureManager");
        params.put("file_id", fileId);
        params.put("FILES", file);
        uploadFile(ApiUrl.getUrl("/api/SF_FileUpload_Post.php"), params, tag, callback);
    }

    /**
     * Reads the repair product list with no parameters.
     */
    public static void getRepairProductList(Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        get(ApiUrl.getUrl("/api/SF_Repair_Sky_Product_List_Get.php"), params, tag, callback);
    }

    /**
     * Creates a product-list row for a repair. All four values are put unconditionally, including
     * nulls.
     */
    public static void postRepairProductList(String repair_id, String product_id, String product_name, String path_id_list, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("repair_id", repair_id);
        params.put("product_id", product_id);
        params.put("product_name", product_name);
        params.put("path_id_list", path_id_list);
        post(ApiUrl.getUrl("/api/SF_Repair_Sky_Product_List_Post.php"), params, tag, callback);
    }

    /**
     * Same fields as postRepairProductList plus the row id, sent to the update endpoint.
     */
    public static void updateRepairProductList(String id, String repair_id, String product_id, String product_name, String path_id_list, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("repair_id", repair_id);
        params.put("product_id", product_id);
        params.put("product_name", product_name);
        params.put("path_id_list", path_id_list);
        post(ApiUrl.getUrl("/api/SF_Repair_Sky_Product_List_Update.php"), params, tag, callback);
    }

    /**
     * Every filter is optional: null or empty strings and null dates are skipped, and the dates
     * are formatted as yyyy-MM-dd HH:mm:ss. With no filters, get requests the bare URL without a
     * query string.
     */
    public static void getDeliveryOrder(String delivery_number, String serial_number, String company_name, String model_name, Date fromDate, Date endDate, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        if(delivery_number != null && delivery_number.length() > 0) {
            params.put("delivery_number", delivery_number);
        }
        if(serial_number != null && serial_number.length() > 0) {
            params.put("serial_number", serial_number);
        }
        if(company_name != null && company_name.length() > 0) {
            params.put("company_name", company_name);
        }
        if(model_name != null && model_name.length() > 0) {
            params.put("model_name", model_name);
        }
        if(fromDate != null) {
            params.put("delivery_start_date", DateFormat.toString(fromDate, "yyyy-MM-dd HH:mm:ss"));
        }
        if(endDate != null) {
            params.put("delivery_end_date", DateFormat.toString(endDate, "yyyy-MM-dd HH:mm:ss"));
        }
        get(ApiUrl.getUrl("/api/M_ServiceSky_Delivery_Order_Search_Get.php"), params, tag, callback);
    }

    /**
     * delivery_number is always included, even when null or empty; the four part filters are added
     * only when non-empty.
     */
    public static void getDeliveryOrderDetail(String delivery_number, String part_id, String part_name, String part_spec, String supplier_name, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("delivery_number", delivery_number);
        if(part_id != null && part_id.length() > 0) {
            params.put("part_id", part_id);
        }
        if(part_name != null && part_name.length() > 0) {
            params.put("part_name", part_name);
        }
        if(part_spec != null && part_spec.length() > 0) {
            params.put("part_spec", part_spec);
        }
        if(supplier_name != null && supplier_name.length() > 0) {
            params.put("supplier_name", supplier_name);
        }
        get(ApiUrl.getUrl("/api/M_ServiceSky_Delivery_Order_Detail_Search_Get.php"), params, tag, callback);
    }

    /**
     * The int company_id goes through String.valueOf, so 7 is sent as "7".
     */
    public static void getFactoryByCompanyId(int company_id, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", String.valueOf(company_id));
        get(ApiUrl.getUrl("/api/M_ServiceSky_System_Customer_Factory_Get.php"), params, tag, callback);
    }

    /**
     * The tag chooses the endpoint. Only "product_list" and "part_list" send a request; any other
     * tag sends nothing and the callback is never called. The same tag is attached to the request,
     * so cancelAllRequest must later receive that same object.
     */
    public static void getDeliveryBySerialNumber(String serial_number, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("serial_number", serial_number);
        if (tag.equals("product_list")) {
            get(ApiUrl.getUrl("/api/M_ServiceSky_Delivery_Order_Get.php"), params, tag, callback);
        } else if (tag.equals("part_list")) {
            get(ApiUrl.getUrl("/api/SF_Delivery_Order_Product_List_SN_Search.php"), params, tag, callback);
        }
    }

    /**
     * Sends lang_code only.
     */
    public static void getUserCompanyInfo(String lang_code, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang_code", lang_code);
        get(ApiUrl.getUrl("/api/M_SaleSky_UserCompanyInfo.php"), params, tag, callback);
    }

    /**
     * Three-filter overload; each filter is added only when non-empty, and an all-empty search
     * requests the bare URL.
     */
    public static void getPart(String part_id, String part_name, String part_spec, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();

        if(part_id != null && part_id.length() > 0) {
            params.put("part_id", part_id);
        }
        if(part_name != null && part_name.length() > 0) {
            params.put("part_name", part_name);
        }
        if(part_spec != null && part_spec.length() > 0) {
            params.put("part_spec", part_spec);
        }
        get(ApiUrl.getUrl("/api/SF_Part_List_Search_Get.php"), params, tag, callback);
    }

    /**
     * Same endpoint as the three-filter overload, with supplier_name as a fourth optional filter.
     */
    public static void getPart(String part_id, String part_name, String part_spec, String supplier_name, Object tag, OkhttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        if(part_id != null && part_id.length() > 0) {
            params.put("part_id", part_id);
        }
        if(part_name != null && part_name.length() > 0) {
            params.put("part_name", part_name);
        }
        if(part_spec != null && part_spec.length() > 0) {
            params.put("part_spec", part_spec);
        }
        if(supplier_name != null && supplier_name.length() > 0) {
            params.put("supplier_name", supplier_name);
        }
        get(ApiUrl.getUrl("/api/SF_Part_List_Search_Get.php"), params, tag, callback);
    }

    /** 取消排隊中與執行中的Request
     * @param tag 指定這次Request Tag
     *            如果為null，會取消目前所有執行中的Request
     */
    public static void cancelAllRequest(Object tag) {
        // No client means no request has been sent through this class yet, so there is nothing to
        // cancel.
        if (okHttpClient == null)
            return;

        Dispatcher dispatcher = okHttpClient.dispatcher();
        if (dispatcher == null)
            return;

        // Queued calls are cancelled first, then running ones. Tags are matched by identity (==),
        // not equals, so a String with equal text but a different instance will not match. A null
        // tag cancels every call, untagged ones included.
        for (Call call : dispatcher.queuedCalls()) {
            if(tag != null) {
                if (call.request().tag() == tag)
                    call.cancel();
            } else {
                call.cancel();
            }
        }
        // Cancelling a running call makes OkHttp fail it, and CallbackTransfer.onFailure sees
        // isCanceled and reports nothing to the caller.
        for (Call call : dispatcher.runningCalls()) {
            if(tag != null) {
                if (call.request().tag() == tag)
                    call.cancel();
            } else {
                call.cancel();
            }

        }
    }

    /** 檢查是否已初始化，並進行初始化
     */
    private static void init() {
        // Double-checked initialization: the outer check skips the lock once the client exists,
        // and the inner check stops two threads that both saw null from assigning it twice.
        if (okHttpClient == null) {
            synchronized (HttpRequester.class) {
                if (okHttpClient == null) {
                    okHttpClient = Api.getClient();
                }
            }
        }
    }

    /**
     * Builds a GET with params encoded as query parameters, then enqueues it with CallbackTransfer
     * wrapping the caller's callback.
     */
    private static void get(String url, HashMap<String, String> params, Object tag, OkhttpCallback callback) {
        init();
        // Logs the URL and then each parameter at error level for every GET.
        Log.e(TAG, url);

        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        // HashMap iteration order decides the query parameter order, not the order in which the
        // public methods put the values.
        if(params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String param_key = entry.getKey();
                String param_val = entry.getValue();
                Log.e(TAG, param_key + " " + param_val);
                urlBuilder.addQueryParameter(param_key, param_val);
            }
        }

        Request.Builder builder = new Request.Builder();
        builder.get();
        // When there are no params, the raw string is used, which keeps downloadFile URLs
        // untouched.
        if(params != null && !params.isEmpty()) {
            builder.url(urlBuilder.build());
        } else {
            builder.url(url);
        }
        // The tag is set only when non-null; an untagged call can be cancelled only by
        // cancelAllRequest(null).
        if(tag != null) {
            builder.tag(tag);
        }
        Call call = okHttpClient.newCall(builder.build());

        // enqueue returns at once, and CallbackTransfer runs later on an OkHttp worker thread, not
        // the caller's thread.
        call.enqueue(new CallbackTransfer(callback));
    }

    /**
     * Sends params as an application/x-www-form-urlencoded body; with no params it still posts an
     * empty form.
     */
    private static void post(String url, HashMap<String, String> params, Object tag, OkhttpCallback callback) {
        init();
        Log.e(TAG, url);

        FormBody.Builder formBuilder = new FormBody.Builder();
        if(params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String param_key = entry.getKey();
                String param_val = entry.getValue();
                Log.e(TAG, param_key + " " + param_val);
                formBuilder.add(param_key, param_val);
            }
        }

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(formBuilder.build());
        if(tag != null) {
            builder.tag(tag);
        }
        Call call = okHttpClient.newCall(builder.build());

        call.enqueue(new CallbackTransfer(callback));
    }

    /**
     * Builds a multipart body; the form type is set only when params exist. Unlike get and post,
     * nothing is logged.
     */
    private static void uploadFile(String url, HashMap<String, Object> params, Object tag, final OkhttpCallback callback) {
        init();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        if(params != null && !params.isEmpty()) {
            multipartBuilder.setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String param_key = entry.getKey();
                Object param_val = entry.getValue();
                // Values that are neither String nor File, null included, are skipped without
                // error.
                if (param_val instanceof String) {
                    multipartBuilder.addFormDataPart(param_key, (String) param_val);
                } else if (param_val instanceof File) {
                    File uploadFile = (File) param_val;
                    // The file part streams through UploadFileRequestBody, which reports progress
                    // to the same callback that later receives the result.
                    multipartBuilder.addFormDataPart(param_key, uploadFile.getName(), new UploadFileRequestBody(uploadFile, callback));
                }
            }
        }

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(multipartBuilder.build());
        if(tag != null) {
            builder.tag(tag);
        }
        Call call = okHttpClient.newCall(builder.build());

        call.enqueue(new CallbackTransfer(callback));
    }

    /**
     * Streams a file as a request body while reporting cumulative bytes written to the callback.
     */
    private static class UploadFileRequestBody extends RequestBody {
        private File uploadFile;
        private OkhttpCallback callback;

        public UploadFileRequestBody(File uploadFile, OkhttpCallback callback) {
            this.uploadFile = uploadFile;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            // The media type comes from MimeParser applied to the file's absolute path.
            return MediaType.parse(MimeParser.getTypeName(uploadFile.getAbsolutePath()));
        }

        @Override
        public long contentLength() {
            // File.length returns 0 for a missing file; this declared length must match the bytes
            // writeTo produces.
            return uploadFile.length();
        }

        @Override
        public void writeTo(BufferedSink bufferedSink) throws IOException {
            // Reads the file in chunks of up to 2048 bytes, writes each chunk to the sink, and
            // reports (total, written so far). For a 5000-byte file read in full chunks, the
            // reports are (5000, 2048), (5000, 4096) and (5000, 5000). This runs on OkHttp's
            // thread, so uploadProgress is called off the main thread.
            Source source = Okio.source(uploadFile);
            Buffer buffer = new Buffer();
            long total = contentLength(), count, len = 0;
            try {
                while ((count = source.read(buffer, 2048)) != -1) {
                    len += count;
                    bufferedSink.write(buffer, count);
                    if (callback != null) {
                        callback.uploadProgress(total, len);
                    }
                }
            } finally {
                // The file source is closed even when writing to the sink throws.
                source.close();
            }
        }
    }

    /**
     * WebAPI 轉換程式 實作 Okhttp3 Callback
     * 接到錯誤回傳錯誤，接到正規資料也是轉換成固定格式的HttpResponse
     * HttpResponse是自訂的固定資料格式，代表WebAPI要回傳的資料
     */
    private static class CallbackTransfer implements Callback {

        /**
         * May be null; both callbacks below check for that before using it.
         */
        private OkhttpCallback callback;

        /** 使用指定的Callback實體化
         * @param callback 由開發者自訂，接資料用的Callback，也可給null
         */
        public CallbackTransfer(OkhttpCallback callback) {
            this.callback = callback;
        }

        /**
         * Cancelled calls stay silent, so cancelAllRequest never surfaces as an error to the
         * caller.
         */
        @Override
        public void onFailure(Call call, IOException e) {
            // 已取消的請求不回傳錯誤
            if (!call.isCanceled() && callback != null)
                callback.onFail(e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            // onSuccess is called for any HTTP status. convertResponse runs on the worker thread
            // and decides how the body is read. Without a callback, the body is closed so the
            // connection is released.
            if (callback != null) {
                callback.onSuccess(callback.convertResponse(response));
            } else {
                response.body().close();
            }
        }
    }
}
