package androidx.databinding;

/**
 * The app's binding-adapter component. The data-binding compiler generates it in each app; none
 * runs here, and no layout declares binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
