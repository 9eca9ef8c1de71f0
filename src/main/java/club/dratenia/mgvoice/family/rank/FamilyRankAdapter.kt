/*
 * Binds family rank rows into a list adapter. For each row it fills the rank, a grayscale family
 * icon, the name, a country tag, the member count, the announcement, the rank change, the star
 * level and a join button whose text and enabled state come from the item's membership state.
 * Because rows are recycled, each bind resets the join button to its default before applying the
 * state. Click handling for both the join button and the whole row is handed to listener objects
 * that receive this adapter and the item.
 */
package club.dratenia.mgvoice.family.rank

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.tabs.FamilyRankAdapterClickListener
import app.ui.tabs.JoinFamilyClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.FamilyStarLevel
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.family.model.FamilyRankInfo
import com.chad.library.adapter.base.BaseViewHolder
import app.chat.view.showView
import app.binding2.ImagePipelineInitializer
import kotlin.jvm.internal.Ref
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean

/**
 *  家族榜单adapter
 *
 */
class FamilyRankAdapter(list: List<FamilyRankInfo>?) : BaseTorririxQuickAdapter<FamilyRankInfo, BaseViewHolder>(list) {
    var fragment: FamilyHotRankFragment? = null
    var sourceTag: String? = null
    override fun convert(helper: BaseViewHolder, item: FamilyRankInfo?) {
        item?.let {
            // Only view type 1 is bound, so rows of any other type are left exactly as they were
            // inflated or last bound.
            when (helper.itemViewType) {
                1 -> {
                    //// 设置排名
                    helper.getView<TextView>(R.id.rank_list_rank_id)?.run {
                        text = item.rank
                    }
                    //// 设置头像
                    helper.getView<ImageView>(R.id.rank_list_avatar_id)?.run {
                        // An empty URL is used when the family or its icon is missing, and
                        // grayscale is set before load() so the request is built with it.
                        ImagePipelineInitializer.createViewUrlRequest(this, item.familyInfo?.icon
                                ?: "").apply {
                            grayscale = true
                            load()
                        }
                    }
                    //// 设置名称
                    helper.getView<TextView>(R.id.rank_list_name_id)?.run {
                        text = item.familyInfo?.name
                    }
                    // 设置国家标签
                    helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler)?.run {
                        // A single country tag is passed, and a missing country icon becomes an
                        // empty string.
                        val tag = arrayListOf(TagBean(8, TagCountryBean(item.familyInfo?.countryIcon
                                ?: "")))
                        setTags(tag)
                    }
                    // 设置成员数
                    helper.getView<TextView>(R.id.rank_person_num_text_id)?.run {
                        text = item.familyInfo?.memberCount.toString()
                    }
                    // 设置公告
                    helper.getView<TextView>(R.id.rank_list_desc_id)?.run {
                        text = item.familyInfo?.announceTitle
                    }
                    // 设置名次差值
                    helper.getView<TextView>(R.id.rank_difference_text_id).run {
                        // The change is hidden when it is null, empty or exactly "0", so "+3" is
                        // shown but "0" is not.
                        if (!item.difference.isNullOrEmpty() && (item.difference != "0")) {
                            visibility = View.VISIBLE
                            text = item.difference
                        } else {
                            visibility = View.GONE
                        }
                    }
                    //// 查看加入按钮逻辑
                    helper.getView<TextView>(R.id.just_join_id).run {
                        val rs = resources
                        // Text, visibility and enabled state are reset on every bind so a recycled
                        // row does not keep the previous item's "joined" or "full" state.
                        setText(rs.getString(R.string.join_in))
                        // 默认显示并可点击
                        showView()
                        isEnabled = true
                        //已加入
                        if (item.isJoined()) {
                            showView()
                            isEnabled = false
                            text = rs.getString(R.string.joined)
                        }
                        //家族人数已满
                        else if (item.theFamilyIsFull()) {
                            showView()
                            isEnabled = false
                            setText(rs.getString(R.string.family_apply_join_state_full))
                        }
                        //可加入
                        else if (item.isJoinable()) {
                            showView()
                            //可点击
                            isEnabled = true

                        }
                        //已申请
                        else if (item.isApplyed()) {
                            showView()
                            isEnabled = false
                            setText(rs.getString(R.string.family_apply_join_state_audit))
                        }

                        // The context is wrapped in a holder and passed to the listener along with
                        // this adapter, the resources, the item and the button itself.
                        val ref = Ref.ObjectRef<Any>()
                        ref.element = context
                        setOnClickListener(JoinFamilyClickListener(this@FamilyRankAdapter, ref, rs, item, this@run))

                    }
                    ///设置星级
                    helper.getView<FamilyStarLevel>(R.id.family_star_level_text_id).run {
                        // Falls back to level 0 when the family info or its star level is null.
                        var level = 0
                        item.familyInfo?.run {
                            level = familyStarLevel ?: 0
                        }
                        this.level = level
                    }

                    // The row click listener is replaced on every bind, so it always holds the
                    // item currently shown.
                    helper.itemView.setOnClickListener(FamilyRankAdapterClickListener(item, this@FamilyRankAdapter))

                }
            }
        }
    }

}
