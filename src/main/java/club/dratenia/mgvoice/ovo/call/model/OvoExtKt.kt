/*
 * Gives OvoCalledEvent the same descImg checks as DialResult: a value of 1 shows the caller image,
 * and any nonzero value means free.
 */
@file:JvmName("OvoExtKt")

package club.dratenia.mgvoice.ovo.call.model

import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent

fun OvoCalledEvent.isCallerShowFreeImg(): Boolean {
    return descImg != null && descImg == 1
}

fun OvoCalledEvent.isFree(): Boolean {
    return (descImg ?: 0) != 0
}
