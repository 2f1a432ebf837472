/*
 * Holds the text field and its surrounding input layout for one inflated layout, plus a bindable
 * InputFieldViewModel for a subclass to set.
 */
package binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import inputfield.InputFieldViewModel;

public abstract class TextInputFieldBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * TextInputFieldBindingImpl.setViewModel only stores this value, and nothing there binds it to
     * the views.
     */
    @Bindable
    public InputFieldViewModel mViewModel;

    public TextInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText inputEditText, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }
}
