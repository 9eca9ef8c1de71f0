/*
 * A suspending extension on FamilyHomeActivity that loads the family home page. It returns at once
 * when there is no family ID. Otherwise it shows loading and fetches the home info, sending errors
 * to FamilyHomeErrorHandler. On a result, it rebuilds the adapter rows in a fixed order, refreshes
 * the join state, records an entry stat event, sets the title, and may show the earnings dialog.
 * It must run inside a coroutine.
 */
package family.home.ui

import app.common.withHttpContext
import app.family.api.ErrorDelegateOne
import app.family.api.getFamilyHomeInfo
import storage.KeyValueStore
import app.image.StringFormatter
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.family.home.FamilyEarningInfoDialog
import club.dratenia.mgvoice.family.home.FamilyHomeActivity
import family.home.entity.EmptyPlaceholderItem
import family.home.entity.FamilyHomeItem
import family.home.entity.RoomListItem
import family.home.entity.TodayStarHeaderItem
import family.home.entity.TodayStarItem

suspend fun FamilyHomeActivity.loadFamilyData(){

    if (StringFormatter.isEmpty(familyId)){
        return
    }

    showLoading()

    // The block runs only on a non-null result. Inside it, unqualified names resolve against the
    // response model first and then against the activity.
    withHttpContext({ getFamilyHomeInfo(familyId!!) }, ErrorDelegateOne(FamilyHomeErrorHandler(this)))?.apply{

        familyHomeModel = this
        // The list is cleared first, so a reload replaces the rows instead of adding to them.
        adapterItems.clear()

        //家族信息
        adapterItems.add(FamilyHomeItem(this))

        //今日星光值
        adapterItems.add(TodayStarItem(0).apply { stars = todayStars })

        //直播间
        val rooms = roomList

        // A null or empty room list gets a placeholder row, so the page always has four rows.
        if (rooms.isNullOrEmpty()){

            adapterItems.add(EmptyPlaceholderItem())

        }else{

            adapterItems.add(RoomListItem(0).apply {
                this.rooms = rooms
                // A null roomMore counts as collapsed.
                this.expanded = roomMore ?:false
            })

        }

        //成员列表
        adapterItems.add(TodayStarHeaderItem(0).apply { stars = memberList })

        homeAdapter.notifyDataSetChanged()

        refreshJoinState()

        //埋点
        val familyName = family?.name?:"unknown"
        val isFamilyMember = if(UserCenterManager.getUser()?.family?.id == family?.id){ "Y" } else { "N" }
        val entrancePosition = from?:"unknown"
        val map = hashMapOf(Pair("torririx_familyName_var", familyName), Pair("torririx_isMember_var", isFamilyMember), Pair("torririx_entrancePosition_var", entrancePosition))
        SalamStatManager.getInstance().statEvent("torririx_enterFamilyHomePage", map)

        //标题
        binding?.tvTitle?.text = family?.name ?:""
        homeAdapter.let {
            it.desc = family?.name ?:""
        }

        //显示家族收益提醒
        val familyStarLevel = family?.familyStarLevel?:0
        val needShow = familyStarLevel > 0
        val keyValueStore = KeyValueStore.getInstance("_family_")
        // The flag is stored per user by putting the current user ID in the key.
        val hasShow = keyValueStore.getBoolean("${UserCenterManager.getId()}-show_view_family_earning_dialog", false)
        val isLeader = UserCenterManager.getUser()?.id == familyHomeModel?.family?.leaderId

        // The dialog shows only when the star level is above zero, this user has no stored flag,
        // and the user is the leader. For example, level 0 never shows it.
        if (needShow && !hasShow && isLeader){
            // The label refers to the activity, because a bare this here would be the response
            // model.
            FamilyEarningInfoDialog().show(this@loadFamilyData)
        }

        dismissLoading()

    }

}
