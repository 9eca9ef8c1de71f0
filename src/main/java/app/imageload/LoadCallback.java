package app.imageload;

/**
 * Receives a file path on success, or the failure cause.
 */
public interface LoadCallback {
  void onSuccess(String filePath);

  void onFailure(Throwable cause);
}
