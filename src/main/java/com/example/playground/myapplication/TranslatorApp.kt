/*
 * Sets up the application's language handling, ad SDKs and push messaging. Every base context,
 * application context and resources object passes through languageHelper, so locale choices apply
 * app-wide. onCreate starts MobileAds, Audience Network and OneSignal, then builds an
 * AppOpenManager. That manager's constructor registers it with the application and the process
 * lifecycle, so it stays alive with no field holding it.
 */
package com.example.playground.myapplication

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import locale.LanguageHelper
import com.example.playground.myapplication.ads_manager.AppOpenManager
import app.listeners.AdInitListener
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.onesignal.OneSignal
import com.preference.provider.PreferenceProvider
import java.util.Locale

class TranslatorApp: Application() {

    val languageHelper = LanguageHelper()
    val oneSignalAppId = "YOUR_ONESIGNAL_APP_ID"

    /**
     * The default-language key is rewritten to English on every process start. apply() updates the
     * in-memory preferences at once, so the wrapped context can read the value right away.
     */
    override fun attachBaseContext(base: Context) {
        // Store English as the default language before wrapping the base context
        base.getSharedPreferences("pref_language", 0).edit()
            .putString("key_default_language", Locale.ENGLISH.toString()).apply()
        super.attachBaseContext(languageHelper.onAttach(base))
        // This runs only after super.attachBaseContext, so the stored application already has its
        // base context.
        PreferenceProvider.context = this
    }
    override fun getApplicationContext(): Context {
        return languageHelper.onAttach(super.getApplicationContext())
    }
    override fun getResources(): Resources {
        // Every resource lookup on the application goes through the helper together with the
        // current base context.
        return languageHelper.getResources(baseContext, super.getResources())

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The locale is reapplied after any system configuration change, such as a rotation or a
        // language switch.
        languageHelper.onAttach(this)

    }

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this, AdInitListener.instance)

        AudienceNetworkAds.initialize(this)
        OneSignal.initWithContext(this)
        // initWithContext has to run before setAppId.
        OneSignal.setAppId(oneSignalAppId)
        AppOpenManager(this)
    }

    companion object {
        const val zeroValue = 0
    }
}
