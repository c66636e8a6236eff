/*
 * Wraps the app's calls to a form-encoded HTTP backend behind static methods. Each method builds a
 * list of CustomParams and hands it, with a REQUEST constant that fixes the path, to simpleGetCall
 * (query string) or simplePostCall (form body). Each request that starts runs in an ApiThread. The
 * thread checks reachability, executes the OkHttp call, and then either parses the JSON envelope
 * of status, msg and result or passes the body stream to RealmManager. onPostExecute then maps the
 * status to OnApiRequestListener.onSuccess or onFail with an Error value. init must run before any
 * request, because it sets the shared client, the context and BASE_URL, while the static
 * arrRequest list tracks started threads so running GETs can be counted and calls cancelled.
 */
package doit.com.servicesky.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.utils.Utils;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static API class for interfacing with web API
 *
 */
public class Api {
	
	/**
	 * Set by init and read only by isNetworkAvailable to reach the connectivity service, so a
	 * request made before init fails there.
	 */
	private static Context appContext;
	/**
	 * Shared by every request and built with a cookie jar, so cookies set by one response, for
	 * example the login reply, go out with later calls. It stays null until init runs.
	 */
	private static OkHttpClient client;
	public static final String TAG = "API";


	/**
	 * Constant switch between the two host pairs below; being false, BASE_URL_PRODUCTION and
	 * BASE_URL_DEVELOPMENT take URL_PRODUCTION and URL_DEVELOPMENT.
	 */
	private static final boolean isJapanVersion = false;
	private static final String URL_PRODUCTION  =  "https://www.service-portal.example";
	private static final String URL_DEVELOPMENT = "https://dev.service-portal.example";
	private static final String URL_PRODUCTION_JAPAN  =  "https://jp.service-portal.example";
	private static final String URL_DEVELOPMENT_JAPAN = "https://beta.jp.service-portal.example";



	private static final String BASE_URL_PRODUCTION  =  isJapanVersion? URL_PRODUCTION_JAPAN:URL_PRODUCTION;
	private static final String BASE_URL_DEVELOPMENT  = isJapanVersion ? URL_DEVELOPMENT_JAPAN : URL_DEVELOPMENT;
	/**
	 * Chosen once in init; REQUEST.getURL prefixes every path with it at call time, so it must be
	 * set before the first request builds a URL.
	 */
	private static String BASE_URL;
	
	/**
	 * Sentinel for an unset numeric field; isNotEmptyField(long) treats it, and any other negative
	 * value, as empty.
	 */
	public static final int EMPTY_FIELD_INTEGER = -1;

	/**
	 * Values of the status field inside the JSON envelope, not HTTP response codes; onPostExecute
	 * compares the parsed status against them and only 0 reaches onSuccess. CODE_NOT_LOGGED_IN is
	 * instead checked in the JSONException branch of doInBackground.
	 */
	private static final int CODE_STATUS_OK = 0,
			CODE_STATUS_DEVICE_CODE_MUST_BE_ENABLE 	= 101,
			CODE_STATUS_DEVICE_CODE_NOT_ENABLE_102	= 102,
			CODE_STATUS_DEVICE_CODE_NOT_ENABLE_103 	= 103,
			CODE_STATUS_DEVICE_CODE_NOT_FOUND 		= 104,
			CODE_STATUS_LICENSE_EXPIRED 			= -3,
			CODE_STATUS_USAGE_LIMIT 				= -6,
			CODE_STATUS_SESSION_EXPIRED 			= 405,
			CODE_STATUS_NO_RESULTS 					= 204, // 0 items returned
			CODE_STATUS_NOT_FOUND 					= 404,
			CODE_STATUS_ACCOUNT_DISABLED_FOR_SERVICE_SKY 	= -2,
			CODE_NOT_LOGGED_IN = 403;

	/**
	 * Also compared against the envelope's status field rather than the HTTP status line; 402 is
	 * turned into CONTACT_ALREADY_EXISTS only for the two contact posts.
	 */
	private static final int HTTP_STATUS_CODE_402 = 402,
							HTTP_STATUS_CODE_447 = 447;

	/**
	 * Holds a copy of the parameters of the latest createNewRepairForm call; it is cleared before
	 * each fill, so entries never pile up across calls.
	 */
	private static ArrayList<CustomParams>logCustomParams = new ArrayList<>();


	/**
	 * Every ApiThread started by simpleGetCall or simplePostCall is appended here; finished ones
	 * are removed only while getActiveRequest walks the list, so cancelAll may also reach threads
	 * that are already done.
	 */
	private static final ArrayList<ApiThread>arrRequest = new ArrayList<>();


	
	/**
	 * One request parameter, always held as a String; the overloaded constructors convert numbers
	 * and dates so builders can pass native types. The overload is chosen from the argument's
	 * static type: an int or long goes to the long constructor, a boxed Long to the Long one.
	 */
	private static class CustomParams
	{
		String name, value;
		public CustomParams(String name, String value)
		{
			this.name=name;
			this.value=value;
		}
		public CustomParams(String name, long value)
		{
			this(name, String.valueOf(value));
		}
		public CustomParams(String name, Long value)
		{
			// Unboxes the value, so a null Long throws NullPointerException here before any
			// request is built; the optional ids in createEvent and editEvent pass isNotEmptyField
			// first for that reason.
			this(name, String.valueOf(value.longValue()));
		}
		public CustomParams(String name, DateTime value)
		{
			// Formats to minute precision with the pattern yyyy-MM-dd HH:mm in Locale.US, so
			// seconds are dropped and the text doesn't follow the device locale; a null DateTime
			// throws here.
			this(name, value.toString("yyyy-MM-dd HH:mm", Locale.US));
		}
		
		public String getName()
		{
			return name;
		}
		public String getValue()
		{
			return value;
		}
		
	}

	/**
	 * Must run before any request: it stores the context, builds the shared client with a cookie
	 * jar and 30-second connect, read and write timeouts, and picks BASE_URL.
	 */
	public static void init(Context context) 
	{
		appContext = context;
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.cookieJar(new CookieStoreSkyFamily());
		client = builder
		.connectTimeout(30, TimeUnit.SECONDS)
		.readTimeout(30, TimeUnit.SECONDS)
		.writeTimeout(30, TimeUnit.SECONDS)
		.build();

		// The backend.url system property overrides both defaults; without it the isTest boolean
		// resource selects the development or the production base.
		if(context.getResources().getBoolean(R.bool.isTest))
			BASE_URL = System.getProperty("backend.url", BASE_URL_DEVELOPMENT);
		else
			BASE_URL = System.getProperty("backend.url", BASE_URL_PRODUCTION);
	}
	
	public static OkHttpClient getClient()
	{
		return client;
	}
	public static String getBaseUrl()
	{
		return BASE_URL;
	}

	/**
	 * Sends the credentials plus fixed product_code and device values; token and device_code are
	 * added only when non-null and non-empty. The password is masked in the log by simplePostCall
	 * because its key contains passw.
	 */
	public static void login(String user, String pass, String tok, String devcode, OnApiRequestListener listener) {
		ArrayList<CustomParams>params = new ArrayList<>(2);
		params.add(new CustomParams("user_account", user));
		params.add(new CustomParams("user_passwd", pass));
		params.add(new CustomParams("product_code", "servicesky"));
		params.add(new CustomParams("device", "android"));
		if (tok != null && !tok.equals("")) params.add(new CustomParams("token", tok));
		if (devcode != null && !devcode.equals("")) params.add(new CustomParams("device_code", devcode));
		simplePostCall(null, listener, params, REQUEST.LOGIN, true);
	}
	public static void logout(OnApiRequestListener listener)
	{
 		// params is null, so the POST goes out with an empty form body.
 		simplePostCall(null, listener, null, REQUEST.LOGOUT, false);
	}
	
