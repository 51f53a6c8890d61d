/*
 * Empty class with no fields or methods; it serves only as a type.
 */
package com.selvanix.h5shouyougame.bean;

public class SplashBean {

}
