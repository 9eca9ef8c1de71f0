package app.gift2

/**
 * 根据channel获取对应的
 */
fun resolveChannel(channel: String): GiftConfigManager {
    // 在这里根据channel选择相应的GiftConfig子类并返回
    return when (channel) {
        "im" -> ImAppModule.instance
        "ovo" -> OvoAppModule.instance
        else -> RoomAppModule.instance
    }
}
