/*
 * Holds the main screen's toolbar, root layout and fragment container as final fields that the
 * constructor fills once. It also has activity and mainViewModel fields, which the subclass
 * setters assign later and its binding pass never reads.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.meldatro.apps.icehockeyboard.ui.main.main.MainActivity;

import viewmodel.MainViewModel;

public abstract class MainActivityBindingBase extends androidx.databinding.ViewDataBinding {

    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout rootLayout;
    /**
     * Stays null until setActivity, or setVariable with id 1, assigns it.
     */
    public MainActivity activity;
    public MainViewModel mainViewModel;
    public final Toolbar toolbar;

    public MainActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer, ConstraintLayout rootLayout, Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
