package app.chat.helper;


public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final ErrorLogger logger;

    public ErrorConsumer(ErrorLogger errorLogger) {
        this.logger = errorLogger;
    }

    @Override
    public final void accept(Object obj) {
        // Adapts ErrorLogger to io.reactivex.functions.Consumer; the value invoke returns is discarded.
        this.logger.invoke(obj);
    }
}
