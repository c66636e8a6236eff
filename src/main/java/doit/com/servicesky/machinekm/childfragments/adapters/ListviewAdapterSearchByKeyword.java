/*
 * Renders keyword search results. Each row shows a solution's name and its path, with every
 * case-insensitive occurrence of each keyword in bold blue. updateData swaps the list and the
 * keyword array together, and the owning fragment then calls notifyDataSetChanged. getView
 * iterates keywordsFilter, so it must be set by updateData before a non-empty list is drawn.
 */
package doit.com.servicesky.machinekm.childfragments.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Solution;
import doit.com.servicesky.machinekm.childfragments.ChildFragSearchByKeyword;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListviewAdapterSearchByKeyword extends BaseAdapter {
    String[] keywordsFilter;
    ChildFragSearchByKeyword frag;
    ArrayList<Solution> arr;

    public ListviewAdapterSearchByKeyword(ChildFragSearchByKeyword pFrag, ArrayList<Solution> pArr){
        this.frag = pFrag;
        this.arr = pArr;
    }

    public void updateData(ArrayList<Solution> pArr, String[] keywordsFilter){
        this.arr = pArr;
        this.keywordsFilter = keywordsFilter;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public Solution getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the solution's own id, so click listeners receive it as their id argument.
        return arr.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) frag.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.childfragment_machinekm_search_keyword_row, null, false);
        TextView path = (TextView) rowView.findViewById(R.id.tvPath);
        TextView tvSolution = (TextView) rowView.findViewById(R.id.tvSolution);

        Solution s = getItem(position);
        StringBuilder sb = new StringBuilder(s.getPath());

        // The one empty state set matches every state, so the highlight stays blue whether the row
        // is pressed, selected or idle.
        ColorStateList csl = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});

        Spannable spannableNames = new SpannableString(s.getName());
        Spannable spannablePath = new SpannableString(sb);

        for (String sKeywords : keywordsFilter){
            // Keywords are matched literally, as in the list filter
            Pattern pKeywordsFilter = Pattern.compile(Pattern.quote(sKeywords), Pattern.CASE_INSENSITIVE);
            // Example: the keyword "pu" on the name "Pump pulley" bolds "Pu" at 0 to 2 and "pu" at
            // 5 to 7.
            Matcher mNames = pKeywordsFilter.matcher(s.getName());
            Matcher mPath = pKeywordsFilter.matcher(sb);

            while (mNames.find()) {
                // A new span is made for each match, because setting the same span object again
                // would move it to the new range instead of adding one.
                spannableNames.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, csl, null), mNames.start(), mNames.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            while (mPath.find()) {
                spannablePath.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, csl, null), mPath.start(), mPath.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        tvSolution.setText(spannableNames);
        path.setText(spannablePath);
        return rowView;
    }
}
