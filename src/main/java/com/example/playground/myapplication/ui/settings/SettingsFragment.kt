/*
 * Builds the settings screen from a lazily inflated binding that checks the layout's required
 * children. onCreateView logs a screen event to a shared Firebase Analytics instance, loads a
 * native ad if a preference allows it, sets the dark-mode switch from the stored flag, and
 * attaches click listeners. The analytics instance lives in AnalyticsHolder and is created under
 * its lock by the first caller that finds it null. Preferences come from the AppPreferences
 * singleton and are read with defaults, so missing keys still give a value.
 */
package com.example.playground.myapplication.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import ads.NativeAds
import analytics.AnalyticsHolder
import app.binding.SettingsBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.multiple.language.translator.dictionary.text.translation.R
import app.listeners2.FragmentClickListener
import app.settings.listeners.HistoryOrRateClickListener
import app.settings.listeners.NavigateBackClickListener
import app.settings.listeners.NavigationItemClickListener
import app.settings.listeners.PrivacyLinkClickListener
import app.settings.listeners.ThemeSwitchListener
import nativead.AdBannerBinding
import params.BundleBuilder
import id.AppPreferences
import com.google.android.material.transition.MaterialSharedAxis

class SettingsFragment : Fragment() {

    companion object { const val DEFAULT_INDEX = 0 }

    /**
     * Inflated without a parent and cached by lazy, so every onCreateView on this instance returns
     * the same tree. A missing child throws NullPointerException naming its resource before any
     * wrapper is built.
     */
    val binding: SettingsBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_settings, null, false)
        // Looks up a required child view; fails with the missing view's resource name
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The root is a FrameLayout. The ad container is a nested layout, so the view found for it
        // is wrapped in its own AdBannerBinding instead of being stored directly.
        SettingsBinding(
            view as FrameLayout,
            find<MaterialTextView>(R.id.appLanguage),
            find<LinearLayout>(R.id.backbtn),
            find<LinearLayout>(R.id.content),
            find<LinearLayout>(R.id.favorite),
            find<MaterialTextView>(R.id.history),
            find<LinearLayout>(R.id.home),
            find<LinearLayout>(R.id.more_apps),
            AdBannerBinding.bind(find<View>(R.id.native_ad_container)),
            find<LinearLayout>(R.id.privacy_policy),
            find<MaterialTextView>(R.id.rate_us),
            find<SwitchMaterial>(R.id.themeswitch)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // X-axis shared motion plays forward on entry and backward when the fragment is popped.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Creates the shared analytics instance once
        if (AnalyticsHolder.analytics == null) {
            // Threads that both saw null each check again inside the lock, so only one creates the
            // instance. The outer check skips locking once the field is set.
            synchronized(AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    // The default FirebaseApp's application context is used, so the instance holds
                    // no reference to this fragment's context.
                    AnalyticsHolder.analytics =
                        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                }
            }
        }
        // The !! relies on the block above having assigned the field. The event's parameters come
        // from a BundleBuilder built with 3.
        AnalyticsHolder.analytics!!
            .logEvent("Settings_screen", BundleBuilder(3).bundle)
        with(binding) {
            // A missing key defaults to true, so the ad loads unless the preference was explicitly
            // stored as false.
            if (AppPreferences.getInstance().getBoolean("SETTING_SCREEN_NATIVE", true)) {
                val ctx = requireContext()
                // onCreateView runs after the fragment is attached, so requireContext returns a
                // context here instead of throwing.
                NativeAds.Loader.load(ctx, nativeAdContainer.mainNativeadContainer, nativeAdContainer.nativeAdParent)
            }

            // The switch is changed only when the flag is true. With false or a missing key, it
            // keeps the state from its layout.
            if (AppPreferences.getInstance().getBoolean("IS_DARK", false)) {
                darkModeSwitch.isChecked = true
            }

            // Listener classes are shared between rows and told apart by the integer passed with
            // this fragment.
            feedbackRow.setOnClickListener(NavigateBackClickListener(this@SettingsFragment, 0))
            languageText.setOnClickListener(HistoryOrRateClickListener(this@SettingsFragment, 0))
            languageRow.setOnClickListener(NavigationItemClickListener(this@SettingsFragment, 0))
            // Attached after the checked state is set, so restoring the stored value does not fire
            // the listener.
            darkModeSwitch.setOnCheckedChangeListener(ThemeSwitchListener.INSTANCE)
            themeRow.setOnClickListener(PrivacyLinkClickListener(this@SettingsFragment, 0))
            feedbackRow.setOnClickListener(NavigateBackClickListener(this@SettingsFragment, 1))
            rateText.setOnClickListener(HistoryOrRateClickListener(this@SettingsFragment, 1))
            titleText.setOnClickListener(NavigationItemClickListener(this@SettingsFragment, 1))
            shareRow.setOnClickListener(FragmentClickListener(this@SettingsFragment, 6))
            rateRow.setOnClickListener(PrivacyLinkClickListener(this@SettingsFragment, 1))
        }
        // binding.root is the FrameLayout from the lazy inflation, returned as this fragment's
        // view.
        return binding.root
    }
}
