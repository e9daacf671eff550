/*
 * Runs after the interstitial attempt and navigates up from the purchase fragment; the shown flag
 * does not change the outcome.
 */
package purchase

import app.util2.AppUtils
import com.example.playground.myapplication.ui.purchase.PurchaseFragment

/** After the interstitial (shown or not), the purchase screen is closed. */
class PurchaseAdAction(private val fragment: PurchaseFragment) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        AppUtils.findNavController(fragment).navigateUp()
    }
}
