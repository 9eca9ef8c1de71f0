/*
 * Reacts to the end of SVGA banner playback by telling the view the banner finished.
 */
package app.gift4;

import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;

import com.opensource.svgaplayer.SVGACallback;

public final class HideBannerListener
    implements SVGACallback {
  public final AbsAlphaVideoGiftView view;

  public HideBannerListener(AbsAlphaVideoGiftView view) {
    this.view = view;
  }

  @Override
  public final void onFinished() {
    // Passes false, unlike ShowBannerListener, which passes true.
    boolean hideForever = false;


    AbsAlphaVideoGiftView view1 = view;

    view1.onBannerFinished(hideForever);
  }
}
