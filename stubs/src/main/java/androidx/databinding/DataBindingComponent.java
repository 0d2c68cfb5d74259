package androidx.databinding;

/**
 * Compile-time copy of the interface each app's data-binding generator writes (the runtime doesn't ship it);
 * left out of the stubs jar, so the app's own is the one used.
 */
public interface DataBindingComponent {
}
