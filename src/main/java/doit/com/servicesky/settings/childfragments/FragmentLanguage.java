/*
 * Settings screen where the user picks the interface language and the content language from one
 * shared popup of four language buttons. onCreateView builds the two rows, fills their labels from
 * Settings, and creates the popup once. Clicking a row stores it in clickedView, highlights the
 * current locale for that row and drops the popup below it. A language button then saves the
 * matching locale inside a realm transaction, refreshes the locale, and sends
 * ACTION_LANGUAGE_CHANGED. A Realm change listener keeps the content-language label current until
 * onDestroyView or onDestroy removes it.
 */
package doit.com.servicesky.settings.childfragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.Settings;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.loginold.PopupWindowLanguageV2;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;

public class FragmentLanguage extends ParentFragment {

    public static final String TAG = "SUBFRAGMENTLANGUAGE";

    /**
     * Action of the broadcast sent after a locale is saved, public so receivers elsewhere can
     * register for it.
     */
    public final static String ACTION_LANGUAGE_CHANGED = "ACTION_LANGUAGE_CHANGED";

    Button btEnglish, btZhTw, btZhCn, btJa;
    PopupWindow popup;
    /**
     * Row that opened the popup, or null while the popup is closed; it decides whether a button
     * changes the interface or the content locale.
     */
    View clickedView;
    Settings settings;
    /**
     * Only one listener is held; a later call to addOnChangedLanguageListener replaces the earlier
     * one.
     */
    PopupWindowLanguageV2.OnChangedLanguageListener listener;
    // Layout
    RelativeLayout rlDataLanguage, rlUILanguage;
    TextView tvDataLanguage, tvUILanguage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.childfragment_settings_language, container, false);

        settings = Settings.getSettings();

        rlDataLanguage = (RelativeLayout) rootView.findViewById(R.id.rlDataLanguage);
        rlUILanguage = (RelativeLayout) rootView.findViewById(R.id.rlUILanguage);
        tvUILanguage = (TextView) rootView.findViewById(R.id.tvUILanguage);
        tvDataLanguage = (TextView) rootView.findViewById(R.id.tvDataLanguage);

        rlDataLanguage.setOnClickListener(onClickListener);
        rlUILanguage.setOnClickListener(onClickListener);

        // The overload is picked by argument type, since the interface and content locales are
        // separate enum types.
        setTextForLanguage(tvUILanguage, settings.getCurrentUILocale());
        setTextForLanguage(tvDataLanguage, settings.getCurrentDataLocale());

        LayoutInflater inflater2 = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and only once, so both rows share the same popup and the same
        // four buttons.
        View layout = inflater2.inflate(R.layout.settings_languages_popup, null);
        // init must run before btLanguageClick can fire and before initButtonHeightLight touches
        // the buttons, which stay null until it does.
        this.init(layout);

        popup = new PopupWindow(getActivity());
        popup.setContentView(layout);
        popup.setFocusable(true);
        // A background drawable is set so that the focusable popup can be dismissed by a touch
        // outside it or by the back key, which runs the dismiss listener set in onClickListener.
        popup.setBackgroundDrawable(new BitmapDrawable());

        settings.addChangeListener(new RealmChangeListener<RealmModel>() {
            @Override
            public void onChange(RealmModel realmModel) {
                // Only the content-language label is refreshed on a settings change; the interface
                // label is set once in onCreateView.
                setTextForLanguage(tvDataLanguage, settings.getCurrentDataLocale());
            }
        });

        initLanguageTexts(rootView);

        return rootView;
    }

    private void initLanguageTexts(View rootView) {

        ((TextView) rootView.findViewById(R.id.tv_ui_language_title)).setText(TranslationV1.getTranslation(TranslationV1.Key.Interface_Language_301));
        ((TextView) rootView.findViewById(R.id.tv_content_language_title)).setText(TranslationV1.getTranslation(TranslationV1.Key.Content_Language_302));

    }

    public void addOnChangedLanguageListener(PopupWindowLanguageV2.OnChangedLanguageListener listener) {
        this.listener = listener;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            // Stored before initButtonHeightLight, which reads it to choose which stored locale to
            // highlight.
            clickedView = view;

            initButtonHeightLight();
            // The popup takes the clicked row's width, so a 600 px wide row opens a 600 px wide
            // list directly below it.
            popup.setWidth(view.getWidth());
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.showAsDropDown(view);

            view.setActivated(true);

            // Replaced on every open. Clearing clickedView makes late button clicks no-ops, and
            // the row loses the activated state set just above.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    clickedView = null;
                    view.setActivated(false);
                }
            });
        }
    };

    View.OnClickListener btLanguageClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Ignores button clicks that arrive when no row is open.
            if (clickedView == null) return;

            Settings.CUSTOM_UI_LOCALE uiLocale;
            Settings.CUSTOM_DATA_LOCALE dataLocale;

            // Maps the button id to the pair of locales; any id other than the three checked,
            // including the English button, falls through to ENGLISH.
            if (v.getId() == R.id.btzhCN) {
                uiLocale = Settings.CUSTOM_UI_LOCALE.CHINESE_SIMPLIFIED;
                dataLocale = Settings.CUSTOM_DATA_LOCALE.CHINESE_SIMPLIFIED;
            } else if (v.getId() == R.id.btzhTW) {
                uiLocale = Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL;
                dataLocale = Settings.CUSTOM_DATA_LOCALE.CHINESE_TRADITIONAL;
            } else if (v.getId() == R.id.btJa) {
                uiLocale = Settings.CUSTOM_UI_LOCALE.JAPANESE;
                dataLocale = Settings.CUSTOM_DATA_LOCALE.JAPANESE;
            } else {
                uiLocale = Settings.CUSTOM_UI_LOCALE.ENGLISH;
                dataLocale = Settings.CUSTOM_DATA_LOCALE.ENGLISH;
            }

            // Both branches save inside one transaction, which is committed before the popup
            // closes.
            realm.beginTransaction();
            if (clickedView.getId() == rlUILanguage.getId()) {
                // For the interface row, picking the language already in use does nothing but
                // close the popup; the listener and broadcast run only on a real change.
                if (uiLocale != settings.getCurrentUILocale()) {
                    settings.saveNewUILocale(uiLocale).refreshUILocale(getActivity());
                    if (listener != null) listener.onChangedLanguageListener();

                    sendNotifyLanguageChangedBroadcast();
                }
            } else {
                // The content branch has no equality check, so it saves, refreshes and broadcasts
                // even when the same language is chosen again, and it never calls listener.
                settings.saveNewDataLocale(dataLocale).refreshUILocale(getActivity());

                sendNotifyLanguageChangedBroadcast();
            }
            realm.commitTransaction();
            // Dismissing runs onDismiss, which resets clickedView to null and deactivates the row.
            popup.dismiss();
        }
    };

    /**
     * Wires all four popup buttons to the one btLanguageClick handler, which tells them apart by
     * view id.
     */
    protected void init(View layout) {
        btEnglish = (Button) layout.findViewById(R.id.bten);
        btZhTw = (Button) layout.findViewById(R.id.btzhTW);
        btZhCn = (Button) layout.findViewById(R.id.btzhCN);
        btJa = (Button) layout.findViewById(R.id.btJa);

        btEnglish.setOnClickListener(btLanguageClick);
        btZhTw.setOnClickListener(btLanguageClick);
        btZhCn.setOnClickListener(btLanguageClick);
        btJa.setOnClickListener(btLanguageClick);
    }

    /**
     * Colours the button of the stored locale dodgerBlue and the other three black, using the
     * interface locale for the interface row and the content locale for the content row. For
     * example, with a stored content locale of JAPANESE, opening the content row turns btJa blue.
     * If clickedView matches neither row, the colours are left as they were.
     */
    private void initButtonHeightLight() {

        if (clickedView.getId() == rlUILanguage.getId()) {

            switch (settings.getCurrentUILocale()) {
                case CHINESE_TRADITIONAL:
                    btZhCn.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btZhTw.setTextColor(ContextCompat.getColor(getActivity(), R.color.dodgerBlue));
                    btJa.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    break;
                case CHINESE_SIMPLIFIED:
                    btZhCn.setTextColor(ContextCompat.getColor(getActivity(), R.color.dodgerBlue));
                    btEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btZhTw.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btJa.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    break;
                case JAPANESE:
                    btZhCn.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btZhTw.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btJa.setTextColor(ContextCompat.getColor(getActivity(), R.color.dodgerBlue));
                    break;
                case ENGLISH:
                    btZhCn.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.dodgerBlue));
                    btZhTw.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btJa.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    break;
            }

        } else if (clickedView.getId() == rlDataLanguage.getId()) {
            switch (settings.getCurrentDataLocale()) {
                case CHINESE_TRADITIONAL:
                    btZhCn.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btZhTw.setTextColor(ContextCompat.getColor(getActivity(), R.color.dodgerBlue));
                    btJa.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    break;
                case CHINESE_SIMPLIFIED:
                    btZhCn.setTextColor(ContextCompat.getColor(getActivity(), R.color.dodgerBlue));
                    btEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btZhTw.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btJa.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    break;
                case JAPANESE:
                    btZhCn.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btZhTw.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btJa.setTextColor(ContextCompat.getColor(getActivity(), R.color.dodgerBlue));
                    break;
                case ENGLISH:
                    btZhCn.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.dodgerBlue));
                    btZhTw.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    btJa.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    break;
            }
        }

    }

    /**
     * Any value not matched, null included, shows the English label.
     */
    private void setTextForLanguage(TextView textView, Settings.CUSTOM_UI_LOCALE locale) {
        if (locale == Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL)
            textView.setText(getString(R.string.traditional_chinese));
        else if (locale == Settings.CUSTOM_UI_LOCALE.CHINESE_SIMPLIFIED)
            textView.setText(getString(R.string.simplified_chinese));
        else if (locale == Settings.CUSTOM_UI_LOCALE.JAPANESE)
            textView.setText(getString(R.string.japanese));
        else textView.setText(getString(R.string.english));
    }

    /**
     * Same mapping as the interface overload, for the content-locale enum.
     */
    private void setTextForLanguage(TextView textView, Settings.CUSTOM_DATA_LOCALE locale) {
        if (locale == Settings.CUSTOM_DATA_LOCALE.CHINESE_TRADITIONAL)
            textView.setText(getString(R.string.traditional_chinese));
        else if (locale == Settings.CUSTOM_DATA_LOCALE.CHINESE_SIMPLIFIED)
            textView.setText(getString(R.string.simplified_chinese));
        else if (locale == Settings.CUSTOM_DATA_LOCALE.JAPANESE)
            textView.setText(getString(R.string.japanese));
        else textView.setText(getString(R.string.english));
    }

    @Override
    public void onDestroyView() {
        // Removes the change listener added in onCreateView, which runs again when the view is
        // recreated.
        settings.removeAllChangeListeners();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removes every change listener still on settings.
        settings.removeAllChangeListeners();
        super.onDestroy();
    }

    private void sendNotifyLanguageChangedBroadcast() {
        // The intent carries only the action, with no extras, so receivers learn that a language
        // changed but not which one.
        Intent intent = new Intent(ACTION_LANGUAGE_CHANGED);
        // Needs the fragment to be attached to an activity; it is only reached from button clicks
        // while the popup is showing.
        getActivity().sendBroadcast(intent);
    }

    @Override
    public String getCustomTag() {
        // Reports the same tag as TAG.
        return TAG;
    }
}
