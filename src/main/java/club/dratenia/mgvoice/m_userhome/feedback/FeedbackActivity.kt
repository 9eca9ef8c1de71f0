/*
 * Shows a feedback form (pageType 0) or a report form (any other value) and submits the chosen
 * reason, description, contact details and images. Route extras fill the @Autowired fields first,
 * then initViews2 builds the reason list, requests the server config and wires the listeners. On
 * submit, photos that have no entry in uploadedImageUrls are uploaded first through a
 * FeedbackUploadListener, and the batch result reaches onUploadFinished and then postFeedback.
 * With nothing to upload, postFeedback runs at once. The submitting flag and the loading dialog
 * cover that whole path and block back presses until the request succeeds and closes the page, or
 * fails.
 */
package club.dratenia.mgvoice.m_userhome.feedback

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.api.ApiServiceHolder
import app.chat.view.isRtlLocale
import app.chat.view.joinWithSemicolon
import app.chat.view.setGone
import app.chat.view.showView
import app.common.BaseToolbarActivity
import app.common.context.AppContextHolder
import app.http.ImageUploads
import com.blankj.utilcode.util.KeyboardUtils
import app.toast.ToastFactory
import app.toast.ToastHelper
import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_userhome.databinding.ActivityFeedbackBinding
import club.dratenia.mgvoice.m_userhome.model.FeedbackPostRequestBean
import club.dratenia.mgvoice.m_userhome.model.ReportPostRequestBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.image.DpConverter as DensityUtils
import feedback.FeedbackConfigCallback
import feedback.FeedbackContactWatcher
import feedback.FeedbackDescClickListener
import feedback.FeedbackDescWatcher
import feedback.FeedbackNoOpUploadListener
import feedback.FeedbackReason
import feedback.FeedbackUploadListener
import feedback.UploadFinishedRunnable
import io.reactivex.internal.functions.Functions
import java.io.File
import keyboard.KeyboardVisibilityListener
import keyboard.KeyboardVisibilityObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.LambdaObserver
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.schedulers.Schedulers
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 反馈及举报页面
 */
@Route(path = "/me/feedback")
class FeedbackActivity : BaseToolbarActivity(), View.OnClickListener, KeyboardVisibilityListener {

    companion object {
        /**
         * Feedback mode. Every other value counts as report when choosing the config type and the
         * endpoint, though initViews2 only builds reasons for 0 and 1.
         */
        const val DEFAULT_PAGE_TYPE = 0
    }

    /**
     * Reason rows shown by typeAdapter, filled once in initViews2: ids 0–3 for feedback, 10–13 for
     * report, and empty for any other pageType.
     */
    val typeItems = ArrayList<FeedbackReason>()

    // 页面类型：0 为反馈页面，1 为举报页面
    @JvmField
    @Autowired
    var pageType = DEFAULT_PAGE_TYPE

    /**
     * Only used in report mode, as the last argument of ReportPostRequestBean.
     */
    @JvmField
    @Autowired
    var reportFrom: Int = 0

    @JvmField
    @Autowired
    var type: Int = 0

    /**
     * Report target identifiers passed to ReportPostRequestBean. They stay empty when no extra is
     * given.
     */
    @JvmField
    @Autowired
    var reportRoomId: String = ""

    @JvmField
    @Autowired
    var reportUserId: String = ""

    /**
     * When non-empty, the contact-us button and its margin are hidden, and this id is sent in the
     * feedback request in place of the id from UserCenterManager.
     */
    @JvmField
    @Autowired
    var feedbackUserId: String = ""

    /**
     * tel and nationCode go into the feedback request only; report requests don't carry them.
     */
    @JvmField
    @Autowired(name = "tel")
    var tel: String = ""

    @JvmField
    @Autowired(name = "nationcode")
    var nationCode: String = ""

    /**
     * Passed to ReportPostRequestBean as the report subject kind; defaults to "user".
     */
    @JvmField
    @Autowired
    var typo: String = "user"

