/*
 * Runnable that reads a whole response body from url through a Firebase Performance instrumented
 * connection, parses it as a JSON object and stores the string under kid in the shared result
 * holder. The caller shares lock and condition with it and waits on condition, which run signals
 * when it ends, on success or failure.
 */
package app.util

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/**
 * Reads a JSON object from [url], stores its value under [kid] in [result]
 * and signals [condition] once the request has finished.
 */
class JsonFetcher(val url: URL, val result: Ref.ObjectRef<String>, val kid: String, val lock: ReentrantLock, val condition: Condition) : Runnable {
    override fun run() {
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        try {
            val reader = BufferedReader(
                InputStreamReader(connection.inputStream, Charsets.UTF_8), 8 * 1024
            )
            val json = reader.readText()
            connection.inputStream.close()
            result.element = JSONObject(json).optString(kid)
        } catch (e: Exception) {
            e.message
        } finally {
            connection.disconnect()
            // signal() needs the lock held; if reading or parsing failed, result keeps its earlier
            // value when the waiter wakes.
            lock.lock()
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        }
    }
}
