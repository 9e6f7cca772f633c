/*
 * Binds and clears the child views of a JiangliListView: the constructor looks up each annotated
 * id under the source view and stores it, checked against its type, in the target's field, and
 * unbind nulls them again. A second unbind is refused, so each instance can release its target
 * only once.
 */
package com.w.jxshnewz.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.w.jxshnewz.R;

public class JiangliListView_ViewBinding implements Unbinder {
  private JiangliListView target;

  /**
   * Uses the view itself as the lookup root, matching the bind call in init.
   */
  public JiangliListView_ViewBinding(JiangliListView target) {
    this(target, target);
  }

  public JiangliListView_ViewBinding(JiangliListView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or holds another view type; the quoted
    // text names the field in that error.
    target.iv_end = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'iv_end'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.iv_tubiao = Utils.findRequiredViewAsType(source, R.id.iv_tubiao, "field 'iv_tubiao'", ImageView.class);
    target.progressbar_1 = Utils.findRequiredViewAsType(source, R.id.progressbar_1, "field 'progressbar_1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    JiangliListView target = this.target;
    // Nulling target before the fields makes any later unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_end = null;
    target.tv_title = null;
    target.tv_tag = null;
    target.tv_tag2 = null;
    target.tv_jinbi = null;
    target.tv_next = null;
    target.iv_tubiao = null;
    target.progressbar_1 = null;
  }
}
