/*
 * Abstract binding for the chart_item layout that holds two bindable values, an Integer index and
 * a ChartTemp, and offers static factories that inflate or bind that layout. Callers get an
 * instance through inflate or bind and then call setIndex and setChart. The subclass stores each
 * value, marks it dirty and asks for a rebind. The getters return the stored fields unchanged.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mivorix.R;
import ru.mivorix.base.data.ChartTemp;

public abstract class ChartItemBinding extends ViewDataBinding {
  /**
   * Null is allowed here; the subclass turns a null index into 0 before showing it.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected ChartTemp mChart;

  protected ChartItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setChart(@Nullable ChartTemp chart);

  @Nullable
  public ChartTemp getChart() {
    return mChart;
  }

  /**
   * Uses the default component; the parent supplies layout parameters and attachToRoot decides
   * whether the new view is added to it.
   */
  @NonNull
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChartItemBinding>inflateInternal(inflater, R.layout.chart_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and false, so the view is left unattached.
   */
  @NonNull
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChartItemBinding>inflateInternal(inflater, R.layout.chart_item, null, false, component);
  }

  /**
   * Wraps an already inflated chart_item view, using the default component.
   */
  public static ChartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChartItemBinding)bind(component, view, R.layout.chart_item);
  }
}
