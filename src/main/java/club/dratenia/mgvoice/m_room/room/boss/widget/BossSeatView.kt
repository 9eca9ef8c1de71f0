/*
 * Shows one boss seat: after its own inflation it inflates the seat layout into itself, loads two
 * placeholder drawables into the avatar box and title image, and then shows the occupant's avatar
 * from a BossSeatModel. Callers pass data through bindSeatModel with one of three modes. MODE_SET
 * replaces the held model, while MODE_BIND and MODE_UPDATE pass data into the model already held,
 * so MODE_SET has to come first for the other two to have any effect. Once a model is bound,
 * clicks on the background image go to onClick, which reports seat or avatar taps to the
 * BossSeatListener.
 */
package club.dratenia.mgvoice.m_room.room.boss.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel
import app.image.DpConverter as DensityUtils
import app.binding2.ImagePipelineInitializer
import app.common.resource.ResourceHelper
import app.chat.view.setGone
import app.chat.view.showView

/**
 * Built for XML inflation: the child views come from onFinishInflate, so all view fields stay null
 * until that has run.
 */
class BossSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) :ConstraintLayout(context, attrs, 0), View.OnClickListener {
    /**
     * Mode values accepted by bindSeatModel.
     */
    companion object{
        const val MODE_SET = 0
        const val MODE_BIND = 1
        const val MODE_UPDATE = 2
    }
    /**
     * The model kept between bind calls; while it is null the avatar box stays hidden.
     */
    var seatModel: BossSeatModel? = null
    var listener:BossSeatListener? = null
    var backgroundView: BaseImageView? = null
    var avatarBox: AvatarBoxView? = null
    var titleView:BaseImageView? = null
    fun bindSeatModel(info:BossSeatModel?,mode: Int){
        // fallback model used for updates when info is null
        val source = info ?: BossSeatModel(null, 0.0, "", 0L, null, 1)
        // With MODE_SET the raw info is stored, not the fallback, so passing null clears the held
        // model.
        when(mode){
            MODE_SET -> seatModel = info
            // Both merge modes are skipped when no model is held yet.
            MODE_BIND -> seatModel?.updateMyInfo(source)
            MODE_UPDATE ->  seatModel?.updateBossSeat(source)
        }
        // Read back after the mode branch so the views reflect the stored or merged state.
        val current = this.seatModel
        if (current == null) {
            avatarBox?.setGone()
        } else {
            bindSeatInfo(current.bossSeatInfo)
            // Status 4 hides the avatar and then rebinds, so with a present user id the avatar is
            // shown again, and with a blank id it stays hidden. Statuses other than 1 to 4 keep
            // only the bind just above.
            when(current.seatStatus){
                1 -> bindSeatInfo(current.bossSeatInfo)
                2 -> bindSeatInfo(current.bossSeatInfo)
                3 -> bindSeatInfo(current.bossSeatInfo)
                4 -> {
                    bindEmpty()
                    bindSeatInfo(current.bossSeatInfo)
                }
            }
            // The click listener is attached only once a model exists.
            backgroundView?.setOnClickListener(this)
        }

    }
    private fun bindEmpty(){
        avatarBox?.setGone()

    }
    fun bindSeatInfo(seatInfo: BossSeatModel.BossSeatInfo?) {
        // A null info, a null user or a user id such as "" or "  " all count as no occupant.
        if(seatInfo==null || seatInfo.user?.id.isNullOrBlank()){
            avatarBox?.setGone()
            return
        }
        avatarBox?.let {
            // showView makes the box visible and returns it, and the user is then bound with a
            // colour resource and a dimension resource.
            it.showView()?.let { view ->
                view.bindUser(
                    seatInfo.user,
                    R.color.transparent_50_percent_white,
                    R.dimen.qb_px_2
                )
                view.setTopLevel(-1)
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_boss_seat_avatar_box ->{
                seatModel?.let {
                    // The avatar tap is reported only when isBossSeatEmpty says the seat is
                    // occupied.
                    if(!it.isBossSeatEmpty()){
                        listener?.onAvatarClick(
                            this,
                            seatModel?.bossSeatInfo?.user!!
                        )
                    }
                }
                return
            }
            R.id.iv_boss_seat_bg ->{
                seatModel?.let {
                    // The seat tap passes the held model whether or not the seat is occupied.
                    listener?.onSeatClick(
                        this,
                        it
                    )
                }
                return
            }
            else -> {}
        }
    }

    /**
     * Because the layout is attached to this view, findViewById right after it finds the children.
     * Any exception during inflation or image loading is swallowed, which can leave the view
     * fields null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        try {
            LayoutInflater.from(context).inflate(
                R.layout.room_view_boss_seat,this, true
            )
            titleView = findViewById(R.id.iv_boss_seat_title)
            avatarBox = findViewById(R.id.iv_boss_seat_avatar_box)
            backgroundView = findViewById(R.id.iv_boss_seat_bg)
            avatarBox?.apply {
                ImagePipelineInitializer.createViewRequest(
                    R.drawable.ic_boss_site,
                    this
                ).apply {
                    failureScaleType = ImageView.ScaleType.CENTER_CROP
                    // Sizes are given in dp and converted to pixels: 58 by 65 for the avatar
                    // placeholder and 65 by 33 for the title.
                    setSize(DensityUtils.dpToPx(58), DensityUtils.dpToPx(65))
                    load()
                }
            }
            titleView?.apply {
                ImagePipelineInitializer.createViewRequest(
                    R.drawable.ic_boss_site_title,
                    this
                ).apply {
                    failureScaleType = ImageView.ScaleType.CENTER_CROP
                    setSize(DensityUtils.dpToPx(65), DensityUtils.dpToPx(33))
                    load()
                }
            }
        }catch (e:Exception){

        }
    }

    /**
     * Receives taps from onClick, and each callback gets this view as well.
     */
    interface BossSeatListener{
        fun onSeatClick(bossSeatView: BossSeatView,seatModel: BossSeatModel)

        fun onAvatarClick(bossSeatView: BossSeatView,user: User)

    }
}