    /**
     * Nullable. Only an explicit true hides the screenshot section, so both null and false show
     * it.
     */
    @JvmField
    @Autowired(name = "isNotScreenShot")
    var isNotScreenShot: Boolean? = false

    /**
     * Created in initViews2. It is also its own item click listener and supplies the selected
     * reason text on submit.
     */
    var typeAdapter: FeedbackTypeAdapter? = null

    /** 图片的key是本地保存的图片路径，value是对应的网络图片地址 */
    val uploadedImageUrls: HashMap<String, String> = HashMap()

    /** 图片上传回调 */
    var uploadCallback: FeedbackUploadListener? = null

    /**
     * The single dialog that showLoading shows and dismisses. It is lazy, so it is built on first
     * use.
     */
    val loadingDialog2 by lazy {
        AppLoadingDialog()
    }

    /**
     * Set from the latest keyboard-open event and not reset when the keyboard closes.
     */
    var keyboardHeight: Int = 0

    /** 反馈提交中，提交期间屏蔽返回键 */
    var submitting = false

    /**
     * Set by getViewBinding; every view access below goes through safe calls on it.
     */
    var binding: ActivityFeedbackBinding? = null

    override fun getViewBinding(): ViewBinding? {
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        return binding
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_feedback
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "feedbackPage"
    }

    /**
     * Builds the reason list for pageType, attaches the adapter, requests the remote config,
     * primes the character counters, and registers the text, click and keyboard listeners.
     */
    override fun initViews2() {
        if (isNotScreenShot == true) {
            binding?.llFeedbackScreenshot?.setGone()
        } else {
            binding?.llFeedbackScreenshot?.showView()
        }

        binding?.feedbackRcl?.layoutManager = LinearLayoutManager(this)

        // With pageType 0, only the first reason is created selected, because pageType == 0 holds.
        // In report mode pageType is 1, so none of the 10–13 comparisons hold and every report
        // reason starts unselected.
        when (pageType) {
            0 -> {
                setTitleRes(R.string.title_feedback)
                if (feedbackUserId.isNotEmpty()) {
                    binding?.viewMargin?.visibility = View.GONE
                    binding?.btnConstactUs?.visibility = View.GONE
                }
                typeItems.addAll(
                    arrayListOf(
                        FeedbackReason(
                            0,
                            resources.getString(R.string.app_issue),
                            pageType == 0
                        ),
                        FeedbackReason(
                            1,
                            resources.getString(R.string.suggest),
                            pageType == 1
                        ),
                        FeedbackReason(
                            2,
                            resources.getString(R.string.recharge),
                            pageType == 2
                        ),
                        FeedbackReason(
                            3,
                            resources.getString(R.string.other),
                            pageType == 3
                        )
                    )
                )
            }
            1 -> {
                setTitleRes(R.string.title_report)
                typeItems.addAll(
                    arrayListOf(
                        FeedbackReason(
                            10,
                            resources.getString(R.string.rubbish_msg),
                            pageType == 10
                        ),
                        FeedbackReason(
                            11,
                            resources.getString(R.string.vulgar),
                            pageType == 11
                        ),
                        FeedbackReason(
                            12,
                            resources.getString(R.string.religion_taboo),
                            pageType == 12
                        ),
                        FeedbackReason(
                            13,
                            resources.getString(R.string.illegal),
                            pageType == 13
                        )
                    )
                )
            }
        }
        typeAdapter = FeedbackTypeAdapter(R.layout.item_feedback_type, typeItems)
        // The adapter handles its own item clicks, so the selection state lives inside it.
        typeAdapter?.setOnItemClickListener(typeAdapter!!)
        binding?.feedbackRcl?.adapter = typeAdapter

        // 请求配置
        val configType = if (pageType == DEFAULT_PAGE_TYPE) {
            "feedback"
        } else {
            "report"
        }
        // The loading dialog opens before the config request, whose result goes to
        // FeedbackConfigCallback on the main thread.
        showLoading(true)
        val configRequest = ApiServiceHolder.userApi.getFeedbackConfig(configType)
        val configIo = Schedulers.io()
        // The network call runs on the io scheduler, and results are delivered on the main thread
        // so the callback can touch views.
        val configObservable = configRequest.subscribeOn(configIo).unsubscribeOn(configIo)
            .observeOn(AndroidSchedulers.mainThread())
        val configLifecycle = AndroidLifecycleScopeProvider.from(this)
        // AutoDispose ties the subscription to this activity's lifecycle, so it is disposed when
        // that scope ends.
        configObservable.`as`(AutoDispose.autoDisposable(configLifecycle))
            .subscribe(FeedbackConfigCallback(this))

        // Counters start at 0 of 24 for contact and 0 of 100 for the description, written reversed
        // (e.g. "24/0") under a right-to-left locale.
        binding?.tvFeedbackConstactInformationCount?.text =
            if (this.isRtlLocale()) "24/0" else "0/24"
        binding?.tvFeedbackProblemDescCount?.text = if (this.isRtlLocale()) "100/0" else "0/100"

        // 为输入框设置 TextWatcher
        binding?.edtFeedbackProblemDesc?.addTextChangedListener(FeedbackDescWatcher(this))
        binding?.edtFeedbackProblemDesc?.setOnClickListener(FeedbackDescClickListener(this, 0))
        binding?.edtFeedbackConstactInformation?.addTextChangedListener(FeedbackContactWatcher(this))

        binding?.btnConstactUs?.setOnClickListener(this)

        binding?.btnSubmit?.setOnClickListener(this)
        binding?.llFeedback?.setOnClickListener(this)

        // Registers this activity as the keyboard listener, which drives onKeyboardChanged.
        KeyboardVisibilityObserver(this, this)
    }

