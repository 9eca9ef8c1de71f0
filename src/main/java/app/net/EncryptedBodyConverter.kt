/*
 * Turns an HTTP response body into a string, decrypting it when its content type is one of two
 * custom encrypted types. Both types carry a 16-byte IV followed by AES-CBC ciphertext, decrypted
 * with a key from Secret; the v2 type is also gzip-compressed after decryption. Decryption
 * failures become DecryptException and gzip failures become DecompressException; any other content
 * type is read as plain text.
 */
package app.net

import club.dratenia.mgvoice.core.net.exception.DecryptException
import club.dratenia.mgvoice.core.util.DecompressException
import club.dratenia.mgvoice.protect.Secret
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptedBodyConverter {
    val ENCRYPT_MEDIA_TYPE = "application/encrypt".toMediaType()

    val ENCRYPT_V2_MEDIA_TYPE = "application/encrypt-v2".toMediaType()

    object Decoder {
        fun decryptBody(value: ResponseBody): String {
            // Media types are compared by equality, so a missing content type, or any other type,
            // falls through to value.string(); each branch reads the body once, consuming it.
            return if (value.contentType() == ENCRYPT_MEDIA_TYPE) {
                val responseByteArray = value.bytes()
                val httpDectyptKey = Secret.getHttpDectyptKey()
                // A body shorter than 16 bytes makes copyOfRange throw, which is wrapped as
                // DecryptException just like a bad key or padding.
                val decryptedByteArray = try {
                    // The first 16 bytes of the body are the IV.
                    val iv = responseByteArray.copyOfRange(0, 16)
                    aesDecrypt(
                        httpDectyptKey,
                        responseByteArray.copyOfRange(16, responseByteArray.size),
                        iv
                    )
                } catch (e: Exception) {
                    throw DecryptException(e)
                }

                String(decryptedByteArray, charset = Charsets.UTF_8)
            } else if (value.contentType() == ENCRYPT_V2_MEDIA_TYPE) {
                val responseByteArray = value.bytes()
                val httpDectyptKey = Secret.getHttpDectyptKey()
                val decryptedByteArray = try {
                    val iv = responseByteArray.copyOfRange(0, 16)
                    aesDecrypt(
                        httpDectyptKey,
                        responseByteArray.copyOfRange(16, responseByteArray.size),
                        iv
                    )
                } catch (e: Exception) {
                    throw DecryptException(e)
                }
                // An empty decrypted payload skips gunzip and yields an empty string.
                val decompressedByteArray = if (decryptedByteArray.isNotEmpty()) {
                    decompressedByteArray(decryptedByteArray)
                } else null
                String(decompressedByteArray ?: decryptedByteArray, charset = Charsets.UTF_8)
            } else {
                value.string()
            }
        }

        fun aesDecrypt(key: String, data: ByteArray, iv: ByteArray): ByteArray {
            // The key string's UTF-8 bytes are used directly, so they must be 16, 24 or 32 bytes
            // long or init throws.
            val keyBytes = key.toByteArray(charset = Charset.forName("UTF-8"))
            val keySpec = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            return cipher.doFinal(data)
        }

        @Throws(DecompressException::class)
        private fun decompressedByteArray(data: ByteArray) : ByteArray {
            try {
                val out = ByteArrayOutputStream()
                val input = data.inputStream()
                val unzipper = GZIPInputStream(input)
                val sz = 256
                val buffer = ByteArray(sz)
                var len: Int;
                // Reads at most 256 bytes at a time until read returns -1; for example 600
                // decompressed bytes arrive as 256, 256 and 88 if each read fills as much as it
                // can.
                while (unzipper.read(buffer).also { len = it } >= 0) {
                    out.write(buffer, 0, len)
                }
                return out.toByteArray()
            } catch (e: IOException) {
                throw DecompressException(e)
            }
        }
    }
}
