/*
 * Shows a share dialog for a room, with a four-column grid of share channels and an optional
 * banner loaded from the server. The channel list, share content and room id come from lazy
 * suppliers; the content and room id are first read when a channel is clicked. A click first
 * requires share data, and for social app packages an installed app. It then logs a stat event and
 * reports a share mission when a room id is known, and finally dispatches on the channel string.
 * Both network calls are tied to the dialog's lifecycle through AutoDispose.
 */
package club.dratenia.mgvoice.m_room.room.share

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.about.handlers.RouteHelper
import app.binding2.ImagePipelineInitializer
import app.common.MapUtils
import app.common.RoomCache
import app.common.context.ClipboardHelper
import app.common.context.JsonUtils
import app.room.navigation.BannerClickListener
import app.chat.view.clipToRoundedOutline
import app.image.DpConverter as DensityUtils
import app.image.EventBus
import app.net.ApiServices
import app.observer.BaseObserver
import app.room.api.RetrofitClients
import app.share.NoOpLoginCallback
import app.share.ShareBannerRecorder
import app.share.ShareChannelsSupplier
import app.share.ShareContentSupplier
import app.share.ShareRoomIdSupplier
import toast.ToastUtil
import app.toast.ToastFactory
import app.util3.ResIdToastRunnable
import app.util3.isAppInstalled
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.AutoDispose
import app.webshare.ShareChannels
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.BannerBean
import club.dratenia.mgvoice.core.model.RoomShareInfoBean
import club.dratenia.mgvoice.core.share.BaseShareDialog
import club.dratenia.mgvoice.core.share.ShareItemBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.BaseBanner
import club.dratenia.mgvoice.m_room.model.ReportMissionEventBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import qsbk.app.chat.common.support.recyclerview.RecyclerViewWrapper

class ShareRoomDialog : BaseShareDialog() {
    /**
     * Each item carries the channel key in url and the display text in label, and the click
     * handler reads both.
     */
    private val channelAdapter: ShareRoomAdapter by lazy(ShareChannelsSupplier(this, 0) as () -> ShareRoomAdapter)
    private val roomShareInfo: RoomShareInfoBean? by lazy(ShareContentSupplier(this) as () -> RoomShareInfoBean?)
    private val roomId: String? by lazy(ShareRoomIdSupplier(this) as () -> String?)