    /**
     * Shows or dismisses loadingDialog2 depending on show.
     */
    fun showLoading(show: Boolean) {
        val dialog: Fragment = AppLoadingDialog()
        val bundle = Bundle()
        bundle.putBoolean("is_cancelable", false)
        dialog.arguments = bundle
        if (show) {
            loadingDialog2.show(this)
        } else {
            loadingDialog2.dismiss()
        }
    }

    /**
     * Handles three click targets. The contact button opens a single chat through ARouter, the
     * page background hides the keyboard, and submit validates the form, then either uploads
     * photos or posts directly.
     */
    override fun onClick(v: View?) {
        val bindingview = binding
        when (v?.id) {
            R.id.btn_constact_us -> {
                // Opens the single-chat route with a fixed userId extra.
                ARouter.getInstance().build("/message/single_chat")
                    .withString(
                        "userId",
                        "130043094023305217"
                    )
                    .navigation(this)
            }
            R.id.ll_feedback -> {
                KeyboardUtils.hideSoftInput(this)
            }
            R.id.btn_submit -> {
                // 提交前先上传尚未上传的图片
                val feedbackDesc = bindingview?.edtFeedbackProblemDesc?.text.toString()
                // An empty description stops the submit with a long toast; submitting stays false
                // and no request is made.
                if (feedbackDesc.isEmpty()) {
                    ToastFactory.makeToast(
                        this,
                        resources.getString(R.string.feedback_desc_can_not_be_empty), Toast.LENGTH_LONG
                    ).show()
                } else {
                    val contact =
                        bindingview?.edtFeedbackConstactInformation?.text.toString()

                    // 获取选中的类型
                    val currentType = if (typeAdapter != null) {
                        // Reads the reason at the adapter's selectedPosition. The reason's text,
                        // not its id, is what gets sent.
                        typeAdapter!!.data.get(typeAdapter!!.selectedPosition).text
                    } else {
                        ""
                    }

                    // 获取要上传的图片列表
                    val docPhotos = bindingview?.spvFeedback?.localSelectPhotos

                    val needUploadPhotos = ArrayList<String?>()
                    val allUploadPhotos = ArrayList<String>()
                    if (docPhotos != null) {
                        for (photo in docPhotos) {
                            var photoKey = photo.imageUrl
                            // photo.imageUrl must be non-null here, and so must the parsed path,
                            // or the !! operators throw.
                            if (photoKey!!.startsWith("file://")) {
                                photoKey = Uri.parse(photo.imageUrl).path
                            }
                            if (!uploadedImageUrls.containsKey(photoKey!!)) {
                                needUploadPhotos.add(photoKey)
                            }
                            allUploadPhotos.add(photoKey)
                        }
                    }
                    // URLs of photos removed since their upload are not sent.
                    uploadedImageUrls.keys.retainAll(allUploadPhotos)
                    // From here until a result arrives, the dialog is up and back presses are
                    // ignored.
                    showLoading(true)
                    submitting = true
                    // If every photo already has a URL, or there are no photos, the cached URLs go
                    // through joinWithSemicolon and are posted at once. Their order follows
                    // HashMap iteration order.
                    if (needUploadPhotos.size == 0) {
                        // 没有图片需要上传，直接发起提交
                        postFeedback(
                            currentType,
                            feedbackDesc,
                            contact,
                            joinWithSemicolon(uploadedImageUrls.values)
                        )
                    } else {
                        // A new listener is created on each submit that needs uploads, carrying
                        // that submit's input.
                        uploadCallback = FeedbackUploadListener(this, currentType, feedbackDesc, contact)
                        // Only the missing paths are uploaded, to the "static" target. The
                        // listener is kept in uploadCallback so onDestroy can drop it.
                        val uploadTask = ImageUploads.uploadImageList(
                            this,
                            needUploadPhotos,
                            "static",
                            uploadCallback
                        )
                        uploadTask?.reset()
                    }
                }
                // Runs on every submit click, including the empty-description case. It builds an
                // upload task for "ymrtc_log.txt" in the app's external files directory, with a
                // no-op listener.
                val logFile = File(AppContextHolder.context.getExternalFilesDir(""), "ymrtc_log.txt")
                val task = ImageUploads.createUploadTask(
                    logFile.absolutePath, "youmi",
                    FeedbackNoOpUploadListener()
                )
            }
        }
    }

