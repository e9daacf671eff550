/*
 * An empty ViewModel subclass that holds no state and adds no methods.
 */
package billing

import androidx.lifecycle.ViewModel

class BillingViewModel : ViewModel()
