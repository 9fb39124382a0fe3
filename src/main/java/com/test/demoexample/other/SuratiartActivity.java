/*
 * Lists the .mp4 files directly inside the folder named by folder_name_two under external storage,
 * sorted by file name in reverse. A tap opens the chosen file in SellerActivity by its absolute
 * path.
 */
package com.test.demoexample.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lyrically.photovideomaker.statusmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The finished videos in folder_name_two, newest first; one opens in SellerActivity.
 */
public class SuratiartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name_two));
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".mp4"));
        // listFiles returns null when the folder is missing or unreadable; that case becomes an
        // empty list here.
        final List<File> videos = new ArrayList<>(files == null ? new ArrayList<>() : Arrays.asList(files));
        // Names are compared by characters, not numbers: video_2.mp4 comes before video_10.mp4,
        // which comes before video_1.mp4.
        videos.sort((a, b) -> b.getName().compareTo(a.getName()));
        List<String> names = new ArrayList<>();
        for (File video : videos) {
            names.add(video.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, SellerActivity.class);
            intent.putExtra("url", videos.get(position).getAbsolutePath());
            startActivity(intent);
        });
        setContentView(list);
    }
}
