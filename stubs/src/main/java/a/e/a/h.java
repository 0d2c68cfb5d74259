package a.e.a;

import java.util.List;

/**
 * Stand-in for the permission library's default denial handling (not served by any registry): a denial
 * needs nothing more than the caller's own handling.
 */
public final class h {
    private h() {
    }

    public static void a(i callback, List permissions, boolean never) {
    }
}
