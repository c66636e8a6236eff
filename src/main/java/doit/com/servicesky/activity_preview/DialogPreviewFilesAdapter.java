/*
 * Pages over the list shared with DialogPreviewFiles and counts its current size. Returning
 * POSITION_NONE for every page makes notifyDataSetChanged rebuild all pages, so a removed file
 * disappears and later ones shift back.
 */
package doit.com.servicesky.activity_preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class DialogPreviewFilesAdapter extends FragmentStatePagerAdapter {

    ArrayList<Object> arrObj;

    public DialogPreviewFilesAdapter(FragmentManager fm, ArrayList<Object> arrObj) {
        super(fm);
        this.arrObj = arrObj;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return arrObj.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
