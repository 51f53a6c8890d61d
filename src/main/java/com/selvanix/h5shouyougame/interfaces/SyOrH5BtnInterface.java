/*
 * Single-method callback through which implementers receive the switch's boolean state.
 */
package com.selvanix.h5shouyougame.interfaces;

public interface SyOrH5BtnInterface {
    /**
     * 手游 H5开关
     */
    void SyOrH5BtnSwitch(boolean isF);
}
