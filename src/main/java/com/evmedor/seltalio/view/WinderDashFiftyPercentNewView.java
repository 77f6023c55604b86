/*
 * A vertical slider view that draws a thumb bitmap over a 20-pixel-wide track bar and turns
 * vertical drags of the thumb into integer progress callbacks. It has two modes, chosen by
 * drawSpeed. In position mode the thumb rests at the vertical centre: dragging up reports left
 * progress and dragging down reports right progress. In speed mode the thumb rests at height times
 * positionScale and only right progress is reported, capped at 70. onTouchEvent writes touchY and
 * state and requests a redraw, and onDraw reads them back, so both depend on the sizes that
 * onMeasure stores first.
 */
package com.evmedor.seltalio.view;

import org.greenrobot.eventbus.EventBus;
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

import app.config3.AppConfig;
import app.model.RecordBean;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.FishFinderControlActivity;

import com.evmedor.seltalio.ui.control.F1ControlActivity;
import com.evmedor.seltalio.utils.DensityUtil;
import com.orhanobut.logger.Logger;

public class WinderDashFiftyPercentNewView extends View {

  public static final String TAG = "SlideView";

  /**
   * Only STATE_IDLE and STATE_DRAGGING are set by the touch code; STATE_FIXED and STATE_END draw
   * the thumb centred, as position mode does at rest.
   */
  public static final int STATE_IDLE = 1;
  public static final int STATE_DRAGGING = 3;
  public static final int STATE_END = 4;
  public static final int STATE_FIXED = 2;
  public float progress;
  public int state;
  /**
   * Read from the layout attribute, or -1 when the attribute is absent; halfStrokeWidth is derived
   * from it in onMeasure.
   */
  public float strokeWidth;
  public float halfStrokeWidth;
  public int trackColor;
  public int baseColor;

  public Paint trackPaint;
  public Paint thumbPaint;
  public RectF leftRect;
  public RectF rightRect;
  /**
   * These four sizes start at 0 and are filled only by onMeasure, so every drawing and hit-test
   * calculation assumes measuring has already happened.
   */
  public int halfWidth;
  public int halfHeight;
  public int width;
  public int height;
  public int thumbWidth;
  public int thumbHeight;
  public Bitmap thumbBitmap;
  public ProgressListener listener;
  /**
   * Set on each ACTION_DOWN; ACTION_MOVE does nothing unless it is true.
   */
  public boolean touchedThumb;
  public Context context;
  /**
   * The thumb image is swapped only when exactly one of these flags is true, as in the
   * exclusive-or tests in onTouchEvent.
   */
  public boolean speedLeft = false;
  public boolean speedRight = false;
  /**
   * Last values sent to the listener; a new callback fires only when the value moves by at least
   * 1. Speed mode and downward drags in position mode share lastRightProgress.
   */
  public float lastLeftProgress;
  public float lastRightProgress;

  /**
   * positionScale is the fraction of the height at which the speed-mode thumb rests; the
   * constructor overwrites it, progressScale and labelScale from AppConfig.displayFrameOffset.
   */
  public float positionLabelScale = 1.45f;
  public float labelScale = 0.8f;
  public float defaultScale = 1.0f;
  public float positionScale = 0.7f;
  public float progressScale = 0.9f;
  /**
   * Last vertical touch position; onDraw may reset it to 0 when the thumb is pinned to the top.
   */
  public float touchY;
  public boolean drawSpeed = false;


  public WinderDashFiftyPercentNewView(Context context) {
    this(context, null);
  }

  public WinderDashFiftyPercentNewView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WinderDashFiftyPercentNewView(Context context, AttributeSet attrs,
                                       int defStyle) {
    super(context, attrs, defStyle);
    leftRect = new RectF(halfStrokeWidth, 6, halfWidth, strokeWidth - 6);
    rightRect = new RectF(halfWidth, 6, width - halfStrokeWidth,
        strokeWidth - 6);
    progress = 0;
    this.context = context;
    state = STATE_IDLE;
    TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
        R.styleable.winderDashView);
    // Defaults to -1 when the layout does not set the stroke width.
    strokeWidth = mTypedArray.getDimension(R.styleable.winderDashView_wdv03_strokeWidth, -1);
    trackColor = mTypedArray.getColor(R.styleable.winderDashView_wdv06_color,
        getResources().getColor(android.R.color.holo_blue_dark));
    mTypedArray.getResourceId(R.styleable.winderDashView_wdv02_drawableRes, -1);
    mTypedArray.getDrawable(R.styleable.winderDashView_wdv01_drawable);
    mTypedArray.recycle();

    thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.weitiao_anniu_tuchuan);
    // The thumb size is taken once from this default image; the set*Thumb methods swap the bitmap
    // without updating thumbWidth or thumbHeight.
    thumbWidth = thumbBitmap.getWidth();
    thumbHeight = thumbBitmap.getHeight();

    BitmapFactory.decodeResource(getResources(), R.drawable.slide_view_left);
    BitmapFactory.decodeResource(getResources(), R.drawable.slide_view_right);
    initPaints();
    // A frame offset of 30 or less places the speed thumb higher (0.3 of the height) than larger
    // offsets do (0.8).
    if (AppConfig.displayFrameOffset <= 30) {
      positionScale = 0.3f;
      progressScale = 1.5f;
      labelScale = 1.15f;
    } else {
      positionScale = 0.8f;
      progressScale = 0.9f;
      labelScale = 0.8f;
    }

  }

  /**
   * Only trackPaint and thumbPaint are kept in fields and used by onDraw; the other paints exist
   * only inside this method.
   */
  public final void initPaints() {
    Paint basePaint = new Paint();
    basePaint.setColor(baseColor);
    basePaint.setAntiAlias(true);
    basePaint.setStyle(Paint.Style.FILL);

    trackPaint = new Paint();
    trackPaint.setColor(trackColor);
    trackPaint.setAntiAlias(true);
    trackPaint.setStyle(Paint.Style.FILL);

    thumbPaint = new Paint();
    int color = getResources().getColor(android.R.color.white);
    thumbPaint.setColor(color);
    thumbPaint.setAntiAlias(true);
    thumbPaint.setStyle(Paint.Style.FILL);

    Paint leftLabelPaint = new Paint();
    color = getResources().getColor(android.R.color.holo_red_light);
    leftLabelPaint.setColor(color);
    leftLabelPaint.setAntiAlias(true);
    leftLabelPaint.setTextSize(40);

    Paint rightLabelPaint = new Paint();
    color = getResources().getColor(android.R.color.white);
    rightLabelPaint.setColor(color);
    rightLabelPaint.setAntiAlias(true);
    rightLabelPaint.setTextSize(40);
  }

  public void setmListener(ProgressListener listener) {
    this.listener = listener;
  }

  /**
   * The hit test is a plain rectangle whose top-left corner is (startX, startY) and whose size is
   * thumbWidth by thumbHeight; the top edge is excluded. The computed distance is used only for
   * logging. Example: halfWidth 200 and thumbWidth 80 give startX 160, so x must lie in 160..240.
   */
  public boolean isTouchOnThumb(float startX, float x, float startY, float y) {
    //求一下绕线点是否在圆上
    float sqrt = (float) Math.sqrt(Math.abs(startX - x) * Math.abs(startX - x) + Math.abs(startY - y) * Math.abs(startY - y));
    Logger.d("绕线点击是否在圆上：" + sqrt + " x1 " + startX + " x2 " + x + " y1 " + startY + " y2 " + y
        + " halfWidth " + halfWidth + " halfHeight " + halfHeight);
    Logger.d(" y1 + bitmapHeight / 2 > y2 " + (startY + thumbHeight / 2 > y) + " y1 - bitmapHeight/2 < y2 " + (startY - thumbHeight / 2 < y));
    Logger.d(" y1 + sqrt " + sqrt + " y1 " + startY + " y2 " + y + " positionScale " + positionScale + " halfWidth " + halfWidth + " halfHeight " + halfHeight
        + " y1 + bitmapHeight / 2 " + (startY + thumbHeight / 2) + " y1 - bitmapHeight/2  " + (startY - thumbHeight / 2));
    return x >= startX && x <= startX + thumbWidth && y > startY && y <= startY + thumbHeight;
  }

  /**
   * postInvalidate lets this be called from threads other than the UI thread.
   */
  public void resetState() {
    state = STATE_IDLE;
    postInvalidate();
  }

  /**
   * 调整线速度按钮图片
   */
  public void setThumbPressed() {
    // Each call decodes a fresh bitmap from resources.
    thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sudu_anniu_tuchuan_qingse);
    this.invalidate();
  }

  public void setThumbDefault() {
    thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.weitiao_anniu_tuchuan);
    this.invalidate();
  }

  /**
   * 调整线速度按钮图片
   */
  public void setThumbNormal() {
    thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sudu_anniu_tuchuan_normal);
    this.invalidate();
  }

  /**
   * Posts a notice event and returns true while the camera stability or wiring mode blocks the slider.
   */
  public final boolean checkFeatureBlocked() {
    // The stability flag is checked first, so when both flags are set only the stability notice is
    // posted. Both notices use event type 10002.
    if (FishFinderControlActivity.isRelResult) {
      RecordBean b = new RecordBean();
      b.setType(10002);
      b.setName(getResources().getString(R.string.more_features_camera_stability));
      EventBus.getDefault().post(b);
      return true;
    }
    if (F1ControlActivity.isAutoPayOff) {
      RecordBean b = new RecordBean();
      b.setType(10002);
      b.setName(getResources().getString(R.string.more_features_during_wiring));
      EventBus.getDefault().post(b);
      return true;
    }
    return false;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    switch (state) {
      case STATE_IDLE:
        /*
         * 绘制线速度页面
         * */
        if (drawSpeed) {
          //绘制线
          canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, height * positionScale - thumbHeight / 2, thumbPaint);//基准点
          Logger.d(" isDrawSpeed4 " + positionScale);
        } else {
          //调整位置
          canvas.drawRect(new RectF(halfWidth - 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 - 10,
              halfWidth + 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 + 10), trackPaint);
          canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, halfHeight - thumbHeight / 2, thumbPaint);
        }
        Logger.d("绕线按钮y坐标 " + touchY + " halfWidth " + halfWidth + " 绕线按钮高度 " + height + " bitmapWidth " + thumbWidth + " bitmapHeight " + thumbHeight);
        break;
      case STATE_FIXED:
        canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, halfHeight - thumbHeight / 2, thumbPaint);
        break;
      case STATE_DRAGGING:
        if (drawSpeed) {
          // Speed-mode drag, finger above height * (1 - positionScale). Example: height 1000 and
          // positionScale 0.7 give a threshold of 300. Within two thumb heights of the top, the
          // thumb is pinned at y = thumbHeight. The track then runs from the thumb down to the
          // rest line.
          if (touchY < height * (1.0f - positionScale)) {
            if (touchY < thumbHeight * 2) {
              Logger.d(" canvas坐标2 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);
              canvas.drawRect(new RectF(halfWidth - 10, thumbHeight,
                  halfWidth + 10, height * positionScale), trackPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, thumbHeight, thumbPaint);
            } else {
              Logger.d(" canvas坐标3 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);
              canvas.drawRect(new RectF(halfWidth - 10, touchY - thumbHeight / 2 + 10,
                  halfWidth + 10, height * positionScale - 10), trackPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY - thumbHeight / 2, thumbPaint);
            }
          } else {
            Logger.d(" canvas坐标4 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);

            /*
             * 设置最下角的边界线
             * */
            if (touchY > height - thumbHeight * 2) {
              Logger.d(" canvas坐标5 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);
              canvas.drawRect(new RectF(halfWidth - 10, height * positionScale,
                  halfWidth + 10, height - thumbHeight * 2), trackPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, height - thumbHeight * 2, thumbPaint);
            } else {
              Logger.d(" canvas坐标6 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);
              canvas.drawRect(new RectF(halfWidth - 10, touchY - thumbHeight / 2 + 10,
                  halfWidth + 10, height * positionScale), trackPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY - thumbHeight / 2, thumbPaint);
            }
          }

        } else {
          // Position-mode drag. Between 6 pixels and half a thumb above the bottom, the thumb
          // follows the finger, except in the top half-thumb, where it is pinned at 0. The track
          // always ends at the centre marker.
          if ((touchY > 6 && (touchY <= (height - thumbHeight / 2)))) {
            if (touchY < thumbHeight / 2) {
              Logger.d(" canvas坐标0 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth);
              touchY = 0;
              canvas.drawRect(new RectF(halfWidth - 10, touchY + 5,
                  halfWidth + 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 + 10), trackPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY, thumbPaint);
            } else {
              Logger.d(" canvas坐标1 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);
              canvas.drawRect(new RectF(halfWidth - 10, touchY - thumbHeight / 2 + 20,
                  halfWidth + 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 + 10), trackPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY - thumbHeight / 2, thumbPaint);

            }
          } else if (touchY > (halfHeight + ((halfHeight - thumbHeight / 2)))) {
            Logger.d(" canvas坐标2 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth);
            int bottom = halfHeight + (halfHeight - thumbHeight);
            canvas.drawRect(new RectF(halfWidth - 10, bottom - thumbHeight - 50,
                halfWidth + 10, bottom), trackPaint);
            canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, bottom, thumbPaint);
          } else if (touchY <= 6) {
            Logger.d(" canvas坐标3 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth);
            touchY = 0;
            canvas.drawRect(new RectF(halfWidth - 10, touchY + 6,
                halfWidth + 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 + 10), trackPaint);
            canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY, thumbPaint);
          } else {
            canvas.drawRect(new RectF(halfWidth - 10, touchY - thumbHeight / 2 + 20,
                halfWidth + 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 + 10), trackPaint);
            canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY - thumbHeight / 2, thumbPaint);
          }
          Logger.d("halfWidth-bitmapWidth/2: " + (halfWidth - thumbWidth / 2) + " halfHeight-bitmapHeight/2: " + (halfHeight - thumbHeight / 2)
              + " y: " + touchY + " halfHeight: " + halfHeight);
        }

        break;
      case STATE_END:
        canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, halfHeight - thumbHeight / 2, thumbPaint);

        break;
    }
  }


  @Override
  public synchronized void onMeasure(final int widthMeasureSpec,
                                     final int heightMeasureSpec) {
    // AT_MOST (wrap_content) takes the size offered, as EXACTLY does.
    int proposedWidth = MeasureSpec.getSize(widthMeasureSpec);
    int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);

    width = proposedWidth;
    height = proposedHeight;
    halfWidth = proposedWidth / 2;
    halfHeight = proposedHeight / 2;
    halfStrokeWidth = strokeWidth / 2.0f;
    setMeasuredDimension(proposedWidth, proposedHeight);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (state != STATE_DRAGGING) {
          float x = event.getX();
          float y = event.getY();
          touchY = y;
          // The hit test uses the thumb's rest position for the current mode, not its last dragged
          // position.
          touchedThumb = isTouchOnThumb(halfWidth - thumbWidth / 2, x,
              drawSpeed ? height * positionScale - thumbHeight / 2 : halfHeight - thumbHeight / 2, y);
          if (touchedThumb) {
            // Returning false on ACTION_DOWN means Android delivers no further events of this
            // gesture to the view, so a blocked press cannot start a drag.
            if (checkFeatureBlocked()) {
              Logger.d(" 按钮不可点击被拦截住 ");
              return false;
            }
            if ((speedLeft && !speedRight) || (!speedLeft && speedRight)) {
              setThumbPressed();
            }
          }
          Log.i(TAG, "down......................" + touchedThumb + " currentY " + y + " y " + touchY + " mHeight " + height + " bitmapHeight " + thumbHeight);
          Log.i(TAG, "down......................" + DensityUtil.dp2px(context, 30.0f) + " currentY " + DensityUtil.dp2px(context, 120.0f));
          Logger.d(" 拦截11 " + (touchY > height - thumbHeight + thumbHeight / 2) + "  " + (touchY < thumbHeight + thumbHeight / 2));
          // Presses within one thumb height of the top or bottom edge are rejected the same way,
          // and a thumb already shown as pressed is restored to normal.
          if (touchY < thumbHeight || touchY > height - thumbHeight) {
            if (touchedThumb && ((speedLeft && !speedRight) || (!speedLeft && speedRight))) {
              setThumbNormal();
            }
            return false;
          }
          postInvalidate();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (touchedThumb) {
          if (checkFeatureBlocked()) {
            Logger.d(" 按钮不可点击被拦截住 ");
            return false;
          }
          event.getX();

          touchY = event.getY();

          // The state switches to dragging only on a move, so a tap without movement never
          // triggers onRelease.
          state = STATE_DRAGGING;
          Log.i(TAG, "move...................... y: " + touchY + " currentState " + state);
          postInvalidate();
          //发送进度事件
          if (listener == null) {
            return true;
          }
          if (drawSpeed) {
            // Progress rises as the finger moves up and is capped at 70. With height 1000 and
            // thumbHeight 100, touchY 500 gives (900 - 444.4) / 9 ≈ 50, and touchY 100 gives about
            // 95, which is clipped to 70.
            float positionProgress = (((height - thumbHeight) - (touchY - thumbHeight / 1.8f)) / (0.01f * (height - thumbHeight)));
            if (positionProgress > 70) {
              positionProgress = 70;
            }
            if (positionProgress < 0) {
              positionProgress = 0;
            }
            if (Math.abs(positionProgress - lastRightProgress) >= 1.0) {
              lastRightProgress = positionProgress;
              listener.onRightProgress((int) positionProgress);
              Logger.d("计算进度right： " + lastRightProgress);
            }
          } else {
            // Position mode maps the distance from the centre to a percentage of halfHeight. With
            // halfHeight 500, touchY 250 gives left 50 and touchY 750 gives right 50. Left values
            // above 99 are rounded up to 100.
            if (touchY < halfHeight) {
              //up
              float leftProgress = 100;
              leftProgress = (halfHeight - touchY) / (0.01f * halfHeight);
              if (leftProgress > 99) {
                leftProgress = 100;
              }
              if (Math.abs(leftProgress - lastLeftProgress) >= 1.0) {
                lastLeftProgress = leftProgress;
                // The cast truncates toward zero, so 49.9 is reported as 49.
                listener.onLeftProgress((int) leftProgress);
              }
            } else if (touchY > halfHeight) {
              float rightProgress = 100;
              rightProgress = (touchY - halfHeight) / (0.01f * halfHeight);
              if (rightProgress > 100) {
                rightProgress = 100;
              }
              if (Math.abs(rightProgress - lastRightProgress) >= 1.0) {
                lastRightProgress = rightProgress;
                listener.onRightProgress((int) rightProgress);
              }
            } else {

              listener.onLeftProgress(0);
              listener.onRightProgress(0);
            }
          }
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (touchedThumb) {
          if ((speedLeft && !speedRight) || (!speedLeft && speedRight)) {
            setThumbNormal();
          }
        }
        // Only a finished drag updates the rest position and calls onRelease; a tap leaves both
        // unchanged.
        if (state == STATE_DRAGGING) {
          state = STATE_IDLE;
        /*
         * 更新基数
         * */
          if (drawSpeed) {
            if (touchY < height && touchY > 0) {
              // The release point becomes the new rest line, as a fraction of the height. Example:
              // height 1000 and thumbHeight 100 with touchY 550 give a ratio of 0.5, so
              // positionScale becomes 0.55. Ratios below 0.18 clamp to 0.2 and ratios above 0.8
              // clamp to 0.8.
              if (((touchY - thumbHeight) / (height - thumbHeight)) < 0.18) {
                positionScale = 0.2f;
              } else if (((touchY - thumbHeight) / (height - thumbHeight)) > 0.8) {
                positionScale = 0.8f;
              } else {
                positionScale = touchY / height;
              }
            }
            Logger.d("positionScale: " + positionScale + " progressScale: " + progressScale + " positionLabel: " + labelScale);
          }
          postInvalidate();
          if (null != listener) {
            listener.onRelease();
          }
        }
        break;
    }
    return true;
  }

  public void setDrawSpeed(boolean drawSpeed) {
    this.drawSpeed = drawSpeed;
    postInvalidate();
  }

  public boolean getDrawSpeed() {
    return drawSpeed;
  }

  public void setWinderSpeed(boolean isWinderSpeed) {

  }

  /**
   * Only the upper limits are compared, so negative coordinates also return true.
   */
  public boolean isWithinBounds(int x, int y) {
    return x <= getWidth() && y <= getHeight();
  }

  public boolean getSpeedLeft() {
    return speedLeft;
  }

  public boolean getSpeedRight() {
    return speedRight;
  }

  public void setSpeedLeft(boolean speedLeft) {
    this.speedLeft = speedLeft;
  }

  public void setSpeedRight(boolean speedRight) {
    this.speedRight = speedRight;
  }

  /**
   * Maps a speed percentage p to the rest line: a higher p moves the thumb up. Example: p 50 gives
   * 1 - 0.5 + 0.15 = 0.65. Values of p above 90 give 0.2 and values below 10 give 0.8. In between,
   * the result is capped at 0.8, so p 20 (0.8 + 0.15) also gives 0.8.
   */
  public void setPositionScale(float p) {
    float scaleValue = p / 100.0f;
    float positionValue = 1.0f - scaleValue;
    if (positionValue < 0.1) {
      positionScale = 0.2f;
    } else if (positionValue > 0.9) {
      positionScale = 0.8f;
    } else {
      positionValue += 0.15f;
      positionScale = positionValue > 0.8f ? 0.8f : positionValue;
    }
    progress = scaleValue;
    Logger.d(" 收放线速度 positionScale " + positionScale);
    invalidate();
  }



  /**
   * Receives truncated integer percentages. Left values come only from position mode and range
   * 0..100. Right values reach 100 in position mode but at most 70 in speed mode. onRelease
   * follows each finished drag.
   */
  public interface ProgressListener {
    /**
     * left进度变化事件
     */
    void onLeftProgress(int progress);

    /**
     * right进度变化事件
     */
    void onRightProgress(int progress);

    void onRelease();

  }
}
