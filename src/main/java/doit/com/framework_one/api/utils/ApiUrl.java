/*
 * Builds absolute request URLs from a host and the endpoint path constants below. The host comes
 * from the system property backend.url when it is set; otherwise it is chosen by application id,
 * and getUrl always asks for the id com.doit.servicesky. getApkUrl uses the same property, so
 * overriding it moves both the API host and the APK host together.
 */
package doit.com.framework_one.api.utils;

public class ApiUrl {

    private static final String URL_DEVELOPMENT = "https://dev.service.example";
    private static final String URL_PRODUCTION = "https://www.service.example";

    private static final String URL_DEVELOPMENT_JAPAN = "https://beta.jp.service.example";
    private static final String URL_PRODUCTION_JAPAN = "https://jp.service.example";

    private static final String APPDEV_HOST_NAME = "http://appdev.vendor.example";
    private static final String APK_FILE_HOST_NAME = "http://apk.service.example";

    /**
     * Host and path are joined with no separator, which works because the host constants have no
     * trailing slash and every path begins with one; with the property unset, getUrl(LOV_GET_URL)
     * gives URL_PRODUCTION followed by /api/Lov_Get.php.
     */
    public static String getUrl(String apiEndPoint) {
        return System.getProperty("backend.url", getHostname("com.doit.servicesky")) + apiEndPoint;
    }

    /**
     * The facepro ids reuse the main production and development hosts, and the appdev id maps to a
     * plain http host; any id not listed here returns null.
     */
    private static String getHostname(String applicationId) {

        if (applicationId.equals("com.doit.servicesky")) {
            return ApiUrl.URL_PRODUCTION;
        } else if (applicationId.equals("com.doit.servicesky.develop")) {
            return ApiUrl.URL_DEVELOPMENT;
        } else if (applicationId.equals("com.doit.servicesky.jp")) {     // 日本
            return ApiUrl.URL_PRODUCTION_JAPAN;
        } else if (applicationId.equals("com.doit.servicesky.jp.develop")) {  // 日本
            return ApiUrl.URL_DEVELOPMENT_JAPAN;
        } else if (applicationId.equals("com.doit.servicesky.appdev")) {
            return ApiUrl.APPDEV_HOST_NAME;
        } else if (applicationId.equals("com.doit.servicesky.facepro")) {
            return ApiUrl.URL_PRODUCTION;
        } else if (applicationId.equals("com.doit.servicesky.facepro.develop")) {
            return ApiUrl.URL_DEVELOPMENT;
        } else {
            return null;
        }
    }

    /**
     * With backend.url unset this yields APK_FILE_HOST_NAME plus /ServiceSky; when the property is
     * set, /ServiceSky is appended to that host instead.
     */
    public static String getApkUrl() {
        return System.getProperty("backend.url", ApiUrl.APK_FILE_HOST_NAME) + "/ServiceSky";
    }

    // System
    public static final String TRANSLATION_GET_URL = "/api/GetAllTranslation.php";
    /**
     * Endpoint paths relative to the chosen host, passed to getUrl.
     */
    public static final String HELLO_GET_URL = "/api/SF_Today_Notice_Get.php";
    public static final String LOV_GET_URL = "/api/Lov_Get.php";
    public static final String NOTICE_GET_URL = "/api/M_Servicesky_Notice_Get.php";
    public static final String NOTICE_DELETE_URL = "/api/M_Servicesky_Notice_Delete.php";
    public static final String NOTICE_DELETE_ALL_URL = "/api/M_Servicesky_Notice_AllDelete.php";
    public static final String COMPANY_GET_URL = "/api/SF_Company.php";
    public static final String COMPANY_GET_BY_ID_URL = "/api/SF_System_Customer_Get.php";
    public static final String USER_COMPANY_INFO_GET_URL = "/api/M_SaleSky_UserCompanyInfo.php";

    // 設備披露機能
    public static final String REPAIR_FORM_LIST_GET_URL = "/api/SF_RepairSky_List_Get.php";
    public static final String REPAIR_FORM_GET_URL = "/api/SF_RepairSky_Get.php";
    public static final String REPAIR_FORM_UPDATE_URL = "/api/SF_RepairSky_Update.php";
    public static final String REPAIR_FORM_POST_URL = "/api/SF_RepairSky_Post.php";
    public static final String REPAIR_FORM_PRODUCT_LIST_GET_URL = "/api/SF_Repair_Sky_Product_List_Get.php";
    public static final String REPAIR_FORM_PRODUCT_LIST_POST_URL = "/api/SF_Repair_Sky_Product_List_Post.php";
    public static final String REPAIR_FORM_PRODUCT_LIST_UPDATE_URL = "/api/SF_Repair_Sky_Product_List_Update.php";
    public static final String REPAIR_FORM_FILE_UPLOAD_URL = "/api/SF_FileUpload_Post.php";
    public static final String REPAIR_PRODUCT_GET_URL = "/api/SF_Product_Get.php";

    // Teamwoker
    public static final String TEAMWORKER_INTERNAL_GET_URL = "/api/SF_Fix_User_Get.php";

    //Dashboard
    public static final String DASHBOARD_WARRANTY_GET_URL = "/api/M_ServiceSky_DashBoard_Warranty_Get.php";
    /**
     * All dashboard endpoints share the M_ServiceSky_DashBoard_ prefix and differ only in the
     * final segment.
     */
    public static final String DASHBOARD_MODEL_GET_URL = "/api/M_ServiceSky_DashBoard_Model_Get.php";
    public static final String DASHBOARD_CAST_GET_URL = "/api/M_ServiceSky_DashBoard_Case_Get.php";
    public static final String DASHBOARD_DELAY_GET_URL = "/api/M_ServiceSky_DashBoard_Delay_Get.php";
    public static final String DASHBOARD_JUDGE_GET_URL = "/api/M_ServiceSky_DashBoard_Judge_Get.php";

    //保証判定検索
    public static final String FIX_USER_GET_URL = "/api/SF_Fix_User_Get.php";
    /**
     * FIX_USER_GET_URL names the same path as TEAMWORKER_INTERNAL_GET_URL, so both constants reach
     * one endpoint.
     */
    public static final String FACTORY_SEARCH_GET_URL = "/api/M_ServiceSky_System_Customer_Factory_Get.php";
    public static final String PRODUCT_CATEGORY_GET_URL = "/api/W_Product_Category_Salesky_Lang_Get.php";
    public static final String PRODUCT_CATEGORY_RELATION_GET_URL = "/api/W_Product_Category_Relation_Salesky_Comp_Get.php";
    public static final String DELIVERY_SEARCH_GET_URL = "/api/M_ServiceSky_Delivery_Order_Get.php";
    public static final String DELIVERY_ORDER_SEARCH_GET_URL = "/api/M_ServiceSky_Delivery_Order_Search_Get.php";
    public static final String DELIVERY_ORDER_DETAIL_SEARCH_GET_URL = "/api/M_ServiceSky_Delivery_Order_Detail_Search_Get.php";


    public static final String PART_SEARCH_GET_URL = "/api/SF_Part_List_Search_Get.php";

    /**
     * Unlike the M_ServiceSky delivery endpoints above, this search is served by an SF_ path.
     */
    public static final String DELIVERY_PART_SEARCH_GET_URL = "/api/SF_Delivery_Order_Product_List_SN_Search.php";



}
