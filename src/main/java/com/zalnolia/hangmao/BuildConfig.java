package com.zalnolia.hangmao;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
