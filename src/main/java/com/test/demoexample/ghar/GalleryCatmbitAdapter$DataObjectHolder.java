/*
 * View holder with a circular image, a container and a name text view, whose package-private
 * fields its ViewBinding class fills and clears.
 */
package com.test.demoexample.ghar;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GalleryCatmbitAdapter$DataObjectHolder extends RecyclerView.ViewHolder {

    CircleImageView imgGallery;
    LinearLayout llBack;
    TextView txtCatename;

    protected GalleryCatmbitAdapter$DataObjectHolder() {

        super(null);
    }
}
