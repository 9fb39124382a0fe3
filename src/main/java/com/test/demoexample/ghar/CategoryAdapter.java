/*
 * Binds Category records to rows that reuse GalleryCatAdapter's holder, showing the name, the
 * image loaded through Glide, and a primary-colour background on the selected row. The selected
 * flag lives on the Category objects themselves, so the list passed in is the shared state. A tap
 * clears every flag, sets the tapped one, redraws all rows and then calls the SelectionListener
 * with that category's id.
 */
package com.test.demoexample.ghar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.listener.SelectionListener;
import com.test.demoexample.model.category.Category;
import com.test.demoexample.utils.PrefManager;

import java.util.List;

/**
 * Category row adapter; the selected row is marked, and a tap selects a row and reports its id.
 */
public class CategoryAdapter extends RecyclerView.Adapter<GalleryCatAdapter.DataObjectHolder> {

    private final List<Category> categories;
    private final Context context;
    private final SelectionListener listener;

    public CategoryAdapter(List<Category> categories, Context context, SelectionListener listener, PrefManager prefManager) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public GalleryCatAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cate, parent, false);
        return new GalleryCatAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryCatAdapter.DataObjectHolder holder, final int position) {
        final Category category = categories.get(position);
        holder.txtName.setText(category.categoryName);
        Glide.with(context).load(category.categoryImage).into(holder.imgGallery);
        // Both branches set a background because holders are recycled; without the else, a reused
        // row would keep the colour of an earlier selected row.
        if (category.selected) {
            holder.llBack.setBackgroundResource(R.color.colorPrimary);
        } else {
            holder.llBack.setBackgroundResource(R.drawable.shape_back_white);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one category selected.
                // notifyDataSetChanged then rebinds all rows, so the old highlight disappears too.
                for (Category other : categories) {
                    other.selected = false;
                }
                category.selected = true;
                notifyDataSetChanged();
                listener.onSelected(category.categoryId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
