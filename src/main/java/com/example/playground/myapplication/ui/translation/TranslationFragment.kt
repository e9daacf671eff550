/*
 * Hosts a text-translation screen that reads input from an edit box and asks a fragment-scoped
 * view model for a translation to the saved target language code, with an activity-scoped language
 * view model that keeps the two language labels current. A view binding is inflated lazily and
 * wired to listener objects that each receive this fragment, and activity results, live-data
 * updates and text changes go through similar helper objects. Interstitial and native ads are
 * gated by boolean preferences that default to true, and every third translation can trigger an
 * interstitial through a counter in the companion object. onCreateView must run before
 * onViewCreated because the live-data observers and the initial text are set up there.
 */
package com.example.playground.myapplication.ui.translation

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import ads.InterstitialAdManager
import ads.NativeAdManager
import app.bridge.ContextualCallback
import app.bridge.ListenerDispatcher
import app.bridge.MultiActionCallback
import app.callback.MultiCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.multiple.language.translator.dictionary.text.translation.R
import com.canhub.cropper.CropImageContract
import app.binding.TranslatorBinding
import flags.NativeAdFlags
import id.AppPreferences
import kotlin.jvm.internal.Ref
import app.ui.language.LanguageViewModel
import nativebinding.AdBannerBinding
import tts.TtsHolder
import app.translation.PermissionOrNavClickListener
import app.translation.SearchTextWatcher
import app.translation.SpeakClickListener
import app.translation.TranslationActionListener
import app.translation.TranslationClickListener
import app.translation.TranslationFragmentArgs
import app.translation.TranslationToolbarListener
import app.translation.TranslationViewModel

class TranslationFragment : Fragment() {

    /**
     * Holds the launcher registered in init, so that speech-result callbacks can be started later
     * from outside the constructor.
     */
    lateinit var speechLauncher: ActivityResultLauncher<Intent>

