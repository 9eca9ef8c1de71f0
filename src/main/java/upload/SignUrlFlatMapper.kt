/*
 * Adapts a ZipSignUrlMapper Kotlin function to RxJava's Function interface so it can be passed to
 * flatMap; apply only delegates.
 */
package upload

import club.dratenia.mgvoice.core.file_upload.bean.SignUrlBean
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class SignUrlFlatMapper(private val mapper: ZipSignUrlMapper) :
    Function<SignUrlBean, ObservableSource<TextUploadResult>> {

    override fun apply(p0: SignUrlBean): ObservableSource<TextUploadResult> {
        return mapper.invoke(p0)
    }

}
