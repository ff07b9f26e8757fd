/*
 * Abstract data-binding class for the web_view_activity layout that exposes its toolbar,
 * toolbar-home frame and WebView as final fields. Each inflate overload funnels into
 * ViewDataBinding's inflateInternal with R.layout.web_view_activity, and bind funnels into the
 * inherited static bind with the same layout ID. The non-deprecated forms supply DataBindingUtil's
 * default component, while the deprecated forms let callers pass their own. A subclass such as
 * WebViewActivityBindingImpl supplies the three views through the protected constructor.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;

public abstract class WebViewActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarHome;

  @NonNull
  public final WebView webView;

  /**
   * The super call must come first, so the three view fields are assigned only after
   * ViewDataBinding has recorded the component, root and local field count.
   */
  protected WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, FrameLayout toolbarHome, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarHome = toolbarHome;
    this.webView = webView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil's default
    // rather than from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)},
   * which uses {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the binding; attachToRoot and root are
    // passed through unchanged.
    return ViewDataBinding.<WebViewActivityBinding>inflateInternal(inflater, R.layout.web_view_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}, which uses {@link
   * DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view has no parent and gets no layout
    // params from one.
    return ViewDataBinding.<WebViewActivityBinding>inflateInternal(inflater, R.layout.web_view_activity, null, false, component);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View view) {
    // Uses the default component so callers binding an existing view need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}, which uses {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static WebViewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout ID to the inherited static bind and narrows the general binding it
    // returns to this type.
    return (WebViewActivityBinding)bind(component, view, R.layout.web_view_activity);
  }
}
