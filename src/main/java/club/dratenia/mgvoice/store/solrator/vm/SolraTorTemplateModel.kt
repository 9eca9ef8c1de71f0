package club.dratenia.mgvoice.store.solrator.vm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SolraTorTemplateModel(
    @SerializedName("template_id") val tempalteId: Int,
    @SerializedName("parent_id") val parentId: Int,
    val union_title: String,
    val title: String,
    val alpha_desc: String,
    val eg: String,
    val templates: List<SolraTorTemplateModel>? = null,
) {

    /**
     * Stays Default until type() is called; the constructor never sets it from parentId.
     */
    private var type: SolraTorState = SolraTorState.SolraTorStateDefault.instance

    val templateItemType: SolraTorState
        get() = type

    /**
     * A positive parentId gives Default, and zero or negative gives Alternate. It returns this so
     * it can be chained after construction.
     */
    fun type(): SolraTorTemplateModel {
        type = if (parentId > 0) SolraTorState.SolraTorStateDefault.instance else SolraTorState.SolraTorStateAlternate.instance
        return this
    }

    companion object
}
