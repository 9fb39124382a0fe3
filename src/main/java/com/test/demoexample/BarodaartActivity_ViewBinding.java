/*
 * Binds the activity's logo image view from a root view and clears it again on unbind; each
 * binding can be unbound only once.
 */
package com.test.demoexample;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lyrically.photovideomaker.statusmaker.R;

public class BarodaartActivity_ViewBinding implements Unbinder {
  private BarodaartActivity target;

  public BarodaartActivity_ViewBinding(BarodaartActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an ImageView.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    BarodaartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
  }
}
