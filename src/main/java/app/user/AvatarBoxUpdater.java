/*
 * Applies a StoreGoodsDetail to the avatar box on the user home page. If the item is owned and
 * dressed up, its preview is bound; otherwise the preview is cleared. GoodsDetailConsumer forwards
 * each emitted value here, and the function returns Unit so it can also serve as a Kotlin
 * callback.
 */
package app.user;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.m_userhome.databinding.ActivityUserHomeBinding;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarBoxUpdater implements Function1 {
    public final UserHomeActivity activity;

    public AvatarBoxUpdater(final UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object value) {
        // A value of any other type throws ClassCastException here.
        final StoreGoodsDetail goodsDetail = (StoreGoodsDetail) value;

        if (goodsDetail.isOwnAndDressedUp()) {
            final UserHomeActivity activity = this.activity;

            final ActivityUserHomeBinding binding = activity.binding;
            // If the activity's binding is not set yet, the update is skipped without error.
            if (binding != null) {
                final AvatarBoxView userHomeIcon = binding.userHomeIcon;
                if (userHomeIcon != null) {
                    // Both branches set the same "userHomePage" style first, then either bind or
                    // clear the preview.
                    userHomeIcon.setStyle("userHomePage");
                    userHomeIcon.bindPreview(goodsDetail);
                }
            }
        } else {
            final UserHomeActivity activity2 = this.activity;

            final ActivityUserHomeBinding binding2 = activity2.binding;
            if (binding2 != null) {
                final AvatarBoxView userHomeIcon2 = binding2.userHomeIcon;
                if (userHomeIcon2 != null) {
                    userHomeIcon2.setStyle("userHomePage");
                    userHomeIcon2.clearPreview();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
