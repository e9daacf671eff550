/*
 * Shows the language list in its loaded order so the user can pick a target language. Each pick is
 * posted on the default EventBus and saved under "TAR_LANG" and "TAR_CODE". The activity-scoped
 * SearchViewModel's tarLangs stream is observed for the lifetime of the view. setupAdapter must
 * run after langList is filled, because the adapter is built from that list.
 */
package app.ui.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LocaleAdapter
import app.bridge.ContextualCallback
import app.binding.LanguageListBinding
import app.data.getLanguages
import id.AppPreferences
import search.SearchViewModel
import com.example.playground.myapplication.data.Language
import org.greenrobot.eventbus.EventBus
import com.google.android.material.transition.MaterialSharedAxis

class TargetLanguageFragment:Fragment(){

    private val binding by lazy { LanguageListBinding.inflate(layoutInflater) }
    /**
     * Activity-scoped, so it is the same instance any other fragment of this activity obtains the
     * same way.
     */
    private val viewModel by createViewModelLazy(SearchViewModel::class, {requireActivity().viewModelStore},{requireActivity().defaultViewModelCreationExtras},{requireActivity().defaultViewModelProviderFactory})
    lateinit var langList:ArrayList<Language>

    override fun onCreate(savedInstanceState:Bundle?){
        super.onCreate(savedInstanceState)

        enterTransition=MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition=MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    companion object{
        const val TARGET_TYPE=0
    }

    override fun onCreateView(
        inflater:LayoutInflater,
        container:ViewGroup?,
        savedInstanceState:Bundle?
    ):View?{
        langList=ArrayList()
        // Kept in the order getLanguages returns, unlike the source screen, which sorts by name.
        langList.addAll(getLanguages(requireContext()))

        // Tied to viewLifecycleOwner, so the observer is dropped together with the view.
        viewModel.tarLangs.observe(viewLifecycleOwner,{

            it.getContentIfNotHandled()?.let{
                ContextualCallback(this, 4).onChanged(it)
            }

        })

        binding.languageList.layoutManager=LinearLayoutManager(requireContext())
        binding.languageList.hasFixedSize()
        setupAdapter()
        return binding.root
    }

    fun setupAdapter(){
        // The stored target name, or "Spanish" before any pick, is passed to the adapter; each
        // call replaces the adapter with a new one.
        binding.languageList.adapter=LocaleAdapter(langList,requireContext(),AppPreferences.getInstance().getString("TAR_LANG","Spanish"))
        { language,_->
            EventBus.getDefault().post(language)
            AppPreferences.getInstance().preferences.edit().putString("TAR_LANG",language.langName).apply()
            AppPreferences.getInstance().preferences.edit().putString("TAR_CODE",language.langCode).apply()
        }
    }
}
