package f

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

object a_2 {
    fun e(fragment: Fragment) = NavHostFragment.findNavController(fragment)
}
