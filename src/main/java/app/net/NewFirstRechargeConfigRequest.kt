package app.net

/**
 * 新首充配置
 */
suspend fun newFirstRechargeConfigRequest() =  ApiServices.getService().getFirstRechargeConfig()
