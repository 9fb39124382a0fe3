/*
 * Binds the five progress-screen views of GadiActivity from its layout and clears them again on
 * unbind.
 */
package com.test.demoexample.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lyrically.photovideomaker.statusmaker.R;

public class GadiActivity_ViewBinding implements Unbinder {
    private GadiActivity target;

    public GadiActivity_ViewBinding(GadiActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing or the view has another type,
        // and the quoted text names the field in that message.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.txtTitProcess = Utils.findRequiredViewAsType(source, R.id.txt_titProcess, "field 'txtTitProcess'", TextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.cvProgress = Utils.findRequiredViewAsType(source, R.id.cv_progress, "field 'cvProgress'", DonutProgress.class);
        target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call clears target.
     */
    @Override
    public void unbind() {
        GadiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.animationView = null;
        target.txtTitProcess = null;
        target.llMain = null;
        target.cvProgress = null;
        target.txtProgress = null;
    }
}
