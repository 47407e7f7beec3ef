/*
 * Saves the tapped meme card as a JPEG in a "Memes Images" folder on external storage, first
 * showing the fragment's interstitial if one is ready.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class SaveMemeClickListener implements View.OnClickListener {
    public final MemesFragment.MemesAdapter adapter;
    public final MemesFragment.MemesAdapter.MemesViewHolder holder;

    @Override
    public void onClick(View view) {
        // The ad is shown only when loaded and not invalidated; the save below runs either way.
        if (adapter.fragment.interstitialAd.isAdLoaded() && !adapter.fragment.interstitialAd.isAdInvalidated()) {
            adapter.fragment.interstitialAd.show();
        }

        Bitmap bitmap = adapter.viewToBitmap(holder.card);
        // The file name is the current time in milliseconds, so a time of 123456 ms gives
        // 123456.jpg.
        String currentDateTime = String.valueOf(System.currentTimeMillis());

        try {
            String root = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/Memes Images";

            File myDir = new File(root);

            if (!myDir.exists()) {
                // mkdirs also creates missing parents; its result is not checked, so a folder that
                // cannot be made surfaces as an exception when the stream opens.
                myDir.mkdirs();
            }

            String name = currentDateTime + ".jpg";

            myDir = new File(myDir, name);

            FileOutputStream out = new FileOutputStream(myDir);

            // Quality 100 is the highest JPEG quality Bitmap.compress accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();


             //notify android media library to load this file..
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            Uri contentUri = Uri.fromFile(myDir);
            mediaScanIntent.setData(contentUri);
            // The scan broadcast makes the new file visible to gallery apps.
            adapter.context.sendBroadcast(mediaScanIntent);


            Toast.makeText(adapter.context, "Saved", Toast.LENGTH_SHORT).show();


        } catch (Exception e) {
            // Any failure in creating, writing or scanning the file is only logged, and no toast
            // is shown.
            e.printStackTrace();


        }

    }

    public SaveMemeClickListener(MemesFragment.MemesAdapter memesAdapter, MemesFragment.MemesAdapter.MemesViewHolder holder) {
        this.adapter = memesAdapter;
        this.holder = holder;
    }
}
