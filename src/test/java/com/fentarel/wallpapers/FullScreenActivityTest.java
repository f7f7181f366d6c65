/*
 * Robolectric tests of the full-screen wallpaper viewer, reached as a user would: openThird
 * launches the carousel, taps its third item and builds FullScreenActivity from the intent that
 * tap started. Pixel (10,10) of what the screen shows is compared with pixel (0,0) of the raw
 * resource to tell which wallpaper it is. fling plays a timed swipe through the image view's touch
 * events, and the tests check the position it leads to, the Set, Share and Full buttons, and what
 * survives returning and rotation.
 */
package com.fentarel.wallpapers;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

	/** Opens the third wallpaper of category 0 by a tap on the carousel. */
	private static ActivityController<FullScreenActivity> openThird() throws Exception {
		CarouselScreenActivity carousel = StartApp.launch(null).get();
		((CoverFlow) carousel.findViewById(R.id.coverflowReflect)).performItemClick(null, 2, 2);
		// The intent from the tap carries "id" 2 and "index" 0, so the viewer opens position 2 of
		// category 0.
		return Robolectric.buildActivity(FullScreenActivity.class, shadowOf(carousel).getNextStartedActivity()).setup();
	}

	/**
	 * Throws ClassCastException unless the view holds a BitmapDrawable.
	 */
	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/**
	 * Reads the top-left pixel of the resource decoded with default options, the reference each
	 * test compares against.
	 */
	private static int colourOf(int raw) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), raw).getPixel(0, 0);
	}

	/**
	 * Sends a down at fromX, then one event every 10 ms, the last an up at toX, all at y 300: 100
	 * ms over 200 px gives nine moves of 20 px and an up. Under 10 ms, steps is 0 and no up is
	 * sent.
	 */
	private static void fling(FullScreenActivity activity, float fromX, float toX, long millis) {
		long start = SystemClock.uptimeMillis();
		ImageView view = (ImageView) activity.findViewById(R.id.full_image_view);
		view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		long steps = millis / 10;
		for(int step = 1; step <= steps; step++)
			view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10,
					step < steps ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, fromX + (toX - fromX) * step / steps, 300, 0));
		// Runs everything due on the main looper during the gesture and for a second after it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis + 1000));
	}

	@Test
	public void opensTheTappedWallpaperWithItsHint() throws Exception {
		FullScreenActivity activity = openThird().get();
		Bitmap bitmap = shown(activity.imageView);

		// 1920x1200 samples down by 2 to 960x600.
		assertEquals(960, bitmap.getWidth());
		assertEquals(colourOf(R.raw.wall_003), bitmap.getPixel(10, 10));
		assertEquals("Swipe to go Next or Previous!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void flingsMoveOneWallpaperAndStopAtTheEnds() throws Exception {
		FullScreenActivity activity = openThird().get();

		// A leftward fling of 200 px in 100 ms moves from position 2 to 3.
		fling(activity, 300, 100, 100);
		assertEquals(3, activity.position);
		assertEquals(colourOf(R.raw.wall_004), shown(activity.imageView).getPixel(10, 10));
		fling(activity, 300, 100, 100);
		// Position 4 is the last of category 0's five.
		assertEquals(4, activity.position);

		// Too short, then too slow.
		fling(activity, 100, 210, 50);
		// Neither rightward fling goes back to 3: the first covers 110 px in 50 ms, the second 200
		// px over 1.3 s.
		fling(activity, 100, 300, 1300);
		assertEquals(4, activity.position);

		// Six rightward flings from 4: four reach 0 and the two after leave it there.
		for(int i = 0; i < 6; i++)
			fling(activity, 100, 300, 100);
		assertEquals(0, activity.position);
		assertEquals(colourOf(R.raw.wall_001), shown(activity.imageView).getPixel(10, 10));
	}

	@Test
	public void setWallpaperHandsTheBitmapToWallpaperManager() throws Exception {
		FullScreenActivity activity = openThird().get();
		StartApp.press(activity, "Set");

		// Robolectric's WallpaperManager shadow keeps the bitmap set for the home screen under
		// FLAG_SYSTEM.
		Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(colourOf(R.raw.wall_003), set.getPixel(10, 10));
		assertEquals("Wallpaper was set successfully!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareWritesTheImageAndOffersIt() throws Exception {
		FullScreenActivity activity = openThird().get();
		File file = new File(Environment.getExternalStorageDirectory(), "Wallpaper_image.jpg");
		// Deleted first, so the length check below proves this press wrote the file.
		file.delete();
		StartApp.press(activity, "Share");

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("image/jpeg", share.getType());
		// The shared stream is a file Uri of that same path.
		assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(file.length() > 0);
	}

	@Test
	public void fullOpensTheSameWallpaperAtFullSize() throws Exception {
		FullScreenActivity activity = openThird().get();
		StartApp.press(activity, "Full");

		Intent full = shadowOf(activity).getNextStartedActivity();
		// Only the path of the raw resource Uri; FullImageScreen puts RAW_HALF_URI in front of it.
		assertEquals("/raw/wall_003", full.getStringExtra("imageURI"));
		FullImageScreen screen = Robolectric.buildActivity(FullImageScreen.class, full).setup().get();
		Bitmap bitmap = shown((ImageView) screen.findViewById(R.id.image_view));
		// FullImageScreen decodes the stream without sampling, so the width is the full 1920.
		assertEquals(1920, bitmap.getWidth());
		assertEquals(colourOf(R.raw.wall_003), bitmap.getPixel(10, 10));
	}

	@Test
	public void returnKeepsOneBannerAndRotationTheWallpaper() throws Exception {
		ActivityController<FullScreenActivity> controller = openThird();
		FullScreenActivity activity = controller.get();

		LinearLayout holder = (LinearLayout) activity.findViewById(R.id.add_holder_ll);
		View first = holder.getChildAt(0);
		controller.pause().stop().restart().resume();
		// The first banner is destroyed: it no longer takes any height.
		first.measure(0, 0);
		assertEquals(0, first.getMeasuredHeight());
		assertEquals(1, holder.getChildCount());

		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The same activity object is read afterwards, so the position, 2 from the tap, and its
		// wallpaper must survive the change in place.
		controller.configurationChange(landscape);
		assertEquals(2, activity.position);
		assertEquals(colourOf(R.raw.wall_003), shown(activity.imageView).getPixel(10, 10));
	}
}