	/**
	 * Required fields are listed as given, while subject and the three optional ids are added only
	 * when isNotEmptyField passes, so a null, negative or EMPTY_FIELD_INTEGER id is left out of
	 * the body.
	 */
	public static void createEvent(long allday, DateTime fromTime, DateTime toTime, String subject, Long company, Long contact, Long initial, String[] guests, String notes, Long workNature, String check_in, String arrival_time, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(9);
		params.add(new CustomParams("from_time", fromTime));
		params.add(new CustomParams("to_time", toTime));
		params.add(new CustomParams("work_nature", workNature));
		params.add(new CustomParams("all_day", allday));
		params.add(new CustomParams("check_in", check_in));
		params.add(new CustomParams("arrival_time", arrival_time));
		if(isNotEmptyField(subject))params.add(new CustomParams("subject", subject));
		if(isNotEmptyField(company))params.add(new CustomParams("company_id", company));
		if(isNotEmptyField(contact))params.add(new CustomParams("contact_id", contact));
		if(isNotEmptyField(initial))params.add(new CustomParams("factory_id", initial));
		// guests must be non-null; an empty array leaves invite_userids out. Each id is followed
		// by a comma and the last comma is deleted, e.g. {"3","7"} builds "3,7," and sends "3,7";
		// the length check keeps deleteCharAt off an empty builder.
		if(guests.length>0)
		{
			StringBuilder b = new StringBuilder();
			for(String i: guests)
			{
				b.append(i);
				b.append(",");
			}
			b.deleteCharAt(b.length()-1);
			params.add(new CustomParams("invite_userids", b.toString()));
		}
		params.add(new CustomParams("notes", notes));
		simplePostCall(null, listener, params, REQUEST.CALENDAR_CREATE_EVENT, true);
	}
	/**
	 * Same field rules as createEvent plus the event id, posted to CALENDAR_EDIT_EVENT; check_in,
	 * arrival_time and notes are dropped by simplePostCall when null.
	 */
	public static void editEvent(Long id, DateTime fromTime, DateTime toTime, Long work_nature, long allday, String subject, Long company, Long contact, Long initial, String[] guests, String notes, String check_in, String arrival_time, OnApiRequestListener listener)
	{
		// allday, from_time, to_time, subject, company_id, contact_id, invite_userids, notes
		ArrayList<CustomParams>params = new ArrayList<>(13);
		params.add(new CustomParams("id", id));
		params.add(new CustomParams("from_time", fromTime));
		params.add(new CustomParams("to_time", toTime));
		params.add(new CustomParams("work_nature", work_nature));
		params.add(new CustomParams("all_day", allday));
		if(isNotEmptyField(subject))params.add(new CustomParams("subject", subject));
		if(isNotEmptyField(company))
		params.add(new CustomParams("company_id", company));
		if(isNotEmptyField(contact))params.add(new CustomParams("contact_id", contact));
		if(isNotEmptyField(initial))params.add(new CustomParams("factory_id", initial));
		if(guests.length>0)
		{
			StringBuilder b = new StringBuilder();
			for(String i: guests)
			{
				b.append(i);
				b.append(",");
			}
			b.deleteCharAt(b.length()-1);
			params.add(new CustomParams("invite_userids", b.toString()));
		}
		params.add(new CustomParams("notes", notes));
		params.add(new CustomParams("check_in", check_in));
		params.add(new CustomParams("arrival_time", arrival_time));
		simplePostCall(null, listener, params, REQUEST.CALENDAR_EDIT_EVENT, true);
	}
	/**
	 * Posts only id, check_in and arrival_time to the same endpoint and REQUEST constant as
	 * editEvent, so a listener can't tell the two apart by reqType.
	 */
	public static void setCalendarLocation(Long id, String check_in, String arrival_time, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(3);
		params.add(new CustomParams("id", id));
		params.add(new CustomParams("check_in", check_in));
		params.add(new CustomParams("arrival_time", arrival_time));
		simplePostCall(null, listener, params, REQUEST.CALENDAR_EDIT_EVENT, true);
	}
	/**
	 * The parameterless list fetches below use the non-JSON path: their response streams go to
	 * RealmManager.saveDataToRealm, which supplies the result array the listener sees.
	 */
	public static void getProductCategory(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.MACHINE_KM_GET_PRODUCT_CATEGORY, false);
	}
	public static void getProducts(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.MACHINE_KM_GET_PRODUCT, false);
	}
	public static void getKmProducts(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.KM_PRODUCT_GET, false);
	}

	public static void getUserGroup(OnApiRequestListener listener)
	{
		simpleGetCall(listener, REQUEST.USER_GROUP, false);

	}
	public static void getParts(OnApiRequestListener listener)
	{
		simpleGetCall(listener, REQUEST.MACHINE_KM_GET_PART, false);
	}
	public static void getSolutionCategory(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.MACHINE_KM_GET_SOLUTION_CATEGORY, false);
	}

	public static void getSolution(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.MACHINE_KM_GET_SOLUTION, false);
	}

	public static void getServiceCompany(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.SERVICE_GET_COMPANY, false);
	}
	public static void getServiceContact(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.SERVICE_GET_CONTACT, false);
	}
	public static void getAllTranslations(OnApiRequestListener listener)
	{
		simpleGetCall(listener, REQUEST.TRANSLATIONS_GET, false);
	}
	public static void getServiceUser(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.SERVICE_GET_USER, false);
	}

	public static void getWarrantySearch(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.WARRANTY_GET, false);
	}


	public static void getShippingRecord(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.SHIPPING_RECORD_GET, false);
	}

	public static void getPartPrice(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.SERVICE_REPAIR_GET_PART_PRICE, false);
	}

	public static void getShipment(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.MACHINE_KM_GET_SHIPMENT, false);
	}

	public static void getShipmentDetails(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.MACHINE_KM_GET_SHIPMENT_DETAILS, false);
	}

	public static void getRepair(OnApiRequestListener listener)
	{
		simpleGetCall(listener, REQUEST.REPAIR_GET, false);
	}

	/**
	 * Uses REPAIR_GET_ID, which shares its path with REPAIR_GET, so a running list fetch doesn't
	 * block this lookup under the per-constant duplicate check, and the listener gets the
	 * envelope's result as text.
	 */
	public static void getRepair(long repairId, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(1);
		params.add(new CustomParams("id", String.valueOf(repairId)));
		simpleGetCall(null, listener, params, REQUEST.REPAIR_GET_ID, true);
	}
	public static void getRepairMessages(OnApiRequestListener listener)
	{
		simpleGetCall(listener, REQUEST.REPAIR_MESSAGES_GET, false);
	}

	public static void getWorkNature(OnApiRequestListener listener)
	{
		simpleGetCall(listener, REQUEST.WORK_NATURE_GET, false);
	}

	/**
	 * Posts the id and type; isJson is false, so the reply is handed to RealmManager instead of
	 * being parsed as an envelope.
	 */
	public static void deleteFile(String fileid, String type, OnApiRequestListener listener)
	{
		//fileid, type
		ArrayList<CustomParams>params = new ArrayList<>(3);
		params.add(new CustomParams("id", fileid));
		params.add(new CustomParams("type", type));
		simplePostCall(null, listener, params, REQUEST.DELETE_FILE, false);

	}

	/**
	 * tag goes to the listener unchanged, letting the caller match the reply to the message it
	 * sent.
	 */
	public static void createRepairMessage(Object tag, String repairId, String body, long sender_id, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(3);
		params.add(new CustomParams("repair_id", String.valueOf(repairId)));
		params.add(new CustomParams("discuss_content", body));
		params.add(new CustomParams("user_id", String.valueOf(sender_id)));
		simplePostCall(tag, listener, params, REQUEST.REPAIR_MESSAGES_POST, true);
	}

	public static void createCompany(String name, String address, String phone, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(3);
		params.add(new CustomParams("name", name));
		params.add(new CustomParams("tax_number", phone));
		params.add(new CustomParams("address_street", address));
		simplePostCall(null, listener, params, REQUEST.COMPANY_CREATE, true);
	}

	public static void getStep(OnApiRequestListener listener) {
		simpleGetCall(listener, REQUEST.MACHINE_KM_GET_STEP, false);
	}

	/**
	 * The int id widens to the long constructor, so it is sent as its decimal string.
	 */
	public static void getCompanyDetail(int id, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(2);
		params.add(new CustomParams("id", id));
		simpleGetCall(null, listener, params, REQUEST.COMPANY_BY_ID_GET, true);
	}

	/**
	 * Both bounds are formatted to minutes by the DateTime constructor, whereas the String
	 * overload below sends the caller's text unchanged. Both use CALENDAR_GET_EVENTS, so while one
	 * range query runs, a second is dropped by simpleGetCall.
	 */
	public static void getCalendarEvents(DateTime from, DateTime to, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(2);
		params.add(new CustomParams("from_time", from));
		params.add(new CustomParams("to_time", to));
		simpleGetCall(null, listener, params, REQUEST.CALENDAR_GET_EVENTS, false);

	}
	public static void getCalendarEvents(String from, String to, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(2);
		params.add(new CustomParams("from_time", from));
		params.add(new CustomParams("to_time", to));
		simpleGetCall(null, listener, params, REQUEST.CALENDAR_GET_EVENTS, false);

	}

	/**
	 * Shares CALENDAR_GET_EVENTS with the range queries, so it is dropped while one of them runs,
	 * and its reply reaches the listener under the same reqType.
	 */
	public static void getCalendarEvent(Long id, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(1);
		params.add(new CustomParams("id", id));
		simpleGetCall(null, listener, params, REQUEST.CALENDAR_GET_EVENTS, false);
	}

	public static void deleteEvent(long event_id, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(1);
		params.add(new CustomParams("id", String.valueOf(event_id)));
		// event_id is boxed into the tag so the listener learns which event the delete was for.
		simplePostCall(event_id, listener, params, REQUEST.CALENDAR_DELETE, false);
	}

	public static void getProductDetails(long id, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(1);
		params.add(new CustomParams("id", id));
		simpleGetCall(null, listener, params, REQUEST.MACHINE_KM_GET_PRODUCT_DETAILS, false);
	}

	/**
	 * The tag argument is sent as the serial_number query value, not used as the listener tag.
	 */
	public static void getDelivery(String tag, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(1);
		params.add(new CustomParams("serial_number", tag));
		simpleGetCall(null, listener, params, REQUEST.DELIVERY_ORDER_GET, true);
	}

	/**
	 * A null email or device_code is left out, while an empty string is still sent.
	 */
	public static void requestDevicePermission(String email, String device_code, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(2);
		if(email!=null)params.add(new CustomParams("user_account", email));
		if(device_code!=null)params.add(new CustomParams("device_code", device_code));
		simplePostCall(null, listener, params, REQUEST.DEVICE_CODE_EMAIL_POST, true);
	}

	/**
	 * Each optional argument is sent only when isNotEmptyField passes, so null or empty strings,
	 * null dates and null or negative ids are omitted. request_date keeps the date only, while the
	 * other dates add seconds, unlike the minute format of the DateTime constructor.
	 */
	public static void createNewRepairForm(String job_number, Long result_status, Long user_id, DateTime request_date,
										   Long company_id, Long contact_id, String serial_number, String model_name, DateTime shpping_date, DateTime warrant_date,
										   String issue_type, Long fix_user_id, DateTime repair_date,  String discription,  String part,String countries,
										   String key,  String s, String address, DateTime arrival_time, DateTime leave_time, String description,
										   OnApiRequestListener listener
	) {
		ArrayList<CustomParams> params = new ArrayList<>(1);
		if(isNotEmptyField(job_number)) params.add(new CustomParams("issue_description", job_number));
		if(isNotEmptyField(result_status)) params.add(new CustomParams("status", result_status));
		if(isNotEmptyField(user_id)) params.add(new CustomParams("request_user_id", user_id));
		if(isNotEmptyField(request_date)) params.add(new CustomParams("request_date", request_date.toString("yyyy-MM-dd")));
		if(isNotEmptyField(company_id)) params.add(new CustomParams("company_id", company_id));
		if(isNotEmptyField(contact_id)) params.add(new CustomParams("contact_id", contact_id));
		if(isNotEmptyField(serial_number)) params.add(new CustomParams("model_name", serial_number));
		if(isNotEmptyField(model_name)) params.add(new CustomParams("serial_number", model_name));
		if(isNotEmptyField(shpping_date)) params.add(new CustomParams("shipping_date", shpping_date.toString("yyyy-MM-dd HH:mm:ss")));
		if(isNotEmptyField(warrant_date)) params.add(new CustomParams("warranty_expire_date", warrant_date.toString("yyyy-MM-dd HH:mm:ss")));
		if(isNotEmptyField(issue_type)) params.add(new CustomParams("issue_type", issue_type));
		if(isNotEmptyField(fix_user_id)) params.add(new CustomParams("fix_user_id", fix_user_id));
		if(isNotEmptyField(repair_date)) params.add(new CustomParams("repair_date", repair_date.toString("yyyy-MM-dd HH:mm:ss")));
		if(isNotEmptyField(discription)) params.add(new CustomParams("solution_description", discription));
		if(isNotEmptyField(part)) params.add(new CustomParams("replacement_parts", part));
		if(isNotEmptyField(countries)) params.add(new CustomParams("used_status", countries));
		if(isNotEmptyField(key)) params.add(new CustomParams("return_status", key));
		if(isNotEmptyField(s)) params.add(new CustomParams("price", s));
		if(isNotEmptyField(address)) params.add(new CustomParams("remark", address));
		if(isNotEmptyField(arrival_time)) params.add(new CustomParams("arrival_time", arrival_time.toString("yyyy-MM-dd HH:mm:ss")));
		if(isNotEmptyField(leave_time)) params.add(new CustomParams("leave_time", leave_time.toString("yyyy-MM-dd HH:mm:ss")));
		if(isNotEmptyField(description)) params.add(new CustomParams("department", description));

		// logCustomParams is replaced with this call's list before sending.
		logCustomParams.clear();
		logCustomParams.addAll(params);

		simplePostCall(null, listener, params, REQUEST.SERVICE_CREATE_NEW_REPAIR_FORM, true);
	}

	/**
	 * status and helpful become 1 or 0 through the long constructor, and a null helpful leaves
	 * is_help out. date_time is the device's current time at minute precision in the default zone.
	 */
	public static void postSolutionViewLog(int solutionId, boolean status, Boolean helpful, OnApiRequestListener listener)
	{
	    ArrayList<CustomParams> params = new ArrayList<>(3);
	    params.add(new CustomParams("date_time", DateTime.now()));
	    params.add(new CustomParams("solution_id", solutionId));
		params.add(new CustomParams("is_viewed", status ? 1L : 0L));
	    if(helpful != null) params.add(new CustomParams("is_help", helpful ? 1L : 0L));
		simplePostCall(null, listener, params, REQUEST.MACHINE_KM_SOLUTION_VIEW_LOG, false);
	}

	/**
	 * Shorthand for a GET with no tag and no parameters.
	 */
	private static void simpleGetCall(OnApiRequestListener listener, REQUEST req, boolean json) {
		simpleGetCall(null, listener, null, req, json);
	}

	/**
	 * Starts a GET unless a call for the same REQUEST constant, other than GET_LOV, is still running. In that case it
	 * returns without ever calling the listener. The check is by constant, not by URL or
	 * parameters, so a second call with different parameters is dropped too.
	 */
	private static void simpleGetCall(Object tag, OnApiRequestListener listener, ArrayList<CustomParams> params, REQUEST req, boolean json)
	{
		// getActiveRequest also removes finished threads from arrRequest as it counts, so this
		// check doubles as the list's cleanup.
		if(req != REQUEST.GET_LOV && getActiveRequest(req) > 0) return;

		// req.getURL() depends on BASE_URL from init; an unparsable URL makes HttpUrl.parse return
		// null and newBuilder throw.
		HttpUrl httpURL = HttpUrl.parse(req.getURL());
		HttpUrl.Builder builder = httpURL.newBuilder();

		// Parameters are appended in list order, and each is logged with its value.
		if(params != null) {
			for (CustomParams i : params) {
				Log.i(TAG, i.getName() + " " + i.getValue());
				builder.addQueryParameter(i.getName(), i.getValue());
			}
		}

		// lang_code from the settings is appended to every GET except REPAIR_MESSAGES_GET and the
		// dashboard constants, and only while a data locale is set.
		if(req != REQUEST.REPAIR_MESSAGES_GET &&
				req != REQUEST.GET_DASHBOARD_CAST &&
				req != REQUEST.GET_DASHBOARD_DIFFERENCE_TIME &&
				req != REQUEST.GET_DASHBOARD_JUDGE &&
				req != REQUEST.GET_DASHBOARD_MODEL &&
				req != REQUEST.GET_DASHBOARD_FIX &&
				req != REQUEST.GET_DASHBOARD_TOTAL_LIST &&
				req != REQUEST.GET_DASHBOARD_UNDONE_LIST &&
				req != REQUEST.GET_DASHBOARD_WARRANTY_LIST &&
				req != REQUEST.GET_DASHBOARD_DELAY_LIST &&
				req != REQUEST.GET_DASHBOARD_JUDGE_LIST &&
				req != REQUEST.GET_DASHBOARD_MODEL_LIST &&
				Settings.getSettings().getCurrentDataLocale() != null)
			builder.addQueryParameter("lang_code", Settings.getSettings().getCurrentDataLocale().locale);

		HttpUrl location = builder
		.build();
		Request request = new Request.Builder().
		url(location).get().
		build();
			// GETs run on the thread pool executor, so several can be in flight at once.
			Call call = client.newCall(request);
			ApiThread thread = new ApiThread(req, listener, tag, json);
			thread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, call);
		// Registered so getActiveRequest can count it and cancelAll can reach its Call.
		addRequestToList(thread);
	}

	/**
	 * Has no duplicate check, so every call starts a new request. A pair with a null name or null
	 * value is skipped, so null optional fields vanish from the body rather than being sent empty.
	 */
	private static void simplePostCall(Object tag, OnApiRequestListener listener, ArrayList<CustomParams> params, REQUEST req, boolean isJson)
	{
		FormBody.Builder builder = new FormBody.Builder();
		if(params != null) {
			for (CustomParams i : params) {
				if(i.getName()!=null && i.getValue()!=null) {
					// password values are never written to the log
					Log.i(TAG, i.getName() + " " + (i.getName().contains("passw") ? "***" : i.getValue()));
					builder.add(i.getName(), i.getValue());
				}
			}
		}
		FormBody formBody = builder.build();
		Request request = new Request.Builder().
				url(req.getURL()).post(formBody).
				build();
		Call call = client.newCall(request);
		ApiThread thread = new ApiThread(req, listener, tag, isJson);
		// execute() uses AsyncTask's default serial executor, so POSTs run one after another while
		// GETs use the pool.
		thread.execute(call);
		addRequestToList(thread);
	}
	private static void addRequestToList(ApiThread thread)
	{
		arrRequest.add(thread);
	}

	/**
	 * Counts unfinished threads for req and removes finished ones through the iterator, which
	 * makes removal legal mid-loop. A thread counts as finished only after its onPostExecute set
	 * isCompleted, so queued and running threads are counted; no match gives 0.
	 */
	public static int getActiveRequest(REQUEST req)
	{
		int i = 0;
		Iterator<ApiThread>threadIterator = arrRequest.iterator();
		while	(threadIterator.hasNext()){
			ApiThread thread = threadIterator.next();
			if(thread.isCompleted())threadIterator.remove();
			else if(thread.getReqType() == req) i++;
		}
		return i;
	}


	/** Helper to check if a network connection is available.
	 *
	 * @return A value indicating the network connection status.
	 */
	private static boolean isNetworkAvailable() {
		ConnectivityManager connManager;
		// Reads the active network through the context stored by init; no active network gives
		// null and so false.
		connManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connManager.getActiveNetworkInfo();
		boolean ret = (network != null && network.isConnected());
		return ret;
	}
	/** Helper to resolve a remote host name to verify Internet connection
	 *
	 * @return A value indicating the completion of the operation.
	 */
	private static boolean hasInternetAccess() {
		// Called from doInBackground, off the main thread, because the DNS lookup blocks. The host
		// checked is the one in the backend.url property, or a fixed fallback host when it is
		// unset, not necessarily BASE_URL's host.
		if (isNetworkAvailable()) {
			try {
				// A host that can't be resolved throws UnknownHostException, an IOException, which
				// is logged and ends in false; a lookup that succeeds returns true.
				InetAddress ipAddr = InetAddress.getByName(HttpUrl.parse(System.getProperty("backend.url", "http://google.com")).host());
				return !ipAddr.equals("");
			} catch (IOException e) {
				Log.e(TAG, "Error checking internet connection", e);
			}
		}
		else {
			Log.d(TAG, "No network available!");
			return false;
		}
		return false;
	}

	/**
	 * Any negative value, EMPTY_FIELD_INTEGER included, is empty and 0 counts as present, e.g. -1
	 * gives false while 0 and 5 give true.
	 */
	private static boolean isNotEmptyField(long l){return l!=EMPTY_FIELD_INTEGER && l >= 0;}
	/**
	 * Null and the empty string count as empty; a string of spaces counts as present.
	 */
	private static boolean isNotEmptyField(String s){return s!=null && s.length()>0;}

	private static boolean isNotEmptyField(Long l){
		return l != null  && isNotEmptyField(l.longValue());
	}
	private static boolean isNotEmptyField(DateTime dateTime)
	{
		return  dateTime != null;
	}

	/**
	 * Cancels the Call of every tracked thread, finished or not. A cancelled Call makes execute
	 * throw an IOException, so its listener gets onFail with Error.OTHER. A thread still before or
	 * inside its reachability check has no Call yet, so it isn't cancelled and goes on to run.
	 */
	public static void cancelAll()
	{
		for(ApiThread i: arrRequest)
		{
			Call c = i.getCall();
			if(c!=null)c.cancel();
		}
	}

	/**
	 * name and company_id are always listed, though simplePostCall drops them if null, and the
	 * phones and email only when non-empty. A reply status of 402 is reported as
	 * CONTACT_ALREADY_EXISTS.
	 */
	public static void postCompanyContact(String name, String companyId, String workPhone, String cellPhone, String email, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>();
		params.add(new CustomParams("name", name));
		params.add(new CustomParams("company_id", companyId));
		if(isNotEmptyField(workPhone))params.add(new CustomParams("work_phone", workPhone));
		if(isNotEmptyField(cellPhone))params.add(new CustomParams("cell_phone", cellPhone));
		if(isNotEmptyField(email))params.add(new CustomParams("email", email));
		simplePostCall(null, listener, params, REQUEST.POST_COMPANY_CONTACT, true);
	}

	/**
	 * Same rules as postCompanyContact with an optional factory_id; a 402 status is likewise
	 * reported as CONTACT_ALREADY_EXISTS.
	 */
	public static void postFactoryContact(String contactName, String companyId, String factoryId, String workPhone, String cellPhone, String email, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>();
		params.add(new CustomParams("contact_name", contactName));
		params.add(new CustomParams("company_id", companyId));
		if(isNotEmptyField(factoryId))params.add(new CustomParams("factory_id", factoryId));
		if(isNotEmptyField(workPhone))params.add(new CustomParams("work_phone", workPhone));
		if(isNotEmptyField(cellPhone))params.add(new CustomParams("cell_phone", cellPhone));
		if(isNotEmptyField(email))params.add(new CustomParams("email", email));
		simplePostCall(null, listener, params, REQUEST.POST_FACTORY_CONTACT, true);
	}

	/**
	 * companyId goes through the Long constructor, so it must be non-null.
	 */
	public static void getFactory(Long companyId, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(1);
		params.add(new CustomParams("company_id", companyId));
		simpleGetCall(null, listener, params, REQUEST.SYSTEM_CUSTOMER_FACTORY_GET, true);
	}

	/**
	 * All three values are masked in the log, since each key contains passw; isJson is false, so
	 * the reply goes to RealmManager.
	 */
	public static void postChangePassword(String currentPassword, String newPassword, String newPasswordCheck, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>();
		params.add(new CustomParams("current_password", currentPassword));
		params.add(new CustomParams("new_password", newPassword));
		params.add(new CustomParams("new_password_check", newPasswordCheck));
		simplePostCall(null, listener, params, REQUEST.POST_CHANGE_PASSWORD, false);
	}

	/**
	 * function_name is fixed, and solutionId is sent as view_item through the long constructor.
	 */
	public static void postKmSolutionViewLog(int solutionId, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>();
		params.add(new CustomParams("function_name", "km_solution"));
		params.add(new CustomParams("view_item", solutionId));
		simplePostCall(null, listener, params, REQUEST.POST_KM_SOLUTION_VIEW_LOG, false);
	}

	/**
	 * Flattens a RepairFormV1 into form fields for the given REQUEST. Most fields are always
	 * listed but vanish in simplePostCall when null. The guarded ones are left out on extra
	 * conditions: ids that are empty or "0", and date or time strings shorter than two characters.
	 * check_in is always sent, as an empty string when null.
	 */
	public static void postRepairFormBase(REQUEST req, RepairFormV1 form, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>();
		params.add(new CustomParams("status", form.getStatus()));
		params.add(new CustomParams("type_id", form.getType_id()));
		params.add(new CustomParams("request_date", form.getRequest_date()));
		params.add(new CustomParams("area_type_id", form.getArea_type_id()));
		if(form.getJob_number() != null) params.add(new CustomParams("job_number", form.getJob_number()));
		if(form.getCompany_id() != null && form.getCompany_id().length() > 0) params.add(new CustomParams("company_id", form.getCompany_id()));
		params.add(new CustomParams("company_name", form.getCompany_name()));
		if(form.getFactory_id() != null && !form.getFactory_id().equals("0")) params.add(new CustomParams("factory_id", form.getFactory_id()));
		params.add(new CustomParams("address", form.getAddress()));
		if(form.getContact_id() != null && form.getContact_id().length() > 0 && !form.getContact_id().equals("0")) params.add(new CustomParams("contact_id", form.getContact_id()));
		params.add(new CustomParams("contact_name", form.getContact_name()));
		params.add(new CustomParams("work_phone", form.getWork_phone()));
		params.add(new CustomParams("cell_phone", form.getCell_phone()));
		params.add(new CustomParams("email", form.getEmail()));
		if(form.getModel_name() != null) params.add(new CustomParams("model_name", form.getModel_name()));
		params.add(new CustomParams("model_id", form.getModel_id()));
		params.add(new CustomParams("serial_number", form.getSerial_number()));
		params.add(new CustomParams("warranty_type_id", form.getWarranty_type_id()));
		if(form.getShpping_description() != null) params.add(new CustomParams("shpping_description", form.getShpping_description()));
		params.add(new CustomParams("service_type_id", form.getService_type_id()));
		params.add(new CustomParams("fix_user_id", form.getFix_user_id()));
		params.add(new CustomParams("teamworker", form.getTeamworker()));
		// A length above 1 is required, so a string of zero or one character counts as no date.
		if(form.getRepair_date() != null && form.getRepair_date().length() > 1) params.add(new CustomParams("repair_date", form.getRepair_date()));
		if(form.getStart_date() != null && form.getStart_date().length() > 1) params.add(new CustomParams("start_date", form.getStart_date()));
		params.add(new CustomParams("check_in", form.getCheck_in() != null ? form.getCheck_in() : ""));
		if(form.getArrival_time() != null && form.getArrival_time().length() > 1) params.add(new CustomParams("arrival_time", form.getArrival_time()));
		if(form.getLeave_time() != null && form.getLeave_time().length() > 1) params.add(new CustomParams("leave_time", form.getLeave_time()));
		params.add(new CustomParams("issue_type", form.getIssue_type()));
		params.add(new CustomParams("judge_id", form.getJudge_id()));
		params.add(new CustomParams("issue_description", form.getIssue_description()));
		params.add(new CustomParams("solution_description", form.getSolution_description()));
		// The parts list is serialized into one JSON string field, and an empty list is omitted.
		if(form.getParts_list() != null && form.getParts_list().size() > 0) params.add(new CustomParams("parts_list", Utils.getGson().toJson(form.getParts_list())));
		params.add(new CustomParams("work_cost", form.getWork_cost()));
		params.add(new CustomParams("tech_cost", form.getTech_cost()));
		if(form.getDiscount() != null) params.add(new CustomParams("discount", form.getDiscount()));
		params.add(new CustomParams("sub_total_cost", form.getSub_total_cost()));
		params.add(new CustomParams("tax", form.getTax()));
		params.add(new CustomParams("total_cost", form.getTotal_cost()));
		params.add(new CustomParams("currency", form.getCurrency()));
		params.add(new CustomParams("invoice_number", form.getInvoice_number()));
		params.add(new CustomParams("invoice_title", form.getInvoice_title()));
		params.add(new CustomParams("remark", form.getRemark()));
		if(form.getSupervisor_review() != null) params.add(new CustomParams("supervisor_review", form.getSupervisor_review()));
		params.add(new CustomParams("satisfaction_id", form.getSatisfaction_id()));
		params.add(new CustomParams("create_user", form.getCreate_user()));
		params.add(new CustomParams("shipping_rate", form.getShipping_rate()));
		// The JSON path is used, so the listener gets the envelope's result text.
		simplePostCall(null, listener, params, req, true);
	}

	/**
	 * Same mapping as postRepairFormBase, prefixed by repair_id; factory_id here also needs a
	 * non-empty string.
	 */
	public static void updateRepairFormBase(REQUEST req, RepairFormV1 form, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>();
		params.add(new CustomParams("repair_id", form.getRepair_id()));
		params.add(new CustomParams("status", form.getStatus()));
		params.add(new CustomParams("type_id", form.getType_id()));
		params.add(new CustomParams("request_date", form.getRequest_date()));
		params.add(new CustomParams("area_type_id", form.getArea_type_id()));
		if(form.getJob_number() != null) params.add(new CustomParams("job_number", form.getJob_number()));
		if(form.getCompany_id() != null && form.getCompany_id().length() > 0) params.add(new CustomParams("company_id", form.getCompany_id()));
		params.add(new CustomParams("company_name", form.getCompany_name()));
		if(form.getFactory_id() != null && form.getFactory_id().length() > 0 && !form.getFactory_id().equals("0")) params.add(new CustomParams("factory_id", form.getFactory_id()));
		params.add(new CustomParams("address", form.getAddress()));
		if(form.getContact_id() != null && form.getContact_id().length() > 0 && !form.getContact_id().equals("0")) params.add(new CustomParams("contact_id", form.getContact_id()));
		params.add(new CustomParams("contact_name", form.getContact_name()));
		params.add(new CustomParams("work_phone", form.getWork_phone()));
		params.add(new CustomParams("cell_phone", form.getCell_phone()));
		params.add(new CustomParams("email", form.getEmail()));
		if(form.getModel_name() != null) params.add(new CustomParams("model_name", form.getModel_name()));
		params.add(new CustomParams("model_id", form.getModel_id()));
		params.add(new CustomParams("serial_number", form.getSerial_number()));
		params.add(new CustomParams("warranty_type_id", form.getWarranty_type_id()));
		if(form.getShpping_description() != null) params.add(new CustomParams("shpping_description", form.getShpping_description()));
		params.add(new CustomParams("service_type_id", form.getService_type_id()));
		params.add(new CustomParams("fix_user_id", form.getFix_user_id()));
		params.add(new CustomParams("teamworker", form.getTeamworker()));
		if(form.getRepair_date() != null && form.getRepair_date().length() > 1) params.add(new CustomParams("repair_date", form.getRepair_date()));
		if(form.getStart_date() != null && form.getStart_date().length() > 1) params.add(new CustomParams("start_date", form.getStart_date()));
		params.add(new CustomParams("check_in", form.getCheck_in() != null ? form.getCheck_in() : ""));
		if(form.getArrival_time() != null && form.getArrival_time().length() > 1) params.add(new CustomParams("arrival_time", form.getArrival_time()));
		if(form.getLeave_time() != null && form.getLeave_time().length() > 1) params.add(new CustomParams("leave_time", form.getLeave_time()));
		params.add(new CustomParams("issue_type", form.getIssue_type()));
		params.add(new CustomParams("judge_id", form.getJudge_id()));
		params.add(new CustomParams("issue_description", form.getIssue_description()));
		params.add(new CustomParams("solution_description", form.getSolution_description()));
		if(form.getParts_list() != null && form.getParts_list().size() > 0) params.add(new CustomParams("parts_list", Utils.getGson().toJson(form.getParts_list())));
		params.add(new CustomParams("work_cost", form.getWork_cost()));
		params.add(new CustomParams("tech_cost", form.getTech_cost()));
		if(form.getDiscount() != null) params.add(new CustomParams("discount", form.getDiscount()));
		params.add(new CustomParams("sub_total_cost", form.getSub_total_cost()));
		params.add(new CustomParams("tax", form.getTax()));
		params.add(new CustomParams("total_cost", form.getTotal_cost()));
		params.add(new CustomParams("currency", form.getCurrency()));
		params.add(new CustomParams("invoice_number", form.getInvoice_number()));
		params.add(new CustomParams("invoice_title", form.getInvoice_title()));
		params.add(new CustomParams("remark", form.getRemark()));
		if(form.getSupervisor_review() != null) params.add(new CustomParams("supervisor_review", form.getSupervisor_review()));
		params.add(new CustomParams("satisfaction_id", form.getSatisfaction_id()));
		params.add(new CustomParams("create_user", form.getCreate_user()));
		params.add(new CustomParams("shipping_rate", form.getShipping_rate()));
		simplePostCall(null, listener, params, req, true);
	}

	/**
	 * POST_REPAIR_FORM shares its path with SERVICE_CREATE_NEW_REPAIR_FORM, but as a separate
	 * constant it is counted and dispatched on its own.
	 */
	public static void postRepairForm(RepairFormV1 form, OnApiRequestListener listener)
	{
		postRepairFormBase(REQUEST.POST_REPAIR_FORM, form, listener);
	}

	public static void updateRepairForm(RepairFormV1 form, OnApiRequestListener listener)
	{
		updateRepairFormBase(REQUEST.UPDATE_REPAIR_FORM, form, listener);
	}

	/**
	 * This parameterless form takes the non-JSON path, unlike the two overloads below, which ask
	 * for JSON. All three share GET_REPAIR_FORM, so while one runs the others are dropped.
	 */
	public static void getRepairForm(OnApiRequestListener listener)
	{
		simpleGetCall(listener, REQUEST.GET_REPAIR_FORM, false);
	}

	/**
	 * Sends fixed startCount and endCount values of 1 and 500 along with the caller's date
	 * strings.
	 */
	public static void getRepairFormForList(String startDate, String endDate, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>();
		params.add(new CustomParams("request_start_date", startDate));
		params.add(new CustomParams("request_end_date", endDate));
		params.add(new CustomParams("startCount", 1L));
		params.add(new CustomParams("endCount", 500L));
		simpleGetCall(null, listener, params, REQUEST.GET_REPAIR_FORM_FOR_LIST, true);
	}

	public static void getRepairForm(long id, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(1);
		params.add(new CustomParams("id", id));
		simpleGetCall(null, listener, params, REQUEST.GET_REPAIR_FORM, true);
	}

	public static void getRepairForm(String repairId, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(1);
		params.add(new CustomParams("repair_id", repairId));
		simpleGetCall(null, listener, params, REQUEST.GET_REPAIR_FORM, true);
	}

	/**
	 * The four summary methods differ only in action_type and REQUEST constant; the separate
	 * constants keep simpleGetCall from dropping one while another runs on the same path.
	 */
	public static void getDashboardCase(String startTime, String endTime, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(3);
		params.add(new CustomParams("action_type", "9"));
		params.add(new CustomParams("start_time", startTime));
		params.add(new CustomParams("end_time", endTime));
		simpleGetCall(null, listener, params, REQUEST.GET_DASHBOARD_CAST, true);
	}

	public static void getDashboardDifferenceTime(String startTime, String endTime, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(3);
		params.add(new CustomParams("action_type", "6"));
		params.add(new CustomParams("start_time", startTime));
		params.add(new CustomParams("end_time", endTime));
		simpleGetCall(null, listener, params, REQUEST.GET_DASHBOARD_DIFFERENCE_TIME, true);
	}

	public static void getDashboardJudge(String startTime, String endTime, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(3);
		params.add(new CustomParams("action_type", "5"));
		params.add(new CustomParams("start_time", startTime));
		params.add(new CustomParams("end_time", endTime));
		simpleGetCall(null, listener, params, REQUEST.GET_DASHBOARD_JUDGE, true);
	}

	public static void getDashboardModel(String startTime, String endTime, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(3);
		params.add(new CustomParams("action_type", "7"));
		params.add(new CustomParams("start_time", startTime));
		params.add(new CustomParams("end_time", endTime));
		simpleGetCall(null, listener, params, REQUEST.GET_DASHBOARD_MODEL, true);
	}

	/**
	 * Sends the four month values exactly as given, with no formatting.
	 */
	public static void getDashboardFix(String yearMonth1, String yearMonth2, String yearMonth3, String yearMonth4, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(4);
		params.add(new CustomParams("year_month1", yearMonth1));
		params.add(new CustomParams("year_month2", yearMonth2));
		params.add(new CustomParams("year_month3", yearMonth3));
		params.add(new CustomParams("year_month4", yearMonth4));
		simpleGetCall(null, listener, params, REQUEST.GET_DASHBOARD_FIX, true);
	}

	/**
	 * The only GET exempt from the running-request check; the tag string lets the listener match
	 * each reply to its lookup, and itemId is optional.
	 */
	public static void getListOfValue(String tag, String masterId, String itemId, String langCode, OnApiRequestListener listener)
	{
		ArrayList<CustomParams>params = new ArrayList<>(3);
		params.add(new CustomParams("master_id", masterId));
		if(itemId != null) params.add(new CustomParams("item_id", itemId));
		params.add(new CustomParams("lang_code", langCode));
		simpleGetCall(tag, listener, params, REQUEST.GET_LOV, true);
	}

	/**
	 * Returns the path unchanged.
	 */
	public static String getImageCompletePath(String path)
	{
		return path;
	}

	/**
	 * Runs one Call in doInBackground and reports on the main thread in onPostExecute. The result
	 * array holds the error name, status, msg and result at indexes 0 to 3, and an error result
	 * fills only the leading entries.
	 */
	public static class ApiThread extends AsyncTask<Call, Object, String[]>
	{
		/**
		 * Set in onPostExecute; getActiveRequest reads it to count and prune.
		 */
		boolean isCompleted = false;
		/**
		 * Assigned in doInBackground only after the reachability check; until then getCall returns
		 * null.
		 */
		Call call;
		/**
		 * Status parsed from the envelope, kept so the JSONException branch can report
		 * NOT_LOGGED_IN when the status was 403 but a later field was missing; it stays 0 when
		 * parsing fails sooner.
		 */
		int logStatus;

		public boolean isCompleted()
		{
			return isCompleted;
		}
		REQUEST reqType;
		OnApiRequestListener listener;
		/**
		 * Given by the caller and passed to the listener; doInBackground and onPostExecute may
		 * replace it with a message string.
		 */
		Object tag;
		boolean returnResultJson;

		public ApiThread(REQUEST req, OnApiRequestListener listener, Object tag, boolean returnResultJson)
		{
			super();
			reqType = req;
			this.listener=listener;
			this.tag=tag;
			this.returnResultJson=returnResultJson;
		}
		public REQUEST getReqType()
		{
			return reqType;
		}

		public Call getCall()
		{
			return call;
		}

		@Override
		protected String[] doInBackground(Call... calls) {
			String[] ret;
			Response response = null;
			try {
				// Returns before call is assigned, so the Call never runs and the listener gets
				// NETWORK_ERROR.
				if (!hasInternetAccess()) return new String[]{Error.NETWORK_ERROR.toString(), null};

				call = calls[0];
				response = call.execute();
				// Reads the whole body, then status, msg and result by name; a missing key throws
				// JSONException. Example: {"status":"403","msg":"x"} sets logStatus to 403, then
				// fails on result and yields NOT_LOGGED_IN.
				if(returnResultJson) {
					String body = response.body().string();
					Log.i(TAG, reqType.name() + " response.body " + body);
					JSONObject json = new JSONObject(body);
					String status = json.getString("status");
					logStatus = Integer.valueOf(status);
					ret = new String[]{null, status, json.getString("msg"), json.getString("result")};
				}
				else{
					// The raw stream goes to RealmManager, whose returned array must follow the
					// same layout with at least three entries, since the log below reads indexes 1
					// and 2.
					ret = RealmManager.saveDataToRealm(response.body().byteStream(), reqType);
				}
				Log.i(TAG, reqType.name()+"\nstatus= "+ret[1]+"\nmsg= "+ret[2]);
			} catch (JSONException e) {
				e.printStackTrace();
				if(CODE_NOT_LOGGED_IN == logStatus){
					ret = new String[]{Error.NOT_LOGGED_IN.toString()};
				}
				else ret = new String[]{Error.JSON_EXCEPTION.toString()};
			} catch (IOException e) {
				// The exception message becomes the tag, so onFail receives it in place of the
				// caller's tag.
				tag=e.getMessage();
				ret = new String[]{Error.OTHER.toString()};

				e.printStackTrace();
				Crashlytics.logException(e);
				Crashlytics.log(e.getMessage());
			}finally {
				// Closing the response releases its connection whichever branch ran.
				if(response != null) response.close();
			}
			return ret;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Marked complete before the listener runs, so a listener that starts the same GET
			// again isn't dropped as a duplicate of this one.
			isCompleted=true;
			// result[0]= error code
			// result[1]= API status code
			// result[2]= msg
			// result[3]= JSON result
			if(result[0]!=null) listener.onFail(tag, reqType, Error.valueOf(result[0]));
			else {
				//status will = 0 if success
				int status = Integer.valueOf(result[1]);
				String msg = result[2];
				String result_json = result[3];
				// Only status 0 reaches onSuccess, with the result field as text; each known code
				// maps to one Error, and USAGE_LIMIT passes msg in place of the tag.
				if (status == CODE_STATUS_OK)
					listener.onSuccess(tag, reqType, result_json);
				else if (status == CODE_STATUS_DEVICE_CODE_MUST_BE_ENABLE) {
					listener.onFail(tag, reqType, Error.DEVICE_CODE_MUST_BE_ENABLE);
				} else if (status == CODE_STATUS_DEVICE_CODE_NOT_ENABLE_102) {
					listener.onFail(tag, reqType, Error.DEVICE_CODE_NOT_ENABLE_102);
				} else if (status == CODE_STATUS_DEVICE_CODE_NOT_ENABLE_103) {
					listener.onFail(tag, reqType, Error.DEVICE_CODE_NOT_ENABLE_103);
				} else if (status == CODE_STATUS_DEVICE_CODE_NOT_FOUND) {
					listener.onFail(tag, reqType, Error.DEVICE_CODE_NOT_FOUND);
				} else if (status == CODE_STATUS_LICENSE_EXPIRED) {
					listener.onFail(tag, reqType, Error.LICENSE_EXPIRED);
				} else if (status == CODE_STATUS_USAGE_LIMIT) {
					listener.onFail(msg, reqType, Error.USAGE_LIMIT);
				} else if (status == CODE_STATUS_ACCOUNT_DISABLED_FOR_SERVICE_SKY) {
					listener.onFail(tag, reqType, Error.ACCONT_DISABLED_FOR_SERVICE_SKY);
				} else if (status == CODE_STATUS_SESSION_EXPIRED) {
					listener.onFail(tag, reqType, Error.SESSION_EXPIRED);
				} else if (status == CODE_STATUS_NO_RESULTS) {
					listener.onFail(tag, reqType, Error.NO_RESULTS);
				} else if (status == CODE_STATUS_NOT_FOUND) {
					listener.onFail(tag, reqType, Error.NOT_FOUND);
				}else if(status == HTTP_STATUS_CODE_402 && (reqType == REQUEST.POST_COMPANY_CONTACT || reqType == REQUEST.POST_FACTORY_CONTACT)){
					// 402 becomes CONTACT_ALREADY_EXISTS only for the two contact posts; for any
					// other request it falls through to OTHER.
					listener.onFail(tag, reqType, Error.CONTACT_ALREADY_EXISTS);
				}else {
					// Any unmapped status is logged to Crashlytics, and its msg replaces the tag
					// so the listener can show the server's text.
					Crashlytics.log(String.format("Status:%d, Msg:%s", status, msg));
					tag = msg;
					listener.onFail(tag, reqType, Error.OTHER);
				}
			}
			isCompleted = true;
		}
	}
	/**
	 * Both callbacks run on the main thread from onPostExecute, and the listener is called without
	 * a null check, so every request needs one. The tag is the caller's object, or a message
	 * string after USAGE_LIMIT, an IOException or an unmapped status.
	 */
	public interface OnApiRequestListener
	{
		/**
		 * When the result is successfully returned. This need to be parsed in the caller.
		 * 
		 * tag	-	Tag to identify the result. Can be an entity.
		 * reqType - Identifier for the the REQUEST
		 * result - Response body
		 */
		public void onSuccess(Object tag, REQUEST reqType, String result);
		public void onFail(Object tag, REQUEST reqType, Error error);
	}

	/**
	 * All the requests to be queued.
	 * 
	 *
	 */
	public enum REQUEST
	{
		/**
		 * Each constant is both a path and the key for duplicate checks and listener dispatch.
		 * Several share a path, such as REPAIR_GET, REPAIR_GET_ID and GET_REPAIR_FORM, and stay
		 * distinct so replies can be told apart.
		 */
		LOGIN 							("/api/M_ServiceSky_Login.php"),
		LOGOUT							("/api/M_Logout.php"),
		CALENDAR_GET_EVENTS				("/api/SF_Calendar_Get.php"),
		CALENDAR_CREATE_EVENT			("/api/SF_Calendar_Post.php"),
		CALENDAR_DELETE					("/api/SF_Calendar_Delete.php"),
		CALENDAR_EDIT_EVENT     		("/api/SF_Calendar_Update.php"),
		COMPANY_CREATE					("/api/M_SaleSky_Company.php"),
		DELETE_FILE						("/api/SF_FileDelete_Post.php"),
		TRANSLATIONS_GET 				("/api/GetAllTranslation.php"),
		SERVICE_GET_COMPANY 			("/api/SF_System_Customer_Get.php"),
		SERVICE_GET_CONTACT				("/api/M_SaleSky_Contacts.php"),
		SERVICE_GET_USER				("/api/M_SaleSky_Users.php"),
		SERVICE_GET_PRODUCT				("/api/M_ServiceSky_Product_Get.php"),
		SERVICE_CREATE_NEW_REPAIR_FORM	("/api/SF_ServiceSky_RepairSky_Post.php"),
		SERVICE_REPAIR_UPDATE			("/api/SF_ServiceSky_RepairSky_Update.php"),

		REPAIR_GET						("/api/SF_ServiceSky_RepairSky_Get.php"),
		REPAIR_GET_ID					("/api/SF_ServiceSky_RepairSky_Get.php"),
		USER_GROUP			 			("/api/M_SaleSky_UserGroup.php"),
		MACHINE_KM_GET_PRODUCT_DETAILS  ("/api/M_ServiceSky_ProductData_Km_GetAll.php"),
		MACHINE_KM_GET_SHIPMENT			("/api/M_ServiceSky_Shipments_List_Get.php"),
		MACHINE_KM_GET_SHIPMENT_DETAILS	("/api/M_ServiceSky_Shipments_List_Detail_Get.php"),
		REPAIR_MESSAGES_GET             ("/api/M_ServiceSky_Repair_Sky_Discuss_Get.php"),
		REPAIR_MESSAGES_POST            ("/api/M_ServiceSky_Repair_Sky_Discuss_Post.php"),
		SHIPPING_RECORD_GET 			("/api/M_ServiceSky_ShippingRecord_Get.php"),
		SERVICE_REPAIR_GET_PART_PRICE 	("/api/M_Repair_Parts_Price_Get.php"),
		MACHINE_KM_GET_STEP  			("/api/M_ServiceSky_Steps_Lang.php"),
		MACHINE_KM_GET_SOLUTION_CATEGORY("/api/M_ServiceSky_SolutionCategories_Lang.php"),
		MACHINE_KM_GET_PRODUCT                ("/api/M_ServiceSky_Products.php"),
		KM_PRODUCT_GET						  ("/api/M_Product_Km_Get.php"),
		MACHINE_KM_GET_PRODUCT_CATEGORY       ("/api/M_ServiceSky_ProductCategories_Lang_Get.php"),
		MACHINE_KM_GET_PART              	  ("/api/M_ServiceSky_Parts_Lang.php"),
		MACHINE_KM_GET_SOLUTION               ("/api/M_ServiceSky_Solutions_Lang.php"),
 	    MACHINE_KM_SOLUTION_VIEW_LOG		  ("/api/M_SolutionViewLog.php"),
		WARRANTY_GET                    ("/api/M_spWarranty_Search_get.php"),
		WORK_NATURE_GET                 ("/api/M_SaleSky_WorkNature.php"),
		DELIVERY_ORDER_GET  			("/api/M_ServiceSky_Delivery_Order_Get.php"),
		COMPANY_BY_ID_GET				("/api/SF_System_Customer_Get.php"),
		POST_COMPANY_CONTACT			("/api/M_SaleSky_Contacts.php"),
		POST_FACTORY_CONTACT			("/api/M_ServiceSky_Factory_Contacts_Post.php"),

		SYSTEM_CUSTOMER_FACTORY_GET		("/api/M_ServiceSky_System_Customer_Factory_Get.php"),

		POST_CHANGE_PASSWORD			("/api/M_ServiceSky_PasswordChange.php"),
		POST_KM_SOLUTION_VIEW_LOG		("/api/M_System_View_Log_Post.php"),

		GET_REPAIR_FORM_FOR_LIST    			("/api/SF_RepairSky_Search_Get.php"),
		GET_REPAIR_FORM    			("/api/SF_ServiceSky_RepairSky_Get.php"),
		POST_REPAIR_FORM			("/api/SF_ServiceSky_RepairSky_Post.php"),
		UPDATE_REPAIR_FORM			("/api/SF_ServiceSky_RepairSky_Update.php"),

		/**
		 * These four share one path and are told apart by the action_type their methods send.
		 */
		GET_DASHBOARD_CAST               ("/api/M_ServiceSky_DashBoard_Get.php"),
		GET_DASHBOARD_DIFFERENCE_TIME    ("/api/M_ServiceSky_DashBoard_Get.php"),
		GET_DASHBOARD_JUDGE     		 ("/api/M_ServiceSky_DashBoard_Get.php"),
		GET_DASHBOARD_MODEL      		 ("/api/M_ServiceSky_DashBoard_Get.php"),
		GET_DASHBOARD_FIX 				("/api/M_ServiceSky_DashBoard_FixUser_Get.php"),
		GET_DASHBOARD_TOTAL_LIST 		("/api/M_ServiceSky_DashBoard_Case_Get.php"),
		GET_DASHBOARD_UNDONE_LIST 		("/api/M_ServiceSky_DashBoard_Case_Get.php"),
		GET_DASHBOARD_WARRANTY_LIST		("/api/M_ServiceSky_DashBoard_Warranty_Get.php"),
		GET_DASHBOARD_DELAY_LIST		("/api/M_ServiceSky_DashBoard_Delay_Get.php"),
		GET_DASHBOARD_JUDGE_LIST		("/api/M_ServiceSky_DashBoard_Judge_Get.php"),
		GET_DASHBOARD_MODEL_LIST		("/api/M_ServiceSky_DashBoard_Model_Get.php"),

		DEVICE_CODE_EMAIL_POST    		("/api/SF_Device_Code_Email_Post.php"),

		/**
		 * GET_LOV is exempt from simpleGetCall's duplicate check.
		 */
		GET_LOV	("/api/Lov_Get.php");


	
		/**
		 * Path relative to BASE_URL, starting with a slash.
		 */
		private String api_url;
		REQUEST(String api)
		{
			api_url=api;
		}
		
		/**
		 * @return The absolute URL of the API.
		 */
		String getURL()
		{
			// Reads BASE_URL at call time, so a base B and /api/M_Logout.php give
			// B/api/M_Logout.php; before init the prefix is the text null.
			return BASE_URL+api_url;
		}

	}

	/**
	 * List of errors codes for {@link OnApiRequestListener#onFail} parameter result
	 *
	 */
	public enum Error
	{
		/**
		 * Names travel as strings in index 0 of the result array and are restored with valueOf in
		 * onPostExecute, so each string put there must match a constant name exactly.
		 */
		NOT_LOGGED_IN,
		LICENSE_EXPIRED,
		USAGE_LIMIT,
		SESSION_EXPIRED,
		DEVICE_CODE_MUST_BE_ENABLE,
		DEVICE_CODE_NOT_ENABLE_102,
		DEVICE_CODE_NOT_ENABLE_103,
		DEVICE_CODE_NOT_FOUND,
		NO_RESULTS,
		NETWORK_ERROR,
		NOT_FOUND,
		JSON_EXCEPTION,
		ACCONT_DISABLED_FOR_SERVICE_SKY,
		OTHER,
		CONTACT_ALREADY_EXISTS,
		PART_INFO_OVER_LOAD
	}

}
