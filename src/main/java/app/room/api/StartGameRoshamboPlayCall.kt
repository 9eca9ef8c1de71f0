/*
 * Submits a roshambo play, sending room, option and fee as strings.
 */
package app.room.api

import java.util.HashMap

suspend fun startGameRoshamboPlay(room_id: String, option_id: Int, fee_bean: Double) = run {
    val param = HashMap<String, String>().apply {
        put("room_id", room_id)
        put("option_id", option_id.toString())
        // Double.toString renders a fee of 10 as "10.0", not "10".
        put("fee_bean", fee_bean.toString())
    }
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.playRoshambo(param)
}
