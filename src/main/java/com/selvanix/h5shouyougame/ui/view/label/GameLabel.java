/*
 * Plain data for one label: display name plus text, background and stroke color strings.
 */
package com.selvanix.h5shouyougame.ui.view.label;

public class GameLabel {

    public String name;

    public String backgroudColor;
    public String textColor;
    public String strokeColor;

}
