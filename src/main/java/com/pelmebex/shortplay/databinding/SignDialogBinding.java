/*
 * Gives typed access to the views of the sign_dialog layout, whose root is a RelativeLayout with
 * eleven required child views. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by ID in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find. getRoot hands back the root view so a caller can attach or show
 * it.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;

/**
 * Every field is final and is set only by the private constructor, so bind is the only way to get
 * an instance.
 */
public final class SignDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMgShortSignClose;

  @NonNull
  public final LinearLayout llSignDayA;

  @NonNull
  public final LinearLayout llSignDayB;

  @NonNull
  public final RelativeLayout mgShortBase;

  @NonNull
  public final RelativeLayout rlMgShortTitle;

  @NonNull
  public final RelativeLayout rlSignAaaaa;

  @NonNull
  public final RelativeLayout rlSignDay;

  @NonNull
  public final RelativeLayout rlSignJust;

  @NonNull
  public final TextView tvMgShortSignDesc;

  @NonNull
  public final TextView tvSign365;

  @NonNull
  public final TextView tvSign365A;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field can hold
   * null.
   */
  private SignDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMgShortSignClose,
      @NonNull LinearLayout llSignDayA, @NonNull LinearLayout llSignDayB,
      @NonNull RelativeLayout mgShortBase, @NonNull RelativeLayout rlMgShortTitle,
      @NonNull RelativeLayout rlSignAaaaa, @NonNull RelativeLayout rlSignDay,
      @NonNull RelativeLayout rlSignJust, @NonNull TextView tvMgShortSignDesc,
      @NonNull TextView tvSign365, @NonNull TextView tvSign365A) {
    this.rootView = rootView;
    this.ivMgShortSignClose = ivMgShortSignClose;
    this.llSignDayA = llSignDayA;
    this.llSignDayB = llSignDayB;
    this.mgShortBase = mgShortBase;
    this.rlMgShortTitle = rlMgShortTitle;
    this.rlSignAaaaa = rlSignAaaaa;
    this.rlSignDay = rlSignDay;
    this.rlSignJust = rlSignJust;
    this.tvMgShortSignDesc = tvMgShortSignDesc;
    this.tvSign365 = tvSign365;
    this.tvSign365A = tvSign365A;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root has no parent to build LayoutParams from, so the root's
    // own layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, then added by hand. Passing parent still lets the
    // inflater build matching LayoutParams for the root. If attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.sign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object points at the same views that now
    // sit under parent.
    return bind(root);
  }

  @NonNull
  public static SignDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    // A break from any null check jumps past the return to the throw below, with id still holding
    // the failed lookup. If several views are missing, only the first in this order is reported.
    // For example, with both iv_mg_short_sign_close and tv_sign_365 gone, only
    // iv_mg_short_sign_close is named.
    missingId: {
      id = R.id.iv_mg_short_sign_close;
      ImageView ivMgShortSignClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMgShortSignClose == null) {
        break missingId;
      }

      id = R.id.ll_sign_day_a;
      LinearLayout llSignDayA = ViewBindings.findChildViewById(rootView, id);
      if (llSignDayA == null) {
        break missingId;
      }

      id = R.id.ll_sign_day_b;
      LinearLayout llSignDayB = ViewBindings.findChildViewById(rootView, id);
      if (llSignDayB == null) {
        break missingId;
      }

      id = R.id.mg_short_base;
      RelativeLayout mgShortBase = ViewBindings.findChildViewById(rootView, id);
      if (mgShortBase == null) {
        break missingId;
      }

      id = R.id.rl_mg_short_title;
      RelativeLayout rlMgShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMgShortTitle == null) {
        break missingId;
      }

      id = R.id.rl_sign_aaaaa;
      RelativeLayout rlSignAaaaa = ViewBindings.findChildViewById(rootView, id);
      if (rlSignAaaaa == null) {
        break missingId;
      }

      id = R.id.rl_sign_day;
      RelativeLayout rlSignDay = ViewBindings.findChildViewById(rootView, id);
      if (rlSignDay == null) {
        break missingId;
      }

      id = R.id.rl_sign_just;
      RelativeLayout rlSignJust = ViewBindings.findChildViewById(rootView, id);
      if (rlSignJust == null) {
        break missingId;
      }

      id = R.id.tv_mg_short_sign_desc;
      TextView tvMgShortSignDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMgShortSignDesc == null) {
        break missingId;
      }

      id = R.id.tv_sign_365;
      TextView tvSign365 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign365 == null) {
        break missingId;
      }

      id = R.id.tv_sign_365_a;
      TextView tvSign365A = ViewBindings.findChildViewById(rootView, id);
      if (tvSign365A == null) {
        break missingId;
      }

      // The cast happens only after all eleven children are found. A root that is not a
      // RelativeLayout then fails with ClassCastException, not the missing-view message.
      return new SignDialogBinding((RelativeLayout) rootView, ivMgShortSignClose, llSignDayA,
          llSignDayB, mgShortBase, rlMgShortTitle, rlSignAaaaa, rlSignDay, rlSignJust,
          tvMgShortSignDesc, tvSign365, tvSign365A);
    }
    // getResourceName turns the int ID into the package:id/name form, so the message names the
    // view, for example its ll_sign_day_b entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
