/*
 * At startup, loads the megjb native library when a copy can be found, then initialises the
 * payment SDK through Utils with a result listener that ignores every result. isLibExist asks the
 * class loader's library lookup first. Only when that gives no existing file does it scan each
 * directory in java.library.path.
 */
package com.belsanex.cn.ganga.offline.helper;

import android.annotation.SuppressLint;
import android.app.Application;

import com.unicom.dcLoader.Utils;

import dalvik.system.PathClassLoader;

import java.io.File;

public class SFOfflineApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		//加载megjb本地库（如存在）后初始化SDK
		if (isLibExist("megjb")) {
			// Loading only after the check keeps a missing library from throwing
			// UnsatisfiedLinkError at startup.
			System.loadLibrary("megjb");
		}
		Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener(){

			@Override
			public void PayResult(String arg0, int arg1, int arg2, String arg3) {
				
			}});
	}

	@SuppressLint("NewApi")
	public boolean isLibExist(String libName) {
		PathClassLoader mPathClassLoader = (PathClassLoader) this.getClassLoader();
		String path = mPathClassLoader.findLibrary(libName);

		if (path == null || !new File(path).exists()) {
			String libPath = System.getProperty("java.library.path", ".");
			String pathSep = System.getProperty("path.separator", ":");
			String fileSep = System.getProperty("file.separator", "/");

			String[] paths = libPath.split(pathSep);
			for (int i = 0; i < paths.length; i++) {
				// A trailing separator lets the mapped file name be appended directly; on Android,
				// /system/lib becomes /system/lib/ and the name becomes libmegjb.so.
				if (!paths[i].endsWith(fileSep)) {
					paths[i] = paths[i] + fileSep;
				}
			}
			String fullName = System.mapLibraryName(libName);

			for (String dir : paths) {
				String n = dir + fullName;
				if (new File(n).exists()) {
					return true;
				}
			}
			return false;
		}

		return true;
	}

}
