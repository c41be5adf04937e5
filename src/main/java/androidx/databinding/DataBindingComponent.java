package androidx.databinding;

/**
 * The binding component interface the data binding compiler writes for each app; it is empty
 * because no binding adapter here is an instance method.
 */
public interface DataBindingComponent {
}
