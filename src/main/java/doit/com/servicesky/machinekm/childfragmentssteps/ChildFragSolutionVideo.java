/*
 * Plays a step's video in a VideoView with a MediaController. refreshData, which runs from
 * onCreateView and from updateStep, streams the step's file path directly and shows the progress
 * bar until the player is prepared or fails. downloadAndPlay is a second route: it fetches the
 * file with FileManagerHelper and plays it from the local path. On both routes a default step is
 * only cued at 100 ms with the controls shown, while any other step starts playing. Playback
 * pauses in onPause and stops in onDestroy.
 */
package doit.com.servicesky.machinekm.childfragmentssteps;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import doit.com.servicesky.R;
import doit.com.servicesky.utils.FileManagerHelper;

import java.io.File;

public class ChildFragSolutionVideo extends ChildFragSolutionParent {
    VideoView videoView;
    ProgressBar pbLoadingVideo;
    File videoFile;
    MediaController controller;

    FileManagerHelper.FileManagerHelperDownloadListener listener = new FileManagerHelper.FileManagerHelperDownloadListener() {
        @Override
        public void onDownloadSucces(File videoFile) {
            ChildFragSolutionVideo.this.videoFile = videoFile;
            playVideo(videoFile);
        }

        @Override
        public void onDownloadFail() {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.childfrag_solutions_video, container, false);
        videoView = view.findViewById(R.id.vvVideo);
        pbLoadingVideo = view.findViewById(R.id.pbLoadingVideo);
        controller = new MediaController(getContext());
        videoView.setMediaController(controller);
        refreshData();
        return view;
    }

    /**
     * Needs onCreateView to have run, since controller is created there.
     */
    public void hideController() {
        controller.hide();
    }

    private void playVideo(File file) {
        // Ignores a download that completes while the fragment is not added.
        if (!isAdded())
            return;

        videoView.setVideoPath(file.getAbsolutePath());
        if (isDefault) {
            // Cues the video 100 ms in without starting it and shows the controls, so the user
            // starts playback.
            videoView.seekTo(100);
            controller.show();
        } else {
            videoView.start();
        }
    }

    public void pauseVideo() {
        videoView.pause();
    }

    @Override
    public void onPause() {
        videoView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
        videoView = null;
        videoFile = null;
    }

    public void downloadAndPlay() {
        // Any current playback is stopped before the download starts; the listener plays the file
        // once it arrives.
        videoView.pause();
        videoView.stopPlayback();
        FileManagerHelper.DownloadFile(getActivity(), step.getFile_path(), listener);
    }

    public void stream() {
        pbLoadingVideo.setVisibility(View.VISIBLE);

        // Stops the current playback before the new URI replaces it.
        videoView.pause();
        videoView.stopPlayback();

        Uri uri = Uri.parse(step.getFile_path());
        videoView.setVideoURI(uri);

        // Both listeners hide the progress bar, whether preparation ends in success or in an
        // error.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (isDefault) {
                    videoView.seekTo(100);
                    controller.show();
                } else {
                    videoView.start();
                }
                pbLoadingVideo.setVisibility(View.INVISIBLE);
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                pbLoadingVideo.setVisibility(View.INVISIBLE);
                // Returning false leaves the error to VideoView's own default handling.
                return false;
            }
        });
    }

    void refreshData() {
        stream();
    }

    @Override
    public String getCustomTag() {
        return ChildFragSolutionVideo.class.getName();
    }
}
