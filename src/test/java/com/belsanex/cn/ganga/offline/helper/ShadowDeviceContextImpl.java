/*
 * Robolectric shadow that gives every context the same PathClassLoader, made on the first call
 * over Robolectric's loader and kept in a static field across contexts.
 */
package com.belsanex.cn.ganga.offline.helper;

import dalvik.system.PathClassLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

// Gives the app a PathClassLoader, as a device does, over Robolectric's own class loader.
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowDeviceContextImpl extends ShadowContextImpl {
	private static ClassLoader loader;

	@Override
	@Implementation
	protected ClassLoader getClassLoader() {
		if (loader == null) {
			// An empty path adds no classes, so every load falls to the parent.
			loader = new PathClassLoader("", super.getClassLoader());
		}
		return loader;
	}
}
