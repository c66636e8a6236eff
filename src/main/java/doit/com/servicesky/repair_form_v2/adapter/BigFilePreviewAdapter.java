/*
 * Shows file previews in a RecyclerView using the item_big_filepreview row, loading each row's
 * image with Glide and reporting taps as list positions. onCreateViewHolder registers the adapter
 * itself as the click listener of every row. onBindViewHolder stores the bound position in the
 * row's tag, and onClick reads that tag back and passes it to the listener set through
 * setOnItemClickListener. The list may hold RepairFormFile or AttachFile entries, and any other
 * type is loaded from an empty source.
 */
package doit.com.servicesky.repair_form_v2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import doit.com.framework_one.model.AttachFile;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.RepairFormFile;

import java.util.List;

public class BigFilePreviewAdapter extends RecyclerView.Adapter<BigFilePreviewAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * A raw list held by reference, so it can mix RepairFormFile and AttachFile entries; edits
     * made by the caller appear only after the adapter is notified.
     */
    private List filePreviews;
    private OnItemClickListener listener;

    public BigFilePreviewAdapter(List filePreviews) {
        this.filePreviews = filePreviews;
    }

    @NonNull
    @Override
    public BigFilePreviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_filepreview, parent, false);
        BigFilePreviewAdapter.ViewHolder holder = new BigFilePreviewAdapter.ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BigFilePreviewAdapter.ViewHolder holder, int position) {
        // The thumbnail is used when it is non-null and non-empty, otherwise the file name is
        // used: a thumbnail of "" with file name "a.jpg" loads "a.jpg". An entry of neither type
        // leaves the source as the empty string.
        String fileName = "";
        if (filePreviews.get(position) instanceof RepairFormFile) {
            RepairFormFile repairFormFile = (RepairFormFile) filePreviews.get(position);
            fileName = (repairFormFile.getThumbnail() != null && repairFormFile.getThumbnail().length() > 0) ? repairFormFile.getThumbnail() : repairFormFile.getFile_name();
        } else if (filePreviews.get(position) instanceof AttachFile) {
            AttachFile attachFile = (AttachFile) filePreviews.get(position);
            fileName = (attachFile.getThumbnail() != null && attachFile.getThumbnail().length() > 0) ? attachFile.getThumbnail() : attachFile.getFile_name();
        }

        Glide.with(holder.ivThumbnail.getContext()).load(fileName).into(holder.ivThumbnail);
        // The layout resource id doubles as the tag key and onClick reads the same key, so the two
        // must change together; the stored value is the position at bind time.
        holder.itemView.setTag(R.layout.item_big_filepreview, position);
    }

    @Override
    public int getItemCount() {
        return filePreviews.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Rows are bound before they are shown, so the tag holds an Integer by the time a tap
            // arrives.
            listener.onItemClick((int) v.getTag(R.layout.item_big_filepreview));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivThumbnail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivThumbnail = itemView.findViewById(R.id.iv_thumbnail);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * While no listener is set, onClick ignores taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
