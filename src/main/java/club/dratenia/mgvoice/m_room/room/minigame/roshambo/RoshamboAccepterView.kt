/*
 * Shows the panel where the signed-in user answers a roshambo challenge. bindGame copies a
 * RoomRoshamboGame into the views: the win fee, the join button label and both players' names and
 * avatars. The start button sends the selected gesture, room id and round id to
 * AcceptRoshamboPlay. onContentInflated must run before bindGame, because binding writes into the
 * views it looks up. A successful accept hides the panel, and hide then asks the room's games
 * layout to refresh its list.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roshambo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding2.ImagePipelineInitializer
import app.common.formatFloorTwoDecimals
import app.common.resource.ResourceHelper
import app.chat.view.disableView
import app.chat.view.enableView
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.showView
import toast.ToastUtil
import app.image.StringFormatter
import app.room.action.RoshamboController
import app.room.api.AcceptRoshamboPlay
import app.common.withHttpResultContext

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGame
import club.dratenia.mgvoice.m_room.room.widget.MessageAvatarBoxView
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout

import kotlinx.coroutines.launch

class RoshamboAccepterView : AbsRoshamboView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Holds the last game passed to bindGame. onClick reads the round id from here, so while it is
     * null the start button sends nothing.
     */
    var roomGame: RoomRoshamboGame? = null
    /**
     * Only hide reads this, to reach the activity. While it is null, hiding leaves the games list
     * unrefreshed.
     */
    var activityHolder: RoshamboController.ActivityHolder? = null
    private var winnerFeeText: TextView? = null
    private var gestureRecycler: RecyclerView? = null
    var startButton: DrawableButton? = null
    private var faqButton: ImageView? = null
    private var ruleView: RoshamboRuleView? = null
    private var acceptAvatar: MessageAvatarBoxView? = null
    private var initiatorAvatar: MessageAvatarBoxView? = null
    var loadingBar: ProgressBar? = null
    private var challengerBg: BaseImageView? = null
    private var acceptNameText: TextView? = null
    private var initiatorNameText: TextView? = null

    override fun onContentInflated() {

        winnerFeeText = findViewById(R.id.iv_roshambo_winner_fee_bean)
        gestureRecycler = findViewById(R.id.rv_roshambo_game_gesture)
        startButton = findViewById(R.id.btn_roshambo_start)
        faqButton = findViewById(R.id.iv_roshambo_faq)
        ruleView = findViewById(R.id.cl_roshambo_rule_view)
        acceptAvatar = findViewById(R.id.iv_roshambo_accepter_avatar_left)
        initiatorAvatar = findViewById(R.id.iv_roshambo_initiator_avatar_right)
        loadingBar = findViewById(R.id.pb_roshambo_loading)
        challengerBg = findViewById(R.id.iv_roshambo_bg_challenger)
        acceptNameText = findViewById(R.id.tv_roshambo_accepter_name_left)
        initiatorNameText = findViewById(R.id.tv_roshambo_initiator_name_right)
        // Both avatars send their clicks to this view's onClick, which tells them apart by view
        // id.
        acceptAvatar?.setOnClickListener(this)
        initiatorAvatar?.setOnClickListener(this)

        // The challenger background is a drawable resource loaded through the image pipeline, not
        // set directly on the view.
        challengerBg?.apply {
            ImagePipelineInitializer
                    .createViewRequest(R.drawable.ic_roshambo_bg_challenger, this)
                    .load()
        }
    }

    /**
     * Safe to call again with a new game. Each call overwrites roomGame and the shown texts, but
     * only for values the game actually carries.
     */
    fun bindGame(game: RoomRoshamboGame?) {
        this.roomGame = game
        // A null game only clears roomGame; the views keep whatever they showed before.
        game?.run {
            winnerFeeText?.text = getWinFeeBeansShow()
            val cost = feeBeans
            // The join button is shown, enabled and labelled with the fee only when a gesture is
            // already selected. Otherwise it stays invisible and disabled, so a tap can't reach
            // the accept request.
            if (selectedGestureItem != null) {
                (getGestureBtn().showView().enableView() as Button?)?.text = StringFormatter
                        .format(ResourceHelper.getString(R.string.mini_game_roshambo_join),
                                cost.formatFloorTwoDecimals())
            } else {
                getGestureBtn().setInvisible()
                        .disableView()
            }
            //应战者和邀请者直接从当前的游戏中取得
            if (acceptUser == null) {
                // The fallback user is written into the game object itself, so later reads of
                // roomGame.acceptUser return the signed-in user as well.
                acceptUser = UserCenterManager.getUser()
            }
            acceptUser?.apply {
                acceptNameText?.text = this.name
                acceptAvatar?.bindUser(this,
                        ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_2))
            }

            initiatorUser?.apply {
                initiatorNameText?.text = this.name
                initiatorAvatar?.bindUser(this,
                        ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_2))
            }
        }
    }

    override fun getFaqBtn(): ImageView? = faqButton

    override fun getGestureBtn(): Button? = startButton

    override fun getGestureRecyclerView(): RecyclerView? = gestureRecycler

    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.iv_roshambo_accepter_avatar_left -> {
                //TODO:点击应战者的效果
                roomGame?.acceptUser
            }
            R.id.iv_roshambo_initiator_avatar_right -> {
                //TODO:点击邀请者的效果
                roomGame?.initiatorUser
            }
            R.id.btn_roshambo_start -> {
                // The request is sent only when the room id is non-blank, a gesture is selected
                // and the round id is non-blank. In any other case the click does nothing and
                // shows no message.
                val gestureType = selectedGestureItem?.option
                val roshamboRoundId = roomGame?.roundId
                //如果都OK
                if (roomId.isNotBlank()
                        && gestureType != null
                        && roshamboRoundId != null
                        && roshamboRoundId.isNotBlank()) {
                    launch {
                        // The progress bar is hidden again as soon as the call returns, before the
                        // result is checked.
                        loadingBar?.showView()
                        val result = withHttpResultContext { AcceptRoshamboPlay(roomId, gestureType, roshamboRoundId) }
                        loadingBar?.setGone()
                        // A failed accept leaves the panel open so the user can retry, and shows
                        // the server's message only when there is one.
                        if (result.isSuccessFulAndDataNotNull()) {
                            hide()
                        } else {
                            result.errMsg?.let { ToastUtil.show(it) }
                        }
                    }
                }
            }
            R.id.iv_roshambo_faq -> {
                ruleView?.showView()
            }
        }
    }

    override fun getViewId(): Int = R.layout.room_view_roshambo_accepter_panel
    /**
     * Runs the base hide first, then looks up the room's games layout through the activity so the
     * list reflects the change.
     */
    override fun hide() {
        super.hide()
        activityHolder?.controller?.activity
                ?.findViewById<RoomGamesAndOthersLayout>(R.id.games_or_others)
                ?.refreshList()
    }

}
