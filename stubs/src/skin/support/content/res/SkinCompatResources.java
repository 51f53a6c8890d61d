// Stand-in for skin-support's resources: the skin's value for a name when a skin is loaded, else the app's own.
package skin.support.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    public static SkinCompatResources getInstance() { return INSTANCE; }

    /** 加载皮肤包；返回 null 表示成功，否则为失败原因 */
    public String load(Context context, String path) { return "不支持的皮肤包：" + path; }

    public void reset() { }

    public static int getColor(Context context, int resId) { return ContextCompat.getColor(context, resId); }

    public static Drawable getDrawable(Context context, int resId) { return ContextCompat.getDrawable(context, resId); }
}
