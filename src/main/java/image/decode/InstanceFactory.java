package image.decode;

/**
 * A {@link Factory} implementation that creates a new instance of the given class on each call.
 *
 * @param <T>
 *          The type of data to return.
 */
public final class InstanceFactory<T> implements Factory<T> {
  /**
   * Set once in the constructor; each create() builds a new object from it.
   */
  public final Class<? extends T> implClass;

  public InstanceFactory(Class<? extends T> cls) {
    this.implClass = cls;
  }

  @Override
  public final T create() throws IllegalAccessException, InstantiationException {
    // Needs an accessible no-argument constructor, and fails for abstract classes or interfaces.
    return implClass.newInstance();
  }
}
