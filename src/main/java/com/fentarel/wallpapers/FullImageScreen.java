package com.fentarel.wallpapers;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one wallpaper at full resolution. The "imageURI" extra is the path of its raw resource
 * Uri, such as /raw/wall_003.
 */
public class FullImageScreen extends Activity implements Constants {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullview);
		// String concatenation turns a missing extra into the text "null" in the path.
		Uri uri = Uri.parse(RAW_HALF_URI + getIntent().getStringExtra("imageURI"));
		try {
			InputStream input = getContentResolver().openInputStream(uri);
			((ImageView) findViewById(R.id.image_view)).setImageBitmap(BitmapFactory.decodeStream(input));
			input.close();
		} catch(IOException ex) {
			ex.printStackTrace();
		}
	}
}
