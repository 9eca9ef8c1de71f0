/*
 * Listens for an avatar upload started from the create-family fragment. On success it stores the
 * uploaded result in the fragment's attributes under the local image key. When built with
 * createOnSuccess, it first builds a create request from the result plus the trimmed name and
 * announcement inputs, then launches createFamily in the fragment's lifecycle scope. An error
 * prints the stack trace and hides the fragment's empty view, while progress and finish events are
 * ignored.
 */
package app.family3

import androidx.lifecycle.lifecycleScope
import app.common.withHttpContext
import app.family.api.FamilyServiceProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.BaseFamilyBean
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.family.create.CreateFamilyFragment
import club.dratenia.mgvoice.family.model.CreateFamilyRequest
import club.dratenia.mgvoice.family.model.FamilyHomeModel
import eventbus.EventBus
import upload.ImageKey
import upload.UploadListener

internal class CreateRoomUploadCallback(
    private val createOnSuccess: Boolean,
    private val fragment: CreateFamilyFragment,
    private val imageKey: String
) :
    UploadListener {
    override fun onProgress(key: ImageKey, current: Long, total: Long) {

    }

    override fun onError(key: ImageKey, errorMsg: String, code: Int, e: Exception) {
        super.onError(key, errorMsg, code, e)
        e.printStackTrace()
        fragment.binding?.emptyView?.hide()
    }

    override fun onFilesQueued(list: List<String>) {
        super.onFilesQueued(list)
    }

    override fun onFinished(finished: Boolean) {

    }

    override fun onSuccess(key: ImageKey, result: String, fileName: String) {
        super.onSuccess(key, result, fileName)
        if (createOnSuccess) {
            // String.valueOf turns a missing binding or null text into the text "null", so nick
            // and announce_title are never null, and both are trimmed of surrounding whitespace.
            val createRequest = CreateFamilyRequest(
                icon = result,
                nick = java.lang.String.valueOf(fragment.binding?.createRoomNameInput?.text)
                    .trim(),
                announce_title = java.lang.String.valueOf(
                    fragment.binding?.createRoomAnnouncementInput?.text
                ).trim()
            )
            // launchWhenCreated holds the create call until the fragment's lifecycle is at least
            // CREATED, and the scope cancels it when the fragment is destroyed.
            fragment.lifecycleScope.launchWhenCreated { createFamily(createRequest, fragment) }
        }
        // The key is the local image URL passed in by AvatarLoadRunnable, so that URL maps to the
        // uploaded result. This is stored whether or not creation was triggered.
        fragment.attributes[imageKey] = result
    }

}
