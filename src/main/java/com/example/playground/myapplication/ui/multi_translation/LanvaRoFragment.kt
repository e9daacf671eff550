/*
 * Runs a screen that translates one typed or spoken text into several target languages at once and
 * lists each result as a row. Text comes from the input field or from speech recognition,
 * translate() sends it with the held language codes to a fragment-scoped view model, and that
 * model's observed LiveData fills the shared translations list behind the adapter. Source and
 * target choices arrive through an activity-scoped view model shared with the language screens,
 * and ad display depends on AdState flags and AppPreferences switches. The lazy binding must be
 * built before any listener or observer is attached, which onCreateView does on its first line of
 * work.
 */
package com.example.playground.myapplication.ui.multi_translation

import app.adapter.TranslationAdapter
import app.bridge.CallbackAdapter
import app.bridge.ContextualCallback
import ads.InterstitialAdManager
import ads.NativeAdLoader
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationAdapter
import appstate.AdState
import com.google.android.material.chip.ChipGroup
import com.multiple.language.translator.dictionary.text.translation.R
import app.binding.ChipSearchBinding
import entity.FavoriteItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lanvaro.addToFav
import lanvaro.makeTranslationRequest
import app.ui.language.LanguageViewModel
import model.TranslationItem
import lanvaro.CameraClickListener
import lanvaro.LanvaRoViewModel
import nativebinding.AdBannerBinding
import id.AppPreferences
import tts.TtsHolder
import com.google.android.material.transition.MaterialSharedAxis

