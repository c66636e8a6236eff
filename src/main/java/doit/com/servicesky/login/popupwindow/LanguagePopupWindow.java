/*
 * Shows a popup with English, Traditional Chinese and Simplified Chinese buttons under a
 * translated title. createView wires all three buttons to one click listener. That listener
 * compares the chosen locale with the one stored in Settings and saves and applies it in a Realm
 * transaction only when it differs. It then notifies the optional OnChangedLanguageListener and
 * always dismisses the popup.
 */
package doit.com.servicesky.login.popupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.activity_preview.PopupWindowTemplate;
import doit.com.servicesky.api.model.TranslationV1;

import io.realm.Realm;

public class LanguagePopupWindow extends PopupWindowTemplate {
    public static final String TAG = LanguagePopupWindow.class.getName();
    Button btEnglish, btZhTw, btZhCn;
    /**
     * Optional; when null, a locale change is still saved, just without notification.
     */
    OnChangedLanguageListener listener;
    Realm realm;
    /**
     * Re-read from Settings on every click, so it always reflects the stored locale at the moment
     * of the tap.
     */
    Settings.CUSTOM_UI_LOCALE currentLocale;

    public LanguagePopupWindow(Activity activity, OnChangedLanguageListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected View createView(LayoutInflater layoutInflater) {
        View anchorView = layoutInflater.inflate(R.layout.popupwindow_language, null);

        btEnglish = anchorView.findViewById(R.id.bten);
        btZhTw = anchorView.findViewById(R.id.btzhTW);
        btZhCn = anchorView.findViewById(R.id.btzhCN);
        TextView tvChangeLanguage = anchorView.findViewById(R.id.tvChangeLanguage);

        tvChangeLanguage.setText(TranslationV1.getTranslation(TranslationV1.Key.Change_Language_259));



        btEnglish.setOnClickListener(btLanguageClick);
        btZhTw.setOnClickListener(btLanguageClick);
        btZhCn.setOnClickListener(btLanguageClick);

        return anchorView;
    }

    /**
     * Shared by all three buttons; the clicked view id picks the locale, and any id other than the
     * two Chinese buttons falls through to English.
     */
    View.OnClickListener btLanguageClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentLocale = Settings.getSettings().getCurrentUILocale();

            Settings.CUSTOM_UI_LOCALE newLocale;

            if (v.getId() == R.id.btzhCN) {
                newLocale = Settings.CUSTOM_UI_LOCALE.CHINESE_SIMPLIFIED;
            } else if (v.getId() == R.id.btzhTW) {
                newLocale = Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL;
            } else {
                newLocale = Settings.CUSTOM_UI_LOCALE.ENGLISH;
            }

            // Tapping the language already in use skips the save and the callback, so re-selecting
            // only closes the popup.
            if (newLocale != null && newLocale != currentLocale) {
                // The Realm instance is opened and closed within this click, so the field never
                // holds an open instance between clicks.
                realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                Settings.getSettings().saveNewUILocale(newLocale).refreshUILocale(getActivity().getApplicationContext());
                realm.commitTransaction();
                realm.close();

                // Fired after the commit, so a listener that rebuilds its screen reads the new
                // locale.
                if (listener != null) {
                    listener.onChangedLanguageListener();
                }
            }
            dissmiss();
        }
    };



    @Override
    protected PopupWindowTemplate.Offset setOffset(Position position, Density density) {
        return null;
    }


    public interface OnChangedLanguageListener {
        void onChangedLanguageListener();
    }
}
