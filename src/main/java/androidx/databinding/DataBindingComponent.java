package androidx.databinding;

/**
 * The app's binding component: none of its layouts uses a binding adapter that needs an
 * instance, so it has no members.
 */
public interface DataBindingComponent {
}
