/*
 * Lets the user filter every solution of one product by typed words and open the chosen solution
 * in its steps screen. onCreate reads the product id from the fragment arguments, gathers the
 * solutions of each part's subcategories, prefixes each path with the part name, and sorts them by
 * name ignoring case. While the user types, the shared keyWords field is updated and the filtered
 * list goes to the adapter shown in a drop-down popup. Done or Enter turns the words into
 * removable chips. The views must exist, from onCreateView, before any listener or the posted
 * runnable runs.
 */
package doit.com.servicesky.machinekm.childfragments;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Part;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.Solution;
import doit.com.servicesky.api.model.SolutionCategory;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.machinekm.FragmentSteps;
import doit.com.servicesky.machinekm.childfragments.adapters.ListviewAdapterSearchByKeyword;
import doit.com.servicesky.utils.Utils;
import doit.com.servicesky.utils.animations.FadeAnimation;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

public class ChildFragSearchByKeyword extends ParentFragment {

    /**
     * Product whose parts supply all searchable solutions; set once in onCreate from the id
     * argument.
     */
    Product selectedProduct;
    LinearLayout llKeywords;
    LinearLayout llAnchorPopUp;
    EditText etKeywords;
    LinearLayout hScrollContainer;
    /**
     * Current search text, shared by the text watcher, the chips and the filter; null means no
     * search, and getKeywords then returns an empty array.
     */
    CharSequence keyWords;
    ListView listView;
    PopupWindow popupWindow;
    ListviewAdapterSearchByKeyword adapter;
    TextView tvDeleteAllKeywords;


    /**
     * Filled and sorted only in onCreate; each filter pass works on a copy, so this list keeps
     * every solution.
     */
    ArrayList<Solution> arrSolutions; //Todas las posibles soluciones

    @Override
    public String getCustomTag() {
        return TAG;
    }

