package doit.com.framework_one.utils;

import com.google.gson.Gson;

import doit.com.servicesky.utils.Utils;

/**
 * The app's one Gson: skips RealmObject's own fields, reads dates as "yyyy-MM-dd HH:mm:ss" or
 * "yyyy-MM-dd", and RealmList<RealmInt>/<RealmString> as plain arrays (see Utils.getGson).
 */
public class GsonUtils {

    public static Gson getGson() {
        return Utils.getGson();
    }
}
