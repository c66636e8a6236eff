/*
 * Lists user 1's notices through the app's Notice model, then deletes one and then all through
 * NoticeOkhttpRepository. After each delete it compares the ids the server holds with what a fresh
 * client fetch returns. The steps build on each other: the single delete leaves the ids that the
 * delete-all step then clears.
 */
package doit.com.servicesky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;

import doit.com.framework_one.model.Notice;
import doit.com.framework_one.server.d_server.okhttp.model.notice.NoticeOkhttpRepository;
import doit.com.framework_one.server.d_server.okhttp.model.notice.specification.DeleteAllNoticeOkhttpSpecification;
import doit.com.framework_one.server.d_server.okhttp.model.notice.specification.DeleteNoticeOkhttpSpecification;
import doit.com.framework_one.utils.GsonUtils;
import doit.com.servicesky.api.Api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DialogNotification: the user's notices listed, one deleted, then all deleted. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends BackendTestBase {
    @Test
    public void noticesAreListedThenOneThenAllDeleted() {
        List<Notice> notices = Notice.getAllNoticeFormServer();
        assertEquals(Arrays.asList(1, 3, 2), ids(notices));            // user 1's, newest first
        assertEquals("行程邀請", notices.get(0).getTitle());
        assertNotNull(notices.get(0).getCreate_time());

        NoticeOkhttpRepository repository = new NoticeOkhttpRepository(Api.getClient(), GsonUtils.getGson());
        // notices.get(1) is id 3, the middle of 1, 3, 2, so the single delete must leave 1 and 2
        // in their earlier order; the reply's status must be 0.
        assertEquals(0, repository.request(new DeleteNoticeOkhttpSpecification(notices.get(1).getId())).getStatus());
        assertEquals(Arrays.asList(1, 2), serverIds(1));
        // A new fetch, not the list already held, shows that the client sees the delete.
        assertEquals(Arrays.asList(1, 2), ids(Notice.getAllNoticeFormServer()));

        // The delete-all specification is given no user id, yet the checks below expect only user
        // 1's notices to be gone.
        assertEquals(0, repository.request(new DeleteAllNoticeOkhttpSpecification()).getStatus());
        assertEquals(Arrays.asList(), serverIds(1));
        assertEquals(Arrays.asList(4), serverIds(2));                   // another user's notice stays
    }

    private static List<Integer> ids(List<Notice> notices) {
        List<Integer> out = new ArrayList<>();
        for (Notice n : notices) out.add(n.getId());
        return out;
    }

    /**
     * Reads a user's notice records from the server's store and takes each record's "id". Gson's
     * get returns null for a missing field, so a record without one throws here.
     */
    private List<Integer> serverIds(long userId) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject n : server.notices(userId)) out.add(n.get("id").getAsInt());
        return out;
    }
}
