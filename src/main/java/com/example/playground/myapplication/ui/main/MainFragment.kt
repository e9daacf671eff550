/*
 * Builds the main screen's view tree by hand: it inflates the layout, looks up each required child
 * by ID and packs them into a MainBinding. The binding is created on first access, which happens
 * in onCreateView. That method then fills the two language labels from AppPreferences and may
 * start a native ad load. It also attaches click listeners and LiveData observers, each given this
 * fragment and an integer. Language state is shared with the hosting activity through
 * activity-scoped view models, and activity results and bottom-navigation selections go to bridge
 * objects built the same way.
 */
package com.example.playground.myapplication.ui.main

import adbinding.AdBannerBinding
import ads.NativeAds
import adstate.AdState
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import bridge.BottomNavListener
import app.bridge.ContextualCallback
import app.bridge.ListenerDispatcher
import app.bridge.MixedActionCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.multiple.language.translator.dictionary.text.translation.R
import app.binding.MainBinding
import id.AppPreferences
import com.google.android.material.transition.MaterialSharedAxis
import app.ui.language.LanguageViewModel
import listeners.ContainerClickListener
import listeners.IconClickListener
import listeners.LabelClickListener
import listeners.LanguageClickListener
import listeners.TabClickListener
import viewmodel.MainViewModel
import viewmodel.SecondaryViewModel
import androidx.viewbinding.ViewBindings

class MainFragment : Fragment() {

    /**
     * Built once by lazy and cached for the fragment's lifetime, so every onCreateView call
     * returns this same root. Because it reads the fragment's layoutInflater, it must not be
     * touched before the fragment is attached to a host.
     */
    val binding by lazy {
        // Inflated with no parent, so the layout root's XML layout params are not resolved until
        // the view is attached.
        val rootView = layoutInflater.inflate(R.layout.fragment_main, null, false)

        // Fails the same way a generated view binding does when a required view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // findChildViewById searches all descendants of rootView, and each lookup falls back to
        // missingView, so a layout without any one of these IDs throws at this point.
        val actions: LinearLayout = ViewBindings.findChildViewById(rootView, R.id.actions) ?: missingView(R.id.actions)
        val adContainer: View = ViewBindings.findChildViewById(rootView, R.id.ad_container) ?: missingView(R.id.ad_container)
        // The ad container is an included layout bound separately and passed to MainBinding as a
        // nested binding.
        val adBinding = AdBannerBinding.bind(adContainer)
        val bg: LinearLayout = ViewBindings.findChildViewById(rootView, R.id.bg) ?: missingView(R.id.bg)
        val bottomNavBar: BottomNavigationView =
            ViewBindings.findChildViewById(rootView, R.id.bottom_nav_bar) ?: missingView(R.id.bottom_nav_bar)
        val camera: LinearLayout = ViewBindings.findChildViewById(rootView, R.id.camera) ?: missingView(R.id.camera)
        val conversation: LinearLayout = ViewBindings.findChildViewById(rootView, R.id.conversation) ?: missingView(R.id.conversation)
        val dictionary: LinearLayout = ViewBindings.findChildViewById(rootView, R.id.dictionary) ?: missingView(R.id.dictionary)
        val exchange: ImageView = ViewBindings.findChildViewById(rootView, R.id.exchange) ?: missingView(R.id.exchange)
        val guideline: Guideline = ViewBindings.findChildViewById(rootView, R.id.guideline) ?: missingView(R.id.guideline)
        val languageSelection: LinearLayout =
            ViewBindings.findChildViewById(rootView, R.id.language_selection) ?: missingView(R.id.language_selection)
        val micBtn: ImageView = ViewBindings.findChildViewById(rootView, R.id.mic_btn) ?: missingView(R.id.mic_btn)
        val multiTranslate: LinearLayout =
            ViewBindings.findChildViewById(rootView, R.id.multi_translate) ?: missingView(R.id.multi_translate)
        val proVersion: ImageView = ViewBindings.findChildViewById(rootView, R.id.proVersion) ?: missingView(R.id.proVersion)
        val sideMenu: ImageView = ViewBindings.findChildViewById(rootView, R.id.side_menu) ?: missingView(R.id.side_menu)
        val srcLang: TextView = ViewBindings.findChildViewById(rootView, R.id.srcLang) ?: missingView(R.id.srcLang)
        val tarLang: TextView = ViewBindings.findChildViewById(rootView, R.id.tarLang) ?: missingView(R.id.tarLang)
        val typingArea: EditText = ViewBindings.findChildViewById(rootView, R.id.typingArea) ?: missingView(R.id.typingArea)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
        // the arguments must stay in the order MainBinding's constructor declares.
        MainBinding(
            rootView as ConstraintLayout, actions, adBinding, bg, bottomNavBar, camera,
            conversation, dictionary, exchange, guideline, languageSelection, micBtn,
            multiTranslate, proVersion, sideMenu, srcLang, tarLang, typingArea
        )
    }

