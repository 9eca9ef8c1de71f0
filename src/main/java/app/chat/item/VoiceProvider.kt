/*
 * Binds voice messages and drives their playback icons. convert hides rows without IMVoice data.
 * For other rows it picks the avatar, bubble width and bubble skin, chooses an SVGA asset from the
 * sender's chat-box text colour, shows the mm:ss duration and attaches VoiceClickListener.
 * Playback goes through the VoicePlayer singleton: playVoice replaces its stop listener and
 * MediaPlayer, and updatePlayState swaps an animated icon for a static one. svgaPath and
 * downloading live on the provider, so every row it binds shares them.
 */
package app.chat.item

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import app.chat.ui.BubbleBinder
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.chat.user.UserCache
import app.download.PlaybackCompletionListener
import app.download.PlaybackStopListener
import app.download.VoicePlayer
import app.im.coroutine.updateMessage
import app.chat.view.setGone
import app.chat.view.showView
import toast.ToastUtil
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BubbleConstraintLayout
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMVoice
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference
import java.util.Locale
import java.io.File

open class VoiceProvider : BaseMessageProvider() {
    /**
     * Each convert overwrites this with the white asset when the text colour is -1 (white) or the
     * message is one's own, and with the black asset otherwise. updatePlayState loads whatever the
     * latest bind chose, which may belong to another row.
     */
    var svgaPath: String = ""

    val bubbleBinder = BubbleBinder()

    //处理重复点击
    @JvmField var downloading: Boolean = false

    override fun viewType(): Int {
        return 25
    }

    override fun layout(): Int {
        return R.layout.chat_voice_self
    }

    /**
     * Marked final, so subclasses may change the layout or view type but not this binding.
     */
    final override fun convert(holder: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(holder, item, position)
        //holder is null or data is null
        if (null == holder || null == item) {
            return
        }
        // Non-voice data hides the whole row, and showView below undoes that when a recycled view
        // later binds a voice.
        val voice = item.data as? IMVoice ?: run {
            holder.itemView.setGone()
            return
        }
        holder.itemView.showView()

        val isSelf = item.isFromMe
        val path = item.localId

        bindTime(holder, item)

        // Own messages use the signed-in user and others use the cached contact. An uncached
        // contact leaves avatar null, so no avatar is bound and the bubble gets a null chat-box
        // picture.
        var avatar: User? = null
        //解析avatar
        if (isSelf) {
            avatar = UserCenterManager.getUser()
        } else {
            avatar = UserCache.getCachedUser(item.contactId)
        }

        bubbleBinder.apply {
            avatar?.let {
                bindAvatar(it, holder.getView<AvatarBoxView>(R.id.chat_avatar))
            }
        }

        //设置svga播放的起止 来获取svga动画路径
        val textColor = avatar?.chatBox?.previewPic?.textColor()
        //文字颜色为白色 或者 自己的气泡
        svgaPath = if (textColor == -1 || isSelf) {
            "svga/voice_play_white.svga"
        } else {
            "svga/voice_play_black.svga"
        }

        //调整气泡大小
        val cl = holder.getView<BubbleConstraintLayout>(R.id.chat_bubble_layout)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        if (cl != null) {
            val layoutParam = cl.layoutParams
            // Durations of 0 through 30 get the short width. For example, 30 gives qb_px_122,
            // while 31 or a negative value gives qb_px_232.
            if (voice.duration in 0..30) {
                layoutParam.width = ResourceHelper.getDimensionPixelOffset2(
                    R.dimen.qb_px_122
                )
            } else {
                layoutParam.width = ResourceHelper.getDimensionPixelOffset2(
                    R.dimen.qb_px_232
                )
            }
            cl.layoutParams = layoutParam
        }

        //解析chatbox
        if (isSelf) {
            // Send and read indicators are refreshed only on one's own messages.
            holder.updateSendStates()
            holder.updateReadState()
            // From here on the bubble view is required; the width step above skipped a null view,
            // but this !! throws on one.
            val bubbleView = cl!!
            val chatBoxUrl = avatar?.chatBox?.previewPic
            bubbleBinder.bindRightBubble(
                bubbleView, chatBoxUrl, null
            )
        } else {
            val bubbleView = cl!!
            val chatBoxUrl = avatar?.chatBox?.previewPic
            bubbleBinder.bindLeftBubble(
                bubbleView, chatBoxUrl, null
            )
        }


        val voicePlayer = VoicePlayer.getInstance()
        val id = voicePlayer.currentPath
        // The animated icon shows only when the player is playing this message's local id, so a
        // recycled row never keeps another row's animation.
        if (id != null && id == path && voicePlayer.isPlaying) {
            updatePlayState(holder, true)
        } else {
            updatePlayState(holder, false)
        }

        tvTime?.let {
            //每条消息的时间都重新显示
            val duration = voice.duration
            // Example: a duration of 75 gives 75/60=1 and 75%60=15, shown as "01:15".
            // Locale.ENGLISH keeps ASCII digits in any device locale.
            tvTime.text =
                String.format(
                    Locale.ENGLISH, "%02d:%02d", duration / 60, duration % 60
                )
        }

        // cl is smart-cast to non-null after the !! above.
        cl.setOnClickListener(
            VoiceClickListener(
                this, holder, item, voice
            )
        )
    }

