/*
 * Label list whose items are GameLabel objects; the four accessors give the base list each label's
 * name and color strings read straight from its public fields.
 */
package com.selvanix.h5shouyougame.ui.view.label;

import android.content.Context;
import android.util.AttributeSet;

public class LabelListView extends BaseLabelListView<GameLabel> {

    public LabelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LabelListView(Context context, AttributeSet attrs) {
        // Both shorter constructors chain here, passing null attributes and a zero default style.
        this(context, attrs, 0);
    }

    public LabelListView(Context context) {
        this(context, null);
    }

    @Override
    public String getLabelName(GameLabel categoryBean) {
        // A null item throws here, as in the other accessors.
        return categoryBean.name;
    }

    @Override
    public String getTextColor(GameLabel categoryBean) {
        return categoryBean.textColor;
    }

    @Override
    public String getBackgroundColor(GameLabel categoryBean) {
        return categoryBean.backgroudColor;
    }

    @Override
    public String getStrokeColor(GameLabel categoryBean) {
        return categoryBean.strokeColor;
    }
}
