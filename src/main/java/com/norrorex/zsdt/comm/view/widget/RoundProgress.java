/*
 * Draws a countdown ring: a full track circle in one color, an arc in another that grows clockwise
 * from the top as progress rises from 0 to 100, and the seconds left as text in the middle.
 * Attributes supply the colors, text size and stroke width. onSizeChanged derives the center,
 * radius and arc bounds that onDraw uses, so the view must be sized by layout before it is drawn.
 * setProgress stores the value and asks for a redraw.
 */
package com.norrorex.zsdt.comm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norrorex.zsdt.R;

public class RoundProgress extends View {
    private Paint paint;

    private int trackColor;
    private int progressColor;
    private int textColor;
    private float textSize;

    private int progress = 0; // 滚动条进度（当前时间）

    private float strokeWidth;
    private float radius; // 圆环半径

    private RectF arcRect; // 用于定义的圆弧的形状和大小的界限

    private int centerX; // 圆心点坐标
    private int centerY;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position within the RoundProgress styleable: 0 track color, 1
        // progress color, 2 text color, 3 text size, 4 stroke width; the default sizes are in
        // pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress);
        trackColor = a.getColor(0, Color.GRAY); // 轨道颜色
        progressColor = a.getColor(1, Color.RED); // 进度条颜色
        textSize = a.getDimension(3, 16); // 字体
        strokeWidth = a.getDimension(4, 10); // 笔画宽
        textColor = a.getColor(2, Color.BLACK); // 字体颜色
        a.recycle();

        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制背景圆环
        paint.setColor(trackColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // 绘制进度圆弧
        paint.setColor(progressColor);
        // Starting at -90 puts the arc's start at twelve o'clock, and 3.6 degrees per unit maps
        // progress 100 to a full 360-degree sweep; progress 25 gives 90 degrees.
        canvas.drawArc(arcRect, -90, (float) (3.6 * progress), false, paint);

        // 绘制进度字段
        paint.setColor(textColor);
        // The paint is shared, so the ring's stroke width is reset to a hairline before the text
        // is drawn.
        paint.setStrokeWidth(0);
        paint.setTextSize(textSize);
        // Integer division turns progress into seconds left out of ten: progress 30 shows 7s, and
        // progress 100 shows 0s.
        String progressStr = String.valueOf(10 - progress / 10) + "s";
        float textWidth = paint.measureText(progressStr);
        canvas.drawText(progressStr, centerX - (textWidth + 1.0f) / 2.0f, centerY + (textSize - 4.0f) / 2.0f, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w/2;
        centerY = h/2;
        // Half the stroke width is subtracted so the stroke stays inside the view: a 200 by 200
        // view with a 10 px stroke gets radius 95.
        radius = Math.min(centerX, centerY) - strokeWidth/2.0f;
        arcRect = new RectF(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);
    }

    // 设定进度
    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate requests the redraw, so this may be called from a thread other than the
        // UI thread.
        postInvalidate();
    }
}
