/*
 * Feeds a ListView of discussion messages: each row shows an alternating background, the author's
 * name, the message text, a date hidden for local messages, and a circle-cropped avatar. The
 * avatar's pixel size is measured once from the first row laid out and then reused for every later
 * image load.
 */
package doit.com.servicesky.messages_discuss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import doit.com.framework_one.utils.CropCircleTransformation;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.RepairMessages;
import doit.com.servicesky.utils.DateUtils;

import io.realm.RealmObject;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class ListviewAdapterDiscussMessages extends BaseAdapter {
    Context mContext;

    ArrayList<RealmObject> arr;
    /**
     * -1 means the avatar size is not measured yet; after measuring, it is the square size passed
     * to every Glide load.
     */
    int cvUserHeight;

    public ListviewAdapterDiscussMessages(Context context, ArrayList arr) {
        this.mContext = context;
        // Keeps the caller's list reference rather than a copy, so the caller's changes show up
        // once it calls notifyDataSetChanged.
        this.arr = arr;
        cvUserHeight = -1;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public RealmObject getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids carry no identity.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;

        // Inflate and look up child views only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_worklog_message_listview_row, null, false);
            viewHolder = new ViewHolder();

            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            viewHolder.tvMessage = (TextView) convertView.findViewById(R.id.tvMessage);
            viewHolder.tvCreator=(TextView) convertView.findViewById(R.id.tvCreator);
            viewHolder.cvCreator = (ImageView) convertView.findViewById(R.id.cvCreator);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Even positions (0, 2, 4) get the munsell color and odd ones are transparent; both
        // branches are needed because a recycled row keeps its old background.
        if (position%2 == 0){
            convertView.setBackgroundResource(R.color.munsell);
        } else {
            convertView.setBackgroundResource(android.R.color.transparent);
        }
        // Every list item must be a RepairMessages, or this cast throws ClassCastException.
        RepairMessages mItem = (RepairMessages) getItem(position);
        boolean isLocal = mItem.isLocal();
        final String user_image_url = mItem.getPhoto();
        DateTime time = mItem.getCreate_time();
        String user_name = mItem.getUser_name();
        String discuss_content = mItem.getDiscuss_content();

        if (isLocal) {
            // INVISIBLE rather than GONE keeps the date's space, so the row layout does not shift.
            viewHolder.tvDate.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvDate.setVisibility(View.VISIBLE);
        }

        if (cvUserHeight < 0) {
            // Height is read in a posted runnable because before layout getHeight returns 0; rows
            // drawn before the first measure also post and load their image then.
            viewHolder.cvCreator.post(new Runnable() {
                @Override
                public void run() {
                    cvUserHeight = viewHolder.cvCreator.getHeight();
                    setUserImage(user_image_url, viewHolder.cvCreator);
                }
            });
        } else {
            setUserImage(user_image_url, viewHolder.cvCreator);
        }

        if (time == null) {
            // Clearing the text stops a recycled row from showing the previous message's date.
            viewHolder.tvDate.setText(null);
        } else {
            viewHolder.tvDate.setText(DateUtils.formatMediumDateTime(time));
        }

        viewHolder.tvCreator.setText(user_name);
        viewHolder.tvMessage.setText(discuss_content);
        return convertView;
    }

    static class ViewHolder {
        TextView tvDate;
        TextView tvMessage;
        TextView tvCreator;
        ImageView cvCreator;
    }

    public void setUserImage(String user_image_url, ImageView cvCreator) {
        // The placeholder shows while the URL loads.
        Glide.with(mContext)
                .load(user_image_url)
                .override(cvUserHeight , cvUserHeight )
                .placeholder(R.drawable.btn_accountpic_default)
                .dontAnimate()
                .transform(new CropCircleTransformation(mContext, 0.0F))

                .into(cvCreator);
    }
}
