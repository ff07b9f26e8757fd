/*
 * Holds typed references to the views of the activity_main layout. inflate creates the view tree
 * and passes it to bind, which finds thirteen required children by id in a fixed order and builds
 * the binding only once all are present. Unlike the login binding, every child here is found by
 * lookup; the root is used only for getRoot.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.mivorix.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the layout, returned by getRoot; it is not among the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final LinearLayout callLay;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout exitLay;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final AppCompatImageView logoMain;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final FrameLayout notifyLay;

  @NonNull
  public final FrameLayout openShopLay;

  @NonNull
  public final FrameLayout openZberLay;

  @NonNull
  public final FrameLayout personalCabinetLay;

  @NonNull
  public final LinearLayout siteEnter;

  @NonNull
  public final FrameLayout stockTradeLay;

  /**
   * Private so instances come only from bind after each view has been checked for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull LinearLayout callLay,
      @NonNull FrameLayout content, @NonNull FrameLayout exitLay,
      @NonNull FrameLayout fragmentContent, @NonNull AppCompatImageView logoMain,
      @NonNull LinearLayout mainContent, @NonNull FrameLayout notifyLay,
      @NonNull FrameLayout openShopLay, @NonNull FrameLayout openZberLay,
      @NonNull FrameLayout personalCabinetLay, @NonNull LinearLayout siteEnter,
      @NonNull FrameLayout stockTradeLay) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.callLay = callLay;
    this.content = content;
    this.exitLay = exitLay;
    this.fragmentContent = fragmentContent;
    this.logoMain = logoMain;
    this.mainContent = mainContent;
    this.notifyLay = notifyLay;
    this.openShopLay = openShopLay;
    this.openZberLay = openZberLay;
    this.personalCabinetLay = personalCabinetLay;
    this.siteEnter = siteEnter;
    this.stockTradeLay = stockTradeLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child below rootView; a missing one ends the search and leads to a
   * NullPointerException naming its id.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the failing view once control leaves the block.
    int id;
    // A break from this labeled block skips the return and goes to the error path; falling through
    // to the return means the layout is complete.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.callLay;
      LinearLayout callLay = ViewBindings.findChildViewById(rootView, id);
      if (callLay == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exitLay;
      FrameLayout exitLay = ViewBindings.findChildViewById(rootView, id);
      if (exitLay == null) {
        break missingId;
      }

      id = R.id.fragmentContent;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.logoMain;
      AppCompatImageView logoMain = ViewBindings.findChildViewById(rootView, id);
      if (logoMain == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.notifyLay;
      FrameLayout notifyLay = ViewBindings.findChildViewById(rootView, id);
      if (notifyLay == null) {
        break missingId;
      }

      id = R.id.openShopLay;
      FrameLayout openShopLay = ViewBindings.findChildViewById(rootView, id);
      if (openShopLay == null) {
        break missingId;
      }

      id = R.id.openZberLay;
      FrameLayout openZberLay = ViewBindings.findChildViewById(rootView, id);
      if (openZberLay == null) {
        break missingId;
      }

      id = R.id.personalCabinetLay;
      FrameLayout personalCabinetLay = ViewBindings.findChildViewById(rootView, id);
      if (personalCabinetLay == null) {
        break missingId;
      }

      id = R.id.siteEnter;
      LinearLayout siteEnter = ViewBindings.findChildViewById(rootView, id);
      if (siteEnter == null) {
        break missingId;
      }

      id = R.id.stockTradeLay;
      FrameLayout stockTradeLay = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeLay == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the root is some other
      // view type.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, callLay,
          content, exitLay, fragmentContent, logoMain, mainContent, notifyLay, openShopLay,
          openZberLay, personalCabinetLay, siteEnter, stockTradeLay);
    }
    // Turns the numeric id into its qualified resource name in the form package:id/entry for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first view missing in lookup order; with both bottomNavigationView and
    // stockTradeLay absent, only bottomNavigationView is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
