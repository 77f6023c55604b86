/*
 * A vertical slider with one bitmap thumb, centred horizontally, that turns a vertical drag into a
 * left (upward) or right (downward) percentage reported to a ProgressListener. onMeasure stores
 * the size and its halves, which both onDraw and onTouchEvent read. onTouchEvent updates touchY
 * and state and posts a redraw; onDraw then places the thumb and a 20-pixel-wide bar from state,
 * drawSpeed and touchY. A gesture is followed only when its ACTION_DOWN hit the thumb (isPressed).
 * In drawSpeed mode the progress split is height*progressScale and the resting thumb sits at
 * height*positionScale; otherwise both use halfHeight.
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

import app.config3.AppConfig;
import com.evmedor.seltalio.R;

import com.evmedor.seltalio.utils.DensityUtil;
import com.orhanobut.logger.Logger;

public class WinderDashFiftyPercentView extends View {
  public final static String TAG = "SlideView";


  /**
   * Last values sent to the listener, 0 to 100. A new value is sent only when it differs from
   * these by at least 1 point.
   */
  public float leftProgress;
  public float rightProgress;

  /**
   * These values select the drawing branch in onDraw. STATE_PRESSED and STATE_RELEASED both draw
   * the thumb centred on the view.
   */
  public final static int STATE_NORMAL = 1;
  public final static int STATE_PRESSED = 2;
  public final static int STATE_MOVING = 3;
  public final static int STATE_RELEASED = 4;

  public int state;
  /**
   * Set on ACTION_DOWN by the thumb hit-test and the edge check. ACTION_MOVE is ignored while it
   * is false.
   */
  public boolean isPressed;

  /**
   * This and the fields below stay 0 until onMeasure runs, so drawing and hit-testing depend on a
   * prior measure pass.
   */
  public int height;

  public int halfWidth;
  public int halfHeight;
  public int width;
  public int thumbWidth;
  public int thumbHeight;

  /**
   * Half of strokeWidth, computed in onMeasure. If the stroke-width attribute is missing (-1),
   * this gives -0.5.
   */
  public float inset;

  public float strokeWidth;
  public int barColor;
  public int backgroundColor;

  public Paint barPaint;
  public Paint bitmapPaint;

  public RectF leftRect;
  public RectF rightRect;

  /**
   * Y of the latest down or move event, in view pixels. onDraw may reset it to 0 while clamping
   * the thumb to the top, and it keeps that value until the next touch event.
   */
  public float touchY;

  public Bitmap thumbBitmap;

  public Context context;

  /**
   * When exactly one of these is true, the thumb image switches to the selected image on press and
   * back to the normal image on release.
   */
  public boolean speedLeft = false;
  public boolean speedRight = false;

  public float defaultScale = 1.45f;

  public float positionLabel = 0.8f;

  /**
   * positionScale is the fraction of height where the thumb rests in drawSpeed mode. progressScale
   * is the fraction of height where drawSpeed progress splits into left and right. The constructor
   * overwrites both.
   */
  public float fullScale =1.0f;
  public float positionScale = 0.7f;
  public float progressScale = 0.9f;

  public WinderDashFiftyPercentView(final Context context) {
    this(context, null);
  }

  public WinderDashFiftyPercentView(final Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Reads the styled attributes, then decodes the first thumb bitmap so thumbWidth and thumbHeight
   * are known before any draw or hit-test. It then builds the paints and chooses the scale
   * factors.
   */
  public WinderDashFiftyPercentView(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    leftRect = new RectF(inset, STROKE_RADIUS, halfWidth, strokeWidth - STROKE_RADIUS);
    rightRect = new RectF(halfWidth, STROKE_RADIUS, width - inset, strokeWidth - STROKE_RADIUS);
    this.context = context;
    state = STATE_NORMAL;

    final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.winderDashFiftyPercentView);
    // Attributes are read by position in R.styleable.winderDashFiftyPercentView. A missing stroke
    // width yields -1.
    strokeWidth = attributes.getDimension(R.styleable.winderDashFiftyPercentView_wdfv03_strokeWidth, -1.0F);
    // If the attribute is missing, the bar falls back to holo_blue_dark.
    barColor = attributes.getColor(R.styleable.winderDashFiftyPercentView_wdfv06_color, getResources().getColor(android.R.color.holo_blue_dark));
    attributes.getResourceId(R.styleable.winderDashFiftyPercentView_wdfv02_drawableRes, -1);
    attributes.getDrawable(R.styleable.winderDashFiftyPercentView_wdfv01_unused);
    attributes.recycle();
    // The starting thumb image is the same one that showWeitiaoThumb restores later.
    thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.weitiao_anniu_tuchuan);

    // The thumb size is taken from this first bitmap only. Later image swaps keep using these
    // dimensions for layout and hit-testing.
    thumbWidth = thumbBitmap.getWidth();
    thumbHeight = thumbBitmap.getHeight();

    Bitmap leftThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slide_view_left);
    Bitmap rightThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slide_view_right);

    // This must come after barColor is read, because barPaint copies barColor when it is created.
    initPaints();

    // With an offset of 30 or less, the thumb rests at 30% of height and progress splits at 150%
    // of height. The split then lies below the view, so every on-screen drag counts as left
    // progress. Otherwise the values are 80% and 90%.
    if (AppConfig.displayFrameOffset <= 30) {
      positionScale = 0.3f;
      progressScale = 1.5f;
      positionLabel = 1.15f;
    } else {
      positionScale = 0.8f;
      progressScale = 0.9f;
      positionLabel = 0.8f;
    }
  }

  /**
   * Creates barPaint, a filled paint in barColor for the track bar, and bitmapPaint, used to draw
   * the thumb image.
   */
  public final void initPaints() {
    final Paint backgroudPaint = new Paint();
    backgroudPaint.setColor(backgroundColor);
    backgroudPaint.setAntiAlias(true);
    backgroudPaint.setStyle(Paint.Style.FILL);

    barPaint = new Paint();
    barPaint.setColor(barColor);
    barPaint.setAntiAlias(true);
    barPaint.setStyle(Paint.Style.FILL);

    bitmapPaint = new Paint();
    bitmapPaint.setColor(getResources().getColor(android.R.color.white));
    bitmapPaint.setAntiAlias(true);
    bitmapPaint.setStyle(Paint.Style.FILL);

    Paint leftlinePaint = new Paint();
    leftlinePaint.setColor(getResources().getColor(android.R.color.holo_red_light));
    leftlinePaint.setAntiAlias(true);
    leftlinePaint.setTextSize(40f);

    Paint rightlinePaint = new Paint();
    rightlinePaint.setColor(getResources().getColor(android.R.color.white));
    rightlinePaint.setAntiAlias(true);
    rightlinePaint.setTextSize(40f);
  }

  // Only the vertical position decides: the touch must lie below the thumb top, within the touch distance.
  public boolean isTouchInThumb(float x1, float x2, float y1, float y2) {

    // Euclidean distance between the thumb point (x1, y1) and the touch (x2, y2). Only the test
    // below decides the result.
    float sqrt = (float) Math.sqrt(Math.abs(x1 - x2) * Math.abs(x1 - x2) +
        Math.abs(y1 - y2) * Math.abs(y1 - y2));
    Logger.d("绕线点击是否在圆上：" + sqrt + " x1 " + x1 + " x2 " + x2 + " y1 " + y1 + " y2 " + y2 + " halfWidth " + halfWidth + " halfHeight " + halfHeight);
    Logger.d(" y1 + bitmapHeight / 2 > y2 " + (y1 + thumbHeight / 2 > y2) + " y1 - bitmapHeight/2 < y2 "+(y1 - thumbHeight / 2 < y2));
    Logger.d(" y1 + sqrt " +sqrt+
        " y1 " + y1 + " y2 " + y2 + " positionScale " + positionScale + " halfWidth " + halfWidth + " halfHeight "
        + halfHeight + " y1 + bitmapHeight / 2 " +( y1 + thumbHeight / 2 )+ " y1 - bitmapHeight/2  " +( y1 - thumbHeight / 2));

      // Example: thumb top y1=400 and a touch 30 px to the side at y2=420 give distance
      // sqrt(900+400)≈36.1. Since 400 < 420 < 436.1, this returns true. A touch at y2=390 returns
      // false.
      if (y1 + sqrt > y2 && y2 > y1) {
        return true;
      }
      return false;
  }

  /**
   * Uses postInvalidate, so it may be called off the UI thread.
   */
  public void resetState() {
    state = STATE_NORMAL;
    postInvalidate();
  }

  public void setWinderSpeed(boolean isWinderSpeed) {
  }

  public boolean isDrawSpeed() {
    return drawSpeed;
  }

  /**
   * Switches between the speed layout, where the thumb rests at positionScale, and the centred
   * layout, then requests a redraw.
   */
  public void setDrawSpeed(boolean drawSpeed) {
    this.drawSpeed = drawSpeed;
    postInvalidate();
  }

  public boolean drawSpeed = false;

  /**
   * Each call decodes a new bitmap. invalidate() requires the UI thread, which holds when this is
   * called from onTouchEvent.
   */
  public void showSelectedThumb() {
    thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sudu_anniu_tuchuan_qingse);
    invalidate();
  }

  public void showWeitiaoThumb() {
    thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.weitiao_anniu_tuchuan);
    invalidate();
  }

  public void showNormalThumb() {
    thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sudu_anniu_tuchuan_normal);
    invalidate();
  }

  /**
   * Positions are thumb-top coordinates. The thumb is always drawn at halfWidth - thumbWidth/2,
   * with integer division on the thumb size.
   */
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    switch (state) {
      case STATE_NORMAL:
        if (drawSpeed) {
          // While pressed in speed mode, a touch within 2*thumbHeight of the bottom pins the thumb
          // at height-2*thumbHeight. A touch above thumbHeight pins it at thumbHeight.
          if (touchY > height - thumbHeight * 2 && isPressed) {
            canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, height - thumbHeight * 2, bitmapPaint);
            Logger.d(" isDrawSpeed1 " + positionScale);
          } else if (touchY < thumbHeight && isPressed) {
            canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, thumbHeight, bitmapPaint);
            Logger.d(" isDrawSpeed2 " + positionScale);
          } else {
            // The exact float comparison matches the 0.2f that ACTION_UP assigns. In that case the
            // thumb top, rather than its centre, sits at height*0.2.
            if (positionScale == 0.2f) {
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, height * positionScale, bitmapPaint);
              Logger.d(" isDrawSpeed3 " + positionScale);
            } else {
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, height * positionScale - thumbHeight / 2, bitmapPaint);
              Logger.d(" isDrawSpeed4 " + positionScale);
            }
          }
        } else {
          // A 20x20 marker centred thumbWidth/2 below the thumb top. Example: height 800 and a
          // 60x120 thumb give a thumb top of 340 and a marker spanning 360 to 380.
          canvas.drawRect(new RectF(halfWidth - 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 - 10,
                  halfWidth + 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 + 10), barPaint);
          canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, halfHeight - thumbHeight / 2, bitmapPaint);
        }
        break;
      case STATE_PRESSED:
        canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, halfHeight - thumbHeight / 2, bitmapPaint);
        break;

      case STATE_MOVING:
        if (drawSpeed) {
          // The branch boundary is height*(1-positionScale). Example: height 1000, thumbHeight
          // 100, positionScale 0.3 give a boundary of 700. touchY 150 pins the thumb at 100 with a
          // bar from 100 to 300. touchY 250 puts the thumb top at 200.
          if (touchY < height * (1.0f - positionScale)) {
            if (touchY < thumbHeight * 2) {
              Logger.d(" canvas坐标2 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);
              canvas.drawRect(new RectF(halfWidth - 10, thumbHeight,
                      halfWidth + 10, height * positionScale), barPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, thumbHeight, bitmapPaint);
            } else {
              Logger.d(" canvas坐标3 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);
              canvas.drawRect(new RectF(halfWidth - 10, touchY - thumbHeight / 2 + 10,
                      halfWidth + 10, height * positionScale - 10), barPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY - thumbHeight / 2, bitmapPaint);
            }
          } else {
            Logger.d(" canvas坐标4 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);
            // Below the boundary, a touch past height-2*thumbHeight (800 in the example above)
            // pins the thumb there. The bar then runs from the resting line down to it.
            if (touchY > height - thumbHeight * 2) {
              Logger.d(" canvas坐标5 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);
              canvas.drawRect(new RectF(halfWidth - 10, height * positionScale,
                      halfWidth + 10, height - thumbHeight * 2), barPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, height - thumbHeight * 2, bitmapPaint);
            } else {
              Logger.d(" canvas坐标6 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);
              canvas.drawRect(new RectF(halfWidth - 10, touchY - thumbHeight / 2 + 10,
                      halfWidth + 10, height * positionScale), barPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY - thumbHeight / 2, bitmapPaint);
            }
          }
        } else {
          // In centred mode, a touch in (STROKE_RADIUS, height-thumbHeight/2] centres the thumb on
          // the finger. The one exception is a touch above thumbHeight/2, which pins the thumb top
          // at 0.
          if (touchY > STROKE_RADIUS && touchY <= (height - thumbHeight / 2)) {
            if (touchY < thumbHeight / 2) {
              Logger.d(" canvas坐标0 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth);
              touchY = 0;
              canvas.drawRect(new RectF(halfWidth - 10, touchY + 5,
                      halfWidth + 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 + 10), barPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY, bitmapPaint);
            } else {
              Logger.d(" canvas坐标1 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth + " mHeight " + height + " bitmapHeight " + thumbHeight);
              canvas.drawRect(new RectF(halfWidth - 10, touchY - thumbHeight / 2 + 20,
                      halfWidth + 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 + 10), barPaint);
              canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY - thumbHeight / 2, bitmapPaint);
            }
          } else if (touchY > halfHeight + (halfHeight - thumbHeight / 2)) {
            Logger.d(" canvas坐标2 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth);
            canvas.drawRect(new RectF(halfWidth - 10, halfHeight + (halfHeight - thumbHeight) - thumbHeight - 50,
                    halfWidth + 10, halfHeight + (halfHeight - thumbHeight)), barPaint);
            canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, halfHeight + (halfHeight - thumbHeight), bitmapPaint);
          } else if (touchY <= STROKE_RADIUS) {
            Logger.d(" canvas坐标3 y " + touchY + " halfWidth " + halfWidth + " bitmapWidth " + thumbWidth);
            touchY = 0;
            canvas.drawRect(new RectF(halfWidth - 10, touchY + STROKE_RADIUS,
                    halfWidth + 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 + 10), barPaint);
            canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY, bitmapPaint);
          } else {
            canvas.drawRect(new RectF(halfWidth - 10, touchY - thumbHeight / 2 + 20,
                    halfWidth + 10, halfHeight - thumbHeight / 2 + thumbWidth / 2 + 10), barPaint);
            canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, touchY - thumbHeight / 2, bitmapPaint);
          }

          Logger.d("halfWidth-bitmapWidth/2: " + (halfWidth - thumbWidth / 2) +
              " halfHeight-bitmapHeight/2: " + (halfHeight - thumbHeight / 2) + " y: " + touchY + " halfHeight: " + halfHeight);
        }
        break;

      case STATE_RELEASED:
        canvas.drawBitmap(thumbBitmap, halfWidth - thumbWidth / 2, halfHeight - thumbHeight / 2, bitmapPaint);
        break;
    }
  }

  /**
   * A pixel margin, used as the top threshold for clamping the centred-mode thumb and as the
   * vertical inset of the bar rectangles.
   */
  private static final int STROKE_RADIUS = 6;

  @Override
  public synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // EXACTLY and AT_MOST (wrap_content) both take the size offered.
    final int w = MeasureSpec.getSize(widthMeasureSpec);
    final int h = MeasureSpec.getSize(heightMeasureSpec);

    width = w;
    height = h;
    halfWidth = w / 2;
    halfHeight = h / 2;
    // The measured size is stored before setMeasuredDimension, so the same pass keeps onDraw and
    // onTouchEvent consistent.
    inset = strokeWidth / 2.0F;
    setMeasuredDimension(w, h);
  }

  /**
   * Returns true to consume the event, except when an ACTION_DOWN lands within thumbHeight of the
   * top or bottom edge. Returning false on a down means Android sends this view no further events
   * of that gesture.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {

    int action = event.getAction();

    switch (action) {
      case MotionEvent.ACTION_MOVE:
        // Without a valid press on ACTION_DOWN, move events change nothing, not even the drawing.
        if (isPressed) {
          float x = event.getX();
          touchY = event.getY();
          state = STATE_MOVING;
          Log.i(TAG, "move...................... y: " + touchY + " currentState " + state);
          // The redraw is posted before the listener check, so the thumb follows the finger even
          // when no listener is set.
          postInvalidate();
          if (listener == null) {
            return true;
          }
          float lp = 0f;
          if (drawSpeed) {
            // S = height*progressScale. Above S, lp is the distance above S as a percent of S.
            // Example: height 1000 and progressScale 0.9 give S=900, so y=450 gives 50. Any value
            // over 99 jumps to 100.
            if (touchY < height * progressScale) {
              lp = (height * progressScale - touchY) / (height * progressScale * 0.01f);
              if (lp > 99) {
                lp = 100;
              }
              if (Math.abs(lp - leftProgress) >= 1) {
                leftProgress = lp;
                listener.onLeftProgress((int) lp);
                Logger.d("计算进度left： " + leftProgress);

              }
            } else if (touchY > height * progressScale) {
              if (leftProgress != 0) {
                leftProgress = 0;
                listener.onLeftProgress(0);
              }
              lp = (touchY - height * progressScale) / (height * progressScale * 0.01f);
              if (lp > 100) {
                lp = 100;
              }
              if (Math.abs(lp - rightProgress) >= 1) {
                rightProgress = lp;
                listener.onRightProgress((int) lp);
                Logger.d("计算进度right： " + rightProgress);
              }

            } else {
              listener.onLeftProgress((int) 0f);
              listener.onRightProgress((int) 0f);
            }
          } else {

            // Centred mode splits at halfHeight. Example with height 800: y=200 gives (400-200)/4
            // = 50 left, and y=700 gives 75 right. The int cast truncates, so 49.9 is sent as 49.
            if (touchY < halfHeight) {
              lp = (halfHeight - touchY) / (halfHeight * 0.01f);
              if (lp > 99) {
                lp = 100;
              }
              if (Math.abs(lp - leftProgress) >= 1) {
                leftProgress = lp;
                listener.onLeftProgress((int) lp);
              }
            } else if (touchY > halfHeight) {
              lp = (touchY - halfHeight) / (halfHeight * 0.01f);
              if (lp > 100) {
                lp = 100;
              }
              if (Math.abs(lp - rightProgress) >= 1) {
                rightProgress = lp;
                listener.onRightProgress((int) lp);
              }
            } else {
              listener.onLeftProgress((int) 0f);
              listener.onRightProgress((int) 0f);
            }
          }
        }

        break;
      case MotionEvent.ACTION_UP:
        if (isPressed) {
          // Restores the normal thumb image when exactly one speed flag is set, matching the swap
          // done on ACTION_DOWN. isPressed stays set until the next ACTION_DOWN recomputes it.
          if (speedLeft && !speedRight || !speedLeft && speedRight) {
            showNormalThumb();
          }
        }
        // Only a gesture that actually moved returns to STATE_NORMAL, snaps the resting position
        // and notifies onTouchReleased.
        if (state == STATE_MOVING) {
          state = STATE_NORMAL;
          if (drawSpeed) {
            if (touchY < height && touchY > 0) {
              // r = (y-thumbHeight)/(height-thumbHeight). If r is below 0.2 or above 0.8, it snaps
              // to that bound. Otherwise the rest is y/height. Example: height 1000, thumbHeight
              // 100: y=250 gives r≈0.167 and a rest of 0.2; y=500 gives a rest of 0.5.
              if ((touchY - thumbHeight) / (height - thumbHeight) < 0.2) {
                positionScale = 0.2f;
              } else if ((touchY - thumbHeight) / (height - thumbHeight) > 0.8) {
                positionScale = 0.8f;
              } else {
                positionScale = touchY / height;
              }
            }
            // progressScale is left unchanged here, so only the resting thumb and the next
            // hit-test move, not the progress split.
            Logger.d("positionScale: " + positionScale + " progressScale: " + progressScale + " positionLabel: " + positionLabel);
          }
          postInvalidate();

          if (listener != null) {
            listener.onTouchReleased();
          }
        }
        break;

      case MotionEvent.ACTION_DOWN:
        // A down that arrives while still in STATE_MOVING is ignored entirely.
        if (state != STATE_MOVING) {
          float curX = event.getX();
          float curY = event.getY();
          touchY = curY;
          // Passes the thumb's left x and top y as (x1, y1) and the touch as (x2, y2). In speed
          // mode the top is the resting position height*positionScale - thumbHeight/2.
          isPressed = isTouchInThumb(halfWidth - thumbWidth / 2, curX,
              drawSpeed ? height * positionScale - thumbHeight / 2 : halfHeight - thumbHeight / 2, curY);
          if (isPressed) {
            if (speedLeft && !speedRight || !speedLeft && speedRight) {
              showSelectedThumb();
            }
          }
          Log.i(TAG, "down......................" + isPressed + " currentY " + curY + " y " + touchY + " mHeight " + height + " bitmapHeight "
              + thumbHeight);
          Log.i(TAG, "down......................" + DensityUtil.dp2px(context, 30) + " currentY " + DensityUtil.dp2px(context, 120));

          Logger.d(" 拦截11 " + (touchY > height - thumbHeight + (thumbHeight / 2)) + "  " + (touchY < (thumbHeight + (thumbHeight / 2))));

          // Touches too close to the top or bottom edge are not handled.
          if (touchY < thumbHeight || touchY > height - thumbHeight) {
            if (isPressed) {
              isPressed = false;
              if (speedLeft && !speedRight || !speedLeft && speedRight) {
                showNormalThumb();
              }
            }
            // The thumb image is reset first, so a rejected press never leaves the selected image
            // showing.
            return false;
          }

          // Posted only for accepted downs, so the press branch of onDraw can place the pinned
          // thumb.
          postInvalidate();
        }
        break;

      default:
        break;
    }
    return true;
  }

  /**
   * The speed flags are read only on press and release. Changing them mid-gesture changes only
   * which image the release restores.
   */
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
   * May be null. ACTION_MOVE checks it before computing progress, and ACTION_UP checks it before
   * onTouchReleased.
   */
  public ProgressListener listener;

  /**
   * Progress callbacks receive integers from 0 to 100, truncated from the float percentage
   * computed in onTouchEvent.
   */
  public interface ProgressListener {

    public void onLeftProgress(final int progress);

    public void onRightProgress(final int progress);

    public void onTouchReleased();
  }

  /**
   * Replaces any earlier listener. Passing null stops all callbacks.
   */
  public void setmListener(ProgressListener mListener) {
    this.listener = mListener;
  }

  /**
   * Compares only against the upper limits, inclusive, so a point exactly at (getWidth(),
   * getHeight()) returns true.
   */
  public boolean isInBounds(int currentX, int currentY) {
    return currentX <= getWidth() && currentY <= getHeight();

  }
}
