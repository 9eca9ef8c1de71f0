package imageload

import android.view.View
import androidx.annotation.DrawableRes
import app.binding2.ImagePipelineInitializer
import app.imageload.ImageConfig

/** A load of [url] into this view, to be set up (placeholder, callback ...) and then load()ed. */
fun View.prepareLoad(url: String): ImageConfig.Builder = ImagePipelineInitializer.createViewUrlRequest(this, url)

/** A load of a drawable resource into this view. */
fun View.prepareLoad(@DrawableRes resId: Int): ImageConfig.Builder = ImagePipelineInitializer.createViewRequest(resId, this)
