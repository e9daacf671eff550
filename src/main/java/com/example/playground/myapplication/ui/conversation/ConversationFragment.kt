/*
 * Hosts a two-sided conversation screen. A lazily built view binding supplies the views, and
 * onCreateView fills the language labels from AppPreferences, wires numbered click and observer
 * handlers, and attaches a ConversationAdapter over the shared messages list. Language choices
 * come from an activity-scoped LanguageViewModel, while speech and translation results arrive
 * through a fragment-scoped ConversationViewModel; both are observed with the view lifecycle.
 * startSpeechRecognition launches speech input, and its result goes to the handler registered at
 * construction, with isSourceLanguage deciding which stored language code it sends. Text-to-speech
 * held in TtsHolder is shut down whenever the fragment stops.
 */
package com.example.playground.myapplication.ui.conversation

import ads.InterstitialAdManager
import ads.NativeAdLoader
import app.adapter.ConversationAdapter
import adviews.AdBannerBinding
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.AppItemAnimator
import app.bridge.CallbackAdapter
import com.google.android.material.textview.MaterialTextView
import com.multiple.language.translator.dictionary.text.translation.R
import conversation.ConversationAltClickListener
import conversation.ConversationClickListener
import app.conversation.ConversationObserver
import conversation.ConversationResultHandler
import app.conversation.ConversationViewModel
import app.ui.language.LanguageViewModel
import app.listeners2.ActionClickListener
import app.listeners2.NavClickListener
import state.AdState
import com.google.android.material.transition.MaterialSharedAxis
import tts.TtsHolder
import app.binding.ListLayoutBinding
import androidx.viewbinding.ViewBindings
import id.AppPreferences

class ConversationFragment : Fragment() {

