/*
 * Stand-in for PRDownloader's OnDownloadListener (com.downloader), which no registry serves here.
 * Both methods are called on the main thread.
 */
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
