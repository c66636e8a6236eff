/*
 * Loads font files from the app's assets and caches each Typeface by its asset path. Repeated
 * requests for the same font then reuse one object instead of reading the asset again.
 */
package doit.com.framework_one.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypeFaceProvider {

    public static final String TAG = "TypeFaceProvider";

    public static final String FONT_PING_FANG_TC_REGULAR = "fonts/PingFang-TC-Regular.ttf";
    public static final String FONT_PING_FANG_TC_SEMIBOLD = "fonts/PingFang-TC-Semibold.ttf";
    public static final String FONT_PING_FANG_TC_LIGHT = "fonts/PingFang-TC-Light.ttf";

    // Cache of typefaces already loaded from assets, keyed by asset path
    private static Hashtable<String, Typeface> TYPEFACES = new Hashtable<>();

    /**
     * The first call for a path loads the asset through the given context and stores it. Later
     * calls return the cached object and ignore the context.
     */
    public static Typeface getTypeFace(Context context, String assetPath) {
        Typeface tempTypeface = TYPEFACES.get(assetPath);

        if (tempTypeface == null) {
            tempTypeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            TYPEFACES.put(assetPath, tempTypeface);
        }

        return tempTypeface;
    }

}
