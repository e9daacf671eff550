package app.ui.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.z_2
import com.example.playground.myapplication.data.Language

/**
 * Fetched from the activity's store, so its values outlive each fragment.
 */
class LanguageViewModel:ViewModel(){

    val sourceLanguage=z_2<Language>()
    val targetLanguage=z_2<Language>()
    val selectedLanguage=z_2<Language>()

    fun setSourceLanguage(language: Language) { sourceLanguage.value = language }
    fun setTargetLanguage(language: Language) { targetLanguage.value = language }
    fun setSelectedLanguage(language: Language) { selectedLanguage.value = language }

}
