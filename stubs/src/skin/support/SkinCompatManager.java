// Stand-in for skin-support 4 (skin.support, not served): a working replacement in which no skin loaded means
// the app's own resources. A strategy's getSkinPath names the skin file; loadSkin applies it when it exists.
package skin.support;

import android.app.Application;
import android.content.Context;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.load.SkinSDCardLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike skin-support, withoutActivity registers no activity hooks. loadSkin runs synchronously on
 * the caller's thread and refreshes no views. Stored inflaters are never applied, and
 * restoreDefaultTheme only clears the loaded resources.
 */
public class SkinCompatManager {
    private static SkinCompatManager instance;
    private final Context context;
    private final Map<Integer, SkinSDCardLoader> strategies = new HashMap<>();
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Context context) { this.context = context.getApplicationContext(); }

    public static SkinCompatManager withoutActivity(Application application) {
        instance = new SkinCompatManager(application);
        SkinCompatResources.getInstance().reset();
        return instance;
    }

    public static SkinCompatManager getInstance() { return instance; }

    public SkinCompatManager addStrategy(SkinSDCardLoader loader) {
        strategies.put(loader.getType(), loader);
        return this;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    /** 按策略加载皮肤包；文件不存在时仍用应用自己的资源 */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        SkinSDCardLoader loader = strategies.get(strategy);
        if (listener != null) listener.onStart();
        String path = loader == null ? null : loader.getSkinPathFor(context, skinName);
        if (path == null || !new File(path).isFile()) {
            if (listener != null) listener.onFailed("皮肤资源获取失败");
            return;
        }
        String err = SkinCompatResources.getInstance().load(context, path);
        if (listener != null) {
            if (err == null) listener.onSuccess();
            else listener.onFailed(err);
        }
    }

    public void restoreDefaultTheme() { SkinCompatResources.getInstance().reset(); }
}
