package com.fentarel.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android's launcher does, with Robolectric as its host (not a test: mvn test
 * leaves it out). Prints the title and the number of wallpapers the carousel shows, and writes a
 * picture of the window to target/carousel.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		CarouselScreenActivity activity = launch(null).get();
		CoverFlow coverFlow = (CoverFlow) activity.findViewById(R.id.coverflowReflect);
		System.out.println(activity.getTitle() + ": " + coverFlow.getCount() + " wallpapers");

		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The path is relative, so this expects to run from the module's root with target present.
		FileOutputStream out = new FileOutputStream("target/carousel.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/**
	 * Starts the package's launcher activity with the given extras and waits until it has loaded.
	 */
	@SuppressWarnings("unchecked")
	static ActivityController<CarouselScreenActivity> launch(Bundle extras) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Finds the activity the manifest marks as the launcher. asSubclass throws
		// ClassCastException unless it is a CarouselScreenActivity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if(extras != null)
			intent.putExtras(extras);
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		ActivityController<CarouselScreenActivity> controller = (ActivityController<CarouselScreenActivity>)
				Robolectric.buildActivity(launcher.asSubclass(CarouselScreenActivity.class), intent).setup();
		awaitLoad(controller.get());
		return controller;
	}

	/**
	 * Runs the main looper until the CoverFlow has its adapter and the loading dialog is gone.
	 */
	static void awaitLoad(CarouselScreenActivity activity) throws InterruptedException {
		// Up to 500 rounds with 20 ms sleeps, about 10 s, because the loader runs on a real thread
		// that idling alone does not wait for.
		for(int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			CoverFlow coverFlow = (CoverFlow) activity.findViewById(R.id.coverflowReflect);
			// Both checks are needed: the adapter can be set while the dialog is still showing.
			if(coverFlow.getAdapter() != null && !activity.mProgressDialog.isShowing())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("the carousel did not load");
	}

	/**
	 * Keeps the AsyncTasks started from now on in the returned list instead of running them.
	 */
	static ArrayList<Runnable> holdAsyncTasks() {
		final ArrayList<Runnable> held = new ArrayList<Runnable>();
		// Every task executed after this call is held, whichever activity starts it.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			public void execute(Runnable task) {
				held.add(task);
			}
		});
		return held;
	}

	/**
	 * Runs a held task on a thread of its own and waits for it, leaving the UI thread alone.
	 */
	static void runOnItsOwnThread(Runnable task) throws InterruptedException {
		Thread loader = new Thread(task);
		loader.start();
		// join makes the task's writes visible to the test thread. onPostExecute is posted to the
		// main looper and runs only when that is idled.
		loader.join();
	}

	/**
	 * Taps the button that shows the given word, as a user would.
	 */
	static void press(Activity activity, String word) {
		ArrayList<View> found = new ArrayList<View>();
		// Matches case-insensitively on text containing the word, and the first match wins. No
		// match throws IndexOutOfBoundsException.
		activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}
}
