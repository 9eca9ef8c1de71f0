/*
 * Suspends on getLuckyDrawPane with no arguments and returns its LuckyDrawPaneWrapper.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawPaneWrapper

internal suspend fun getLuckyDrawPane(): LuckyDrawPaneWrapper = RetrofitClients.getMiscApi().getLuckyDrawPane()
