/*
 * Handles taps on the main screen's bottom bar by item id, opening the settings or grammar screen
 * through openScreen on the main fragment.
 */
package bridge

import android.view.MenuItem
import com.example.playground.myapplication.ui.main.MainFragment
import com.google.android.material.navigation.NavigationBarView
import com.multiple.language.translator.dictionary.text.translation.R
import listeners.openScreen

/** The home screen's bottom bar: home stays, grammar and settings open their screens. */
class BottomNavListener(private val fragment: MainFragment, private val code: Int) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.settings) fragment.openScreen(R.id.settingsFragment)
        if (item.itemId == R.id.grammar) fragment.openScreen(R.id.grammarFragment)
        // Returning true tells the bar to show the item as selected, so only home is ever marked;
        // grammar and settings open their screens while the selection stays where it was.
        return item.itemId == R.id.home
    }
}
