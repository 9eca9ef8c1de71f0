/*
 * Validates image or mp3 sources, given as file paths or content URIs, into UploadTasks and runs
 * them on a fixed-size thread pool. Files added before start() wait in pendingTasks; for addFile
 * this happens only while immediate is false. start() drains that queue into the executor, and
 * after it every new task is submitted directly. remainingCount tracks accepted files not yet
 * ended, and the callback gets onFinished when it runs out. Each task's listener forwards
 * progress, resubmits on network errors while retries remain, and sends failures through
 * notifyFailure. onDestroy blocks further submits, cancels running tasks and shuts the pool down.
 */
package club.dratenia.mgvoice.core.file_upload.upload;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.LifecycleOwner;

import kotlin.text.StringsKt;

import textutils.StringUtilsKt;

import appbase.AppContext;
import appbase.FilePathKt;

import mime.MimeUtils;

import kotlin.LazyKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;

import uri.UriUtils;

import uploader.UploadCallback;
import uploader.UploadFile;
import uploader.UploadTask;
import uploader.UploadTaskListener;
import uploader.UploadThreadFactory;

import hashmaps.HashMapUtils;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.internal.Intrinsics;

/**
 * 图片文件上传
 */
public final class ImageFileUploadImpl extends AbstractFileUpload {

    /**
     * Its key set is the list of accepted extensions, and its values become each task's main MIME
     * type. It is built once, on the first getValue().
     */
    public static final Lazy imageMimeTypes = LazyKt.lazy(JpgMimeTypes.INSTANCE);
    /**
     * Holds the same keys, but jpg and jpeg map to image/jpeg. The value is passed to each task as
     * compressMimeType.
     */
    public static final Lazy imageMimeTypesJpeg = LazyKt.lazy(JpegMimeTypes.INSTANCE);
    /**
     * Raised per accepted file and lowered by success, cancel, or a failure that has a task.
     * Reaching zero triggers onFinished.
     */
    public AtomicInteger remainingCount = new AtomicInteger(0);
    /**
     * Copied into each task's own counter when the task is created, so later changes affect only
     * new tasks.
     */
    public int retryCount = 2;
    /**
     * When true, addFile validates and submits at once even before start().
     */
    public boolean immediate;
    public final LinkedBlockingQueue<UploadTask> pendingTasks = new LinkedBlockingQueue<>();
    public final LinkedBlockingDeque<UploadTask> runningTasks = new LinkedBlockingDeque<>();
    /**
     * Core and maximum sizes are equal and the queue is unbounded, so the pool never grows. Tasks
     * beyond maxTasks wait in the queue, and the keep-alive time has no effect on core threads.
     */
    public ThreadPoolExecutor executor;
    public final UploadThreadFactory threadFactory;
    /**
     * Before start(), tasks wait in pendingTasks; afterwards they go straight to the executor and
     * are tracked in runningTasks. findTask searches both, and cancel acts on whichever holds the task.
     */
    public volatile boolean started;
    /**
     * Set by onDestroy and cleared by start(). While it is true, submitTask drops every task.
     */
    public volatile boolean destroyed;

    // defaultsMask 按位标记使用默认值的参数
    public ImageFileUploadImpl(int maxTasks, boolean immediate, int defaultsMask) {
        // Bit 1 forces three worker threads whatever maxTasks is.
        if ((defaultsMask & 1) != 0) {
            maxTasks = 3;
        }
        this.threadFactory = UploadThreadFactory.DEFAULT;
        // Bit 2 gives two retries; without it, retries are 0. For example, mask 3 gives three
        // threads, two retries and immediate taken from the argument.
        this.retryCount = (defaultsMask & 2) != 0 ? 2 : 0;
        // Bit 4 forces immediate to false, so mask 7 gives three threads, two retries and queued
        // adds.
        this.immediate = (defaultsMask & 4) != 0 ? false : immediate;
        executor = new ThreadPoolExecutor(
            maxTasks,                               // corePoolSize
            maxTasks,                               // maximumPoolSize
            60,                                     // keepAliveTime
            TimeUnit.MILLISECONDS,                  // timeUnit
            new LinkedBlockingQueue<>(),            // workQueue, default
            threadFactory);                         // threadFactory
    }

