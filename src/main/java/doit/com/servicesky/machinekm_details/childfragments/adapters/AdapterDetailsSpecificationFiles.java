/*
 * Lists files as rows with a name and a size line, using the same ViewHolder reuse as the other
 * adapters. Each row is labelled from its position, so the third row reads "Pdf 2", and the size
 * line is set to empty.
 */
package doit.com.servicesky.machinekm_details.childfragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.ServiceSkyFile;

import java.util.ArrayList;

public class AdapterDetailsSpecificationFiles extends BaseAdapter {
    Context mContext;
    ArrayList<ServiceSkyFile> arr;

    /**
     * Takes a raw ArrayList and stores it as a list of ServiceSkyFile without checking; an element
     * of another type fails with ClassCastException when getView reads it.
     */
    public AdapterDetailsSpecificationFiles(Context context,  ArrayList arr) {
        this.mContext = context;
        this.arr = arr;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public Object getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.childfrag_machinekm_details_specification_file_row, null, false);
            vh = new ViewHolder();
            vh.tvFileName = convertView.findViewById(R.id.tvFileName);
            vh.tvFileSize = convertView.findViewById(R.id.tvFileSize);
            convertView .setTag(vh);
        } else {
            vh = (ViewHolder) convertView .getTag();
        }

        ServiceSkyFile file = arr.get(position);

        // Both texts are set on every bind so a recycled view never keeps an earlier row's text.
        vh .tvFileName .setText("Pdf "+ position);
        vh .tvFileSize .setText("");

        return convertView;
    }

    static class ViewHolder {
        TextView tvFileName;
        TextView tvFileSize;
    }
}
