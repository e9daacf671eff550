/*
 * Shows the full language list sorted by name and lets the user pick a source language. On each
 * pick, the chosen Language is posted on the default EventBus, and its code and name are stored
 * under "SRC_CODE" and "SRC_LANG". The stored name is handed back to the adapter the next time the
 * view is created. Both view models are scoped to the activity, so other fragments of that
 * activity get the same instances.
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
import app.bridge.CallbackAdapter
import app.binding.LanguageListBinding
import app.data.getLanguages
import id.AppPreferences
import search.SearchViewModel
import com.example.playground.myapplication.data.Language
import org.greenrobot.eventbus.EventBus
import com.google.android.material.transition.MaterialSharedAxis

class SourceLanguageFragment:Fragment(){

    /**
     * Activity-scoped, so srcLangs values set from elsewhere in the same activity reach this
     * fragment.
     */
    private val listViewModel by createViewModelLazy(SearchViewModel::class, {requireActivity().viewModelStore},{requireActivity().defaultViewModelCreationExtras},{requireActivity().defaultViewModelProviderFactory})
    lateinit var langList:ArrayList<Language>
    private val binding by lazy { LanguageListBinding.inflate(layoutInflater) }
    lateinit var languagesAdapter:LocaleAdapter

    private val selectionViewModel by createViewModelLazy(LanguageViewModel::class, {requireActivity().viewModelStore},{requireActivity().defaultViewModelCreationExtras},{requireActivity().defaultViewModelProviderFactory})

    override fun onCreate(savedInstanceState:Bundle?){
        super.onCreate(savedInstanceState)

        enterTransition=MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition=MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onCreateView(
        inflater:LayoutInflater,
        container:ViewGroup?,
        savedInstanceState:Bundle?
    ):View?{
        langList=ArrayList()

        // Sorted by langName, so the list shows alphabetically; it is rebuilt from scratch on
        // every view creation.
        langList.addAll(getLanguages(requireContext()).sortedWith(SourceLanguageNameComparator()))

        // The third argument is the stored source name, falling back to "English" before any pick
        // has been saved.
        languagesAdapter=LocaleAdapter(langList,requireContext(),AppPreferences.getInstance().getString("SRC_LANG","English"))
        { language,_->
            EventBus.getDefault().post(language)
            AppPreferences.getInstance().preferences.edit().putString("SRC_CODE",language.langCode).apply()
            AppPreferences.getInstance().preferences.edit().putString("SRC_LANG",language.langName).apply()

        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed even
        // though the view model lives on.
        listViewModel.srcLangs.observe(viewLifecycleOwner,{

            it.getContentIfNotHandled()?.let{
                CallbackAdapter(this, 5).onChanged(it)
            }

        })


        binding.languageList.layoutManager=LinearLayoutManager(requireContext())
        binding.languageList.hasFixedSize()
        binding.languageList.adapter=languagesAdapter

        return binding.root
    }

    companion object{
        const val SOURCE_TYPE=0
    }

    class SourceLanguageNameComparator:Comparator<Language>{
        override fun compare(p0:Language,p1:Language):Int{
            return compareValues(p0!!.langName,p1!!.langName)
        }
    }

}
