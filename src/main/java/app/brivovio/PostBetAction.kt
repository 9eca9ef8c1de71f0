/*
 * Posts a bet of the given chip on an item for the room's configured game, then reports through
 * the view model either the new formatted balance and the bet record, or an error pair.
 */
package app.brivovio

import app.room.api.selectSuperWheelCoroutine
import app.common.withHttpResultContext
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelGameConfig

/**
 * 压分
 */
internal suspend fun postBetAction(
    roomId: String,
    config: SuperWheelGameConfig,
    itemName: String,
    chip: Int,
    viewModel: SuperWheelDialogViewModel
) {
    val httpResult = withHttpResultContext {
        selectSuperWheelCoroutine(roomId, config.game.gameId, itemName, chip)
    }
    if (httpResult.isSuccessFulAndDataNotNull()) {
        val betResult = httpResult.data!!
        viewModel.mutableBalance.setValue(betResult.getFormattedBalance())
        viewModel.mutableBetRecord.setValue(itemName to chip)
    } else {
        // A missing code or message falls back to 0 or an empty string.
        viewModel.mutableError.setValue((httpResult.code ?: 0) to (httpResult.errMsg ?: ""))
    }
}
