/*
 * Serves a view pager with one page fragment per product, each built by
 * FragmentSearchProductPagerData.newInstance from the product at that position. getItemPosition
 * returns POSITION_NONE for every page, so notifyDataSetChanged destroys and rebuilds every page
 * from the current list. saveState returns null, so no page fragment state is kept for the pager.
 */
package doit.com.servicesky.machinekm.adapters;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.machinekm.FragmentSearchProductPagerData;

import java.util.ArrayList;

public class PagerAdapterSearchProduct extends FragmentStatePagerAdapter
{
    ArrayList<Product> arrProducts;

    public PagerAdapterSearchProduct(FragmentManager fm, ArrayList<Product> arrProducts)
    {
        super(fm);
        this.arrProducts = arrProducts;
    }

    @Override
    public Parcelable saveState()
    {
        /** No pager state is saved; pages are recreated from arrProducts */
        return null;
    }

    @Override
    public int getItemPosition(Object any)
    {
        // With POSITION_NONE, no page is matched back to its old slot, so reordered, added or
        // removed products always get new page fragments.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position)
    {
        // The base class calls this only when a page needs a new fragment instance.
        FragmentSearchProductPagerData fragment = FragmentSearchProductPagerData.newInstance(arrProducts.get(position));
        return fragment;
    }

    public int getIndexOf(Product product)
    {
        return arrProducts.indexOf(product);
    }

    @Override
    public int getCount()
    {
        return arrProducts.size();
    }
}
