package com.fentarel.wallpapers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

/**
 * A Gallery that turns the items beside the centre away from the viewer, the cover flow look. Its
 * CoverFlow attributes size the items and their reflections.
 */
public class CoverFlow extends Gallery {
	/**
	 * Angle in degrees at offset 1, one item width from the centre. Since cos 60° = 0.5, such an
	 * item is drawn at half its width.
	 */
	private static final float MAX_ROTATION_ANGLE = 60;
	/**
	 * Share of the height that the far edge loses at offset 1. With h = 400, that is 120 px, taken
	 * as 60 off the top and 60 off the bottom.
	 */
	private static final float FAR_EDGE_SHRINK = 0.3f;

	private final int imageWidth;
	private final int imageHeight;
	private final float reflectionGap;
	private final float imageReflectionRatio;

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoverFlow);
		imageWidth = a.getDimensionPixelSize(R.styleable.CoverFlow_imageWidth, 300);
		imageHeight = a.getDimensionPixelSize(R.styleable.CoverFlow_imageHeight, 400);
		reflectionGap = a.getDimension(R.styleable.CoverFlow_reflectionGap, 4);
		imageReflectionRatio = a.getFloat(R.styleable.CoverFlow_imageReflectionRatio, 0.4f);
		a.recycle();
		// Without this, Gallery never calls getChildStaticTransformation.
		setStaticTransformationsEnabled(true);
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		// Size and reflection reach the adapter before super.setAdapter hands it on, so its first
		// views already use them.
		if(adapter instanceof AbstractCoverFlowImageAdapter)
			((AbstractCoverFlowImageAdapter) adapter).setSize(imageWidth, imageHeight);
		if(adapter instanceof ReflectingImageAdapter)
			((ReflectingImageAdapter) adapter).setReflection(reflectionGap, imageReflectionRatio);
		super.setAdapter(adapter);
	}

	/**
	 * Turns each item about its vertical axis, in proportion to its distance from the centre up to
	 * one item's width away: it narrows, and its outer edge, now farther off, shrinks.
	 */
	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int w = child.getWidth();
		int h = child.getHeight();
		float centre = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		// Positive for a child left of the centre. Math.max(1, w) keeps an unmeasured child, of
		// width 0, from dividing by zero.
		float offset = (centre - child.getLeft() - w / 2f) / Math.max(1, w);
		offset = Math.max(-1f, Math.min(1f, offset));

		float width = w * (float) Math.cos(Math.toRadians(offset * MAX_ROTATION_ANGLE));
		float left = (w - width) / 2f;
		float right = left + width;
		float inset = h * Math.abs(offset) * FAR_EDGE_SHRINK / 2f;
		// Only the edge farther from the centre shrinks: the left one for an item left of the
		// centre.
		float leftInset = offset > 0 ? inset : 0;
		float rightInset = offset < 0 ? inset : 0;
		float[] corners = { 0, 0, w, 0, w, h, 0, h };
		float[] turned = { left, leftInset, right, rightInset, right, h - rightInset, left, h - leftInset };

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		// Maps the four corners onto the trapezoid. At offset 0 the points coincide and the matrix
		// is the identity.
		t.getMatrix().setPolyToPoly(corners, 0, turned, 0, 4);
		return true;
	}
}
