/*
 * Shows file previews in a RecyclerView using the item_repairform_filepreview row, with Glide
 * loading each image and taps reported back as list positions. The adapter is the click listener
 * of every row it creates; binding writes the row's position into its tag, and onClick reads that
 * tag and hands the number to the listener given to setOnItemClickListener. Entries may be
 * RepairFormFile or AttachFile, and any other type is loaded from an empty source.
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

public class FilePreviewAdapter extends RecyclerView.Adapter<FilePreviewAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * A raw list kept by reference and read on every bind, so its entries may be of mixed types.
     */
    private List filePreviews;
    private OnItemClickListener listener;

    public FilePreviewAdapter(List filePreviews) {
        this.filePreviews = filePreviews;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repairform_filepreview, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A non-empty thumbnail is preferred, and the file name is the fallback when the thumbnail
        // is null or "". For example, a null thumbnail with file name "b.png" loads "b.png".
        String fileName = "";
        if (filePreviews.get(position) instanceof RepairFormFile) {
            RepairFormFile repairFormFile = (RepairFormFile) filePreviews.get(position);
            fileName = (repairFormFile.getThumbnail() != null && repairFormFile.getThumbnail().length() > 0) ? repairFormFile.getThumbnail() : repairFormFile.getFile_name();
        } else if (filePreviews.get(position) instanceof AttachFile) {
            AttachFile attachFile = (AttachFile) filePreviews.get(position);
            fileName = (attachFile.getThumbnail() != null && attachFile.getThumbnail().length() > 0) ? attachFile.getThumbnail() : attachFile.getFile_name();
        }

        Glide.with(holder.ivThumbnail.getContext()).load(fileName).into(holder.ivThumbnail);
        // The tag key is this row layout's resource id, the same key onClick reads, so renaming
        // one means renaming both.
        holder.itemView.setTag(R.layout.item_repairform_filepreview, position);
    }

    @Override
    public int getItemCount() {
        return filePreviews.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The unboxing cast relies on the tag written during binding, which happens before a
            // row is visible.
            listener.onItemClick((int) v.getTag(R.layout.item_repairform_filepreview));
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
     * Passing null turns click reporting off, since onClick checks for a listener first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
