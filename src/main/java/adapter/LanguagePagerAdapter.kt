/*
 * Feeds a two-page pager: page 0 shows source languages and page 1 target languages.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.language.SourceLanguageFragment
import app.ui.language.TargetLanguageFragment

/** Page 0 lists source languages, page 1 target languages. */
class LanguagePagerAdapter(host: Fragment) : FragmentStateAdapter(host) {
    /**
     * Must stay in step with createFragment, which handles exactly positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 yields the target page, and each call makes a new fragment.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) SourceLanguageFragment() else TargetLanguageFragment()
}
