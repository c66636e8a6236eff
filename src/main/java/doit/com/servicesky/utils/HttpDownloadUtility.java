/*
 * Downloads a URL with HttpURLConnection into a directory, on the calling thread. It offers a
 * throwing form that returns the saved name and a listener form that reports the saved path or an
 * error message. Both take the file name from the Content-Disposition header's filename= value, or
 * from the URL's last path segment when that header is absent. Both check that the resulting path
 * stays inside the target directory before streaming the body to disk in fixed-size chunks.
 */
package doit.com.servicesky.utils;

import android.accounts.NetworkErrorException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpDownloadUtility {
    private static final int BUFFER_SIZE = 4096;

    /**
     * Returns the file name, not the full path. A non-200 status raises NetworkErrorException, and
     * I/O errors or a name that leaves saveDir raise IOException.
     */
    public static String downloadFile(String fileURL, String saveDir)
            throws IOException, NetworkErrorException {
        URL url = new URL(fileURL);
        HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
        // getResponseCode() sends the request and reads the status line.
        int responseCode = httpConn.getResponseCode();

        if (responseCode == HttpURLConnection.HTTP_OK) {
            String fileName = "";
            String disposition = httpConn.getHeaderField("Content-Disposition");
            String contentType = httpConn.getContentType();
            int contentLength = httpConn.getContentLength();

            if (disposition != null) {
                // The value after "filename=" is taken up to any ';' and surrounding quotes are
                // dropped, so filename="a.pdf" gives a.pdf. A header that starts with
                // filename= leaves the name empty.
                int index = disposition.indexOf("filename=");
                if (index > 0) {
                    fileName = parseDispositionFileName(disposition, index);
                }
            } else {
                fileName = fileURL.substring(fileURL.lastIndexOf("/") + 1,
                        fileURL.length());
            }

            System.out.println("Content-Type = " + contentType);
            System.out.println("Content-Disposition = " + disposition);
            System.out.println("Content-Length = " + contentLength);
            System.out.println("fileName = " + fileName);

            // The path is checked before anything is written, so a rejected name leaves no file
            // behind.
            String saveFilePath = resolveSavePath(saveDir, fileName);
            try {
                save(httpConn.getInputStream(), saveFilePath);
            } finally {
                httpConn.disconnect();
            }

            System.out.println("File downloaded");
            return fileName;
        } else {
            httpConn.disconnect();
            throw new NetworkErrorException(
                    "No file to download. Server replied HTTP code: "
                            + responseCode);
        }
    }

    /**
     * Never throws checked exceptions: every failure is reported through onDownloadFail, and a
     * null listener just means results are dropped.
     */
    public static void downloadFile(String fileURL, String saveDir, OnHttpDownloadListener listener) {
        HttpURLConnection httpConn = null;
        try {

            URL url = new URL(fileURL);
            httpConn = (HttpURLConnection) url.openConnection();
            int responseCode = httpConn.getResponseCode();

            // Any status other than 200 is reported as a failure.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String fileName = "";
                String disposition = httpConn.getHeaderField("Content-Disposition");
                String contentType = httpConn.getContentType();
                int contentLength = httpConn.getContentLength();

                if (disposition != null) {
                    int index = disposition.indexOf("filename=");
                    if (index > 0) {
                        fileName = parseDispositionFileName(disposition, index);
                    }
                } else {
                    fileName = fileURL.substring(fileURL.lastIndexOf("/") + 1,
                            fileURL.length());
                }

                String saveFilePath = resolveSavePath(saveDir, fileName);
                save(httpConn.getInputStream(), saveFilePath);
                if (listener != null)
                    listener.onDownloaded(saveFilePath);
            } else if (listener != null) {
                listener.onDownloadFail("No file to download. Server replied HTTP code: " + responseCode);
            }

        } catch (MalformedURLException e) {
            if (listener != null)
                listener.onDownloadFail(e.getMessage());
        } catch (IOException e) {
            if (listener != null)
                listener.onDownloadFail(e.getMessage());
        } finally {
            // Disconnects on every path, including success, non-200 status and exceptions.
            if (httpConn != null)
                httpConn.disconnect();
        }
    }

    /**
     * Writes the stream to the path in BUFFER_SIZE chunks; both streams are closed, also when a
     * read or write fails.
     */
    private static void save(InputStream inputStream, String saveFilePath) throws IOException {
        try {
            FileOutputStream outputStream = new FileOutputStream(saveFilePath);
            try {
                int bytesRead = -1;
                byte[] buffer = new byte[BUFFER_SIZE];
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * index + 9 skips the nine characters of "filename=". For example, attachment;
     * filename="r.pdf"; size=3 yields "r.pdf" up to the ';', and the surrounding quotes are then
     * removed to give r.pdf.
     */
    private static String parseDispositionFileName(String disposition, int index) {
        String name = disposition.substring(index + 9);
        int end = name.indexOf(';');
        if (end >= 0)
            name = name.substring(0, end);
        name = name.trim();
        if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\""))
            name = name.substring(1, name.length() - 1);
        return name;
    }

    /**
     * Canonical paths resolve ".." and symlinks. A name of "../x" under /data/dl resolves to
     * /data/x, which fails the prefix check and throws. The trailing separator keeps /data/dl2/x
     * from passing as inside /data/dl. An empty name resolves to the directory itself and also
     * fails. The joined, non-canonical path is returned.
     */
    private static String resolveSavePath(String saveDir, String fileName) throws IOException {
        String saveFilePath = saveDir + File.separator + fileName;
        String basePath = new File(saveDir + File.separator).getCanonicalPath();
        if (!basePath.endsWith(File.separator))
            basePath += File.separator;
        String targetPath = new File(saveFilePath).getCanonicalPath();
        if (!targetPath.startsWith(basePath))
            throw new IOException("Invalid file name: " + fileName);
        return saveFilePath;
    }

    /**
     * Receives either the saved path or a message built from the HTTP status or the exception.
     */
    public interface OnHttpDownloadListener {
        void onDownloaded(String path);

        void onDownloadFail(String msg);
    }
}
