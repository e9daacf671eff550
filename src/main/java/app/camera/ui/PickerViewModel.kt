/*
 * Declares a ViewModel subclass with no fields or methods of its own.
 */
package app.camera.ui

import androidx.lifecycle.ViewModel

class PickerViewModel : ViewModel()
