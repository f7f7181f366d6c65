package com.fentarel.wallpapers;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Cover flow adapter whose views are ImageViews of the bitmaps that subclasses create.
 */
public abstract class AbstractCoverFlowImageAdapter extends BaseAdapter {

    /**
     * Item size in pixels, set by the CoverFlow from its attributes; elsewhere the bitmap's own size.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Called anew by every getItem and getView; nothing here keeps the result, so each call builds
     * a fresh bitmap.
     */
    protected abstract Bitmap createBitmap(int position);

    @Override
    public Object getItem(int position) {
        return createBitmap(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setImageBitmap(createBitmap(position));
        imageView.setAdjustViewBounds(true);
        // The CoverFlow is a Gallery and takes Gallery.LayoutParams. Until setSize runs, both
        // sizes are WRAP_CONTENT, so an item takes its bitmap's size.
        imageView.setLayoutParams(new Gallery.LayoutParams(width, height));
        return imageView;
    }
}
