/*
 * Shows an English dictionary entry for a word, fetched through DictionaryViewModel and drawn into
 * a view tree that is bound by hand. A word passed as a navigation argument, or any query
 * submitted in the search view, becomes a request path such as "entries/en/<encoded word>". Every
 * request that brings submitCount to an even number first goes through an interstitial ad when the
 * DICTIONARY_INNER_INTERSTITIAL preference allows it. Results arrive through the dictionaryResult
 * LiveData, whose observer fills in the word, its origin, up to two meanings and their synonyms,
 * then reveals the details card. A native ad slot, a back button and a speaker control complete
 * the screen.
 */
package com.example.playground.myapplication.ui.dictionary

import adbinding.AdBannerBinding
import ads.InterstitialAdManager
import ads.NativeAds
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.multiple.language.translator.dictionary.text.translation.R
import app.binding.SearchScreenBinding
import dictionary.DictionaryFragmentArgs
import dictionary.DictionaryViewModel
import id.AppPreferences
import androidx.viewbinding.ViewBindings
import com.google.android.material.transition.MaterialSharedAxis

class DictionaryFragment : Fragment() {
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes along with any fetch in progress. It is created on first use, which is the first
     * fetch or the observer registration in onCreateView.
     */
    private val dictionaryViewModel by lazy {
        ViewModelProvider(this).get(DictionaryViewModel::class.java)
    }
    /**
     * Nothing in this class assigns it, so the speaker button does nothing while it stays null.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the optional word to look up on arrival; when it is null, no search starts until the
     * user submits one.
     */
    private val args: DictionaryFragmentArgs by navArgs()
    /**
     * Built once for the whole life of the fragment instance, not once per view, so a later
     * onCreateView returns the same root and views. Inflation uses no parent, so the layout's root
     * is used as is and the binding casts it to FrameLayout.
     */
    val binding by lazy {
        val view = layoutInflater.inflate(R.layout.dictionary_fragment, null, false)
        // ID of the view being looked up; reported if that view is missing
        var missingId = 0
        // The labelled run block returns null at the first view that cannot be found. Because each
        // lookup first writes its ID into missingId, the exception below can name exactly that
        // view.
        val bound = run bind@{
            missingId = R.id.backBtn
            val backButton = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind null
            missingId = R.id.definition1
            val definition1 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.definition2
            val definition2 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.details_card
            val detailsCard = ViewBindings.findChildViewById(view, missingId) as RelativeLayout? ?: return@bind null
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById(view, missingId) as View? ?: return@bind null
            missingId = R.id.exampleText
            val exampleText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.exampletitle
            val exampletitle = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.exampleviewHolder
            val exampleviewHolder = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind null
            missingId = R.id.favorite
            val favorite = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind null
            missingId = R.id.first_part
            val firstPart = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind null
            missingId = R.id.native_ad_convo
            val nativeAdConvoView = ViewBindings.findChildViewById(view, missingId) as View? ?: return@bind null
            // The included ad layout is wrapped in its own binding, which later supplies the
            // container and parent passed to NativeAds.
            val nativeAdConvo = AdBannerBinding.bind(nativeAdConvoView)
            missingId = R.id.orginBlock
            val orginBlock = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind null
            missingId = R.id.originText
            val originText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.originTitle
            val originTitle = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.partofspeech1_title
            val partofspeech1Title = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.partofspeech2_title
            val partofspeech2Title = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.pptitle
            val pptitle = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.pptitle2
            val pptitle2 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            // This lookup uses an ID from the AppLovin SDK's R class rather than the app's own R
            // class.
            missingId = com.applovin.sdk.R.id.progress_circular
            val loadingBar = ViewBindings.findChildViewById(view, missingId) as ProgressBar? ?: return@bind null
            missingId = R.id.searchView
            val searchView = ViewBindings.findChildViewById(view, missingId) as SearchView? ?: return@bind null
            missingId = R.id.secondPart
            val secondPart = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind null
            missingId = R.id.speaker
            val speaker = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind null
            missingId = R.id.synonymplaceholder
            val synonymplaceholder = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind null
            missingId = R.id.synonymplaceholder2
            val synonymplaceholder2 = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind null
            missingId = R.id.synonymsText
            val synonymsText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.synonymsText2
            val synonymsText2 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.synonymsTitle
            val synonymsTitle = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.synonymsTitle2
            val synonymsTitle2 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.wordText
            val wordText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.wordTitle
            val wordTitle = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            // Reached only when every lookup succeeded; the views are passed in the order the
            // SearchScreenBinding constructor expects.
            SearchScreenBinding(
                view as FrameLayout, backButton, definition1,
                definition2, detailsCard, divider, exampleText, exampletitle,
                exampleviewHolder, favorite, firstPart, nativeAdConvo, orginBlock,
                originText, originTitle, partofspeech1Title, partofspeech2Title, pptitle,
                pptitle2, loadingBar, searchView, secondPart, speaker,
                synonymplaceholder, synonymplaceholder2, synonymsText, synonymsText2,
                synonymsTitle, synonymsTitle2, wordText, wordTitle
            )
        }
        // Any missing view makes the first access to binding throw, so the layout must contain
        // every ID listed above.
        bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
    var searchQuery = ""
    /**
     * Starts at 1 and is pre-incremented before each request, so the first request sees 2 (even)
     * and can show an interstitial. It is shared by the argument lookup and by search submissions.
     */
    private var submitCount = 1 // Initialize submit count

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The shared Z-axis transition moves forward on enter and backward on return.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {


        args.word?.let {
            binding.searchView.setQuery(it, false)
            // Worked example: an argument word raises the count to 2, so this lookup is eligible
            // for an ad. The user's first submit then raises it to 3 and fetches directly, and the
            // second submit raises it to 4 and goes through the ad path again.
            if (++submitCount % 2 == 0) {
                // The preference defaults to true, so the ad path is taken unless it has been
                // switched off.
                if(AppPreferences.getInstance().getBoolean("DICTIONARY_INNER_INTERSTITIAL", true)){
                // The fetch runs only inside this callback, so the lookup starts once the ad
                // manager reports back, whether or not an ad was shown.
                InterstitialAdManager.showInterstitial(requireContext()) { adShown1 ->
                    if (adShown1) {
                        // Records only a successful show; nothing in this file sets the flag back
                        // to false.
                        adShown = adShown1
                    }
                    binding.loadingBar.visibility = View.VISIBLE
                    // Uri.encode escapes the word for the path, for example "ice cream" becomes
                    // "entries/en/ice%20cream".
                    dictionaryViewModel.fetchDictionary("entries/en/${Uri.encode(it)}")
                }
                }else{
                    binding.loadingBar.visibility = View.VISIBLE
                    dictionaryViewModel.fetchDictionary("entries/en/${Uri.encode(it)}")

                }

            } else {
                binding.loadingBar.visibility = View.VISIBLE
                dictionaryViewModel.fetchDictionary("entries/en/${Uri.encode(it)}")
            }
        }

        // Requests another interstitial on every view creation, whatever the preference says and
        // whatever the count is; the shown/not-shown result is discarded.
        InterstitialAdManager.showInterstitial(requireContext(), BooleanIgnoringCallback)

        // Bound to viewLifecycleOwner, so updates reach the views only while this fragment's view
        // exists. A null or empty response only hides the loading bar.
        dictionaryViewModel.dictionaryResult.observe(viewLifecycleOwner) {
            it?.let { dictionaryResponse ->
                if (dictionaryResponse.isNotEmpty()) {
                    // firstPart is shown here and then hidden again below if the first definition
                    // turns out to be empty.
                    binding.loadingBar.visibility = View.GONE
                    binding.firstPart.visibility = View.VISIBLE

                    // Only the first entry of the response is displayed; any further entries are
                    // ignored.
                    val data = dictionaryResponse[0]
                    // For example "apple" is shown as "Apple", while wordTitle below shows just
                    // "A".
                    binding.wordText.text = data.word.replaceFirstChar { it.uppercase() }
                    try {
                        binding.wordTitle.text = data.word.first().uppercaseChar().toString()
                    } catch (e: IndexOutOfBoundsException) {
                    }

                    // A null origin hides the whole origin block, so the text from an earlier
                    // result is not left on screen.
                    data.origin?.let {
                        binding.orginBlock.visibility = View.VISIBLE
                        binding.originText.text = it
                    } ?: run {
                        binding.orginBlock.visibility = View.GONE
                    }

                    // Only meanings 0 and 1 are drawn. The else branch returns from the lambda for
                    // that element, so meanings from index 2 onward are skipped.
                    data.meanings.forEachIndexed label@{ index, meaning ->
                        when (index) {
                            0 -> {
                                binding.partofspeech1Title.text = meaning.partOfSpeech
                                // At most the first two definitions of the first meaning are used,
                                // filling definition1 and definition2.
                                meaning.definitions.take(2).forEachIndexed { i, def ->
                                    when (i) {
                                        0 -> {
                                            binding.definition1.text = def.definition
                                            // The first part is visible only when the first
                                            // definition has text; a null or empty definition
                                            // hides it.
                                            if(def.definition != null && def.definition.toString().isNotEmpty()){
                                                binding.firstPart.visibility = View.VISIBLE
                                            }else{
                                                binding.firstPart.visibility = View.GONE
                                            }
                                            // A non-null example shows its holder. Only a
                                            // non-empty example also shows the title and sets the
                                            // text, while an empty one hides the title.
                                            def.example?.let {
                                                binding.exampleviewHolder.visibility = View.VISIBLE
                                                if(it != null && it.toString().isNotEmpty()){
                                                binding.exampletitle.visibility = View.VISIBLE
                                                binding.exampleText.text = it
                                                }
                                                else{
                                                    binding.exampletitle.visibility = View.GONE
                                                }
                                            } ?: run {
                                                binding.exampleviewHolder.visibility = View.GONE
                                            }

                                        }

                                        // An empty second definition leaves secondPart and
                                        // definition2 untouched here.
                                        1 -> {
                                            if(def.definition != null && def.definition.toString().isNotEmpty()){
                                                binding.secondPart.visibility = View.VISIBLE
                                                binding.definition2.text = def.definition
                                            }

                                        }

                                        else -> return@label
                                    }
                                }

                                // Shown in list form, for example "[big, large]". No synonyms on
                                // any definition hide the placeholder instead.
                                meaning.definitions.flatMap { it.synonyms.orEmpty() }.ifEmpty { null }?.let {
                                    binding.synonymplaceholder.visibility = View.VISIBLE
                                    binding.synonymsText.text = it.toString()
                                } ?: run {
                                    binding.synonymplaceholder.visibility = View.GONE
                                }
                            }
                            1 -> {
                                binding.partofspeech2Title.text = meaning.partOfSpeech
                                // Every synonym of every definition of the second meaning is
                                // joined into list form, for example "[big, large]". When there
                                // are none it shows "[]" and, unlike the first meaning, the
                                // placeholder is not hidden.
                                binding.synonymsText2.text = meaning.definitions.flatMap { it.synonyms.orEmpty() }.toString()
                            }
                            else -> return@label
                        }
                    }

                    try {
                        binding.wordText.visibility = View.VISIBLE
                        binding.wordTitle.visibility =
                            View.VISIBLE
                        binding.pptitle.visibility =
                            View.VISIBLE
                    } catch (e: IndexOutOfBoundsException) {
                    }

                    // The second-meaning views are only ever shown by this code, never hidden.
                    // Their visibility before the first two-meaning result therefore comes from
                    // the layout.
                    if (data.meanings.size > 1) {
                        binding.partofspeech2Title.visibility =
                            View.VISIBLE
                        binding.synonymplaceholder2.visibility= View.VISIBLE
                        binding.pptitle2.visibility =
                            View.VISIBLE
                        binding.secondPart.visibility =
                            View.VISIBLE
                    }

                    // The card is revealed last, after every field for this result has been
                    // filled.
                    binding.detailsCard.visibility = View.VISIBLE
                } else {
                    binding.loadingBar.visibility = View.GONE
                }
            } ?: run {
                binding.loadingBar.visibility = View.GONE
            }
        }

        // The native ad slot is filled only when the DICTIONARY_INNER_NATIVE preference, which
        // defaults to true, allows it.
        if (AppPreferences.getInstance().getBoolean("DICTIONARY_INNER_NATIVE", true)) {
            NativeAds.showNativeKeyword(
                requireContext(),
                binding.nativeAdConvo.mainNativeadContainer,
                binding.nativeAdConvo.nativeAdParent
            )
        }
        // Pauses playback only if the player exists and is playing; a tap never starts playback.
        binding.speaker.setOnClickListener {
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    player.pause()
                }
            }
        }

