/*
 * Shows the wallpapers of one category as a scrolling cover flow, with an ad banner and analytics.
 * onCreate reads the category from the "position" extra and starts LoadUI, which maps it to a
 * string array of raw resource names, builds a URI per name and decodes a downsampled bitmap for
 * each into imagesArray on a background thread. It then binds the cover flow on the UI thread.
 * Tapping a cover opens FullScreenActivity with the tapped position and the category. getThumbnail
 * reads the static mContext, so onCreate must set it before LoadUI runs.
 */
package com.fentarel.wallpapers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CarouselScreenActivity extends Activity implements Constants {
	public ProgressDialog mProgressDialog;
	public AdView adView;
	/**
	 * Category number, 0 to 9, taken from the "position" extra and passed on unchanged to the grid
	 * and full-screen screens.
	 */
	int index = 0;

	public String[] wallpaperArray;
	public Uri[] URIArray;
	/**
	 * Decoded cover bitmaps in URIArray order; filled once per onCreate and reused after a
	 * configuration change.
	 */
	ArrayList<Bitmap> imagesArray = new ArrayList<Bitmap>();
	/**
	 * True makes LoadUI decode the images; false makes it only rebind the cover flow to the
	 * bitmaps already held.
	 */
	boolean refreshImages = false;

	Tracker myNewTracker;
	LinearLayout layout;
	/**
	 * Application context kept in a static field so the static getThumbnail can open resource
	 * streams.
	 */
	static Context mContext;

	public void onBackPressed() {
		super.onBackPressed();
		System.gc();
	}
	
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this); 
		// myNewTracker is assigned in onCreate, which the lifecycle always runs before onStart, so
		// it is set here.
		myNewTracker.trackView("Carousel Screen");
	}

	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this); 
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpUI();

		// Assigned before LoadUI starts below, because getThumbnail dereferences it on the
		// background thread.
		mContext = this.getApplicationContext();
		EasyTracker.getInstance().setContext(mContext);

		GoogleAnalytics myInstance = GoogleAnalytics.getInstance(mContext);
		myNewTracker = myInstance.getTracker(TRACKING_ID);
		myInstance.setDefaultTracker(myNewTracker);
		GAServiceManager.getInstance().setDispatchPeriod(20);

		this.refreshImages = true;
		Intent i = getIntent();
		// A missing extra falls back to category 0.
		index = i.getIntExtra("position", 0);
		LoadUI appLoader = new LoadUI();
		appLoader.execute();
	}


	public void setUpUI() {
		setContentView(R.layout.carousel);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The layout is inflated again, so the cover flow found later is a new view; clearing
		// refreshImages makes LoadUI skip decoding and bind the existing bitmaps to it.
		setContentView(R.layout.carousel);
		this.refreshImages = false;
		LoadUI appLoader = new LoadUI();
		appLoader.execute();
	}

	/**
	 * Maps categories 0 to 9 onto the arrays one to ten, then builds one android.resource URI per
	 * name by prefixing RAW_URI. An index outside 0 to 9 matches no case and keeps the previous
	 * wallpaperArray.
	 */
	public void readWallpapers(int index) {
		switch(index) {
		case 0:
			wallpaperArray = getResources().getStringArray(R.array.one);
			break;
		case 1:
			wallpaperArray = getResources().getStringArray(R.array.two);
			break;
		case 2:
			wallpaperArray = getResources().getStringArray(R.array.three);
			break;
		case 3:
			wallpaperArray = getResources().getStringArray(R.array.four);
			break;
		case 4:
			wallpaperArray = getResources().getStringArray(R.array.five);
			break;
		case 5:
			wallpaperArray = getResources().getStringArray(R.array.six);
			break;
		case 6:
			wallpaperArray = getResources().getStringArray(R.array.seven);
			break;
		case 7:
			wallpaperArray = getResources().getStringArray(R.array.eight);
			break;
		case 8:
			wallpaperArray = getResources().getStringArray(R.array.nine);
			break;
		case 9:
			wallpaperArray = getResources().getStringArray(R.array.ten);
			break;
		}
		
		URIArray = new Uri[wallpaperArray.length];
		for(int i =0; i < wallpaperArray.length; i++) {
			URIArray[i] = Uri.parse(RAW_URI + wallpaperArray[i]);
		}
	}
	@Override
	protected void onDestroy() {
		// Clearing drops the list's references to the cover bitmaps before the activity goes.
		if(imagesArray != null) {
			imagesArray.clear();
			imagesArray = null;
		}
		if(adView != null)
			adView.destroy();
		if(layout != null)  {
			try {
				layout.removeView(adView);
			} catch(Exception ex){
				ex.printStackTrace();
			}
		}
		System.gc();
		super.onDestroy();
	}
	
	
	protected void onResume() {
		super.onResume();

		// The banner of the last visit is destroyed before a new one is made.
		if(adView != null)
			adView.destroy();
		Display mDisplay = getWindowManager().getDefaultDisplay();
		// Screens narrower than 500 pixels get the fixed-size banner, wider ones the smart banner.
		if(mDisplay.getWidth() < 500)
			adView = new AdView(this, AdSize.BANNER, ADS_ID);
		else
			adView = new AdView(this, AdSize.SMART_BANNER, ADS_ID); 

		layout = (LinearLayout) findViewById(R.id.add_holder_ll);
		// Each resume makes a new AdView, so the banner of the last visit goes first.
		layout.removeAllViews();
		layout.addView(adView);

		AdRequest adRequest = new AdRequest();

		if(adView == null)
			layout.setVisibility(View.GONE);
		else
			adView.loadAd(adRequest);

	}
	
	/**
	 * Called on the UI thread from LoadUI: wraps imagesArray in the two adapters, starts the flow
	 * at item 1 and attaches the listeners.
	 */
	private void setupCoverFlow(final CoverFlow mCoverFlow, boolean reflect) {
		BaseAdapter coverImageAdapter = new ReflectingImageAdapter(new ResourceImageAdapter(imagesArray));
		mCoverFlow.setAdapter(coverImageAdapter);
		mCoverFlow.setSelection(1, true);
		setupListeners(mCoverFlow);
	}

	/* Listener Implementations */
	public void onClickGridListener(View v) {
		Intent i = new Intent(getApplicationContext(), GridScreenActivity.class );
		// The grid screen receives the category under the same "position" key this screen read.
		i.putExtra("position", index);
		startActivity(i);
	}

	public void onClickMoreAppsListener(View v) {
		try {
			// If no app handles the market link, startActivity throws, the exception is ignored
			// and the event is not tracked.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + DEVELOPER_ACCOUNT)));
			myNewTracker.trackEvent("ui_action", "button_press", "moreapps_button",	1L);
		} catch(Exception E) {
		}
	}

	public void onClickShareListener(View v) {
		try
		{
			myNewTracker.trackEvent("ui_action", "button_press", "share_button",	1L);
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "Found a Cool Wallpapers App, Check out from the App Store - https://play.google.com/store/apps/details?id="+ PACKAGE_NAME;
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Cool Wallpapers App");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share!"));
		} catch(Exception E) {
		}
	}


	private void setupListeners(CoverFlow mCoverFlow) {
		mCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(getApplicationContext(), FullScreenActivity.class);
				// The keys "id" (cover position) and "index" (category) are the ones
				// FullScreenActivity reads in its onCreate.
				i.putExtra("id", position);
				i.putExtra("index", index);
				startActivity(i);
			}
		});

		mCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) { /* Selected Position */ }

			public void onNothingSelected(AdapterView<?> parent) { /* Nothing Selected */ }
		});
	}

	/**
	 * onPreExecute shows a cancelable, indeterminate progress dialog, doInBackground decodes and
	 * posts the cover flow setup, and onPostExecute dismisses the dialog.
	 */
	private class LoadUI extends AsyncTask<String, Void,String> {

		@Override
		protected String doInBackground(String... params) {
			// Decoding runs on this background thread; only the views are set up on the UI thread,
			// after imagesArray is filled.
			if(refreshImages) {
				readWallpapers(index);	
				// Any exception stops the loop, leaving imagesArray with the covers decoded so
				// far; a null from getThumbnail is still added.
				try {
					for(int i =0; i < URIArray.length; i++) {
						Bitmap image  = getThumbnail(URIArray[i]);
						imagesArray.add(image);
					}
				} catch(Exception ex) {
				}
			}

			// Posted from the worker thread, so it may run before or after onPostExecute; both run
			// on the UI thread.
			runOnUiThread(new Runnable() {
				public void run() {
					CoverFlow mCoverFlow;
					// The view id is looked up by its name in this package rather than through R.
					mCoverFlow = (CoverFlow) findViewById(getResources().getIdentifier("coverflowReflect", "id", PACKAGE_NAME));
					setupCoverFlow(mCoverFlow, true);
				}
			});
			return null;
		}

		@Override
		protected void onPostExecute(String resultString)  {
			runOnUiThread(new Runnable() {
				public void run() {
					// The user may already have cancelled the dialog, so only one still showing is
					// dismissed.
					if((mProgressDialog != null)&&(mProgressDialog.isShowing()) ) {
						mProgressDialog.dismiss();	
					}
				}
			});
		}

		@Override
		protected void onPreExecute() {
			runOnUiThread(new Runnable() {
				public void run() {
					mProgressDialog = ProgressDialog.show(CarouselScreenActivity.this, "Loading", "Please wait...", true, true);
				}
			});
		}
	}


	/**
	 * Target in pixels for a cover's longest side, before power-of-two rounding.
	 */
	static final int THUMBNAIL_SIZE = 200;

	/**
	 * Decodes in two passes. The first reads only the size and consumes the stream, so a second
	 * stream is opened for the real decode; null is returned when the size cannot be read.
	 * Example: a 1080 by 1920 image has longest side 1920, 1920 / 200 is integer division giving
	 * 9, rounded down to 8, so the bitmap is 135 by 240. Images of 200 pixels or less use ratio
	 * 1.0.
	 */
	public static Bitmap getThumbnail(Uri uri) throws FileNotFoundException, IOException {
		Bitmap bitmap = null;
		System.gc();
		InputStream input = mContext.getContentResolver().openInputStream(uri);
		BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
		onlyBoundsOptions.inJustDecodeBounds = true;
		onlyBoundsOptions.inDither=true;
		onlyBoundsOptions.inPreferredConfig=Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
		input.close();
		if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1))
			return null;

		int originalSize = (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) ? onlyBoundsOptions.outHeight : onlyBoundsOptions.outWidth;

		double ratio = (originalSize > THUMBNAIL_SIZE) ? (originalSize / THUMBNAIL_SIZE) : 1.0;

		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(ratio);
		bitmapOptions.inDither=true;
		bitmapOptions.inPreferredConfig=Bitmap.Config.ARGB_8888;
		input = mContext.getContentResolver().openInputStream(uri);
		bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
		input.close();
		return bitmap;
	}

	/**
	 * Rounds down to a power of two, as BitmapFactory sample sizes are: 9.0 gives 8, 6.0 gives 4.
	 * A ratio below 1 floors to 0, whose highest one bit is 0, so 1 is returned.
	 */
	public static int getPowerOfTwoForSampleRatio(double ratio) {
		int k = Integer.highestOneBit((int)Math.floor(ratio));
		if(k==0) return 1;
		else return k;
	}

}
