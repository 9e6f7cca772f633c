/*
 * Wraps the about_mine layout in typed fields so callers avoid findViewById. inflate creates the
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order,
 * then either builds the binding from all of them or throws an error naming the first one absent.
 * The root itself must be a RelativeLayout, and every field is set once at construction and never
 * changes.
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

/**
 * Holds the root and 29 child views of one inflated about_mine tree; instances come only from
 * bind, since the constructor is private.
 */
public final class AboutMineBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the view it is given to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other ImageView fields are children found by id under the root; each is non-null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView ivAboutMineBack;

  @NonNull
  public final ImageView ivAboutMineChildrenInformation;

  @NonNull
  public final ImageView ivAboutMineCivilizationConvention;

  @NonNull
  public final ImageView ivAboutMineCollect;

  @NonNull
  public final ImageView ivAboutMineCollectShare;

  @NonNull
  public final ImageView ivAboutMineFilingInformation;

  @NonNull
  public final ImageView ivAboutMineLogo;

  @NonNull
  public final ImageView ivAboutMinePrivacy;

  @NonNull
  public final ImageView ivAboutMineQuestionnaireInvestigation;

  @NonNull
  public final ImageView ivAboutMineReport;

  @NonNull
  public final ImageView ivAboutMineUserAgreement;

  /**
   * These thirteen RelativeLayout fields are descendants of the root found by id; none of them is
   * the root itself, since the lookup searches only below it.
   */
  @NonNull
  public final RelativeLayout rlAboutMineChildrenInformation;

  @NonNull
  public final RelativeLayout rlAboutMineCivilizationConvention;

  @NonNull
  public final RelativeLayout rlAboutMineCollect;

  @NonNull
  public final RelativeLayout rlAboutMineCollectShare;

  @NonNull
  public final RelativeLayout rlAboutMineCustomerService;

  @NonNull
  public final RelativeLayout rlAboutMineFilingInformation;

  @NonNull
  public final RelativeLayout rlAboutMineLogo;

  @NonNull
  public final RelativeLayout rlAboutMinePrivacy;

  @NonNull
  public final RelativeLayout rlAboutMineQuestionnaireInvestigation;

  @NonNull
  public final RelativeLayout rlAboutMineReport;

  @NonNull
  public final RelativeLayout rlAboutMineUserAgreement;

  @NonNull
  public final RelativeLayout rlAboutMineUserId;

  @NonNull
  public final RelativeLayout rlMgShortSystemTitle;

  /**
   * Field names are the layout ids converted from snake_case to camelCase, so
   * tc_about_mine_customer_service becomes tcAboutMineCustomerService; renaming an id in the
   * layout renames the field and breaks callers.
   */
  @NonNull
  public final TextView tcAboutMineCustomerService;

  @NonNull
  public final TextView tcAboutMineUserId;

  @NonNull
  public final TextView tvAboutMineAppName;

  @NonNull
  public final TextView tvAboutMineAppVersion;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSystemtSpace;

  /**
   * Only stores views that bind has already checked; it does no lookups or null checks of its own.
   * Any new field must also be found in bind and passed here in the same position.
   */
  private AboutMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAboutMineBack,
      @NonNull ImageView ivAboutMineChildrenInformation,
      @NonNull ImageView ivAboutMineCivilizationConvention, @NonNull ImageView ivAboutMineCollect,
      @NonNull ImageView ivAboutMineCollectShare, @NonNull ImageView ivAboutMineFilingInformation,
      @NonNull ImageView ivAboutMineLogo, @NonNull ImageView ivAboutMinePrivacy,
      @NonNull ImageView ivAboutMineQuestionnaireInvestigation,
      @NonNull ImageView ivAboutMineReport, @NonNull ImageView ivAboutMineUserAgreement,
      @NonNull RelativeLayout rlAboutMineChildrenInformation,
      @NonNull RelativeLayout rlAboutMineCivilizationConvention,
      @NonNull RelativeLayout rlAboutMineCollect, @NonNull RelativeLayout rlAboutMineCollectShare,
      @NonNull RelativeLayout rlAboutMineCustomerService,
      @NonNull RelativeLayout rlAboutMineFilingInformation,
      @NonNull RelativeLayout rlAboutMineLogo, @NonNull RelativeLayout rlAboutMinePrivacy,
      @NonNull RelativeLayout rlAboutMineQuestionnaireInvestigation,
      @NonNull RelativeLayout rlAboutMineReport, @NonNull RelativeLayout rlAboutMineUserAgreement,
      @NonNull RelativeLayout rlAboutMineUserId, @NonNull RelativeLayout rlMgShortSystemTitle,
      @NonNull TextView tcAboutMineCustomerService, @NonNull TextView tcAboutMineUserId,
      @NonNull TextView tvAboutMineAppName, @NonNull TextView tvAboutMineAppVersion,
      @NonNull View viewSystemtSpace) {
    this.rootView = rootView;
    this.ivAboutMineBack = ivAboutMineBack;
    this.ivAboutMineChildrenInformation = ivAboutMineChildrenInformation;
    this.ivAboutMineCivilizationConvention = ivAboutMineCivilizationConvention;
    this.ivAboutMineCollect = ivAboutMineCollect;
    this.ivAboutMineCollectShare = ivAboutMineCollectShare;
    this.ivAboutMineFilingInformation = ivAboutMineFilingInformation;
    this.ivAboutMineLogo = ivAboutMineLogo;
    this.ivAboutMinePrivacy = ivAboutMinePrivacy;
    this.ivAboutMineQuestionnaireInvestigation = ivAboutMineQuestionnaireInvestigation;
    this.ivAboutMineReport = ivAboutMineReport;
    this.ivAboutMineUserAgreement = ivAboutMineUserAgreement;
    this.rlAboutMineChildrenInformation = rlAboutMineChildrenInformation;
    this.rlAboutMineCivilizationConvention = rlAboutMineCivilizationConvention;
    this.rlAboutMineCollect = rlAboutMineCollect;
    this.rlAboutMineCollectShare = rlAboutMineCollectShare;
    this.rlAboutMineCustomerService = rlAboutMineCustomerService;
    this.rlAboutMineFilingInformation = rlAboutMineFilingInformation;
    this.rlAboutMineLogo = rlAboutMineLogo;
    this.rlAboutMinePrivacy = rlAboutMinePrivacy;
    this.rlAboutMineQuestionnaireInvestigation = rlAboutMineQuestionnaireInvestigation;
    this.rlAboutMineReport = rlAboutMineReport;
    this.rlAboutMineUserAgreement = rlAboutMineUserAgreement;
    this.rlAboutMineUserId = rlAboutMineUserId;
    this.rlMgShortSystemTitle = rlMgShortSystemTitle;
    this.tcAboutMineCustomerService = tcAboutMineCustomerService;
    this.tcAboutMineUserId = tcAboutMineUserId;
    this.tvAboutMineAppName = tvAboutMineAppName;
    this.tvAboutMineAppVersion = tvAboutMineAppVersion;
    this.viewSystemtSpace = viewSystemtSpace;
  }

  /**
   * Returns the same RelativeLayout on every call; this is the view to pass to setContentView or
   * add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree: with a null parent the inflater has no parent layout parameters to
   * apply to the root, and nothing is attached.
   */
  @NonNull
  public static AboutMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout
    // root rather than the parent; when requested, the root is added by hand just below.
    View root = inflater.inflate(R.layout.about_mine, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException; with attach
    // false, parent only supplies layout parameters for the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated about_mine root, not only one from inflate; it searches below
   * rootView and does no inflation itself.
   */
  @NonNull
  public static AboutMineBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // All lookups share this labeled block. Success returns from inside it, so reaching the code
    // after the block means a break happened and id still holds the id that failed.
    missingId: {
      // id is reassigned before every lookup. For example, if iv_about_mine_logo is absent, the
      // break leaves id equal to R.id.iv_about_mine_logo, and the message names that view rather
      // than an earlier one.
      id = R.id.iv_about_mine_back;
      ImageView ivAboutMineBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMineBack == null) {
        break missingId;
      }

      id = R.id.iv_about_mine_children_information;
      ImageView ivAboutMineChildrenInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMineChildrenInformation == null) {
        break missingId;
      }

      id = R.id.iv_about_mine_civilization_convention;
      ImageView ivAboutMineCivilizationConvention = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMineCivilizationConvention == null) {
        break missingId;
      }

      id = R.id.iv_about_mine_collect;
      ImageView ivAboutMineCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMineCollect == null) {
        break missingId;
      }

      id = R.id.iv_about_mine_collect_share;
      ImageView ivAboutMineCollectShare = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMineCollectShare == null) {
        break missingId;
      }

      id = R.id.iv_about_mine_filing_information;
      ImageView ivAboutMineFilingInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMineFilingInformation == null) {
        break missingId;
      }

      id = R.id.iv_about_mine_logo;
      ImageView ivAboutMineLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMineLogo == null) {
        break missingId;
      }

      id = R.id.iv_about_mine_privacy;
      ImageView ivAboutMinePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMinePrivacy == null) {
        break missingId;
      }

      id = R.id.iv_about_mine_questionnaire_investigation;
      ImageView ivAboutMineQuestionnaireInvestigation = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMineQuestionnaireInvestigation == null) {
        break missingId;
      }

      id = R.id.iv_about_mine_report;
      ImageView ivAboutMineReport = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMineReport == null) {
        break missingId;
      }

      id = R.id.iv_about_mine_user_agreement;
      ImageView ivAboutMineUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMineUserAgreement == null) {
        break missingId;
      }

      // Lookups run in field order; when several views are missing, only the first in this
      // sequence is reported, so fixing one may reveal the next.
      id = R.id.rl_about_mine_children_information;
      RelativeLayout rlAboutMineChildrenInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMineChildrenInformation == null) {
        break missingId;
      }

      id = R.id.rl_about_mine_civilization_convention;
      RelativeLayout rlAboutMineCivilizationConvention = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMineCivilizationConvention == null) {
        break missingId;
      }

      id = R.id.rl_about_mine_collect;
      RelativeLayout rlAboutMineCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMineCollect == null) {
        break missingId;
      }

      id = R.id.rl_about_mine_collect_share;
      RelativeLayout rlAboutMineCollectShare = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMineCollectShare == null) {
        break missingId;
      }

      id = R.id.rl_about_mine_customer_service;
      RelativeLayout rlAboutMineCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMineCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_about_mine_filing_information;
      RelativeLayout rlAboutMineFilingInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMineFilingInformation == null) {
        break missingId;
      }

      id = R.id.rl_about_mine_logo;
      RelativeLayout rlAboutMineLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMineLogo == null) {
        break missingId;
      }

      id = R.id.rl_about_mine_privacy;
      RelativeLayout rlAboutMinePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMinePrivacy == null) {
        break missingId;
      }

      id = R.id.rl_about_mine_questionnaire_investigation;
      RelativeLayout rlAboutMineQuestionnaireInvestigation = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMineQuestionnaireInvestigation == null) {
        break missingId;
      }

      id = R.id.rl_about_mine_report;
      RelativeLayout rlAboutMineReport = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMineReport == null) {
        break missingId;
      }

      id = R.id.rl_about_mine_user_agreement;
      RelativeLayout rlAboutMineUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMineUserAgreement == null) {
        break missingId;
      }

      id = R.id.rl_about_mine_user_id;
      RelativeLayout rlAboutMineUserId = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutMineUserId == null) {
        break missingId;
      }

      id = R.id.rl_mg_short_system_title;
      RelativeLayout rlMgShortSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMgShortSystemTitle == null) {
        break missingId;
      }

      id = R.id.tc_about_mine_customer_service;
      TextView tcAboutMineCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tcAboutMineCustomerService == null) {
        break missingId;
      }

      id = R.id.tc_about_mine_user_id;
      TextView tcAboutMineUserId = ViewBindings.findChildViewById(rootView, id);
      if (tcAboutMineUserId == null) {
        break missingId;
      }

      id = R.id.tv_about_mine_app_name;
      TextView tvAboutMineAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMineAppName == null) {
        break missingId;
      }

      id = R.id.tv_about_mine_app_version;
      TextView tvAboutMineAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMineAppVersion == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds every local is non-null, and construction can fail
      // only on the root cast below.
      id = R.id.view_systemt_space;
      View viewSystemtSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemtSpace == null) {
        break missingId;
      }

      // The cast happens only after all 29 lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here, not the missing-view error.
      return new AboutMineBinding((RelativeLayout) rootView, ivAboutMineBack,
          ivAboutMineChildrenInformation, ivAboutMineCivilizationConvention, ivAboutMineCollect,
          ivAboutMineCollectShare, ivAboutMineFilingInformation, ivAboutMineLogo,
          ivAboutMinePrivacy, ivAboutMineQuestionnaireInvestigation, ivAboutMineReport,
          ivAboutMineUserAgreement, rlAboutMineChildrenInformation, rlAboutMineCivilizationConvention,
          rlAboutMineCollect, rlAboutMineCollectShare, rlAboutMineCustomerService,
          rlAboutMineFilingInformation, rlAboutMineLogo, rlAboutMinePrivacy,
          rlAboutMineQuestionnaireInvestigation, rlAboutMineReport, rlAboutMineUserAgreement,
          rlAboutMineUserId, rlMgShortSystemTitle, tcAboutMineCustomerService, tcAboutMineUserId,
          tvAboutMineAppName, tvAboutMineAppVersion, viewSystemtSpace);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the message;
    // getResourceName throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException at binding time, rather than surfacing
    // later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
