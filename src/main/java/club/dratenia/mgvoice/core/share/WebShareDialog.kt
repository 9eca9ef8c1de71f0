/*
 * Shows a horizontal row of share channels and carries out the action for a tapped one. initViews
 * builds the channel list, which the lazily loaded share info can narrow, then attaches the
 * adapter and a click listener. onShareChannelClick takes a tapped position: it checks that the
 * target app is installed, logs a stat event, and then shares text, copies to the clipboard or
 * passes no package, depending on the channel id. Both paths read shareInfo, so a null value
 * leaves the title unset and makes onShareChannelClick do nothing.
 */
package club.dratenia.mgvoice.core.share

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.context.ClipboardHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MultiWebShareInfoBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.MapUtils
import app.binding2.ImagePipelineInitializer
import qsbk.app.chat.common.support.recyclerview.RecyclerViewWrapper
import app.toast.ToastFactory
import toast.ToastUtil
import com.blankj.utilcode.util.ThreadUtils
import app.util3.ResIdToastRunnable
import app.util3.isAppInstalled
import app.webshare.ShareAdapterFactory
import app.webshare.ShareChannels
import app.webshare.ShareContentProvider
import app.webshare.ShareItemClickListener

class WebShareDialog : BaseShareDialog() {

    /**
     * This is computed once on first read and then cached. It may be null, in which case the
     * default channel list stays in place.
     */
    val shareInfo: MultiWebShareInfoBean? by lazy(ShareContentProvider(this))

    val shareAdapter: ShareAdapter by lazy(ShareAdapterFactory(this))

    override fun getLayoutId(): Int = R.layout.layout_dialog_share

    @kotlin.jvm.JvmField
    var shareItems: ArrayList<ShareItemBean> = arrayListOf()

    override fun initViews(view: View?) {
        val recycler = view?.findViewById<RecyclerViewWrapper>(R.id.share_recycler_view)
        val title = view?.findViewById<TextView>(R.id.share_title)
        // These are the six default channels. They are kept when the share info, or its channel
        // value, is null or empty.
        shareItems = arrayListOf(
            ShareItemBean(getString(R.string.share_channel_facebook), "com.facebook.katana", R.drawable.ic_share_channel_facebook),
            ShareItemBean(getString(R.string.share_channel_whatsapp), "com.whatsapp", R.drawable.ic_share_channel_whatsapp),
            ShareItemBean(getString(R.string.share_channel_instagram), "com.instagram.android", R.drawable.ic_share_channel_ins),
            ShareItemBean(getString(R.string.share_channel_twitter), "com.twitter.android", R.drawable.ic_share_channel_twitter),
            ShareItemBean(getString(R.string.share_channel_system), "system_share", R.drawable.ic_share_channel_system),
            ShareItemBean(getString(R.string.share_channel_copy), "copy_url", R.drawable.ic_share_channel_copy)
        )

        shareInfo?.let {
            title?.text = it.title

            it.channel?.let { channel ->
                if (channel.isNotEmpty()) {
                    // A non-empty channel value replaces the defaults, and each recognised token
                    // below adds its entry. The order always follows these checks, not the order
                    // of tokens in channel: for example, "copyLink" and "WhatsApp" give WhatsApp
                    // and then copy link. A value with no recognised token leaves the list empty.
                    shareItems.clear()
                    if (channel.contains("Facebook")) {
                        shareItems.add(
                            ShareItemBean(
                                getString(R.string.share_channel_facebook),
                                "com.facebook.katana",
                                R.drawable.ic_share_channel_facebook
                            )
                        )
                    }
                    if (channel.contains("WhatsApp")) {
                        shareItems.add(
                            ShareItemBean(
                                getString(R.string.share_channel_whatsapp),
                                "com.whatsapp",
                                R.drawable.ic_share_channel_whatsapp
                            )
                        )
                    }
                    if (channel.contains("Instagram")) {
                        shareItems.add(
                            ShareItemBean(
                                getString(R.string.share_channel_instagram),
                                "com.instagram.android",
                                R.drawable.ic_share_channel_ins
                            )
                        )
                    }
                    if (channel.contains("Twitter")) {
                        shareItems.add(
                            ShareItemBean(
                                getString(R.string.share_channel_twitter),
                                "com.twitter.android",
                                R.drawable.ic_share_channel_twitter
                            )
                        )
                    }
                    // The tokens for these last two checks are the same labels that
                    // getChannelDisplayName returns for "system_share" and "copy_url".
                    if (channel.contains("systemShare")) {
                        shareItems.add(
                            ShareItemBean(
                                getString(R.string.share_channel_system),
                                "system_share",
                                R.drawable.ic_share_channel_system
                            )
                        )
                    }
                    if (channel.contains("copyLink")) {
                        shareItems.add(
                            ShareItemBean(
                                getString(R.string.share_channel_copy),
                                "copy_url",
                                R.drawable.ic_share_channel_copy
                            )
                        )
                    }
                }
            }
        }
        // The layout is horizontal, so the channels sit in one scrollable row across the bottom
        // sheet.
        recycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler?.adapter = shareAdapter
        shareAdapter.onItemClickListener = ShareItemClickListener(this)
    }

