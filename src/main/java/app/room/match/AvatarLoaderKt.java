/*
 * Loads a user's avatar URL into an image view with a placeholder, center-crop scaling (reused for
 * the failure image), fade-in, and a white border whose width comes from a dimension resource.
 */
package app.room.match;

import android.widget.ImageView;

import app.binding2.ImagePipelineInitializer;
import app.common.resource.ResourceHelper;
import app.imageload.ImageConfig;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

public final class AvatarLoaderKt {
    public static final void bindAvatar(BaseImageView baseImageView, User user) {
        String str;
        // A null user and a null avatar both fall back to an empty URL, so a request is always
        // built and loaded.
        if (user == null || (str = user.getAvatar()) == null) {
            str = "";
        }
        ImageConfig.Builder builder = ImagePipelineInitializer.createViewUrlRequest(baseImageView, str);
        builder.placeholderResId = R.drawable.ic_placeholder_user_avatar;
        // The same scale type is reused for the failure image below.
        ImageView.ScaleType scaleType = builder.scaleType = ImageView.ScaleType.CENTER_CROP;
        builder.fadeEnabled = true;
        builder.failureScaleType = scaleType;
        builder.setBorderColorRes(R.color.white);
        builder.borderWidth = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_2);
        builder.load();
    }
}
