/*
 * Starts the first-recharge countdown; module_seq is fixed, so callers choose only feature_seq.
 */
package app.net

suspend fun postFirstRechargeCountDown(
	featureSeq: String
): Any? {
	return ApiServices.getService().startFirstRechargeCountdown(hashMapOf("module_seq" to "firstPayPopupStyle", "feature_seq" to featureSeq))
}
