/*
 * Gives the home-screen click listeners one navigation entry point, which takes a destination id
 * and an optional arguments bundle.
 */
package listeners

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.example.playground.myapplication.ui.main.MainFragment
import com.multiple.language.translator.dictionary.text.translation.R

/** Opens a screen from the home screen, only while home is the current destination. */
internal fun MainFragment.openScreen(destinationId: Int, args: Bundle? = null) {
    notifyIfDestinationMatches(findNavController(), R.id.mainFragment) { it.navigate(destinationId, args) }
}
