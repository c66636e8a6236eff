/*
 * Shows one attachment full-screen in a dialog: video through ExoPlayer, images through Glide in a
 * zoomable PhotoView, and any other file downloaded on a background thread and opened in a PDF
 * viewer. The two static factories sort the file name by MIME type and store the name, view kind,
 * list index, edit flag and a category tag in the arguments bundle; onCreateView reads all of
 * these back, so an instance must come from a factory and be given a RepairFormFile or AttachFile.
 * In edit mode the delete button may remove the file on the server and then reports the index to
 * the registered listener. Download results arrive through the HttpDownloadUtility callbacks,
 * which move to the UI thread before touching views.
 */
package doit.com.servicesky.activity_preview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import doit.com.framework_one.model.AttachFile;
import doit.com.servicesky.R;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.RepairFormFile;
import doit.com.servicesky.utils.HttpDownloadUtility;
import doit.com.servicesky.utils.Utils;

import java.io.File;

public class DialogPreviewFilesPagerData extends DialogFragment implements HttpDownloadUtility.OnHttpDownloadListener {
    /**
     * Builds a preview tagged "RepairSolution". For a RepairFormFile the extension is read by
     * MimeTypeMap, so an unknown extension gives a null MIME type and falls through to "pdf"; an
     * AttachFile is classified by Utils.getMimeType instead. Note that "Type" holds the view kind
     * while "TYPE" holds the category later sent to Api.deleteFile.
     */
    public static DialogPreviewFilesPagerData getSolutionInstance(Object attachFile, int index, boolean isEditMode){
        Bundle bundle = new Bundle();
        if(attachFile instanceof RepairFormFile) {
            RepairFormFile file = (RepairFormFile) attachFile;
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getFile_name());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            bundle.putString("RepairFormFile", file.getFile_name());
            // Substring match, so "video/mp4" selects the player and "image/png" the image view,
            // while "application/pdf", text or anything else ends in the PDF branch.
            if (mimeType != null && mimeType.contains("video"))
                bundle.putString("Type", "video");
            else if (mimeType != null && mimeType.contains("image"))
                bundle.putString("Type", "image");
            else
                bundle.putString("Type", "pdf");
            bundle.putBoolean("IS_EDIT_MODE", isEditMode);
            bundle.putInt("INDEX", index);
            bundle.putString("TYPE", "RepairSolution");
        }else if(attachFile instanceof AttachFile) {
            AttachFile file = (AttachFile) attachFile;
            String mimeType = Utils.getMimeType(file.getFile_name());
            bundle.putString("RepairFormFile", file.getFile_name());
            if (mimeType.contains("video"))
                bundle.putString("Type", "video");
            else if (mimeType.contains("image"))
                bundle.putString("Type", "image");
            else
                bundle.putString("Type", "pdf");
            bundle.putBoolean("IS_EDIT_MODE", isEditMode);
            bundle.putInt("INDEX", index);
            bundle.putString("TYPE", "RepairSolution");
        }
        DialogPreviewFilesPagerData dialogPhotoPreview = new DialogPreviewFilesPagerData();
        dialogPhotoPreview.setArguments(bundle);
        return dialogPhotoPreview;
    }

    /**
     * Same bundle layout as getSolutionInstance, but both attachment types are classified by
     * Utils.getMimeType and the category is "RepairIssue", so a delete from here targets the issue
     * files.
     */
    public static DialogPreviewFilesPagerData getIssueInstance(Object attachFile, int index, boolean isEditMode){
        Bundle bundle = new Bundle();
        if(attachFile instanceof RepairFormFile) {
            RepairFormFile file = (RepairFormFile) attachFile;
            String mimeType = Utils.getMimeType(file.getFile_name());
            bundle.putString("RepairFormFile", file.getFile_name());
            if (mimeType.contains("video"))
                bundle.putString("Type", "video");
            else if (mimeType.contains("image"))
                bundle.putString("Type", "image");
            else
                bundle.putString("Type", "pdf");
            bundle.putBoolean("IS_EDIT_MODE", isEditMode);
            bundle.putInt("INDEX", index);
            bundle.putString("TYPE", "RepairIssue");
        }else if(attachFile instanceof AttachFile) {
            AttachFile file = (AttachFile) attachFile;
            String mimeType = Utils.getMimeType(file.getFile_name());
            bundle.putString("RepairFormFile", file.getFile_name());
            if (mimeType.contains("video"))
                bundle.putString("Type", "video");
            else if (mimeType.contains("image"))
                bundle.putString("Type", "image");
            else
                bundle.putString("Type", "pdf");
            bundle.putBoolean("IS_EDIT_MODE", isEditMode);
            bundle.putInt("INDEX", index);
            bundle.putString("TYPE", "RepairIssue");
        }
        DialogPreviewFilesPagerData dialogPhotoPreview = new DialogPreviewFilesPagerData();
        dialogPhotoPreview.setArguments(bundle);
        return dialogPhotoPreview;
    }

    /**
     * Receives the stored INDEX after a delete so the caller can drop that item; it may be unset,
     * so every call is guarded.
     */
    private OnDialogPreviewFilesPagerDataListener listener;

    /**
     * Created only for video previews and null otherwise, which is why onDestroy and
     * setUserVisibleHint check it first.
     */
    private SimpleExoPlayer player;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, so it is done
        // here before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_preview_files_pager_view, container, false);
        ImageButton btClose = view.findViewById(R.id.btClose);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Button btDelete = view.findViewById(R.id.btDelete);
        // Deleting is offered only when IS_EDIT_MODE was stored as true; a missing flag counts as
        // false.
        if(!getArguments().getBoolean("IS_EDIT_MODE", false))
            btDelete.setVisibility(View.GONE);
        btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String attachmentUrl = getArguments().getString("RepairFormFile");
                String scheme = attachmentUrl.substring(0, "http".length());
                boolean isNetworkFile = scheme.equals("http");
                if(isNetworkFile){
                    // The server id is the last path segment up to its first dot, e.g.
                    // ".../files/abc123.jpg" gives "abc123.jpg" and then "abc123".
                    int startIndex = attachmentUrl.lastIndexOf("/");
                    String fileName = attachmentUrl.substring(startIndex+1, attachmentUrl.length());
                    String uid = fileName.split("\\.")[0];
                    Api.deleteFile(uid, getArguments().getString("TYPE"), new Api.OnApiRequestListener() {
                        @Override
                        public void onSuccess(Object data, Api.REQUEST request, String message) {
                            if(listener!=null)
                                listener.onFileDelete(getArguments().getInt("INDEX"));
                            dismiss();
                        }

                        @Override
                        public void onFail(Object data, Api.REQUEST request, Api.Error error) {
                            // A failed server delete is still reported to the listener and closes
                            // the dialog, so the caller removes the item in both outcomes.
                            if(listener!=null)
                                listener.onFileDelete(getArguments().getInt("INDEX"));
                            dismiss();
                        }
                    });
                }else{
                    // A local file was never uploaded, so there is nothing to remove remotely and
                    // only the listener is told.
                    if(listener!=null)
                        listener.onFileDelete(getArguments().getInt("INDEX"));
                    dismiss();
                }
            }
        });
        // The stored name is used as is for every viewer, whether it is a URL or a local path.
        final String path = getArguments().getString("RepairFormFile");
        if(getArguments().getString("Type").equals("video")){
            view.findViewById(R.id.ivImage).setVisibility(View.GONE);
            view.findViewById(R.id.player_view).setVisibility(View.VISIBLE);
            view.findViewById(R.id.pdf_view).setVisibility(View.GONE);
            view.findViewById(R.id.progressBar).setVisibility(View.GONE);
            PlayerView playerView = view.findViewById(R.id.player_view);
            // Adaptive track selection picks a video track using the measured bandwidth.
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(bandwidthMeter);
            TrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);

            player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
            playerView.setPlayer(player);
            // RESIZE_MODE_FILL stretches the video over the whole view and ignores its aspect
            // ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                    Util.getUserAgent(getContext(), getContext().getPackageName()), new DefaultBandwidthMeter());
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Uri.parse accepts both URLs and file paths here; the null handler and listener mean
            // no load events are reported back.
            MediaSource videoSource = new ExtractorMediaSource(Uri.parse(path),
                    dataSourceFactory, extractorsFactory, null, null);

            // prepare only loads the source; playWhenReady is not set here, so starting playback
            // is left to the player's default and its on-screen controls.
            player.prepare(videoSource);
        }else if(getArguments().getString("Type").equals("image")){
            view.findViewById(R.id.ivImage).setVisibility(View.VISIBLE);
            view.findViewById(R.id.player_view).setVisibility(View.GONE);
            view.findViewById(R.id.pdf_view).setVisibility(View.GONE);
            view.findViewById(R.id.progressBar).setVisibility(View.GONE);
            PhotoView ivImage = (PhotoView) view.findViewById(R.id.ivImage);
            // Glide loads the URL or file asynchronously into the PhotoView, which adds pinch
            // zoom.
            Glide.with(getContext()).load(path).into(ivImage);
        }else if(getArguments().getString("Type").equals("pdf")){
            view.findViewById(R.id.ivImage).setVisibility(View.GONE);
            view.findViewById(R.id.player_view).setVisibility(View.GONE);
            view.findViewById(R.id.pdf_view).setVisibility(View.GONE);
            // The PDF view stays hidden and the spinner shows until onDownloaded swaps them.
            view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread because Android forbids network I/O there; the file
                    // lands in the external storage "download" folder and this fragment gets the
                    // result callback.
                    HttpDownloadUtility.downloadFile(path, Environment.getExternalStorageDirectory() + "/download/", DialogPreviewFilesPagerData.this);
                }
            }).start();
        }
        return view;
    }

    @Override
    public void onStart() {
        // By onStart the dialog window exists, so it can be stretched to full screen with a
        // transparent background behind the layout.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // Frees the player's decoders and buffers; without this they would outlive the dialog.
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        // Pauses video when the host marks this fragment not visible, without releasing the player
        // so it can resume.
        if (!isFragmentVisible) {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
        super.setUserVisibleHint(isFragmentVisible);

    }

    @Override
    public void onDownloaded(final String path) {
        // Called on the download thread. getActivity can be null once the fragment is detached,
        // and that NullPointerException is swallowed; the getView check covers the view being
        // destroyed before the posted Runnable runs.
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getView() == null)
                        return;
                    // Replaces the spinner with the PDF view, then renders the downloaded file
                    // with 15 dp between pages, scrolling vertically.
                    getView().findViewById(R.id.pdf_view).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.progressBar).setVisibility(View.GONE);
                    ((PDFView) getView().findViewById(R.id.pdf_view)).fromFile(new File(path))
                            .spacing(15) // in dp
                            .swipeHorizontal(false)
                            .load();
                }
            });
        }catch (NullPointerException e){}
    }

    @Override
    public void onDownloadFail(String error) {
        // On failure only the spinner is hidden, leaving an empty area with no message.
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().findViewById(R.id.progressBar).setVisibility(View.GONE);
                }
            });
        }catch (NullPointerException e){}
    }

    /**
     * The listener is held only in this field and not in the arguments, so it must be set again if
     * the framework recreates the fragment.
     */
    public void setOnDialogPreviewFilesPagerDataListener(OnDialogPreviewFilesPagerDataListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to remove the deleted attachment at the given list position.
     */
    public interface OnDialogPreviewFilesPagerDataListener{
        void onFileDelete(int index);
    }
}