    init {
        // Launchers are registered in the initializer because registerForActivityResult must be
        // called before the fragment reaches the created state.
        speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContextualCallback(this, 7)::onActivityResult)
        registerForActivityResult(CropImageContract(), ContextualCallback(this, 10)::onActivityResult)
    }

    /**
     * Being lazy, the view tree is inflated on first access, normally in onCreateView, and stays
     * the same instance for as long as this fragment object lives. It is inflated with no parent,
     * so the container's layout params are not applied.
     */
    val binding: TranslatorBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_translation, null, false)

        // Looks up a child view and fails with its resource name when the layout lacks it
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backBtn = findRequiredView<ImageView>(R.id.backBtn)
        val btnTranslate = findRequiredView<TextView>(R.id.btnTranslate)
        val camera = findRequiredView<ImageView>(R.id.camera)
        val clearButton = findRequiredView<ImageButton>(R.id.clear_button)
        val copyText = findRequiredView<ImageView>(R.id.copyText)
        val exchangeLang = findRequiredView<ImageView>(R.id.exchangeLang)
        val favoriteText = findRequiredView<ImageView>(R.id.favoriteText)
        val languageSelection = findRequiredView<LinearLayout>(R.id.language_selection)
        // The root must be a FrameLayout; any other root type fails this cast with a
        // ClassCastException at first binding access.
        val rootLayout = view as FrameLayout
        val mic = findRequiredView<ImageView>(R.id.mic)
        val nativeBannerHolder = findRequiredView<FrameLayout>(R.id.nativeBannerHolder)
        val nativeTranslation = AdBannerBinding.bind(findRequiredView<View>(R.id.native_translation))
        val originalTextArea = findRequiredView<CardView>(R.id.originalTextArea)
        val progressTranslation = findRequiredView<ProgressBar>(R.id.progress_translation)
        val shareText = findRequiredView<ImageView>(R.id.shareText)
        val speakOriginal = findRequiredView<ImageView>(R.id.speak_original)
        val speakerTranslation = findRequiredView<ImageView>(R.id.speaker_translation)
        val srcLang = findRequiredView<TextView>(R.id.srcLang)
        val tarLang = findRequiredView<TextView>(R.id.tarLang)
        val textTranslationsBox = findRequiredView<EditText>(R.id.text_translations_box)
        val tools = findRequiredView<LinearLayout>(R.id.tools)
        val tools2 = findRequiredView<LinearLayout>(R.id.tools2)
        val translatedText = findRequiredView<TextView>(R.id.translatedText)
        val translatedTextArea = findRequiredView<CardView>(R.id.translatedTextArea)
        // The root FrameLayout fills two constructor slots: the binding's root and the layout's
        // own root id.
        TranslatorBinding(
            rootLayout, backBtn, btnTranslate, camera,
            clearButton, copyText, exchangeLang, favoriteText, languageSelection,
            rootLayout, mic, nativeBannerHolder, nativeTranslation, originalTextArea, progressTranslation,
            shareText, speakOriginal, speakerTranslation, srcLang, tarLang,
            textTranslationsBox, tools, tools2, translatedText, translatedTextArea
        )
    }

    /**
     * Shared at activity scope, so language choices made on another screen of the same activity
     * reach this fragment.
     */
    val languageViewModel: LanguageViewModel by activityViewModels()

    val args: TranslationFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so the translation state is dropped when the fragment is destroyed.
     */
    val translationViewModel: TranslationViewModel by lazy {
        ViewModelProvider(this).get(TranslationViewModel::class.java)
    }

    // Runs the action only while the controller is on the given destination
    fun runIfOnDestination(navController: NavController, destinationId: Int, action: NavController.() -> Unit) {
        // A null current destination counts as a mismatch, so the action is skipped.
        val destination = navController.currentDestination
        if (destination != null && destination.id == destinationId) {
            action(navController)
        }
    }

    /**
     * Hides the soft keyboard through the activity window's insets controller and then puts focus
     * back on the input box; the fragment argument supplies that activity.
     */
    fun hideKeyboardAndFocus(fragment: Fragment) {
        WindowInsetsControllerCompat(fragment.requireActivity().window, fragment.requireActivity().window.decorView)
            .hide(WindowInsetsCompat.Type.ime())
        binding.textTranslationsBox.requestFocus()
    }

    fun translate(params: Map<String, String>) {
        val text = binding.textTranslationsBox.text
        // Null or empty input only shows a toast; no ad, counter change or request happens.
        if (!text.isNullOrEmpty()) {
            // The counter is checked before it is incremented and starts at 1. The first call sees
            // 1 and the second sees 2, so neither shows an ad. The third call sees 3, and 3 % 3 ==
            // 0, so the ad is tried; this repeats on the sixth and ninth calls. The counter is
            // static, so it carries over to new fragment instances.
            if (translateCount % 3 == 0 && AppPreferences.getInstance().getBoolean("ON_TRANSLATION_INTERSTITIAL", true)) {
                InterstitialAdManager.helper.showInterstitial(requireContext()) { shown ->
                    if (shown) {
                        Firebase.analytics.logEvent("TRANS_INTER_SHOWN") {}
                        interstitialShown = true
                    }
                }
            }
            translateCount++
            binding.btnTranslate.visibility = View.GONE
            binding.progressTranslation.visibility = View.VISIBLE
            val viewModel = translationViewModel
            val inputText = binding.textTranslationsBox.text.toString()
            // The target code comes from the "to" key; callers here pass the saved TAR_CODE
            // preference.
            val targetCode = params["to"].toString()
            viewModel.getFreeTranslation(inputText, targetCode)
        } else {
            Toast.makeText(requireContext(), "Please enter some text", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared-axis Z transitions: forward when entering and backward when returning.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z,true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z,false)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The night-mode mask isolates the night bits of uiMode. Only an explicit light mode
        // replaces the language bar background; in night or undefined mode it keeps the layout's
        // own background.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            // Light mode is active
            binding.languageSelection.background = resources.getDrawable(R.drawable.bg_app)
        }



        // Translation results are delivered through the view lifecycle, so observation ends when
        // the view is destroyed.
        translationViewModel.resultLiveData.observe(viewLifecycleOwner, ListenerDispatcher(this, 12))

        if (AppPreferences.getInstance().getBoolean("TRANSLATION_INNER_NATIVE",true)){
            // A one-shot flag: when it is set, this pass skips loading the native ad and clears
            // it, so the next creation loads one again.
            if (NativeAdFlags.skipNextNative){
                NativeAdFlags.skipNextNative = false
            }else{
                NativeAdManager.helper.load(requireContext(),binding.nativeTranslation.mainNativeadContainer as FrameLayout,binding.nativeTranslation.nativeAdParent as MaterialCardView)
            }

        }



        // When the screen interstitial is enabled, the keyboard is hidden from inside the ad
        // helper's callback rather than right away.
        if (AppPreferences.getInstance().getBoolean("TRANSLATION_SCREEN_INTERSTITIAL",true)){
            InterstitialAdManager.helper.showInterstitial(requireContext()){
                if (interstitialShown){

                }
                hideKeyboardAndFocus(this)
            }
        }else{
            hideKeyboardAndFocus(this)
        }


        // The saved names go into Ref holders that are handed to the observers below, so the
        // observers and this method share the same holder objects. Defaults: target "Spanish",
        // source "English".
        val saveTar = Ref.ObjectRef<String>()
        saveTar.element = AppPreferences.getInstance().getString("TAR_LANG","Spanish")
        val saveSr = Ref.ObjectRef<String>()
        saveSr.element = AppPreferences.getInstance().getString("SRC_LANG","English")
        binding.tarLang.text =  saveTar.element
        binding.srcLang.text =  saveSr.element
        // The labels are filled from preferences first and can then be updated when the view
        // model's language values are observed.
        languageViewModel.targetLanguage.observe(viewLifecycleOwner, MultiCallback(saveTar, this, 2))
        languageViewModel.sourceLanguage.observe(viewLifecycleOwner, MultiActionCallback(saveSr, this, 2))



        // When the screen is opened with speech text, that text is put in the box and translated
        // immediately to the saved target code, default "es". Otherwise the box just gets focus.
        if (args.speechData!=null){
            binding.textTranslationsBox.setText(args.speechData)
            translate(mapOf("to" to AppPreferences.getInstance().getString("TAR_CODE","es")))
        }else{
            binding.textTranslationsBox.requestFocus()
        }





        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // The shared text-to-speech engine is shut down whenever the fragment stops; TtsHolder.tts
        // being null skips the call.
        TtsHolder.tts?.shutdown()
}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each listener receives this fragment plus an integer passed to it at construction, and
        // several views share one listener class with different integers.
        binding.clearButton.setOnClickListener(TranslationClickListener(this, 0))
        binding.textTranslationsBox.requestFocus()


        binding.speakOriginal.setOnClickListener(SpeakClickListener(this, 0))
        binding.speakerTranslation.setOnClickListener(TranslationClickListener(this, 1))
        binding.copyText.setOnClickListener(TranslationToolbarListener(this, 1))
        binding.exchangeLang.setOnClickListener(TranslationActionListener(this, 1))
        binding.srcLang.setOnClickListener(PermissionOrNavClickListener(this, 1))
        binding.tarLang.setOnClickListener(SpeakClickListener(this, 1))
        binding.mic.setOnClickListener(TranslationClickListener(this, 2))
        binding.favoriteText.setOnClickListener(TranslationToolbarListener(this, 2))
        binding.backBtn.setOnClickListener(TranslationActionListener(this, 2))
        binding.btnTranslate.setOnClickListener(TranslationToolbarListener(this, 0))
        binding.shareText.setOnClickListener(TranslationActionListener(this, 0))
        // Text changes in the input box are reported to a watcher that is given this fragment.
        binding.textTranslationsBox.addTextChangedListener(SearchTextWatcher(this))

        binding.camera.setOnClickListener(PermissionOrNavClickListener(this, 0))

        // Runs again after the listeners are set, so the keyboard is hidden and focus stays on the
        // input box.
        hideKeyboardAndFocus(this)

    }

    /**
     * These are static fields shared by every instance for the life of the process; translateCount
     * drives the every-third-call interstitial check in translate.
     */
    companion object {
        @JvmField
        var interstitialShown = false

        @JvmField
        var translateCount = 1

        @JvmField
        var active = false
    }

}
