/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry serves here: a small
 * working replacement with only the members this app calls. It downloads a URL to a file on a
 * background thread and calls the listeners on the main thread.
 */
package com.downloader;

import android.content.Context;

public class PRDownloader {

    private PRDownloader() {
    }

    /**
     * Called once at application start; this replacement needs no setup, so it does nothing.
     */
    public static void initialize(Context context) {
    }

    /**
     * The file is written as dirPath/fileName, the folder made when missing.
     */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
