/*
 * Scans external storage recursively at creation, building one RingtoneGroup per folder that
 * directly contains jpg, jpeg or png files, and shows them as a horizontal album strip. Choosing
 * an album swaps the grid's adapter for that album's photos. Tapping a photo flags it and appends
 * its path to selectedImages, which the picked strip displays. State lives in two places, the
 * flags on the RingtoneItem objects and the selectedImages list, so both must change together.
 * Next sends the list on as JSON.
 */
package com.test.demoexample.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.ghar.GalleryCatAdapter;
import com.test.demoexample.ghar.ImageSelecadapter;
import com.test.demoexample.model2.RingtoneGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the photos for the video: the albums on external storage, the chosen album's photos and
 * the picked strip; Next hands the picked paths to GadiActivity.
 */
public class ServelanceActivity extends BaseActivity {

    /**
     * Shared with ImageSelecadapter by reference. The order is tap order, and the same path can
     * appear twice, because a tap appends without checking the flag.
     */
    public List<String> selectedImages = new ArrayList<>();
    public TextView txtLable;
    public RecyclerView rvSelected;
    private RecyclerView rvPhotos;
    private final ArrayList<RingtoneGroup> albums = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        txtLable = findViewById(R.id.txt_lable);
        rvSelected = findViewById(R.id.rv_selected);
        rvPhotos = findViewById(R.id.rv_photos);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));

        // Runs before the album adapter is built, so the strip is complete when first drawn.
        findAlbums(Environment.getExternalStorageDirectory());
        RecyclerView rvAlbum = findViewById(R.id.rv_album);
        rvAlbum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAlbum.setAdapter(new GalleryCatAdapter(albums, this, position -> showPhotos(albums.get(position))));
        if (!albums.isEmpty()) {
            albums.get(0).setExpanded(true);
            showPhotos(albums.get(0));
        }

        rvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSelected.setAdapter(new ImageSelecadapter(this, selectedImages, path -> {
            // Removing a path from the strip unflags the photo with that label in whichever album
            // holds it. Only the grid's current adapter is refreshed; other albums pick up the
            // change when their adapter is next set.
            for (RingtoneGroup album : albums) {
                for (RingtoneGroup.RingtoneItem photo : album.getItems()) {
                    if (photo.getLabel().equals(path)) {
                        photo.setSelected(false);
                    }
                }
            }
            rvPhotos.getAdapter().notifyDataSetChanged();
        }));

        findViewById(R.id.txt_next).setOnClickListener(v -> {
            if (selectedImages.isEmpty()) {
                Toast.makeText(this, "Select photos first", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, GadiActivity.class);
            // The list goes out as a JSON array string of absolute paths under the
            // "selectedImages" extra, so the receiving screen must parse it with Gson.
            intent.putExtra("selectedImages", new Gson().toJson(selectedImages));
            startActivity(intent);
        });
    }

    /** Each folder with photos is an album; hidden folders are skipped. */
    private void findAlbums(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        ArrayList<RingtoneGroup.RingtoneItem> photos = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().toLowerCase();
            // The dot test runs on the lowercased name. A hidden folder is skipped, but a hidden
            // file ending in .jpg still counts.
            if (file.isDirectory() && !name.startsWith(".")) {
                findAlbums(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                photos.add(new RingtoneGroup.RingtoneItem(false, file.getAbsolutePath()));
            }
        }
        // A folder's album is added after those of its subfolders, so for example DCIM/Camera
        // appears in the strip before DCIM.
        if (!photos.isEmpty()) {
            RingtoneGroup album = new RingtoneGroup();
            album.setTitle(folder.getName());
            album.setItems(photos);
            albums.add(album);
        }
    }

    private void showPhotos(RingtoneGroup album) {
        rvPhotos.setAdapter(new PhotoAdapter(album.getItems()));
    }

    /** The album's photos; a picked one shows faded. A tap adds the photo to the picked strip. */
    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<RingtoneGroup.RingtoneItem> photos;

        PhotoAdapter(List<RingtoneGroup.RingtoneItem> photos) {
            this.photos = photos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Each cell is as tall as a third of the grid's width, which makes it square in the
            // three-column GridLayoutManager.
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final RingtoneGroup.RingtoneItem photo = photos.get(position);
            ImageView image = (ImageView) holder.itemView;
            Glide.with(ServelanceActivity.this).load(photo.getLabel()).into(image);
            // Alpha is set both ways because cells are recycled.
            image.setAlpha(photo.isSelected() ? 0.5f : 1f);
            image.setOnClickListener(v -> {
                photo.setSelected(true);
                selectedImages.add(photo.getLabel());
                // Redraws this grid so the tapped photo fades, then the picked strip, and swaps
                // the empty-hint label for the strip.
                notifyDataSetChanged();
                rvSelected.getAdapter().notifyDataSetChanged();
                txtLable.setVisibility(View.GONE);
                rvSelected.setVisibility(View.VISIBLE);
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
