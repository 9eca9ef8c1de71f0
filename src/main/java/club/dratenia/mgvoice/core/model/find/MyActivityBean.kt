package club.dratenia.mgvoice.core.model.find

import android.os.Parcelable
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.FullPartyBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Summary:找主题中 MyActivityBean
 * <pre>
 * @Description: 找主题中 MyActivityBean
 *
 * </pre>
 */
@Keep
@Parcelize
open class MyActivityBean(
        @SerializedName("checking")
        var checking: List<FullPartyBean>? = null,
        @SerializedName("partying")
        var partying: List<FullPartyBean>? = null,
        @SerializedName("coming")
        var coming: List<FullPartyBean>? = null,
        @SerializedName("ending")
        var ending: List<FullPartyBean>? = null,
        @SerializedName("rejected")
        var rejected: List<FullPartyBean>? = null,
) : Parcelable
