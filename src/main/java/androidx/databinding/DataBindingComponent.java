package androidx.databinding;

/**
 * The binding compiler's component interface: one getter per class with instance binding adapters. The app
 * has none, so it declares no members.
 */
public interface DataBindingComponent {
}
