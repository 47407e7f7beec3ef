// Replacement for the short-named realtime database (no such service here). Its tree is read once
// from a JSON data file, stubs/database.json or the file that the system property database.file
// names; each registration gets the value at its path on the main thread, or the error when the
// file can't be read.
package c.d.e.j;

import android.os.Handler;
import android.os.Looper;

import c.d.e.j.w.r0;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class g_2 {
    private static g_2 instance;
    public final List<r0> registrations = new ArrayList<>();
    private JSONObject tree;
    private Exception error;

    public static synchronized g_2 a() {
        if (instance == null) {
            instance = new g_2();
            try {
                String file = System.getProperty("database.file", "stubs/database.json");
                instance.tree = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            } catch (Exception e) {
                instance.error = e;
            }
        }
        return instance;
    }

    public d_2 b() {
        return new d_2(this, "");
    }

    void add(final r0 registration) {
        registrations.add(registration);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!registrations.contains(registration)) {
                    return;
                }
                if (error != null) {
                    registration.listener.a(new b_2(error));
                    return;
                }
                Object value = tree;
                for (String key : registration.spec.split("/")) {
                    if (!key.isEmpty()) {
                        value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                    }
                }
                registration.listener.b(new a_2(value));
            }
        });
    }

    void remove(s listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener) {
                registrations.remove(i);
            }
        }
    }
}
