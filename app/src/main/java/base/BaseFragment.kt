/*
 * Gives fragments a generic base that inflates the layout through data binding and binds the
 * fragment and a fragment-scoped view model as layout variables. It then forwards onViewCreated to
 * a one-argument hook for subclasses. The view model is created lazily and cached on the first
 * request, so initBinding and subclasses share one instance. The base can also make a toolbar the
 * host's action bar when the host is a BaseActivity.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldatro.apps.icehockeyboard.custom.toolbar.CustomToolbar
import kotlin.reflect.KClass

/**
 * Inflates the layout through data binding (variable 2 = this fragment, 6 = the view model) and
 * hands over to onViewCreated(savedInstanceState).
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    private val layoutId: Int,
    private val vmClass: KClass<VM>
) : Fragment() {

    interface Callback {
        fun onRefresh()
    }

    interface ScrollToTop {
        fun scrollToTop()
    }

    var binding: B? = null
    private var viewModel: VM? = null

    val baseActivity: BaseActivity<*, *>? get() = activity as? BaseActivity<*, *>

    fun binding(): B? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        initBinding()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle is used rather than the fragment's, so layout observers stop when
        // the view is destroyed even while the fragment lives on.
        binding?.lifecycleOwner = viewLifecycleOwner
        onViewCreated(savedInstanceState)
    }

    open fun onViewCreated(savedInstanceState: Bundle?) {}

    fun initBinding() {
        binding?.setVariable(2, this)
        binding?.setVariable(6, requireViewModel())
    }

    fun requireViewModel(): VM =
        viewModel ?: ViewModelProvider(this).get(vmClass.java).also { viewModel = it }

    open fun observeViewModel(owner: LifecycleOwner) {}

    fun setCallback(callback: Callback?) {}

    /** Makes the fragment's toolbar the activity's action bar; the layouts show their own title. */
    fun setupToolbar(toolbar: CustomToolbar?) {
        // Outside a BaseActivity, the toolbar is left as it is and nothing happens.
        val activity = baseActivity ?: return
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    fun initToolbar(toolbar: CustomToolbar?) = setupToolbar(toolbar)
}
