/*
 * Checks how each request path turns error answers into results: Api's error enum, HttpRequester's
 * callbacks, the notice repository's status and the file callback. Tests alter the inherited
 * server by routing an endpoint to a fixed error, requiring a session, or stopping it. into adapts
 * an HttpRequester callback so that whatever arrives, a parsed response or an IOException, lands
 * in an AtomicReference the test polls. The last two tests contact no server. One clears the
 * backend.url setting to read the built-in hosts. The other feeds a hand-built OkHttp response
 * whose body ends before its declared length.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import doit.com.framework_one.api.HttpRequester;
import doit.com.framework_one.api.callback.okhttp.FileCallback;
import doit.com.framework_one.api.callback.okhttp.HttpResponseCallback;
import doit.com.framework_one.api.utils.ApiUrl;
import doit.com.framework_one.model.ApkInfo;
import doit.com.framework_one.model.Company;
import doit.com.framework_one.model.HttpResponse;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.Notice;
import doit.com.framework_one.server.d_server.okhttp.model.file.specification.DownloadApkFileOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.notice.NoticeOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.notice.specification.DeleteNoticeOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.notice.specification.GetAllNoticeOkhttpSpecification;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.BackendTestSupport.ApiAnswer;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.backend.BackendServer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The error answers the screens rest on, and the hosts when the backend.url setting is unset. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorsTest extends BackendTestBase {
    /** HttpRequester hands every HTTP answer to onSuccess(convertResponse) on an OkHttp thread; a transport failure to onFail. */
    private static <T> HttpResponseCallback<T> into(Class<T> cls, AtomicReference<Object> answer) {
        // The AtomicReference makes the value set on the callback thread visible to the polling
        // test thread; it ends up holding either the HttpResponse or the IOException.
        return new HttpResponseCallback<T>(cls, GsonUtils.getGson()) {
            @Override
            public void onSuccess(HttpResponse<T> data) {
                answer.set(data);
            }

            @Override
            public void onFail(IOException e) {
                answer.set(e);
            }
        };
    }

    @Test
    public void status204IsNoResults() {
        // The stand-in has no search endpoint that finds nothing yet; this one answers as an empty search does.
        server.route("/api/M_ServiceSky_Delivery_Order_Get.php", false, r -> BackendServer.fail(204, "No results"));
        ApiAnswer answer = new ApiAnswer();
        Api.getDelivery("SN-NONE", answer);
        // Api maps the 204 answer to NO_RESULTS.
        assertEquals(Api.Error.NO_RESULTS, answer.await().error);
        // The recorded request line shows the serial number sent as the serial_number query
        // parameter of a GET.
        assertTrue(server.requests().contains("GET /api/M_ServiceSky_Delivery_Order_Get.php?serial_number=SN-NONE"));
    }

    @Test
    public void status404IsNotFound() {
        ApiAnswer answer = new ApiAnswer();
        // An unknown account is answered with 404, mapped to NOT_FOUND, and no device request is
        // stored.
        Api.requestDevicePermission("nobody@service.example", BackendTestSupport.deviceCode(), answer);
        assertEquals(Api.Error.NOT_FOUND, answer.await().error);
        assertEquals(0, server.rows("device_requests").size());

        NoticeOkhttpRepository repository = new NoticeOkhttpRepository(Api.getClient(), GsonUtils.getGson());
        // Deleting notice 999, which does not exist, returns the HTTP 404 as the status, and the
        // three notices listed by server.notices(1) stay.
        assertEquals(404, repository.request(new DeleteNoticeOkhttpSpecification(999)).getStatus());
        assertEquals(3, server.notices(1).size());

        AtomicReference<Object> company = new AtomicReference<>();
        HttpRequester.getCompanyById(99, this, into(Company.class, company));
        BackendTestSupport.await(() -> company.get() != null);
        assertEquals(404, ((HttpResponse<?>) company.get()).getStatus());
        // A 404 still reaches onSuccess, as a response with status 404 and an empty result list,
        // not onFail.
        assertTrue(((HttpResponse<?>) company.get()).getResult().isEmpty());
    }

    @Test
    public void status405IsSessionExpiredAfterLogout() {
        // With sessions required, the logout leaves the next request without a valid session.
        server.setSessionRequired(true);
        ApiAnswer logout = new ApiAnswer();
        Api.logout(logout);
        assertNull(logout.await().error);

        ApiAnswer answer = new ApiAnswer();
        Api.getListOfValue("status", "5", "2", "zh-tw", answer);
        // The server's 405 becomes SESSION_EXPIRED, and the tag passed in, "status", comes back
        // unchanged.
        assertEquals(Api.Error.SESSION_EXPIRED, answer.await().error);
        assertEquals("status", answer.tag);
    }

    @Test
    public void nothingListeningIsANetworkFailureOnEveryPath() {
        // The url is kept before stopping, so the setting can point at the now closed port.
        String url = server.url();
        server.stop();
        BackendTestSupport.point(url);

        ApiAnswer answer = new ApiAnswer();
        Api.getListOfValue("status", "5", "2", "zh-tw", answer);
        // A refused connection becomes OTHER, with the connection error's message carried in the
        // tag.
        assertEquals(Api.Error.OTHER, answer.await().error);
        assertTrue(String.valueOf(answer.tag), String.valueOf(answer.tag).contains("Failed to connect"));

        AtomicReference<Object> lov = new AtomicReference<>();
        HttpRequester.getRepairStatus("zh-tw", this, into(LovRepairStatus.class, lov));
        BackendTestSupport.await(() -> lov.get() != null);
        // HttpRequester hands the same failure to onFail, so the reference holds the IOException.
        assertTrue(String.valueOf(lov.get()), lov.get() instanceof IOException);

        NoticeOkhttpRepository repository = new NoticeOkhttpRepository(Api.getClient(), GsonUtils.getGson());
        // The notice repository reports a transport failure as status 999, and the model helpers
        // give an empty list or null rather than throwing.
        assertEquals(999, repository.request(new GetAllNoticeOkhttpSpecification()).getStatus());
        assertTrue(Notice.getAllNoticeFormServer().isEmpty());
        assertNull(ApkInfo.getNewestApkInfoFromServer());
    }

    @Test
    public void settingUnsetLeavesTheHostsTheCodeNames() {
        // With the setting cleared, every URL builder below falls back to its built-in host.
        BackendTestSupport.point(null);
        assertEquals("https://www.service-portal.example", Api.getBaseUrl());    // R.bool.isTest is false
        assertEquals("https://www.service.example/api/M_Servicesky_Notice_Get.php", ApiUrl.getUrl(ApiUrl.NOTICE_GET_URL));
        assertEquals("http://apk.service.example/ServiceSky", ApiUrl.getApkUrl());
        // The notice specification builds its request on the same built-in host as ApiUrl.
        assertEquals("www.service.example", new GetAllNoticeOkhttpSpecification().toRequest().url().host());
        ApkInfo apk = new ApkInfo();
        apk.setName("ServiceSky-1.0.214.apk");
        assertEquals("http://apk.service.example/ServiceSky/ServiceSky-1.0.214.apk",
                new DownloadApkFileOkhttpSpecification(apk, null).toRequest().url().toString());
    }

    /** A file download whose connection drops midway hands its callback no file (the callers count it as failed). */
    @Test
    public void aDownloadCutOffMidwayIsNoFile() throws Exception {
        // The source wraps a short buffer; once it is used up, the read throws instead of
        // returning -1, as a dropped connection would.
        Source cut = new ForwardingSource(new Buffer().writeUtf8("%PDF-1.4 first bytes")) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                if (read == -1) throw new IOException("unexpected end of stream");
                return read;
            }
        };
        // The body declares 4096 bytes but supplies only about twenty, so reading fails before the
        // declared length is reached.
        Response response = new Response.Builder().protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .request(new Request.Builder().url(server.url() + "/files/manual.pdf").build())
                .body(ResponseBody.create(MediaType.parse("application/pdf"), 4096, Okio.buffer(cut))).build();
        File target = File.createTempFile("download", ".pdf");
        target.deleteOnExit();
        // The empty class body instantiates FileCallback directly; convertResponse gives null
        // rather than a partly written file when the stream fails.
        assertNull(new FileCallback(target) {}.convertResponse(response));
    }
}
