/*
 * Binds and releases the three view fields of GalleryCatmbitAdapter$DataObjectHolder. Each lookup
 * by id under source goes through ButterKnife's Utils, which throws when the view is missing or
 * not of the given type. unbind clears the fields and the held target, and a repeat call throws
 * IllegalStateException.
 */
package com.test.demoexample.ghar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lyrically.photovideomaker.statusmaker.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GalleryCatmbitAdapter$DataObjectHolder_ViewBinding implements Unbinder {
    private GalleryCatmbitAdapter$DataObjectHolder target;

    public GalleryCatmbitAdapter$DataObjectHolder_ViewBinding(GalleryCatmbitAdapter$DataObjectHolder target, View source) {
        this.target = target;
        target.imgGallery = Utils.findRequiredViewAsType(source, R.id.img_gallery, "field 'imgGallery'", CircleImageView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        // The txtCatename field is filled from the txt_name id.
        target.txtCatename = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtCatename'", TextView.class);
    }

    @Override
    public void unbind() {
        GalleryCatmbitAdapter$DataObjectHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.imgGallery = null;
            target.llBack = null;
            target.txtCatename = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
