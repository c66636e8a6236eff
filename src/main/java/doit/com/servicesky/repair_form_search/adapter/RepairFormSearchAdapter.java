/*
 * Binds repair-form search results to ListView rows, showing status, request date, ids, company,
 * product, description, serial, assignee and a capped unread-message badge. Each row is inflated
 * once and its child views are cached in a ViewHolder kept as the view tag. The constructor reads
 * the active Login from the default Realm, and its offline flag decides whether upload buttons can
 * be used. Taps on the badge, download and upload controls go to the MessageClickListener with the
 * row position. Local forms show upload controls, while remote forms show download and messages.
 */
package doit.com.servicesky.repair_form_search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.utils.DateFormat;
import doit.com.framework_one.widget.CircleView;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Login;
import doit.com.servicesky.api.model.RepairFormV1;
import doit.com.servicesky.api.model.RepairMessagesRead;

import io.realm.Realm;

import java.util.ArrayList;

public class RepairFormSearchAdapter extends BaseAdapter {

    private ArrayList<RepairFormV1> arr;
    private Context context;
    private MessageClickListener listener;
    private Login login;

    /**
     * Every callback gets the adapter position, so the caller looks up the form with getItem.
     */
    public interface MessageClickListener {
        void onNotificationClickListener(int position);

        void onDownloadClick(int position);

        void onUploadClick(int position);
    }

