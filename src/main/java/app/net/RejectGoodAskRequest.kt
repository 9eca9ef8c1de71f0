package app.net

/**
 * 拒绝求礼物
 * @param sendTo String：接收用户 id
 * @param askRecordId Int：请求记录 id
 * @param imClientId String：im 客户端 id
 */
    suspend fun rejectGoodAskRequest(sendTo: String, askRecordId: Int, imClientId: String) =
        ApiServices.getService().rejectStoreAsk(mapOf(
            "send_to" to sendTo,
            "ask_record_id" to askRecordId.toString(),
            "im_client_id" to imClientId
        ))
