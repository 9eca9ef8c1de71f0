/*
 * Fresco data subscriber that copies a fetched encoded image into a .jpg file in the app cache
 * directory. It then reports through onImageSaved, which subclasses must supply, or onSaveFailed.
 * The file name is fixed at construction from the current time in milliseconds, so every result
 * one instance receives is written to that same file.
 */
package media.image;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 存储图像
 */
public abstract class SaveImageCallback extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {

	public final File file;

	public SaveImageCallback(Context context) {
		file = new File(context.getCacheDir(), "" + System.currentTimeMillis() + ".jpg");
	}

	public abstract void onImageSaved(File file);

	/**
	 * Called when the image could not be fetched or written; nothing happens unless overridden.
	 */
	public void onSaveFailed() {
	}

	@Override public final void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

		File file = this.file;

		// Results seen before the data source has finished, or a null result, are skipped without
		// calling either callback.
		CloseableReference<PooledByteBuffer> result = dataSource.isFinished() ? dataSource.getResult() : null;
		if (result != null) {
			InputStream imageDataStream = null;
			OutputStream out = null;
			try {
				imageDataStream = new PooledByteBufferInputStream(result.get());
				out = new FileOutputStream(file);
				byte[] buffer = new byte[4096];
				int length = 0;
				// Copies in 4096-byte chunks until read returns -1 at the end of the stream.
				while ((length = imageDataStream.read(buffer, 0, 4096)) != -1) {
					out.write(buffer, 0, length);
				}

				onImageSaved(file);
			} catch (IOException e) {
				e.printStackTrace();
				onSaveFailed();
			} finally {
				// Both streams and the image reference are released on success and on failure.
				// Closing the reference lets the pooled buffer go back to Fresco.
				closeQuietly(imageDataStream);
				closeQuietly(out);
				CloseableReference.closeSafely(result);
			}
		}
	}

	@Override public final void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
		// Fetch failures only print a stack trace and call onSaveFailed; the data source's own
		// failure cause is not read.
		RuntimeException ex = new RuntimeException("onFailureImpl");
		ex.printStackTrace();
		onSaveFailed();
	}

	/**
	 * Closes a {@link java.io.Closeable} without throwing.
	 */
	public static void closeQuietly(Closeable closeable) {
		// Null is accepted so a stream that was never opened can be passed, and an IOException
		// from close is swallowed.
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}
}
