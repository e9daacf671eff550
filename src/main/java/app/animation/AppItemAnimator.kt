package app.animation

import androidx.recyclerview.widget.DefaultItemAnimator

/** Item animator of the history and favourite lists. */
class AppItemAnimator : DefaultItemAnimator()
