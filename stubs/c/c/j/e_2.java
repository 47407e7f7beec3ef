// Replacement for the short-named downloader library: the record store that keeps nothing.
package c.c.j;

import java.util.Collections;
import java.util.Map;

public class e_2 implements Store {
    @Override
    public void put(String tempPath, long startedAt) {
    }

    @Override
    public void remove(String tempPath) {
    }

    @Override
    public Map<String, ?> all() {
        return Collections.emptyMap();
    }
}
