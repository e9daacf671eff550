package lanvaro

import android.widget.Toast
import com.multiple.language.translator.dictionary.text.translation.R
import app.repository.TranslationRepository

suspend inline fun LanvaRoViewModel.makeTranslationRequest(
    headers: Map<String, String>,
    query: String
) {
    try {
        // LiveData.value may only be set on the main thread, so this must run in a main-thread
        // coroutine.
        // A null (a refused or failed text) would throw in the observer mid-dispatch
        // and leave the LiveData dispatching nothing after it.
        TranslationRepository.getTranslation("3.0", headers, query, context)?.let { translationResult.value = it }

    } catch (e: Exception) {
        // Every failure is shown as a connectivity message, and translationResult keeps its
        // previous value.
        Toast.makeText(context, context.getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
    }
}
