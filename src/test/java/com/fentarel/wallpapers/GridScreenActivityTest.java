package com.fentarel.wallpapers;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GridScreenActivityTest {

	@Test
	public void gridShowsTheCategoryAndATapOpensTheWallpaper() throws Exception {
		CarouselScreenActivity carousel = StartApp.launch(null).get();
		StartApp.press(carousel, "Grid");
		GridScreenActivity grid = Robolectric.buildActivity(GridScreenActivity.class,
				shadowOf(carousel).getNextStartedActivity()).setup().get();
		GridView gridView = (GridView) grid.findViewById(R.id.grid_view);

		assertEquals(5, gridView.getCount());
		assertEquals(240, grid.imagesArray.get(0).getWidth());
		gridView.performItemClick(null, 3, 3);
		Intent started = shadowOf(grid).getNextStartedActivity();
		assertEquals(FullScreenActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra("id", -1));
		assertEquals(0, started.getIntExtra("index", -1));
	}
}
