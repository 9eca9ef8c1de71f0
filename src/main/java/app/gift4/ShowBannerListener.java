/*
 * Tells the view a banner finished when SVGA playback ends.
 */
package app.gift4;

import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;

import com.opensource.svgaplayer.SVGACallback;

public final class ShowBannerListener
    implements SVGACallback {
  public final AbsAlphaVideoGiftView view;

  public ShowBannerListener(AbsAlphaVideoGiftView view) {
    this.view = view;
  }

  @Override
  public final void onFinished() {
    // Passes true, unlike HideBannerListener, which passes false.
    boolean hideForever = true;


    AbsAlphaVideoGiftView view1 = view;

    view1.onBannerFinished(hideForever);
  }
}
