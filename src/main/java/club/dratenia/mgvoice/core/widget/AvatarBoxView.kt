/*
 * Avatar composite built from one inflated layout: the avatar, an avatar-box frame image, a noble
 * badge, a weekly rank badge and a mute icon. bindUser sets the avatar. When the hosting
 * activity's simple class name is "RoomActivity", it also looks the user up in
 * RoomCache.weekRankList to set the rank badge. bindUserWithNoble adds the frame preview and the
 * noble icon. Measuring forces a square, and the frame child is measured at 1.32 times the side so
 * it overhangs the avatar. dispatchDraw turns off clipping on this view and its ancestors so the
 * overhang is drawn, for as many levels as layoutType allows.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.model.StoreGoodsPreview
import club.dratenia.mgvoice.core.model.getLocalPreviewUrl
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import app.common.RoomCache
import app.common.fragment.FragmentUtils
import app.chat.helper.AvatarBoxCallback
import app.chat.helper.IntPair
import app.common.resource.ResourceHelper
import app.chat.view.setGone as goneView
import app.chat.view.setInvisible as invisibleView
import app.chat.view.showView

/**
 * 包含有挂件的头像view
 */
open class AvatarBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily, on first use after the init block has inflated the layout.
     */
    private val ivAvatarCommonView: CommonAvatarView by lazy {
        findViewById<CommonAvatarView>(R.id.cav_userAvatar)
    }

    private val avatarBoxCommonView: CommonDynamicImageView by lazy {
        findViewById<CommonDynamicImageView>(R.id.cdi_avatarBox)
    }

    /**
     * "roomMicSeat" selects the smaller noble icon size in bindUserWithNoble; any other value uses
     * the larger one.
     */
    var style = "default"

    //向上关闭裁剪的父布局层数
    private var layoutType = 1

    /**
     * Nullable because findViewById returns null when the layout has no such id; every use goes
     * through a null-safe call.
     */
    private val nobleView: UserNobleView?

    private val topLevelView: RoomTopLevelView?

    var currentPreview: StoreGoodsPreview? = null

    private val userStatusView: ImageView?

    init {
        // Attached directly to this FrameLayout, so the ids below resolve within it.
        LayoutInflater.from(context).inflate(R.layout.view_avatar_layout, this, true)
        nobleView = findViewById(R.id.user_noble_view)
        topLevelView = findViewById<RoomTopLevelView>(R.id.top_level)
        userStatusView = findViewById<ImageView>(R.id.user_status_id)
        //自定义属性
        context.obtainStyledAttributes(attrs, R.styleable.AvatarBoxView).apply {
            try {
                // Read from the AvatarBoxView styleable, with 1 when the attribute is absent;
                // disableClipParents consumes this count.
                layoutType = getInt(R.styleable.AvatarBoxView_layoutType, 1)
            } finally {
                recycle()
            }
        }
        // update topLevelView LayoutParams
        val layoutParams = topLevelView?.layoutParams as? FrameLayout.LayoutParams
            ?: resources.getDimensionPixelOffset(R.dimen.qb_px_20).let {
                // When topLevelView has no FrameLayout params, a new square qb_px_20 param set is
                // used instead.
                FrameLayout.LayoutParams(it, it)
            }
        // set topLevelView on end
        layoutParams.gravity = Gravity.END
        // Placing the rank badge at the end makes it sit in the top end corner, since FrameLayout
        // gravity defaults to the top.
        topLevelView?.layoutParams = layoutParams
    }

    /**
     * Each call clears clipping on viewGroup, then decrements layoutType and recurses into the
     * parent. With layoutType 1: this view is cleared, the count goes to 0, and the parent is
     * cleared. The count then goes to -1, and the grandparent call returns at once. Two levels end
     * up unclipped, and layoutType stays negative, so later calls return immediately.
     */
    fun disableClipParents(viewGroup: ViewGroup?) {
        if (viewGroup == null || layoutType < 0) {
            return
        }
        viewGroup.clipChildren
        viewGroup.clipChildren = false
        viewGroup.clipToPadding
        viewGroup.clipToPadding = false
        while (layoutType >= 0) {
            layoutType--
            disableClipParents(viewGroup.parent as? ViewGroup)
        }
    }

    /**
     * 清理当前处于预览模式下的头像框数据。
     */
    fun clearPreview() {
        // Resetting currentPreview makes the next bindPreview load again, even for the same
        // picture.
        currentPreview = null
        avatarBoxCommonView.goneView()
    }

    /**
     * 清空当前的头像框信息
     *
     */
    fun clearAvatarBox() {
        // Goes through the companion accessor to reach the frame image view and clear it.
        getAvatarBoxCommonOf(this).clear()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Runs before the children are drawn, so the frame overhang is not clipped on the first
        // frame.
        disableClipParents(this)
        super.dispatchDraw(canvas)
    }

    /**
     * 绑定用户
     *
     * @param user           用户
     * @param colorResource  边框颜色
     * @param dimenResource  边框大小
     */
    fun bindUser(
        user: User?,
        @ColorRes colorResource: Int = 0,
        @DimenRes dimenResource: Int = 0
    ) {
        ivAvatarCommonView.setUserWithBorder(user, colorResource, dimenResource)
        //榜单信息显示
        var currentPage = FragmentUtils.findActivity(this)?.javaClass?.simpleName ?: ""
        if ("RoomActivity" == currentPage) {
            val rooms = RoomCache.rooms
            val userId = user?.id
            val weekRankList = RoomCache.weekRankList
            // With no rank list or no user id, the badge is hidden.
            if (weekRankList.isNullOrEmpty() || userId.isNullOrEmpty()) {
                setTopLevel(-1)
                return
            }
            var find = false
            // The loop does not stop at the first match, so if a user id appears twice the last
            // entry's rank is the one shown.
            for (info in weekRankList) {
                if (info.userId == userId) {
                    setTopLevel(info.rank)
                    find = true
                }
            }
            if (!find) {
                setTopLevel(-1)
            }
        }
    }

    /**
     * 绑定用户。支持贵族特殊资源呈现。
     *
     * @param user           用户
     * @param colorResource  边框颜色
     * @param dimenResource  边框大小
     * @param supportNoble   支持贵族显示
     */
    fun bindUserWithNoble(
        user: User?,
        @ColorRes colorResource: Int = 0,
        @DimenRes dimenResource: Int = 0,
        supportNoble: Boolean = false
    ) {

        // The avatar and rank are set first; the frame and noble badge are layered on after.
        bindUser(user, colorResource, dimenResource)

        //[FEATURE]头像框资源
        bindPreview(user?.avatarBox)

        //[FEATURE]贵族标识
        val url = user?.nobleIcon
        val layout = nobleView
        // Hidden first, so the early return below leaves no badge from an earlier bind.
        layout.goneView()
        if (!supportNoble || url.isNullOrEmpty()) {
            return
        }
        layout.showView()
        // Mic seat avatars get a qb_px_20 badge; all other styles get qb_px_28.
        val nobleIconWidth = if ("roomMicSeat" == style) {
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_20)
        } else {
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_28)
        }
        (layout?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.width = nobleIconWidth
            params.height = nobleIconWidth
            layout?.layoutParams = params
        }
        // The same width is passed as both sides of the pair, so the badge is square.
        layout?.setNobleInfo(url, IntPair(nobleIconWidth, nobleIconWidth))

    }


    /**
     * 绑定头像框
     */
    fun bindPreview(preview: StoreGoodsDetail?) {
        // A missing goods detail or missing preview picture clears the frame.
        if (preview == null || preview.previewPic == null) {
            clearPreview()
            return
        }
        val nextPreview = preview.previewPic
        if (nextPreview != null) {
            val current = currentPreview
            // Reloads only when there is no current preview or isSameUrl says the new one differs,
            // so rebinding the same frame does no work.
            if (current == null || !current.isSameUrl(nextPreview)) {
                val localUrl = nextPreview.picUrl ?: ""
                currentPreview = nextPreview
                // INVISIBLE keeps the frame's layout space while the new picture is fetched
                // through AvatarBoxCallback.
                avatarBoxCommonView.invisibleView()
                preview.getLocalPreviewUrl(AvatarBoxCallback(this, nextPreview, localUrl))
            }
        }
    }

    /**
     * 更新闭麦状态
     * 在房间中且闭麦，显示
     * 其他情况，不显示
     */
    fun updateShutUpStatus(bindUser: User?, inRoom: Boolean) {
        // With no status view in the layout, nothing is done.
        val statusView = userStatusView ?: return
        statusView.goneView()
        if (bindUser?.inRoomShutUp == true && inRoom) {
            statusView.showView()
        }
    }


    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // Only the sizes are used; the measure modes of the parent specs are dropped for the frame
        // child.
        val parentWidth = MeasureSpec.getSize(parentWidthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(parentHeightMeasureSpec)
        if (child != null && child.id == R.id.cdi_avatarBox) {
            // When both sides are non-zero, the smaller side is chosen; when one is 0, the
            // non-zero side is chosen. For example, width 200 and height 150 gives height 150 and
            // a frame of 198 (150 × 1.32). Width 0 and height 100 gives 100 and 132.
            val isMatchHeight =
                if (parentWidth != 0 && parentHeight != 0) {
                    parentWidth > parentHeight
                } else {
                    parentWidth < parentHeight
                }
            //适配或者计算
            //父类的宽或高中的较小数 * 1.32
            val size = if (isMatchHeight) {
                parentHeight
            } else {
                parentWidth
            }
            val nextSize = (size * 1.32).toInt()
            // The same EXACTLY spec is used for width and height, so the frame is always square.
            val sizeSpec = MeasureSpec.makeMeasureSpec(nextSize, MeasureSpec.EXACTLY)
            //以或者宽都提供一个匹配的测量模式
            super.measureChildWithMargins(
                child,
                sizeSpec,
                widthUsed,
                sizeSpec,
                heightUsed,
            )
        } else {
            // Every other child is measured with the parent's own specs.
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //先取宽高的尺寸
        val wMeasureSpecMode = MeasureSpec.getSize(widthMeasureSpec)
        // These hold sizes, not modes, despite the names.
        val hMeasureSpecMode = MeasureSpec.getSize(heightMeasureSpec)
        // Both sizes 0 happens, for example, under UNSPECIFIED specs. Then children are measured
        // normally and the view is squared to the smaller measured side.
        if (wMeasureSpecMode == 0 && hMeasureSpecMode == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            //如果宽和高的尺寸都为0，则赋予一个确定的宽高，用宽或者高中短的值
            val measuredWidth = measuredWidth
            val measuredHeight = measuredHeight
            val minSize = if (measuredWidth > measuredHeight) {
                measuredHeight
            } else {
                measuredWidth
            }
            setMeasuredDimension(minSize, minSize)
            return
        }
        // Same side choice as in measureChildWithMargins. Width 300 and height 200 measures as 200
        // by 200. Width 0 and height 120 measures as 120 by 120.
        val isMatchHeight =
            if (wMeasureSpecMode != 0 && hMeasureSpecMode != 0) {
                wMeasureSpecMode > hMeasureSpecMode
            } else {
                wMeasureSpecMode < hMeasureSpecMode
            }
        //适配或者计算
        val size = if (isMatchHeight) {
            hMeasureSpecMode
        } else {
            wMeasureSpecMode
        }
        //使用一个宽或者高的最小值来做结果值
        val measureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        //以或者宽都提供一个匹配的测量模式
        super.onMeasure(measureSpec, measureSpec)
    }

    /**
     * -1 hides the badge; any other value is shown as the level.
     */
    fun setTopLevel(rank: Int) {
        val topLevel = topLevelView
        if (rank == -1) {
            topLevel.goneView()
            return
        }
        topLevel.showView()
        // The level is set only after the badge is shown; a null topLevelView is skipped.
        topLevel?.level = rank
    }

    companion object {
        fun getAvatarBoxCommonOf(avatarBoxView: AvatarBoxView): CommonDynamicImageView {
            // Gives callers such as clearAvatarBox access to the private lazy frame view.
            return (avatarBoxView as AvatarBoxView).avatarBoxCommonView
        }
    }
}
