/*
 * A View that plays a fixed array of drawables as a looping frame animation. A Handler on the
 * creating thread posts the view itself as a Runnable: each run repaints, advances index (wrapping
 * to zero) and reposts after intervalMills. stop and start remove or schedule that callback, and
 * window detach and attach do the same, with isRunning deciding whether a reattached view resumes.
 */
package com.zalmerio.mywidget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * 简易动画gif，用于滚动显示
 */
public class MyGif extends View implements Runnable {

	/**
	 * Only stop clears this, so detaching a view leaves it true and reattaching restarts the
	 * animation.
	 */
	public boolean isRunning = true;
	private Drawable[] drawables;
	private Handler handler;
	private int index;
	private int drawableNum;
	private int drawableWidth;
	private int drawableHeight;
	private long intervalMills;

	/**
	 * @param context
	 * @param drawableNum 数量
	 * @param drawables 图片资源
	 * @param drawableWidth 宽度
	 * @param drawableHeight 高度
	 * @param intervalMills 刷新时间(毫秒)
	 */
	public MyGif(Context context, int drawableNum, Drawable[] drawables,
			int drawableWidth, int drawableHeight, long intervalMills) {
		super(context);
		this.drawableNum = drawableNum;
		this.drawables = drawables;
		this.drawableWidth = drawableWidth;
		this.drawableHeight = drawableHeight;
		this.intervalMills = intervalMills;
		handler = new Handler();
		index = 0;
		handler.post(this);
	}

	public MyGif(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new Handler();
		// 配置属性
		TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.MyGif);
		// Defaults are 3 frames, 50x50, and 200 ms.
		drawableNum = t.getInt(R.styleable.MyGif_drawable_num, 3);
		drawableWidth = t.getInt(R.styleable.MyGif_drawable_width, 50);
		drawableHeight = t.getInt(R.styleable.MyGif_drawable_height, 50);
		intervalMills = t.getInt(R.styleable.MyGif_interval_millis, 200);
		t.recycle();
		// 初试化图片资源
		drawables = new Drawable[drawableNum];
		// Frame i comes from an un-namespaced attribute named "drawable" plus i, e.g. drawable0 to
		// drawable2 for the default of 3 frames; if it is absent, the resource id falls back to 0.
		for (int i = 0; i < drawableNum; i++) {
			int resourceId = attrs.getAttributeResourceValue(null, "drawable" + i,
					0);
			drawables[i] = getResources().getDrawable(resourceId);
		}
		index = 0;
		handler.post(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Bounds are reset on every draw, anchored at the view origin with the configured size.
		drawables[index].setBounds(0, 0, drawableWidth, drawableHeight);
		drawables[index].draw(canvas);
	}

	@Override
	public void run() {
		invalidate();
		index++;
		// With 3 frames, index cycles 0, 1, 2, 0.
		if (index >= drawableNum) {
			index = 0;
		}
		handler.postDelayed(this, intervalMills);
	}

	public void stop() {
		handler.removeCallbacks(this);
		isRunning = false;
	}

	public void start() {
		// Removing first keeps a single pending callback, so repeated start calls don't speed up
		// the frame rate.
		handler.removeCallbacks(this);
		handler.postDelayed(this, intervalMills);
		isRunning = true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isRunning) {
			start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(this);
	}

}
