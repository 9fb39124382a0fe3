/*
 * Fills RajkotartActivity's view fields from a root view and wires the back icon to onViewClicked.
 * unbind nulls those fields and detaches the click listener, and a second unbind throws.
 */
package com.test.demoexample;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lyrically.photovideomaker.statusmaker.R;

public class RajkotartActivity_ViewBinding implements Unbinder {
  private RajkotartActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on it.
   */
  private View ivBackView;

  public RajkotartActivity_ViewBinding(final RajkotartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that follows one already handled before the main
    // thread got round again, so a fast double tap causes one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    RajkotartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.txtName = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captured as the final target parameter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
