/*
 * Holds typed references to the nine required views of the mg_layout_tab2 layout, whose root is a
 * FrameLayout and which includes a ViewPager2 and a RefreshLoadLayout. Either inflate overload
 * builds the view tree and passes it to bind, and bind also accepts a tree inflated elsewhere.
 * bind resolves the nine ids one after another and builds the binding only when every one is
 * found. Otherwise it throws, naming the first id that failed, so every field is non-null and
 * assigned once.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelmebex.alib.ui.widget.RefreshLoadLayout;
import com.pelmebex.alib.ui.widget.twidget.TTextView;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.BackImageView;
import com.pelmebex.shortplay.ui.widget.StatefulLayout;

public final class MgLayoutTab2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackImageView ivTitleBack;

  @NonNull
  public final LinearLayout layoutVideoProgressInfo;

  @NonNull
  public final RefreshLoadLayout refresh;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TTextView tvVideoProgressInfo1;

  @NonNull
  public final TTextView tvVideoProgressInfo2;

  @NonNull
  public final TextView tvVideoState;

  @NonNull
  public final StatefulLayout viewflipper;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so a binding exists only once bind has found every view; it copies the references and
   * does nothing else.
   */
  private MgLayoutTab2Binding(@NonNull FrameLayout rootView, @NonNull BackImageView ivTitleBack,
      @NonNull LinearLayout layoutVideoProgressInfo, @NonNull RefreshLoadLayout refresh,
      @NonNull TextView tvInfo, @NonNull TTextView tvVideoProgressInfo1,
      @NonNull TTextView tvVideoProgressInfo2, @NonNull TextView tvVideoState,
      @NonNull StatefulLayout viewflipper, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.layoutVideoProgressInfo = layoutVideoProgressInfo;
    this.refresh = refresh;
    this.tvInfo = tvInfo;
    this.tvVideoProgressInfo1 = tvVideoProgressInfo1;
    this.tvVideoProgressInfo2 = tvVideoProgressInfo2;
    this.tvVideoState = tvVideoState;
    this.viewflipper = viewflipper;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgLayoutTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgLayoutTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when a parent is given; the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.mg_layout_tab2, parent, false);
    if (attachToParent) {
      // Done after inflating so bind still receives the layout root. A true flag requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgLayoutTab2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early is the only way to reach the throw below; falling through
    // returns a new binding.
    missingId: {
      // Each step stores the id before its lookup, so id always names the last view searched for.
      id = R.id.iv_title_back;
      BackImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.layout_video_progress_info;
      LinearLayout layoutVideoProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoProgressInfo == null) {
        break missingId;
      }

      id = R.id.refresh;
      RefreshLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_progress_info1;
      TTextView tvVideoProgressInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProgressInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_video_progress_info2;
      TTextView tvVideoProgressInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProgressInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_video_state;
      TextView tvVideoState = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoState == null) {
        break missingId;
      }

      id = R.id.viewflipper;
      StatefulLayout viewflipper = ViewBindings.findChildViewById(rootView, id);
      if (viewflipper == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast expects the root to be a
      // FrameLayout.
      return new MgLayoutTab2Binding((FrameLayout) rootView, ivTitleBack, layoutVideoProgressInfo,
          refresh, tvInfo, tvVideoProgressInfo1, tvVideoProgressInfo2, tvVideoState, viewflipper,
          viewpager);
    }
    // For example, with a layout lacking tv_info, the lookups for iv_title_back,
    // layout_video_progress_info and refresh succeed. The tv_info lookup then breaks out, and the
    // message reports tv_info's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
