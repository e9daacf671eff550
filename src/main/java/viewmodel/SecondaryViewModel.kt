package viewmodel

import androidx.lifecycle.ViewModel

/** A second activity-scoped view model of the home screen; it holds no state yet. */
class SecondaryViewModel : ViewModel()
