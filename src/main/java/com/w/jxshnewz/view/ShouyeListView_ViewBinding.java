/*
 * Butter Knife binder for ShouyeListView. The constructor looks up four views by id in source,
 * which is the target itself when only the target is given, and assigns them to the target's
 * fields. unbind nulls those fields and releases the held target.
 */
package com.w.jxshnewz.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.w.jxshnewz.R;

/**
 * Fills the four view fields from source. A missing id or wrong type throws from
 * findRequiredViewAsType.
 */
public class ShouyeListView_ViewBinding implements Unbinder {
  private ShouyeListView target;

  public ShouyeListView_ViewBinding(ShouyeListView target) {
    this(target, target);
  }

  public ShouyeListView_ViewBinding(ShouyeListView target, View source) {
    this.target = target;

    target.iv_end = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'iv_end'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    ShouyeListView target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_end = null;
    target.tv_num = null;
    target.tv_title = null;
    target.tv_tag = null;
  }
}
