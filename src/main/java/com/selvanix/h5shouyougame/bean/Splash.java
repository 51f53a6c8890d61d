/*
 * Serializable pair of a url and a save path for a splash item, plus an id that the constructor
 * leaves at 0; toString prints all three. The fixed serialVersionUID keeps serialized instances
 * readable across builds as long as the fields stay compatible.
 */
package com.selvanix.h5shouyougame.bean;

import java.io.Serializable;

public class Splash implements Serializable {
	
	private static final long serialVersionUID = 7382351359868556980L;
	public int id;
	public String burl;
	public String savePath;
	public Splash(String url,String path){
		this.burl = url;
		this.savePath = path;
	}
	@Override
	public String toString() {
		return "Splash{" +
				"id=" + id +
				", burl='" + burl + '\'' +
				", savePath='" + savePath + '\'' +
				'}';
	}
}
