// Stand-in for the SVGA player's parser (com.opensource.svgaplayer), not served here.
// It reads the file from assets, a URL or a stream off the main thread and checks that it is an SVGA
// container (a zip archive or a zlib stream); it decodes no frames. Callbacks come on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class SVGAParser {
    /** The shared parser; whoever takes it sets its context with init. */
    private static final SVGAParser mShareParser = new SVGAParser(null);

    private static final Executor WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        /** The file was read. */
        void onComplete(SVGAVideoEntity videoItem);

        /** The file could not be read. */
        void onError();
    }

    /** Opens the asset files. */
    private Context mContext;

    public SVGAParser(Context context) {
        mContext = context;
    }

    public static SVGAParser shareParser() {
        return mShareParser;
    }

    public void init(Context context) {
        mContext = context;
    }

    /** Parses the asset named assetName. The sizes, for sampling the images, are not needed here. */
    public void decodeFromAssets(String assetName, ParseCompletion callback,
                  Integer inSampleWidth, Integer inSampleHeight, Integer inSampleSize) {
        WORKER.execute(() -> {
            try (InputStream input = mContext.getAssets().open(assetName)) {
                deliver(readAll(input), callback);
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    /** Downloads and parses url. */
    public void decodeFromURL(URL url, ParseCompletion callback,
                  Integer inSampleWidth, Integer inSampleHeight, Integer inSampleSize) {
        WORKER.execute(() -> {
            try (InputStream input = url.openStream()) {
                deliver(readAll(input), callback);
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    /** Parses input, closing it afterwards when closeInputStream is set. */
    public void decodeFromInputStream(InputStream input, String cacheKey, ParseCompletion callback, boolean closeInputStream,
                  String alias, Integer inSampleWidth, Integer inSampleHeight, Integer inSampleSize) {
        WORKER.execute(() -> {
            byte[] bytes = null;
            try {
                bytes = readAll(input);
            } catch (IOException ignored) {
            } finally {
                if (closeInputStream) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            deliver(bytes, callback);
        });
    }

    private static void deliver(byte[] bytes, ParseCompletion callback) {
        boolean readable = bytes != null && isContainer(bytes);
        MAIN.post(() -> {
            if (readable) {
                callback.onComplete(new SVGAVideoEntity());
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static boolean isContainer(byte[] bytes) {
        if (bytes.length >= 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            return true;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                if (inflater.inflate(buffer) == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return false;
                }
            }
            return true;
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.end();
        }
    }
}
