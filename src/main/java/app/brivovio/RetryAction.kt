/*
 * Runs an action up to three times, stopping at its first true result.
 */
package app.brivovio

/**
 * 检查重试
 */
internal suspend fun retry(action: suspend () -> Boolean) {
    var retries = 3
    while (retries-- > 0) {
        if (action()) break
    }
}
