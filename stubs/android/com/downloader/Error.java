/*
 * Stand-in for PRDownloader's Error (com.downloader), which no registry serves here: the outcome
 * of a failed download, with only the members this app calls.
 */
package com.downloader;

public class Error {

    private final String serverErrorMessage;

    Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    /**
     * The server's answer to a failed request, or why no answer came; never null, as callers log it
     * as it is.
     */
    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
