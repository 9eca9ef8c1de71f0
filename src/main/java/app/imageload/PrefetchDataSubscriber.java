package app.imageload;

import android.content.Context;

import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

/**
 * Reports a prefetch to its LoadCallback: success once the image is in the disk cache, failure
 * with the data source's error. A null callback drops both.
 */
public final class PrefetchDataSubscriber extends BaseDataSubscriber<Void> {
  public final LoadCallback callback;
  public final Context context;

  public PrefetchDataSubscriber(LoadCallback callback, Context context) {
    this.callback = callback;
    this.context = context;
  }

  @Override
  protected void onNewResultImpl(DataSource<Void> dataSource) {
    if (callback != null && dataSource.isFinished()) {
      callback.onSuccess(null);
    }
  }

  @Override
  protected void onFailureImpl(DataSource<Void> dataSource) {
    if (callback != null) {
      callback.onFailure(dataSource.getFailureCause());
    }
  }
}
