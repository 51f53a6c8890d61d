/*
 * Pairs a display name with a game type string, both as public fields that callers set directly.
 */
package com.selvanix.h5shouyougame.bean;

public class GameTypeJump {
    public String name;
    public String gameType;
}
