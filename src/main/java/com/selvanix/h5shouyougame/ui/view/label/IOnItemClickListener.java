package com.selvanix.h5shouyougame.ui.view.label;

/**
 * Reports the clicked label's text together with its position in the list.
 */
public interface IOnItemClickListener {
    /**
     * item点击事件
     *
     * @param label    点击的item文字
     * @param position 点击的item坐标
     */
    void onClick(String label, int position);
}
