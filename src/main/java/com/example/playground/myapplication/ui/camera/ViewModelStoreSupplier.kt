/*
 * Returns the host activity's ViewModelStore, scoping ViewModels to the activity; requireActivity
 * throws when detached.
 */
package com.example.playground.myapplication.ui.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
