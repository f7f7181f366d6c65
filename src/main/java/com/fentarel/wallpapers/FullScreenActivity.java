/*
 * Shows one wallpaper of a category at a time in an image view, with an ad banner and analytics.
 * onCreate reads the category ("index") and position ("id") extras, then setUpUI loads the
 * category's names and refreshUI decodes the current one; horizontal flings change position and
 * call refreshUI again. imageURI, set by refreshUI, is the state the buttons use to set the
 * wallpaper, open FullImageScreen or share the image.
 */
package com.fentarel.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullScreenActivity extends Activity implements Constants{
	int index = 0;
	int position;

	/**
	 * Raw resource names of the current category; position indexes into it.
	 */
	private String[] wallpaperArray;
	boolean refreshImages = false;
	Bitmap fullImage = null;
	ImageView imageView;
	private Uri imageURI;
	Tracker myNewTracker;
	private AdView adView;
	LinearLayout layout;
	static Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this.getApplicationContext();
		EasyTracker.getInstance().setContext(mContext);
		GoogleAnalytics myInstance = GoogleAnalytics.getInstance(mContext);
		
		myNewTracker = myInstance.getTracker(TRACKING_ID);
		myInstance.setDefaultTracker(myNewTracker);
		GAServiceManager.getInstance().setDispatchPeriod(20);

		Intent i = getIntent();
		// getExtras() must be non-null, so this screen expects both extras, as the carousel's item
		// click supplies them.
		position = i.getExtras().getInt("id");
		index = i.getExtras().getInt("index");
		this.refreshImages = true;
		// Runs after mContext is set, because it decodes the first image at once through
		// getThumbnail.
		setUpUI();
	}

	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this); 
		myNewTracker.trackView("Full Screen");
	}

	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this); 
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Pixel distance and pixels-per-second speed a horizontal fling must both exceed.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			// Right-to-left goes to the next wallpaper, left-to-right to the previous, stopping at
			// either end. Example: a touch from x 400 to x 250 covers 150 pixels, over 120, so at
			// speed 800 it advances unless position is already the last.
			if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				if(position < wallpaperArray.length - 1) {
					position++;
					refreshUI();
				}
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				if(position > 0) {
					position--;
					refreshUI();
				}
			}

			return false;
		}
	}

	private final GestureDetector gdt = new GestureDetector(new GestureListener());
	
	/**
	 * Decodes the wallpaper at position, sampled by getThumbnail, and shows it; the view holds the
	 * bitmap, so the field is cleared. On an exception the view keeps its previous image while
	 * imageURI already names the new position.
	 */
	public void refreshUI(){
		try	{
			fullImage = null;
			System.gc();
			
			imageURI = Uri.parse(RAW_URI+wallpaperArray[position]);
			fullImage = getThumbnail(imageURI);
			imageView.setImageBitmap(fullImage);
		
			fullImage = null;
			System.gc();
		} catch(Exception ex) 	{ 
		}
	}
	
	/**
	 * Names must be read and imageView found before refreshUI uses them.
	 */
	public void setUpUI() {
		setContentView(R.layout.full_image);
		readWallpapers(index);
		imageView = (ImageView) findViewById(R.id.full_image_view);
		refreshUI();
		imageView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true keeps the rest of each touch stream coming to this listener, so
				// the detector sees the moves and release a fling needs.
				gdt.onTouchEvent(event);
				return true;
			}
		});
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		this.refreshImages = false;
		// Position is kept, so the same wallpaper is redrawn in the new layout.
		setUpUI();
	}

	
	/**
	 * Loads the wallpaper names of the given category.
	 * @param index
	 */
	public void readWallpapers(int index) {
		// Same mapping as CarouselScreenActivity, so a carousel position names the same wallpaper
		// here; an index outside 0 to 9 leaves the array unchanged.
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
	}


	public void onClickSetWallPaperListener(View v) {
		boolean setWallPaper = true;
		try {
			android.app.WallpaperManager wallpaperManager = android.app.WallpaperManager.getInstance(this);
			// The wallpaper is the sampled bitmap from getThumbnail, not the full-resolution
			// resource.
			Bitmap bitmap = getThumbnail(imageURI);
			wallpaperManager.setBitmap(bitmap);
			System.gc();

			myNewTracker.trackEvent("ui_action", "button_press","setwallpaper_button",1L);
		} catch(Exception ex) { 
			setWallPaper = false;
		} finally {
			// The toast shows only when no step threw; failures show nothing.
			if(setWallPaper)
				Toast.makeText(getApplicationContext(), "Wallpaper was set successfully!", Toast.LENGTH_LONG).show();
		}
	}

	public void onClickFullListener(View v) {
		Intent i = new Intent(getApplicationContext(), FullImageScreen.class );
		// Only the path part, such as /raw/<name>, is passed, without the scheme and package.
		i.putExtra("imageURI", imageURI.getPath());
		startActivity(i);

	}
	public void onClickShareListener(View v) {
		try {
		myNewTracker.trackEvent("ui_action", "button_press","shareimage_button",1L);
		
		// Decodes at full resolution, writes it as quality-100 JPEG to one fixed file in external
		// storage, replaced on each share, and shares that file's URI.
		Bitmap icon = MediaStore.Images.Media.getBitmap(getContentResolver(), imageURI);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		File f = new File(Environment.getExternalStorageDirectory(), "Wallpaper_image.jpg");
		f.createNewFile();
		FileOutputStream fo = new FileOutputStream(f);
		fo.write(bytes.toByteArray());
		fo.close();
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
		startActivity(Intent.createChooser(share, "Share Image"));
		} catch(IOException ex) 
		{
			ex.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the banner and detaches it from its holder before the activity goes.
		if(adView != null) {
			adView.destroy();
		}
		if(layout != null) {
			try {
				layout.removeView(adView);
			} catch(Exception ex){
				ex.printStackTrace();
			}
		}
		super.onDestroy();
	}
	
	protected void onResume() {
		super.onResume();

		if(adView != null)
			adView.destroy();
		Display mDisplay = getWindowManager().getDefaultDisplay();
		// Same width-based banner choice as the carousel; the banner from the last resume is
		// destroyed first.
		if(mDisplay.getWidth() < 500)
			adView = new AdView(this, AdSize.BANNER, ADS_ID);
		else
			adView = new AdView(this, AdSize.SMART_BANNER, ADS_ID); 

		layout = (LinearLayout) findViewById(R.id.add_holder_ll);
		layout.removeAllViews();
		layout.addView(adView);

		AdRequest adRequest = new AdRequest();

		if(adView == null)
			layout.setVisibility(View.GONE);
		else
			adView.loadAd(adRequest);
		
		// The swipe hint appears on every resume, not only the first.
		Toast.makeText(getApplicationContext()	, "Swipe to go Next or Previous!", Toast.LENGTH_SHORT).show();
	}


	/**
	 * With the same rounding, a 1920 pixel side gives 1920 / 500 = 3, rounded down to 2, so 960
	 * pixels.
	 */
	static final int THUMBNAIL_SIZE = 500;
	
	
	/**
	 * Same two-pass downsampling decode as the carousel's getThumbnail, using this class's
	 * THUMBNAIL_SIZE and mContext.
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
	 * Rounds down to a power of two, giving 1 for any ratio under 1.
	 */
	public static int getPowerOfTwoForSampleRatio(double ratio){
		int k = Integer.highestOneBit((int)Math.floor(ratio));
		if(k==0) return 1;
		else return k;
	}

}
