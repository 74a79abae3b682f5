/*
 * Reads the FancyCoverFlow attributes over the defaults, then shapes each child in
 * getChildStaticTransformation. That hook computes an effect between 0 and 1 from the child's
 * distance to the flow's centre and uses it for alpha, the saturation of ReflectionView children,
 * and scale. The reflection values have only getters here, so they keep their defaults.
 */
package com.elbevel.handsome.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.elbevel.handsome.R;

/**
 * Cover flow: a Gallery of CoverFlowAdapter items (ReflectionViews). The item at the centre is
 * drawn as it is; the farther an item is from the centre (up to actionDistance pixels), the more
 * it takes the unselected alpha, saturation and scale. Scaling keeps the point at
 * scaleDownGravity of the item's height (0 top, 1 bottom) in place.
 */
public class FancyCoverFlow extends Gallery {

	/** actionDistance value meaning "the distance from the centre to the flow's edge". */
	public static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

	private float unselectedAlpha = 0.3f;
	private float unselectedSaturation = 1.0f;
	private float unselectedScale = 0.75f;
	private float scaleDownGravity = 0.5f;
	private int actionDistance = ACTION_DISTANCE_AUTO;
	private boolean reflectionEnabled = false;
	private float reflectionRatio = 0.4f;
	private int reflectionGap = 20;

	public FancyCoverFlow(Context context) {
		this(context, null);
	}

	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without this, Gallery never calls getChildStaticTransformation.
		setStaticTransformationsEnabled(true);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FancyCoverFlow);
		unselectedAlpha = a.getFloat(R.styleable.FancyCoverFlow_unselectedAlpha, unselectedAlpha);
		unselectedSaturation = a.getFloat(R.styleable.FancyCoverFlow_unselectedSaturation, unselectedSaturation);
		unselectedScale = a.getFloat(R.styleable.FancyCoverFlow_unselectedScale, unselectedScale);
		scaleDownGravity = a.getFloat(R.styleable.FancyCoverFlow_scaleDownGravity, scaleDownGravity);
		actionDistance = a.getInteger(R.styleable.FancyCoverFlow_actionDistance, actionDistance);
		// TypedArray instances are pooled and must be returned after reading.
		a.recycle();
	}

	public boolean isReflectionEnabled() {
		return reflectionEnabled;
	}

	public float getReflectionRatio() {
		return reflectionRatio;
	}

	public int getReflectionGap() {
		return reflectionGap;
	}

	/**
	 * The value is not passed to Gallery; it takes effect only through
	 * getChildStaticTransformation below.
	 */
	@Override
	public void setUnselectedAlpha(float unselectedAlpha) {
		this.unselectedAlpha = unselectedAlpha;
	}

	public void setUnselectedSaturation(float unselectedSaturation) {
		this.unselectedSaturation = unselectedSaturation;
	}

	public void setUnselectedScale(float unselectedScale) {
		this.unselectedScale = unselectedScale;
	}

	public void setScaleDownGravity(float scaleDownGravity) {
		this.scaleDownGravity = scaleDownGravity;
	}

	public void setActionDistance(int actionDistance) {
		this.actionDistance = actionDistance;
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int width = child.getWidth();
		int height = child.getHeight();
		// The automatic distance is where the child's centre sits just outside the edge; for a
		// 1080 px flow and a 400 px child it is 740.
		int distance = actionDistance == ACTION_DISTANCE_AUTO ? (getWidth() + width) / 2 : actionDistance;
		// Positive when the child's centre lies left of the flow's centre; only the absolute value
		// is used.
		int offset = getWidth() / 2 - (child.getLeft() + width / 2);
		// Continuing the example, an offset of 370 gives effect 0.5, alpha 1-0.7*0.5 = 0.65 and
		// scale 1-0.25*0.5 = 0.875. A distance of 0 or less draws every item as selected.
		float effect = distance <= 0 ? 0 : Math.min(1.0f, Math.abs(offset) / (float) distance);

		// The Transformation is reused between children, so earlier alpha and matrix values are
		// cleared first.
		t.clear();
		t.setTransformationType(Transformation.TYPE_BOTH);
		t.setAlpha(1 - (1 - unselectedAlpha) * effect);
		if (child instanceof ReflectionView) {
			((ReflectionView) child).setSaturation(1 - (1 - unselectedSaturation) * effect);
		}
		float zoom = 1 - (1 - unselectedScale) * effect;
		Matrix matrix = t.getMatrix();
		float pivotX = width / 2.0f;
		float pivotY = height * scaleDownGravity;
		// Moving the pivot to the origin, scaling, then moving back scales about the pivot; with
		// gravity 1 an item shrinks toward its bottom edge.
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postScale(zoom, zoom);
		matrix.postTranslate(pivotX, pivotY);
		return true;
	}
}
