/*
 * Wires MainActivity's views to its fields and its click handler. The two-argument constructor
 * looks up each required view under source and assigns iv_bottom and bannerContainer. It registers
 * one debouncing listener per tab view that forwards to target.onClick, then fills imgs, imgs_xz
 * and txs in tab order. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind works once: it clears every target field and listener set here, and a second
 * call throws.
 */
package com.w.jxshnewz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MainActivity target;

  /**
   * Kept so unbind can remove this view's listener; each of the sixteen view fields follows the
   * same pattern, four per tab.
   */
  private View img1View;

  private View img1_xzView;

  private View tx1View;

  private View view1View;

  private View img2View;

  private View img2_xzView;

  private View tx2View;

  private View view2View;

  private View img3View;

  private View img3_xzView;

  private View tx3View;

  private View view3View;

  private View img4View;

  private View img4_xzView;

  private View tx4View;

  private View view4View;

  /**
   * Searches from the window's decor view, so the layout must already be set; MainActivity binds
   * right after setContentView.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error built from the quoted description when the ID is
    // absent or has the wrong type, so a layout lacking these views fails at bind time.
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", FrameLayout.class);
    // All sixteen click views route to the single onClick, which picks the tab from the view ID.
    view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
    img1View = view;
    // The debouncing listener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread runs, so a burst of taps triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_xz, "method 'onClick'");
    img1_xzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx1, "method 'onClick'");
    tx1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view1, "method 'onClick'");
    view1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2_xz, "method 'onClick'");
    img2_xzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx2, "method 'onClick'");
    tx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "method 'onClick'");
    view2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'onClick'");
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3_xz, "method 'onClick'");
    img3_xzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx3, "method 'onClick'");
    tx3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3, "method 'onClick'");
    view3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "method 'onClick'");
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4_xz, "method 'onClick'");
    img4_xzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx4, "method 'onClick'");
    tx4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view4, "method 'onClick'");
    view4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookup order img1 to img4 gives indices 0 to 3, matching the tab indices setSelectorbtn
    // uses. Each lookup is required, so arrayFilteringNull keeps all four. These are the same view
    // objects registered for clicks above.
    target.imgs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.img1, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img2, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img3, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img4, "field 'imgs'", ImageView.class));
    target.imgs_xz = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.img1_xz, "field 'imgs_xz'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img2_xz, "field 'imgs_xz'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img3_xz, "field 'imgs_xz'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img4_xz, "field 'imgs_xz'", ImageView.class));
    target.txs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tx1, "field 'txs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tx2, "field 'txs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tx3, "field 'txs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tx4, "field 'txs'", TextView.class));
  }

  @Override
  public void unbind() {
    // Reading and nulling target first makes a repeated unbind throw IllegalStateException before
    // it touches any field.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so they are not used after unbinding.
    target.iv_bottom = null;
    target.bannerContainer = null;
    target.imgs = null;
    target.imgs_xz = null;
    target.txs = null;

    // Each listener is removed before its reference is cleared, because that field is the only
    // handle to the view here.
    img1View.setOnClickListener(null);
    img1View = null;
    img1_xzView.setOnClickListener(null);
    img1_xzView = null;
    tx1View.setOnClickListener(null);
    tx1View = null;
    view1View.setOnClickListener(null);
    view1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img2_xzView.setOnClickListener(null);
    img2_xzView = null;
    tx2View.setOnClickListener(null);
    tx2View = null;
    view2View.setOnClickListener(null);
    view2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    img3_xzView.setOnClickListener(null);
    img3_xzView = null;
    tx3View.setOnClickListener(null);
    tx3View = null;
    view3View.setOnClickListener(null);
    view3View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    img4_xzView.setOnClickListener(null);
    img4_xzView = null;
    tx4View.setOnClickListener(null);
    tx4View = null;
    view4View.setOnClickListener(null);
    view4View = null;
  }
}
