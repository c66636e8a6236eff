/*
 * Holds shared static helpers: a cached Gson set up for Realm models, dates and longs, plus
 * keyboard, dp, dialog, file-type and PDF helpers. getGson builds the Gson on first use and keeps
 * it in a static field; fromGson parses JSON arrays with it. The registered adapters read JSON
 * arrays into RealmList wrappers, handle two date layouts and turn unparseable longs into -1. The
 * dialog helpers put the text of a DialogAlert into a Bundle and show it under one fixed tag.
 * showSessionExpiredAlert checks that tag so it does not stack a second session-expired alert.
 */
package doit.com.servicesky.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentManager;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import doit.com.servicesky.api.model.RealmInt;
import doit.com.servicesky.api.model.RealmString;
import doit.com.servicesky.dialogs.DialogAlert;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * We will keep our functions here this class.
 */
public class Utils {
    /**
     * Null until the first getGson call, then reused for every later call.
     */
    private static Gson gson;

    public static Gson getGson(){
        if (gson != null){
            return gson;
        }
        // The anonymous TypeToken subclasses capture the full generic type, so each adapter binds
        // only to RealmList<RealmInt> or RealmList<RealmString>, not to every RealmList.
        Type integerRealmListType = new TypeToken<RealmList<RealmInt>>() {
        }.getType();

        Type stringsRealmListType = new TypeToken<RealmList<RealmString>>() {
        }.getType();

        gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }

                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips fields declared by RealmObject itself, so only the model
                        // subclass's own fields are serialized.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }
                })
                .registerTypeAdapter(integerRealmListType, new RealmListIntAdapter())
                .registerTypeAdapter(stringsRealmListType, new RealmListStringAdapter())
                .registerTypeAdapter(Date.class, new DateAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .create();

        return gson;

    }

    /**
     * Registered for boxed Long only; primitive long fields keep Gson's built-in handling.
     */
    public static class LongTypeAdapter extends TypeAdapter<Long> {

        @Override
        public void write(JsonWriter out, Long value) throws IOException {
            if (value == null)
                out.nullValue();
            else
                out.value(value);
        }

        @Override
        public Long read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // nextString also returns numeric tokens as text, so both 42 and "42" give 42. Values
            // like "abc" or 12.5 fail Long.valueOf and give -1 instead of an error.
            String stringValue = in.nextString();
            try {
                Long value = Long.valueOf(stringValue);
                return value;
            } catch (NumberFormatException e) {
                return Long.valueOf(-1);
            }
        }
    }

    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        /**
         * Order matters. Date-time comes before date-only because parse accepts a matching prefix,
         * so a date-time string tried first against the date-only pattern would lose its time.
         */
        private final ArrayList<SimpleDateFormat> arrSupportedFormats =
                new ArrayList<SimpleDateFormat>(2);

        public DateAdapter() {

            // SimpleDateFormat keeps mutable state, which is why serialize and deserialize are
            // synchronized on the adapter.
            arrSupportedFormats.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));
            arrSupportedFormats.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US));
        }

        @Override
        public synchronized JsonElement serialize(Date src, Type typeOfSrc,
                                                  JsonSerializationContext context) {
            // The first pattern that formats wins, so in practice output uses the date-time
            // pattern.
            for (SimpleDateFormat format : arrSupportedFormats)
                try {
                    return new JsonPrimitive(format.format(src));
                } catch (Exception e) { }
            throw new JsonParseException("Unparseable date: \"" + src.toString());
        }

        @Override
        public synchronized Date deserialize(JsonElement src, Type typeOfSrc,
                                             JsonDeserializationContext context) {

            // An empty string maps to null instead of throwing JsonParseException.
            if(src.getAsString().equals("")){
                return null;
            }
            for (SimpleDateFormat format : arrSupportedFormats)
                try {
                    return format.parse(src.getAsString());
                } catch (Exception e) { }
            throw new JsonParseException("Unparseable date: \"" + src.getAsString());
        }
    }

    // Custom RealmList Type Adapter for String
    private static class RealmListStringAdapter extends TypeAdapter<RealmList<RealmString>> {

        public RealmListStringAdapter() {

        }

        @Override
        public void write(JsonWriter out, RealmList<RealmString> value) throws IOException {

        }

        @Override
        public RealmList<RealmString> read(JsonReader in) throws IOException {
            RealmList<RealmString> list = new RealmList<RealmString>();

            // Expects a JSON array of strings; each element is wrapped in a RealmString in order.
            in.beginArray();
            while (in.hasNext()) {
                list.add(new RealmString(in.nextString()));
            }
            in.endArray();
            return list;
        }
    }

    // Custom RealmList Type Adapter for Integer
    private static class RealmListIntAdapter extends TypeAdapter<RealmList<RealmInt>> {

        public RealmListIntAdapter() {

        }

        @Override
        public void write(JsonWriter out, RealmList<RealmInt> value) throws IOException {

        }

        @Override
        public RealmList<RealmInt> read(JsonReader in) throws IOException {
            RealmList<RealmInt> list = new RealmList<RealmInt>();

            in.beginArray();
            while (in.hasNext()) {
                try {
                    // A value nextInt rejects with NumberFormatException is logged and skipped, so
                    // [1, 1.5, "2"] yields 1 and 2.
                    list.add(new RealmInt(in.nextInt()));
                }catch(NumberFormatException exc){
                    Log.d("TAG", exc.getMessage());
                    in.skipValue();
                }
            }
            in.endArray();
            return list;
        }
    }


    public static ArrayList fromGson(String str, Class<?> cls)
    {
        Gson gson = getGson();
        // cls must be an array class such as Foo[].class, or the cast fails. The result is copied
        // into a growable ArrayList because Arrays.asList is fixed-size.
        Object[] ary = (Object[]) gson.fromJson(str, cls);
        ArrayList list = new ArrayList(Arrays.asList(ary));
        return list;
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard attached to the window that holds the given view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //-----------------------------------------------------------------------------------
//convert dp to px
    public static int convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // One dp is one pixel at 160 dpi. For example, 16 dp at 480 dpi gives 16 * 3 = 48 px, and
        // adding 0.5 before truncating rounds positive values to the nearest pixel.
        float px = dp * (metrics.densityDpi / 160f);
        return (int) (px + 0.5f);
    }


    public static void  showDialogAlert(FragmentManager fPanager, DialogAlert.ALERT_TYPE type, String title, String content, String buttonText){
        try {
            DialogAlert alert = new DialogAlert();
            Bundle bundle = new Bundle();
            // The arguments travel as strings under fixed keys.
            bundle.putString("DIALOG_ALERT_TITLE", title);
            bundle.putString("DIALOG_ALERT_CONTENT", content);
            bundle.putString("DIALOG_ALERT_BTTEXT", buttonText);
            bundle.putString("DIALOG_ALERT_TYPE", type.toString());
            alert.setArguments(bundle);
            // The fixed tag "DIALOG_ALERT" is what showSessionExpiredAlert looks up to detect an
            // alert already on screen.
            alert.show(fPanager, "DIALOG_ALERT");
        }catch(Exception exc){
            exc.printStackTrace();
        }

    }

    public static void showDialogAlert(FragmentManager fPanager, String title, String content, String buttonText){
        // Uses the OTHERS alert type.
        showDialogAlert(fPanager, DialogAlert.ALERT_TYPE.OTHERS, title, content, buttonText);
    }

    public static void showSessionExpiredAlert(FragmentManager fPanager){
        // The cast assumes whatever sits under this tag is a DialogAlert. Only an existing
        // session-expired alert blocks a new one; another alert type under the tag does not.
        DialogAlert alert = (DialogAlert) fPanager.findFragmentByTag("DIALOG_ALERT");
        if(alert == null || alert.getAlertType() != DialogAlert.ALERT_TYPE.SESSION_EXPIRED){
            Utils.showDialogAlert(fPanager, DialogAlert.ALERT_TYPE.SESSION_EXPIRED,  "Alert", "Session Expired", "OK");
        }
    }

    public static FileTypes getFileType(String url){
        if(url != null && url.length() > 0) {
            // The guess uses only the name's extension, without reading content, and is null for
            // unknown extensions.
            String mimetype = URLConnection.guessContentTypeFromName(url);
            if (mimetype == null) {
                return FileTypes.NOT_SUPPORTED;
            } else if (mimetype.indexOf("video") == 0) {
                return FileTypes.VIDEO;
            } else if (mimetype.indexOf("image") == 0) {
                return FileTypes.IMAGE;
            } else if (mimetype.indexOf("application") == 0 && mimetype.contains("pdf")) {
                return FileTypes.PDF;
            } else if (mimetype.indexOf("application") == 0) {
                return FileTypes.OTHERS;
            } else {
                return FileTypes.NOT_SUPPORTED;
            }
        }else{
            return FileTypes.NOT_SUPPORTED;
        }
    }

    public static String getMimeType(String url) {
        String type = null;
        // The Android extension map is tried first; when it has no entry, URLConnection's guess is
        // used, and the result can still be null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        if(type == null){
            type = URLConnection.guessContentTypeFromName(url);
        }
        return type;
    }

    public static File createPDF(View rootView){
        // Single page of unknown landscape size with no margins.
        PrintAttributes printAttr = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

        PrintedPdfDocument rpd = new PrintedPdfDocument(rootView.getContext(), printAttr);
        int page_number = 0;
        // Drawing must happen between startPage and finishPage; the view is drawn at its current
        // layout on page 0.
        PdfDocument.Page page = rpd.startPage(page_number);
        Canvas canvas = page.getCanvas();
        rootView.draw(canvas);

        rpd.finishPage(page);



        FileOutputStream fOut = null;
        try {
            File root = Environment.getExternalStorageDirectory();
            // Output goes under a fixed folder in the external storage root, created when absent.
            File dir = new File(root.getAbsolutePath()+"/ServiceSky/CreatedPDF");
            if(!dir.exists())
                dir.mkdirs();

            // The file name is fixed, so each call overwrites the previous PDF.
            File file = new File(root.getAbsolutePath()+"/ServiceSky/CreatedPDF/Nuevo.pdf");
            fOut = new FileOutputStream(file);

            rpd.writeTo(fOut);
            fOut.close();
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The document is closed on both the success and failure paths.
            rpd.close();
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening or writing the file fails.
        return null;
    }
}
