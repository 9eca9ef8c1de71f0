/*
 * Carries a parsed call and its matched method info to observers.
 */
package app.jsbridge

data class JsCallEvent(val jsCallContract: JsCallContract, val jsCallMethodInfo: JsCallMethodInfo?)
