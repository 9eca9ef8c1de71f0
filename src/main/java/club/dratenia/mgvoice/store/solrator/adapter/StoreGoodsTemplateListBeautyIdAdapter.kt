/*
 * Lists beauty-ID template entries with three row layouts chosen per item through
 * BeautyIdItemTypeDelegate. convert fills a row by its templateItemType: default rows show
 * alpha_desc in the content text and alternate rows show union_title in the title text.
 */
package club.dratenia.mgvoice.store.solrator.adapter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.store.solrator.vm.BeautyIdState
import club.dratenia.mgvoice.store.solrator.vm.BeautyIdTemplateModel
import com.chad.library.adapter.base.BaseViewHolder
import solrator.adapter.BeautyIdItemTypeDelegate

class StoreGoodsTemplateListBeautyIdAdapter : BaseTorririxQuickAdapter<BeautyIdTemplateModel, BaseViewHolder>(emptyList()) {
    init {
        // The delegate must be set, and each view type mapped to its layout, before any view
        // holder is created.
        multiTypeDelegate = BeautyIdItemTypeDelegate()
        multiTypeDelegate.registerItemType(TEMPLATE_ITEM_TYPE_EMPTY_HORIZONTAL, R.layout.item_empty_horizontal)
        multiTypeDelegate.registerItemType(TEMPLATE_TYPE_DEFAULT, R.layout.store_item_goods_list_beauty_id_content)
        multiTypeDelegate.registerItemType(TEMPLATE_TYPE_DEFAULT_UNION_TITLE, R.layout.store_item_goods_list_beauty_id_title)
    }

    /**
     * Items whose state is neither Default nor Alternate are left unbound, as is a null item.
     */
    override fun convert(helper: BaseViewHolder, item: BeautyIdTemplateModel?) {
        item?.also {
            when (it.templateItemType) {
                is BeautyIdState.BeautyIdStateDefault -> {
                    helper.setText(R.id.tv_goods_list_beauty_id_content, it.alpha_desc)
                }
                is BeautyIdState.BeautyIdStateAlternate -> {
                    helper.setText(R.id.tv_goods_list_beauty_id_title, it.union_title)
                }
            }
        }
    }
}

/**
 * View-type keys registered in init. Each key needs exactly one layout there.
 */
const val TEMPLATE_ITEM_TYPE_EMPTY_HORIZONTAL = 0

const val TEMPLATE_TYPE_DEFAULT = 1

const val TEMPLATE_TYPE_DEFAULT_UNION_TITLE = 2
