/*
 * Builds per-app storage directories under external storage when it is mounted, otherwise under
 * the app cache directory, creating each directory on demand. A lazily created singleton exposes
 * named getters that all go through getDir. MCUtils.con must be set before the first call.
 */
package com.selvanix.h5shouyougame.tools;

import android.os.Environment;

import java.io.File;

public class FileTools {

	private static FileTools fileTools;
	public static FileTools getInstance(){
		if(fileTools==null){
			fileTools=new FileTools();
		}
		return fileTools;
	}
	public File getIconDir(){
		return getDir("icon");
	}
	public File getDownDir(){
		return getDir("ApkDownLoad");
	}
	public File getUpDataAppDir(){
		return getDir("UpDataApp");
	}

	/**
	 * For gameName foo this gives <download dir>/foo.apk. The directory is created here, but the
	 * file is not.
	 */
	public String getGamePath(String gameName){
		return getDir("ApkDownLoad").getAbsolutePath()+"/"+gameName+".apk";
	}
	public File getSkinDir(){
		return getDir("skin");
	}

	private File getDir(String str){
		StringBuilder PATH=new StringBuilder();
		if (FileTools.isSDAvailable()) {// 有SD卡
			PATH.append(Environment.getExternalStorageDirectory().getAbsolutePath());//存放到SD卡
			PATH.append(File.separator).append("Android");
			PATH.append(File.separator).append("data");
			PATH.append(File.separator).append(MCUtils.con.getPackageName());
			PATH.append(File.separator).append(str);
		} else {
			// The sub-directory name is not appended here, so without external storage every
			// getter returns the same cache directory.
			PATH.append(MCUtils.con.getCacheDir().getAbsolutePath());//存放到内部存储
		}
		String element=PATH.toString();
		File dir= new File(element);
		// The result of mkdirs is not checked, so the File is returned even if it could not be
		// created.
		if (!dir.exists() || !dir.isDirectory()) {
			dir.mkdirs();//创建当前目录的全部不存在父目录
		}
return dir;
	}

	/** 判断是否有外部存储设备sdcard */
	public static boolean isSDAvailable() {
		// Only MEDIA_MOUNTED counts, so read-only media falls back to the cache directory.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

}
