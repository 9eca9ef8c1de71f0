/*
 * Collects a name, an announcement and an avatar for a new family and submits them. initView fills
 * the description and button texts from the "data" parcelable in the arguments. It then wires two
 * text watchers that strip newlines, keep the character counters current and enable the confirm
 * button only when all three has-flags are true. The picked avatar reaches the avatar view through
 * avatarPickCallback. On confirm, a url cached in attributes under pendingText goes straight to
 * createFamily; otherwise the image is uploaded first through CreateRoomUploadCallback. binding is
 * set in getViewBinding and cleared in onDestroyView, so every view access is a null-safe call.
 */
package club.dratenia.mgvoice.family.create

import android.annotation.SuppressLint
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.family.model.CanCreateFamilyModel
import club.dratenia.mgvoice.m_family.databinding.FragmentCreateFamilyBinding
import androidx.lifecycle.lifecycleScope
import app.family3.AvatarLoadRunnable
import app.family3.CreateRoomUploadCallback
import app.family3.createFamily
import app.http.ImageUploads
import club.dratenia.mgvoice.family.model.CreateFamilyRequest
import app.family3.EnterKeyDetector
import app.family3.EnterKeyListener
import app.family3.KeyboardLayoutListener
import app.binding2.ImagePipelineInitializer
import picker.ImageSelectListener
import c6.ImagePickerLauncher
import app.chat.view.isRtlLocale

class CreateFamilyFragment : BaseFragment() {
    /**
     * The three flags are ANDed into the confirm button's enabled state after every edit; all
     * start false, so the button begins disabled.
     */
    var hasName = false
    var hasAvatar = false
    var hasAnnouncement = false
    @JvmField var binding: FragmentCreateFamilyBinding? = null
    var model: CanCreateFamilyModel? = null

