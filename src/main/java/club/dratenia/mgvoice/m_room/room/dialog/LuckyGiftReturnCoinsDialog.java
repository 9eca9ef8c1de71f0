/*
 * Full-screen, undimmed overlay that plays one SVGA animation from a locally cached file and then
 * closes itself. The animation key and a loop flag come from lazies bound to this dialog, and
 * initViews is where they are first evaluated. When no cached file exists for the key, the dialog
 * dismisses at once. Otherwise a listener dismisses it when playback finishes or reports an error,
 * and a tap outside is the only other way out.
 */
package club.dratenia.mgvoice.m_room.room.dialog;

import android.view.View;
import android.view.ViewGroup;

import app.anim.AnimDownloadCache;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAVideoEntity;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView;

import com.opensource.svgaplayer.SVGAImageView;

import eltavo.CpRecordDialogLauncher;
import eltavo.CpSpaceDialogAction;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LuckyGiftReturnCoinsDialog extends BaseDialogFragment {
    /**
     * Resolved on first access in initViews rather than at construction, so the supplier runs once
     * the dialog's view exists.
     */
    public final Lazy animKeyLazy = LazyKt.lazy(new CpSpaceDialogAction(this, 1));
    /**
     * Cast to Boolean when it is passed to loadUrl, so the supplier must yield a Boolean or null.
     */
    public final Lazy loopFlagLazy = LazyKt.lazy(new CpRecordDialogLauncher(this, 1));

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final float getDimAmount() {
        return 0.0f;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getLayoutId() {
        return R.layout.dialog_lucky_gift_return_coins;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final int getWidthLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final boolean isCanOutCancelable() {
        return true;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final boolean isFullScreen() {
        return true;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
    public final void initViews(View view) {
        final String cachedPath = AnimDownloadCache.INSTANCE.getCachedPath((String) this.animKeyLazy.getValue(), true);
        // With nothing cached there is nothing to play, and returning right after dismiss skips
        // the view lookup and the listener setup.
        if (cachedPath == null) {
            dismiss();
            return;
        }
        final CommonSVGAView sVGAImageView = view != null ? (CommonSVGAView) view.findViewById(R.id.svga_lucky_gift_anim) : null;
        if (sVGAImageView != null) {
            sVGAImageView.setListener(new CommonSVGAView.Listener() {
                @Override // club.dratenia.mgvoice.core.widget.svga.CommonSVGAView.Listener
                public final void onFinished() {
                    // Uses the captured view rather than a field of this dialog, and stops
                    // playback with clear set before the dialog goes away.
                    SVGAImageView sVGAImageView2 = sVGAImageView;
                    if (sVGAImageView2 != null) {
                        sVGAImageView2.stopAnimation(true);
                    }
                    LuckyGiftReturnCoinsDialog.this.dismiss();
                }

                @Override // club.dratenia.mgvoice.core.widget.svga.CommonSVGAView.Listener
                public final SVGADynamicEntity createDrawer(SVGAVideoEntity svgaSource) {
                    // An empty dynamic entity leaves every image and text slot of the animation as
                    // it was authored.
                    return new SVGADynamicEntity();
                }

                @Override // club.dratenia.mgvoice.core.widget.svga.CommonSVGAView.Listener
                public final boolean interceptPlay(SVGAVideoEntity svgaSource) {
                    return false;
                }

                @Override // club.dratenia.mgvoice.core.widget.svga.CommonSVGAView.Listener
                public final void onError(Throwable th2) {
                    // A failed load or parse also closes the overlay, so it never stays up empty.
                    LuckyGiftReturnCoinsDialog.this.dismiss();
                }

                @Override // club.dratenia.mgvoice.core.widget.svga.CommonSVGAView.Listener
                public final void onParsed(SVGAVideoEntity svgaSource) {
                }
            });
            // The listener is attached before loading starts, so a finish or error raised during
            // the load still reaches it.
            sVGAImageView.loadUrl(cachedPath, CommonSVGAView.UNSET_ID, (Boolean) this.loopFlagLazy.getValue(), null, null);
        }
    }
}
