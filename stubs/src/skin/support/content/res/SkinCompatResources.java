// Stand-in for skin-support's resources: the skin's value for a name when a skin is loaded, else the app's own.
package skin.support.content.res;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Unlike skin-support, load parses the skin archive here, through a reflective addAssetPath call.
 * Lookups take the skin resource with the same entry name and type, and otherwise fall back to the
 * app's own resource.
 */
public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();
    private Resources skinResources;
    private String skinPackage;

    public static SkinCompatResources getInstance() { return INSTANCE; }

    /** 加载皮肤包（资源包文件）；返回 null 表示成功，否则为失败原因 */
    public String load(Context context, String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        if (info == null) return "皮肤包无法解析：" + path;
        try {
            AssetManager assets = AssetManager.class.newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, path);
            Resources base = context.getResources();
            skinResources = new Resources(assets, base.getDisplayMetrics(), base.getConfiguration());
            skinPackage = info.packageName;
            return null;
        } catch (ReflectiveOperationException e) {
            return "皮肤包加载失败：" + e;
        }
    }

    public void reset() {
        skinResources = null;
        skinPackage = null;
    }

    /** 皮肤包里同名同类型的资源 id，没有时为 0 */
    private int skinId(Context context, int resId) {
        if (skinResources == null) return 0;
        Resources app = context.getResources();
        return skinResources.getIdentifier(app.getResourceEntryName(resId), app.getResourceTypeName(resId), skinPackage);
    }

    public static int getColor(Context context, int resId) {
        int id = INSTANCE.skinId(context, resId);
        return id != 0 ? INSTANCE.skinResources.getColor(id, null) : ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        int id = INSTANCE.skinId(context, resId);
        return id != 0 ? INSTANCE.skinResources.getDrawable(id, null) : ContextCompat.getDrawable(context, resId);
    }
}
