/*
 * Gson maps the is_register field onto isRegister; @Keep keeps the class intact for reflection.
 */
package club.dratenia.mgvoice.m_login.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhoneIsRegisterResponse(

    @SerializedName("is_register")
    var isRegister: Boolean
)
