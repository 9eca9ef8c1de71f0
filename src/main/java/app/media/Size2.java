/*
 * Immutable width and height pair; the constructor takes width first.
 */
package app.media;

public final class Size2 {
  public final int height;
  public final int width;

  public Size2(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
