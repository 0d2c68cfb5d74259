package a.e.a;

import java.util.List;

/**
 * Stand-in for the permission library's result callback (not served by any registry).
 */
public interface i {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List permissions, boolean never);
}
