/*
 * Connects the games layout to the gift pack view model held in a shared store. It starts the pack
 * refresh once and observes the pack list, so every change rebuilds the layout's list through
 * GiftPackListUpdater. Nothing happens when the layout is not inside an activity.
 */
package app.room2

import app.common.fragment.FragmentUtils
import app.nordanix.GiftPackStoreHolder
import app.nordanix.GiftPackViewModel
import app.nordanix.refreshGiftPack
import club.dratenia.mgvoice.m_room.room.widget.FunctionObserverAdapter
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class GiftPackObserverRunnable(private val gamesLayout: RoomGamesAndOthersLayout) : Runnable {
    override fun run() {
        val layout = gamesLayout
        FragmentUtils.findActivity(layout)?.let { context ->
            val provider = androidx.lifecycle.ViewModelProvider(
                GiftPackStoreHolder.store,
                GiftPackStoreHolder.factory,
                androidx.lifecycle.viewmodel.CreationExtras.Empty
            )
            val viewModelClass = GiftPackViewModel::class
            val className = viewModelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Same key the default view model provider uses for this class
            val viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
                viewModelClass.java
            ) as GiftPackViewModel
            
            // loadJob prevents a second refresh, because later runs get the same view model from
            // the shared store.
            if (viewModel.loadJob == null) {
                // The refresh runs in viewModelScope, so it ends with the view model, not with
                // this layout.
                viewModel.loadJob = viewModel.viewModelScope.launch { refreshGiftPack(viewModel) }
            }
            
            // The activity is the lifecycle owner, so the observer is removed when the activity is
            // destroyed.
            viewModel.packsLiveData.observe(context, FunctionObserverAdapter(GiftPackListUpdater(layout)))
        }
    }
}
