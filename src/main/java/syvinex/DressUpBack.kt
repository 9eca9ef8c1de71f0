/*
 * Gson model holding the User parsed from the "user" JSON field.
 */
package syvinex

import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import app.annotation.KeyAnnotation

@KeyAnnotation(key = ["objects"])
data class DressUpBack(
    @SerializedName("user")
    val user: User?
)
