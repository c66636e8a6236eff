/*
 * Binds a list of repair forms to selectable rows, each showing a status colour, request date,
 * company, model, issue, serial number and assigned user. Selection is kept in a separate list
 * keyed by repair id rather than on the recycled row views. Each bind therefore rebuilds the
 * checkbox state from that list. Row taps and checkbox taps both add or remove the form in that
 * list, and getCheckedRepairForms hands the list to the caller.
 */
package doit.com.servicesky.dialogfragment_repair_share_list.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.utils.DateFormat;
import doit.com.servicesky.R;

import java.util.ArrayList;
import java.util.List;

public class RepairAdapter extends RecyclerView.Adapter<RepairAdapter.ViewHolder> {
    /**
     * The displayed forms; the adapter keeps the list it was given and may be null, which counts
     * as zero rows.
     */
    private List<RepairForm> repairForms;
    /**
     * Currently selected forms, holding at most one entry per repair id.
     */
    private List<RepairForm> checkedRepairForms;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cb;
        private View viewStatus;
        private TextView tvRepairDate;
        private TextView tvCompany;
        private TextView tvProduct;
        private TextView tvDescription;
        private TextView tvProductSerial;
        private TextView tvRepairMan;

        public ViewHolder(View itemView) {
            super(itemView);
            cb = (CheckBox) itemView.findViewById(R.id.cb);
            viewStatus = itemView.findViewById(R.id.view_status);
            tvRepairDate = (TextView) itemView.findViewById(R.id.tvRepairDate);
            tvCompany = (TextView) itemView.findViewById(R.id.tvCompany);
            tvProduct = (TextView) itemView.findViewById(R.id.tvProductTitle);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            tvProductSerial = (TextView) itemView.findViewById(R.id.tvProductSerial);
            tvRepairMan = (TextView) itemView.findViewById(R.id.tvAssignedTo);
        }
    }

    public RepairAdapter(List<RepairForm> repairForms) {
        this.repairForms = repairForms;
        checkedRepairForms = new ArrayList<>();
    }

    @Override
    public RepairAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_repair_share_row, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RepairAdapter.ViewHolder holder, int position) {
        // 取得 RepairForm 物件
        RepairForm repairForm = repairForms.get(position);

        // 顯示資料
        if (repairForm != null) {

            // Row views are recycled, so the checkbox is recomputed from the selection list on
            // every bind. For example, a form with id "A" stays checked even if a later list holds
            // a different RepairForm object with id "A".
            boolean selected = false;
            for (RepairForm repair : checkedRepairForms) {
                if (repair.getRepair_id().equals(repairForm.getRepair_id())) {
                    selected = true;
                }
            }
            holder.cb.setChecked(selected);


            // The status colour comes from the local status table; the row background must be a
            // GradientDrawable for the cast to work. If no status is found, the colour is left
            // unchanged.
            LovRepairStatus lovRepairStatus = DatabaseManager.readLovRepairStatusById(repairForm.getStatus());
            if (lovRepairStatus != null) {
                GradientDrawable gradientDrawable = (GradientDrawable) holder.viewStatus.getBackground();
                gradientDrawable.setColor(Color.parseColor(lovRepairStatus.getColor_code()));
            }

            String date = DateFormat.toString(repairForm.getRequest_date(), "yyyy-MM-dd");

            holder.tvRepairDate.setText(date);
            holder.tvCompany.setText(repairForm.getCompany_name());
            holder.tvProduct.setText(repairForm.getModel_name());
            holder.tvDescription.setText(repairForm.getIssue_description());
            holder.tvProductSerial.setText(repairForm.getSerial_number());
            holder.tvRepairMan.setText(repairForm.getFix_user_name());
        }

        // 設置 tag 用來記錄此筆 item 在 items 中的位置
        holder.itemView.setTag(position);

        // 設置 item 使用者點擊動作監聽器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // 取得點擊的位置
                int position = (int) view.getTag();

                // 取得 RepairForm 物件
                RepairForm repairForm = repairForms.get(position);

                // A row tap flips the checkbox itself, then syncs the selection list to the new
                // state.
                holder.cb.setChecked(!holder.cb.isChecked());

                if (holder.cb.isChecked()) {
                    boolean contains = false;

                    // Guards against a duplicate entry when the same repair id is already
                    // selected.
                    for (RepairForm r : checkedRepairForms) {
                        if (r.getRepair_id().equals(repairForm.getRepair_id())) {
                            contains = true;
                            break;
                        }
                    }

                    if (!contains) {
                        checkedRepairForms.add(repairForm);
                    }
                } else {
                    // Removes only the first entry with a matching id; the add guard keeps there
                    // from being more than one.
                    for (int i = 0; i < checkedRepairForms.size(); i++) {
                        RepairForm r = checkedRepairForms.get(i);
                        if (repairForm.getRepair_id().equals(r.getRepair_id())) {
                            checkedRepairForms.remove(i);
                            break;
                        }
                    }
                }

            }
        });

        // 設置 tag 用來記錄此筆 item 在 repairForms 中的位置
        holder.cb.setTag(position);
        // 設置 該筆 item cb 點擊動作監聽器
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取得點擊的位置
                int position = (int) view.getTag();

                // 取得 RepairForm 物件
                RepairForm repairForm = repairForms.get(position);

                // The CheckBox has already toggled itself before onClick runs, so isChecked is the
                // new state the selection list must match.
                boolean checked = ((CheckBox) view).isChecked();

                if (checked) {
                    boolean contains = false;

                    for (RepairForm r : checkedRepairForms) {
                        if (r.getRepair_id().equals(repairForm.getRepair_id())) {
                            contains = true;
                            break;
                        }
                    }

                    if (!contains) {
                        checkedRepairForms.add(repairForm);
                    }
                } else {
                    for (int i = 0; i < checkedRepairForms.size(); i++) {
                        RepairForm r = checkedRepairForms.get(i);
                        if (repairForm.getRepair_id().equals(r.getRepair_id())) {
                            checkedRepairForms.remove(i);
                            break;
                        }
                    }
                }

                holder.cb.setChecked(checked);
            }
        });

    }

    @Override
    public int getItemCount() {
        // 回傳 repairForms 數量
        return this.repairForms != null ? this.repairForms.size() : 0;
    }

    public List<RepairForm> getCheckedRepairForms() {
        // Returns the adapter's own list, so the caller sees later row and checkbox changes.
        return checkedRepairForms;
    }
}
