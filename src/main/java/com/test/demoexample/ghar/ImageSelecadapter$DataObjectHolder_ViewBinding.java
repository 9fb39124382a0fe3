/*
 * Binds the selected-image and delete-icon views into an ImageSelecadapter.DataObjectHolder and
 * nulls them on unbind. Lookups throw through ButterKnife's Utils if an id is missing or mistyped.
 * Because unbind drops its target first, a second unbind throws IllegalStateException.
 */
package com.test.demoexample.ghar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lyrically.photovideomaker.statusmaker.R;

public class ImageSelecadapter$DataObjectHolder_ViewBinding implements Unbinder {
    private ImageSelecadapter.DataObjectHolder target;

    public ImageSelecadapter$DataObjectHolder_ViewBinding(ImageSelecadapter.DataObjectHolder target, View source) {
        this.target = target;
        target.imgSele = Utils.findRequiredViewAsType(source, R.id.img_sele, "field 'imgSele'", ImageView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageSelecadapter.DataObjectHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.imgSele = null;
            target.imgDelete = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
