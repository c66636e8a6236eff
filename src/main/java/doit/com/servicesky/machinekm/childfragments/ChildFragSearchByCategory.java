package doit.com.servicesky.machinekm.childfragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Part;
import doit.com.servicesky.api.model.Solution;
import doit.com.servicesky.api.model.SolutionCategory;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.machinekm.FragmentSteps;
import doit.com.servicesky.machinekm.childfragments.adapters.ListviewAdapterSearchByCategory;
import doit.com.servicesky.utils.animations.FadeAnimation;

import io.realm.RealmObject;

import java.util.ArrayList;

/**
 * Drill-down view of a part's solution categories. Choosing a category adds a breadcrumb TextView
 * to the list header, and clicking a breadcrumb goes back to the level where that category was
 * listed.
 */
public class ChildFragSearchByCategory extends ParentFragment
{
    public static final String TAG = "9qymmzHk3WffedsoA3oGeBTXzIhi1ZgHcSUHK1rL";

    LinearLayout headerContainer; View footer;
    TextView tvTopOfListView;
    public ListView listView;
    ListviewAdapterSearchByCategory adapter;

    /**
     * Breadcrumb rows from the top level down to the deepest; each row's tag holds its
     * SolutionCategory.
     */
    ArrayList<TextView> arrTextViewRows;

    Part selectedPart;


