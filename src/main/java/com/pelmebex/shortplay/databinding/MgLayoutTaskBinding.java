/*
 * Holds typed references to the three required views of the mg_layout_task layout, whose root is a
 * LinearLayout. Inflating through either overload and binding an existing tree both end in bind,
 * which resolves recyclerview, refresh and viewflipper in that order. The binding is created only
 * if all three exist; otherwise bind throws, naming the first missing id.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.alib.ui.widget.RefreshLoadLayout;
import com.pelmebex.alib.ui.widget.help.ChatRecyclerView;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.Stateful2Layout;

public final class MgLayoutTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatRecyclerView recyclerview;

  @NonNull
  public final RefreshLoadLayout refresh;

  @NonNull
  public final Stateful2Layout viewflipper;

  private MgLayoutTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ChatRecyclerView recyclerview, @NonNull RefreshLoadLayout refresh,
      @NonNull Stateful2Layout viewflipper) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.viewflipper = viewflipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgLayoutTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgLayoutTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, even when a
    // parent is passed.
    View root = inflater.inflate(R.layout.mg_layout_task, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgLayoutTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the current lookup's id, so the throw below can report which lookup failed.
      id = R.id.recyclerview;
      ChatRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh;
      RefreshLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.viewflipper;
      Stateful2Layout viewflipper = ViewBindings.findChildViewById(rootView, id);
      if (viewflipper == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast.
      return new MgLayoutTaskBinding((LinearLayout) rootView, recyclerview, refresh, viewflipper);
    }
    // For example, when recyclerview is found but refresh is not, id is R.id.refresh and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
