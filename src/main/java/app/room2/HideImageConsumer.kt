package app.room2

import android.view.View
import android.widget.ImageView

class HideImageConsumer(private val imageView: ImageView) : io.reactivex.functions.Function<Any, Unit> {

    override fun apply(t: Any) {
        // The image is hidden and takes no layout space. The input value is ignored.
        imageView.setVisibility(View.GONE)
    }
}
