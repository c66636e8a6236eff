/*
 * Shows a popup with four language buttons, highlights the one matching the current UI locale, and
 * on a tap saves the chosen locale and refreshes the app's UI locale. createView inflates the
 * layout, wires all four buttons to one shared click listener and sets the initial highlight. The
 * click handler compares the tapped language with the saved one. Only when they differ does it
 * write the new locale inside a Realm transaction and call the listener given at construction. It
 * then dismisses the popup in every case.
 */
package doit.com.servicesky.loginold;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.activity_preview.PopupWindowTemplate;
import doit.com.servicesky.api.model.TranslationV1;

import io.realm.Realm;

public class PopupWindowLanguageV2 extends PopupWindowTemplate {

    ////////////////////////////////////////////////////////////////////////
    ////////////////// constructor
    ////////////////////////////////////////////////////////////////////////
    public PopupWindowLanguageV2(Activity activity, OnChangedLanguageListener listener) {
        super(activity);
        // May be null; the click handler checks for null before calling it.
        this.listener = listener;
    }

    ////////////////////////////////////////////////////////////////////////
    ////////////////// view
    ////////////////////////////////////////////////////////////////////////
    Button btEnglish;
    Button btZhTw;
    Button btZhCn;
    Button btJa;

    /**
     * Refreshed from Settings on every click and compared with the tapped language, so it always
     * reflects the saved locale at click time.
     */
    Settings.CUSTOM_UI_LOCALE currentLocale;

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.popup_languages_v2, null);
        btEnglish = (Button) view.findViewById(R.id.bten);
        btZhTw = (Button) view.findViewById(R.id.btzhTW);
        btZhCn = (Button) view.findViewById(R.id.btzhCN);
        btJa = (Button) view.findViewById(R.id.btJa);

        TextView tvChangeLanguage = (TextView) view.findViewById(R.id.tvChangeLanguage);
        // The heading comes from the translation table rather than the layout, so it shows in the
        // current UI language.
        tvChangeLanguage.setText(TranslationV1.getTranslation(TranslationV1.Key.Change_Language_259));


        // All four buttons share one listener, which tells them apart by view id.
        btEnglish.setOnClickListener(btLanguageClick);
        btZhTw.setOnClickListener(btLanguageClick);
        btZhCn.setOnClickListener(btLanguageClick);
        btJa.setOnClickListener(btLanguageClick);

        // Must run after the four button fields are assigned above, because it sets their
        // backgrounds.
        initButtonHeightLight();

        return view;
    }

    @Override
    protected Offset setOffset(Position position, Density density) {
        return null;
    }

    /**
     * Gives exactly one button the highlight drawable and the other three the plain selection
     * drawable. For example, when the saved locale is JAPANESE, only btJa is highlighted. A locale
     * outside these four cases leaves the backgrounds from the layout untouched.
     */
    private void initButtonHeightLight() {
        switch (Settings.getSettings().getCurrentUILocale()){
            case ENGLISH :
                btEnglish.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_heightlight));
                btZhCn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                btZhTw.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                btJa.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                break;
            case JAPANESE:
                btEnglish.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                btZhCn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                btZhTw.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                btJa.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_heightlight));
                break;
            case CHINESE_TRADITIONAL:
                btEnglish.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                btZhCn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                btZhTw.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_heightlight));
                btJa.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                break;
            case CHINESE_SIMPLIFIED:
                btEnglish.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                btZhCn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_heightlight));
                btZhTw.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                btJa.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_language_selection));
                break;
        }

    }

    View.OnClickListener btLanguageClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentLocale = Settings.getSettings().getCurrentUILocale();
            Settings.CUSTOM_UI_LOCALE newLocale;
            if (v.getId() == R.id.btzhCN) {
                newLocale = Settings.CUSTOM_UI_LOCALE.CHINESE_SIMPLIFIED;
            } else if (v.getId() == R.id.btzhTW) {
                newLocale = Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL;
            } else if(v.getId() == R.id.btJa){
                newLocale = Settings.CUSTOM_UI_LOCALE.JAPANESE;
            } else {
                newLocale = Settings.CUSTOM_UI_LOCALE.ENGLISH;
            }

            // Tapping the already highlighted language skips saving and the listener, but the
            // popup is still dismissed below.
            if (newLocale != null && newLocale != currentLocale) {
                // save locale and update ui locale
                Realm realm = Realm.getDefaultInstance();
                // The settings update runs between beginTransaction and commitTransaction, so any
                // Realm writes it makes are committed together. The instance opened here is closed
                // right after.
                realm.beginTransaction();
                // save
                Settings
                    .getSettings()
                    .saveNewUILocale(newLocale)
                    .refreshUILocale(getActivity().getApplicationContext());
                realm.commitTransaction();
                realm.close();

                // Called only after the commit, so the listener sees the new locale already saved.
                if (listener != null)
                    listener.onChangedLanguageListener();
            }

            dissmiss();
        }
    };


    /**
     * Callback with no arguments; the receiver has to read the new locale from Settings itself.
     */
    public interface OnChangedLanguageListener {
        void onChangedLanguageListener();
    }

    OnChangedLanguageListener listener;

}
