/*
 * A fragment that lets the user pick a source or target language on a two-page ViewPager2, with a
 * search box that filters whichever page is showing through the shared SearchViewModel. Picks
 * arrive as EventBus Language events while the fragment is started. The handler writes the
 * language to LanguageViewModel according to the current page and AdState.selectionLocked, then
 * navigates up. Two tab labels switch pages and are restyled whenever the page changes. Stopping
 * clears both queries, resets the lock and unregisters from the bus.
 */
package com.example.playground.myapplication.ui.languages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import adapter.LanguagePagerAdapter
import ads.NativeAds
import com.example.playground.myapplication.data.Language
import com.multiple.language.translator.dictionary.text.translation.R
import app.binding.PagerBinding
import app.ui.language.LanguageFragmentArgs
import app.ui.language.LanguageViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import id.AppPreferences
import search.SearchViewModel
import state.AdState
import com.google.android.material.transition.MaterialSharedAxis
import app.util2.findNavController

class LanguageFragment : Fragment() {

    /**
     * Created lazily on first access and then kept, so onCreateView returns the same root view
     * every time it is called.
     */
    val binding: PagerBinding by lazy {
        PagerBinding.inflate(layoutInflater)
    }

    /**
     * Both view models are scoped to the activity, so their state is shared with anything else in
     * that activity that requests them.
     */
    private val viewModel: LanguageViewModel by activityViewModels()
    private val searchViewModel: SearchViewModel by activityViewModels()

    private val args: LanguageFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a Y-axis shared motion, played forward on enter and backward on return.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    /**
     * Runs on the main thread for each Language posted to the default bus between onStart and
     * onStop. Page 0 counts as source and any other page as target. Example: page 1 with
     * selectionLocked true calls only setSelectedLanguage and leaves the tarLang label unchanged,
     * then navigates up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(language: Language) {
        if (binding.languageVp.getCurrentItem() == 0) {
            binding.srcLang.setText(language.langName)
            viewModel.setSourceLanguage(language)
            findNavController(this).navigateUp()
        } else {
            if (AdState.selectionLocked) {
                viewModel!!.setSelectedLanguage(language)
            } else {
                binding.tarLang.setText(language.langName)
                viewModel.setTargetLanguage(language)
            }
            findNavController(this).navigateUp()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration here, paired with unregistration in onStop, limits event delivery to the
        // started state.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Both queries are emptied and the lock is reset, so the next visit starts unfiltered and
        // unlocked.
        searchViewModel.setTargetQuery("")
        searchViewModel.setSourceQuery("")
        AdState.selectionLocked = false
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdState.shown = true
        // The ad loads only when the preference is on, which is the default, and the fragment is
        // attached.
        if (AppPreferences.getInstance().getBoolean("LANGUAGE_NATIVE_ON", true) &&
            getContext() != null && isAdded()
        ) {
            NativeAds.loadInto(
                requireContext(),
                binding.adContianer.mainNativeadContainer,
                binding.adContianer.nativeAdParent
            )
        }
        val languagePagerAdapter = LanguagePagerAdapter(this)
        binding.languageVp.setAdapter(languagePagerAdapter)
        // A langType of 1 opens on the target page without animation. The labels are styled by
        // hand here because the page callback is registered further down and does not see this
        // switch. Any other value stays on page 0 with the layout's own styling.
        if (args.langType == 1) {
            binding.languageVp.setCurrentItem(1, false)
            binding.srcLang
                .setBackground(requireContext().getDrawable(R.drawable.unselected_bg))
            binding.tarLang
                .setBackground(requireContext().getDrawable(R.drawable.selected_bg))
            binding.srcLang.setTextColor(-7829368)
            binding.tarLang.setTextColor(-1)
        }
        binding.tarLang.setOnClickListener { view2 ->
            binding!!.languageVp.setCurrentItem(1, true)
        }
        binding.srcLang.setOnClickListener { view2 ->
            binding!!.languageVp.setCurrentItem(0, true)
        }
        // The labels show the saved names, falling back to "English" and "Spanish" when none are
        // stored.
        binding.srcLang.setText(AppPreferences.getInstance().getString("SRC_LANG", "English"))
        binding.tarLang.setText(AppPreferences.getInstance().getString("TAR_LANG", "Spanish"))
        binding.closeBtn.setOnClickListener { view2 ->
            requireActivity().onBackPressed()
        }
        // Highlights the tab of the selected page and clears the other page's search query.
        binding.languageVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(i: Int, f: Float, i2: Int) {}
            override fun onPageSelected(i: Int) {
                // Each branch clears the other page's query and applies the same styling as the
                // langType setup above.
                if (i == 0) {
                    searchViewModel!!.setTargetQuery("")
                    binding!!.srcLang.background =
                        requireContext().getDrawable(R.drawable.selected_bg)
                    binding.srcLang.setTextColor(-1)
                    binding.tarLang.setTextColor(-7829368)
                    binding.tarLang.background =
                        requireContext().getDrawable(R.drawable.unselected_bg)
                } else if (i == 1) {
                    searchViewModel!!.setSourceQuery("")
                    binding!!.srcLang
                        .setBackground(requireContext().getDrawable(R.drawable.unselected_bg))
                    binding.tarLang
                        .setBackground(requireContext().getDrawable(R.drawable.selected_bg))
                    binding.srcLang.setTextColor(-7829368)
                    binding.tarLang.setTextColor(-1)
                }
            }
        })
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(str: String?): Boolean {
                // Every text change goes to the query of the page showing at that moment.
                if (binding!!.languageVp.getCurrentItem() == 0) {
                    searchViewModel.setSourceQuery(str.toString())
                } else {
                    searchViewModel!!.setTargetQuery(str.toString())
                }
                return true
            }

            // Returning true consumes the submit without further action, since filtering already
            // happens on each change.
            override fun onQueryTextSubmit(str: String?): Boolean {
                return true
            }
        })
    }
}
