/*
 * Fills a GalleryCatAdapter.DataObjectHolder's three view fields from its item layout and clears
 * them again on unbind. The constructor looks up each id under source and casts it, and
 * ButterKnife's Utils throws if a required view is missing or has the wrong type. unbind drops its
 * own target reference first, so a second call finds null and throws IllegalStateException.
 */
package com.test.demoexample.ghar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lyrically.photovideomaker.statusmaker.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GalleryCatAdapter$DataObjectHolder_ViewBinding implements Unbinder {
    private GalleryCatAdapter.DataObjectHolder target;

    public GalleryCatAdapter$DataObjectHolder_ViewBinding(GalleryCatAdapter.DataObjectHolder target, View source) {
        this.target = target;
        target.imgGallery = Utils.findRequiredViewAsType(source, R.id.img_gallery, "field 'imgGallery'", CircleImageView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    }

    @Override
    public void unbind() {
        GalleryCatAdapter.DataObjectHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.imgGallery = null;
            target.llBack = null;
            target.txtName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
