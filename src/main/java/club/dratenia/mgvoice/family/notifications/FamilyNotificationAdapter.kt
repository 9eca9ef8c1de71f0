/*
 * Binds each family operation record to a list row. The row shows the user's avatar, name and tag
 * chips, the intro text, and an action area. Whether that area shows an agree button or a checkbox
 * depends on the record and on selectMode. Taps on the black view and the agree button are
 * registered as child clicks for the adapter's child-click listener.
 */
package club.dratenia.mgvoice.family.notifications

import android.widget.Button
import android.widget.CheckBox
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.family.model.FamilyOperateRecord
import com.chad.library.adapter.base.BaseViewHolder

class FamilyNotificationAdapter(layoutId: Int, data: MutableList<FamilyOperateRecord>?) :
    BaseTorririxQuickAdapter<FamilyOperateRecord, BaseViewHolder>(layoutId, data) {

    /**
     * The hosting activity sets this flag. When it is true, rows with applyStatus 1 swap the agree
     * button for a checkbox, and already bound rows change only after notifyDataSetChanged.
     */
    @JvmField var selectMode = false

    override fun convert(helper: BaseViewHolder, item: FamilyOperateRecord) {
        helper.addOnClickListener(R.id.black_view)
        /*
         * 用户信息
         */
        item.user?.let { user ->
            helper.getView<AvatarBoxView>(R.id.avatar_view).bindUser(user)
            helper.setText(R.id.name_view, user.name)
            // Each TagBean pairs a numeric tag type with its payload. A row whose record has a
            // user gets gender, country and level tags, in that order.
            val tags = ArrayList<TagBean>()
            tags.add(TagBean(7, GenderTag(user.gender)))
            tags.add(TagBean(8, TagCountryBean(user.countryIcon)))
            tags.add(TagBean(11, PersonalLevel(user.level)))
            helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(tags)
        }

        /*
         * 描述文案
         */
        helper.setVisible(R.id.desc_view, true).setText(R.id.desc_view, item.intro)

        /*
         * 是否显示同意按钮
         */
        helper.setVisible(R.id.operation_container, item.operateType == 1)
                .setVisible(R.id.operate_agree, !selectMode || item.applyStatus != 1)
                .setVisible(R.id.operate_select, selectMode && item.applyStatus == 1)

        /**
         * 按钮状态
         */
        helper.getView<Button>(R.id.operate_agree)
            .setBackgroundResource(
                if (item.applyStatus == 1) R.drawable.bg_operate_button_selected
                else R.drawable.bg_operate_button_normal
            )

        /*
         * 多选按钮
         */
        helper.getView<CheckBox>(R.id.operate_select).isChecked = item.isSelected

        /*
         * 按钮文案设置
         */
        when (item.applyStatus) {
            // Example: in normal mode, a record with operateType 1 and applyStatus 2 shows the
            // action container. Its agree button reads as already agreed, on the normal
            // background.
            1 -> {
                helper.setText(R.id.operate_agree, ResourceHelper.getStr(R.string.operation_agree))
            }
            2 -> {
                helper.setText(R.id.operate_agree, ResourceHelper.getStr(R.string.operation_has_agreed))
            }
            3, 4 -> {
                helper.setText(R.id.operate_agree, ResourceHelper.getStr(R.string.operation_expired))
            }
        }
        // The agree tap reaches the activity as a child click, together with the row position.
        helper.addOnClickListener(R.id.operate_agree)
    }
}
