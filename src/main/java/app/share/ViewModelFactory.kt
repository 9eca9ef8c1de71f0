/*
 * Creates view models for ViewModelProvider. It builds UserMapViewModel directly when the simple
 * class name matches, and otherwise calls the class's no-argument constructor through reflection.
 * The extras overload ignores its extras and delegates to the first.
 */
package app.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

object ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.simpleName == UserMapViewModel::class.simpleName) {
            UserMapViewModel()
        } else {
            return modelClass.newInstance()
        } as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
