/*
 * Shows a family settings screen with avatar, name and announcement rows, and attaches an edit
 * listener to each row. initViews2 finishes right away when no family model is available.
 * Otherwise it seeds the name and announcement from the model, starts an init job and wires the
 * listeners. Name and announcement edits return through onActivityResult: each updates its row,
 * uses up one free edit and sets dataChanged. A newly picked icon is previewed at once and then
 * uploaded.
 */
package club.dratenia.mgvoice.family.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.chat.view.setGone
import app.chat.view.showView
import app.common.BaseToolbarActivity
import app.http.ImageUploads
import picker.ImageSelectListener
import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.core.model.FullFamilyModel
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.family.model.FreeEditModel
import club.dratenia.mgvoice.m_family.databinding.ActivityFamilySettingBinding
import com.alibaba.android.arouter.facade.annotation.Route
import family.setting.jobs.AnnounceEditClickListener
import family.setting.jobs.DeferredFamilyTask
import family.setting.jobs.FamilyIconUploadListener
import family.setting.jobs.FamilyModelSupplier
import family.setting.jobs.FamilySettingFinishCallback
import family.setting.jobs.FamilySettingInitJob
import family.setting.jobs.FamilyTipsDialogSupplier
import family.setting.jobs.IconEditClickListener
import family.setting.jobs.NameEditClickListener

@Route(path = "/family/setting",extras = 1)
class FamilySettingActivity : BaseToolbarActivity(),ImageSelectListener {

    /**
     * Holds the remaining free edit counts. onActivityResult lowers them and leaves them untouched
     * when null.
     */
    @JvmField var freeEditModel: FreeEditModel? = null
    @JvmField var editState = 0

    companion object {

        const val DEFAULT_FLAG = 0
    }
    @JvmField var dataChanged = false

    @JvmField var uploadHelper: DeferredFamilyTask? = null

    private var binding: ActivityFamilySettingBinding? = null

    /**
     * The supplier runs once, on first access. Its result may be null, in which case initViews2
     * closes the screen.
     */
    val familyHolder = lazy { FamilyModelSupplier(this)() as FullFamilyModel? }

    var emptyText = ""
    var familyName = ""
    @JvmField var announcement = ""
    var iconUrl = ""

    @JvmField val uploadDialogHolder = lazy(FamilyTipsDialogSupplier(this))

    /**
     * Only a selection of exactly one image is handled, and an empty or larger list is ignored.
     * The local image is shown before the upload starts, and the upload's outcome goes to
     * FamilyIconUploadListener.
     */
    override fun onImagesSelected(selectImages: ArrayList<ImageInfo>) {
        if(selectImages.size == 1){
            val info = selectImages[0]
            loadAvatar(info.url)
            ImageUploads.uploadImage(this,info.url,"family",FamilyIconUploadListener(this)).reset()
        }
    }

    /**
     * Hides the text value and circle image and shows the hexagon image. A null url leaves the
     * hexagon shown with no load request, and a non-null url loads in grayscale with the default
     * family avatar as placeholder.
     */
    private fun loadAvatar(url: String?) {
        binding?.infoItemAvatar?.apply {
            setKeyText(this@FamilySettingActivity.resources.getString(R.string.avatar))
            binding?.itemViewValue?.setGone()
            binding?.itemViewCircleImage?.setGone()
            binding?.itemViewHexagonImage?.showView()
            url?.let {
                ImagePipelineInitializer.createViewUrlRequest(binding.itemViewHexagonImage, url).apply {
                    grayscale = true
                    placeholderResId = R.drawable.ic_family_avatar_default
                }.load()
            }
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_family_setting
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityFamilySettingBinding.inflate(layoutInflater).apply {
            binding = this
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing extra becomes an empty string, but it is used only when data is present and
        // the result is RESULT_OK.
        val result = data?.getStringExtra("result").orEmpty()
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    familyName = result
                    binding?.infoItemName?.setValueWithArrow(familyName, true)
                    // The count is lowered only while positive, so it never drops below zero: 1
                    // becomes 0, and 0 stays 0.
                    freeEditModel?.nickCount?.let {
                        if (it > 0) {
                            freeEditModel?.nickCount = it - 1
                        }
                    }
                    dataChanged = true
                }
                1002 -> {
                    announcement = result
                    binding?.infoItemAnnounce?.setValueWithArrow(announcement, true)
                    freeEditModel?.announceCount?.let {
                        if (it > 0) {
                            freeEditModel?.announceCount = it - 1
                        }
                    }
                    dataChanged = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding makes later safe calls skip views that are already destroyed.
        binding = null
    }

    override fun initViews2() {
        setTitleRes(R.string.family_setting)
        // Returning right after finish keeps the code below from running without a model.
        if(familyHolder.value == null) {
            finish()
            return
        }
        val model = familyHolder.value!!
        // A null announcement title becomes an empty string.
        announcement = model.announceTitle.orEmpty()
        familyName = model.name

        // launchWhenCreated starts the job once the lifecycle is at least CREATED and suspends it
        // while the lifecycle is below that.
        lifecycleScope.launchWhenCreated { FamilySettingInitJob(this@FamilySettingActivity,model).run() }

        val family = familyHolder.value!!

        backListener = FamilySettingFinishCallback(this)
        rightTextView?.visibility = View.GONE
        loadAvatar(family.getRealIconUrl())
        binding?.infoItemName?.apply {
            setKeyText(this@FamilySettingActivity.resources.getString(R.string.create_family_name))
            setValueWithArrow(familyName, true)
        }
        binding?.infoItemAnnounce?.apply {
            setKeyText(this@FamilySettingActivity.resources.getString(R.string.annoucement))
            setValueWithArrow(announcement, true)
        }

        binding?.infoItemAvatar?.setOnClickListener(IconEditClickListener(this))

        binding?.infoItemName?.setOnClickListener(NameEditClickListener(this,family))

        binding?.infoItemAnnounce?.setOnClickListener(AnnounceEditClickListener(this,family))
        // The right text view is hidden above and disabled here.
        rightTextView?.isEnabled = false
    }
}
