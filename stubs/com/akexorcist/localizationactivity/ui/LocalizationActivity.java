// Replacement for akexorcist's LocalizationActivity (library not served): keeps the chosen language in the "pref_language" preferences, applies it to the activity's resources and the default locale, and setLanguage switches it by recreating the activity.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public abstract class LocalizationActivity extends AppCompatActivity {
    private static final String PREFS = "pref_language";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_DEFAULT_LANGUAGE = "key_default_language";

    @Override
    protected void attachBaseContext(Context base) {
        // Codes may come in resource-folder form ("af-rZA", "b+fil").
        Locale locale = Locale.forLanguageTag(language(base).replace("b+", "").replace("-r", "-").replace('_', '-'));
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        super.attachBaseContext(base.createConfigurationContext(config));
    }

    public void setLanguage(String language) {
        if (language.equals(language(this))) return;
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).apply();
        recreate();
    }

    private static String language(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(KEY_LANGUAGE, prefs.getString(KEY_DEFAULT_LANGUAGE, Locale.getDefault().toString()));
    }
}
