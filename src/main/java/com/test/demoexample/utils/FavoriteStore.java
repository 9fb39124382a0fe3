/*
 * A SQLite helper for one table that stores each downloaded VideoRing as Gson JSON, keyed by a
 * unique rising timestamp, along with its id and an int position used as the favourite flag.
 * open() must be called before any other method, because they all use the db field it sets. Reads
 * copy the row's timestamp and position onto the decoded object, so those two fields always come
 * from the table.
 */
package com.test.demoexample.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.test.demoexample.model.video.VideoRing;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded videos, each stored under a timestamp of its own with its favourite flag
 * (position 1 = favourite).
 */
public class FavoriteStore extends SQLiteOpenHelper {

    private static final String TABLE = "videos";
    private final Gson gson = new Gson();
    private SQLiteDatabase db;

    public FavoriteStore(Context context) {
        super(context, "videos.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (timestamp INTEGER PRIMARY KEY, video_ring_id TEXT, position INTEGER, video TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    /** Stores a downloaded video, not yet a favourite; a download of the same video replaces it. */
    public void addVideo(VideoRing video) {
        // Deleting first gives the new row a fresh timestamp and position 0, so re-downloading a
        // favourite clears its flag.
        db.delete(TABLE, "video_ring_id = ?", new String[]{video.videoRingId});
        ContentValues values = new ContentValues();
        // Keeps keys unique and rising even when two adds fall in the same millisecond: with a
        // last key of 1000 and the clock at 1000, the new key is 1001.
        values.put("timestamp", Math.max(System.currentTimeMillis(), lastTimestamp() + 1));
        values.put("video_ring_id", video.videoRingId);
        values.put("position", 0);
        values.put("video", gson.toJson(video));
        db.insert(TABLE, null, values);
    }

    public boolean isDownloaded(String videoRingId) {
        return getVideo(videoRingId) != null;
    }

    /** The stored record with its timestamp and favourite flag, or null. */
    public VideoRing getVideo(String videoRingId) {
        List<VideoRing> videos = query("video_ring_id = ?", new String[]{videoRingId});
        return videos.isEmpty() ? null : videos.get(0);
    }

    /**
     * Rows are addressed by timestamp, so callers need one from an earlier read. A value of 1
     * marks a favourite; any other value leaves the row out of getVideos.
     */
    public void setFavorite(long timestamp, int value) {
        ContentValues values = new ContentValues();
        values.put("position", value);
        db.update(TABLE, values, "timestamp = ?", new String[]{String.valueOf(timestamp)});
    }

    /** The favourites. */
    public List<VideoRing> getVideos() {
        return query("position = ?", new String[]{"1"});
    }

    private long lastTimestamp() {
        try (Cursor cursor = db.rawQuery("SELECT MAX(timestamp) FROM " + TABLE, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    private List<VideoRing> query(String where, String[] args) {
        List<VideoRing> videos = new ArrayList<>();
        // Rows come back newest first. getVideo takes the first row, which is the only match
        // because addVideo deletes earlier rows with the same id.
        try (Cursor cursor = db.query(TABLE, new String[]{"timestamp", "position", "video"}, where, args, null, null, "timestamp DESC")) {
            while (cursor.moveToNext()) {
                VideoRing video = gson.fromJson(cursor.getString(2), VideoRing.class);
                video.timestamp = cursor.getLong(0);
                video.position = cursor.getInt(1);
                videos.add(video);
            }
        }
        return videos;
    }
}