    @Override
    public String getCustomTag()
    {
        return TAG;
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            /** Position is offset by one because of the list view header */
            RealmObject data = adapter.getItem(position-1);
            // Any item that is not a Solution is taken to be a SolutionCategory; any other type
            // would fail the cast below.
            if(data instanceof Solution)
            {
                FragmentSteps fragment = FragmentSteps.newInstance((Solution) data);
                replaceFragment(fragment, true, new FadeAnimation());
            }
            else
            {
                SolutionCategory category = (SolutionCategory) data;
                // The breadcrumb is added before the list changes, so it always names the category
                // whose contents are shown.
                TextView textView = addNewTextView();
                textView.setOnClickListener(onClickListenerTextView);
                textView.setText(category.getName());
                textView.setTag(category);
                refreshListView(getSolutionsAndCategoriesFromCategory(category));
            }
        }
    };

    View.OnClickListener onClickListenerTextView = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            TextView tv = (TextView)view;
            // The clicked row and every row below it are removed, so the list shows the contents
            // of the level above the clicked category.
            removeTextViews(tv);

            if(arrTextViewRows.size() == 0)
            {
                /** Restore back to the main product category if there is no left-over text views.
                 * If there are text views lower than the clicked text view, they will automatically be removed.   */
                refreshListView(selectedPart.getSubcategories());
            }
            else
            {
                SolutionCategory category = (SolutionCategory) arrTextViewRows.get(arrTextViewRows.size() - 1).getTag();
                refreshListView(getSolutionsAndCategoriesFromCategory(category));
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Kept in onCreate rather than onCreateView so the breadcrumbs outlive a rebuilt view; the
        // loop in onCreateView relies on this.
        arrTextViewRows = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        // Initialize the view
        View v = inflater.inflate(R.layout.childfragment_search_category, container, false);

        headerContainer = (LinearLayout) inflater.inflate(R.layout.childfragment_search_category_listview_header,null);
        tvTopOfListView = headerContainer.findViewById(R.id.tvTopOfListView);

        footer = inflater.inflate(R.layout.childfragment_search_category_listview_footer, null);


        listView = (ListView)v.findViewById(R.id.lvSearchDesc);
        listView.setOnItemClickListener(itemClickListener);

        // Header and footer are not selectable. The header also shifts item positions by one,
        // which onItemClick corrects.
        listView.addHeaderView(headerContainer, null, false);

        listView.addFooterView(footer, null, false);


        adapter = new ListviewAdapterSearchByCategory(this, new ArrayList<RealmObject>());
        listView.setAdapter(adapter);



        /** After the configuration changes, the TextView are destroyed but the object in the arrTextViewRow is
         * still holding allocations. So now when configuration happens I just add the back to the parent
         */

        for(TextView tv : arrTextViewRows)
        {
            // Each old TextView is still attached to the previous header and must be detached
            // first, or addView throws because the child already has a parent.
            ViewGroup vg = (ViewGroup) tv.getParent();
            vg.removeView(tv);
            // Inserted before the header's last child, the same place addNewTextView uses, so the
            // breadcrumb order is kept.
            headerContainer.addView(tv, headerContainer.getChildCount()-1);
        }
        refreshData();
        return v;
    }

    /**
     * This should be the last resort for updating/refreshing the list
     * view with new data. This method will take care of everything,
     * Toggling footer, text etc..
     */
    private void refreshListView(ArrayList arr)
    {
        adapter.updateData(arr);
        adapter.notifyDataSetChanged();

        // INVISIBLE rather than GONE, so the footer keeps its space when the list is empty.
        if(arr.size() > 0)
        {
            footer.setVisibility(View.VISIBLE);
        }
        else
        {
            footer.setVisibility(View.INVISIBLE);
        }

        // The header title defaults to the problem text and switches to the solution text as soon
        // as one Solution is present.
        tvTopOfListView.setText(TranslationV1.getTranslation(TranslationV1.Key.Problem_description_305));
        for(Object object: arr)
        {
            if(object instanceof Solution)
            {
                tvTopOfListView.setText(TranslationV1.getTranslation(TranslationV1.Key.Solution_description_306));
                break;
            }
        }
    }

    public ArrayList<RealmObject> getSolutionsAndCategoriesFromCategory(SolutionCategory category)
    {
        ArrayList<RealmObject> arrMain = new ArrayList<>();
        // Subcategories are listed before solutions.
        arrMain.addAll(category.getSubcategories());
        arrMain.addAll(category.getSolutions());
        return arrMain;

    }


    private TextView addNewTextView()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView view = (TextView) inflater.inflate(R.layout.childfragment_search_description_row, headerContainer, false);

        /** Insert the TextView just before the last view of the header layout */
        headerContainer.addView(view, headerContainer.getChildCount()-1);
        arrTextViewRows.add(view);

        return view;
    }

    /**
     * Set the selected part of this class.
     * @param part Main category of the product page, it could determine that the list view is already holding data for this part or not.
     */
    public void setSelection(Part part)
    {

        // The first call, with selectedPart still null, skips this block; refreshData below fills
        // the list instead.
        if(selectedPart != null && !selectedPart.equals(part))
        {
            /** If the selected part has changed, therefore update the arraylist to hold the new data */
            if(arrTextViewRows.size() > 0)
            {
                removeTextViews(arrTextViewRows.get(0));
            }
            if(part != null)
            {
                /** If a part is given, update the solutions stuff */
                refreshListView(part.getSubcategories());
            }
        }

        selectedPart = part;

        /** Update the data */
        refreshData();


    }

    /**
     * Update the data based on the selected part and the generated Views of the SolutionCategory stored in 'arrTextViewRows'
     */
    public void refreshData()
    {
        // A Realm object reports isValid false once it is deleted, so stale parts clear the
        // breadcrumbs and empty the list.
        if(selectedPart == null || !selectedPart.isValid())
        {
            if(arrTextViewRows.size() > 0)
            {
                removeTextViews(arrTextViewRows.get(0));
            }
            refreshListView(new ArrayList<RealmObject>());
            return;
        }

        if (arrTextViewRows.size() == 0)
        {
            refreshListView(selectedPart.getSubcategories());
        }
        else
        {
            SolutionCategory lowestValidCategory = null;
            // Rows are walked from top to bottom and each valid category refreshes the list, so
            // the deepest valid one wins. Removing rows shrinks the list, which ends the loop.
            for (int i = 0; arrTextViewRows.size() > i; i++)
            {
                /** Get the TextView row */
                TextView tView = arrTextViewRows.get(i);

                /** Get the solution category which the TextView is holding */
                SolutionCategory sCat = (SolutionCategory) tView.getTag();

                if (sCat.isValid())
                {
                    refreshListView(getSolutionsAndCategoriesFromCategory(sCat));
                    /** Restore as the lowest valid category, but what if the next iteration doesn't work */
                    lowestValidCategory = sCat;
                }
                else
                {
                    /** Category is already deleted, therefore use the stored lowest valid category, or the part's subcategories, to update the list view's data */
                    /** Remove text views below the 'tView' including 'tView' */
                    removeTextViews(tView);
                    if (lowestValidCategory != null)
                    {
                        refreshListView(getSolutionsAndCategoriesFromCategory(lowestValidCategory));
                    }
                    else
                    {
                        refreshListView(selectedPart.getSubcategories());
                    }
                }
            }
        }


    }

    /**
     * Since 'tvCat' is created sequentially therefore all the text view created with index higher than 'tvCat' index position
     * will be removed including 'tvCat'
     */
    private void removeTextViews(TextView tvCat)
    {
        // tvCat must be in arrTextViewRows; otherwise indexOf gives -1 and the loop calls
        // remove(-1).
        int indexOfNewCat = arrTextViewRows.indexOf(tvCat);
        // Rows are removed from the end so the indices of the remaining rows do not shift.
        for (int i = (arrTextViewRows.size()-1); i >= indexOfNewCat; i--)
        {
            TextView tv = arrTextViewRows.remove(i);
            ((ViewGroup)tv.getParent()).removeView(tv);
            tv.setText(null);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        tvTopOfListView = null;
        footer=null; headerContainer=null; listView=null; adapter=null;

        // After this call any use of arrTextViewRows throws, so nothing may call into this
        // fragment once it is destroyed.
        arrTextViewRows.clear(); arrTextViewRows=null;

    }
}
