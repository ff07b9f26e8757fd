/*
 * Declares the abstract binding for the fragment_add_instrument layout. It holds the view
 * references and the bindable AddInstrumentViewModel, and offers static inflate and bind
 * factories. The factories go through ViewDataBinding, which returns the layout's concrete
 * binding. That subclass supplies setViewModel and fills the fields through the protected
 * constructor.
 */
package ru.mivorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.mivorix.R;
import ru.mivorix.ui.fragments.AddInstrumentViewModel;

/**
 * The twelve view references are final and set once in the constructor. They are public so that
 * fragment code can reach views such as recyclerView and search directly.
 */
public abstract class FragmentAddInstrumentBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewModel and returned by getViewModel; it stays null until a model
     * is set.
     */
    @Bindable
    protected AddInstrumentViewModel mViewModel;

    @NonNull
    public final CardView addSecurities;
    @NonNull
    public final CardView filter1;
    @NonNull
    public final CardView filter2;
    @NonNull
    public final CardView filter3;
    @NonNull
    public final CardView filter4;
    @NonNull
    public final CardView filterSort;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText search;
    @NonNull
    public final CardView sortAsc;
    @NonNull
    public final CardView sortDesc;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout toolbarHome;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to allocate for the
     * subclass's registrations.
     */
    protected FragmentAddInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CardView addSecurities, CardView filter1, CardView filter2, CardView filter3,
                                           CardView filter4, CardView filterSort, RecyclerView recyclerView,
                                           EditText search, CardView sortAsc, CardView sortDesc, Toolbar toolbar,
                                           FrameLayout toolbarHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addSecurities = addSecurities;
        this.filter1 = filter1;
        this.filter2 = filter2;
        this.filter3 = filter3;
        this.filter4 = filter4;
        this.filterSort = filterSort;
        this.recyclerView = recyclerView;
        this.search = search;
        this.sortAsc = sortAsc;
        this.sortDesc = sortDesc;
        this.toolbar = toolbar;
        this.toolbarHome = toolbarHome;
    }

    /**
     * Abstract so that the subclass can mark its bindings dirty when the model changes.
     */
    public abstract void setViewModel(@Nullable AddInstrumentViewModel viewModel);

    @Nullable
    public AddInstrumentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. attachToRoot decides whether the inflated view is
     * added to root.
     */
    @NonNull
    public static FragmentAddInstrumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @NonNull
    public static FragmentAddInstrumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAddInstrumentBinding>inflateInternal(inflater, R.layout.fragment_add_instrument, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @NonNull
    public static FragmentAddInstrumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, nothing is attached and the new view has no container to size against.
        return ViewDataBinding.<FragmentAddInstrumentBinding>inflateInternal(inflater, R.layout.fragment_add_instrument, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentAddInstrumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    @NonNull
    public static FragmentAddInstrumentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the view having been inflated from fragment_add_instrument, the
        // layout id passed to bind.
        return (FragmentAddInstrumentBinding)bind(bindingComponent, view, R.layout.fragment_add_instrument);
    }
}
