/*
 * Holds three observable Language slots (source, target and selected), each replaced wholesale by
 * its setter; the setters assign value directly, so they must run on the main thread.
 */
package app.ui.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.example.playground.myapplication.data.Language

class LanguageViewModel:ViewModel(){

    val sourceLanguage=MutableLiveData<Language>()
    val targetLanguage=MutableLiveData<Language>()
    val selectedLanguage=MutableLiveData<Language>()

    fun setSourceLanguage(language: Language) { sourceLanguage.value = language }
    fun setTargetLanguage(language: Language) { targetLanguage.value = language }
    fun setSelectedLanguage(language: Language) { selectedLanguage.value = language }

}
