/*
 * Sends taskId as text under "task_id" to receiveDrawWheelTask and returns its answer.
 */
package app.room.api

//领取黄金大转盘任务奖励
suspend fun receiveTaskGoldWheel(taskId: Int): Any {
    val map = hashMapOf("task_id" to taskId.toString())
    return RetrofitClients.getMiscApi().receiveDrawWheelTask(map)
}
