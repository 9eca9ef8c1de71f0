package app.room2

import android.widget.ImageView

class HideImageConsumer(private val imageView: ImageView) : io.reactivex.functions.Function<Any, Unit> {

    override fun apply(t: Any) {
        // 8 is View.GONE, so the image is hidden and takes no layout space. The input value is
        // ignored.
        imageView.setVisibility(8)
    }
}
