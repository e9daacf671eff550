package viewmodel

import androidx.lifecycle.ViewModel

/** The home screen's activity-scoped view model; it holds no state yet. */
class MainViewModel : ViewModel()
