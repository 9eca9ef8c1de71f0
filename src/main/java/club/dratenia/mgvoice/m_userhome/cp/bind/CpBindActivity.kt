/*
 * Drives the CP binding screen. It shows the partner's avatar, a three-column equity grid and a
 * horizontal gift list. Taps on back, help, avatar, arrows and invite go to listener objects, each
 * given this activity. The partner User comes from the launching intent, and a successful result
 * for request code 16 can replace it. refreshAvatar redraws the avatar after either source.
 * getViewBinding inflates vb, which every other method reads. fetchDataCoroutine loads the screen
 * data once the lifecycle reaches CREATED.
 */
package club.dratenia.mgvoice.m_userhome.cp.bind

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_login.ParcelableUtils
import club.dratenia.mgvoice.m_userhome.databinding.ActivityCpBindBinding
import club.dratenia.mgvoice.m_userhome.model.BasicInfo
import club.dratenia.mgvoice.m_userhome.model.Keepsakes
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseStatPageActivity
import app.room.ui2.ActionClickListener
import app.room.ui2.CircleScrollListener
import app.room.ui2.CpBindClickListener
import app.room.ui2.CpBindLazyProvider
import app.room.ui2.DialogClickListener
import app.room.ui2.fetchDataCoroutine
import app.room.ui2.GiftAdapter
import app.room.ui2.HorizontalSpaceDecoration
import app.room.ui2.IntentExtras
import app.room.ui2.KeepsakesUpdateHandler
import app.room.ui2.MultiClickListener
import app.room.ui2.NavClickListener
import app.room.ui2.ViewClickHandler
import qsbk.app.chat.common.support.recyclerview.ExceptionGridLayoutManager
import qsbk.app.chat.common.support.recyclerview.SmoothScrollLayoutManager
import app.chat.view.isRtlLocale
import java.util.ArrayList

//CP绑定界面
@Route(path = "/me/cp_bind", extras = 1)
class CpBindActivity : BaseStatPageActivity() {
    companion object {
        const val DEFAULT_FLAG  = 0
    }
    /**
     * Reading vb before getViewBinding assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var vb: ActivityCpBindBinding
    @JvmField var user: User? = null
    var basicInfo: BasicInfo? = null
    var giftAdapter: GiftAdapter? = null
    @JvmField var keepsakes: Keepsakes? = null

    /**
     * The equity adapter is built on the first read of value, which initViews2 performs when
     * attaching it to the grid.
     */
    val equityAdapterLazy = lazy(CpBindLazyProvider(this, 0))


    var cpUids: ArrayList<String> = arrayListOf()
    val giftList = ArrayList<Keepsakes>()

    override fun getLayoutId2() = R.layout.activity_cp_bind
    override fun getViewBinding(): ViewBinding {
        vb =
            ActivityCpBindBinding.inflate(layoutInflater)
        return vb
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 16) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    // Any exception while reading the extra is swallowed and user keeps its
                    // previous value; refreshAvatar still runs.
                    try {
                        // Either branch can return null when the extra is absent, which clears
                        // user; refreshAvatar then leaves the avatar already on screen.
                        user = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            IntentExtras.getUserExtra(it) as User?
                        } else {
                            @Suppress("DEPRECATION") it.getParcelableExtra<User>("data")
                        }
                    } catch (ignore: Exception) {
                    }
                    refreshAvatar()
                }
            }
        }
    }

    override fun initViews2() {
        getStatusBar().apply {
            params.enabled = false
            statusBarStyle(0f, false)
            statusBarColor(R.color.transparent)
            apply()
        }
        val cpUser: User? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ParcelableUtils.getParcelableUser(intent) as User?
        } else { @Suppress("DEPRECATION")
            intent.getParcelableExtra("user")
        }
        // Only a non-null intent user overwrites the field, so a value already held is kept when
        // the intent carries none.
        if (cpUser != null) {
            user = cpUser
        }
        refreshAvatar()
        //    初始化定义事件
        vb.ivBack.setOnClickListener(ViewClickHandler(this, 0))
        vb.icQuestion.setOnClickListener(MultiClickListener(this, 0))
        vb.icAvatarPlaceCp.setOnClickListener(NavClickListener(this, 0))
        //    权益布局
        val recyclerViewEquity = vb.recyclerViewEquity
        // Equity items are laid out three per row.
        recyclerViewEquity.layoutManager = ExceptionGridLayoutManager(this, 3)
        recyclerViewEquity.adapter = equityAdapterLazy.value as RecyclerView.Adapter<*>
        vb.ivArrowLeft.setOnClickListener(CpBindClickListener(this))
        vb.ivArrowRight.setOnClickListener(ActionClickListener(this, 0))

        //礼物
        val s_ = GiftAdapter(giftList)
        s_.listener = KeepsakesUpdateHandler(this)
        giftAdapter = s_

        val recyclerViewGift = vb.recyclerViewGift
        val manager=SmoothScrollLayoutManager(this, RecyclerView.HORIZONTAL, false)
        manager.scroller=null
        recyclerViewGift.setScrollEnabled(false)
        recyclerViewGift.layoutManager = manager
        recyclerViewGift.adapter = giftAdapter
        recyclerViewGift.addItemDecoration(HorizontalSpaceDecoration())
        recyclerViewGift.addOnScrollListener(CircleScrollListener(recyclerViewGift, this))
        vb.tvInvite.setOnClickListener(DialogClickListener(this, 0))
        // launchWhenCreated runs the fetch once the lifecycle is at least CREATED and suspends it
        // while below that state.
        lifecycleScope.launchWhenCreated { fetchDataCoroutine() }
    }

    override fun isImmersive(): Boolean = true

    /**
     * Does nothing when user is null or has no avatar, so the view keeps whatever avatar it showed
     * before.
     */
    fun refreshAvatar() {
        user?.let {
            if (it.avatar == null) return@let
            vb.icCpAvatar.bindAvatar(it)
        }
    }

    /**
     * A click scrolls to the current center item. Otherwise, with center 5, an LTR layout scrolls
     * to 3 and RTL scrolls to 7. With center 1 in LTR the position becomes 3, and the method
     * returns without scrolling. A center of -1 (none found) also returns at once.
     */
    fun scrollGiftList(isClicked: Boolean) {
        var position = vb.recyclerViewGift.getCenterPosition()
        if (position == -1) return
        if (!isClicked) {
            if (position - 2 >= 0 && !this.isRtlLocale()) {
                position -= 2
            } else {
                position += 2
                if (position >= Int.MAX_VALUE || !this.isRtlLocale()) {
                    return
                }
            }
        }
        vb.recyclerViewGift.smoothScrollToPosition(position)
    }

}
