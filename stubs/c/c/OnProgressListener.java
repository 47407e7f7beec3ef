// Replacement for the short-named downloader library: the progress listener, told on the main thread.
package c.c;

public interface OnProgressListener {
    void onProgress(long currentBytes, long totalBytes);
}
