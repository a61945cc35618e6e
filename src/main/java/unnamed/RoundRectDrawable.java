/*
 * Draws a filled rectangle whose four corners each have their own radius, with an optional tint.
 * The constructor fixes the radii and sets the paint color from a ColorStateList. onBoundsChange
 * rebuilds the path from the new bounds, and draw fills that path. State changes pick a new fill
 * color and recompute the tint filter, while setTintList and setTintMode rebuild the filter at
 * once. setBorder only records a width and two flags and then rebuilds the path.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class RoundRectDrawable extends Drawable {
	private ColorStateList fillColor;

	private boolean borderVisible = false;
	private boolean fillVisible = true;
	private float borderWidth;

	private float topLeftRadius, bottomRightRadius, topRightRadius, bottomLeftRadius;
	private float[] radii;

	private final Paint paint;

	private final RectF boundsF;
	private final Rect bounds;
	private final Path path;

	private ColorStateList tintList;
	private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
	private PorterDuffColorFilter tintFilter;

	/**
	 * The radii arrive in the order top-left, bottom-right, top-right, bottom-left, which differs
	 * from the order of the array built for the path.
	 */
	public RoundRectDrawable(ColorStateList backgroundColor, float topLeftRadius, float bottomRightRadius, float topRightRadius, float bottomLeftRadius) {
		this.topLeftRadius = topLeftRadius;
		this.bottomRightRadius = bottomRightRadius;
		this.topRightRadius = topRightRadius;
		this.bottomLeftRadius = bottomLeftRadius;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		updatePaintColor(backgroundColor);

		// Path.addRoundRect reads eight values as x/y pairs going clockwise from top-left
		// (top-left, top-right, bottom-right, bottom-left); each corner here uses the same radius
		// on both axes.
		radii = new float[] {this.topLeftRadius, this.topLeftRadius, //
				this.topRightRadius, this.topRightRadius, //
				this.bottomRightRadius, this.bottomRightRadius, //
				this.bottomLeftRadius, this.bottomLeftRadius};

		boundsF = new RectF();
		bounds = new Rect();

		path = new Path();
		// Set initial path.
		path.addRoundRect(boundsF, radii, Path.Direction.CW);
	}

	private void updatePaintColor(ColorStateList backgroundColor) {
		// A null list becomes transparent, so fillColor is never null after this and onStateChange
		// can use it without a check.
		if(backgroundColor == null)
			backgroundColor = ColorStateList.valueOf(Color.TRANSPARENT);
		this.fillColor = backgroundColor;
		// Make sure color is updated to new colors.
		int fillColorForState = backgroundColor.getColorForState(getState(), this.fillColor.getDefaultColor());
		paint.setColor(fillColorForState);
	}

	private PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode) {
		if (tint == null || tintMode == null)
			return null;
		// A state with no entry in the tint list gives a transparent tint color.
		int tintColor = tint.getColorForState(getState(), Color.TRANSPARENT);
		return new PorterDuffColorFilter(tintColor, tintMode);
	}

	private void updatePath(Rect bounds) {
		if (bounds == null)
			bounds = getBounds();
		boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
		this.bounds.set(bounds);
		path.addRoundRect(boundsF, radii, Path.Direction.CW);
	}

	@Override
	public void draw(Canvas canvas) {
		Paint drawPaint = paint;
		// A filter set through setColorFilter wins: the tint is applied only when the paint has no
		// filter, and it is removed right after drawing so the stored paint stays untinted.
		boolean useTint = tintFilter != null && drawPaint.getColorFilter() == null;
		if (useTint) {
			paint.setColorFilter(tintFilter);
		}
		canvas.drawPath(path, drawPaint);
		if (useTint) {
			paint.setColorFilter(null);
		}
	}

	public void setFillColor(@Nullable ColorStateList fillColor) {
		updatePaintColor(fillColor);
		this.invalidateSelf();
	}

	public ColorStateList getFillColor() {
		return fillColor;
	}

	@Override
	public boolean isStateful() {
		return (tintList != null && tintList.isStateful())
				|| (fillColor != null && fillColor.isStateful())
			|| super.isStateful();
	}

	public void setBorder(float size, boolean stroke, boolean dashed) {
		boolean needsUpdate = false;

		// Only a real change to the width or to either flag rebuilds the path from the current
		// bounds and invalidates.
		if (size != borderWidth) {
			borderWidth = size;
			needsUpdate = true;
		}
		if(borderVisible != stroke) {
			borderVisible = stroke;
			needsUpdate = true;
		}
		if(fillVisible != dashed) {
			fillVisible = dashed;
			needsUpdate = true;
		}

		if (needsUpdate) {
			updatePath(null);
			invalidateSelf();
		}
	}

	public float getBorderWidth() {
		return borderWidth;
	}

	@Override
	public void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		updatePath(bounds);
	}

	@Override
	public boolean onStateChange(int[] stateSet) {
		// Returns true when the fill color chosen for the new state differs from the paint's
		// current color. It also returns true whenever a tint list and a mode are both set,
		// because the filter is rebuilt every time then.
		boolean invalidateSelf = false;

		int newFillColorForState = fillColor.getColorForState(stateSet, fillColor.getDefaultColor());
		if (newFillColorForState != paint.getColor()) {
			invalidateSelf = true;
			paint.setColor(newFillColorForState);
		}

		// Recalculate tint filter.
		if (tintList != null && tintMode != null) {
			tintFilter = createTintFilter(tintList, tintMode);
			invalidateSelf = true;
		}

		return invalidateSelf;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public void setTintList(ColorStateList tint) {
		this.tintList = tint;
		this.tintFilter = createTintFilter(tint, tintMode);
		invalidateSelf();
	}

	@Override
	public void setTintMode(PorterDuff.Mode tintMode) {
		this.tintMode = tintMode;
		this.tintFilter = createTintFilter(tintList, tintMode);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		// Always TRANSLUCENT, since the fill color and rounded corners can leave pixels
		// transparent.
		return PixelFormat.TRANSLUCENT;
	}
}
