/*
 * Downloads one gift resource into a file, resuming after whatever bytes the file already holds.
 * run makes a blocking request with the shared client, writes the body at the right offset, and
 * reports percent progress and then success to the listener. On an error, it removes itself from
 * the executor's pending deque and fails the listener's result callback and continuation. Setting
 * paused stops the copy loop after the current chunk.
 */
package download;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.gift.configv2.internal.GiftException;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import gift.download.GiftDownloadListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import kotlin.ResultKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class GiftDownloadTask implements Runnable {
    public final File storeFile;
    public final Long tag;
    public final String downloadUrl;
    public final GiftDownloadListener giftHolder;
    /**
     * Taken once at construction from the file's current length, which is 0 for a missing file.
     */
    public final long resumeOffset;
    public volatile boolean paused = false;

    public GiftDownloadTask(File storeFile, Long tag, String downloadUrl, GiftDownloadListener giftDownloader) {
        this.storeFile = storeFile;
        this.tag = tag;
        this.downloadUrl = downloadUrl;
        this.giftHolder = giftDownloader;
        this.resumeOffset = storeFile.length();
    }

    @Override
    public final void run() {
        Request.Builder requestBuilder = new Request.Builder();
        // Asks for the bytes from the offset to the end; for example, 4096 bytes on disk gives
        // bytes=4096-.
        requestBuilder.header("RANGE", "bytes=" + resumeOffset + "-");
        requestBuilder.url(downloadUrl);
        Request request = requestBuilder.build();
        try {
            //连接服务器
            if (HttpClientHolder.INSTANCE == null) {
                HttpClientHolder.INSTANCE = new HttpClientHolder();
            }
            OkHttpClient client = HttpClientHolder.INSTANCE.client;
            // Executes synchronously on the calling thread; a connection failure surfaces as the
            // IOException handled by the outer catch.
            Response response = FirebasePerfOkHttpClient.execute(new RealCall(client, request, false));
            byte[] buffer = new byte[1024];
            InputStream input = null;
            RandomAccessFile output = null;
            try {
                ResponseBody body = response.body();
                // With no body, the task returns with neither a success nor a failure callback.
                if (body == null) {
                    return;
                }

                input = body.byteStream();
                if (!response.isSuccessful()) {
                    // Thrown inside the inner try, so an error status takes the inner failure
                    // path.
                    throw new IOException("HTTP " + response.code());
                }
                output = new RandomAccessFile(storeFile, "rwd");
                // A 200 answer carries the whole content, so it is written from the start.
                long offset = response.code() == 206 ? resumeOffset : 0;
                output.seek(offset);

                int len;
                long contentLength = body.contentLength();
                // Progress runs from offset to offset plus body length. For example, offset 4096
                // and length 6144 give a total of 10240, and after one more 1024-byte read,
                // progress 5120 reports 50.
                long total = contentLength + offset;
                long progress = offset;
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                    progress += len;
                    // A length of -1 means unknown, so no progress is reported.
                    if (contentLength >= 0) {
                        giftHolder.updateProgress((int) (progress * 1.0f / total * 100));
                    }
                    // A paused task stops reading and clears the flag
                    if (paused) {
                        paused = false;
                        // The partial file is kept and the task stays in the pending deque, so a
                        // later task built on the same file resumes from its new length.
                        return;
                    }
                }
                // On completion, the task leaves the pending deque before the listener hears of
                // success.
                DownloadExecutor.getInstance().removeTask(this);
                giftHolder.onDownloadSuccess(this);
            } catch (Exception e) {
                DownloadExecutor.getInstance().removeTask(this);
                GiftResBean giftRes = giftHolder.giftRes;
                String downUrl = downloadUrl;
                File storeFile = this.storeFile;
                giftRes.setDownloadProgress(-1);
                giftRes.failed();
                StringBuilder sb = new StringBuilder();
                sb.append("礼物下载error,error=");
                sb.append(e.getMessage());
                sb.append(",downUrl=");
                sb.append(downUrl);
                sb.append("，");
                sb.append(giftRes.log());
                sb.append("，storeFile=");
                sb.append(storeFile);
                sb.append("\n");
                String msg = sb.toString();
                GiftException ex = new GiftException(giftRes, msg);
                giftHolder.resultCallback.completeExceptionally(ex);
                giftHolder.continuation.resumeWith(ResultKt.createFailure(ex));
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception ignored) {
                    }
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (IOException e) {
            DownloadExecutor.getInstance().removeTask(this);
            GiftResBean giftRes = giftHolder.giftRes;
            String downUrl = downloadUrl;
            File storeFile = this.storeFile;
            giftRes.setDownloadProgress(-1);
            giftRes.failed();
            StringBuilder sb = new StringBuilder();
            sb.append("礼物下载error,error=");
            sb.append(e.getMessage());
            sb.append(",downUrl=");
            sb.append(downUrl);
            sb.append("，");
            sb.append(giftRes.log());
            sb.append("，storeFile=");
            sb.append(storeFile);
            sb.append("\n");
            String msg = sb.toString();
            GiftException ex = new GiftException(giftRes, msg);
            giftHolder.resultCallback.completeExceptionally(ex);
            giftHolder.continuation.resumeWith(ResultKt.createFailure(ex));
        }
    }
}
