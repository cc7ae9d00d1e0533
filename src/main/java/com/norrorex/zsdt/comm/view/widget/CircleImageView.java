/*
 * ImageView that clips its drawing to the largest circle centred in the view and, while activated,
 * draws a yellow ring over the image.
 */
package com.norrorex.zsdt.comm.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView shown as a circle; a highlighted one gets a ring.
 */
public class CircleImageView extends ImageView {
    private final Path clipPath = new Path();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.YELLOW);
        ringPaint.setStrokeWidth(8);
    }

    public void setHighlighted(boolean highlighted) {
        // The highlight is kept in the view's activated state; invalidate makes onDraw run again
        // to paint or drop the ring.
        setActivated(highlighted);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side, so a 100 by 80 view gets a radius of 40.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        if (isActivated()) {
            // The 8-pixel stroke straddles its circle, so radius - 4 places the ring between 32
            // and 40 for a radius of 40, inside the clip.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - 4, ringPaint);
        }
    }
}
