/*
 * Posts a bet for a named animal and coin amount in the view model's coroutine scope, using the
 * fragment's room id and the loaded game config.
 */
package app.brivovio

import androidx.lifecycle.viewModelScope
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelGameConfig
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment
import kotlinx.coroutines.launch

class SuperWheelBetLauncher(private val fragment: SuperWheelDialogFragment) :
    (String, Int) -> Unit {
    override fun invoke(name: String, coin: Int) {
        val vm = fragment.viewModel
        val uiRoomId = fragment.lazyWheelState.value
        // A bet made before the first config load finds gameConfig null and is dropped without a
        // request.
        val config: SuperWheelGameConfig = vm.gameConfig ?: return
        vm.viewModelScope.launch {
            postBetAction(uiRoomId as String, config, name, coin, vm)
        }
    }

}
