package app.net

/**
 * 检查 PK 对局
 * @param matchId String：对局 id
 */
    suspend fun pkMatchCheckRequest(matchId: String):Any {
        // The match id is passed straight through, with no local validation.
        return ApiServices.getService().checkPkMatch(matchId)
    }
