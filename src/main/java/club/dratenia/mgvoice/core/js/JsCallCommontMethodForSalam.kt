/*
 * Exposes native features to web pages through @JsCall methods, each taking the page's argument
 * map and a weak reference to the calling WebView. Most methods pick an Activity to work in: the
 * WebView's own context when it is an Activity, otherwise the top or foreground activity. From
 * there they open dialogs, navigate, share, log events, start purchases, proxy HTTP requests or
 * update shared account state. Results go back to the page through dispatchCallback, which needs a
 * String "callbackId" in the same map, or through fixed ids posted as EmptyJsResponseRunnable.
 * Many reads use toString() on possibly missing values, so an absent key arrives as the literal
 * string "null".
 */
package club.dratenia.mgvoice.core.js

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.net.ApiHostProvider
import app.net.ApiManager
import app.net.EncryptedBodyConverter.Decoder
import app.net.getUserInfoCoroutine
import app.util3.ResIdToastRunnable
import app.util3.isAppInstalled
import app.util3.shareText
import app.common.BaseToolbarActivity
import app.common.withHttpContext
import app.billing2.PurchaseFlowLauncher
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.anim.AnimPreviewDialog
import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.billing.BeansConfirmDialog
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog
import club.dratenia.mgvoice.core.billing.RechargeProduct
import club.dratenia.mgvoice.core.billing.RechargeResult
import club.dratenia.mgvoice.core.model.MultiWebShareInfoBean
import club.dratenia.mgvoice.core.model.MyAccountDetailBean
import club.dratenia.mgvoice.core.model.SingleWebShareInfoBean
import club.dratenia.mgvoice.core.model.UserInfo
import club.dratenia.mgvoice.core.model.WebNavBarBean
import club.dratenia.mgvoice.core.share.WebShareDialog
import club.dratenia.mgvoice.core.sign.SignManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.model.message.RoomAtBeanInvoker
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.gson.GsonRequestBodyConverter
import eventbus.EventBus as TagBus
import app.lifecycle.ForegroundTracker
import app.gift2.resolveChannel
import java.io.IOException
import java.lang.ref.WeakReference
import app.jsbridge.JsBridgeObject
import app.jsbridge.JsCall
import ui.click.EmptyJsResponseRunnable
import ui.click.EvaluateJsRunnable
import ui.click.NavBarButtonAction
import ui.click.ThrowableLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import org.parceler.Parcels
import com.alibaba.android.arouter.launcher.ARouter
import androidx.appcompat.app.AppCompatActivity
import app.webshare.ShareChannels
import app.image3.StreamUtils
import app.image.EventBus as MainThreadRunner
import app.toast.ToastFactory.makeToast
import app.common.context.AppContextHolder
import app.common.context.ClipboardHelper
import app.common.context.JsonUtils
import app.common.fragment.FragmentUtils

class JsCallCommontMethodForSalam : JsBridgeObject {

    /**
     * Receives the two ConfirmDialog buttons for modal and forwards each press to the page as an
     * EmptyJsResponseRunnable for the matching callback id. An id equal to the string "null" means
     * the page gave none, because modal builds the ids with toString() on possibly absent map
     * values. The runnable is posted on the WebView itself, and nothing is sent if the WebView has
     * been collected.
     */
    class ModalCallbackListener
    constructor(private val okCallbackId: String, private val salam: JsCallCommontMethodForSalam, private val reference: WeakReference<WebView>, private val cancelCallbackId: String) : ConfirmDialog.ButtonListener() {


        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            // Example: a page that passed only okCallbackId "ok1" leaves cancelCallbackId as
            // "null", so confirming posts "ok1" and cancelling posts nothing.
            if ("null" != okCallbackId) {
                reference.get()?.let { it.post(EmptyJsResponseRunnable(it, okCallbackId)) }
            }
            return false
        }

