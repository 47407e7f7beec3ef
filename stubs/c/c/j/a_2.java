// Replacement for the short-named downloader library: the record store kept in the app's preferences.
package c.c.j;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class a_2 implements Store {
    private final SharedPreferences records;

    public a_2(Context context) {
        records = context.getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }

    @Override
    public void put(String tempPath, long startedAt) {
        records.edit().putLong(tempPath, startedAt).apply();
    }

    @Override
    public void remove(String tempPath) {
        records.edit().remove(tempPath).apply();
    }

    @Override
    public Map<String, ?> all() {
        return records.getAll();
    }
}