    /**
     * Resizes the bottom spacer and scrolls so the focused field stays visible. When the keyboard
     * hides, the spacer goes back to 10dp.
     */
    override fun onKeyboardChanged(height: Int, visible: Boolean) {
        if (visible) {
            keyboardHeight = height
            // For the description field, it only scrolls; the spacer is not changed in this
            // branch.
            if (binding?.edtFeedbackProblemDesc?.hasFocus() == true) {
                // The scroll goes to the field's top offset inside its parent.
                val y = binding?.edtFeedbackProblemDesc?.top ?: 0
                // 滚动到输入框所在位置
                binding?.sclFeedback?.scrollTo(0, y)
            } else if (binding?.edtFeedbackConstactInformation?.hasFocus() == true) {
                // The contact field sits near the bottom, so the spacer grows to the keyboard
                // height to make room below it; an 800px keyboard gives an 800px spacer. The cast
                // requires viewKeyborad's parent to be a LinearLayout.
                val layoutParams =
                    binding?.viewKeyborad?.layoutParams as LinearLayout.LayoutParams
                if (layoutParams.height != height) {
                    layoutParams.height = height
                }
                // Reassigning layoutParams makes the view request a new layout even though it is
                // the same object.
                binding?.viewKeyborad?.layoutParams = layoutParams
                // The 100 ms delay lets the new spacer height lay out before scrolling to the
                // bottom.
                binding?.sclFeedback?.postDelayed(
                    {
                        // 滚动到底部
                        binding?.sclFeedback?.fullScroll(View.FOCUS_DOWN)
                    }, 100
                )
            }
        } else {
            // When the keyboard hides, the spacer returns to 10dp, converted to pixels by
            // DensityUtils.
            val layoutParams = binding?.viewKeyborad?.layoutParams as LinearLayout.LayoutParams
            if (layoutParams.height != DensityUtils.dpToPx(10f)) {
                layoutParams.height = DensityUtils.dpToPx(10f)
            }
            binding?.viewKeyborad?.layoutParams = layoutParams
        }
    }

