/*
 * Connects the eleven view fields of a VideoAdaptercategory.DataObjectHolder to the views of its
 * item layout and releases them on unbind. Each lookup finds the id under source and casts it
 * through ButterKnife's Utils, which throws when a view is missing or of another type, so the
 * layout must contain every id listed here. unbind drops its own target reference and then nulls
 * every field, so the holder no longer keeps those views. Calling it again throws
 * IllegalStateException instead of clearing twice.
 */
package com.test.demoexample.ghar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lyrically.photovideomaker.statusmaker.R;

public class VideoAdaptercategory$DataObjectHolder_ViewBinding implements Unbinder {
    private VideoAdaptercategory.DataObjectHolder target;

    public VideoAdaptercategory$DataObjectHolder_ViewBinding(VideoAdaptercategory.DataObjectHolder target, View source) {
        this.target = target;
        target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
        target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
        target.txtWatch = Utils.findRequiredViewAsType(source, R.id.txt_watch, "field 'txtWatch'", TextView.class);
        target.txtCntshare = Utils.findRequiredViewAsType(source, R.id.txt_cntshare, "field 'txtCntshare'", TextView.class);
        target.txtDownload = Utils.findRequiredViewAsType(source, R.id.txt_download, "field 'txtDownload'", TextView.class);
        target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
        target.imgUseNow = Utils.findRequiredViewAsType(source, R.id.img_useNow, "field 'imgUseNow'", ImageView.class);
        target.imgDownloadNow = Utils.findRequiredViewAsType(source, R.id.img_downloadNow, "field 'imgDownloadNow'", ImageView.class);
        target.cardPlay = Utils.findRequiredViewAsType(source, R.id.card_play, "field 'cardPlay'", CardView.class);
        target.cvProgress = Utils.findRequiredViewAsType(source, R.id.cv_progress, "field 'cvProgress'", DonutProgress.class);
        // Looked up in every list, even where the icon stays hidden, since the adapter sets its
        // visibility on every bind.
        target.imgIsFav = Utils.findRequiredViewAsType(source, R.id.img_isFav, "field 'imgIsFav'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoAdaptercategory.DataObjectHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.videoImage = null;
            target.videoName = null;
            target.txtWatch = null;
            target.txtCntshare = null;
            target.txtDownload = null;
            target.txtDuration = null;
            target.imgUseNow = null;
            target.imgDownloadNow = null;
            target.cardPlay = null;
            target.cvProgress = null;
            target.imgIsFav = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
