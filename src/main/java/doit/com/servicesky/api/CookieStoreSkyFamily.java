/*
 * Holds cookies for an OkHttp client in memory, keyed by name alone, and returns every stored
 * cookie for every request whatever its URL.
 */
package doit.com.servicesky.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStoreSkyFamily implements CookieJar {

    private final Map<String, Cookie> cookieStore = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            String name = cookie.name();
            // A user_account or token cookie whose value contains "deleted" is skipped, so the
            // cookie already stored under that name stays and keeps being sent.
            if (("user_account".equals(name) || "token".equals(name)) && cookie.value().contains("deleted")) {
                continue;
            }
            cookieStore.put(name, cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        if (cookieStore.size() > 0) {
            return new ArrayList<>(cookieStore.values());
        }
        return new ArrayList<>(0);
    }
}