    /**
     * Uses the shared listener as the callback. It returns false when the path is already pending
     * or running, or when an immediate add is rejected.
     */
    @Override
    public boolean addFile(String localFilePath, String from) {
        return enqueueFile(localFilePath, from, listener);
    }

    /**
     * Cancelling sends no callback. A pending task is simply dequeued. A running one is cancelled
     * and removed from the pool's queue in case it has not begun. The count drops in both cases,
     * and the method returns false if no task has that path.
     */
    @Override
    public boolean cancel(String localFilePath) {
        localFilePath = FilePathKt.getAbsPath(localFilePath);
        UploadTask task = findTask(localFilePath);
        if (task != null) {
            remainingCount.decrementAndGet();
            if (pendingTasks.contains(task)) {
                pendingTasks.remove(task);
            } else {
                task.cancel();
                executor.remove(task);
                runningTasks.remove(task);
            }
            return true;
        }
        return false;
    }

    @Override
    public void start() {
        // Does nothing if already started or if nothing is pending. In the empty case started
        // stays false, so later addFile calls keep queuing.
        if (started || pendingTasks.size() <= 0) {
            return;
        }
        // Without this reset, submitTask would silently drop every drained task after an earlier
        // onDestroy.
        destroyed = false;
        if (!started) {
            while (pendingTasks.size() != 0) {
                UploadTask task = pendingTasks.poll();
                submitTask(task, false);
            }
        }
        // Set only after draining. From here on, uploadFiles and enqueueFile submit directly.
        started = true;
    }

    @Override
    public AbstractFileUploadController uploadFiles(List<String> localFilePaths, Map<String, String> fields) {
        // createTask has already reported onError for a rejected path. That rejection clears the
        // whole pending queue, including tasks queued earlier, and returns without counting or
        // calling onFilesAdded.
        for (String path : localFilePaths) {
            UploadTask task = createTask(path, fields, listener);
            if (task == null) {
                pendingTasks.clear();
                return this;
            }
            pendingTasks.offer(task);
        }

        // The count is added once for the whole list, only after every path was accepted.
        remainingCount.addAndGet(localFilePaths.size());
        if (listener != null) {
            listener.onFilesAdded(localFilePaths);
        }
        if (started) {
            while (pendingTasks.size() != 0) {
                submitTask(pendingTasks.poll(), false);
            }
        }
        return this;

    }

    /**
     * Calls execute before tracking the task. If execute throws, for example with a rejection
     * after shutdownNow, the exception is swallowed and the task is never tracked. first=true is
     * what retries pass.
     */
    public void submitTask(UploadTask task, boolean first) {
        if (destroyed) {
            return;
        }
        try {
            executor.execute(task);
            // Stops a resubmitted task that is still listed from appearing twice.
            if (!runningTasks.contains(task)) {
                if (first) {
                    runningTasks.offerFirst(task);
                } else {

                    runningTasks.offer(task);
                }
            }
        } catch (Exception ignored) {
        }

    }

    public boolean enqueueFile(String localFilePath, String from, UploadCallback callback) {
        // Duplicates are detected by absolute path against both queues.
        String absPath = FilePathKt.getAbsPath(localFilePath);
        UploadTask task = findTask(absPath);
        if (task != null) {
            return false;
        }
        //noinspection unchecked
        Map<String, String> fields = HashMapUtils.of("uploadFrom", from);
        if (!started && !immediate) {
            // 尚未开始且不立即上传时，先放入等待队列
            uploadNow(localFilePath, fields);
            return true;
        }

        // Unlike uploadNow, this path calls onFilesAdded only after the task was validated.
        task = createTask(localFilePath, fields, callback);
        if (task != null) {
            if (callback != null) {
                callback.onFilesAdded(CollectionsKt.listOf(new String[]{localFilePath}));
            }
            remainingCount.incrementAndGet();
            submitTask(task, false);
            return true;
        }
        return false;
    }

