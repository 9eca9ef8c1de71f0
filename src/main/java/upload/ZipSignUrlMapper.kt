/*
 * A Kotlin function that, for each sign-URL response, builds a SignedUrlUpload that PUTs the given
 * file for the given ZipUploadTask.
 */
package upload

import club.dratenia.mgvoice.core.file_upload.bean.SignUrlBean
import io.reactivex.ObservableSource
import java.io.File

internal class ZipSignUrlMapper(
    private val fileRef: File,
    private val task: ZipUploadTask,
) : Function1<SignUrlBean, ObservableSource<TextUploadResult>> {

    override fun invoke(signUrlBean: SignUrlBean): ObservableSource<TextUploadResult> {
        return SignedUrlUpload(fileRef, task, signUrlBean)
    }
}