class LanvaRoFragment : Fragment() {
    /**
     * Public and uninitialised beyond zero; nothing in this class reads or writes it after
     * construction.
     */
    var sourceIndex = 0
    private lateinit var adapter: TranslationAdapter
    /**
     * Counts calls to translate() for this fragment instance, so it keeps counting across view
     * recreation and drives the every-other-call interstitial.
     */
    private var translateCount = 0
    /**
     * Source language code stored in each favorite; it stays "en" unless changed from outside this
     * class, since the code here only reads it.
     */
    @JvmField var sourceLang = "en"

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; registering later, for example in a click handler,
     * throws.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled or failed recognizer returns another result code and leaves the input
            // untouched.
            if (it.resultCode == Activity.RESULT_OK) {
                val results = it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (!results.isNullOrEmpty()) {
                    // Recognizer results are ordered by confidence, so index 0 is the best match;
                    // it replaces rather than appends to any existing text, which in turn fires
                    // the text watcher below.
                    binding.searchInput.setText(results[0])
                }
            }
        }

    /**
     * Shared with the language selection screens through the activity, so a language picked there
     * is seen here after navigating back.
     */
    private val viewModel: LanguageViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so translation state lives as long as the fragment instance and is
     * not shared with other screens.
     */
    private val translationViewModel by lazy {
        ViewModelProvider(this)[LanvaRoViewModel::class.java]
    }

    /**
     * Cached for the fragment instance, not the view lifecycle: the same view tree is returned
     * every time onCreateView runs. Each view is looked up in turn and the next lookup only
     * happens if the previous one was found, so the first absent view stops the chain; __viewId
     * then holds that view's ID and the exception after the nested block names it. The layout root
     * must be a FrameLayout, since it is cast twice when the binding is built.
     */
    val binding by lazy {
        val root = layoutInflater.inflate(R.layout.multi_translation_fragment, null, false)
        var __viewId: Int
        val adContianer: View? = root.findViewById(
            R.id.adContianer.also {
                __viewId = it
            }
        )
        if (adContianer != null) {
            val adContianerBinding: AdBannerBinding = AdBannerBinding.bind(adContianer)
            val addBtn: ImageView? = root.findViewById(
                R.id.add_btn.also {
                    __viewId = it
                }
            )
            if (addBtn != null) {
                val backBtn: ImageView? = root.findViewById(
                    R.id.backBtn.also {
                        __viewId = it
                    }
                )
                if (backBtn != null) {
                    val btnTranslate: TextView? = root.findViewById(
                        R.id.btnTranslate.also {
                            __viewId = it
                        }
                    )
                    if (btnTranslate != null) {
                        val camera: ImageView? = root.findViewById(
                            R.id.camera.also {
                                __viewId = it
                            }
                        )
                        if (camera != null) {
                            val chipGroup: ChipGroup? = root.findViewById(
                                R.id.chipGroup.also {
                                    __viewId = it
                                }
                            )
                            if (chipGroup != null) {
                                val clearText: ImageView? = root.findViewById(
                                    R.id.clear_text.also {
                                        __viewId = it
                                    }
                                )
                                if (clearText != null) {
                                    val languageSelection: LinearLayout? = root.findViewById(
                                        R.id.language_selection.also {
                                            __viewId = it
                                        }
                                    )
                                    if (languageSelection != null) {
                                        val mic: ImageView? = root.findViewById(
                                            R.id.mic.also {
                                                __viewId = it
                                            }
                                        )
                                        if (mic != null) {
                                            val multiTransRv: RecyclerView? = root.findViewById(
                                                R.id.multiTransRv.also {
                                                    __viewId = it
                                                }
                                            )
                                            if (multiTransRv != null) {
                                                val nativeAdConvo: View? = root.findViewById(
                                                    R.id.native_ad_convo.also {
                                                        __viewId = it
                                                    }
                                                )
                                                if (nativeAdConvo != null) {
                                                    val nativeAdConvoBinding:
                                                            AdBannerBinding =
                                                        AdBannerBinding.bind(nativeAdConvo)
                                                    val nativeBannerHolder: FrameLayout? = root.findViewById(
                                                        R.id.nativeBannerHolder.also {
                                                            __viewId = it
                                                        }
                                                    )
                                                    if (nativeBannerHolder != null) {
                                                        val originalTextArea: CardView? = root.findViewById(
                                                            R.id.originalTextArea.also {
                                                                __viewId = it
                                                            }
                                                        )
                                                        if (originalTextArea != null) {
                                                            val progressTranslation: ProgressBar? = root.findViewById(
                                                                R.id.progress_translation.also {
                                                                    __viewId = it
                                                                }
                                                            )
                                                            if (progressTranslation != null) {
                                                                val speakOriginal: ImageView? = root.findViewById(
                                                                    R.id.speak_original.also {
                                                                        __viewId = it
                                                                    }
                                                                )
                                                                if (speakOriginal != null) {
                                                                    val srcLang: TextView? = root.findViewById(
                                                                        R.id.srcLang.also {
                                                                            __viewId = it
                                                                        }
                                                                    )
                                                                    if (srcLang != null) {
                                                                        val text: TextView? = root.findViewById(
                                                                            com.applovin.sdk.R.id.text.also {
                                                                                __viewId = it
                                                                            }
                                                                        )
                                                                        if (text != null) {
                                                                            val textTranslationsBox: EditText? = root.findViewById(
                                                                                R.id.text_translations_box.also {
                                                                                    __viewId = it
                                                                                }
                                                                            )
                                                                            if (textTranslationsBox != null) {
                                                                                val tools: LinearLayout? = root.findViewById(
                                                                                    R.id.tools.also {
                                                                                        __viewId = it
                                                                                    }
                                                                                )
                                                                                if (tools != null) {
                                                                                    val translatedTextArea: CardView? = root.findViewById(
                                                                                        R.id.translatedTextArea.also {
                                                                                            __viewId = it
                                                                                        }
                                                                                    )
                                                                                    if (translatedTextArea != null) {
                                                                                        return@lazy ChipSearchBinding(
                                                                                            root as FrameLayout,
                                                                                            adContianerBinding,
                                                                                            addBtn,
                                                                                            backBtn,
                                                                                            btnTranslate,
                                                                                            camera,
                                                                                            chipGroup,
                                                                                            clearText,
                                                                                            languageSelection,
                                                                                            root as FrameLayout,
                                                                                            mic,
                                                                                            multiTransRv,
                                                                                            nativeAdConvoBinding,
                                                                                            nativeBannerHolder,
                                                                                            originalTextArea,
                                                                                            progressTranslation,
                                                                                            speakOriginal,
                                                                                            srcLang,
                                                                                            text,
                                                                                            textTranslationsBox,
                                                                                            tools,
                                                                                            translatedTextArea
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; __viewId is the ID assigned just before that
        // failed lookup.
        val __missingIdName: String = root.resources.getResourceName(__viewId)
        throw NullPointerException("Missing required view with ID: ".plus(__missingIdName))
    }
    /**
     * Backing list handed to the adapter by reference, so every change here must be followed by a
     * matching notify call to keep the RecyclerView in step.
     */
    private val translations = ArrayList<TranslationItem>()
    /**
     * Target language codes; translate() joins them into the request, and the favorite callback
     * reads the entry at the same position as the tapped row.
     */
    val langCodes = ArrayList<String>()

    init {
        ArrayList<String>()
    }

    /** Runs [action] only while [navController] is at the destination [destinationId]. */
    fun runIfCurrentDestination(
        navController: NavController,
        destinationId: Int,
        action: NavController.() -> Unit
    ) {
        // When the controller has no current destination the safe call yields null, which never
        // equals an Int ID, so action is skipped.
        if (navController.currentDestination?.id == destinationId) {
            action(navController)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every creation of this fragment, before any view exists.
        AdState.fromBack = true
        // Forward Z-axis motion on enter and backward motion on return, giving a depth-style push
        // and pop.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Masking uiMode keeps only the night bits; the light background is applied only for
        // UI_MODE_NIGHT_NO, so night mode and an undefined mode keep the layout's own background.
        when (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                binding.adContainer.background = resources.getDrawable(R.drawable.bg_app)
            }
        }

        // skipAd works as a one-shot flag: a true value suppresses this interstitial and is reset,
        // so the next entry shows it again if the preference allows.
        if (!AdState.skipAd) {
            if (AppPreferences.getInstance().getBoolean("MULTIPLE_TRANSLATION_INTERSTITIAL", true)) {
                InterstitialAdManager.showInterstitial(requireContext()) { }
            }
        } else {
            AdState.skipAd = false
        }
        // The native ad is hidden again by the translationList observer once results arrive, so it
        // only occupies the screen before the first result list.
        if (AppPreferences.getInstance().getBoolean("MULTIPLE_TRANSLATION_NATIVE", true)) {
            if (!AdState.skipAd) {
                NativeAdLoader.load(
                    requireContext(),
                    binding.nativeAdConvo.mainNativeadContainer,
                    binding.nativeAdConvo.nativeAdParent
                )
            } else {
                AdState.skipAd = false
            }
        }
        // The callback gets the tapped row position and uses it for both translations and
        // langCodes, so it relies on rows and codes sharing indexes; a row without a matching code
        // throws IndexOutOfBoundsException. The favorite pairs the current input text, not the
        // text that was translated, with that row's result.
        adapter = TranslationAdapter(translations, requireContext()) {
            val favorite = FavoriteItem(binding.searchInput.text.toString(), translations[it].translatedText, sourceLang, langCodes[it])
            // Launched in the view's lifecycle scope, so the save is cancelled if the view is
            // destroyed first; the toast below is shown immediately and does not wait for the save
            // to finish.
            viewLifecycleOwner.lifecycleScope.launch { translationViewModel.addToFav(favorite) }
            Toast.makeText(requireContext(), getString(R.string.added_to_fav), Toast.LENGTH_SHORT)
                .show()
        }


        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        // Fixed size means row insertions and removals do not trigger a relayout of the
        // RecyclerView's own bounds.
        binding.recycler.setHasFixedSize(true)
        binding.recycler.adapter = AnimationAdapter(adapter)

        // A full list emission replaces every row, unlike translationResult below, which adds rows
        // one by one; a full reset is why notifyDataSetChanged is used here.
        translationViewModel.translationList.observe(viewLifecycleOwner) {
            translations.clear()
            translations.addAll(it)
            adapter.notifyDataSetChanged()
            // Once any result list arrives, both native ad views are hidden and stay hidden for
            // this view.
            if (binding.nativeAdConvo.mainNativeadContainer.isVisible) {
                binding.nativeAdConvo.mainNativeadContainer.isVisible = false
                binding.nativeAdConvo.nativeAdParent.isVisible = false
            }
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {


            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Non-empty input shows micButton; an empty field makes it invisible, keeping its
                // space in the layout rather than collapsing it as gone would.
                if (p0?.length!! > 0) {
                    if (!binding.micButton.isVisible) {
                        binding.micButton.isVisible = true
                    }
                } else {
                    if (binding.micButton.isVisible) binding.micButton.isInvisible = true
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        binding.clearButton.setOnClickListener {
        }
        // Pops back to the previous destination with whatever transitions onCreate and the nav
        // options set.
        binding.backButton.setOnClickListener {

            findNavController().popBackStack()
        }
        binding.scrollButton.setOnClickListener {
            // Smooth scroll to index 0 animates through intermediate rows rather than jumping.
            binding.recycler.smoothScrollToPosition(0)
        }
        // Clears the input, which in turn hides this button through the text watcher, and empties
        // the result list.
        binding.micButton.setOnClickListener {
            binding.searchInput.text.clear()
            // The count is taken before clear() because afterwards size is 0 and the removal
            // notice would cover no rows.
            val removed = translations.size
            translations.clear()
            adapter.notifyItemRangeRemoved(0, removed)
        }
        // The listener receives this fragment, so it can reach the fragment's public members such
        // as binding and langCodes.
        binding.filterButton.setOnClickListener(CameraClickListener(this))

        // Both observers receive this fragment and the constant 6; what that value selects is
        // decided inside the adapter classes.
        viewModel.sourceLanguage.observe(viewLifecycleOwner, CallbackAdapter(this, 6))
        // Codes are appended, not replaced. Each emission adds to the codes already held for this
        // view's lifetime, unless its code is already held (a recreated view gets the last pick
        // again).
        viewModel.selectedLanguage.observe(viewLifecycleOwner, ContextualCallback(this, 6))
        // Each translation of the response becomes a row. contains() relies on TranslationItem
        // equality, so an equal result already shown is not added twice.
        translationViewModel.translationResult.observe(viewLifecycleOwner) {
            // Dropping focus from the input once a response arrives lets the result rows take
            // focus.
            binding.searchInput.clearFocus()
            // Only the first element of the response is read; an empty or null response adds
            // nothing.
            it.firstOrNull()?.translations?.forEach { translation ->
                val tr = TranslationItem(translation.text)
                if (!translations.contains(tr)) {
                    translations.add(tr)
                    // After add() the new row is the last one, so its index is size minus one; for
                    // two rows already shown the new row is position 2.
                    adapter.notifyItemInserted(translations.size - 1)
                }
            }


        }
        binding.searchButton.setOnClickListener {
            // Each tap runs translate() in full, including its ad check and request, even if the
            // input or language list is unchanged.
            translate()

        }
        binding.titleText.setOnClickListener {
            // The pick is added as one more target language rather than replacing the target.
            AdState.selectionLocked = true
            findNavController().navigate(
                R.id.action_lanvaRoFragment_to_languageFragment2,
                null,
                navOptions {
                    // Enter and exit slide vertically in opposite directions, and the pop
                    // animations reverse them so going back reads as the same motion undone.
                    anim {
                        enter = R.anim.slide_in_bottom
                        exit = R.anim.slide_out_top
                        popEnter = R.anim.slide_in_top
                        popExit = R.anim.slide_out_bottom
                    }
                },
                FragmentNavigatorExtras()
            )
        }
        binding.countText.setOnClickListener {
            // Same bottom-to-top slide as titleText but to the language selection destination.
            findNavController().navigate(
                R.id.action_lanvaRoFragment_to_languageSelectionFragment2,
                null,
                navOptions {
                    anim {
                        enter = R.anim.slide_in_bottom
                        exit = R.anim.slide_out_top
                        popEnter = R.anim.slide_in_top
                        popExit = R.anim.slide_out_bottom
                    }
                },
                FragmentNavigatorExtras()
            )
        }
        // The cached root is returned; on a later onCreateView the listeners and observers above
        // are attached again to the same views.
        return binding.root
    }

    /**
     * Sends the current input to every held target language. Interstitials are offered on even
     * counts before the increment: the first, third and fifth calls can show one, the second and
     * fourth cannot. The request is sent in the same call whether or not an ad shows, since the ad
     * callback does not gate it.
     */
    fun translate() {
        if (translateCount % 2 == 0) {
            if (AppPreferences.getInstance().getBoolean("MULTIPLE_TRANSLATION_INNER_INTER", true)) {
                InterstitialAdManager.showInterstitial(requireContext()) {
                    // The companion flag is set only when the callback reports true; it is never
                    // reset in this class.
                    if (it) adShown = true
                }
            }
        }
        translateCount++
        val map = hashMapOf<String, String>()
        var _langLabels = ""
        // Joins codes with a trailing comma then drops the last character: ["fr","de"] becomes
        // "fr,de," and then "fr,de". With no codes the string stays empty and dropLast leaves it
        // empty, so the request goes out with an empty "to" value.
        langCodes.forEach {
            _langLabels += "$it,"
        }
        map["to"] = _langLabels.dropLast(1)
        // The text is read when translate() runs, so later edits to the field do not change a
        // request already started.
        val query = binding.searchInput.text.toString()
        // Tied to the view lifecycle: leaving the screen cancels the coroutine before the response
        // is posted.
        viewLifecycleOwner.lifecycleScope.launch { translationViewModel.makeTranslationRequest(map, query) }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Shuts down whichever engine TtsHolder holds whenever the fragment leaves the screen,
        // even if another screen still expects to speak with it.
        TtsHolder.tts?.shutdown()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Static across all instances of this fragment, so a value set from one instance is seen
         * by the next.
         */
        @JvmField
        var adShown = false

        @JvmField
        var active = false
    }
}
