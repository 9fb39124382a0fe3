/*
 * Mutable holder of one photo's file path; Servicemusic reads getPath to write each photo into
 * FFmpeg's concat list.
 */
package com.test.demoexample.kalam;

/**
 * One photo of the video; useCount counts how often it was added.
 */
public class ImageItem {
    public int useCount;
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
