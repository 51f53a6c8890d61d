// Stand-in for MagicIndicator's IPagerTitleView (not served): a title of the CommonNavigator strip.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    // 滑动中离开此标题，leavePercent 0~1
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    // 滑动中进入此标题，enterPercent 0~1
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
