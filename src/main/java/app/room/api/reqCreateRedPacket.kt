/*
 * Sends a ReqCreateRedPacket as is to the misc API to create a red packet.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.ReqCreateRedPacket

suspend fun reqCreateRedPacket(req: ReqCreateRedPacket) =
  RetrofitClients.getMiscApi().createRedPacket(req)
