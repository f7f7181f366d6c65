/*
 * Serves cover flow bitmaps from a caller-supplied list: setResources swaps the list and notifies
 * observers, getCount reports its size, and createBitmap returns the entry at a position while
 * recording a weak reference to it.
 */
package com.fentarel.wallpapers;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Cover flow adapter serving bitmaps from an in-memory list.
 */
public class ResourceImageAdapter extends AbstractCoverFlowImageAdapter {

    ArrayList<Bitmap> imagesArray = null;

    /**
     * Weak references let bitmaps be collected once nothing else holds them; a repeated position
     * replaces its entry.
     */
    private final Map<Integer, WeakReference<Bitmap>> bitmapMap = new HashMap<Integer, WeakReference<Bitmap>>();

    public ResourceImageAdapter(ArrayList<Bitmap> imagesArray) {
        setResources(imagesArray);
    }

    public final synchronized void setResources(ArrayList<Bitmap> imagesList) {
        // The list is stored by reference, not copied, so later changes by the caller show
        // through.
        imagesArray=imagesList;
        notifyDataSetChanged();
    }

    @Override
    public synchronized int getCount() {
        return imagesArray.size();
    }

    @Override
    protected Bitmap createBitmap(int position) {
        // Position must lie in 0 to size minus one, or ArrayList throws IndexOutOfBoundsException.
        Bitmap result = imagesArray.get(position);
        // Save cache
        bitmapMap.put(position, new WeakReference<Bitmap>(result));
        return result;
    }


}
