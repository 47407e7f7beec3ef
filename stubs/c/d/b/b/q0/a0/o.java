// Stand-in for the short-named media player library (a renderer, not rebuilt): the media cache: one folder,
// one file a URL. f holds the folders in use; a second cache on the same folder is refused.
package c.d.b.b.q0.a0;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class o {
    public static final Set<File> f = new HashSet<>();
    public final File dir;

    public o(File dir, m evictor) {
        synchronized (f) {
            if (!f.add(dir.getAbsoluteFile())) {
                throw new IllegalStateException("Another cache uses " + dir);
            }
        }
        this.dir = dir;
    }

    public File file(String key) {
        return new File(dir, UUID.nameUUIDFromBytes(key.getBytes()) + ".media");
    }
}
