/*
 * Robolectric test that follows the carousel's Grid button to GridScreenActivity, holds its loader
 * task to run it on a thread of its own, and checks the grid's thumbnails and the intent a tap
 * starts.
 */
package com.fentarel.wallpapers;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GridScreenActivityTest {

	@Test
	public void gridShowsTheCategoryAndATapOpensTheWallpaper() throws Exception {
		CarouselScreenActivity carousel = StartApp.launch(null).get();
		StartApp.press(carousel, "Grid");
		// Held only after launch, so the carousel's own loader has already run and the first held
		// task is the grid's.
		ArrayList<Runnable> background = StartApp.holdAsyncTasks();
		GridScreenActivity grid = Robolectric.buildActivity(GridScreenActivity.class,
				shadowOf(carousel).getNextStartedActivity()).setup().get();
		GridView gridView = (GridView) grid.findViewById(R.id.grid_view);

		// Nothing is decoded on the UI thread; the loader thread does it.
		assertEquals(0, grid.imagesArray.size());
		StartApp.runOnItsOwnThread(background.get(0));
		// Runs onPostExecute, which the task posts to the main looper and which sets the adapter.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, gridView.getCount());
		assertEquals(240, grid.imagesArray.get(0).getWidth());
		gridView.performItemClick(null, 3, 3);
		Intent started = shadowOf(grid).getNextStartedActivity();
		assertEquals(FullScreenActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra("id", -1));
		assertEquals(0, started.getIntExtra("index", -1));
	}
}
