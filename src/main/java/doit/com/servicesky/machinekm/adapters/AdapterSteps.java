/*
 * Builds one list row per step, showing "Step n:" plus the step description, a thumbnail loaded by
 * Glide and a file-type badge icon. The step's file type picks both the badge drawable and the
 * placeholder shown while the thumbnail loads. The boolean resource is_large picks between badge
 * variants for some types. The badge is made visible from Glide's success callback, so it appears
 * only after a thumbnail has loaded.
 */
package doit.com.servicesky.machinekm.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Step;
import doit.com.servicesky.utils.FileTypes;

import java.util.ArrayList;

public class AdapterSteps extends BaseAdapter
{
    ParentFragment frag;
    ArrayList<Step> arrStep;

    public AdapterSteps(ParentFragment frag, ArrayList<Step> arrStep)
    {
        this.frag = frag;
        this.arrStep = arrStep;
    }

    @Override
    public int getCount()
    {
        return arrStep.size();
    }

    @Override
    public Step getItem(int position)
    {
        return arrStep.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflating needs frag to be attached, since getContext() supplies the inflater service.
        LayoutInflater inflater = (LayoutInflater) frag.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_solutions_steps_listview_row, null, false);

        // Resource-qualified flag, so its value depends on the device configuration; it only
        // switches the badge variant, never the placeholder.
        boolean is_large = frag.getContext().getResources().getBoolean(R.bool.is_large);

        Step step = getItem(position);

        // Declared final so the anonymous listener below can reach the badge view.
        final TextView tvDescription;
        ImageView ivStep;

        final ImageView ivFileType;

        tvDescription = (TextView)view.findViewById(R.id.tvStepDescription);
        ivStep = (ImageView)view.findViewById(R.id.ivStep);
        ivFileType = (ImageView)view.findViewById(R.id.ivFileType);


        // Both callbacks return false, so Glide still handles the target itself, setting the
        // loaded image or the failure drawable; the listener only adds the badge reveal.
        RequestListener requestListener = new RequestListener()
        {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource)
            {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
            {
                // On a failed load this callback is not reached, so the badge keeps the visibility
                // set in the row layout.
                ivFileType.setVisibility(View.VISIBLE);
                return false;
            }
        };
        // Numbering is one-based: position 0 gives "Step 1:" followed by a line break, then the
        // description.
        String s1 = "Step " + (position + 1) + ":\n" ;
        String s2 = s1 + step.getDescription();
        tvDescription.setText(s2);

        // Holds the drawable used as Glide's placeholder; each branch below assigns it from the
        // step's file type.
        Integer roundedImage = null;
        // Types are compared with ==, and any type other than VIDEO, IMAGE, PDF or OTHERS falls
        // through to the plain text branch.
        if(step.getFileType() == FileTypes.VIDEO)
        {
            if (is_large)
            {
                ivFileType.setImageResource(R.drawable.km_icon_filmplay_white);
            }
            else
            {
                ivFileType.setImageResource(R.drawable.km_icon_filmplay_white);
            }
            roundedImage = R.drawable.km_icon_filmplay_large;
        }
        else if(step.getFileType() == FileTypes.IMAGE)
        {
            if (is_large)
            {
                ivFileType.setImageResource(R.drawable.km_icon_picture);
            }
            else
            {
                ivFileType.setImageResource(R.drawable.km_icon_spicture_picture);
            }
            roundedImage = R.drawable.km_icon_picture_large;
        }
        else if(step.getFileType() == FileTypes.PDF)
        {
            if (is_large)
            {
                ivFileType.setImageResource(R.drawable.km_icon_pdf_normal_white);
            }
            else
            {
                ivFileType.setImageResource(R.drawable.km_icon_spdf_black);
            }
            roundedImage = R.drawable.km_icon_pdf_normal_large;
        }
        else if(step.getFileType() == FileTypes.OTHERS)
        {
            if (is_large)
            {
                ivFileType.setImageResource(R.drawable.km_icon_sexcel_black);
            }
            else
            {
                ivFileType.setImageResource(R.drawable.km_icon_sexcel_black);
            }
            roundedImage = R.drawable.km_icon_sexcel_black;
        }
        else
        {
            /** Plain text step */
            if (is_large)
            {
                ivFileType.setImageResource(R.drawable.km_icon_text_white);
            }
            else
            {
                ivFileType.setImageResource(R.drawable.km_icon_text_black);
            }
             roundedImage = R.drawable.km_icon_text_normal_large;
        }
        // The cast to RequestBuilder lets the listener be attached to the request returned by
        // placeholder before into starts the load; Glide.with(frag) ties the request to the
        // fragment's lifecycle.
        if(roundedImage != null)
        {
            ((RequestBuilder) Glide.with(frag)
                    .load(step.getThumnail())
                    .placeholder(roundedImage)).listener(requestListener)
                    .into(ivStep);
        }

        return view;
    }


}
