package club.dratenia.mgvoice.common.baseui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class BaseImageView extends SimpleDraweeView {

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * This constructor passes 0 instead of defStyle to the superclass, whose constructor inflates
     * the hierarchy and then reads the image attributes with the same context and attrs.
     */
    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
    }
}
