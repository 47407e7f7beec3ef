// Replacement for the short-named downloader library: the record store of unfinished downloads: the
// path of each temporary file and when it was started.
package c.c.j;

import java.util.Map;

public interface Store {
    void put(String tempPath, long startedAt);

    void remove(String tempPath);

    Map<String, ?> all();
}
