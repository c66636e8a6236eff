package com.github.brirebex.test_tokentextview;

import android.content.Context;

import java.util.List;

/**
 * Suggestion adapter for a token field. Hands on to tokenautocomplete's FilteredArrayAdapter:
 * subclasses decide with keepObject which items match the typed text.
 */
public abstract class FilteredArrayAdapter<T> extends com.tokenautocomplete.FilteredArrayAdapter<T> {

    public FilteredArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public FilteredArrayAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public FilteredArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    public FilteredArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