        override fun onCancel(dialog: ConfirmDialog): Boolean {
            if ("null" != cancelCallbackId) {
                reference.get()?.let { it.post(EmptyJsResponseRunnable(it, cancelCallbackId)) }
            }
            return false
        }
    }

    @JsCall
    fun common_jump(map: HashMap<String, Any?>, webView: WeakReference<WebView>): String {
        try {
            (map["url"] as? String)?.let {
                var uri = it
                // Only room routes are rewritten. Example: "/room/room?latest_room=true" becomes
                // "/room/room?latest_room=true&from=innerWeb&room_id=X", where X is the provider's
                // room title, or its room code when the title is empty, or an empty string when
                // there is no provider.
                if (uri.contains("/room/room")) {
                    if (!uri.contains("from=")) {
                        // The separator depends on whether the URL already has a query, so the
                        // first added parameter gets "?" and later ones "&".
                        uri += (if (uri.contains("?")) "&" else "?") + "from=innerWeb"
                    }

                    // This check runs after "from" may have been appended, and it adds room_id
                    // only when the page asked for the latest room and gave no room_id itself.
                    if (!uri.contains("room_id") && uri.contains("latest_room=true")) {
                        val roomProvider: IRoomProvider? = RoomProviderManager.sIRoomProvider
                        var roomId: String = roomProvider?.getRoomTitle() ?: ""
                        if (roomId.isEmpty()) {
                            roomId = RoomProviderManager.sIRoomProvider?.getRoomCode() ?: ""
                        }
                        uri += (if (uri.contains("?")) "&" else "?") + "room_id=$roomId"
                    }
                }
                ARouter.getInstance()
                        .build(Uri.parse(uri))
                        .navigation()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    @JsCall
    fun request_navBar(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        try {
            // Round-trips the raw map through JSON so the page's loose values are bound to
            // WebNavBarBean fields; a null bean ends the call without touching the toolbar.
            val json = JsonUtils.toJson(map)
            val bean: WebNavBarBean = JsonUtils.fromJson(WebNavBarBean::class.java, json) ?: return
            val context = if (webView.get()?.context is Activity) webView.get()?.context else ActivityUtils.getTopActivity()
            // Only a BaseToolbarActivity gets nav-bar changes; any other activity type makes this
            // a no-op. The action also receives this bridge, the WebView reference and the
            // original map.
            if (context is BaseToolbarActivity) {
                MainThreadRunner.post(NavBarButtonAction(bean, context, this, webView, map))
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    @JsCall
    fun toast(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        val text = map["text"]?.toString()
        // Missing or empty text shows nothing. The application context is used, so the toast needs
        // no Activity.
        if (text.isNullOrEmpty()) {
            return
        }
        MainThreadRunner.post { makeToast(AppContextHolder.context, text, Toast.LENGTH_LONG).show() }
    }

    @JsCall
    fun request_share(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        try {
            val json = JsonUtils.toJson(map)
            val bean: MultiWebShareInfoBean = JsonUtils.fromJson(MultiWebShareInfoBean::class.java, json)
                    ?: return
            // Sharing needs an AppCompatActivity to host the dialog; any other context silently
            // skips it.
            val context = if (webView.get()?.context is Activity) webView.get()?.context else ActivityUtils.getTopActivity()
            val activity: AppCompatActivity? = when (context) {
                is AppCompatActivity -> context
                else -> null
            }
            if (activity != null) {
                WebShareDialog().apply {
                    // The bean is wrapped with Parceler under "share_content", which is the only
                    // argument WebShareDialog receives here.
                    arguments = Bundle().apply { putParcelable("share_content", Parcels.wrap(bean)) }
                }.show(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    @JsCall
    fun share_to(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        try {
            val json = JsonUtils.toJson(map)
            val bean: SingleWebShareInfoBean = JsonUtils.fromJson(SingleWebShareInfoBean::class.java, json)
                    ?: return
            val viewContext = if (webView.get()?.context is Activity) webView.get()?.context else ActivityUtils.getTopActivity()
            val context: AppCompatActivity = when (viewContext) {
                is AppCompatActivity -> viewContext
                else -> null
            } ?: return
            // A missing channel ends the call; otherwise the channel name is mapped by
            // ShareChannels.toShareTarget to a package name or a special target such as
            // "system_share" or "copy_url".
            val originChannel = bean.channel ?: return
            val packageName: String = ShareChannels.toShareTarget(originChannel)
            // The installed check only applies to targets ShareChannels treats as social app
            // packages, so special targets like "copy_url" always reach the branch below.
            if (ShareChannels.isSocialAppPackage(packageName) && !isAppInstalled(context, packageName)) {
                // 聊天 app 都未安装, 吐司显示未安装
                try {
                    // The message is formatted with the page's channel name, not the resolved
                    // package name.
                    val message = String.format(context.getString(R.string.app_not_installed), bean.channel)
                    MainThreadRunner.post { makeToast(context, message, Toast.LENGTH_LONG).show() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Targets not listed here fall into the empty else branch and do nothing. Every
                // failing branch shows the same app_not_installed toast, whatever the exception
                // was.
                when (packageName) {
                    "com.whatsapp",
                    "com.instagram.android",
                    "com.twitter.android" -> {
                        try {
                            // Content and URL are joined with a newline into one text. A null
                            // content or url is rendered by string concatenation as "null".
                            shareText(context, packageName, bean.content + '\n' + bean.url)
                        } catch (e: Exception) {
                            val message = String.format(context.getString(R.string.app_not_installed), bean.channel)
                            MainThreadRunner.post { makeToast(context, message, Toast.LENGTH_LONG).show() }
                        }
                    }
                    "system_share" -> {
                        try {
                            // 系统分享
                            shareText(context, null, bean.content + '\n' + bean.url)
                        } catch (e: Exception) {
                            val message = String.format(context.getString(R.string.app_not_installed), bean.channel)
                            MainThreadRunner.post { makeToast(context, message, Toast.LENGTH_LONG).show() }
                        }
                    }
                    "com.facebook.katana" -> {
                        // 复制分享文案
                        try {
                            // For this target only the URL goes to the share intent; the text
                            // content is put on the clipboard first and a copy_success toast
                            // follows.
                            ClipboardHelper.copy(context, bean.content)
                            shareText(context, packageName, bean.url)
                            MainThreadRunner.post(ResIdToastRunnable(R.string.copy_success))
                        } catch (e: Exception) {
                            val message = String.format(context.getString(R.string.app_not_installed), bean.channel)
                            MainThreadRunner.post { makeToast(context, message, Toast.LENGTH_LONG).show() }
                        }
                    } // 复制分享链接
                    "copy_url" -> {
                        try {
                            ClipboardHelper.copy(context, bean.url)
                            MainThreadRunner.post(ResIdToastRunnable(R.string.copy_success))
                        } catch (e: Exception) {
                            val message = String.format(context.getString(R.string.app_not_installed), bean.channel)
                            MainThreadRunner.post { makeToast(context, message, Toast.LENGTH_LONG).show() }
                        }
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    @JsCall
    fun showGoldsNotEnoughModel(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        try {
            // A missing "from" or "type" becomes the string "null". Only "gold" and "bean" open a
            // dialog; any other type does nothing. "from" is forwarded unchanged to either dialog.
            val from = map["from"].toString()
            val type = map["type"].toString()
            val context = if (webView.get()?.context is Activity) webView.get()?.context else ActivityUtils.getTopActivity()
            val activity: FragmentActivity? = when (context) {
                is FragmentActivity -> context
                else -> null
            }
            if (activity != null) {
                if (type == "gold") {
                    RechargeConfirmDialog().apply {
                        arguments = Bundle().apply {
                            putString("from", from)
                        }
                    }.show(activity)
                } else if (type == "bean") {
                    BeansConfirmDialog().apply {
                        arguments = Bundle().apply {
                            putString("from", from)
                        }
                    }.show(activity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    @JsCall
    fun request_log(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        val key = "event_id"
        // The event id is removed from the map, so every remaining entry is sent as an event
        // parameter and the caller's map no longer holds "event_id".
        if (map.containsKey(key)) {
            val s = map.remove(key) as? String ?: return
            // A prefixed id is cut at "__" and only the second part is recorded. For example
            // "wallet__open" logs "open", while "a__b__c" splits into three parts and nothing is
            // logged.
            if (s.contains("__")) {
                val split = s.split("__")
                if (split.size == 2) {
                    val function = split[1]
                    val salam = function
                    SalamStatManager.getInstance().statEvent(salam, map)
                    return
                }
            } else {
                SalamStatManager.getInstance().statEvent(s, map)
            }
        }
    }

    @JsCall
    fun modal(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        // Every field is read with toString(), so absent keys become "null" and are tested against
        // that string below.
        val title = map["title"].toString()
        val message = map["text"].toString()
        val okText = map["okText"].toString()
        val cancelText = map["cancelText"].toString()
        val okCallbackId = map["okCallbackId"].toString()
        val cancelCallbackId = map["cancelCallbackId"].toString()
        val topActivity = ForegroundTracker.getInstance().getCurrentActivity()
        // The dialog is attached to the foreground activity, not to the WebView's own context, and
        // only while that activity is a FragmentActivity that is not finishing.
        if (topActivity != null && topActivity is FragmentActivity && !topActivity.isFinishing) {
            // A dialog needs at least a title or a text; when both are missing the call returns
            // without showing anything or calling back.
            if ("null" == title && "null" == message) {
                return
            }
            val realTitle = if ("null" == title) "" else title
            val realMessage = if ("null" == message) "" else message
            val confirmDialog = ConfirmDialog()
            val bundle: Bundle = BundleUtils.createBundle("title", realTitle, "message", realMessage)
            bundle.putBoolean("more_lines", true)
            confirmDialog.arguments = bundle
            // Without a cancelText the cancel button is hidden, leaving only the OK button.
            // Without an okText the dialog keeps its default OK label.
            if ("null" != cancelText) {
                confirmDialog.cancelText = cancelText
            } else {
                confirmDialog.showCancel = false
            }
            if ("null" != okText) {
                confirmDialog.okText = okText
            }
            confirmDialog.canOutCancel = false
            confirmDialog.listener = ModalCallbackListener(okCallbackId, this@JsCallCommontMethodForSalam, webView, cancelCallbackId)
            confirmDialog.show(topActivity)
        }
    }

    @JsCall
    @SuppressLint("CheckResult")
    fun sku_query(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        // "app_rel_id" must arrive as a list of product ids. A missing, empty or non-list value
        // answers the page at once with {"err": 1} through dispatchCallback.
        val goodsList = map["app_rel_id"] as? ArrayList<String>
        if (goodsList.isNullOrEmpty()) {
            dispatchCallback(webView, "{\"err\": 1}", map)
            return
        }
        // Prefers the activity that hosts the WebView and falls back to the foreground one. If
        // neither is an AppCompatActivity nothing runs and no callback is sent.
        var activity: Activity? = FragmentUtils.findActivity(webView.get())
        if (activity == null) {
            activity = ForegroundTracker.getInstance().getCurrentActivity()
        }
        if (activity != null && activity is AppCompatActivity) {
            val scheduler = io.reactivex.schedulers.Schedulers.io()
            // The map's hashCode is passed as the first argument. The query is subscribed and
            // unsubscribed on the io scheduler and its result is delivered on the Android main
            // thread.
            val query = PurchaseFlowLauncher.queryProductDetails(map.hashCode(), goodsList)
                    .subscribeOn(scheduler)
                    .unsubscribeOn(scheduler)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            // The activity's lifecycle is bound to on the main thread, not the page's bridge thread
            MainThreadRunner.post {
                // AutoDispose ties the subscription to the activity's lifecycle, so the result is
                // dropped if the activity goes away first. Results go to RoomAtBeanInvoker with
                // the product list, this bridge, the WebView and the map, and errors go to
                // ThrowableLogger.
                query.`as`(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity as LifecycleOwner)))
                        .subscribe(io.reactivex.internal.observers.LambdaObserver(RoomAtBeanInvoker(goodsList, this@JsCallCommontMethodForSalam, webView, map)::invoke,
                                ThrowableLogger()::invoke, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
            }

        }
    }

    @JsCall
    fun sku_pay(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        // Here "price" carries the product id and "app_rel_id" a single string, unlike the list
        // sku_query expects; missing values become empty strings.
        val goodsId: String = map["price"] as? String ?: ""
        val appId: String = map["app_rel_id"] as? String ?: ""
        // "id" defaults to 0 and "biz_type" to 1 when absent or of an unhandled type. See toInt
        // for the accepted types.
        val id = toInt(0, map["id"])
        val bizType = toInt(1, map["biz_type"])
        map.toString()
        val viewContext = webView.get()?.context
        val context: Activity? = if (viewContext is Activity) viewContext else ForegroundTracker.getInstance().getCurrentActivity()
        if (context != null && context is FragmentActivity) MainThreadRunner.post {
            PurchaseFlowLauncher.startPurchase(0,
                    context,
                    null,
                    RechargeProduct(goodsId, id = id, appId = appId, bizType = bizType),
                    object : PurchaseFlowLauncher.BasePayListener() {
                        // The outcome is reported with the fixed ids "sku_pay_success" and
                        // "sku_pay_error", not with the page's callbackId, so the page must listen
                        // for these names.
                        override fun onPayResult(result: RechargeResult, order: GPOrder?) {
                            webView.get()?.let { it.post(EmptyJsResponseRunnable(it, "sku_pay_success")) }
                        }

                        override fun onPayFailed(errorCode: Int, errorMsg: String?) {
                            webView.get()?.let { it.post(EmptyJsResponseRunnable(it, "sku_pay_error")) }
                            // Only failures are logged, using the error message; the error code is
                            // not passed to the page.
                            Logger.e(errorMsg)
                        }
                    })
        }
    }

    @JsCall
    @Throws(IOException::class)
    fun request_proxy(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        val url = map["url"] as? String
        url?.let { path ->
            var requestMethod: String = map["requestMethod"] as? String ?: return@let
            val params = map["params"]
            // Each URL is built by plain concatenation of the API host and the page's path, so the
            // path must be relative to that host.
            val baseUrl = ApiHostProvider.getApiHost()
            if ("get" == requestMethod) {
                requestMethod = "GET"
            } else if ("post" == requestMethod) {
                requestMethod = "POST"
            }
            var request: Request? = null
            // Map params are only turned into a request for GET or POST. A Map combined with any
            // other method leaves request null, and then no call is made and no callback is sent.
            if (params is Map<*, *>) {
                if ("GET" == requestMethod) {
                    val urlBuilder = StringBuffer()
                    urlBuilder.append(path)
                    // Each pair is appended with "?" before the first and "&" after. Values are
                    // Uri-encoded and keys are not. Example: path "/user/info" with {a:"1", b:"x
                    // y"} becomes "/user/info?a=1&b=x%20y".
                    for ((key, value) in params) {
                        val pathWithQuery: String = urlBuilder.toString()
                        if (pathWithQuery.contains("?")) {
                            urlBuilder.append("&")
                        } else {
                            urlBuilder.append("?")
                        }
                        urlBuilder.append(key).append("=").append(Uri.encode("$value"))
                    }
                    request = Request.Builder()
                            .url(baseUrl + urlBuilder)
                            .method("GET", null)
                            .build()
                } else if ("POST" == requestMethod) {
                    val gson: Gson = JsonUtils.getGson()
                    // The body is serialized with the Gson adapter for the params' runtime class,
                    // so the map goes out as a JSON body through GsonRequestBodyConverter.
                    val converter = GsonRequestBodyConverter(
                            gson, gson.getAdapter(TypeToken.get(params.javaClass)))
                    val formBody: RequestBody? = converter.convert(params)
                    request = Request.Builder()
                            .url(baseUrl + path)
                            .method("POST", formBody)
                            .build()
                }
            } else {
                // When params is absent or not a map, POST sends an empty body and any other
                // method is sent as GET with no query.
                request = Request.Builder()
                        .url(baseUrl + path)
                        .method(
                                if ("POST" == requestMethod) "POST" else "GET",
                                if ("POST" == requestMethod) "".toRequestBody() else null)
                        .build()
            }
            if (request != null) {
                val client = ApiManager.client
                // The call is enqueued through FirebasePerfOkHttpClient on the shared ApiManager
                // client, so both callbacks run on OkHttp's threads; dispatchCallback then posts
                // to the WebView.
                FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        val body = response.body
                        if (body != null) {
                            try {
                                // The body is decrypted with Decoder.decryptBody before being
                                // handed to the page. A decode failure answers {"err": 1}, and a
                                // null body sends no answer at all.
                                val strResult = Decoder.decryptBody(body)
                                dispatchCallback(webView, strResult, map)
                            } catch (e: Throwable) {
                                dispatchCallback(webView, "{\"err\": 1}", map)
                            }
                        }
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        // On network failure the page gets err 1 plus the localized
                        // network-unavailable message inside a hand-built JSON string.
                        val strResult = "{\"err\": 1,\"err_msg\":\"${AppContextHolder.context.getString(R.string.notice_network_unavailable)}\"}"
                        dispatchCallback(webView, strResult, map)
                    }
                })
            }
        }
    }

    @JsCall
    fun updateSignedStatus(webviewRef: WeakReference<WebView>) {
        try {
            // Broadcasts the signed flag on the tag bus before recording today's sign in
            // SignManager.
            TagBus.instance.post("tag_daily_signed", true)
            SignManager.markSignedToday()
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    @JsCall
    fun updateData(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        try {
            val data = map["data"]
            val dataMap = if (data is Map<*, *>) data else null
            // "data" must be a map. It is converted to a JSONObject string and then bound to
            // MyAccountDetailBean, and a null result ends the call before any update.
            val accountDetailBean: MyAccountDetailBean = JsonUtils.fromJson(MyAccountDetailBean::class.java, JSONObject(dataMap).toString()) ?: return
            UserCenterManager.updateAccount(accountDetailBean)
            TagBus.instance.post("tag_account_update", accountDetailBean)
            // After the account update and broadcast, a background coroutine waits 100 ms and, if
            // a user is logged in, marks the "room" and "im" channels as not loaded.
            GlobalScope.launch(Dispatchers.Default) {
                delay(100)
                if (UserCenterManager.isLogin()) {
                    resolveChannel("room").setLoaded(false)
                    resolveChannel("im").setLoaded(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    @JsCall
    fun updateUserInfo(webView: WeakReference<WebView>) {
        try {
            GlobalScope.launch(Dispatchers.Default) {
                // The user info is fetched in a background coroutine. A null user, or one with an
                // empty id, leaves UserCenterManager unchanged.
                val user = withHttpContext { getUserInfoCoroutine() } as UserInfo?
                if (user == null || TextUtils.isEmpty(user.id)) {
                    return@launch
                }
                UserCenterManager.update(user)
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    @JsCall
    fun bundleFile(map: HashMap<String, Any?>, webView: WeakReference<WebView>) {
        try {
            // Runs on the main dispatcher and moves only the asset read to IO. Any failure,
            // including a rejected name or a missing asset, ends silently without a callback.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val name = map["name"]
                    val assetPath = webAssetPath(name) ?: return@launch
                    // Reads the bundled asset off the main thread and returns it Base64-encoded
                    val data = withContext(Dispatchers.IO) {
                        Base64.encodeToString(StreamUtils.readAllBytes(AppContextHolder.context.assets.open(assetPath)), Base64.NO_WRAP)
                    }
                    // The Base64 payload is put into a data URI and wrapped in double quotes
                    // before dispatch, unlike the JSON object strings other methods send.
                    val response = "\"data:application/octet-stream;base64,$data\""
                    dispatchCallback(webView, response, map)
                } catch (_: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Maps a page-given name into the app's "web/" asset folder. The name is turned into text
     * first, so null becomes "web/null".
     */
    private fun webAssetPath(name: Any?): String? {
        val relative = "$name"
        // Rejects any path segment that is exactly "..", splitting on both slash kinds. "a/../b"
        // and "..\\x" give null, while "a..b/c" is accepted as "web/a..b/c".
        if (relative.split('/', '\\').any { it == ".." }) {
            return null
        }
        return "web/$relative"
    }

    @JsCall
    fun animPreview(map: HashMap<String, Any?>, ref: WeakReference<WebView>) {
        try {
            val dataUrl = map["url"] as? String
            val type = map["type"] as? String
            val webView = ref.get()
            val webFragmentActivity = FragmentUtils.findActivity(webView)
            // A preview needs a live WebView and a non-blank "url". "type" may be null and is
            // forwarded as is.
            if (webView != null && dataUrl?.isBlank() == false) {
                // The activity hosting the WebView is preferred; only when it cannot be found is
                // the foreground activity used, and only if it is a FragmentActivity.
                if (webFragmentActivity != null) {
                    AnimPreviewDialog().apply {
                        arguments = Bundle().apply {
                            putString("data", dataUrl)
                            putString("type", type)
                        }
                    }.show(webFragmentActivity)
                    return
                }
                val topActivity = ForegroundTracker.getInstance().getCurrentActivity()
                if (topActivity is FragmentActivity) {
                    AnimPreviewDialog().apply {
                        arguments = Bundle().apply {
                            putString("data", dataUrl)
                            putString("type", type)
                        }
                    }.show(topActivity)
                }
            }
        } catch (_: Exception) {
        }
    }

    companion object {
        // Posts the result back to the page when the call carried a callbackId
        @JvmStatic
        fun dispatchCallback(reference: WeakReference<WebView>, strResult: String?, params: HashMap<String, Any?>) {
            // The result is dropped without notice if the WebView is gone, the result is null or
            // empty, or "callbackId" is missing or not a String (a numeric id, for example).
            val webView = reference.get()
            if (webView != null && !strResult.isNullOrEmpty() && params.containsKey("callbackId")) {
                val callbackId = params["callbackId"]
                if (callbackId is String) {
                    // Posting on the WebView puts the script evaluation on the view's UI thread,
                    // whichever thread produced the result.
                    webView.post(EvaluateJsRunnable(webView, callbackId, strResult));
                }
            }
        }

        @JvmStatic
        fun toInt(defValue: Int, value: Any?): Int {
            // Example: 5 gives 5, "12" gives 12, 3.9f and 3.9 both give 3 because of truncation,
            // while null, a Long or a Boolean give defValue.
            return when (value) {
                is Int -> value
                is String -> {
                    value.toInt()
                }
                is Float -> {
                    value.toInt()
                }
                is Double -> {
                    value.toInt()
                }
                else -> defValue
            }
        }
    }

}
