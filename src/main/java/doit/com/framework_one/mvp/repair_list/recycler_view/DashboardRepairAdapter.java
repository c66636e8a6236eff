/*
 * Binds RepairForm rows to the item_dashboard_repair_row layout in a RecyclerView.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its views once. onBindViewHolder
 * fills those views from the form at that position and gets the status colour from the local
 * database through DatabaseManager. The click listener is read when a row is tapped, so a listener
 * set after binding still takes effect.
 */
package doit.com.framework_one.mvp.repair_list.recycler_view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.utils.DateFormat;
import com.doit.servicesky.R;

import java.util.List;

/**
 * Rows of the dashboard's repair list: status colour, request date, company, product, serial
 * number, description and repair man. A tap on a row goes to the OnItemClickListener with the
 * row's position.
 */
public class DashboardRepairAdapter extends RecyclerView.Adapter<DashboardRepairAdapter.ViewHolder> {
    private List<RepairForm> repairForms;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * Holds a row's views so that binding during scrolling does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View viewStatus;
        private TextView tvRepairDate;
        private TextView tvCompany;
        private TextView tvProduct;
        private TextView tvDescription;
        private TextView tvProductSerial;
        private TextView tvRepairMan;

        public ViewHolder(View itemView) {
            super(itemView);
            viewStatus = itemView.findViewById(R.id.view_status);
            tvRepairDate = (TextView) itemView.findViewById(R.id.tvRepairDate);
            tvCompany = (TextView) itemView.findViewById(R.id.tvCompany);
            tvProduct = (TextView) itemView.findViewById(R.id.tvProductTitle);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            tvProductSerial = (TextView) itemView.findViewById(R.id.tvProductSerial);
            tvRepairMan = (TextView) itemView.findViewById(R.id.tvAssignedTo);
        }
    }

    /**
     * The given list is kept by reference, so the caller's changes show after a notify call.
     */
    public DashboardRepairAdapter(List<RepairForm> repairForms) {
        this.repairForms = repairForms;
    }

    /**
     * A null listener stops reporting taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public DashboardRepairAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dashboard_repair_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DashboardRepairAdapter.ViewHolder holder, int position) {
        RepairForm repairForm = repairForms.get(position);

        // Null entries are allowed; for them only the click handler below is set.
        if (repairForm != null) {
            // With no matching status, the background colour is left unchanged.
            LovRepairStatus lovRepairStatus = DatabaseManager.readLovRepairStatusById(repairForm.getStatus());
            if (lovRepairStatus != null) {
                // mutate(): rows share the drawable resource, so each row gets its own colour state.
                GradientDrawable gradientDrawable = (GradientDrawable) holder.viewStatus.getBackground().mutate();
                // parseColor takes the stored colour code (for example "#FF0000") and throws
                // IllegalArgumentException for text it cannot parse.
                gradientDrawable.setColor(Color.parseColor(lovRepairStatus.getColor_code()));
            }

            // Only the date part of the request is shown, without the time.
            holder.tvRepairDate.setText(DateFormat.toString(repairForm.getRequest_date(), "yyyy-MM-dd"));
            holder.tvCompany.setText(repairForm.getCompany_name());
            holder.tvProduct.setText(repairForm.getModel_name());
            holder.tvDescription.setText(repairForm.getIssue_description());
            holder.tvProductSerial.setText(repairForm.getSerial_number());
            holder.tvRepairMan.setText(repairForm.getFix_user_name());
        }

        // A fresh handler is set on every bind. It reads the position at tap time through
        // getAdapterPosition, so the position stays right after items move; during a pending
        // layout change that position can be RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return this.repairForms != null ? this.repairForms.size() : 0;
    }
}
