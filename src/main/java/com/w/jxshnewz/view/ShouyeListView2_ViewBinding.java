/*
 * Assigns the four annotated child views of a ShouyeListView2 from the source view, each looked up
 * by id and checked against its declared type, and nulls them on unbind. After unbind this
 * instance holds no target, and another unbind throws IllegalStateException.
 */
package com.w.jxshnewz.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.w.jxshnewz.R;

public class ShouyeListView2_ViewBinding implements Unbinder {
  private ShouyeListView2 target;

  /**
   * The row view is its own lookup root because its layout is inflated into it.
   */
  public ShouyeListView2_ViewBinding(ShouyeListView2 target) {
    this(target, target);
  }

  public ShouyeListView2_ViewBinding(ShouyeListView2 target, View source) {
    this.target = target;

    target.iv_end = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'iv_end'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.iv_tubiao = Utils.findRequiredViewAsType(source, R.id.iv_tubiao, "field 'iv_tubiao'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShouyeListView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_end = null;
    target.tv_title = null;
    target.tv_tag = null;
    target.iv_tubiao = null;
  }
}
