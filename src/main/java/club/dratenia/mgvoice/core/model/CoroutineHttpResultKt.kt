/*
 * Extensions that route a CoroutineHttpResult to callbacks, passing a null code as 0 and a null
 * message as an empty string.
 */
package club.dratenia.mgvoice.core.model

import logging.Logger

inline fun <reified T> CoroutineHttpResult<T>.onResult(
    onSuccessBlock: (T) -> Unit = {},
    onExceptionBlock: (Int, String, Exception?) -> Unit = { _, _, _ -> },
) {
    // A success with null data takes the exception branch.
    if (isSuccessFulAndDataNotNull()) {
        data?.let { onSuccessBlock(it) }
    } else {
        onExceptionBlock(code ?: 0, errMsg ?: "", exception)
    }
}

inline fun <reified T> CoroutineHttpResult<T>.onSuccess(
    block: (T) -> Unit = {},
) {
    if (isSuccessFulAndDataNotNull()) {
        data?.let { block(it) }
    }
}


/**
 * Runs the block for every result, including successful ones.
 */
inline fun <reified T> CoroutineHttpResult<T>.onException(
    onExceptionBlock: (Int, String, Exception?) -> Unit = { _, _, _ -> },
) {
    onExceptionBlock(code ?: 0, errMsg ?: "", exception)
}

inline fun <reified T> CoroutineHttpResult<T>.onExceptionToast() {
    // Nothing is logged when errMsg is null or empty.
    if (!errMsg.isNullOrEmpty())
        Logger.error(errMsg)
}