    /**
     * Each check that fails reports through notifyFailure with a null task and abortCode -1, then
     * returns null, so no count changes for rejected files.
     */
    public UploadTask createTask(String imagePath, Map<String, String> extra, UploadCallback callback) {
        // The holder lets the anonymous listener below read the normalized path used in error
        // reports.
        final ObjectRef<String> path = new ObjectRef<>();
        path.element = imagePath;
        FileInputStream input;
        // File paths are made absolute and must exist. Any other string is opened as a URI
        // descriptor.
        if (UriUtils.isFilePath(imagePath)) {
            path.element = FilePathKt.getAbsPath(imagePath);
            File file = new File(path.element);
            if (!file.exists()) {
                String message = path.element + " file is not exists";
                notifyFailure(callback, path.element, message, new ArgumentException(message), null, -1);
                return null;
            }
            try {
                //noinspection IOStreamConstructor
                input = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // sneakyThrow never returns; writing throw tells the compiler this branch ends, so
                // input is definitely assigned afterwards.
                throw sneakyThrow(e);
            }
        } else {
            ParcelFileDescriptor fd = UriUtils.openDescriptor(path.element);
            if (fd == null) {
                String message = path.element + " file is not exists";
                notifyFailure(callback, path.element, message, new ArgumentException(message), null, -1);
                return null;
            }
            input = new ParcelFileDescriptor.AutoCloseInputStream(fd);
        }
        try {
            // available() is used as an emptiness probe. A zero result is rejected, and the stream
            // is closed on both paths because it is opened only to check.
            int len = input.available();
            if (len == 0) {
                String message = path.element + " file is null";
                notifyFailure(callback, path.element, message, new ArgumentException(message), null, -1);
                input.close();
                return null;
            }
            input.close();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }

        MimeUtils.Resolver resolver = MimeUtils.INSTANCE;
        ContentResolver contentResolver = AppContext.INSTANCE.getContentResolver();
        Uri uri = Uri.parse(imagePath);
        boolean isImage = resolver.isImageUri(contentResolver, uri);
        String ext;
        // For file paths the extension is the text after the last dot, so "/a/b/photo.jpeg" gives
        // "jpeg". URIs get gif when the resolver reports GIF, otherwise png, including non-image
        // URIs.
        if (UriUtils.isFilePath(imagePath)) {
            if (!StringsKt.contains(imagePath, ".", false)) {
                String message = imagePath + " must contains '.'";
                notifyFailure(callback, imagePath, message, new ArgumentException(message), null, -1);
                return null;
            }
            List<String> split = StringsKt.split(imagePath, new String[]{"."}, false, 0);
            ext = split.get(split.size() - 1);
        } else if (isImage) {
            ContentResolver contentResolver1 = AppContext.INSTANCE.getContentResolver();
            Uri uri1 = Uri.parse(imagePath);
            boolean isGif = resolver.isGifUri(contentResolver1, uri1);
            ext = isGif ? "gif" : "png";
        } else {
            ext = "png";
        }
        // Keys are matched exactly; accepted ones are jpg, jpeg, png, gif and mp3.
        if (!((HashMap) imageMimeTypes.getValue()).containsKey(ext)) {
            String message = path.element + " must end with '.jpg' 、'.jpeg' '.png' or '.gif' ";
            notifyFailure(callback, path.element, message, new ArgumentException(message), null, -1);
            return null;
        }
        // The check runs before this mapping and both maps have a "jpg" key. So "photo.jpeg" ends
        // with realExt jpg, mimeType image/jpg and compressMimeType image/jpeg.
        if ("jpeg".equals(ext)) {
            ext = "jpg";
        }
        String uploadFrom = extra.get("uploadFrom");
        if (uploadFrom == null) {
            String message = extra + " must contains 'uploadFrom'";
            notifyFailure(callback, path.element, message, new ArgumentException(message), null, -1);
            return null;
        }
        // True only for sources the resolver does not report as images, other than mp3.
        final boolean tooBigSkip = !isImage && !Intrinsics.areEqual(ext, "mp3");
        String absPath = path.element;
        // Each task gets its own counter, so retries on one file do not use up another's.
        AtomicInteger retries = new AtomicInteger(this.retryCount);

        Object compressMimeType = ((HashMap) imageMimeTypesJpeg.getValue()).get(ext);
        Intrinsics.checkNotNull(compressMimeType);
        String realExt = ext;

        Object mimeType = ((HashMap) imageMimeTypes.getValue()).get(ext);
        Intrinsics.checkNotNull(mimeType);
        UploadTaskListener listener = new UploadTaskListener() {
            @Override
            public void onProgress(UploadTask task, long progress, long total) {
                if (callback != null) {
                    callback.onProgress(new UploadFile(task.filePath), progress, total);
                }
            }

            @Override
            public void onSuccess(UploadTask task, String result, String fileName, int w, int h) {
                // Removing the task first keeps cancel from finding a finished task.
                runningTasks.remove(task);
                // The last success reports onFinished(true). Earlier failures do not stop this.
                int left = remainingCount.decrementAndGet();
                if (callback != null) {
                    callback.onSuccess(new UploadFile(task.filePath, w, h), result, fileName);
                }
                if (left == 0 && callback != null) {
                    callback.onFinished(true);
                }
            }

            @Override
            public void onNetworkError(UploadTask task, Exception e) {
                // With retryCount 2, the counter goes 2→1 and 1→0 with a resubmit each time. The
                // third failure, at 0, reports "network error". That makes three attempts in all.
                if (task.retries.get() <= 0) {
                    notifyFailure(callback, path.element, "network error", e, task, -1);
                } else {
                    task.retries.decrementAndGet();
                    submitTask(task, true);
                }
            }

            @Override
            public void onFileTooBig(UploadTask task, Exception e) {
                notifyFailure(callback, path.element, "file too big", e, task, 100);
            }
        };

        return new UploadTask(absPath, retries, realExt, mimeType.toString(), compressMimeType.toString(),
            uploadFrom, listener, tooBigSkip);

    }

