/*
 * Runs the room-creation screen. It sets up the toolbar and inputs, wires text watchers and click
 * listeners that each receive this activity, and takes a picked avatar back through
 * onActivityResult. It then sends a create-room request, and success opens the new room. The
 * public fields and the two count-update methods are the shared state those listener classes read
 * and call. submitCreateRoom runs the network call on an IO thread, delivers results on the main
 * thread, and ties the subscription to this activity's lifecycle.
 */
package club.dratenia.mgvoice.m_room.create_room

import android.annotation.SuppressLint
import android.content.Intent
import app.room.api.RetrofitClients
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.databinding.ActivityCreateRoomBinding
import club.dratenia.mgvoice.m_room.model.CreateRoomRequest
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseToolbarActivity
import app.createroom.CreateRoomAnnouncementTextWatcher
import app.createroom.CreateRoomImagePickClickListener
import app.createroom.CreateRoomKeyboardListener
import app.createroom.CreateRoomNameTextWatcher
import app.createroom.CreateRoomSubmitClickListener
import eventbus.EventBus
import app.binding2.ImagePipelineInitializer
import app.observer.BaseObserver
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.KeyboardUtils
import app.chat.view.isRtlLocale

@Route(path = "/room/create", extras = 1)
class CreateRoomActivity : BaseToolbarActivity() {
    /**
     * Set by getViewBinding. Every later access uses safe calls, so view work quietly does nothing
     * while it is null.
     */
    @JvmField var binding: ActivityCreateRoomBinding? = null


    @JvmField var  isSubmitting = false
    @JvmField var isNameValid = false
    @JvmField var initialized: Boolean = false
    /**
     * URL of the image last picked through onActivityResult. It starts empty, and the default
     * avatar loaded in initViews2 does not change it.
     */
    @JvmField var avatarUrl = ""
    override fun getLayoutId2() = R.layout.activity_create_room

    /**
     * Stores the inflated binding in the field before returning it, so the field is non-null from
     * here on.
     */
    override fun getViewBinding(): androidx.viewbinding.ViewBinding {
        binding = ActivityCreateRoomBinding.inflate(layoutInflater)
        return binding!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 126 that carries data is handled. Any other
        // result leaves avatarUrl and the avatar view unchanged.
        if (resultCode == RESULT_OK && requestCode == 126 && data != null) {
            val result = data.extras?.getParcelableArrayList<ImageInfo>("paths")
            if (result != null) {
                // Only the first picked image is used. Its URL becomes avatarUrl and is shown with
                // 20dp rounded corners.
                avatarUrl = result[0].url
                binding?.createRoomAvatar?.apply {
                    ImagePipelineInitializer.createViewUrlRequest(this, avatarUrl).setRadiusDp(20).load()
                }
            }
        }
    }

    override fun initViews2() {
        // 配置状态栏参数并应用
        val bar = getStatusBar()
        bar.params.enabled = true
        window.setSoftInputMode(18)
        bar.apply()
        setupToolbar(ResourceHelper.getString2(R.string.create_my_room), -1)

        // The confirm button starts disabled, and nothing in this method enables it again.
        binding?.createRoomConfirm?.isEnabled = false
        // Every global layout pass of the container is forwarded to a listener that holds this
        // activity.
        binding?.createRoomContainer?.viewTreeObserver?.addOnGlobalLayoutListener(CreateRoomKeyboardListener(this))

        // The counters are filled once before the watchers attach, so they show the starting
        // counts.
        updateNameCount()
        updateAnnouncementCount()
        binding?.createRoomNameInput?.addTextChangedListener(CreateRoomNameTextWatcher(this))
        binding?.createRoomAnnouncementInput?.addTextChangedListener(CreateRoomAnnouncementTextWatcher(this))
        binding?.createRoomAvatar?.setOnClickListener(CreateRoomImagePickClickListener(this))
        binding?.createRoomConfirm?.setOnClickListener(CreateRoomSubmitClickListener(this))

        // initialized is set only after all listeners are attached but before the name is
        // prefilled below. The name watcher therefore sees that setText with the flag already
        // true.
        initialized = true

        binding?.apply {
            ImagePipelineInitializer.createViewUrlRequest(createRoomAvatar, UserCenterManager.getAvatar())
                .setRadiusDp(22)
                .load()
            // Prefills the name from a format string and the user's name. This setText fires
            // CreateRoomNameTextWatcher.
            createRoomNameInput.setText(String.format(getString(R.string.create_room_name), UserCenterManager.getName()))
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateAnnouncementCount() {
        // Returns early if the binding or counter view is missing. Otherwise it writes
        // current/max, e.g. 12/100, or max/current under an RTL locale, e.g. 100/12. A missing
        // input prints null in its slot.
        val targetView = binding?.createRoomAnnouncementInputCount ?: return
        val currentCount = binding?.createRoomAnnouncementInput?.currentCount
        val maxLength = binding?.createRoomAnnouncementInput?.maxLength

        targetView.text = if (this.isRtlLocale()) "$maxLength/$currentCount" else "$currentCount/$maxLength"

    }

    @SuppressLint("SetTextI18n")
    fun updateNameCount() {
        // Same layout and RTL rule as updateAnnouncementCount, applied to the name input and its
        // counter.
        val targetView = binding?.createRoomNameInputCount ?: return
        val currentCount = binding?.createRoomNameInput?.currentCount
        val maxLength = binding?.createRoomNameInput?.maxLength

        targetView.text = if (this.isRtlLocale()) "$maxLength/$currentCount" else "$currentCount/$maxLength"
    }

    /**
     * Subscribes on the IO scheduler, and observes and unsubscribes on the main thread, so the
     * callbacks below may touch views.
     */
    fun submitCreateRoom(request: CreateRoomRequest) {
        val observable = RetrofitClients.getRoomApi().createRoom(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // 绑定页面生命周期后订阅
        val lifecycleConverter = com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)
        // The subscription is scoped to this activity's lifecycle through AutoDispose, so it is
        // disposed when that scope ends and stops delivering to a finished screen.
        observable.`as`(com.uber.autodispose.AutoDispose.autoDisposable(lifecycleConverter)).subscribe(object : BaseObserver<FullRoomBean>() {
                override fun onComplete() {}

                // On success: hide the empty view, close the keyboard, post the success tag, open
                // the new room by its id, finish this screen, then log a stat event with the
                // room's country and id.
                override fun onNext(t: FullRoomBean) {
                    binding?.emptyView?.hide()

                    KeyboardUtils.hideSoftInput(this@CreateRoomActivity)

                    // 发送房间创建成功事件
                    EventBus.instance.post("tag_room_create_success")

                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/room")
                        .withString("room_id", t.id)
                        .withString("from", "createRoom")
                        .navigation()
                    // finish only schedules the close, so the stat logging below it still runs.
                    finish()
                    val map = hashMapOf<String, Any?>(
                        "torririx_countryName_var" to t.country,
                        "torririx_roomId_var" to t.id
                    )
                    SalamStatManager.getInstance().statEvent("torririx_createRoom", map)
                }

                // A failure only hides the empty view and prints the stack trace; nothing is shown
                // to the user here.
                override fun onError(e1: Throwable) {
                    binding?.emptyView?.hide()

                    e1.printStackTrace()
                }
            })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
