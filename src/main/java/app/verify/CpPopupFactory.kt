/*
 * Builds one of two UI objects, chosen by kind and returned untyped from invoke. Kind 0 treats
 * context as a BioVerificationHolder and builds a BioVerificationView: a dimmed, clickable overlay
 * holding a centred frame with a JavaScript-enabled WebView and a close button in the corner. Any
 * other kind treats context as a CpSpaceActivity and builds an ActionPopup from the CP menu
 * layout. In that popup the unbind, record and bind items show only to the owner of the space.
 * Click listeners and four actions bound to the activity are then wired in.
 */
package app.verify

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.view.isRtlLocale
import app.common.resource.ResourceHelper
import app.image.DpConverter as DimensionUtils
import app.ui.handlers.ActionClickListener
import app.ui.handlers.ActionPopup
import app.ui.handlers.MixedClickListener
import app.ui.handlers.PopupDismissClickListener
import app.ui.handlers.PopupKeyListener
import app.ui.handlers.RoomDialogClickListener
import app.ui.handlers.SettingClickListener
import club.dratenia.lib_ui.widget.webview.SalamWebView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_login.verification.BioVerificationHolder
import club.dratenia.mgvoice.m_login.verification.BioVerificationJsHandler
import club.dratenia.mgvoice.m_login.verification.BioVerificationView
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity
import com.blankj.utilcode.util.Utils
import eltavo.CpBindRouteNavigator
import eltavo.CpRecordDialogLauncher
import eltavo.CpRuleDescShower
import eltavo.CpSpaceDialogAction

/**
 * The runtime type context needs depends on kind, and a context of the wrong type or a null
 * context makes the cast in invoke throw.
 */
