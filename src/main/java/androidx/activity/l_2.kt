package androidx.activity

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import id.AppPreferences

/** Shared helpers: the preference store, child-view lookup for bindings, a view model's scope. */
object l_2 {
    @JvmStatic
    fun k() = AppPreferences.getInstance()
    fun getDefaultFile() = k()
    @JvmStatic
    fun <T : View> i(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)
    @JvmStatic
    fun p(viewModel: ViewModel) = viewModel.viewModelScope
}

fun getDefaultFile() = l_2.k()
