package androidx.databinding;

/**
 * Normally generated in the app; the app's binding adapters are all static, so it has no getter.
 */
public interface DataBindingComponent {
}
