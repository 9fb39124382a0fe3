/*
 * Shows ringtone groups as a row of category items. Each item shows the group title, and Glide
 * loads the label of the group's first item into the circular image. Expansion state lives in each
 * RingtoneGroup. selectedIndex remembers the last position bound while expanded, and a click uses
 * it to collapse that group before expanding the clicked one. The clicked position is then passed
 * to the ProgressListener.
 */
package com.test.demoexample.ghar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.listener.ProgressListener;
import com.test.demoexample.model2.RingtoneGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GalleryCatAdapter extends RecyclerView.Adapter<GalleryCatAdapter.DataObjectHolder> {

    public List<RingtoneGroup> categories;
    public Context context;
    private ProgressListener listener;

    /**
     * Index of the group treated as expanded. It starts at 0 and is only updated in
     * onBindViewHolder, so it lags a click until the clicked row is rebound.
     */
    public int selectedIndex = 0;

    public GalleryCatAdapter(ArrayList<RingtoneGroup> categories, Context context, ProgressListener listener) {

        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_cate, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        RingtoneGroup album = categories.get(position);
        holder.txtName.setText(album.getTitle());
        // Each group needs at least one item, or get(0) throws.
        Glide.with(context).load(album.getItems().get(0).getLabel()).into(holder.imgGallery);
        if (categories.get(position).isExpanded()){
            selectedIndex = position;
        }
        holder.llBack.setBackground(context.getResources().getDrawable(R.drawable.shape_back_white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: group 2 is expanded and bound, and row 5 is clicked. Group 2 collapses,
                // group 5 expands, and notifyItemChanged(5) rebinds row 5, which sets
                // selectedIndex to 5.
                categories.get(selectedIndex).setExpanded(false);
                categories.get(position).setExpanded(true);

                notifyItemChanged(position);
                listener.onProgress(position);

            }
        });

    }

    @Override
    public int getItemCount() {

        return categories.size();
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        CircleImageView imgGallery;
        LinearLayout llBack;
        TextView txtName;

        public DataObjectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
