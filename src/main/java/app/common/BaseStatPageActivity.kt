/*
 * Base activity that reports a page-show stat event in onCreate and stores the page name in
 * LastKeyHolder on each resume. Both steps run only when a subclass overrides getPageName.
 */
package app.common

import android.os.Bundle
import app.stat.LastKeyHolder
import club.dratenia.mgvoice.core.stat.api.SalamStatManager

/**
 * 页面展示上报基类
 */

abstract class BaseStatPageActivity : BaseActivity() {


    /**
     * 返回当前使用页面的名称
     */
    open fun getPageName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null or blank names skip the event, while onResume stores any non-null name, blank ones
        // included.
        if (!getPageName().isNullOrBlank()) {
            val pageName = getPageName()!!
            SalamStatManager.getInstance()
                    .statEvent("torririx_pageShow", HashMap<String, Any>().apply {
                        put("torririx_pageName_var", pageName)
                    })
        }
    }


    override fun onResume() {
        getPageName()?.also {
            LastKeyHolder.value = it
        }
        super.onResume()
    }


}
