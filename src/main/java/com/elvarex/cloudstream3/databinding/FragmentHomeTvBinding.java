/*
 * Wraps the TV home layout in an object with typed fields. It has the same field names and types
 * as the phone home binding, so code written against one can read the other the same way. inflate
 * turns fragment_home_tv into a view tree and passes the root to bind. bind checks each required
 * child in a fixed order, and the first one it cannot find causes an exception. A successfully
 * built instance therefore has every field set. It keeps no other state and does not act on the
 * views itself.
 */
package com.elvarex.cloudstream3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.elvarex.cloudstream3.R;

/**
 * Every reference is final and comes from bind, so an instance cannot be changed or partly built.
 */
public final class FragmentHomeTvBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. homeRoot points to this same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton homeApiFab;

  @NonNull
  public final LinearLayout homeApiHolder;

  @NonNull
  public final MaterialButton homeChangeApi;

  @NonNull
  public final TextClock homeClock;

  @NonNull
  public final FrameLayout homeLoading;

  @NonNull
  public final LinearLayout homeLoadingError;

  @NonNull
  public final ShimmerFrameLayout homeLoadingShimmer;

  @NonNull
  public final RecyclerView homeMasterRecycler;

  @NonNull
  public final ImageView homePreviewReloadProvider;

  @NonNull
  public final ImageView homePreviewSearchButton;

  @NonNull
  public final ExtendedFloatingActionButton homeRandom;

  @NonNull
  public final ImageView homeRandomButtonTv;

  @NonNull
  public final MaterialButton homeReloadConnectionGoToDownloads;

  @NonNull
  public final MaterialButton homeReloadConnectionOpenInBrowser;

  @NonNull
  public final MaterialButton homeReloadConnectionerror;

  /**
   * Holds the root itself, cast rather than searched for, so it equals getRoot().
   */
  @NonNull
  public final FrameLayout homeRoot;

  @NonNull
  public final ImageView homeSwitchAccount;

  @NonNull
  public final TextView resultErrorText;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private FragmentHomeTvBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton homeApiFab, @NonNull LinearLayout homeApiHolder,
      @NonNull MaterialButton homeChangeApi, @NonNull TextClock homeClock,
      @NonNull FrameLayout homeLoading, @NonNull LinearLayout homeLoadingError,
      @NonNull ShimmerFrameLayout homeLoadingShimmer, @NonNull RecyclerView homeMasterRecycler,
      @NonNull ImageView homePreviewReloadProvider, @NonNull ImageView homePreviewSearchButton,
      @NonNull ExtendedFloatingActionButton homeRandom, @NonNull ImageView homeRandomButtonTv,
      @NonNull MaterialButton homeReloadConnectionGoToDownloads,
      @NonNull MaterialButton homeReloadConnectionOpenInBrowser,
      @NonNull MaterialButton homeReloadConnectionerror, @NonNull FrameLayout homeRoot,
      @NonNull ImageView homeSwitchAccount, @NonNull TextView resultErrorText) {
    this.rootView = rootView;
    this.homeApiFab = homeApiFab;
    this.homeApiHolder = homeApiHolder;
    this.homeChangeApi = homeChangeApi;
    this.homeClock = homeClock;
    this.homeLoading = homeLoading;
    this.homeLoadingError = homeLoadingError;
    this.homeLoadingShimmer = homeLoadingShimmer;
    this.homeMasterRecycler = homeMasterRecycler;
    this.homePreviewReloadProvider = homePreviewReloadProvider;
    this.homePreviewSearchButton = homePreviewSearchButton;
    this.homeRandom = homeRandom;
    this.homeRandomButtonTv = homeRandomButtonTv;
    this.homeReloadConnectionGoToDownloads = homeReloadConnectionGoToDownloads;
    this.homeReloadConnectionOpenInBrowser = homeReloadConnectionOpenInBrowser;
    this.homeReloadConnectionerror = homeReloadConnectionerror;
    this.homeRoot = homeRoot;
    this.homeSwitchAccount = homeSwitchAccount;
    this.resultErrorText = resultErrorText;
  }

  /**
   * Typed as FrameLayout because bind has already cast the root to that class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentHomeTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends its layout params to the root. When attachToParent is true, parent must not be
   * null, because the root is then added to it.
   */
  @NonNull
  public static FragmentHomeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout's own root. With true, LayoutInflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_home_tv, parent, false);
    // Adds the root as the parent's last child. A null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a FrameLayout root containing every required id. A found view of the wrong class fails
   * the typed assignment with ClassCastException.
   */
  @NonNull
  public static FragmentHomeTvBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // id is updated before each search, so leaving the block through a break keeps the id that
    // could not be found. For example, a missing home_random stops the checks at the eleventh
    // lookup.
    missingId: {
      id = R.id.home_api_fab;
      ExtendedFloatingActionButton homeApiFab = ViewBindings.findChildViewById(rootView, id);
      if (homeApiFab == null) {
        break missingId;
      }

      id = R.id.home_api_holder;
      LinearLayout homeApiHolder = ViewBindings.findChildViewById(rootView, id);
      if (homeApiHolder == null) {
        break missingId;
      }

      id = R.id.home_change_api;
      MaterialButton homeChangeApi = ViewBindings.findChildViewById(rootView, id);
      if (homeChangeApi == null) {
        break missingId;
      }

      id = R.id.home_clock;
      TextClock homeClock = ViewBindings.findChildViewById(rootView, id);
      if (homeClock == null) {
        break missingId;
      }

      id = R.id.home_loading;
      FrameLayout homeLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeLoading == null) {
        break missingId;
      }

      id = R.id.home_loading_error;
      LinearLayout homeLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingError == null) {
        break missingId;
      }

      id = R.id.home_loading_shimmer;
      ShimmerFrameLayout homeLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingShimmer == null) {
        break missingId;
      }

      id = R.id.home_master_recycler;
      RecyclerView homeMasterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeMasterRecycler == null) {
        break missingId;
      }

      id = R.id.home_preview_reload_provider;
      ImageView homePreviewReloadProvider = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewReloadProvider == null) {
        break missingId;
      }

      id = R.id.home_preview_search_button;
      ImageView homePreviewSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (homePreviewSearchButton == null) {
        break missingId;
      }

      id = R.id.home_random;
      ExtendedFloatingActionButton homeRandom = ViewBindings.findChildViewById(rootView, id);
      if (homeRandom == null) {
        break missingId;
      }

      id = R.id.home_random_button_tv;
      ImageView homeRandomButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRandomButtonTv == null) {
        break missingId;
      }

      id = R.id.home_reload_connection_go_to_downloads;
      MaterialButton homeReloadConnectionGoToDownloads = ViewBindings.findChildViewById(rootView, id);
      if (homeReloadConnectionGoToDownloads == null) {
        break missingId;
      }

      id = R.id.home_reload_connection_open_in_browser;
      MaterialButton homeReloadConnectionOpenInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (homeReloadConnectionOpenInBrowser == null) {
        break missingId;
      }

      id = R.id.home_reload_connectionerror;
      MaterialButton homeReloadConnectionerror = ViewBindings.findChildViewById(rootView, id);
      if (homeReloadConnectionerror == null) {
        break missingId;
      }

      // The root is cast here, after fifteen lookups. If one of those lookups fails first, the
      // missing-view exception is raised, even when the root is not a FrameLayout.
      FrameLayout homeRoot = (FrameLayout) rootView;

      id = R.id.home_switch_account;
      ImageView homeSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (homeSwitchAccount == null) {
        break missingId;
      }

      id = R.id.result_error_text;
      TextView resultErrorText = ViewBindings.findChildViewById(rootView, id);
      if (resultErrorText == null) {
        break missingId;
      }

      // Only reached when no lookup returned null. The root fills both rootView and homeRoot.
      return new FragmentHomeTvBinding((FrameLayout) rootView, homeApiFab, homeApiHolder,
          homeChangeApi, homeClock, homeLoading, homeLoadingError, homeLoadingShimmer,
          homeMasterRecycler, homePreviewReloadProvider, homePreviewSearchButton, homeRandom,
          homeRandomButtonTv, homeReloadConnectionGoToDownloads, homeReloadConnectionOpenInBrowser,
          homeReloadConnectionerror, homeRoot, homeSwitchAccount, resultErrorText);
    }
    // Looks up the readable resource name of the stored id, so the message names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so callers never get a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
