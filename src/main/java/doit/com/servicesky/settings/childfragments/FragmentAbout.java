/*
 * Static About page inside Settings. onCreateView fills in a translated notice text and a version
 * line, and getCustomTag reports the fragment's fully qualified class name.
 */
package doit.com.servicesky.settings.childfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.TranslationV1;

/**
 * Class: 關於
 */

public class FragmentAbout extends ParentFragment {
    /**
     * The package name plus the simple name gives the fully qualified class name, which
     * getCustomTag returns as this fragment's tag.
     */
    public static final String TAG = FragmentAbout.class.getPackage().getName() + "." + FragmentAbout.class.getSimpleName();

    TextView tvAbout, tvVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.childfragment_settings_about, container, false);
        tvVersion = (TextView) v.findViewById(R.id.tvVersion);
        tvAbout = (TextView) v.findViewById(R.id.tvAbout);
        tvAbout.setText(TranslationV1.getTranslation(TranslationV1.Key.ServiceSky_is_a_mobile_cloud_sales_service_platform_all_the_pictures_present_system_of_subject_to_intellectual_property_rights_protection_any_commercial_organizations_or_groups_and_individuals_and_by_the_written_consent_of_the_Company_shall_not_be_reproduced_in_any_form_reproduce_distribute_publicly_broadcast_publication_or_distribution_of_the_system_contentRights_within_the_system_all_published_content_text_images_audio_video_software_and_programs_etc_unless_otherwise_indicated_all_content_within_the_system_both_are_in_special_data_Limited_or_have_been_the_copyright_holder_You_are_authorized_to_use_And_is_protected_by_copyright_law_Republic_of_China_300));
        // The version line is the translated label followed by a version number hard-coded in this
        // literal. The number shown does not change unless the literal is edited.
        tvVersion.setText(TranslationV1.getTranslation(TranslationV1.Key.Version_221) + " 1.0.213");
        return v;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }
}
