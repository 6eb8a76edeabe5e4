/*
 * Stand-in for PRDownloader's download request (com.downloader), which no registry serves here: a
 * small working replacement. start() fetches the URL with HttpURLConnection on a background
 * thread; every listener is called on the main thread.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import am.aztre.ensitech.recaudacion.services.APIService;

public class DownloadRequest {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /**
     * Returns the download's id at once; the listener hears the outcome later.
     */
    public int start(final OnDownloadListener listener) {
        // A counter from 1, unlike PRDownloader, which derives the id from the URL, folder and
        // file name, so the same download asked for twice gets two ids here.
        final int id = nextId.getAndIncrement();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            }
        });
        // One new thread for each download, unlike PRDownloader, which runs its requests through
        // its own executor.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                final Error error = fetch();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            listener.onDownloadComplete();
                        } else {
                            listener.onError(error);
                        }
                    }
                });
            }
        }, "PRDownloader-" + id);
        worker.setDaemon(true);
        worker.start();
        return id;
    }

    /**
     * Writes to a temporary file first and renames it at the end, so a reader never finds a half
     * written file under the final name. Returns null on success.
     */
    private Error fetch() {
        HttpURLConnection connection = null;
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".part");
        try {
            // The app's server setting ("recaudacion.server") applies to downloads too.
            connection = (HttpURLConnection) new URL(APIService.redirect(url)).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                String body = readAll(connection.getErrorStream());
                return new Error(body == null || body.isEmpty() ? "HTTP " + code : body);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return new Error("Cannot create " + dir);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                return new Error("Cannot write " + target);
            }
            return null;
        } catch (IOException e) {
            temp.delete();
            return new Error(e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) {
        if (in == null) {
            return null;
        }
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String text = scanner.hasNext() ? scanner.next() : "";
        scanner.close();
        return text;
    }
}