    /**
     * Inflates the layout without a parent and resolves each child once. Because it is lazy, every
     * later access, including repeated onCreateView calls on this fragment instance, returns the
     * same inflated view. The ListLayoutBinding constructor is positional, so the arguments below
     * must keep this order.
     */
    val binding: ListLayoutBinding by lazy {
        val view = layoutInflater.inflate(R.layout.conversation_fragment, null, false)

        // Resolves a required child of the inflated layout or fails with its resource name
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backBtn = requireChild(R.id.backBtn) as ImageView
        val conversationRv = requireChild(R.id.conversation_rv) as RecyclerView
        val empty = requireChild(R.id.empty) as ImageView
        val exchange = requireChild(R.id.exchange) as ImageView
        val langSelection = requireChild(R.id.lang_selection) as LinearLayout
        val languageSelection = requireChild(R.id.language_selection) as LinearLayout
        val nativeAdConvo = AdBannerBinding.bind(requireChild(R.id.native_ad_convo))
        val rvLayout = requireChild(R.id.rv_layout) as LinearLayout
        val srcLang = requireChild(R.id.srcLang) as MaterialTextView
        val srcLangSpeakerText = requireChild(R.id.srcLangSpeakerText) as TextView
        val srcSpeaker = requireChild(R.id.src_speaker) as LinearLayout
        val tarLang = requireChild(R.id.tarLang) as MaterialTextView
        val tarLangSpeakerText = requireChild(R.id.tarLangSpeakerText) as TextView
        val tarSpeaker = requireChild(R.id.tar_speaker) as LinearLayout
        // The root is cast to FrameLayout, so changing the layout's root type makes this cast
        // throw ClassCastException.
        ListLayoutBinding(
            view as FrameLayout,
            backBtn,
            conversationRv,
            empty,
            exchange,
            langSelection,
            languageSelection,
            nativeAdConvo,
            rvLayout,
            srcLang,
            srcLangSpeakerText,
            srcSpeaker,
            tarLang,
            tarLangSpeakerText,
            tarSpeaker
        )
    }
    /**
     * Handed to the adapter by reference and typed Any so marker strings can sit between entries;
     * insertPlaceholders and the adapter's delete callback both change it in place.
     */
    val messages = ArrayList<Any>()
    lateinit var conversationAdapter: ConversationAdapter
    /**
     * Filled from TAR_CODE in onCreate, falling back to "es"; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toLongCode: String
    /**
     * Shared with the host activity, so language changes made elsewhere in that activity reach the
     * observers wired in onCreateView.
     */
    val conversationViewModel: LanguageViewModel by activityViewModels()
    /**
     * true makes the next recognition use SRC_CODE, and false makes it use TAR_CODE.
     */
    var isSourceLanguage = true
    var recognizedText = ""
    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * Activity Result API requires; results go to ConversationResultHandler with tag 1.
     */
    private val speechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ConversationResultHandler(this, 1)
    )
    /**
     * Scoped to this fragment, unlike the language view model, so its state is dropped when the
     * fragment is destroyed.
     */
    val speechViewModel: ConversationViewModel by lazy {
        ViewModelProvider(this).get(ConversationViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        toLongCode = AppPreferences.getInstance().getString("TAR_CODE", "es")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.apply {
            // Labels come straight from the stored names, defaulting to Spanish and English when
            // nothing is saved.
            historyTitle.text = AppPreferences.getInstance().getString("TAR_LANG", "Spanish")
            emptyText.text = AppPreferences.getInstance().getString("SRC_LANG", "English")
            historyHint.text = AppPreferences.getInstance().getString("TAR_LANG", "Spanish")
            emptyHint.text = AppPreferences.getInstance().getString("SRC_LANG", "English")

            backButton.setOnClickListener(ActionClickListener(this@ConversationFragment, 2))
            emptyText.setOnClickListener(ConversationClickListener(this@ConversationFragment, 1))
            historyTitle.setOnClickListener(
                ConversationAltClickListener(
                    this@ConversationFragment,
                    1
                )
            )
            // Observers are bound to viewLifecycleOwner, so those of a destroyed view are removed
            // and each new view registers its own.
            conversationViewModel.sourceLanguage.observe(
                viewLifecycleOwner,
                ConversationObserver(this@ConversationFragment, 1)
            )
            conversationViewModel.targetLanguage.observe(
                viewLifecycleOwner,
                ConversationResultHandler(this@ConversationFragment, 2)
            )
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.hasFixedSize()
            recycler.itemAnimator = AppItemAnimator()
            // The native ad loads only when CONVERSATION_INNER_NATIVE is true, which is also the
            // default when the key is unset.
            if (AppPreferences.getInstance().getBoolean("CONVERSATION_INNER_NATIVE", true)) {
                NativeAdLoader.load(
                    requireContext(),
                    included.mainNativeadContainer,
                    included.nativeAdParent
                )
            }
            // The interstitial is requested on every view creation, with an empty completion
            // callback.
            InterstitialAdManager.showInterstitial(requireContext()) { }
            AppPreferences.getInstance().getString("SRC_CODE", "en")
            AppPreferences.getInstance().getString("TAR_CODE", "es")
            // The callback gets the position of the item to delete; removing it from messages
            // before notifying keeps the list and the adapter's count in step.
            conversationAdapter = ConversationAdapter(requireContext(), messages) { pos ->
                messages.removeAt(pos)
                conversationAdapter.notifyItemRemoved(pos)
                conversationAdapter.notifyDataSetChanged()
            }
            recycler.adapter = conversationAdapter
            speechViewModel.uiState.observe(
                viewLifecycleOwner,
                ConversationObserver(this@ConversationFragment, 0)
            )
            speechViewModel.apiTranslationResult.observe(
                viewLifecycleOwner,
                ConversationResultHandler(this@ConversationFragment, 0)
            )
            speechViewModel.translationResult.observe(
                viewLifecycleOwner,
                CallbackAdapter(this@ConversationFragment, 4)
            )
            historyLayout.setOnClickListener(ConversationClickListener(this@ConversationFragment, 0))
            footerLayout.setOnClickListener(
                ConversationAltClickListener(
                    this@ConversationFragment,
                    0
                )
            )
            clearButton.setOnClickListener(NavClickListener(this@ConversationFragment, 2))
            return root
        }
    }

    /**
     * Inserts the literal "abc" marker at index 3 and at every seventh slot after it, skipping
     * slots that already hold one. Because the loop rereads messages.size, inserted markers count
     * toward later positions. With 4 items, index 3 gets a marker (size 5), then index 10 ends the
     * loop; a second call finds "abc" at 3 and adds nothing. Lists of 3 or fewer items are left
     * unchanged.
     */
    fun insertPlaceholders() {
        if (messages.size > 3) {
            var index = 3
            while (index < messages.size) {
                if (messages[index] != "abc") {
                    messages.add(index, "abc")
                }
                index += 7
            }
        }
    }

    fun startSpeechRecognition() {
        // Set before launching; a failed launch below sets it back.
        AdState.isAppOpenAdBlocked = true
        // Picks the recognition language from the side currently speaking, with "en" and "es" as
        // fallbacks.
        val langCode = if (isSourceLanguage) {
            AppPreferences.getInstance().getString("SRC_CODE", "en")
        } else {
            AppPreferences.getInstance().getString("TAR_CODE", "es")
        }
        // Requests free-form recognition with the chosen code as EXTRA_LANGUAGE; the prompt text
        // is read from this fragment's resources, so the fragment must be attached to a context.
        val speechIntent = Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, langCode)
            putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, this@ConversationFragment.getString(R.string.speech_prompt))
        }
        try {
            speechLauncher.launch(speechIntent)
        }catch (e: ActivityNotFoundException){
            AdState.isAppOpenAdBlocked = false
        }
    }

    override fun onStop() {
        super.onStop()
        // The safe call does nothing when no engine is held; otherwise the shared engine is shut
        // down on each stop.
        TtsHolder.tts?.shutdown()
    }

    companion object {
        const val START_INDEX = 0
    }
}
