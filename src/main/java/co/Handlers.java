package co;

/**
 * The two shapes of action handler (presenter/actions): one acts on its target alone, the other also hands results to a
 * Sink.
 */
public final class Handlers {

    private Handlers() {
    }

    public interface Handler2<T> {
        void invoke(T target);
    }

    public interface ParamHandler<T> {
        void invoke(T target, Sink sink);
    }
}
