package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding3.view.clicks
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.databinding.RoomInfoViewLayoutBinding
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import app.room2.FollowRoomCallback
import app.room2.HideImageConsumer
import app.room2.RoomIdFetchMapper
import app.room2.RoomIdFetcher
import app.room2.RoomInfoClickListener
import io.reactivex.schedulers.Schedulers
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Room info block whose collect button runs a follow request for the shown room.
 */
class RoomInfoView : FrameLayout {
    val binding: RoomInfoViewLayoutBinding?

    var room: FullRoomBean? = null
    /**
     * Written by RoomHeaderView.setCollectVisible.
     */
    var collected: Boolean = false

    constructor(context: Context, attribute: AttributeSet?) : super(context, attribute, DEFAULT_FLAG) {
        binding = RoomInfoViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.roomCollectId?.run {
            setOnClickListener(RoomInfoClickListener())
            // Each click hides the button, resolves the room id on the io scheduler, then delivers
            // to FollowRoomCallback on the main thread.
            clicks().map(HideImageConsumer(this))
                    .observeOn(Schedulers.io())
                    .flatMap(RoomIdFetchMapper(RoomIdFetcher(this@RoomInfoView)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .let {
                        // The subscription is scoped to the host lifecycle. The context must be a
                        // LifecycleOwner, or the cast fails during construction.
                        it.`as`(
                                AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                                        context as LifecycleOwner
                                ))
                        )
                    }
                    .subscribe(FollowRoomCallback(this@RoomInfoView, this))
        }
    }

    companion object {
        @JvmField val DEFAULT_FLAG = 0
    }
}
