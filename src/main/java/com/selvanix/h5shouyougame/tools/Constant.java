/*
 * Holds two mutable static flags that stay false until some other code sets them.
 */
package com.selvanix.h5shouyougame.tools;

public class Constant {

    public static boolean haveZheKou;
    //是否有返利的

    public static boolean haveFanLi;
}
