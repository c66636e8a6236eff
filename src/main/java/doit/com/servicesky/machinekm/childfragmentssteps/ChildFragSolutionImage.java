/*
 * Displays a step's image in a zoomable PhotoView. onCreateView finds the view and calls
 * refreshData. refreshData sets the attacher's scale type and asks Glide to load the step's file
 * path into the view. When Glide reports the image ready, the listener calls update on the
 * attacher so that zoom and scale follow the new drawable.
 */
package doit.com.servicesky.machinekm.childfragmentssteps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import doit.com.servicesky.R;

public class ChildFragSolutionImage extends ChildFragSolutionParent {

    PhotoView ivImage;
    PhotoViewAttacher mAttacher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.childfrag_solutions_imageview, container, false);
        ivImage = view.findViewById(R.id.ivImage);
        refreshData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ivImage = null;
        mAttacher=null;
    }

    void refreshData() {
        // The attacher wraps ivImage, so refreshData must run after onCreateView has found it.
        // Each refresh reuses the attacher that ivImage already owns.
        mAttacher = ivImage.getAttacher();
        // CENTER shows the image centered at its own size, without scaling it to fit.
        mAttacher.setScaleType(ImageView.ScaleType.CENTER);
        RequestListener imageRequestListener = new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false lets Glide go on with its normal failure handling on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                mAttacher.update();
                // Returning false lets Glide still set the loaded resource into ivImage itself.
                return false;
            }
        };
        // step comes from the parent's onCreate or from updateStep; Glide.with(this) ties the
        // request to this fragment's lifecycle.
        Glide.with(this)
                .load(step.getFile_path())
                .listener(imageRequestListener)
                .into(ivImage);
    }

    @Override
    public String getCustomTag() {
        return ChildFragSolutionImage.class.getName();
    }
}
