/*
 * Wraps an inflated mg_wall_short_top_three layout and exposes its eleven required child views as
 * public final fields, so callers do not repeat lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves every id in a fixed order and then either
 * constructs the binding or throws, naming the first id it could not find. The root must be a
 * RelativeLayout. Once built, the object only holds references and never queries the hierarchy
 * again, so views swapped in later are not reflected.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;

public final class MgWallShortTopThreeBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and reached through getRoot; bind casts it to
   * RelativeLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child view fields below are each set once by the constructor from bind's lookups, so all
   * of them are non-null by the time any instance exists.
   */
  @NonNull
  public final ImageView ivTaskTopThreeLogo;

  @NonNull
  public final ImageView ivTaskWallTopThreeA;

  @NonNull
  public final ImageView ivTaskWallTopThreeB;

  @NonNull
  public final ImageView ivTaskWallTopThreeC;

  @NonNull
  public final RelativeLayout rlRlTaskWallTopThree;

  @NonNull
  public final RelativeLayout rlTaskWallFourAction;

  @NonNull
  public final TextView tvTaskTopThreeDesc;

  @NonNull
  public final TextView tvTaskTopThreeDescTime;

  @NonNull
  public final TextView tvTaskTopThreeWallDesc;

  @NonNull
  public final TextView tvTaskWallFourActionName;

  @NonNull
  public final TextView tvTaskWallTopThreeName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private MgWallShortTopThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTaskTopThreeLogo, @NonNull ImageView ivTaskWallTopThreeA,
      @NonNull ImageView ivTaskWallTopThreeB, @NonNull ImageView ivTaskWallTopThreeC,
      @NonNull RelativeLayout rlRlTaskWallTopThree, @NonNull RelativeLayout rlTaskWallFourAction,
      @NonNull TextView tvTaskTopThreeDesc, @NonNull TextView tvTaskTopThreeDescTime,
      @NonNull TextView tvTaskTopThreeWallDesc, @NonNull TextView tvTaskWallFourActionName,
      @NonNull TextView tvTaskWallTopThreeName) {
    this.rootView = rootView;
    this.ivTaskTopThreeLogo = ivTaskTopThreeLogo;
    this.ivTaskWallTopThreeA = ivTaskWallTopThreeA;
    this.ivTaskWallTopThreeB = ivTaskWallTopThreeB;
    this.ivTaskWallTopThreeC = ivTaskWallTopThreeC;
    this.rlRlTaskWallTopThree = rlRlTaskWallTopThree;
    this.rlTaskWallFourAction = rlTaskWallFourAction;
    this.tvTaskTopThreeDesc = tvTaskTopThreeDesc;
    this.tvTaskTopThreeDescTime = tvTaskTopThreeDescTime;
    this.tvTaskTopThreeWallDesc = tvTaskTopThreeWallDesc;
    this.tvTaskWallFourActionName = tvTaskWallFourActionName;
    this.tvTaskWallTopThreeName = tvTaskWallTopThreeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgWallShortTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no parent layout params and stays detached, for
    // callers that add it themselves or use it as standalone content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgWallShortTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for it, but the attach flag
    // is always false here. Attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.mg_wall_short_top_three, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgWallShortTopThreeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so breaking out on the first null leaves id
    // naming exactly the missing view. For example, if the logo and image A are found but image B
    // is not, id stays R.id.iv_task_wall_top_three_b and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.iv_task_top_three_logo;
      ImageView ivTaskTopThreeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskTopThreeLogo == null) {
        break missingId;
      }

      id = R.id.iv_task_wall_top_three_a;
      ImageView ivTaskWallTopThreeA = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskWallTopThreeA == null) {
        break missingId;
      }

      id = R.id.iv_task_wall_top_three_b;
      ImageView ivTaskWallTopThreeB = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskWallTopThreeB == null) {
        break missingId;
      }

      id = R.id.iv_task_wall_top_three_c;
      ImageView ivTaskWallTopThreeC = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskWallTopThreeC == null) {
        break missingId;
      }

      id = R.id.rl_rl_task_wall_top_three;
      RelativeLayout rlRlTaskWallTopThree = ViewBindings.findChildViewById(rootView, id);
      if (rlRlTaskWallTopThree == null) {
        break missingId;
      }

      id = R.id.rl_task_wall_four_action;
      RelativeLayout rlTaskWallFourAction = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskWallFourAction == null) {
        break missingId;
      }

      id = R.id.tv_task_top_three_desc;
      TextView tvTaskTopThreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTopThreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_top_three_desc_time;
      TextView tvTaskTopThreeDescTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTopThreeDescTime == null) {
        break missingId;
      }

      id = R.id.tv_task_top_three_wall_desc;
      TextView tvTaskTopThreeWallDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTopThreeWallDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_wall_four_action_name;
      TextView tvTaskWallFourActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskWallFourActionName == null) {
        break missingId;
      }

      id = R.id.tv_task_wall_top_three_name;
      TextView tvTaskWallTopThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskWallTopThreeName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast is the last point at which
      // binding can fail.
      return new MgWallShortTopThreeBinding((RelativeLayout) rootView, ivTaskTopThreeLogo,
          ivTaskWallTopThreeA, ivTaskWallTopThreeB, ivTaskWallTopThreeC, rlRlTaskWallTopThree,
          rlTaskWallFourAction, tvTaskTopThreeDesc, tvTaskTopThreeDescTime, tvTaskTopThreeWallDesc,
          tvTaskWallFourActionName, tvTaskWallTopThreeName);
    }
    // getResourceName turns the numeric id left by the break into a readable name of the form
    // package:id/entry; it throws Resources.NotFoundException itself if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers see a missing view as
    // a runtime crash rather than a declared error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
