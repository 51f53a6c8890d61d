// Stand-in for skin-support's AppCompat view inflater: views read colours through SkinCompatResources.
package skin.support.app;

/**
 * This stub's body is empty, unlike skin-support's, which creates the skin-aware views.
 */
public class SkinAppCompatViewInflater implements SkinLayoutInflater {
}
