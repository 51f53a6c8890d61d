// Stand-in for skin-support's log switch.
package skin.support.utils;

public class Slog {
    public static boolean DEBUG = false;
}
