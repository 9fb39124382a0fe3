/*
 * Lists image strings as thumbnails loaded by Glide, each with a delete icon. Deleting removes the
 * string from the adapter's list, redraws every row and reports the removed string to the
 * LoadedListener. It then toggles the hosting ServelanceActivity between its selected-image list
 * and its label, so the adapter's context must be that activity or the casts throw.
 */
package com.test.demoexample.ghar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.listener.LoadedListener;
import com.test.demoexample.other.ServelanceActivity;

import java.util.List;

public class ImageSelecadapter extends RecyclerView.Adapter<ImageSelecadapter.DataObjectHolder> {

    private List<String> images;
    private LoadedListener listener;
    private Context context;

    public ImageSelecadapter(Context ctx, List<String> images, LoadedListener listener) {
        this.images = images;
        this.context = ctx;
        this.listener = listener;
    }

    @Override
    public ImageSelecadapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_selected, parent, false);
        ImageSelecadapter.DataObjectHolder dataObjectHolder = new ImageSelecadapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(ImageSelecadapter.DataObjectHolder holder, final int position) {

        // The click handler captures the string, not the position, so it still targets the right
        // entry after rows move.
        final String image = images.get(position);
        Glide.with(context).load(image).into(holder.imgSele);
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by value, so with duplicate strings only the first equal entry goes, not
                // necessarily this row.
                images.remove(image);
                // A full refresh is used because every later row moves up one place.
                notifyDataSetChanged();
                listener.onLoaded(image);
                // Checked after the listener runs, so it sees any change the listener made to
                // selectedImages. An empty selection shows the label instead of the list.
                if (((ServelanceActivity) context).selectedImages.size() > 0) {
                    ((ServelanceActivity) context).txtLable.setVisibility(View.GONE);
                    ((ServelanceActivity) context).rvSelected.setVisibility(View.VISIBLE);
                } else {
                    ((ServelanceActivity) context).rvSelected.setVisibility(View.GONE);
                    ((ServelanceActivity) context).txtLable.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return images.size();
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        ImageView imgSele;
        ImageView imgDelete;

        public DataObjectHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
