/*
 * Holds typed references to eleven views of one inflated layout, plus two bindable variables, the
 * fragment and the view model, for a concrete subclass to fill in and bind. The constructor passes
 * the binding component, root and observed-field count to ViewDataBinding and stores each view
 * once. Every view field is final and marked non-null.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.icehockeyboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.icehockeyboard.ui.main.main.BoardListFragment;
import com.meldatro.apps.icehockeyboard.view.ScrollArrowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import viewmodel.MainViewModel;

public abstract class FragmentBoardListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageButton deleteAllButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final KRecyclerView recyclerView;

    @NonNull
    public final ScrollArrowView scrollArrow;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView titleText;
    /**
     * Writing this field directly skips the dirty bit, property-change notification and rebind
     * request that FragmentBoardListBindingImpl.setFragment adds.
     */
    @Bindable
    public BoardListFragment mFragment;
    /**
     * FragmentBoardListBindingImpl.setViewModel only stores this value, and no binding expression
     * there reads it.
     */
    @Bindable
    public MainViewModel mViewModel;

    /**
     * Parameters come in a different order from the field declarations, with adLayout first and
     * titleText last; subclasses pass them by position, so callers must follow this list, not the
     * field list.
     */
    public FragmentBoardListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout adLayout, AppCompatImageButton deleteAllButton, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, KRecyclerView recyclerView, ConstraintLayout contentLayout, ScrollArrowView scrollArrow, SwipeRefreshLayout swipeRefresh, CustomToolbar toolbar, TextView titleText) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track;
        // FragmentBoardListBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.deleteAllButton = deleteAllButton;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.scrollArrow = scrollArrow;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
