/*
 * A centered dialog, 90% of the screen wide and as tall as its content, that shows a message and a
 * confirm image. Clicking the image is handled by a DeepLinkClickListener built from a link. Both
 * the message and the link come from the fragment arguments. Views are found through a
 * per-instance map keyed by id, filled lazily and emptied when the view is destroyed.
 */
package club.dratenia.mgvoice.dialog;

import android.os.BaseBundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.LinkedHashMap;

import listeners.DeepLinkClickListener;

public final class TorririxReturnUserDialogFragment extends BaseDialogFragment {

    public static final Companion companion = new Companion();

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_torririx_return_user;
    }

    @Override
    public final int getWidthLayout() {
        // Width is 90% of ScreenUtils.getScreenWidth(), truncated. For example, 1080 gives 972.
        return (int) (ScreenUtils.getScreenWidth() * 0.9d);
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final void initViews(View view) {
        // Each value stays null when no arguments are set and is empty when its key is absent.
        String message = null;
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            message = arguments.getString("message", "");
        }
        String deepLink = null;
        BaseBundle arguments2 = getArguments();
        if (arguments2 != null) {
            deepLink = arguments2.getString("deepLink", "");
        }
        TextView tvMsg = (TextView) _$_findCachedViewById(R.id.tv_msg);
        if (tvMsg != null) {
            tvMsg.setText(message);
        }
        ImageView ivConfirm = (ImageView) _$_findCachedViewById(R.id.iv_confirm);
        // If the layout has no confirm image, no listener is attached.
        if (ivConfirm == null) {
            return;
        }
        ivConfirm.setOnClickListener(new DeepLinkClickListener(deepLink, this, 0));
    }

    public static final class Companion {
    }

    /**
     * Maps a view id to the View found for it; entries are only valid for the current view
     * hierarchy.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops a recreated view from being served the views of the destroyed one.
        viewCache.clear();
    }

    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        // On a miss the id is looked up in the root view. A null result is not cached, so a later
        // call tries again.
        if (view == null) {
            View view2 = getView();
            view = view2 != null ? view2.findViewById(i) : null;
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(i), view);
            } else {
                return null;
            }
        }
        return view;
    }
}
