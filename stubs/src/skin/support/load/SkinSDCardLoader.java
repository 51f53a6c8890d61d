// Stand-in for skin-support's SD-card loader strategy: the app's subclass names the skin file and the type.
package skin.support.load;

import android.content.Context;

public abstract class SkinSDCardLoader {
    protected abstract String getSkinPath(Context context, String skinName);

    public abstract int getType();

    public String getSkinPathFor(Context context, String skinName) { return getSkinPath(context, skinName); }
}