    private companion object {
        /**
         * Passed as the integer argument to several listeners, next to the literal values 1 and 2
         * used elsewhere.
         */
        const val INITIAL_STATE = 0
    }
    /**
     * activityViewModels scopes these to the hosting activity, so the same instances are shared
     * with other fragments of that activity and survive this fragment being recreated.
     */
    private  val viewModel : MainViewModel by activityViewModels()
    val secondaryViewModel:SecondaryViewModel by activityViewModels()

    val sharedViewModel : LanguageViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forward Z-axis motion when another screen covers this one, and backward motion when it
        // comes back.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }
    /**
     * Registration runs during property initialization, which satisfies the rule that
     * registerForActivityResult is called before the fragment is created; results go to one
     * ContextualCallback created here.
     */
    var launcher:ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ContextualCallback(this,5)::onActivityResult
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("MAIN_FRAG","onCreateView: ")
        // Only an explicit light mode swaps in bg_app, so night mode and an undefined night mode
        // keep the background set in the layout.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            binding.topBar.background =
                ContextCompat.getDrawable(requireContext(),R.drawable.bg_app)
        }
        // When a key has never been stored, the defaults apply: target "Spanish" and source
        // "English".
        val target_lang = AppPreferences.getInstance().getString("TAR_LANG", "Spanish")
        val src_Lang = AppPreferences.getInstance().getString("SRC_LANG", "English")
        binding.translateLabel.text = target_lang
        binding.homeLabel.text = src_Lang

        binding.bottomNav.setOnItemSelectedListener(BottomNavListener(this, 9))

        // The flag defaults to true, so ads load unless the preference has been stored as false.
        if(AppPreferences.getInstance().getBoolean("MAIN_DASHBOARD_NATIVE_AD",true)){
            // Loads only when neither flag is set; otherwise both are cleared and nothing loads.
            // For example, with nativeAdShown true this call resets the flags, so the next
            // onCreateView loads again.
            if (!AdState.nativeAdLoaded && !AdState.nativeAdShown){
                Log.e("ADS-_FUNC", "onCreateView:called " )

                NativeAds.load(requireContext(),binding.adContainer.mainNativeadContainer,binding.adContainer.nativeAdParent)

            }else {
                AdState.nativeAdShown = false
                AdState.nativeAdLoaded = false
            }
        }

        binding.homeIcon.setOnClickListener(TabClickListener(this, INITIAL_STATE))
        binding.translateIcon.setOnClickListener(
            IconClickListener(
                this,
                INITIAL_STATE
            )
        )
        binding.translateTab.setOnClickListener(
            LabelClickListener(
                this,
                INITIAL_STATE
            )
        )
        binding.historyTab.setOnClickListener(
            LanguageClickListener(
                this,
                1
            )
        )
        binding.homeTab.setOnClickListener(ContainerClickListener(this, 1))
        binding.favoriteTab.setOnClickListener(TabClickListener(this, 1))
        binding.inputText.setOnClickListener(IconClickListener(this, 1))
        binding.homeLabel.setOnClickListener( LabelClickListener(this,1))
        binding.translateLabel.setOnClickListener( LanguageClickListener(this,2))
        // Bound to viewLifecycleOwner, so the observers are removed when the view is destroyed,
        // and each gets the current value straight away if one is already set.
        sharedViewModel.targetLanguage.observe(viewLifecycleOwner,
            ListenerDispatcher(this,11)
        )
        sharedViewModel.sourceLanguage.observe(viewLifecycleOwner,
            MixedActionCallback(this,10)
        )


        binding.historyIcon.setOnClickListener(
            LanguageClickListener(
                this,
                INITIAL_STATE
            )
        )
        binding.favoriteIcon.setOnClickListener(
            ContainerClickListener(
                this,
                INITIAL_STATE
            )
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Marks the home item as selected on every resume, including on return from another
        // screen.
        binding.bottomNav.menu.findItem(R.id.home).isChecked = true
    }
    /**
     * Runs callback with the given controller only when the current destination's id equals
     * destinationId. If no destination is set yet (null), nothing happens.
     */
    fun notifyIfDestinationMatches(
        navController: NavController, // The NavController instance for navigation.
        destinationId: Int, // The unique ID of the destination to match for triggering the callback.
        callback: (NavController) -> Unit // A lambda to be executed if the current destination matches.
    ) {
        val currentDestination = navController.currentDestination
        if (currentDestination != null && currentDestination.id == destinationId) {
            callback.invoke(navController)
        }
    }
}
