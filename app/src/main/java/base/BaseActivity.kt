/*
 * Gives activities a generic base that applies the stored language to their context. It inflates
 * the layout through data binding, gets the view model scoped to the activity, and binds both into
 * the layout before the subclass hooks run. Subclasses pass the layout id and view-model class to
 * the constructor and override the hooks rather than onCreate.
 */
package base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import appsettings.LanguageStore
import kotlin.reflect.KClass

/**
 * Sets the layout through data binding (variable 1 = this activity, 6 = the view model), then
 * calls the hooks in order: onCreateScreen, onActivityReady, onInit, onInitLayout.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel>(
    private val layoutId: Int,
    private val vmClass: KClass<VM>
) : AppCompatActivity() {

    lateinit var binding: B
    val mBinding: B get() = binding
    lateinit var viewModel: VM

    /** Every screen shows the stored language. */
    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(LanguageStore.wrap(newBase))

    override fun onCreate(savedInstanceState: Bundle?) {
        // onPreCreate runs before super.onCreate and before binding and viewModel are set, so
        // reading either lateinit property there throws.
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        viewModel = ViewModelProvider(this).get(vmClass.java)
        binding.setVariable(1, this)
        binding.setVariable(6, viewModel)
        // Setting the lifecycle owner lets LiveData used in the layout's expressions update the
        // views while the activity is active.
        binding.lifecycleOwner = this
        onCreateScreen(savedInstanceState)
        onActivityReady(savedInstanceState)
        onInit(savedInstanceState)
        onInitLayout(savedInstanceState)
    }

    open fun onPreCreate(savedInstanceState: Bundle?) {}

    open fun onCreateScreen(savedInstanceState: Bundle?) {}

    open fun onActivityReady(savedInstanceState: Bundle?) {}

    open fun onInit(savedInstanceState: Bundle?) {}

    open fun onInitLayout(savedInstanceState: Bundle?) {}
}
