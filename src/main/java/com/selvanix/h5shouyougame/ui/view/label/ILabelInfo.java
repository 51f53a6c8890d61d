package com.selvanix.h5shouyougame.ui.view.label;

/**
 * Label接口
 *
 * @param <T> 类型
 */
public interface ILabelInfo<T> {
    /**
     * 显示内容
     */
    String getLabelName(T item);

    /**
     * 文字色
     */
    String getTextColor(T item);

    /**
     * 背景色
     */
    String getBackgroundColor(T item);

    /**
     * 勾边的颜色
     */
    String getStrokeColor(T item);

}
