package app.gift4;

import android.graphics.Bitmap;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage;
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function1;

import ju.g_2;
import ju.y_2;

import kotlin.Unit;

public final class LuckyGiftLoadHandler
    implements Function1 {

  public final AbsAlphaVideoGiftView view;
  public final long startTime;
  public final boolean showLucky;
  public final g_2 giftBase;
  public final Bitmap bitmap;
  public final GiftMessage giftMessage;
  public final y_2 queueItem;

  public LuckyGiftLoadHandler(AbsAlphaVideoGiftView view,
      long startTime,
      boolean showLucky,
      g_2 giftBase,
      Bitmap bitmap,
      GiftMessage giftMessage,
      y_2 queueItem) {
    this.view = view;
    this.startTime = startTime;
    this.showLucky = showLucky;
    this.giftBase = giftBase;
    this.bitmap = bitmap;
    this.giftMessage = giftMessage;
    this.queueItem = queueItem;
  }

  @Override
  public final Object invoke(Object anyThrowable) {
    Throwable throwable = (Throwable) anyThrowable;
    AbsAlphaVideoGiftView $this$handleWorkerThrowable = view;
    long $this$giftStartTime = startTime;

    boolean showLucky = this.showLucky;

    int DEFAULT_INDEX = AbsAlphaVideoGiftView.DEFAULT_INDEX;

    AbsAlphaVideoGiftView $this$isCurrentRequest = $this$handleWorkerThrowable;
    long giftStartTime = $this$giftStartTime;

    // Results for a request that is no longer current are dropped, neither reported nor shown.
    if (!$this$isCurrentRequest.isCurrentRequest(giftStartTime, showLucky)) {
      return Unit.INSTANCE;
    }

    // report the failure as a non-fatal error
    if (throwable != null) {
      Throwable exp = (Throwable) throwable;

      FirebaseCrashlytics.getInstance().recordException(exp);
    }

    g_2 base = giftBase;
    Bitmap map = bitmap;


    base.a(map, "number");


    // Only the second term depends on the message kind. For example, lucky messages get 1125:380
    // and all others 1125:300.
    String ratio = giftMessage.isLuckyGiftMessage() ? "1125:380" : "1125:300";


    AbsAlphaVideoGiftView host = $this$handleWorkerThrowable;
    y_2 entry = queueItem;


    host.showSvgaBanner(entry, base, ratio, showLucky);
    return Unit.INSTANCE;
  }
}
