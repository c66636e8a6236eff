/*
 * Moves files between the device and the server in background AsyncTasks and cleans up local
 * storage. Uploads post each wrapped file, one after another, as a multipart form to the API's
 * upload endpoint, then report one success or failure for the whole batch to the listener on the
 * main thread. Downloads show a progress dialog, stream the URL into a ".part" file in the app
 * cache, rename it to the URL's last path segment and pass the finished file to the listener. A
 * cached file with that name is returned without any network request. Other helpers delete
 * directory trees recursively and write a Bitmap to a timestamped PNG in the cache.
 */
package doit.com.servicesky.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.FileUploadWrapper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.joda.time.DateTime;

public class FileManagerHelper {

    public static final String FILEPROVIDER_AUTHORITY = "com.doit.servicesky.fileprovider";

    private static final String PATH = "/ServiceSky";

    /**
     * Resolves the app folder under the shared external storage root, which is the same path that
     * deleteSkySaleData removes.
     */
    private static File getServiceSkyDirectory() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + PATH);
    }

    /**
     * AsyncTask.execute must be called on the UI thread. The activity is both the context for the
     * cache directory and the owner of the progress dialog.
     */
    public static void DownloadFile(Activity activity, String url, FileManagerHelperDownloadListener listener) {
        DownloadBigFiles dbf = new DownloadBigFiles(activity, url, listener);
        dbf.execute();

    }


    /**
     * All files share one task, so the listener gets a single callback for the whole batch rather
     * than one per file.
     */
    public static void uploadFiles(FileUploadWrapper[] files, FileManagerHelperUploadListener listener) {
        new UploadFiles(listener).execute(files);
    }

    public static void uploadFile(FileUploadWrapper file, FileManagerHelperUploadListener listener) {
        // Wraps the single file in a one-element array so it follows the same upload path as a
        // batch.
        FileUploadWrapper[] a = new FileUploadWrapper[1];
        a[0] = file;
        new UploadFiles(listener).execute(a);
    }

    /**
     * Removes the external ServiceSky folder together with everything inside it.
     */
    public static void deleteSkySaleData() {
        deleteRecursive(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + PATH));
    }

    private static void deleteRecursive(File fileOrDirectory) {


        if (fileOrDirectory != null) {
            // listFiles() returns null when a directory can't be read. In that case its children
            // are skipped, and the delete below fails on it because the directory is not empty.
            if (fileOrDirectory.isDirectory() && fileOrDirectory.listFiles() != null) {
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child);
            }

            // Children are removed before their parent because File.delete only removes empty
            // directories. Its boolean result is ignored, so a failed delete passes silently.
            fileOrDirectory.delete();
        }

    }

    /**
     * Both callbacks run on the main thread from onPostExecute of the download task.
     */
    public interface FileManagerHelperDownloadListener {
        void onDownloadSucces(File f);

        void onDownloadFail();
    }


    /**
     * Each constant's string is sent as the "type" form field of an upload.
     */
    public enum UPLOAD_FILE_TYPE {
        WORKLOG("WorkLog"),
        REPAIR("Repair"),
        REPAIR_ISSUE("RepairIssue"),
        REPAIR_SOLUTION("RepairSolution"),
        REPAIR_SIGNATURE("RepairSignature"),
        REPAIR_SIGNATURE_MANAGER("RepairSignatureManager"),
        REPAIR_SIGNATURE_APPROVER("RepairSignatureApprover"),
        PRODUCT("Product");
        public String type;

        UPLOAD_FILE_TYPE(String type) {
            this.type = type;
        }
    }

    public interface FileManagerHelperUploadListener {
        void onUploadSucces();

        void onUploadFail();
    }


    private static class UploadFiles extends AsyncTask<FileUploadWrapper, Void, Boolean> {
        FileManagerHelperUploadListener listener;

        public UploadFiles(FileManagerHelperUploadListener listener) {
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(FileUploadWrapper... files) {
            try {
                // Files are posted in order. The first IOException ends the loop: files already
                // sent stay uploaded, and the remaining ones are never sent.
                for (int i = 0; i < files.length; i++) {
                    FileUploadWrapper wrapper = files[i];

                    // Each request carries three parts: the type string, the wrapper id as
                    // "file_id", and the file itself under "FILES". The file part's MIME type is
                    // looked up from its absolute path.
                    MultipartBody requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("type", wrapper.getFileType().type)
                            .addFormDataPart("file_id", String.valueOf(wrapper.getId()))
                            .addFormDataPart("FILES", wrapper.getFile().getName(), RequestBody.create(MediaType.parse(Utils.getMimeType(wrapper.getFile().getAbsolutePath())), wrapper.getFile()))
                            .build();

                    Request request = new Request.Builder()
                            .url(Api.getBaseUrl() + "/api/SF_FileUpload_Post.php")
                            .post(requestBody)
                            .build();

                    // A synchronous call is acceptable here because doInBackground runs off the
                    // main thread.
                    Response response = Api.getClient().newCall(request).execute();

                    // Success means only that the request finished without an IOException. The
                    // body is read, then logged, whatever its HTTP status.
                    String server_response = response.body().string();

                    response.close();

                    Log.i("UPLOAD", server_response);

                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success)
                listener.onUploadSucces();
            else
                listener.onUploadFail();
            return;

        }
    }

    /**
     * Carries the activity, the URL, the target file and the dialog across the task's phases. The
     * file is set in doInBackground and is read in onPostExecute.
     */
    private static class DownloadBigFiles extends AsyncTask<Void, Integer, Boolean> {
        Context context;
        String fileUrl;
        FileManagerHelperDownloadListener listener;
        File file;
        ProgressDialog mProgressDialog;


        public DownloadBigFiles(Context context, String fileUrl, FileManagerHelperDownloadListener listener) {
            this.context = context;
            // The dialog is built in the constructor, so the task must be created with a UI
            // context such as an Activity.
            this.mProgressDialog = new ProgressDialog(context);
            this.fileUrl = fileUrl;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            // The bar stays indeterminate until the first progress value arrives. If the server
            // sends no content length, it never leaves that state.
            mProgressDialog.setMessage("Downloading...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Switches to a determinate 0–100 bar, because doInBackground publishes percentages.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);

            //updating progress bar value
            mProgressDialog.setProgress(progress[0]);

        }

        @Override
        protected void onPostExecute(Boolean downloaded) {

            // dismiss the dialog after the file was downloaded
            mProgressDialog.dismiss();
            // call listener and return file
            if (downloaded)
                listener.onDownloadSucces(file);
            else
                listener.onDownloadFail();
            // Drops the activity and dialog references once the listener has been told, so the
            // finished task no longer holds them.
            context = null;
            mProgressDialog = null;
            return;

        }

        @Override
        protected Boolean doInBackground(Void... f_url) {
            try {
                try {
                    URL url = new URL(fileUrl);

                    //extract file name from URL
                    String fileName = getFileNameFromUrlString(fileUrl);

                    // The cache name comes from the URL's last segment, so two URLs ending in the
                    // same name share one cached file. If that file exists, the download is
                    // skipped and reported as a success.
                    file = new File(context.getCacheDir(), fileName);
                    if (file.exists()) {
                        return true;
                    }

                    Log.d("DownloadManager", "download begining");
                    Log.d("DownloadManager", "download url:" + url);
                    Log.d("DownloadManager", "downloaded file name:" + fileName);

                    URLConnection connection = url.openConnection();
                    connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.0; en-US; rv:1.9.1.2) Gecko/20090729 Firefox/3.5.2 (.NET CLR 3.5.30729)");

                    // getContentLength() returns -1 when the length is unknown, and the loop then
                    // publishes no progress.
                    long fileLength = connection.getContentLength();

                    // download the file
                    InputStream input = connection.getInputStream();

                    // Bytes go to a ".part" file that is renamed only after the copy completes. An
                    // interrupted download therefore never appears under the final name that the
                    // exists() check above looks for.
                    File partFile = new File(context.getCacheDir(), fileName + ".part");
                    FileOutputStream output = null;
                    BufferedInputStream inStream = null;
                    try {
                        output = new FileOutputStream(partFile);
                        int BUFFER_SIZE = 23 * 1024;
                        inStream = new BufferedInputStream(input, BUFFER_SIZE);
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int len1 = 0;
                        long total = 0;

                        // the final read (-1) is also added to the total and reported
                        while (len1 != -1) {
                            // The first pass writes zero bytes because len1 starts at 0. After
                            // that, each pass writes the previous read. Example with a fileLength
                            // of 46000: reads of 23552 and 22448 report 51 and then 100, and the
                            // final -1 reports 99.
                            output.write(buffer, 0, len1);
                            len1 = inStream.read(buffer, 0, BUFFER_SIZE);
                            total += len1; //total = total + len1
                            if (fileLength > 0) // only if total length is known
                                publishProgress((int) (total * 100 / fileLength));
                        }
                    } finally {
                        // The nested finally closes the input even if closing the output throws.
                        // Closing the buffered stream also closes the underlying input, so
                        // input.close() is only needed when the buffer was never created.
                        try {
                            if (output != null)
                                output.close();
                        } finally {
                            if (inStream != null)
                                inStream.close();
                            else
                                input.close();
                        }
                    }
                    // The rename result becomes the task result, so a failed rename is reported
                    // through onDownloadFail.
                    return partFile.renameTo(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            } catch (Throwable e) {
                throw e;
            }
            return false;
        }
    }

    private static String getFileNameFromUrlString(String s) {
        String[] aa = s.split("/");
        return aa[aa.length - 1];
    }

    /**
     * Deletes the cache directory itself along with all of its contents, including downloaded
     * files and PNGs written by bitmapToFile.
     */
    public static void deleteCacheDirectoy(Context context) {
        deleteRecursive(context.getCacheDir());
    }


    /**
     * The name has one-second resolution, so two calls within the same second write to the same
     * file and the second overwrites the first. Returns null when creating or writing the file
     * throws an IOException.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap) {
        File f = null;
        try {

            String filename = DateTime.now().toString("yyyyMMdd_HHmmss");
            f = new File(context.getCacheDir(), filename + ".png");
            f.createNewFile();

//Convert bitmap to byte array
            Bitmap bitmap1 = bitmap;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap1.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
            byte[] bitmapdata = bos.toByteArray();

//write the bytes in file
            FileOutputStream fos = null;

            fos = new FileOutputStream(f);


            // The finally closes the stream even when the write or flush fails.
            try {
                fos.write(bitmapdata);
                fos.flush();
            } finally {
                fos.close();
            }

            return f;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
