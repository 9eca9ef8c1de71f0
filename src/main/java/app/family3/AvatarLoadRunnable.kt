/*
 * Applies a picked image as the create-family avatar. It records the first image's URL on the
 * fragment and marks the avatar as set, then loads a grayscale preview sized to the avatar view
 * and refreshes whether the confirm button is enabled. Finally it starts uploading the image, with
 * a callback that stores the upload result but does not create the family.
 */
package app.family3

import app.binding2.ImagePipelineInitializer
import app.http.ImageUploads
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.family.create.CreateFamilyFragment
import java.util.ArrayList

internal class AvatarLoadRunnable(
    private val fragment: CreateFamilyFragment,
    private val images: ArrayList<ImageInfo>
) : Runnable {
    override fun run() {
        fragment.apply {
            // Only the first entry of images is used, and an empty list throws here before
            // anything else runs.
            pendingText = images[0].url
            hasAvatar = true
            binding?.createRoomAvatar?.let { createRoomAvatar ->
                ImagePipelineInitializer.createViewUrlRequest(createRoomAvatar, images[0].url).apply {
                    setSize(createRoomAvatar.width, createRoomAvatar.height)
                    grayscale = true
                }.load()
            }
            binding?.createRoomConfirm?.run {
                // Confirm is enabled only when name, avatar and announcement are all set, so after
                // hasAvatar was just set true this depends on the other two flags.
                isEnabled = hasName && hasAvatar && hasAnnouncement
            }
        }
        ImageUploads.uploadImage(
            null,
            images[0].url,
            "family",
            CreateRoomUploadCallback(false, fragment, images[0].url)
        ).reset()
    }

}
