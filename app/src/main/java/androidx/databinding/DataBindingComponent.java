package androidx.databinding;

/**
 * The data binding compiler normally generates this interface (one getter per binding-adapter
 * class that needs an instance). The runtime refers to it but does not ship it; the app's binding
 * adapters are static, so it is empty.
 */
public interface DataBindingComponent {
}
