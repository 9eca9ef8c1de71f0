/*
 * Reports only success, or failure with its cause, for an image load.
 */
package app.imageload;

public interface ImageCallback {
  void onSuccess();

  void onFailure(Throwable cause);
}
