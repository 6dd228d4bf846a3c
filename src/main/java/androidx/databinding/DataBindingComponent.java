package androidx.databinding;

/**
 * The binding component the data-binding compiler would generate: every binding adapter of the
 * app and the toolkit is static, so it declares no getter.
 */
public interface DataBindingComponent {
}
