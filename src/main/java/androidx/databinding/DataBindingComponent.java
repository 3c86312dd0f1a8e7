package androidx.databinding;

/**
 * Component passed to the binding classes. The layouts use no instance binding adapters, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
