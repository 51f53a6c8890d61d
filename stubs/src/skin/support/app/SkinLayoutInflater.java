// Stand-in for skin-support's view inflater hook.
package skin.support.app;

/**
 * This stub declares no methods, unlike skin-support's, which declares createView.
 */
public interface SkinLayoutInflater {
}