    fun playVoice(holder: IMViewHolder, path: String) {
        //播放结束的监听事件
        val inMediaPlayListener: PlaybackStopListener = object : PlaybackStopListener {
            override fun stopPlay() {
                this@VoiceProvider.updatePlayState(holder, false)
            }
        }

        val imPlayer = VoicePlayer.getInstance()
        // The old listener reference is cleared and replaced. The player keeps only a
        // SoftReference to the new one, while the completion listener below holds it directly.
        val listener = imPlayer.listener
        listener?.let {
            it.clear()
            imPlayer.listener = null
        }
        imPlayer.listener = SoftReference(inMediaPlayListener)

        // rejoinRoom is called only while roomPaused is false, and setting the flag makes later
        // plays skip it until the flag is cleared.
        if (!imPlayer.roomPaused) {
            RoomProviderManager.sIRoomProvider?.rejoinRoom()
            imPlayer.roomPaused = true
        }

        val voiceFile = File(path)
        // This check runs after the listener swap and room call, so a missing file still leaves
        // those changes in place.
        if (!voiceFile.exists()) {
            ToastUtil.show(R.string.message_record_voice_download_error)
            return
        }

        val am = AppContextHolder.context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        if (null == am) {
            return
        }

        // The previous MediaPlayer is released before a new one is created, so the singleton holds
        // at most one player.
        if (imPlayer.player != null) {
            imPlayer.player?.release()
            imPlayer.player = null
        }

        imPlayer.player = MediaPlayer()

        // Normal mode with speakerphone on sends playback to the loudspeaker; a failure to switch
        // the speaker is only printed.
        am.mode = AudioManager.MODE_NORMAL
        try {
            am.isSpeakerphoneOn = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        imPlayer.player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        try {
            imPlayer.player?.setDataSource(path)
            // prepare is the synchronous call, so loading the local file completes on the calling
            // thread before start.
            imPlayer.player?.prepare()

            imPlayer.player?.setOnCompletionListener(
                PlaybackCompletionListener(
                    inMediaPlayListener
                )
            )
            imPlayer.isPlaying = true

            imPlayer.player?.start()
            updatePlayState(holder, true)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the partly set-up player is released and cleared, and the icon is left as
            // it was.
            if (imPlayer.player != null) {
                imPlayer.player?.release()
                imPlayer.player = null
            }
        }
    }


    /**
     * true shows and starts the SVGA view with loops set to 0 and the shared svgaPath, hiding the
     * static icon. false stops and hides the animation and shows the static icon.
     */
    fun updatePlayState(holder: IMViewHolder, isplaying: Boolean) {
        if (isplaying) {
            holder.getView<CommonSVGAView>(R.id.voice_play_svga)?.let {
                it.showView()?.apply {
                    this.loops = 0
                    this.loadAsset(svgaPath)
                }

            }
            holder.getView<View>(R.id.voice_play_static)?.setGone()
        } else {
            holder.getView<CommonSVGAView>(R.id.voice_play_svga)?.let {
                it.setGone()?.stopAnimation()
            }
            holder.getView<View>(R.id.voice_play_static)?.showView()
        }
    }


    companion object {
        //更新语音文件储存路径
        fun updateVoicePath(holder: IMViewHolder, message: IMChatMessage, localPath: String) {
            // Messages whose data is not IMVoice are ignored. The path is saved in memory at once
            // and persisted through IMManager's scope only when that scope exists. The row is then
            // rebound at the holder's current adapter position.
            val msgData = message.data as? IMVoice
            msgData?.let {
                msgData.localPath = localPath
                val imManager = IMManager.getInstance()
                val userScope = imManager.scope
                userScope?.launch { imManager.updateMessage(message) }
                //刷新adapter
                holder.getAdapter2()?.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

}
