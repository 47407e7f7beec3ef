// Replacement for the short-named downloader library: the end of a download, told on the main thread.
package c.c;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(String message);
}
