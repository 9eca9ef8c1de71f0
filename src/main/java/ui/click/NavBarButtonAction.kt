/*
 * Applies a web navigation-bar button description to the activity's toolbar when run. With type
 * "img", the right-side image is shown, btn_des is loaded into it as an image URL, and a
 * JsClickListener is attached. With type "text", btn_des becomes the right text, with a
 * MultiLangButtonClickListener. Any other type changes nothing.
 */
package ui.click

import android.view.View
import app.binding2.ImagePipelineInitializer
import app.chat.item.MultiLangButtonClickListener
import app.common.BaseToolbarActivity
import club.dratenia.mgvoice.core.js.JsCallCommontMethodForSalam
import club.dratenia.mgvoice.core.model.WebNavBarBean
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * 导航继承的button.
 * 两种形式: 图片与文字形式
 */
class NavBarButtonAction constructor(
    private val navBarBean: WebNavBarBean,
    private val fragment: BaseToolbarActivity,
    private val jsCaller: JsCallCommontMethodForSalam,
    private val contextRef: WeakReference<*>,
    private val params: HashMap<String, Any?>
) : Runnable {

    override fun run() {
        if (navBarBean.type == "img") {
            val urlString = navBarBean.btn_des
            val comonClickListener = JsClickListener(jsCaller,contextRef,params)
            // If the activity has no rightExternalImage, nothing is shown, loaded or made
            // clickable.
            fragment.rightExternalImage?.also {
                it.visibility = View.VISIBLE
                ImagePipelineInitializer.createViewUrlRequest(
                    fragment.rightExternalImage, urlString
                ).load()
                it.setOnClickListener(comonClickListener)
            }
        } else if (navBarBean.type == "text") {
            val textBtn = navBarBean.btn_des
            val comonClickListener = MultiLangButtonClickListener(jsCaller,contextRef,params)
            fragment.setRightText(textBtn,comonClickListener)
        }
    }
}
