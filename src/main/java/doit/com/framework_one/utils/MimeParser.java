/*
 * Derives a MIME type and a file name from a URL string and classifies MIME types by prefix.
 * getTypeName looks up the extension in Android's MimeTypeMap and falls back to URLConnection's
 * name-based guess. It returns an empty string when neither source knows the type or the URL is
 * null.
 */
package doit.com.framework_one.utils;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;

public class MimeParser {

    public static String getTypeName(String url){
        String mime = "";

        if(url != null){
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);

            if (extension != null) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }

            // The map lookup may return null for an unknown extension, which triggers this
            // fallback to a guess from the whole URL.
            if (mime == null) {
                mime = URLConnection.guessContentTypeFromName(url);
            }

            if (mime != null) {
                return mime;
            }
        }

        return "";
    }

    public static boolean isVideo(String type){
        // Only a match at index 0 counts, so "video/mp4" is a video and "application/video" is
        // not; null gives false.
        return (type != null)? type.indexOf("video") == 0 : false;
    }

    public static boolean isImage(String type){
        return (type != null)? type.indexOf("image") == 0 : false;
    }

    public static boolean isPdf(String type){
        // Needs the application prefix plus "pdf" anywhere in the string, so both application/pdf
        // and application/x-pdf match.
        return (type != null)? type.indexOf("application") == 0 && type.contains("pdf") : false;
    }

    public static String getFileName(String url){
        if(url != null) {
            int length = url.length();

            // If it's an absolute URI, we want the segment following the path,
            // but excluding the query string.
            int lastQueryIndex = url.lastIndexOf('?');
            if (lastQueryIndex == -1) {
                lastQueryIndex = length;
            }

            // Get rid of the fragment.
            int lastHashIndex = url.lastIndexOf('#');
            if (lastHashIndex == -1) {
                lastHashIndex = length;
            }

            // The name ends at whichever of ? or # comes first, so a fragment placed before a
            // query still cuts the name off.
            length = lastQueryIndex;
            if (lastHashIndex < lastQueryIndex) {
                length = lastHashIndex;
            }

            // Figure out what to call it.
            int startIndex = url.lastIndexOf('/', length - 1) + 1;

            // Searching back from length-1 finds the last slash before the end, and with no slash
            // the start is 0. For example, "p/a.pdf?x=1#y" has ? at 7 and # at 11, so the end is
            // 7, the slash is at 1, and the result is "a.pdf".
            url = url.substring(startIndex, length);
        }
        else{
            // Null input gives an empty name rather than null.
            url = "";
        }

        return url;
    }
}
