package club.dratenia.mgvoice.m_userhome.setting.greet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import greet.DelGreetTextCallback
import greet.DelGreetTextCoroutine
import greet.GetGreetTextCoroutine
import greet.UpdateGreetTextCoroutine
import greet.createGreetText
import kotlinx.coroutines.launch
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

class GreetViewModel(application: Application): AndroidViewModel(application) {

    val greetItems = MutableLiveData<List<GreetItem>>()

    val customItems = MutableLiveData<List<GreetItem>>()

    val loadedItems = MutableLiveData<List<GreetItem>>()

    /** The result of the last delete, after customItems holds the list the server sent back. */
    val delResult = MutableLiveData<CoroutineHttpResult<*>>()

    /** A text the server refused on add or update, sent back for the edit box. */
    val badText = MutableLiveData<String>()

    suspend fun loadGreets(args: GreetArgs?) {
        GetGreetTextCoroutine(this, args).invoke()
    }

    internal suspend fun delGreetText(text: String?, id: Long, args: GreetArgs?, callback: DelGreetTextCallback) {
        DelGreetTextCoroutine(text, id, this, args) {
            delResult.value = it
            callback(it)
        }.invoke()
    }

    /** Adds a custom greeting; loadedItems gets the new list the server returned. */
    fun addGreetTxt(text: String, args: GreetArgs?) {
        viewModelScope.launch {
            createGreetText(text, this@GreetViewModel, args) { badText.value = it }
        }
    }

    /** Replaces the text of the greeting id; loadedItems gets the new list the server returned. */
    fun updateGreetTxt(text: String, id: Long, args: GreetArgs?) {
        viewModelScope.launch {
            UpdateGreetTextCoroutine(text, id, this@GreetViewModel, args) { badText.value = it }.invoke()
        }
    }

    companion object {
        @JvmStatic
        fun buildItems(
            viewModel: GreetViewModel,
            args: GreetArgs?,
            data: UserGreetTextBean?
        ): List<GreetItem> {
            if (data != null) {
                val slogans = mutableListOf<GreetItem>()
                val customs = mutableListOf<GreetItem>()

                val remoteGreetingItems = data.objects
                // Null data or no objects gives an empty list with no trailing GreetHeaderItem.
                if (remoteGreetingItems.isNullOrEmpty()) return emptyList()

                val userCount = data.extra?.customer_total
                customs.clear()
                slogans.clear()
                for (item in remoteGreetingItems) {
                    // The check state compares each item against the current user's
                    // greetingTextId. A missing user passes null here.
                    val isChecked = item.isChecked(UserCenterManager.getUser()?.greetingTextId)
                    // Each group keeps the server's order. Only the isCustom flag decides which
                    // group an item goes to.
                    if (item.isCustom()) {
                        customs.add(
                            GreetTextItem(greetText = item, args2 = args, checked = isChecked)
                        )
                    } else {
                        slogans.add(
                            GreetTextItem(greetText = item, args2 = args, checked = isChecked)
                        )
                    }
                }

                // preset greetings first, then the custom ones, then the closing item
                val sortedItems = mutableListOf<GreetItem>()
                sortedItems.addAll(slogans)
                sortedItems.addAll(customs)

                // This item is added on every non-empty result, so the list is never just
                // greetings.
                sortedItems.add(GreetHeaderItem())

                return sortedItems
            } else {
                return emptyList()
            }
        }
    }
}
