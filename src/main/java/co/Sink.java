package co;

/**
 * Where a Handlers.ParamHandler hands its results; the handlers in the tree hand it nothing.
 */
public interface Sink {
}
