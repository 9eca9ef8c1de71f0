package app.chat.helper;

import club.dratenia.mgvoice.core.widget.NewRechargeDiscountView;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final ErrorLogger logger;

    public ErrorConsumer(ErrorLogger errorLogger) {
        this.logger = errorLogger;
    }

    @Override
    public final void accept(Object obj) {
        int defaultValue = NewRechargeDiscountView.DEFAULT_VALUE;
        // Adapts ErrorLogger to io.reactivex.functions.Consumer; the value invoke returns is discarded.
        this.logger.invoke(obj);
    }
}
