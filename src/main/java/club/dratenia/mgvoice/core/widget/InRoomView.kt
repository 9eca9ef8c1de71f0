/*
 * A small in-room badge: a FrameLayout holding one image, shown only while the bound user reports
 * being in a room, and swapped to an on-mic image when updateMicState sees the user on mic. The
 * view is its own LifecycleOwner, resumed on attach and destroyed on detach, and passes that
 * lifecycle when observing the bound user through a single InRoomViewObserver. updateUser wraps
 * plain users and hands them to bindUser, which moves the observer from the old user to the new
 * one.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import app.chat.helper.ClickDispatcher
import app.chat.helper.InRoomViewObserver
import app.image.DpConverter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import androidx.core.view.OneShotPreDrawListener

open class InRoomView : FrameLayout, LifecycleOwner {

    private val  lifecycleRegistry = LifecycleRegistry(this)

    companion object {
        const val DEFAULT_VALUE = 0
    }
    var mImageView: BaseImageView? = null

    var currentUser: ObservableUser? = null
    /**
     * One observer instance is reused across users, so bindUser can remove it from the previous
     * user before adding it to the next.
     */
    private val userObserver = InRoomViewObserver(this)

    var statTag :String? = ""
      constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE)
      constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, DEFAULT_VALUE) {
        // Hidden until bindUser finds the user in a room; the layout editor still shows it.
        if (!isInEditMode) {
            visibility = View.GONE
        }
        initImageView()
        setOnClickListener(ClickDispatcher(this, 0))

        // Runs once, just before the first draw, when the hit rect in the parent's coordinates is
        // known. The rect grows by DpConverter.dpToPx(6) on each side; if that is 18,
        // (100,100)-(140,140) becomes (82,82)-(158,158). A parent holds one touch delegate, so
        // this replaces any set earlier on it.
        OneShotPreDrawListener.add(this, Runnable {
            val rect = Rect()
            getHitRect(rect)
            rect.left -= DpConverter.dpToPx(6)
            rect.top -= DpConverter.dpToPx(6)
            rect.right += DpConverter.dpToPx(6)
            rect.bottom += DpConverter.dpToPx(6)
            val touchDelegate = TouchDelegate(rect, this@InRoomView)
            if (parent is ViewGroup) {
                (parent as ViewGroup).setTouchDelegate(touchDelegate)
            }
        })
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Exceptions from the registry are printed and swallowed so attaching continues.
        try {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The observer is registered again on each attach, after the lifecycle is resumed.
        currentUser?.apply {
            observe(this@InRoomView, userObserver)
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun bindUser(simpleUser: ObservableUser) {
        currentUser?.removeObserver(userObserver)
        currentUser = simpleUser
        currentUser!!.observe(this,userObserver)
        if (currentUser?.id == "100000000000000001") {
        }
        if (currentUser?.isInRoom() == true) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    fun updateUser(user: User?) {
        // A User that is not already observable is copied into a fresh ObservableUser; an
        // ObservableUser is bound as is.
        var observableUser = ObservableUser()
        if (user !is ObservableUser) {
            observableUser.copyUser(user)
        } else {
            observableUser = user
        }
        bindUser(observableUser)
    }

    open fun initImageView() {
        mImageView = BaseImageView(context)
        mImageView!!.setBackgroundResource(R.drawable.ic_in_room)
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mImageView!!.layoutParams = params
        addView(mImageView)
    }

    open fun updateMicState(liveUser: ObservableUser) {
        // Nothing changes if no image view exists, for example when an override of initImageView
        // does not create one.
        if (liveUser.isOnMic) {
            if (mImageView != null) {
                mImageView!!.setBackgroundResource(R.drawable.ic_in_room_on_mic)
            }
        } else {
            if (mImageView != null) {
                mImageView!!.setBackgroundResource(R.drawable.ic_in_room)
            }
        }
    }


}