        // Pops back to the previous destination in the navigation graph.
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Only submissions trigger lookups; typing alone never fetches.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Shares the counter with the argument lookup, so ads fall on every request that
                // makes the count even (see the worked example above).
                if (++submitCount % 2 == 0) {
                    if(AppPreferences.getInstance().getBoolean("DICTIONARY_INNER_INTERSTITIAL", true)){
                        InterstitialAdManager
                            .showInterstitial(requireContext()) {
                                binding.loadingBar.visibility = View.VISIBLE
                                dictionaryViewModel.fetchDictionary("entries/en/${Uri.encode(query)}")
                            }
                    }else{
                        binding.loadingBar.visibility = View.VISIBLE
                        dictionaryViewModel.fetchDictionary("entries/en/${Uri.encode(query)}")

                    }
                } else {
                    binding.loadingBar.visibility = View.VISIBLE
                    dictionaryViewModel.fetchDictionary("entries/en/${Uri.encode(query)}")
                }
                // Returning true marks the submit as handled, so SearchView performs no default
                // search action of its own.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }

        })

        // Because binding is created only once, this is the same root view on every call.
        return binding.root
    }

    companion object {
        /**
         * Lives in the companion object, so a single value is shared by all instances of this
         * fragment for the whole process.
         */
        var adShown = false
    }

}
