package androidx.databinding;

/**
 * Holds the instance binding adapters of the app. There are none, so the interface is empty.
 */
public interface DataBindingComponent {
}