    /**
     * Also called for files rejected before a task exists, with task null; only calls with a task
     * lower the remaining count.
     */
    public void notifyFailure(UploadCallback callback, String path, String message, Exception e,
                              UploadTask task, int abortCode) {
        // A null task matches nothing, so rejections before task creation leave runningTasks
        // untouched.
        runningTasks.remove(task);
        // Rejected files never raised the count, so they read it instead of lowering it.
        int left = task != null ? remainingCount.decrementAndGet() : remainingCount.get();
        // An empty message falls back to "network error".
        if (StringUtilsKt.isNullOrEmpty(message)) {
            if (callback != null) {
                callback.onError(new UploadFile(path), "network error", abortCode, e);
            }
        } else {
            if (callback != null) {
                callback.onError(new UploadFile(path), message, abortCode, e);
            }
        }

        // With no other uploads outstanding, even a pre-task rejection reports onFinished(false)
        // right after onError.
        if (left <= 0 && callback != null) {
            callback.onFinished(false);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Set first, so a retry arriving in submitTask during tear-down is dropped.
        destroyed = true;
        while (runningTasks.size() > 0) {
            runningTasks.poll().cancel();
        }
        // Pending tasks are dropped without callbacks, and remainingCount is not reset.
        pendingTasks.clear();
        // Interrupts workers and discards runnables still queued in the pool.
        executor.shutdownNow();
    }

    /**
     * Pending tasks are searched before running ones, by exact string match against the stored
     * path. File tasks store absolute paths, and URI tasks store the string unchanged.
     */
    public UploadTask findTask(String localFilePath) {
        for (UploadTask task : pendingTasks) {
            String path = task.filePath;
            if (Intrinsics.areEqual(path, localFilePath)) {
                return task;
            }
        }
        for (UploadTask task : runningTasks) {
            String path = task.filePath;
            if (Intrinsics.areEqual(path, localFilePath)) {
                return task;
            }
        }
        return null;
    }

    public AbstractFileUploadController uploadNow(String localFilePath, Map<String, String> fields) {
        // onFilesAdded fires before validation, so a rejected file gets onFilesAdded, then
        // onError.
        if (listener != null) {
            listener.onFilesAdded(CollectionsKt.listOf(new String[]{localFilePath}));
        }
        UploadTask task = createTask(localFilePath, fields, listener);
        // Only queues the task; start() submits it.
        if (task != null) {
            pendingTasks.offer(task);
            remainingCount.incrementAndGet();
        }
        return this;
    }

    // 原样重新抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and does nothing at run time. The original checked
        // exception propagates unchanged.
        throw (T) thrown;
    }

}