    /**
     * 提交反馈
     *
     * @param currentType 选择的反馈类型
     * @param feedbackDesc 反馈的内容
     * @param contact 反馈的联系方式
     * @param pics 反馈的图片地址，多张图片地址拼接为一个字符串
     */
    fun postFeedback(
        currentType: String,
        feedbackDesc: String,
        contact: String,
        pics: String
    ) {
        // Feedback (pageType 0) and report use different endpoints and request beans. The feedback
        // bean falls back to UserCenterManager.getId() when feedbackUserId is empty.
        val observer = if (pageType == DEFAULT_PAGE_TYPE) {
            ApiServiceHolder.userApi.postFeedback(
                FeedbackPostRequestBean(
                    currentType, feedbackDesc, contact, pics,
                    feedbackUserId.ifEmpty {
                        UserCenterManager.getId()
                    },
                    nationCode, tel
                )
            )
        } else {
            ApiServiceHolder.userApi.postReport(
                ReportPostRequestBean(
                    currentType,
                    feedbackDesc,
                    contact,
                    pics,
                    typo,
                    reportRoomId,
                    reportUserId,
                    reportFrom
                )
            )
        }
        val io = Schedulers.io()
        val scheduled = observer.subscribeOn(io).unsubscribeOn(io)
            .observeOn(AndroidSchedulers.mainThread())
        val lifecycle = AndroidLifecycleScopeProvider.from(this)
        // On success the dialog closes, submitting clears and the page finishes. On error the
        // dialog closes and the page stays, and since uploadedImageUrls is not cleared, a retry
        // does not upload the same photos again.
        scheduled.`as`(AutoDispose.autoDisposable(lifecycle)).subscribe(
            LambdaObserver<Any>(
                {
                    showLoading(false)
                    submitting = false
                    finish()
                },
                {
                    showLoading(false)
                    submitting = false
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        )
    }

    /**
     * Continues a submit after an image batch ends. On the main thread, while the page isn't
     * finishing, it posts the form on success, or shows a toast and ends the submit on failure.
     * Off the main thread, it posts an UploadFinishedRunnable with the same arguments to the
     * description view. On the main thread while finishing, it does nothing.
     */
    fun onUploadFinished(
        currentType: String, feedbackDesc: String,
        contact: String,
        success: Boolean
    ) {
        if (Looper.myLooper() == Looper.getMainLooper() && !isFinishing) {
            if (success) {
                // 全部上传成功，发起反馈提交
                postFeedback(
                    currentType,
                    feedbackDesc,
                    contact,
                    joinWithSemicolon(uploadedImageUrls.values)
                )
            } else {
                ToastHelper.makeTextToast(this, R.string.user_info_image_upload_fail).show()
                showLoading(false)
                submitting = false
            }
        } else if (Looper.myLooper() != Looper.getMainLooper()) {
            binding?.edtFeedbackProblemDesc?.post(
                UploadFinishedRunnable(
                    this,
                    success,
                    currentType,
                    feedbackDesc,
                    contact
                )
            )
        }
    }

    override fun onBackPressed() {
        // Back is ignored while a submit runs. The flag is cleared when postFeedback gets a result
        // or when an upload fails.
        if (submitting) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Drops the upload listener reference as the activity is destroyed.
        uploadCallback = null
        super.onDestroy()
    }
}
