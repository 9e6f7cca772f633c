/*
 * Binding for the mg_lvi_short_video layout. inflate builds the view tree, and bind looks up seven
 * required child views by id and keeps typed references to them plus the FrameLayout root. If any
 * id is missing, bind throws a NullPointerException naming that id's resource, so the layout and
 * these fields must change together.
 */
package com.pelmebex.shortplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.widget.ProgressLayout;

/**
 * Holds typed handles to the views of R.layout.mg_lvi_short_video, one page of PlayletFragment.
 */
public final class MgLviShortVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's root must be a FrameLayout, or the cast in bind fails.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShortDianzan;

  @NonNull
  public final ImageView ivShortSoucang;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ProgressLayout layoutProgress;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind.
   */
  private MgLviShortVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShortDianzan,
      @NonNull ImageView ivShortSoucang, @NonNull LinearLayout layoutBottom,
      @NonNull FrameLayout layoutContent, @NonNull ProgressLayout layoutProgress,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShortDianzan = ivShortDianzan;
    this.ivShortSoucang = ivShortSoucang;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutProgress = layoutProgress;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgLviShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgLviShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the parent only supplies layout params. Attaching, when
    // asked, is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mg_lvi_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whichever inflate overload is used.
    return bind(root);
  }

  @NonNull
  public static MgLviShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first missing
    // view and the code after the block reports that one.
    missingId: {
      id = R.id.iv_short_dianzan;
      // Searches below rootView, not rootView itself.
      ImageView ivShortDianzan = ViewBindings.findChildViewById(rootView, id);
      if (ivShortDianzan == null) {
        break missingId;
      }

      id = R.id.iv_short_soucang;
      ImageView ivShortSoucang = ViewBindings.findChildViewById(rootView, id);
      if (ivShortSoucang == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      ProgressLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new MgLviShortVideoBinding((FrameLayout) rootView, ivShortDianzan, ivShortSoucang,
          layoutBottom, layoutContent, layoutProgress, tvInfo, tvTitle);
    }
    // Resolves the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
