/*
 * Skin loader that always reads app.skin from the skin directory, ignoring the requested skin
 * name.
 */
package com.selvanix.h5shouyougame.tools;

import android.content.Context;

import skin.support.load.SkinSDCardLoader;

public class CustomSDCardLoader extends SkinSDCardLoader {
    /**
     * Value that getType reports for this loader's strategy.
     */
    public static final int SKIN_LOADER_STRATEGY_SDCARD = 300;

    @Override
    protected String getSkinPath(Context context, String skinName) {
        // Every skinName maps to this single file path.
        return FileTools.getInstance().getSkinDir() + "/app.skin";
    }

    @Override
    public int getType() {
        return SKIN_LOADER_STRATEGY_SDCARD;
    }

}