    private TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The Done action is enabled by setImeOptions in onCreateView; returning true consumes
            // it even when nothing was typed.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (keyWords != null)
                    showKeywordsLayout();
                return true;
            }
            return false;
        }
    };

    private View.OnKeyListener keyListener = new View.OnKeyListener()
    {
        public boolean onKey(View v, int keyCode, KeyEvent event)
        {
            // A hardware Enter is handled like Done; only the key-down event builds the chips, and
            // the key-up falls through with false.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
            {
                if (keyWords != null)
                    showKeywordsLayout();
                return true;
            }
            return false;
        }
    };

    private View.OnClickListener keyWordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the chip's word, set in getNewTextViewWithKeyWord, and removeKeyWord
            // also uses it to find the chip.
            String keyWord = (String) v.getTag();
            removeKeyWord(keyWord);
            // Once the last chip is gone the search is cleared and the text field comes back.
            if (hScrollContainer.getChildCount() == 0) {
                keyWords = null;
                showKeywordEditText();
            }
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            // The position indexes the adapter's current filtered list, not arrSolutions.
            Solution solution = adapter.getItem(position);
            FragmentSteps fragment = FragmentSteps.newInstance(solution);
            replaceFragment(fragment, true, new FadeAnimation());
        }
    };



    /**
     * Maneja el cambio de texto del EditText buscar.
     */
    private TextWatcher editTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            // Every edit replaces the search text and refilters at once; the popup opens for
            // non-empty text and closes when the text becomes empty.
            keyWords = s;
            updateAdapterData();
            updatePopUpVisibility();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * Argument key under which the caller passes the product id as an int.
     */
    public static final String PRODUCT_ID_TAG = "312ymmzHkasd3WffedsofsfeBTXzIhi1qwcaZgHcSUHK1rL";
    public static final String TAG = "9qymmzHk3WffedsoA3oGeBTXzIhi1ZgHcSUHK1rL";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Obtenemos el producto que se encuentre seleccionado
        int selectedProductID = getArguments().getInt(PRODUCT_ID_TAG);
        // Bundle.getInt returns 0 when the key is absent, so the caller must put the id under
        // PRODUCT_ID_TAG.
        selectedProduct = Product.getProductByID(selectedProductID);

        //Obtenemos las posibles soluciones de cada parte y sus subcategorías, y las almacenamos en un ArrayList.
        arrSolutions = new ArrayList<>();
        for (Part p : selectedProduct.getParts()){

            //Iteramos las subcategorías y obtenemos las soluciones posibles.
            for (SolutionCategory sc : p.getSubcategories()){

                //Asignamos la ruta a las soluciones obtenidas.
                for (Solution s : SolutionCategory.getSolutionsInsideCategory(sc)){
                    // Example: part "Pump" and solution path "Motor/Reset" give the path
                    // "Pump/Motor/Reset", which the filter and the row highlighting both search.
                    String path = p.getName() + "/" + s.getPath();
                    s.setPath(path);
                    arrSolutions.add(s);
                }
            }
        }

        Collections.sort(arrSolutions, new Comparator<Solution>() {
            @Override
            public int compare(Solution s1, Solution s2) {
                // Case is ignored, so "beta" sorts before "Gamma", though a plain compareTo would
                // put "Gamma" first.
                return s1.getName().compareToIgnoreCase(s2.getName());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.childfragment_machinekm_search_by_keyword, container, false);

        etKeywords = (EditText) view.findViewById(R.id.etKeywords);
        llKeywords = (LinearLayout) view.findViewById(R.id.llKeywords);
        llAnchorPopUp = (LinearLayout) view.findViewById(R.id.llAnchorPopUp);
        hScrollContainer = (LinearLayout) view.findViewById(R.id.hScrollContainer);
        tvDeleteAllKeywords = (TextView) view.findViewById(R.id.tvDeleteAllKeywords);
        tvDeleteAllKeywords.setText(TranslationV1.getTranslation(TranslationV1.Key.Delete_All_308));
        etKeywords.setHint(TranslationV1.getTranslation(TranslationV1.Key.Keywords_307));

        // Inflated without a parent because it is shown in the PopupWindow, not in this fragment's
        // view.
        View layout = inflater.inflate(R.layout.childfragment_machinekm_search_keyword_popup, null);
        listView = (ListView) layout.findViewById(R.id.lvFiltered);

        popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(layout);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        etKeywords.addTextChangedListener(editTextChangedListener);

        etKeywords.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etKeywords.setOnEditorActionListener(editorListener);
        etKeywords.setOnKeyListener(keyListener);

        tvDeleteAllKeywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWords = null;
                showKeywordEditText();
            }
        });

        //Creamos el adapter para el ListView de soluciones
        adapter = new ListviewAdapterSearchByKeyword(this, new ArrayList<Solution>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        // Posted so it runs after layout, when llAnchorPopUp has a width. keyWords is a field and
        // outlives the view, so if a search is still set when the view is recreated, the chips and
        // the popup are rebuilt; otherwise the empty field is shown.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (keyWords != null) {
                    // Dismissed first because updatePopUpVisibility sets the width and reopens the
                    // popup only when it is not showing.
                    popupWindow.dismiss();
                    showKeywordsLayout();
                    updateAdapterData();
                    updatePopUpVisibility();
                } else {
                    showKeywordEditText();
                }
            }
        });

        // Refilters arrSolutions with the current keywords whenever the Realm changes.
        realm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm element) {
                updateAdapterData();
            }
        });

        return view;
    }



    /**
     * Builds one chip per word, clearing the old chips first so a second Done adds no duplicates.
     * Example: "pump  leak" gives the chips "pump" and "leak".
     */
    public void showKeywordsLayout() {
        hScrollContainer.removeAllViews();

        for (String keyWord: getKeywords())
            hScrollContainer.addView(getNewTextViewWithKeyWord(keyWord));

        etKeywords.setVisibility(View.GONE);
        llKeywords.setVisibility(View.VISIBLE);
        Utils.hideKeyboardFrom(getContext(), etKeywords);
    }

    public void showKeywordEditText() {
        hScrollContainer.removeAllViews();
        keyWords = null;
        // setText fires the text watcher, which refilters with the now empty text and dismisses
        // the popup.
        etKeywords.setText(null);
        llKeywords.setVisibility(View.GONE);
        etKeywords.setVisibility(View.VISIBLE);
        etKeywords.requestFocus();
    }

    private void removeKeyWord(String keyWord) {
        // If two chips carry the same word, findViewWithTag returns the first one, so only that
        // one is removed.
        TextView textView = (TextView) hScrollContainer.findViewWithTag(keyWord);
        hScrollContainer.removeView(textView);
        // the filter reads keyWords: it becomes the keywords of the chips left
        StringBuilder left = new StringBuilder();
        // Example: with the chips "pump", "leak" and "valve", removing "leak" gives keyWords "pump
        // valve". trim drops the trailing space, and no chips left gives the empty string.
        for (int i = 0; i < hScrollContainer.getChildCount(); i++) left.append(hScrollContainer.getChildAt(i).getTag()).append(' ');
        keyWords = left.toString().trim();
        updateAdapterData();
    }

    private void updateAdapterData() {
        // The keyword array is passed with the list so the rows highlight the same words the
        // filter used.
        adapter.updateData(getSolutionsByKeyword(), getKeywords());
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps a solution when any one keyword occurs in its name or path, ignoring case. Example:
     * "pump xyz" keeps every solution that mentions "pump". Removal works on a copy, so
     * arrSolutions is never changed.
     */
    private ArrayList<Solution> getSolutionsByKeyword() {
        ArrayList<Solution> filteredSolutions = new ArrayList<>(arrSolutions);

        Iterator<Solution> solutionsIterator = filteredSolutions.iterator();
        while (solutionsIterator.hasNext()) {
            Solution solution = solutionsIterator.next();

            boolean containKeyWord = false;
            for (String keyWords : getKeywords()) {
                // Locale.US makes the case folding independent of the device language, for example
                // the Turkish dotted i.
                if (solution.getName().toLowerCase(Locale.US).contains(keyWords.toLowerCase(Locale.US)) ||
                        solution.getPath().toLowerCase(Locale.US).contains(keyWords.toLowerCase(Locale.US))) {
                    containKeyWord = true;
                    break;
                }
            }
            if (!containKeyWord) {
                solutionsIterator.remove();
            }
        }

        return filteredSolutions;
    }

    private TextView getNewTextViewWithKeyWord(String keyword) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The container supplies the layout params, and attachToRoot is false because
        // showKeywordsLayout adds the chip itself.
        TextView tvKeyWord = (TextView) inflater.inflate(R.layout.childfragment_machinekm_search_by_keyword_keyword, hScrollContainer, false);

        tvKeyWord.setText(keyword);
        tvKeyWord.setTag(keyword);
        tvKeyWord.setOnClickListener(keyWordClickListener);
        return tvKeyWord;
    }

    public String[] getKeywords() {
        if (keyWords == null)
            return new String[0];
        // Splits on runs of whitespace. Empty text, or text that starts with a space, yields an
        // empty first token, and an empty token is contained in every name, so all solutions then
        // pass the filter.
        return keyWords.toString().split("\\s+");
    }

    private void updatePopUpVisibility() {
        if (keyWords != null && keyWords.length() > 0) {
            if (!popupWindow.isShowing()) {
                // The width is copied from the anchor so the drop-down lines up with the search
                // bar, and the size is set only when the popup opens.
                popupWindow.setWidth(llAnchorPopUp.getWidth());
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.showAsDropDown(llAnchorPopUp);
            }
        } else {
            if (popupWindow != null)
                popupWindow.dismiss();
        }
    }

    @Override
    public void onPause() {
        // Dismissed here so the popup is not left showing when the fragment leaves the screen.
        popupWindow.dismiss();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        popupWindow = null;
    }
}
