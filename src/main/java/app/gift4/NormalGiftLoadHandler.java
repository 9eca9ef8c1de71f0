/*
 * Finishes loading a normal gift banner, with a Throwable on failure or null on success. It checks
 * that the view's current request still matches this startTime and showLucky pair, and returns
 * early if it does not. Otherwise it reports any error to Crashlytics and shows the SVGA banner
 * with the ratio "1125:300".
 */
package app.gift4;

import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NormalGiftLoadHandler
    implements Function1 {

  public final AbsAlphaVideoGiftView view;
  public final long startTime;
  public final boolean showLucky;
  public final SVGAVideoEntity queueItem;
  public final SVGADynamicEntity giftBase;

  /**
   * The parameter order (startTime, view, giftBase, queueItem, showLucky) differs from the field
   * order.
   */
  public NormalGiftLoadHandler(long startTime,
      AbsAlphaVideoGiftView view,
      SVGADynamicEntity giftBase,
      SVGAVideoEntity queueItem,
      boolean showLucky) {
    this.view = view;
    this.startTime = startTime;
    this.showLucky = showLucky;
    this.queueItem = queueItem;
    this.giftBase = giftBase;
  }

  @Override
  public final Object invoke(Object anyThrowable) {
    Throwable throwable = (Throwable) anyThrowable;
    AbsAlphaVideoGiftView $this$handleWorkerThrowable = view;
    long $this$giftStartTime = startTime;

    boolean showLucky = this.showLucky;

    AbsAlphaVideoGiftView $this$isCurrentRequest = $this$handleWorkerThrowable;
    long giftStartTime = $this$giftStartTime;

    // The view compares this handler's startTime and showLucky with its live request, so late
    // results from replaced gifts are dropped.
    if (!$this$isCurrentRequest.isCurrentRequest(giftStartTime, showLucky)) {
      return Unit.INSTANCE;
    }

    // report the failure as a non-fatal error
    if (throwable != null) {
      Throwable exp = (Throwable) throwable;

      FirebaseCrashlytics.getInstance().recordException(exp);
    }


    AbsAlphaVideoGiftView host = $this$handleWorkerThrowable;
    SVGAVideoEntity entry = queueItem;
    String ratio = "1125:300";
    SVGADynamicEntity base = giftBase;


    // The banner is shown whether or not loading failed.
    host.showSvgaBanner(entry, base, ratio, showLucky);
    return Unit.INSTANCE;
  }
}
