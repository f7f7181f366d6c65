package com.fentarel.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the thumbnails of one category, chosen by the "position" extra, in a grid; a tap opens
 * that wallpaper in FullScreenActivity.
 */
public class GridScreenActivity extends Activity implements Constants {
	/**
	 * Indexed by the "position" extra. A value outside 0 to 9 throws
	 * ArrayIndexOutOfBoundsException on the loader thread.
	 */
	static final int[] CATEGORIES = { R.array.one, R.array.two, R.array.three, R.array.four, R.array.five,
			R.array.six, R.array.seven, R.array.eight, R.array.nine, R.array.ten };

	int index = 0;
	/**
	 * Filled on the loader thread and handed to the adapter only in onPostExecute, on the UI
	 * thread, once loading has ended.
	 */
	ArrayList<Bitmap> imagesArray = new ArrayList<Bitmap>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);
		index = getIntent().getIntExtra("position", 0);

		// The carousel's getThumbnail opens its streams through this context.
		CarouselScreenActivity.mContext = getApplicationContext();
		final GridView gridView = (GridView) findViewById(R.id.grid_view);
		// The thumbnails are decoded on a background thread; the grid gets them once all are ready.
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... params) {
				try {
					// One IOException ends the loop, and the grid shows only the thumbnails
					// decoded before it.
					for(String name : getResources().getStringArray(CATEGORIES[index]))
						imagesArray.add(CarouselScreenActivity.getThumbnail(Uri.parse(RAW_URI + name)));
				} catch(IOException ex) {
					ex.printStackTrace();
				}
				return null;
			}

			protected void onPostExecute(Void result) {
				gridView.setAdapter(new ResourceImageAdapter(imagesArray));
			}
		}.execute();
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// "id" is the tapped position within the category, and "index" is the category.
				startActivity(new Intent(getApplicationContext(), FullScreenActivity.class)
						.putExtra("id", position).putExtra("index", index));
			}
		});
	}
}
