/*
 * Shared values inherited by both activities through implements: package name, ad and tracking
 * ids, and the raw-resource URI prefix wallpaper names are appended to.
 */
package com.fentarel.wallpapers;

public interface Constants {
	public final String PACKAGE_NAME = "com.fentarel.wallpapers";
	public final String DEVELOPER_ACCOUNT = "Sample+Publisher";
	public final String ADS_ID = "YOUR_ADMOB_PUBLISHER_ID";
	public final String TRACKING_ID = "YOUR_GA_TRACKING_ID";
	public final String RAW_URI = "android.resource://com.fentarel.wallpapers/raw/";
	public final String RAW_HALF_URI = "android.resource://com.fentarel.wallpapers";
	public final int RATECOUNTREQUEST = 5;
	public final boolean DEBUG = false;
}
