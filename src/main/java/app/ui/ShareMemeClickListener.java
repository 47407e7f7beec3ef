/*
 * Renders the tapped card to a JPEG in the same "Memes Images" folder the save button uses, then
 * offers it through a share chooser. The file goes out as a FileProvider content URI with the
 * memestxt string as accompanying text.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.indian.vigo.video.pro.app.R;

import java.io.File;
import java.io.FileOutputStream;

public class ShareMemeClickListener implements View.OnClickListener {
    public final MemesFragment.MemesAdapter adapter;
    public final MemesFragment.MemesAdapter.MemesViewHolder holder;

    @Override
    public void onClick(View view) {
        Bitmap bitmap = adapter.viewToBitmap(holder.card);
        // The file name is the current time in milliseconds plus ".jpg", so every share writes a
        // new file next to saved ones.
        String currentDateTime = String.valueOf(System.currentTimeMillis());
        try {
            String root = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()+ "/Memes Images";

            File myDir = new File(root);

            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            String name = currentDateTime + ".jpg";

            myDir = new File(myDir, name);

            FileOutputStream out = new FileOutputStream(myDir);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            // The stream is closed before the scan and share steps so the receiving app reads a
            // complete file.
            out.close();
            //notify android media library to load this file..
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            Uri contentUri = Uri.fromFile(myDir);
            mediaScanIntent.setData(contentUri);
            adapter.context.sendBroadcast(mediaScanIntent);



            Toast.makeText(adapter.context,"Share", Toast.LENGTH_SHORT).show();
            // The authority is the package name plus ".fileprovider" and must match a provider
            // declared for the app whose paths cover this folder; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".fileprovider", myDir);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    adapter.context.getString(R.string.memestxt));

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI without a storage permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Memes"));

        } catch (Exception e) {
            // Failures anywhere above, including a provider that does not cover the path, are only
            // logged, and the chooser does not open.
            e.printStackTrace();

        }

    }

    public ShareMemeClickListener(MemesFragment.MemesAdapter adapter, MemesFragment.MemesAdapter.MemesViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
