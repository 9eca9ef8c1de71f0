package image.decode;

/**
 * A factory class responsible for producing exactly one instance of {@link T} on each call to {@link
 * #create()}.
 *
 * @param <T>
 *          The type of data to return.
 */
public interface Factory<T> {
    /**
     *
     * @return implementation from factory
     */
    T create() throws IllegalAccessException, InstantiationException;
}
