/*
 * Extends PtrFrameLayout with a header built in code. The two-argument constructor creates a
 * TorririxPtrHeader, gives it two 150 ms rotate animations and inflates layout_ptr_header into it.
 * It then wires the header's image and progress views, resets it to a hidden state, installs it as
 * the header view and adds it to the frame's UI handler list. From then on the frame drives the
 * header through the PtrUiHandler callbacks.
 */
package club.dratenia.lib_ui.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.ptr.PtrUiHandler;

import club.dratenia.mgvoice.R;

import java.util.concurrent.CopyOnWriteArrayList;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public TorririxPtrHeader header;

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        // Skips initHeader, so header stays null and no handler is registered.
        super(context, attrs, defStyle);
    }

    public TorririxPtrHeader getHeader() {
        return header;
    }

    public final void initHeader() {
        TorririxPtrHeader torririxPtrHeader = new TorririxPtrHeader(getContext());

        // Turns from 0 to -180 degrees around the view's centre, because both pivots are 0.5
        // relative to the view itself.
        torririxPtrHeader.rotateUpAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        torririxPtrHeader.rotateUpAnimation.setInterpolator(new LinearInterpolator());
        torririxPtrHeader.rotateUpAnimation.setDuration(150);
        // Keeps the view at the final angle after the animation ends instead of snapping back.
        torririxPtrHeader.rotateUpAnimation.setFillAfter(true);

        // Mirror of the upward rotation, from -180 back to 0, with the same timing.
        torririxPtrHeader.rotateDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        torririxPtrHeader.rotateDownAnimation.setInterpolator(new LinearInterpolator());
        torririxPtrHeader.rotateDownAnimation.setDuration(150);
        torririxPtrHeader.rotateDownAnimation.setFillAfter(true);

        LayoutInflater inflater = LayoutInflater.from(torririxPtrHeader.getContext());

        // Inflating with the header as root attaches the layout to it and returns the header, so
        // the two lookups below search its children.
        View layoutContainer = inflater.inflate(R.layout.layout_ptr_header, torririxPtrHeader);

        torririxPtrHeader.rotateImageView = layoutContainer.findViewById(R.id.ptr_header_rotate_view);
        torririxPtrHeader.progressBar = layoutContainer.findViewById(R.id.ptr_header_progressbar);

        // Must come after both views are assigned, because reset hides and stops them. The frame
        // argument is unused there, so null is passed.
        torririxPtrHeader.onUIReset(null);

        header = torririxPtrHeader;
        setHeaderView(torririxPtrHeader);
        // 注册为下拉刷新的 UI 回调，避免重复添加
        CopyOnWriteArrayList<PtrUiHandler> handlers = this.mUiHandlerHolder.handlers;
        // handlers is a CopyOnWriteArrayList, so adding during a dispatch does not disturb a loop
        // already under way.
        if (!handlers.contains(header)) {
            handlers.add(header);
        }

    }


}
