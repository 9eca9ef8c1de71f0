package app.gift4;

import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;

import vv.c_2;

public final class ForwardingConsumer
    implements c_2 {
  public final SendAskGoodMessageContinuation handler;

  public ForwardingConsumer(SendAskGoodMessageContinuation handler) {
    this.handler = handler;
  }

  @Override
  public final void accept(Object value) {

    int DEFAULT_INDEX = AbsAlphaVideoGiftView.DEFAULT_INDEX;



    // Every value is forwarded unchanged, null included.
    handler.invoke(value);
  }
}