class CpPopupFactory(
    @JvmField val context: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = (context as BioVerificationHolder).activity
                val verifyView = BioVerificationView(activity, null)
                // A clickable overlay consumes touches on the dimmed area, so they do not reach
                // views underneath.
                verifyView.isClickable = true
                verifyView.fitsSystemWindows = true
                verifyView.setBackgroundColor(Color.parseColor("#52000000"))
                val frameLayout = FrameLayout(activity)
                val webView = SalamWebView(activity)
                // The view gets its WebView before the clients are set, and
                // BioVerificationJsHandler is built around the same view.
                verifyView.webView = webView
                // Refuses HTTP subresources on HTTPS pages and bypasses the cache, so the
                // verification page is always fetched fresh.
                webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                webView.settings.useWideViewPort = true
                webView.settings.loadWithOverviewMode = true
                webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                webView.settings.javaScriptEnabled = true
                webView.webChromeClient = BioVerificationJsHandler(verifyView)
                // The WebView's own user agent is read here and handed to VerifyWebViewClient, so
                // intercepted fetches identify themselves like the WebView.
                val userAgent = webView.settings.userAgentString
                webView.webViewClient = VerifyWebViewClient(userAgent)
                frameLayout.addView(
                    webView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                val closeImageView = ImageView(activity)
                // The close button's handler receives verifyView.
                closeImageView.setOnClickListener(ClickHandler(verifyView, 0))
                closeImageView.setImageResource(R.drawable.ic_verify_close)
                closeImageView.scaleType = ImageView.ScaleType.CENTER
                // A 40dp square hit area with the icon centred, pinned top-right using absolute
                // RIGHT, so it stays on the right in RTL layouts too.
                val params = FrameLayout.LayoutParams(
                    DimensionUtils.dpToPx(40).toInt(),
                    DimensionUtils.dpToPx(40)
                        .toInt()
                )
                params.gravity = Gravity.RIGHT or Gravity.TOP
                frameLayout.addView(closeImageView, params)

                // Screen width in pixels, -1 when the window service is unavailable
                var screenWidth = -1
                // "window" is the window service name, looked up on the application context rather
                // than the activity.
                val windowManager = Utils.getApp().getSystemService("window") as WindowManager?
                if (windowManager != null) {
                    val point = Point()
                    windowManager.defaultDisplay.getSize(point)
                    screenWidth = point.x
                }
                // The card is 80% of the screen width by 160dp. For example, 1080px gives 864px,
                // and if the window service was missing, -1 × 0.8 truncates to 0.
                verifyView.addView(
                    frameLayout,
                    FrameLayout.LayoutParams(
                        (screenWidth * 0.8f).toInt(),
                        DimensionUtils.dpToPx(160).toInt()
                    ).apply {
                        gravity = Gravity.CENTER
                    })
                verifyView
            }
            else -> {
                // This local shadows the constructor's context, so everything below uses the
                // activity.
                val context = context as CpSpaceActivity
                // userId is null when the activity has no current user, and then the owner check
                // compares the logged-in id against null.
                val userId = context.currentUser?.id
                // The popup@ label lets the corner code below reach the popup, where plain this
                // means the GradientDrawable.
                ActionPopup(context).apply popup@{
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.popup_cp_menu,
                        null
                    )
                    setContentView(view)
                    // The width is fixed from a dimension resource, while the height wraps the
                    // inflated menu.
                    width = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_118)
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    animationStyle = android.R.style.Animation_Dialog
                    setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.popup_window_transparent
                        )
                    )
                    // Outside touches, touch input and focus are enabled after the background is
                    // set, so the popup can be dismissed by touching outside and can receive key
                    // events for PopupKeyListener.
                    isOutsideTouchable = true
                    isTouchable = true
                    isFocusable = true
                    contentView.setOnKeyListener(PopupKeyListener(this))
                    // Owner means the logged-in user id equals the space's current user id. Only
                    // the owner sees unbind, record and bind, while rules and the container stay
                    // visible to everyone.
                    val isOwner = UserCenterManager.getId() == userId
                    val unbindTextView = view.findViewById<TextView>(R.id.tv_relieve).apply {
                        visibility = if (isOwner) View.VISIBLE else View.GONE
                    }
                    unbindTextView.setOnClickListener(ActionClickListener(this, 0))
                    val recordTextView = view.findViewById<TextView>(R.id.tv_record).apply {
                        visibility = if (isOwner) View.VISIBLE else View.GONE
                    }
                    recordTextView.setOnClickListener(MixedClickListener(this, 0))
                    val bindTextView = view.findViewById<TextView>(R.id.tv_bind).apply {
                        visibility = if (isOwner) View.VISIBLE else View.GONE
                    }
                    bindTextView.setOnClickListener(PopupDismissClickListener(this))
                    // menu_container is looked up with a safe call both here and for the
                    // background below, so a layout without it just skips both.
                    view.findViewById<View>(R.id.menu_container)
                        ?.setOnClickListener(RoomDialogClickListener(this, 0))
                    view.findViewById<TextView>(R.id.tv_rules)
                        ?.setOnClickListener(SettingClickListener(this, 0))
                    view.findViewById<View>(R.id.menu_container)?.background =
                        GradientDrawable().apply {
                            val dp6 = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_6)
                            setColor(Color.WHITE)
                            // cornerRadii holds x/y pairs for the top-left, top-right,
                            // bottom-right and bottom-left corners. In RTL the top-left corner is
                            // square, otherwise the top-right one is, and each rounded corner uses
                            // the qb_px_6 size.
                            cornerRadii = if (this@popup.isRtlLocale()) {
                                floatArrayOf(
                                    0f,
                                    0f,
                                    dp6.toFloat(),
                                    dp6.toFloat(),
                                    dp6.toFloat(),
                                    dp6.toFloat(),
                                    dp6.toFloat(),
                                    dp6.toFloat()
                                )
                            } else {
                                floatArrayOf(
                                    dp6.toFloat(),
                                    dp6.toFloat(),
                                    0f,
                                    0f,
                                    dp6.toFloat(),
                                    dp6.toFloat(),
                                    dp6.toFloat(),
                                    dp6.toFloat()
                                )
                            }
                        }
                    // The four action slots are filled last, each built around the activity.
                    cancelAction = CpRuleDescShower(context)
                    confirmAction = CpSpaceDialogAction(context, 0)
                    okAction = CpRecordDialogLauncher(context, 0)
                    closeAction = CpBindRouteNavigator(context)
                }
            }
        }
    }
}