    override fun initViews(view: View?) {
        val bgBanner: BaseBanner? = view?.findViewById(R.id.share_dialog_banner)
        val shareRoomRecyclerView: RecyclerView? = view?.findViewById<RecyclerViewWrapper>(R.id.share_room_recycler_view)
        // Four channels per row.
        shareRoomRecyclerView?.layoutManager = GridLayoutManager(context, 4)
        shareRoomRecyclerView?.adapter = channelAdapter
        // A click with null share data does nothing at all: there is no toast, stat or share.
        channelAdapter.setOnItemClickListener { adapter, _, position ->
            val roomId = roomId// 分享房间号
            val shareData = roomShareInfo // 分享数据
            if (shareData != null) {
                val item = adapter.data[position] as ShareItemBean
                val shareChannelName = item.label
                val channel = item.url
                // A social app package that is not installed shows the not-installed toast with
                // the channel's label, then returns before any stat or mission is recorded.
                if (ShareChannels.isSocialAppPackage(channel)
                    && !isAppInstalled(mContext, channel)
                ) {
                    ToastFactory.makeToast(
                        context,
                        String.format(getString(R.string.app_not_installed), shareChannelName),
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnItemClickListener
                }
                // The stat event and mission report need a room id. Without one, the share below
                // still happens.
                roomId?.let {
                    // 上报分享渠道
                    val params = MapUtils.createMap("torririx_roomId_var", roomId)
                    // The host parameter is the string form of whatever RoomCache returns for this
                    // room.
                    params["torririx_hostId_var"] = RoomCache.getRoom(roomId).toString()
                    params["torririx_shareChannel_var"] =
                        getChannelDisplayName(channel)
                    SalamStatManager.getInstance().statEvent(
                        "torririx_shareRoom",
                        params
                    )

                    // 完成分享房间任务
                    if (!TextUtils.equals(channel, "copy_url")) {
                        // Every channel except copy_url counts toward the share_room mission, and
                        // the payload's data field is the DataBean serialised to JSON. The request
                        // runs on the io scheduler and is disposed along with the dialog's
                        // lifecycle.
                        RetrofitClients.getRoomApi()
                            .reportMission(ReportMissionEventBean().apply {
                                event = "share_room"
                                data = ReportMissionEventBean.DataBean().apply {
                                    room_id = roomId
                                    user_id = UserCenterManager.getId()
                                }.let { JsonUtils.toJson(it) }
                            })
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@ShareRoomDialog)))
                            .subscribe(NoOpLoginCallback(2))
                    }
                }

                // A channel not listed here does nothing further after the stats above.
                when (channel) {
                    "copy_url" -> {
                        ClipboardHelper.copy(mContext, shareData.url)
                        EventBus.post(ResIdToastRunnable(R.string.copy_success))
                    }
                    "system_share" -> {
                        // System share sends the content and the URL, joined by a newline, with no
                        // target package.
                        shareToChannel(mContext, null, shareData.content + "\n" + shareData.url, shareChannelName)
                    }
                    "club.dratenia.mgvoice" -> {
                        // The in-app channel opens the friend picker route and passes the room id
                        // and the whole share bean.
                        RouteHelper.buildPostcard("/room/share/my_friend")
                            .withString("room_id", roomId)
                            .withParcelable("data", shareData)
                            .navigation(context)
                    }
                    "com.whatsapp", "com.instagram.android", "com.twitter.android" -> {
                        // These three apps receive the content and the URL, joined by a newline,
                        // aimed at their own package.
                        shareToChannel(
                            mContext,
                            channel,
                            shareData.content + "\n" + shareData.url,
                            shareChannelName
                        )
                    }
                    "com.facebook.katana" -> {
                        // For this app the content goes to the clipboard and only the URL is
                        // passed to the share call; the toast then confirms the copy.
                        ClipboardHelper.copy(mContext, shareData.content)
                        shareToChannel(mContext, channel, shareData.url, shareChannelName)
                        ToastUtil.show(R.string.copy_success)
                    }
                }
            }
        }
        // The banner request runs on io, and its results arrive on the main thread, where the
        // banner views are changed. The subscription ends with the dialog's lifecycle.
        ApiServices.getService().getBanner(4)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : BaseObserver<BannerBean>() {
                override fun onStart() {}

                override fun onSuccess(t: BannerBean) {
                    val dto = t
                    if (bgBanner != null) {
                        // A null or empty banner list hides the banner. Otherwise the banner is
                        // shown with corners rounded to 10 dp converted to pixels, gets click and
                        // show listeners, and receives the data.
                        if (dto.banners != null && dto.banners?.isNotEmpty() == true) {
                            bgBanner.visibility = View.VISIBLE
                            clipToRoundedOutline(+DensityUtils.dp2px(10f), bgBanner)
                            bgBanner.setOnBannerItemClickListener(BannerClickListener(bgBanner))
                            bgBanner.setOnBannerItemShowListener(ShareBannerRecorder())
                            bgBanner.setPosition(4)
                            bgBanner.setBannerData(dto.banners)
                        } else {
                            bgBanner.visibility = View.GONE
                        }
                    }
                }

                // A failed request is only printed, so the banner keeps the visibility the layout
                // gave it.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_share
    }

    /**
     * Binds each channel's label and loads its icon into the logo view through
     * ImagePipelineInitializer.
     */
    class ShareRoomAdapter(@LayoutRes layoutResId: Int, data: MutableList<ShareItemBean>?) :
        BaseQuickAdapter<ShareItemBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: ShareItemBean) {
            helper.setText(R.id.share_room_channel_name, item.label)
            ImagePipelineInitializer.createViewRequest(item.icon, helper.getView(R.id.share_room_channel_logo)).load()
        }
    }
}
