/*
 * Stand-in for PRDownloader's OnStartOrResumeListener (com.downloader), which no registry serves
 * here. Called on the main thread when a download starts.
 */
package com.downloader;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
