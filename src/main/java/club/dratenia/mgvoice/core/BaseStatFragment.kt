/*
 * Adds page-show and screen-view reporting to fragments, which onResume triggers only for two
 * subclasses. The family member rank page sends a page-show event and records its page name as the
 * last key. The chat fans page reports its screen name to Firebase Analytics.
 */
package club.dratenia.mgvoice.core

import android.annotation.SuppressLint
import app.common.MapUtils
import app.stat.LastKeyHolder
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment
import club.dratenia.mgvoice.m_message.ui.message.ChatFansFragment
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseStatFragment : BaseFragment() {
    open fun getScreenName(): String ?= null

    @SuppressLint("MissingPermission")
    fun reportScreenView() {
        val activity = activity ?: return
        // Returns without reporting when there is no activity or when the screen name is null or
        // blank.
        val screenName = getScreenName() ?: return
        if (screenName.isBlank()) return
        FirebaseAnalytics.getInstance(activity.applicationContext).setCurrentScreen(activity,
            getScreenName(), activity.javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        if (isFamilyRankPage()) {
            reportPageShow()
        }
        if(isChatFansPage()){
            reportScreenView()
        }
    }

    abstract fun getPageName(): String?

    open fun reportPageShow() {
        // The event is sent only for a non-blank name, but the last key is always updated, falling
        // back to the class's simple name when the page name is null.
        getPageName()?.let {page->
            if(page.isNotBlank()){
                SalamStatManager.getInstance().statEvent("torririx_pageShow", MapUtils.createMap("torririx_pageName_var", page) as HashMap<String, Any>)
            }
        }
        LastKeyHolder.value = (getPageName()?:javaClass.simpleName)
    }

    open fun isChatFansPage() = (this is ChatFansFragment)

    open fun isFamilyRankPage() = (this is FamilyMemberRankFragment)
}
