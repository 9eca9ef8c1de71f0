package club.dratenia.mgvoice.m_userhome.setting.greet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

class GreetViewModel(application: Application): AndroidViewModel(application) {

    val greetItems = MutableLiveData<List<GreetItem>>()

    val customItems = MutableLiveData<List<GreetItem>>()

    val loadedItems = MutableLiveData<List<GreetItem>>()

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

                val userCount = data.customerCount
                customs.clear()
                slogans.clear()
                for (item in remoteGreetingItems) {
                    // The check state compares each item against the current user's
                    // greetingTextId. A missing user passes null here.
                    val isChecked = item.isChecked(UserCenterManager.getUser()?.greetingTextId)
                    // Each group keeps the server's order. Only the isCustom flag decides which
                    // group an item goes to.
                    if (item.isCustom) {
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
