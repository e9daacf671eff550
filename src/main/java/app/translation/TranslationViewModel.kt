/*
 * Holds translation state for the translation screen. It first tries the free translate service;
 * if that call throws or returns an unsuccessful response, it sends the same text to the paid
 * service. Any successful body is posted to resultLiveData. Favorites and history are inserted
 * into the app database, which is opened lazily on the first insert. All work runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package app.translation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import translation.GoogleTranslateApi
import com.example.playground.myapplication.data.database.AppDatabase
import entity.FavoriteItem
import entity.HistoryItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resource.TranslationResource

class TranslationViewModel(application: Application) : AndroidViewModel(application) {
    init {
        MutableLiveData<Any>()
    }

    /**
     * Only Success values are ever posted here, so when both services fail the value stays
     * unchanged.
     */
    val resultLiveData: MutableLiveData<TranslationResource<Any>> = MutableLiveData()
    private val apiRepository =
        GoogleTranslateApi.TranslateServiceFactory.createFreeService()
    private val localRepository =
        GoogleTranslateApi.TranslateServiceFactory.createPaidService()
    /**
     * lazy delays opening the database until the first insert, and its default mode synchronizes
     * the initialization.
     */
    private val databaseLazy =
        lazy { AppDatabase.getDatabase(application.applicationContext) }

    fun getFreeTranslation(
        sourceText: String,
        targetLanguage: String
    ) {
        viewModelScope.launch {
            // Any failure of the free service falls back to the other service.
            try {
                val response = apiRepository.translateSingle(
                    q = sourceText,
                    tl = targetLanguage
                )
                // An unsuccessful HTTP status leads to the same fallback as a thrown exception.
                if (response.isSuccessful) {
                    // setValue needs the main thread, and viewModelScope runs on the main
                    // dispatcher.
                    resultLiveData.setValue(
                        TranslationResource.Success(response.body())
                    )
                } else {
                    // The fallback starts its own coroutine and its Job is not awaited, so this
                    // coroutine ends right after starting it.
                    getPaidTranslation(
                        sourceText,
                        targetLanguage
                    )
                }
            } catch (exception: Exception) {
                getPaidTranslation(
                    sourceText,
                    targetLanguage
                )
            }
        }
    }

    /**
     * Returns the Job so callers can cancel or join it; an unsuccessful response or a failed call
     * posts nothing.
     */
    fun getPaidTranslation(
        sourceText: String,
        targetLanguage: String
    ): Job =
        viewModelScope.launch {
            val response = try {
                localRepository.translateV2(
                    q = sourceText,
                    target = targetLanguage
                )
            } catch (exception: Exception) {
                return@launch
            }
            if (response.isSuccessful) {
                resultLiveData.setValue(
                    TranslationResource.Success(response.body())
                )
            }
        }

    /**
     * The caller is not told when, or whether, the insert completes.
     */
    fun insertFavorite(favoriteItem: FavoriteItem) {
        viewModelScope.launch {
            databaseLazy.value.favoriteDao().insert(favoriteItem)
        }
    }

    fun insertHistory(historyItem: HistoryItem) {
        viewModelScope.launch {
            databaseLazy.value.historyDao().insert(historyItem)
        }
    }
}
