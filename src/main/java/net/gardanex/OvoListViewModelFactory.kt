/*
 * An AndroidViewModel that holds only the application and adds no members.
 */
package net.gardanex

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class OvoListViewModelFactory(application: Application) : AndroidViewModel(application)
