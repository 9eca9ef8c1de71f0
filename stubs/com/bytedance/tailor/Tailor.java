// Stand-in for the Tailor heap-dump library (com.bytedance.tailor), not served here: writes a whole heap dump, gzipped on request, without cropping it.
package com.bytedance.tailor;

import android.os.Debug;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public final class Tailor {
    private Tailor() {
    }

    public static void dumpHprofData(String path, boolean gzip) throws IOException {
        if (!gzip) {
            Debug.dumpHprofData(path);
            return;
        }
        File raw = new File(path + ".raw");
        Debug.dumpHprofData(raw.getPath());
        try (InputStream in = new FileInputStream(raw);
             OutputStream out = new GZIPOutputStream(new FileOutputStream(path))) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            raw.delete();
        }
    }
}
