/*
 * A view model exposing the application context, which lives as long as the process rather than
 * any one screen.
 */
package applang

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

class AppLangViewModel(application: Application) : AndroidViewModel(application) {
    fun getAppContext(): Context = getApplication()
}
