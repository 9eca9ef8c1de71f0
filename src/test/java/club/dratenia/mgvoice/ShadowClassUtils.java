package club.dratenia.mgvoice;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// On a device ARouter.init finds the route, provider and interceptor tables by scanning the app's dex files for
// the classes of a package; a JVM has no dex, so robolectric.properties puts this in its place for every test:
// it lists that package's classes on the class path.
@Implements(ClassUtils.class)
public class ShadowClassUtils {
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String folder = packageName.replace('.', '/') + "/";
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (new File(file, folder).isDirectory()) {
                Path root = file.toPath();
                try (Stream<Path> files = Files.walk(root.resolve(folder))) {
                    files.map(path -> root.relativize(path).toString().replace(File.separatorChar, '/'))
                            .forEach(name -> addClass(classNames, name));
                }
            } else if (file.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(folder)) {
                            addClass(classNames, name);
                        }
                    }
                }
            }
        }
        return classNames;
    }

    private static void addClass(Set<String> classNames, String name) {
        if (name.endsWith(".class")) {
            classNames.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
        }
    }
}
