package app.base;

/**
 * x has an empty body, so a request does nothing unless a subclass overrides x.
 */
public abstract class AbstractErrorHandler extends eu.a_2 {
    @Override
    public void x(ut.a_2 request) {

    }
}