    override fun initView(root: View) {
        arguments?.apply {
            // API 33 and above use the typed getParcelable overload, and older releases use the
            // generic form. A missing "data" entry leaves model null and the texts unchanged.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable("data", CanCreateFamilyModel::class.java)
            else
                getParcelable<CanCreateFamilyModel>("data")
            model = data
            data?.let {
                binding?.tvCreateDesc?.text = it.createExplain
                binding?.createRoomConfirm?.text = it.confirmBtnText
            }
        }
        binding?.createRoomConfirm?.isEnabled = false
        // KeyboardLayoutListener is given this fragment and is called on every global layout pass
        // of the container.
        binding?.createRoomContainer?.viewTreeObserver?.addOnGlobalLayoutListener(
            KeyboardLayoutListener(this)
        )
        // Both counters are filled before any input, so they show the starting count against the
        // limit.
        updateNameCount()
        updateAnnouncementCount()

        binding?.createRoomNameInput?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateNameCount()
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Newlines are removed and the text is set again, which fires this watcher
                        // a second time. That pass finds no newline, so it does not loop. Example:
                        // pasting "ab\ncd" leaves "abcd" with the cursor at 4.
                        var temp = s.toString()
                        if (temp.contains("\n")) {
                            temp = temp.replace("\n", "")
                            binding?.createRoomNameInput?.setText(temp)
                            binding?.createRoomNameInput?.setSelection(temp.length)
                        }
                        // The flag is tested on the untrimmed text; trimming happens only when the
                        // request is built.
                        hasName = temp.isNotEmpty()
                        binding?.createRoomConfirm?.isEnabled = hasName && hasAvatar && hasAnnouncement
                    }
                }
            })
        }

        binding?.createRoomAnnouncementInput?.let {
            binding?.createRoomAnnouncementInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateAnnouncementCount()
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // This uses the same newline rule as the name field, but it sets
                        // hasAnnouncement instead.
                        var temp = s.toString()
                        if (temp.contains("\n")) {
                            temp = temp.replace("\n", "")
                            binding?.createRoomAnnouncementInput?.setText(temp)
                            binding?.createRoomAnnouncementInput?.setSelection(temp.length)
                        }
                        hasAnnouncement = temp.isNotEmpty()
                        binding?.createRoomConfirm?.isEnabled = hasName && hasAvatar && hasAnnouncement
                    }
                }
            })
        }

        binding?.createRoomNameInput?.setOnKeyListener(EnterKeyListener())
        binding?.createRoomAnnouncementInput?.setOnKeyListener(EnterKeyDetector())

        binding?.createRoomAvatar?.setOnClickListener {
            ImagePickerLauncher.startImageSelect(requireContext(), 1, 15, avatarPickCallback)
        }

        binding?.createRoomConfirm?.setOnClickListener {
            AnalyticsEvent.event("familycplt_click", mapOf(
                "familycplt_click_item" to "3"
            ))
            // The avatar uploaded when it was picked is reused; else it is uploaded now and the
            // family created once it is in.
            binding?.emptyView?.showLoading()
            // The cache is looked up with pendingText as the key; null means no url has been
            // stored for it yet.
            val icon = attributes[pendingText] as String?
            if (icon != null) {
                val request = CreateFamilyRequest(icon, binding?.createRoomNameInput?.text.toString().trim(),
                    binding?.createRoomAnnouncementInput?.text.toString().trim())
                // launchWhenCreated runs createFamily only while the lifecycle is at least CREATED
                // and suspends it otherwise.
                lifecycleScope.launchWhenCreated { createFamily(request, this@CreateFamilyFragment) }
            } else {
                // The upload is given pendingText with the "family" category, and
                // CreateRoomUploadCallback receives this fragment and the same key.
                ImageUploads.uploadImage(null, pendingText, "family", CreateRoomUploadCallback(true, this, pendingText)).reset()
            }
        }

        binding?.createRoomAvatar?.let {
            // A grayscale placeholder is shown in the avatar view until an avatar is picked.
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_family_create_select_photo, it)
                .apply { grayscale = true }
                .load()
        }

        binding?.ivCreateFamilyBack?.setOnClickListener {
            AnalyticsEvent.eventCountAggregating(
                eventId = "familycplt_return",
                ED = mapOf(
                    "id" to "3"
                )
            )
            activity?.onBackPressed()
        }
    }

    /**
     * Key into attributes for the current avatar and the value handed to the upload when no url is
     * cached.
     */
    var pendingText = ""

    /**
     * Uploaded avatar urls by local path, so a confirm after the upload reuses the url.
     */
    val attributes = HashMap<String, Any?>()

    @SuppressLint("SetTextI18n")
    fun updateAnnouncementCount() {
        // RTL layouts show the limit first
        binding?.createRoomAnnouncementInputCount?.text = if (isRtlLocale()) {
            "${binding?.createRoomAnnouncementInput?.maxLength}/${binding?.createRoomAnnouncementInput?.currentCount}"
        } else {
            "${binding?.createRoomAnnouncementInput?.currentCount}/${binding?.createRoomAnnouncementInput?.maxLength}"
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateNameCount() {
        // RTL layouts show the limit first
        binding?.createRoomNameInputCount?.text = if (isRtlLocale()) {
            "${binding?.createRoomNameInput?.maxLength}/${binding?.createRoomNameInput?.currentCount}"
        } else {
            "${binding?.createRoomNameInput?.currentCount}/${binding?.createRoomNameInput?.maxLength}"
        }
    }

    /**
     * The inflated binding is stored so initView, the watchers and the callbacks can reach the
     * views.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentCreateFamilyBinding.inflate(inflater, container, false).also { binding = it }
    }

    override fun getLayoutId(): Int = R.layout.fragment_create_family

    override fun onDestroy() {
        // The callback is cleared in onDestroy rather than onDestroyView. A pick that returns
        // while only the view is gone still reaches the callback, and its binding?. calls then do
        // nothing.
        avatarPickCallback = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding?. call in the listeners and callbacks does nothing until a new
        // view is inflated.
        binding = null
    }
    var avatarPickCallback: ImageSelectListener? = object : ImageSelectListener {
        override fun onImagesSelected(images: ArrayList<ImageInfo>) {
            // Only a selection of exactly one image is acted on; any other count is ignored. The
            // load is posted to the avatar view, so it runs from that view's message queue.
            if (images.size == 1) {
                binding?.createRoomAvatar?.post(AvatarLoadRunnable(this@CreateFamilyFragment, images))
            }
        }
    }

}
