/*
 * Describes a beauty ID template parsed by Gson, optionally nesting child templates, with an item
 * type derived from parentId.
 */
package club.dratenia.mgvoice.store.solrator.vm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BeautyIdTemplateModel(
    @SerializedName("template_id") val tempalteId: Int,
    @SerializedName("parent_id") val parentId: Int,
    val union_title: String,
    val title: String,
    val alpha_desc: String,
    val eg: String,
    val templates: List<BeautyIdTemplateModel>? = null,
) {

    private var type: BeautyIdState = BeautyIdState.BeautyIdStateDefault.instance

    val templateItemType: BeautyIdState
        get() = type

    fun type(): BeautyIdTemplateModel {
        // Until this runs the type reads Default; afterwards a parentId of 0 or below gives
        // Alternate, so 0 yields Alternate and 5 yields Default.
        type = if (parentId > 0) BeautyIdState.BeautyIdStateDefault.instance else BeautyIdState.BeautyIdStateAlternate.instance
        return this
    }

    companion object
}
