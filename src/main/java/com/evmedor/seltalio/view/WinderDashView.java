/*
 * Draws a vertical slider thumb and turns finger drags on it into up and down percentages.
 * onMeasure sets the view size and the half-size fields that onDraw and onTouchEvent both use to
 * find the centre line. A press on the thumb's vertical band sets touched. Later moves update
 * touchY and state, and onDraw places the thumb from touchY. Distance above or below the centre
 * goes out through ProgressListener, and lifting the finger returns the thumb to the centre and
 * calls onRelease; speedLeft and speedRight choose which bitmap the thumb shows while pressed.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.seltalio.R;

import com.evmedor.seltalio.utils.DensityUtil;
import com.orhanobut.logger.Logger;

public class WinderDashView extends View {
	public static final String TAG = "SlideView";

	/**
	 * onTouchEvent and resetState switch only between STATE_IDLE and STATE_MOVING; onDraw draws
	 * STATE_RELEASED and STATE_STOPPED as the centred thumb with no bar.
	 */
	public static final int STATE_IDLE = 1;
	public static final int STATE_STOPPED = 2;
	public static final int STATE_MOVING = 3;
	public static final int STATE_RELEASED = 4;

	/**
	 * onUpProgress and onDownProgress receive 0 to 100 for the distance above or below the centre,
	 * and onRelease fires when a drag that reached STATE_MOVING ends.
	 */
	public interface ProgressListener {
		void onUpProgress(int progress);

		void onDownProgress(int progress);

		void onRelease();
	}

	public Context context;

	/**
	 * Set in onMeasure; the halves use integer division, so a 401-pixel height gives halfHeight
	 * 200.
	 */
	public int halfHeight;
	public int halfWidth;
	public int viewHeight;
	public int viewWidth;

	public float strokeWidth;

	public Paint leftPaint;
	public int paintColor;
	public Paint rightPaint;

	public float halfStrokeWidth;

	/**
	 * Holds one of the STATE_ constants, starts as STATE_IDLE and selects the branch in onDraw.
	 */
	public int state;

	/**
	 * Latest finger y in view pixels; onDraw overwrites it with 0 when it pins the thumb at the
	 * top.
	 */
	public float touchY;

	public ProgressListener listener;

	public RectF leftRect;

	public RectF rightRect;

	/**
	 * True when the last ACTION_DOWN landed in the thumb's vertical band; only then do moves
	 * update the thumb and the progress callbacks.
	 */
	public boolean touched;

	public Bitmap bitmap;

	public int bitmapWidth;
	public int bitmapHeight;
	public int color;

	/**
	 * Last reported percentages; a new value is sent only when it differs from these by at least
	 * 1, which keeps small moves from flooding the listener.
	 */
	public float lastUpProgress;
	public float lastDownProgress;

	/**
	 * When exactly one of these is true, a press on the thumb inside the allowed band swaps in the
	 * coloured bitmap, and release swaps in the normal one.
	 */
	public boolean speedLeft = false;
	public boolean speedRight = false;

	/**
	 * Builds the paints onDraw uses: leftPaint, filled with the color attribute, draws the bar
	 * beside the thumb, and white rightPaint draws the thumb bitmap; color must be read first, as
	 * the constructor does.
	 */
	public final void initPaints() {
		Paint backgroundPaint = new Paint();
		backgroundPaint.setColor(paintColor);
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Paint.Style.FILL);

		leftPaint = new Paint();
		leftPaint.setColor(color);
		leftPaint.setAntiAlias(true);
		leftPaint.setStyle(Paint.Style.FILL);

		rightPaint = new Paint();
		rightPaint.setColor(getResources().getColor(android.R.color.white));
		rightPaint.setAntiAlias(true);
		rightPaint.setStyle(Paint.Style.FILL);

		Paint paint = new Paint();
		int color = getResources().getColor(android.R.color.holo_red_light);
		paint.setColor(color);
		paint.setAntiAlias(true); // 去锯齿
		paint.setTextSize(40);

		Paint rightPaint = new Paint();
		color = getResources().getColor(android.R.color.white);
		rightPaint.setColor(color);
		rightPaint.setAntiAlias(true); // 去锯齿
		rightPaint.setTextSize(40);
	}

	public WinderDashView(Context context) {
		this(context, null);
	}

	public WinderDashView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Reads the stroke width and bar color from the winderDashView attributes, with holo_blue_dark
	 * as the default color, then loads the default thumb bitmap and builds the paints.
	 */
	public WinderDashView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		leftRect = new RectF(halfStrokeWidth, 0 + 6, halfWidth, strokeWidth - 6);
		rightRect = new RectF(halfWidth, 0 + 6, viewWidth - halfStrokeWidth, strokeWidth - 6);

		this.context = context;
		state = STATE_IDLE;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.winderDashView);
		strokeWidth = a.getDimension(R.styleable.winderDashView_wdv03_strokeWidth, -1.0f);

		color = a.getColor(R.styleable.winderDashView_wdv06_color, getResources().getColor(android.R.color.holo_blue_dark));

		a.getResourceId(R.styleable.winderDashView_wdv02_drawableRes, -1);
		a.getDrawable(R.styleable.winderDashView_wdv01_drawable);
		a.recycle();

		// bitmapWidth and bitmapHeight come from this default thumb; the bitmap swaps in
		// useColoredBitmap, useDefaultBitmap and useNormalBitmap leave them unchanged.
		bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.weitiao_anniu_tuchuan);
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();

		BitmapFactory.decodeResource(getResources(), R.drawable.slide_view_left);
		BitmapFactory.decodeResource(getResources(), R.drawable.slide_view_right);
		initPaints();
	}

	/**
	 * Tests only the vertical coordinate: true when currentY lies strictly between yInView and
	 * yInView + bitmapHeight, with any x accepted. Example: halfHeight 200 and bitmapHeight 80
	 * give yInView 160, so y between 160 and 240, both excluded, counts as a hit.
	 */
	public boolean isTouchOnBitmap(float xInView, float currentX, float yInView, float currentY) {
		float distance = (float) Math.sqrt(Math.abs(xInView - currentX) * Math.abs(xInView - currentX)
				+ Math.abs(yInView - currentY) * Math.abs(yInView - currentY));
		Logger.d("绕线点击是否在圆上：" + distance + " x1 " + xInView + " x2 " + currentX + " y1 " + yInView + " y2 " + currentY + " halfWidth " + halfWidth
				+ " halfHeight " + halfHeight);
		Logger.d( " y1 + bitmapHeight / 2 > y2 " + (yInView + bitmapHeight / 2 > currentY)
				+ " y1 - bitmapHeight/2 < y2 " + (yInView - bitmapHeight / 2 < currentY));
		Logger.d(" y1 +  " +distance+ " y1 " + yInView + " y2 " + currentY +" halfWidth "+ halfWidth+" halfHeight "+halfHeight+" y1 + bitmapHeight / 2 " + (yInView + bitmapHeight / 2)
				+ " y1 - bitmapHeight/2  " + (yInView - bitmapHeight / 2));
		return currentY > yInView && currentY < yInView + bitmapHeight;
	}

	/**
	 * Draws the thumb horizontally centred, plus a 20-pixel-wide bar in leftPaint in STATE_IDLE
	 * and STATE_MOVING. The bar's lower end is halfHeight - bitmapHeight/2 + bitmapWidth/2, which
	 * equals halfHeight when the bitmap is square.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		switch (state) {
		case STATE_IDLE:
			// At rest the bar is a 20 by 20 square around that point, drawn before the thumb so
			// the thumb paints over it.
			canvas.drawRect(new RectF(halfWidth - 10, halfHeight - bitmapHeight / 2 + bitmapWidth / 2 - 10, halfWidth + 10, halfHeight - bitmapHeight / 2
					+ bitmapWidth / 2 + 10), leftPaint);
			canvas.drawBitmap(bitmap, halfWidth - bitmapWidth / 2, halfHeight - bitmapHeight / 2, rightPaint);
			break;
		case STATE_MOVING:
			// Normal drag range: touchY above 6 and at most viewHeight - bitmapHeight/2. The thumb
			// is centred on touchY, and the bar runs from 20 pixels below its top edge down to the
			// centre point.
			if (touchY > 0 + 6 && touchY <= viewHeight - bitmapHeight / 2) {
				// Where a centred thumb would cross the top edge, touchY is set to 0 so the
				// thumb's top sits at the view top; for example, bitmapHeight 80 and touchY 30 pin
				// it at y 0.
				if (touchY < bitmapHeight / 2) {
					Logger.d(" canvas坐标0 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + bitmapWidth);
					touchY = 0;
					canvas.drawRect(new RectF(halfWidth - 10, touchY + 5, halfWidth + 10, halfHeight - bitmapHeight / 2 + bitmapWidth / 2 + 10), leftPaint);
					canvas.drawBitmap(bitmap, halfWidth - bitmapWidth / 2, touchY, rightPaint);
				} else {
					Logger.d(" canvas坐标1 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + bitmapWidth+" mHeight "+viewHeight +" bitmapHeight "+bitmapHeight);
					canvas.drawRect(new RectF(halfWidth - 10, touchY - bitmapHeight / 2 + 20, halfWidth + 10, halfHeight - bitmapHeight / 2 + bitmapWidth / 2
							+ 10), leftPaint);
					canvas.drawBitmap(bitmap, halfWidth - bitmapWidth / 2, touchY - bitmapHeight / 2, rightPaint);
				}
			} else if (touchY > halfHeight + (halfHeight - bitmapHeight / 2)) {
				Logger.d(" canvas坐标2 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + bitmapWidth);
				canvas.drawRect(new RectF(halfWidth - 10, halfHeight + (halfHeight - bitmapHeight) - bitmapHeight - 50, halfWidth + 10, halfHeight
						+ (halfHeight - bitmapHeight)), leftPaint);
				canvas.drawBitmap(bitmap, halfWidth - bitmapWidth / 2, halfHeight + (halfHeight - bitmapHeight), rightPaint);
			} else if (touchY <= 0 + 6) {
				Logger.d(" canvas坐标3 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + bitmapWidth);
				touchY = 0;
				canvas.drawRect(new RectF(halfWidth - 10, touchY + 6, halfWidth + 10, halfHeight - bitmapHeight / 2 + bitmapWidth / 2 + 10), leftPaint);
				canvas.drawBitmap(bitmap, halfWidth - bitmapWidth / 2, touchY, rightPaint);
			} else {
				canvas.drawRect(new RectF(halfWidth - 10, touchY - bitmapHeight / 2 + 20, halfWidth + 10, halfHeight - bitmapHeight / 2 + bitmapWidth / 2
						+ 10), leftPaint);
				canvas.drawBitmap(bitmap, halfWidth - bitmapWidth / 2, touchY - bitmapHeight / 2, rightPaint);
			}

			Logger.d("halfWidth-bitmapWidth/2: " + (halfWidth - bitmapWidth / 2) + " halfHeight-bitmapHeight/2: " + (halfHeight - bitmapHeight / 2) + " y: "
					+ touchY + " halfHeight: " + halfHeight);
			break;
		// Released and stopped states show only the centred thumb, with no bar.
		case STATE_RELEASED:
			canvas.drawBitmap(bitmap, halfWidth - bitmapWidth / 2, halfHeight - bitmapHeight / 2, rightPaint);
			break;
		case STATE_STOPPED:
			canvas.drawBitmap(bitmap, halfWidth - bitmapWidth / 2, halfHeight - bitmapHeight / 2, rightPaint);
			break;
		}
	}

	/**
	 * 复位状态
	 */
	public void resetState() {
		// Leaves touchY and the progress fields as they are; postInvalidate lets this be called
		// from a non-UI thread.
		state = STATE_IDLE;
		postInvalidate();
	}

	/**
	 * 使用蓝色图片
	 */
	public void useColoredBitmap() {
		// Decodes a fresh bitmap on every call; invalidate must run on the UI thread.
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sudu_anniu_tuchuan_qingse);
		invalidate();
	}

	/**
	 * 恢复默认图片
	 */
	public void useDefaultBitmap() {
		bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.weitiao_anniu_tuchuan);
		invalidate();
	}

	/**
	 * 使用普通图片
	 */
	public void useNormalBitmap() {
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sudu_anniu_tuchuan_normal);
		invalidate();
	}

	/**
	 * EXACTLY and AT_MOST both take the parent's size, so wrap_content fills the available space;
	 * only UNSPECIFIED falls back to the thumb bitmap's size. Drawing and touch handling rely on
	 * the half sizes computed here, so a measure pass must come first.
	 */
	@Override
	public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measureWidth;
		int measureHeight;

		if (View.MeasureSpec.EXACTLY == View.MeasureSpec.getMode(widthMeasureSpec)) {
			measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		} else {
			measureWidth = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST ? View.MeasureSpec.getSize(widthMeasureSpec) : bitmapWidth;
		}

		if (View.MeasureSpec.EXACTLY == View.MeasureSpec.getMode(heightMeasureSpec)) {
			measureHeight = View.MeasureSpec.getSize(heightMeasureSpec);
		} else {
			measureHeight = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST ? View.MeasureSpec.getSize(heightMeasureSpec) : bitmapHeight;
		}

		viewWidth = measureWidth;
		viewHeight = measureHeight;
		halfWidth = viewWidth / 2;
		halfHeight = viewHeight / 2;
		halfStrokeWidth = strokeWidth / 2.0f;
		setMeasuredDimension(measureWidth, measureHeight);
	}

	/**
	 * Returns false on ACTION_DOWN when y lies outside 30 to 120 dp, so the view receives no
	 * further events from that gesture; every other path returns true.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new press is ignored while a drag is still marked as moving.
			if (state != STATE_MOVING) {
				final float x = event.getX();
				final float y = event.getY();
				touchY = y;

				touched = isTouchOnBitmap(halfWidth - bitmapWidth / 2, x, halfHeight - bitmapHeight / 2, y);
				// The coloured thumb appears only for a press on the thumb between 30 and 120 dp
				// from the top, and only when exactly one speed flag is set.
				if (touched && touchY >= DensityUtil.dp2px(context, 30.0f) && touchY <= DensityUtil.dp2px(context, 120.0f)) {
					if (speedLeft && !speedRight || !speedLeft && speedRight) {
						useColoredBitmap();
					}
				}
				Log.i(TAG, "down......................" + touched + " currentY " + y);
				Log.i(TAG, "down......................" + DensityUtil.dp2px(context, 30.0f) + " currentY " + DensityUtil.dp2px(context, 120.0f));
				if (touchY < DensityUtil.dp2px(context, 30.0f) || touchY > DensityUtil.dp2px(context, 120.0f)) {
					return false;
				}

				postInvalidate();
			}
			break;
		// Moves count only after a press on the thumb; the first move switches state to
		// STATE_MOVING.
		case MotionEvent.ACTION_MOVE:

			if (touched) {
				event.getX();
				final float y = event.getY();
				touchY = y;
				state = STATE_MOVING;

				Log.i(TAG, "move...................... y: " + y + " currentState " + state);

				postInvalidate();

				if (listener == null) {
					return true;
				} else {
					// Progress is the distance from the centre as a percentage of halfHeight;
					// halfHeight 200 and touchY 50 give (200 - 50) / 2 = 75. Values above 99, such
					// as a finger above the view, are reported as 100.
					if (touchY < halfHeight) {
						float prgoress = ((halfHeight - touchY) / (halfHeight * 0.01f));
						if (prgoress > 99) {
							prgoress = 100;
						}
						if (Math.abs(prgoress - lastUpProgress) >= 1) {
							lastUpProgress = prgoress;
							listener.onUpProgress((int) prgoress);
						}
					} else if (touchY > halfHeight) {
						// The same scale applies below the centre: halfHeight 200 and touchY 300
						// give 50, with values above 100 clamped to 100.
						float progress = ((touchY - halfHeight) / (halfHeight * 0.01f));
						if (progress > 100) {
							progress = 100;
						}
						if (Math.abs(progress - lastDownProgress) >= 1) {
							lastDownProgress = progress;
							listener.onDownProgress((int) progress);
						}
					} else {
						listener.onUpProgress(0);
						listener.onDownProgress(0);
					}
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (touched) {
				if (speedLeft && !speedRight || !speedLeft && speedRight) {
					useNormalBitmap();
				}
			}
			// Only a drag that reached STATE_MOVING ends with a reset and onRelease; a plain tap
			// only restores the bitmap.
			if (state == STATE_MOVING) {
				touchY = halfHeight - bitmapHeight / 2;
				state = STATE_IDLE;
				postInvalidate();
				if (listener != null) {
					listener.onRelease();
				}
			}
			break;
		}
		return true;
	}

	public void setmListener(ProgressListener listener) {
		this.listener = listener;
	}

	public void setSpeedLeft(boolean speedLeft) {
		this.speedLeft = speedLeft;
	}

	public void setSpeedRight(boolean speedRight) {
		this.speedRight = speedRight;
	}

	public boolean isSpeedLeft() {
		return speedLeft;
	}

	public boolean isSpeedRight() {
		return speedRight;
	}

	/**
	 * Inclusive on all four edges, so x equal to getWidth() still counts as inside.
	 */
	public boolean isPointInside(int x, int y) {
		return x >= 0 && y >= 0 && x <= getWidth() && y <= getHeight();
	}

	public void setWinderSpeed(boolean speedLeft) {

	}
}
