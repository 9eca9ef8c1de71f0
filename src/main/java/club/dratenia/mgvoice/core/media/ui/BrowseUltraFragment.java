/*
 * Shows one image page through a Drawee image view and, when the loaded image is animated, plays
 * the animation only while the page is visible to the user. onCreate reads the "img" argument,
 * onViewCreated finds the view and wires it for clicks, and onActivityCreated starts the image
 * request, which needs both earlier steps to have run.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.media.ImageInfo;

import com.facebook.drawee.interfaces.DraweeController;
import app.binding2.ImagePipelineInitializer;

public class BrowseUltraFragment extends BrowseBaseFragment {
    public BaseImageView imageView;
    public ImageInfo imageInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.fragmenet_browse_ultral;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.imge);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onMediaClick();
                }
            }
        });
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips loading when no image info came in the arguments, leaving the view blank.
        if (imageInfo == null) {
            return;
        }
        ImagePipelineInitializer.createViewUrlRequest(imageView, imageInfo.getImageUrl()).load();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other pages, this one requires the arguments bundle; a fragment created
        // without arguments fails at this line.
        imageInfo = getArguments().getParcelable("img");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The animation follows the visibility hint: a page resumed in the background stops its
        // animation, while the visible page starts it. Nothing happens until the controller holds
        // an animatable, so an animation that finishes loading later is not started here.
        boolean visibleToUser = getUserVisibleHint();
        if (imageView != null) {
            final DraweeController controller = imageView.getController();
            if (controller != null) {
                final Animatable animatable = controller.getAnimatable();
                if (animatable != null) {
                    if (visibleToUser) {
                        animatable.start();
                    } else {
                        animatable.stop();
                    }
                }
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes can arrive before the view exists, and this check lets them pass silently;
        // onResume applies the current hint again later.
        if (imageView != null) {
            if (imageView != null) {
                final DraweeController controller = imageView.getController();
                if (controller != null) {
                    final Animatable animatable = controller.getAnimatable();
                    if (animatable != null) {
                        if (isVisibleToUser) {
                            animatable.start();
                        } else {
                            animatable.stop();
                        }
                    }
                }
            }
        }

    }

}
