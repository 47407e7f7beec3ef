// Replacement for the short-named downloader library: the clean-up task, which deletes the temporary
// files and records of downloads started more than the given days ago.
package c.c.o;

import java.io.File;
import java.util.Map;

public class a_2 implements Runnable {
    private final int days;

    public a_2(int days) {
        this.days = days;
    }

    @Override
    public void run() {
        c.c.j.Store store = c.c.m.a_2.f.e;
        long oldest = System.currentTimeMillis() - days * 86400000L;
        for (Map.Entry<String, ?> record : store.all().entrySet()) {
            if ((Long) record.getValue() < oldest) {
                new File(record.getKey()).delete();
                store.remove(record.getKey());
            }
        }
    }
}
