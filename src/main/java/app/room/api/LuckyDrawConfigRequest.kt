package app.room.api

import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model.LuckyDrawConfigModel

/**
 * Takes no parameters and returns getLuckyDrawInfo's BaseBean unchanged.
 */
internal suspend fun getLuckyDrawConfig(): LuckyDrawConfigModel = RetrofitClients.getMiscApi().getLuckyDrawInfo()
