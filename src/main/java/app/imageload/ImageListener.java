package app.imageload;

/**
 * Told the decoded size of the image a view load shows, so the caller can fit the view to it.
 */
public interface ImageListener {
  void onSizeReady(int width, int height);
}
