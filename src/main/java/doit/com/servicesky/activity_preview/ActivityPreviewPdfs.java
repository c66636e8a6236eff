/*
 * Shows a PDF full screen, either from a local file or from a URL that FileManagerHelper downloads
 * first. Callers build the launching intent with one of the two newActivityIntent factories, which
 * store either a String or a File under the same extra; onCreate dispatches on that type. Once a
 * file is available it is loaded into the PDFView, and the canShare flag shows or hides the share
 * button. If sharing is allowed, the system share chooser opens at once. Pressing back deletes the
 * file held in pdfFile.
 */
package doit.com.servicesky.activity_preview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;

import doit.com.servicesky.R;
import doit.com.servicesky.utils.FileManagerHelper;

import java.io.File;

public class ActivityPreviewPdfs extends AppCompatActivity {

    /**
     * Extra key holding either a String URL or a Serializable File, depending on which factory
     * built the intent.
     */
    public static final String FILE_TAG = "FILE_TAG";
    public static final String CAN_SHARE_TAG = "CAN_SHARE_TAG";
    File pdfFile;
    boolean canShare;
    PDFView pdfView;
    ImageButton btClose;
    ImageButton btShare;

    /**
     * URL previews never allow sharing, so the share button stays invisible.
     */
    public static Intent newActivityIntent(Context context, String url) {

        Intent intent = new Intent(context, ActivityPreviewPdfs.class);
        intent.putExtra(FILE_TAG, url);
        intent.putExtra(CAN_SHARE_TAG, false);

        return intent;
    }

    public static Intent newActivityIntent(Context context, File pdf, boolean canShare) {

        Intent intent = new Intent(context, ActivityPreviewPdfs.class);
        intent.putExtra(FILE_TAG, pdf);
        intent.putExtra(CAN_SHARE_TAG, canShare);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // API levels below 16 lack SYSTEM_UI_FLAG_FULLSCREEN, so the older window flag is used
        // there.
        if (android.os.Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;

            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout.activity_preview_pdf);


        pdfView = (PDFView) findViewById(R.id.pdfView);
        btClose = (ImageButton) findViewById(R.id.btClose);
        btShare = (ImageButton) findViewById(R.id.btShare);

        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPreviewPdfs.this.share();
            }
        });

        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPreviewPdfs.this.finish();
            }
        });

        Bundle extras = getIntent().getExtras();
        // Read as a plain Object so one key can carry both source types; a value of any other type
        // leaves the view empty.
        Object objPdfSourceTag = extras.get(FILE_TAG);
        canShare = extras.getBoolean(CAN_SHARE_TAG);

        if (objPdfSourceTag instanceof File) {

            pdfFile = (File) objPdfSourceTag;
            previewFile();
            enableButtonShare(canShare);

            // With sharing allowed, the chooser opens right after loading starts, without waiting
            // for a tap.
            if (canShare) {
                share();
            }

        } else if (objPdfSourceTag instanceof String) {

            previewUrl((String) objPdfSourceTag);

        }
    }

    @Override
    public void onBackPressed() {

        // The file is removed whether it was downloaded or passed in by the caller, but only on
        // back; the close button just finishes.
        if (pdfFile != null && pdfFile.exists()) {
            pdfFile.delete();
        }

        super.onBackPressed();
    }

    private void previewUrl(String url) {

        // The success callback sets pdfFile and repeats the local file path's steps; on failure
        // nothing happens.
        FileManagerHelper.DownloadFile(this, url,
                new FileManagerHelper.FileManagerHelperDownloadListener() {
                    @Override
                    public void onDownloadSucces(File file) {
                        pdfFile = file;
                        previewFile();
                        enableButtonShare(ActivityPreviewPdfs.this.canShare);

                        if (ActivityPreviewPdfs.this.canShare) {
                            share();
                        }
                    }

                    @Override
                    public void onDownloadFail() {

                    }
                }
        );
    }

    private void previewFile() {

        try {

            // spacing(15) separates pages, and swipeHorizontal(false) scrolls them vertically.
            pdfView.fromFile(pdfFile)
                    .spacing(15)
                    .swipeHorizontal(false)
                    .load();

        } catch (OutOfMemoryError e) {

            // A document too large for memory is discarded: the file is deleted, the view's
            // resources are recycled, a toast is shown and the activity closes.
            if (pdfFile != null && pdfFile.exists()) {
                pdfFile.delete();
            }

            if (pdfView != null) {
                pdfView.recycle();
            }

            Toast.makeText(this, "Memory Error", Toast.LENGTH_SHORT).show();

            finish();
        }
    }

    private void enableButtonShare(boolean enableShare) {

        if (enableShare)
            btShare.setVisibility(View.VISIBLE);
        else
            btShare.setVisibility(View.INVISIBLE);
    }

    private void share() {

        Intent shareIntent = new Intent();
        Uri uri = null;

        // If no file is held, or it was already deleted, no chooser is shown.
        if (pdfFile != null && pdfFile.exists()) {

            // From API 23 the URI comes from the app's FileProvider with authority packageName +
            // ".fileProvider"; older releases share a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProvider", pdfFile);
            } else {
                uri = Uri.fromFile(pdfFile);
            }

            shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

            startActivity(Intent.createChooser(shareIntent, "Share File"));
        }

    }
}