    public RepairFormSearchAdapter(Context context, ArrayList arr, MessageClickListener listener) {
        this.context = context;
        this.arr = arr;
        this.listener = listener;

        // Must not be null, because getView calls isOffline on it for every row.
        login = Login.getByIsActivity(Realm.getDefaultInstance());
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        if (arr != null)
            return arr.size();
        else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RepairFormV1 getItem(int i) {
        if (arr == null)
            return null;
        return arr.get(i);
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ViewHolder viewHolder;

        // Inflate when there is nothing to recycle or the recycled view has no holder tag;
        // otherwise reuse the cached views.
        if (view == null || view.getTag() == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.fragment_repair_lisview_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ivStatus = (ImageView) view.findViewById(R.id.ivStatus);

            viewHolder.tvStatus = view.findViewById(R.id.tvStatus);
            viewHolder.viewStatus = view.findViewById(R.id.view_status);

            viewHolder.tvRepairDate = (TextView) view.findViewById(R.id.tvRepairDate);
            viewHolder.tvRepairId = (TextView) view.findViewById(R.id.tvRepairId);
            viewHolder.tvCompany = (TextView) view.findViewById(R.id.tvCompany);
            viewHolder.tvProduct = (TextView) view.findViewById(R.id.tvProductTitle);
            viewHolder.tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            viewHolder.tvProductSerial = (TextView) view.findViewById(R.id.tvProductSerial);
            viewHolder.tvRepairMan = (TextView) view.findViewById(R.id.tvAssignedTo);

            viewHolder.tvNotificationNum = (TextView) view.findViewById(R.id.tvNotificationNum);
            viewHolder.flNotification = (FrameLayout) view.findViewById(R.id.flNotification);
            viewHolder.btDownload = (ImageButton) view.findViewById(R.id.btDownload);
            viewHolder.btUpload = (ImageButton) view.findViewById(R.id.btnUpload);
            viewHolder.cbOffline = (CheckBox) view.findViewById(R.id.cbOffline);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Alternating shading: even rows clear the background and odd rows use munsell. Both cases
        // must be set because recycled rows keep their old background.
        if (position % 2 == 0) {
            view.setBackground(null);
        } else {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.munsell));
        }
        final RepairFormV1 repairForm = getItem(position);
        if (repairForm != null) {
            // The status circle shows only when the status id maps to a LovRepairStatus record,
            // and it takes that record's colour code. Otherwise it is made invisible but still
            // keeps its space in the layout.
            LovRepairStatus status = DatabaseManager.readLovRepairStatusById(repairForm.getStatus());
            if (status != null) {
                viewHolder.viewStatus.setCircleColor((status.getColor_code()));
                viewHolder.viewStatus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewStatus.setVisibility(View.INVISIBLE);
            }

            viewHolder.tvStatus.setText(repairForm.getStatus());

            // request_date is parsed by DateFormat and shown as yyyy-MM-dd only.
            viewHolder.tvRepairDate.setText(DateFormat.toString(DateFormat.toDate(repairForm.getRequest_date()), "yyyy-MM-dd"));
            viewHolder.tvRepairId.setText(repairForm.getRepair_id() != null ? repairForm.getRepair_id() : "");
            viewHolder.tvCompany.setText(repairForm.getCompany_name() != null ? repairForm.getCompany_name() : "");
            // A model id of "0" blanks the product name. getModel_id must not return null here.
            viewHolder.tvProduct.setText(repairForm.getModel_id().equals("0") ? "" : repairForm.getModel_name());
            viewHolder.tvDescription.setText(repairForm.getIssue_description() != null ? repairForm.getIssue_description() : "");
            viewHolder.tvProductSerial.setText(repairForm.getSerial_number() != null ? repairForm.getSerial_number() : "");
            viewHolder.tvRepairMan.setText(repairForm.getFix_user_name() != null ? repairForm.getFix_user_name() : "");

            // The discussion count must be a numeric string, because Long.parseLong throws
            // otherwise. A count of 3 shows "3", 12 shows "9+", and 0 hides the badge.
            long numMessage = Long.parseLong(repairForm.getRepair_discuss_count());
            if (numMessage > 0) {
                checkNotificationBox(viewHolder.tvNotificationNum, repairForm);
                viewHolder.tvNotificationNum.setVisibility(View.VISIBLE);
                viewHolder.tvNotificationNum.setText(numMessage > 9 ? "9+" : String.valueOf(numMessage));
            } else {
                viewHolder.tvNotificationNum.setVisibility(View.INVISIBLE);
            }

        }
        // Remote forms show download and the message frame, and local forms show upload and the
        // offline checkbox. A null form hides all four.
        viewHolder.btDownload.setVisibility(repairForm != null && !repairForm.isLocal() ? View.VISIBLE : View.GONE);
        viewHolder.flNotification.setVisibility(repairForm != null && !repairForm.isLocal() ? View.VISIBLE : View.GONE);

        viewHolder.btUpload.setVisibility(repairForm != null && repairForm.isLocal() ? View.VISIBLE : View.GONE);
        viewHolder.cbOffline.setVisibility(repairForm != null && repairForm.isLocal() ? View.VISIBLE : View.GONE);
        // Upload stays visible for local forms but is disabled and drawn at half opacity while the
        // login is offline.
        viewHolder.btUpload.setEnabled(!login.isOffline());
        viewHolder.btUpload.setAlpha(login.isOffline() ? 0.5f : 1.0f);
        // Listeners are attached again on each bind so the captured position and form match the
        // row now shown.
        viewHolder.flNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNotificationClickListener(position);
                // The badge colour is checked again after the listener returns, so any change to
                // the read count made in that call shows at once.
                checkNotificationBox(viewHolder.tvNotificationNum, repairForm);

            }
        });

        viewHolder.btDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDownloadClick(position);
            }
        });

        viewHolder.btUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onUploadClick(position);
            }
        });

        return view;
    }

    // Blue when all messages of the form have been read, red otherwise
    private void checkNotificationBox(TextView tvNotificationNum, RepairFormV1 repairForm) {
        // Example: a discussion count of 5 with 5 messages recorded as read for this repair id
        // gives blue, while 3 read gives red.
        if (Long.parseLong(repairForm.getRepair_discuss_count()) == RepairMessagesRead.getNumMessagesForId(repairForm.getRepair_id())) {
            tvNotificationNum.setBackgroundResource(R.drawable.circle_blue);
        } else {
            tvNotificationNum.setBackgroundResource(R.drawable.circle_red);
        }
    }

    /**
     * Cached child views of one row, stored as that row's tag.
     */
    static class ViewHolder {
        TextView tvStatus, tvRepairDate, tvRepairId,
                tvCompany, tvProduct, tvDescription, tvProductSerial, tvRepairMan;
        TextView tvNotificationNum;
        FrameLayout flNotification;
        ImageButton btDownload, btUpload;
        CheckBox cbOffline;
        ImageView ivStatus;

        /**
         * status view
         * */
        CircleView viewStatus;
    }

}
