/*
 * Robolectric tests of the carousel screen the package launches, each started through
 * StartApp.launch, which runs setup and then idles the main looper until the CoverFlow has its
 * adapter and the loading dialog is gone. They check what category 0, or the one in the "position"
 * extra, loads, that thumbnails decode off the main looper, which activities and extras the taps
 * and buttons start and what the tracker records, and that rotation and returning rebuild the
 * views without a second set of thumbnails or banners.
 */
package com.fentarel.wallpapers;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native mode runs Android's real bitmap, canvas and matrix code, which the size and matrix checks
 * below read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarouselScreenActivityTest {

	/**
	 * Looks the view up on each call, so after a rotation it returns the CoverFlow of the new
	 * layout.
	 */
	private static CoverFlow coverFlow(CarouselScreenActivity activity) {
		return (CoverFlow) activity.findViewById(R.id.coverflowReflect);
	}

	/**
	 * The latest hit; on an empty list get(-1) throws IndexOutOfBoundsException.
	 */
	static String last(java.util.List<String> hits) {
		return hits.get(hits.size() - 1);
	}

	@Test
	public void launchShowsCategoryZeroAsReflectedThumbnails() throws Exception {
		CarouselScreenActivity activity = StartApp.launch(null).get();
		CoverFlow coverFlow = coverFlow(activity);

		assertTrue(coverFlow.getAdapter() instanceof ReflectingImageAdapter);
		// Category 0 holds five wallpapers, the first named wall_001, and the carousel opens on
		// position 1, the second.
		assertEquals(5, coverFlow.getCount());
		assertEquals(1, coverFlow.getSelectedItemPosition());
		assertFalse(activity.mProgressDialog.isShowing());
		assertEquals("wall_001", activity.wallpaperArray[0]);
		// 1920x1200 samples down by 8 to 240x150; the reflection goes below.
		assertEquals(240, activity.imagesArray.get(0).getWidth());
		// getItem goes through ReflectingImageAdapter.createBitmap, so the height is the
		// thumbnail's 150 plus the gap and the reflection, which is 60 more when the ratio is 0.4.
		assertTrue(((android.graphics.Bitmap) coverFlow.getAdapter().getItem(0)).getHeight() > 150);
		// The item beside the centre is turned, the centre one is not.
		Transformation side = new Transformation();
		Transformation centre = new Transformation();
		// getChildStaticTransformation is protected and reachable here because the test shares
		// CoverFlow's package. Child 0 lies left of the selected item, so its offset is positive
		// and the matrix narrows it; the selected item sits at the centre, where the offset is 0
		// and each corner maps to itself.
		coverFlow.getChildStaticTransformation(coverFlow.getChildAt(0), side);
		coverFlow.getChildStaticTransformation(coverFlow.getSelectedView(), centre);
		assertFalse(side.getMatrix().isIdentity());
		assertTrue(centre.getMatrix().isIdentity());
	}

	@Test
	public void thumbnailsAreDecodedOffTheUiThread() throws Exception {
		// Called before the activity is built, so the loader task its creation starts is kept in
		// the list instead of running.
		ArrayList<Runnable> background = StartApp.holdAsyncTasks();
		CarouselScreenActivity activity = Robolectric.buildActivity(CarouselScreenActivity.class).setup().get();
		// Joining the loader's thread means it has finished before the check.
		StartApp.runOnItsOwnThread(background.get(0));

		// The UI thread has not run since, so the thumbnails come from the loader thread alone.
		assertEquals(5, activity.imagesArray.size());
	}

	@Test
	public void positionExtraPicksTheCategory() throws Exception {
		Bundle extras = new Bundle();
		extras.putInt("position", 9);
		CarouselScreenActivity activity = StartApp.launch(extras).get();

		// Index 9 picks the tenth category, which has six wallpapers starting at wall_046.
		assertEquals(6, coverFlow(activity).getCount());
		assertEquals("wall_046", activity.wallpaperArray[0]);
	}

	@Test
	public void tapOpensTheFullScreenOnThatWallpaper() throws Exception {
		CarouselScreenActivity activity = StartApp.launch(null).get();
		// A click on position 2, with id 2 and no view.
		coverFlow(activity).performItemClick(null, 2, 2);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(FullScreenActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("id", -1));
		assertEquals(0, started.getIntExtra("index", -1));
	}

	@Test
	public void buttonsStartGridMarketAndShare() throws Exception {
		CarouselScreenActivity activity = StartApp.launch(null).get();

		StartApp.press(activity, "Grid");
		// getNextStartedActivity takes the oldest started intent not yet read, so each press below
		// is followed by a read of its own intent.
		Intent grid = shadowOf(activity).getNextStartedActivity();
		assertEquals(GridScreenActivity.class.getName(), grid.getComponent().getClassName());
		assertEquals(0, grid.getIntExtra("position", -1));

		StartApp.press(activity, "More Apps");
		// Tracker.trackEvent joins category, action, label and value with slashes; the value here
		// is 1.
		assertEquals("event ui_action/button_press/moreapps_button/1", last(activity.myNewTracker.hits));
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://search?q=pub:Sample+Publisher"), market.getData());

		StartApp.press(activity, "Share");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The chooser carries the share intent itself in its EXTRA_INTENT extra.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.fentarel.wallpapers"));
		assertEquals("event ui_action/button_press/share_button/1", last(activity.myNewTracker.hits));
	}

	@Test
	public void rotationRebindsWithoutReloading() throws Exception {
		ActivityController<CarouselScreenActivity> controller = StartApp.launch(null);
		CarouselScreenActivity activity = controller.get();
		CoverFlow before = coverFlow(activity);

		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The test goes on with the same activity object, so it relies on the activity handling
		// the change itself rather than being recreated.
		controller.configurationChange(landscape);
		StartApp.awaitLoad(activity);

		assertNotSame(before, coverFlow(activity));
		assertEquals(5, coverFlow(activity).getCount());
		assertEquals(5, activity.imagesArray.size());
	}

	@Test
	public void returningKeepsOneBanner() throws Exception {
		ActivityController<CarouselScreenActivity> controller = StartApp.launch(null);
		// Drops the hits of the first start, so only those recorded on the return remain.
		controller.get().myNewTracker.hits.clear();
		AdView first = controller.get().adView;
		controller.pause().stop().restart().resume();
		LinearLayout holder = (LinearLayout) controller.get().findViewById(R.id.add_holder_ll);

		// The first banner is destroyed: it no longer takes any height.
		first.measure(0, 0);
		assertEquals(0, first.getMeasuredHeight());
		assertEquals(1, holder.getChildCount());
		assertTrue(holder.getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, holder.getVisibility());
		// The return records exactly one view hit and no event.
		assertEquals("[view Carousel Screen]", controller.get().myNewTracker.hits.toString());
	}
}
