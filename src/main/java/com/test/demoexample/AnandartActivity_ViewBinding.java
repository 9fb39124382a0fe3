/*
 * Wires AnandartActivity's layout into its fields in ButterKnife's generated style. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the activity; for seven clickable views it also installs a debouncing listener that forwards to
 * onViewClicked and keeps its own reference to the view. unbind later nulls every field and
 * removes those listeners, and it may run only once.
 */
package com.test.demoexample;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lyrically.photovideomaker.statusmaker.R;

public class AnandartActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that bindings were cleared.
     */
    private AnandartActivity target;

    /**
     * These seven references exist only so unbind can remove the click listeners.
     */
    private View llLyricalView;

    private View llCreationView;

    private View txtTryagainView;

    private View imgShareView;

    private View imgPrivacyView;

    private View imgRateView;

    private View llParticleView;

    /**
     * findRequiredView fails fast with the quoted field description if an id is absent from the
     * layout, and castView does the same on a type mismatch.
     */
    public AnandartActivity_ViewBinding(AnandartActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_lyrical, "field 'llLyrical' and method 'onViewClicked'");
        target.llLyrical = Utils.castView(view, R.id.ll_lyrical, "field 'llLyrical'", LinearLayout.class);
        llLyricalView = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until its posted reset
        // runs, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_creation, "field 'llCreation' and method 'onViewClicked'");
        target.llCreation = Utils.castView(view, R.id.ll_creation, "field 'llCreation'", LinearLayout.class);
        llCreationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", FrameLayout.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_tryagain, "field 'txtTryagain' and method 'onViewClicked'");
        target.txtTryagain = Utils.castView(view, R.id.txt_tryagain, "field 'txtTryagain'", TextView.class);
        txtTryagainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNoInt = Utils.findRequiredViewAsType(source, R.id.ll_noInt, "field 'llNoInt'", LinearLayout.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_privacy, "field 'imgPrivacy' and method 'onViewClicked'");
        target.imgPrivacy = Utils.castView(view, R.id.img_privacy, "field 'imgPrivacy'", ImageView.class);
        imgPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_rate, "field 'imgRate' and method 'onViewClicked'");
        target.imgRate = Utils.castView(view, R.id.img_rate, "field 'imgRate'", ImageView.class);
        imgRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_particle, "field 'llParticle' and method 'onViewClicked'");
        target.llParticle = Utils.castView(view, R.id.ll_particle, "field 'llParticle'", LinearLayout.class);
        llParticleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        AnandartActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLyrical = null;
        target.llCreation = null;
        target.llInfo = null;
        target.txtName = null;
        target.txtTryagain = null;
        target.llNoInt = null;
        target.llView = null;
        target.llProgress = null;
        target.imgShare = null;
        target.imgPrivacy = null;
        target.imgRate = null;
        target.llParticle = null;
        target.animationView = null;

        // The listeners capture target, so removing them releases the activity from these views.
        llLyricalView.setOnClickListener(null);
        llLyricalView = null;
        llCreationView.setOnClickListener(null);
        llCreationView = null;
        txtTryagainView.setOnClickListener(null);
        txtTryagainView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        imgPrivacyView.setOnClickListener(null);
        imgPrivacyView = null;
        imgRateView.setOnClickListener(null);
        imgRateView = null;
        llParticleView.setOnClickListener(null);
        llParticleView = null;
    }
}
