/*
 * Binds the six child views of a JiangliShouyeView to its fields by id, with type checks, and
 * clears them on unbind. The target reference is nulled before the fields, so a second unbind
 * throws rather than clearing again.
 */
package com.w.jxshnewz.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.w.jxshnewz.R;

public class JiangliShouyeView_ViewBinding implements Unbinder {
  private JiangliShouyeView target;

  /**
   * The view serves as both the target and the lookup root.
   */
  public JiangliShouyeView_ViewBinding(JiangliShouyeView target) {
    this(target, target);
  }

  public JiangliShouyeView_ViewBinding(JiangliShouyeView target, View source) {
    this.target = target;

    target.iv_end = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'iv_end'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.iv_tubiao = Utils.findRequiredViewAsType(source, R.id.iv_tubiao, "field 'iv_tubiao'", ImageView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    JiangliShouyeView target = this.target;
    // Guards against a second unbind; this instance cannot bind again once cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_end = null;
    target.tv_title = null;
    target.tv_tag = null;
    target.tv_jinbi = null;
    target.iv_tubiao = null;
    target.tv_next = null;
  }
}
