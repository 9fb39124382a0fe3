/*
 * Binds SelectActivity's views from its layout and wires the back icon and the two action rows to
 * onViewClicked. The three clickable views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.test.demoexample.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.lyrically.photovideomaker.statusmaker.R;

public class SelectActivity_ViewBinding implements Unbinder {
    private SelectActivity target;

    /**
     * Kept only so that unbind can clear the listener set below.
     */
    private View ivBackView;
    private View llAddpicView;
    private View llAddFavView;

    public SelectActivity_ViewBinding(SelectActivity target, View source) {
        this.target = target;

        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
        View view;
        // The quoted text names both the field and the method in the error thrown when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's DebouncingOnClickListener turns off all debounced listeners after a click
        // and turns them back on through a post to the main thread. A fast double tap, even across
        // different bound views, therefore runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.ll_addpic, "field 'llAddpic' and method 'onViewClicked'");
        target.llAddpic = Utils.castView(view, R.id.ll_addpic, "field 'llAddpic'", LinearLayout.class);
        llAddpicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_addFav, "field 'llAddFav' and method 'onViewClicked'");
        target.llAddFav = Utils.castView(view, R.id.ll_addFav, "field 'llAddFav'", LinearLayout.class);
        llAddFavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.imgIsFav = Utils.findRequiredViewAsType(source, R.id.img_isFav, "field 'imgIsFav'", ImageView.class);
        target.txtFav = Utils.findRequiredViewAsType(source, R.id.txt_fav, "field 'txtFav'", TextView.class);
    }

    /**
     * Clears the listeners as well as the fields, so the views no longer hold the activity. A
     * second call throws, because target is already null.
     */
    @Override
    public void unbind() {
        SelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoplayer = null;
        target.ivBack = null;
        target.txtTitle = null;
        target.toolbar = null;
        target.llAddpic = null;
        target.llAddFav = null;
        target.imgIsFav = null;
        target.txtFav = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llAddpicView.setOnClickListener(null);
        llAddpicView = null;
        llAddFavView.setOnClickListener(null);
        llAddFavView = null;
    }
}