    class ShareAdapter(layoutResId: Int, data: List<ShareItemBean>?) :
        BaseQuickAdapter<ShareItemBean, BaseViewHolder>(layoutResId, data) {
        /**
         * Binds one channel: the label goes into the name view, and the icon resource is loaded
         * into the logo view through the image pipeline.
         */
        override fun convert(helper: BaseViewHolder, item: ShareItemBean) {
            helper.setText(R.id.share_room_channel_name, item.label)
            ImagePipelineInitializer.createViewRequest(item.icon, helper.getView<View>(R.id.share_room_channel_logo))
                .load()
        }
    }

    companion object {
        /**
         * Finds the tapped item by position in the adapter's data and runs that channel's action,
         * using content and url from the dialog's shareInfo. It returns without doing anything
         * when shareInfo is null.
         */
        @JvmStatic
        fun onShareChannelClick(
            shareDialog: WebShareDialog,
            adp: BaseQuickAdapter<*, *>,
            position: Int
        ) {
            (shareDialog.shareInfo)?.let { shareInfo ->

                val channel = adp.data[position] as ShareItemBean
                val channelName = channel.label
                val channelUrl = channel.url

                // This check comes before logging, so tapping an uninstalled social app shows the
                // toast and records no stat event.
                if (ShareChannels.isSocialAppPackage(channelUrl) &&
                    !isAppInstalled(shareDialog.mContext, channelUrl)
                ) {
                    val format = shareDialog.getString(R.string.app_not_installed)
                    ToastFactory.makeToast(
                        shareDialog.context,
                        String.format(format, channelName),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                //log channel 状态逻辑统计
                shareDialog.shareInfo?.logName?.let { logName ->
                    val props = MapUtils.createMap("torririx_activityName_var", logName) as HashMap<String, Any>
                    // The stat records the display label rather than the id, so "copy_url" is
                    // logged as "copyLink". Nothing is logged when logName is null.
                    props["torririx_shareChannel_var"] = getChannelDisplayName(channelUrl)
                    SalamStatManager.getInstance()
                        .statEvent("torririx_shareActivity", props)
                }


                // An id that matches none of the branches below is still logged but triggers no
                // action.
                when (channelUrl) {
                    "com.whatsapp", "com.instagram.android", "com.twitter.android" -> {
                        // Content and link are joined with a newline: content "Join us" and url
                        // "u" become "Join us\nu".
                        val shareContent = "${shareInfo.content}\n${shareInfo.url}"
                        shareDialog.shareToChannel(shareDialog.mContext, channelUrl, shareContent, channelName)
                    }
                    "com.facebook.katana" -> {
                        // Only the link goes to this app. The content is copied to the clipboard
                        // first, and the copy-success toast follows the share call.
                        ClipboardHelper.copy(shareDialog.mContext, shareInfo.content)
                        shareDialog.shareToChannel(shareDialog.mContext, channelUrl, shareInfo.url, channelName)
                        ToastUtil.showToast(R.string.copy_success)
                    }
                    "copy_url" -> {
                        ClipboardHelper.copy(shareDialog.mContext, shareInfo.url)
                        // Posted through ThreadUtils so that the toast runs on the main thread.
                        ThreadUtils.runOnUiThread(ResIdToastRunnable(R.string.copy_success))
                    }
                    "system_share" -> {
                        val shareContent = "${shareInfo.content}\n${shareInfo.url}"
                        // A null package is passed, so no specific app is targeted, and the text
                        // is the same content-plus-link pair as above.
                        shareDialog.shareToChannel(shareDialog.mContext, null, shareContent, channelName)
                    }
                }
            }

        }
    }
}
