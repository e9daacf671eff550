/*
 * Lets the user pick the app's display language from a fixed list. The list of name, locale code
 * and flag items is built lazily. onCreateView marks as selected the item whose code matches the
 * stored APP_LANG preference. A tap in the adapter logs the choice, switches the host activity's
 * language, moves the selected mark, saves the code and redraws the two affected rows. The host
 * activity must be a LocalizationActivity, because the tap handler casts to it.
 */
package com.example.playground.myapplication.ui.app_locale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.multiple.language.translator.dictionary.text.translation.R
import com.onesignal.CountryFlags

import app.adapter.LanguageAdapter
import applang.AppLangViewModel
import applang.BackClickListener
import app.binding.RecyclerImageBinding
import app.model.LanguageItem
import id.AppPreferences

class AppLangFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Taken from this fragment's own ViewModelStore; languages uses it only to get a Context for
     * the flags.
     */
    private val viewModel: AppLangViewModel by lazy {
        ViewModelProvider(this@AppLangFragment).get(AppLangViewModel::class.java)
    }

    // Binds the inflated layout's views, failing on the first one that is missing.
    private val binding: RecyclerImageBinding by lazy {
        // Built once. missingId names the view being looked up, so a null result reports
        // appLangList or backBtn by resource name.
        val view = layoutInflater.inflate(R.layout.app_lang_fragment, null, false)
        var missingId = R.id.appLangList
        val appLangList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.appLangList)
        if (appLangList != null) {
            missingId = R.id.backBtn
            val backBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.backBtn)
            if (backBtn != null) {
                return@lazy RecyclerImageBinding(view as FrameLayout, appLangList, backBtn)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * lateinit because the tap lambda refers to adapter, which is assigned only when the adapter
     * is built in onCreateView.
     */
    private lateinit var adapter: LanguageAdapter
    // language list

    private val languages: ArrayList<LanguageItem> by lazy {
        // Every item starts unselected. The second argument is the code that is compared with the
        // saved APP_LANG value and passed to setLanguage. The third argument is the flag for the
        // given country code.
        arrayListOf(
                LanguageItem("Arabic", "ar", CountryFlags.flagFor(viewModel.getAppContext(), "sa"), false),
                LanguageItem("African", "af-rZA", CountryFlags.flagFor(viewModel.getAppContext(), "za"), false),
                LanguageItem("Bengali", "bn", CountryFlags.flagFor(viewModel.getAppContext(), "bd"), false),
                LanguageItem("Chinese", "zh", CountryFlags.flagFor(viewModel.getAppContext(), "cn"), false),
                LanguageItem("English", "en", CountryFlags.flagFor(viewModel.getAppContext(), "us"), false),
                LanguageItem("French", "fr", CountryFlags.flagFor(viewModel.getAppContext(), "fr"), false),
                LanguageItem("Filipino", "b+fil", CountryFlags.flagFor(viewModel.getAppContext(),"ph"), false),
                LanguageItem("German", "de", CountryFlags.flagFor(viewModel.getAppContext(), "de"), false),
                LanguageItem("Hindi", "hi", CountryFlags.flagFor(viewModel.getAppContext(),"in"), false),
                LanguageItem("Indonesian", "in", CountryFlags.flagFor(viewModel.getAppContext(), "id"), false),
                LanguageItem("Japanese", "ja", CountryFlags.flagFor(viewModel.getAppContext(), "jp"), false),
                LanguageItem("Korean", "ko", CountryFlags.flagFor(viewModel.getAppContext(), "kp"), false),
                LanguageItem("Norwegian", "no", CountryFlags.flagFor(viewModel.getAppContext(),"no"), false),
                LanguageItem("Russian", "ru", CountryFlags.flagFor(viewModel.getAppContext(), "ru"), false),
                LanguageItem("Spanish", "es", CountryFlags.flagFor(viewModel.getAppContext(), "es"), false),
                LanguageItem("Swedish", "sv", CountryFlags.flagFor(viewModel.getAppContext(), "se"), false),
                LanguageItem("Turkish", "tr", CountryFlags.flagFor(viewModel.getAppContext(), "tr"), false),
                LanguageItem("Thai", "th", CountryFlags.flagFor(viewModel.getAppContext(), "th"), false),
                LanguageItem("Urdu", "ur", CountryFlags.flagFor(viewModel.getAppContext(),"pk"), false)
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // first throws NoSuchElementException when no item's code equals the stored value. With
        // nothing stored, the default en picks English at index 4.
        val language = languages.first { it.code == AppPreferences.getInstance().getString("APP_LANG", "en") }
        val prevPos = languages.indexOf(language)
        // The matched item is replaced by a copy with selected set to true, so the adapter draws
        // that row as the current choice.
        languages[prevPos] = LanguageItem(language.name, language.code, language.flagUrl, true)
        adapter = LanguageAdapter(requireContext(), languages) { position ->
            Firebase.analytics.logEvent("APP_LANGUAGE") {
                param("LANGUAGE_NAME", languages[position].name)
            }
            (activity as LocalizationActivity).setLanguage(languages[position].code)
            // prevPos is fixed when the view is created. For example, a stored fr gives 5, and
            // tapping Japanese at 10 clears row 5, marks row 10 and saves ja. Tapping row 5 itself
            // clears it and then marks it again, so it stays selected.
            languages[prevPos].selected = false
            languages[position].selected = true
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a later read of APP_LANG already sees the new code.
            AppPreferences.getInstance().preferences.edit().putString("APP_LANG", languages[position].code).apply()
            // The earlier and the tapped rows are redrawn.
            adapter.notifyItemChanged(prevPos)
            adapter.notifyItemChanged(position)
        }
        binding.appLangList.layoutManager = LinearLayoutManager(requireContext())
        binding.appLangList.hasFixedSize()
        binding.appLangList.adapter = adapter
        binding.backBtn.setOnClickListener(BackClickListener(this, 0))
        return binding.root
    }
}
