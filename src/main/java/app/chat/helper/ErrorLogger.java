package app.chat.helper;

public final class ErrorLogger implements kotlin.jvm.functions.Function1 {
    public final int type;

    public ErrorLogger(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        // type 0 prints the Throwable's stack trace; other types take a String and ignore it. Both
        // return kotlin.Unit.INSTANCE.
        switch (this.type) {
            case 0:
                Throwable throwable = (Throwable) obj;
                throwable.printStackTrace();
                return kotlin.Unit.INSTANCE;
            default:
                String text = (String) obj;
                return kotlin.Unit.INSTANCE;
        }
    }
}
