/*
 * Servicemusic calls these in order: render percent (0–100) repeatedly, then merge at 100, then
 * the output path.
 */
package com.test.demoexample.kalam;

/**
 * Told how the video export goes: percent rendered, the merge stage, and the finished file.
 */
public interface ExportListener {
    void onExportProgress(float progress);

    void onMergeProgress(float progress);

    void onVideoReady(String outputVideoPath);
}
