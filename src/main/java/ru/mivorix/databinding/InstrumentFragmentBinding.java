/*
 * Holds direct references to the views of the instrument_fragment layout, with no data binding
 * involved. Inflate builds the view tree and hands it to bind, which looks up each of the eighteen
 * children by id. It constructs the binding only when every child is found, and otherwise throws,
 * naming the first missing id. The fields are fixed once construction finishes.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CandleStickChart;

import ru.mivorix.R;

public final class InstrumentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bidsContent;

  @NonNull
  public final LinearLayout buttonsPanel;

  @NonNull
  public final CandleStickChart chart1;

  @NonNull
  public final RelativeLayout chartContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final FrameLayout tab1;

  @NonNull
  public final AppCompatImageView tab1Deselected;

  @NonNull
  public final AppCompatImageView tab1Selected;

  @NonNull
  public final FrameLayout tab2;

  @NonNull
  public final AppCompatImageView tab2Deselected;

  @NonNull
  public final AppCompatImageView tab2Selected;

  @NonNull
  public final TextView tabText1;

  @NonNull
  public final TextView tabText2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvXMax;

  @NonNull
  public final TextView tvYMax;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private InstrumentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bidsContent, @NonNull LinearLayout buttonsPanel,
      @NonNull CandleStickChart chart1, @NonNull RelativeLayout chartContent,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar1, @NonNull SeekBar seekBar2,
      @NonNull FrameLayout tab1, @NonNull AppCompatImageView tab1Deselected,
      @NonNull AppCompatImageView tab1Selected, @NonNull FrameLayout tab2,
      @NonNull AppCompatImageView tab2Deselected, @NonNull AppCompatImageView tab2Selected,
      @NonNull TextView tabText1, @NonNull TextView tabText2, @NonNull Toolbar toolbar,
      @NonNull TextView tvXMax, @NonNull TextView tvYMax) {
    this.rootView = rootView;
    this.bidsContent = bidsContent;
    this.buttonsPanel = buttonsPanel;
    this.chart1 = chart1;
    this.chartContent = chartContent;
    this.recyclerView = recyclerView;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.tab1 = tab1;
    this.tab1Deselected = tab1Deselected;
    this.tab1Selected = tab1Selected;
    this.tab2 = tab2;
    this.tab2Deselected = tab2Deselected;
    this.tab2Selected = tab2Selected;
    this.tabText1 = tabText1;
    this.tabText2 = tabText2;
    this.toolbar = toolbar;
    this.tvXMax = tvXMax;
    this.tvYMax = tvYMax;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstrumentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root can be added anywhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstrumentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the root itself, so a parent is needed only
    // when attachToParent is true; passing null together with true makes the addView call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.instrument_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrumentFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that was being searched, so one throw serves all eighteen checks.
    missingId: {
      id = R.id.bidsContent;
      // Searches the descendants of rootView for this id and returns null when no such view
      // exists.
      FrameLayout bidsContent = ViewBindings.findChildViewById(rootView, id);
      if (bidsContent == null) {
        break missingId;
      }

      // The order of these checks decides which view is reported: if both buttonsPanel and chart1
      // are absent, buttonsPanel's id is the one named.
      id = R.id.buttonsPanel;
      LinearLayout buttonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPanel == null) {
        break missingId;
      }

      id = R.id.chart1;
      CandleStickChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chartContent;
      RelativeLayout chartContent = ViewBindings.findChildViewById(rootView, id);
      if (chartContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.tab1;
      FrameLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1Deselected;
      AppCompatImageView tab1Deselected = ViewBindings.findChildViewById(rootView, id);
      if (tab1Deselected == null) {
        break missingId;
      }

      id = R.id.tab1Selected;
      AppCompatImageView tab1Selected = ViewBindings.findChildViewById(rootView, id);
      if (tab1Selected == null) {
        break missingId;
      }

      id = R.id.tab2;
      FrameLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2Deselected;
      AppCompatImageView tab2Deselected = ViewBindings.findChildViewById(rootView, id);
      if (tab2Deselected == null) {
        break missingId;
      }

      id = R.id.tab2Selected;
      AppCompatImageView tab2Selected = ViewBindings.findChildViewById(rootView, id);
      if (tab2Selected == null) {
        break missingId;
      }

      id = R.id.tabText1;
      TextView tabText1 = ViewBindings.findChildViewById(rootView, id);
      if (tabText1 == null) {
        break missingId;
      }

      id = R.id.tabText2;
      TextView tabText2 = ViewBindings.findChildViewById(rootView, id);
      if (tabText2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvXMax;
      TextView tvXMax = ViewBindings.findChildViewById(rootView, id);
      if (tvXMax == null) {
        break missingId;
      }

      id = R.id.tvYMax;
      TextView tvYMax = ViewBindings.findChildViewById(rootView, id);
      if (tvYMax == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a FrameLayout.
      return new InstrumentFragmentBinding((FrameLayout) rootView, bidsContent, buttonsPanel,
          chart1, chartContent, recyclerView, seekBar1, seekBar2, tab1, tab1Deselected, tab1Selected,
          tab2, tab2Deselected, tab2Selected, tabText1, tabText2, toolbar, tvXMax, tvYMax);
    }
    // Turns the numeric id into its resource name for the message; for example, if tvYMax is the
    // first missing view, its id's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
