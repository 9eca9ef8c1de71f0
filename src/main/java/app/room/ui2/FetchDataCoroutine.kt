/*
 * Loads the signed-in user's CP info over HTTP and fills the bind screen from it. Basic info and
 * partner ids are stored on the activity, and the rights go to the equity adapter. Keepsakes
 * replace the gift list that drives the carousel, and the remaining invite count and the user's
 * own avatar are shown. Nothing changes unless the result is successful and carries data.
 */
package app.room.ui2

import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.api.getCpInfo
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity
import club.dratenia.mgvoice.m_userhome.cp.bind.CpEquityAdapter

/**
 * 拉取当前用户的CP信息并刷新绑定页面
 */
suspend fun CpBindActivity.`fetchDataCoroutine`() {
    //用户信息
    val myId = UserCenterManager.getId()

    val cpInfo = withHttpResultContext { getCpInfo(myId) }

    if (cpInfo.isSuccessFulAndDataNotNull()) {
        val data = cpInfo.data
        basicInfo = data?.baseInfo
        // A partner with no user id maps to an empty string rather than being dropped, so cpUids
        // keeps one entry per partner; SelectItemClickListener checks candidates against this
        // list.
        val uids = data?.cpUsers?.map { cu -> cu?.userInfo?.id ?: "" }
        cpUids = uids?.toCollection(ArrayList()) ?: arrayListOf()

        data?.baseInfo?.let { d ->
            (equityAdapterLazy.value as CpEquityAdapter).setNewData(d.descRights?.let { ArrayList<Any>(it.filterNotNull()) })

            val giftListValue = giftList
            val list = d.keepsakes
            // A null keepsakes list leaves the previous gifts in place, while an empty list clears
            // them.
            if (list != null) {
                giftListValue.clear()
                giftListValue.addAll(list.filterNotNull())
                giftAdapter?.notifyDataSetChanged()

                val recyclerViewGift = vb.recyclerViewGift
                recyclerViewGift.loopHandler.sendEmptyMessage(0)
                // 延迟等列表布局完成后再同步中心位置
                recyclerViewGift.postDelayed({
                    val center = recyclerViewGift.getCenterPosition()
                    if (center != -1) {
                        giftAdapter?.centerIndex = center
                        giftAdapter?.notifyDataSetChanged()
                    }
                }, 300L)
            }
            // A missing remaining count is shown as 0.
            vb.tvRetain.text = ResourceHelper.formatLocalizedString(R.string.userhome_cp_remain, d.remainingInvites ?: 0)
        }
        CommonAvatarView.bindAvatar(vb.icMineAvatar, data?.myInfo)
    }
}
