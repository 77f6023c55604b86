/*
 * Displays a compass that turns with the device heading, taken from the rotation-vector sensor or
 * from a location's bearing. The constructor inflates and binds the layout and starts a screen
 * orientation listener. It also computes the sensor axis remapping for the current display
 * rotation and registers one sensor listener for the accelerometer and the rotation vector. Each
 * rotation-vector event runs getAzimuthFromVector, which reports azimuth, pitch and roll to an
 * optional RotationDataListener and holds the last azimuth while the device is strongly tilted.
 * The result turns the compass and the cross image, and the callbacks keep running until
 * stopSensors is called.
 */
package com.evmedor.seltalio.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.DensityUtil;

import com.orhanobut.logger.Logger;

public class ChaosCompassFoldView extends ConstraintLayout {

    @BindView(R.id.app_chaos_compass1)
    ChaosCompassView appChaosCompass;
    @BindView(R.id.app_cross_iv)
    ImageView appCrossIv;
    @BindView(R.id.iv_towards)
    ImageView appCameraIv;
    @BindView(R.id.app_pitch_iv)
    ImageView appPitchIv;
    @BindView(R.id.cl_compass_root)
    ConstraintLayout cl_compass_root;
    /**
     * Lets the anonymous LocationListener reach this view's bearing field, which its own local
     * variable of the same name hides.
     */
    public ChaosCompassFoldView self;
    /**
     * Last heading in degrees, from the rotation vector (about -180 to 180) or from a location
     * bearing (0 to 360).
     */
    public float bearing = 0f;
    /**
     * Heading plus 90 degrees, the same value given to the compass; setNorthRotation overwrites it
     * directly.
     */
    public float northRotation = 0f;
    public final OrientationListener orientationListener;
    public Context context;

    public ChaosCompassFoldView(Context context) {
        this(context, null);
    }

    public ChaosCompassFoldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChaosCompassFoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        self = this;
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to this view and returns this, so the
        // bind call and the binding class search the same root.
        View view = mInflater.inflate(R.layout.app_compass_layout, this);
        ButterKnife.bind(this, view);
        WindowManager mWm =
                (WindowManager) context.getSystemService(
                        Context.WINDOW_SERVICE);
        DisplayMetrics screenSize = new DisplayMetrics();
        Display defaultDisplay = mWm.getDefaultDisplay();
        defaultDisplay.getMetrics(screenSize);
        // Kept in a field so that stopSensors can unregister the listener later.
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        // Created on every constructor path, so stopSensors can disable it without a null check.
        orientationListener = new OrientationListener(context, SensorManager.SENSOR_DELAY_NORMAL);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            Logger.d("compass_tag", "Can't Detect Orientation");
        }
        // The axes are computed once here; a later change of display rotation is not reflected
        // unless updateDisplayAxes is called again.
        updateDisplayAxes(context);

        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                switch (event.sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        // Copies the values instead of keeping event.values, since the system may
                        // reuse that array for later events.
                        for (int i = 0; i < 3; i++) {
                            accelValues[i] = event.values[i];
                        }
                        break;
                    // The constructor registers only the accelerometer and the rotation vector, so
                    // magneticValues stays zero unless a magnetic-field sensor is added to this
                    // listener.
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        for (int i = 0; i < 3; i++) {
                            magneticValues[i] = event.values[i];
                        }
                        break;
                    case Sensor.TYPE_ROTATION_VECTOR:
                        // Example: an azimuth of 30 sets the compass to 120 and turns the cross to
                        // -30, against the device's turn.
                        bearing = getAzimuthFromVector(event.values);
                        appChaosCompass.setVal(bearing + 90);
                        northRotation = bearing + 90;
                        appCrossIv.setRotation(-bearing);
                        break;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        // The same listener may be registered for several sensors; the type switch separates their
        // events. If a sensor is missing, getDefaultSensor returns null and registerListener
        // returns false, leaving that source silent.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI);
        // Starts the pitch and camera images at zero; setImageRoration also records 0 in
        // imageRotation.
        setpitchRoration(0);
        setImageRoration(0);
    }

    public float getNorthRotation() {
        return northRotation;
    }

    public void setNorthRotation(float northRotation) {
        this.northRotation = northRotation;
    }

    public SensorManager sensorManager;
    public SensorEventListener sensorListener;

    /**
     * Screen orientation snapped to 0, 90, 180 or 270 by OrientationListener.
     */
    public int orientation;
    /**
     * Camera image angle, which rotationHandler advances in steps of 5 degrees.
     */
    public float cameraRotation = 0;

    public float getVal (){
        // Both getters read the child compass view, so they return its value after the last
        // setVal.
        return appChaosCompass.getVal ();
    }

    public float getValEmpty (){
        return appChaosCompass.getValEmpty ();
    }

    /**
     * An inner class, so it can write the enclosing view's orientation field.
     */
    public class OrientationListener extends OrientationEventListener {

        public OrientationListener(Context context) {
            super(context);
        }

        public OrientationListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation == -1) {
                // 手机平放时，检测不到有效的角度，按理说当是0处理
                return;
            }
            // Rounds to the nearest multiple of 90 and wraps 360 to 0: 44 gives 0, 46 gives 90,
            // and 330 gives (375/90)*90 = 360, then 0.
            int rawOrientation =
                    (((orientation + 45) / 90) * 90) % 360;

            if (rawOrientation != ChaosCompassFoldView.this.orientation) {
                // 保存方向改变时的角度（上、下、左、右）
                ChaosCompassFoldView.this.orientation = rawOrientation;
            }
        }
    }

    /**
     * Animates the view's rotation property from 0 to degrees over each second, forever,
     * restarting at 0. This differs from setImageRoration, whose RotateAnimation changes only the
     * drawing. Each call assigns a new animator to cameraAnimator.
     */
    public final void startCameraRotation(float degrees) {
        // 两个参数分别为旋转0度，和degrees度。
        cameraAnimator =
                ObjectAnimator.ofFloat(appCameraIv, "rotation", 0f, degrees);
        // 定义动画
        cameraAnimator.setDuration(1000);
        // 动画的持续时间
        cameraAnimator.setInterpolator(new LinearInterpolator());
        // 线性变化
        cameraAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // 重复次数INFINITE代表无限循环
        cameraAnimator.setRepeatMode(ValueAnimator.RESTART);
        // 重新开始播放的模式（从头开始，或反向播放）
        cameraAnimator.start();// 开始动画
    }

    public ObjectAnimator cameraAnimator;

    /**
     * Removes this listener from every sensor and disables orientationListener. cameraAnimator is
     * not touched.
     */
    public void stopSensors() {
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        orientationListener.disable();
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the view, so messages run
     * there and may touch views. Each message with what == 0 turns the camera image 5 degrees
     * further from the previous imageRotation, for example from 10 to 15; other what values are
     * ignored.
     */
    public Handler rotationHandler =
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        cameraRotation += 5;
                        setImageRoration(cameraRotation);
                    }
                }
            };

    //设置摄像头角度
    public void setImageRoration(float degrees) {
        // Starts from imageRotation, so consecutive calls continue from the last angle instead of
        // snapping back; the pivot is the image centre.
        RotateAnimation rotateAnimation = new RotateAnimation(imageRotation, degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());// 设置插值器
        // Keeps the final angle after the animation ends; without it the image would return to its
        // unrotated drawing.
        rotateAnimation.setFillAfter(true);
        appCameraIv.startAnimation(rotateAnimation);
        // Recorded so that the next call starts from this angle and updateCompassRotation compares
        // against it.
        imageRotation = degrees;
    }

    //设置pitch
    public void setpitchRoration(float degrees ){
        // The pivot is 27 by 50 dp from the image's top-left, converted with DensityUtil.dp2px, so
        // the image turns about the same point on screens of any density.
        appPitchIv.setPivotX(DensityUtil.dp2px(context,27.0F));
        appPitchIv.setPivotY(DensityUtil.dp2px(context,50.0F));
        appPitchIv.setRotation(degrees);
    }

    /**
     * Latest accelerometer and magnetic readings, overwritten on each event and read together by
     * getAngle.
     */
    public float [] accelValues = new float[3];
    public float [] magneticValues = new float[3];
    /**
     * Has 16 entries, so getRotationMatrixFromVector writes a 4x4 matrix; matrixBuffer is the same
     * size so that remapCoordinateSystem accepts it.
     */
    public final float[] rotationMatrix = new float[16];



    /**
     * Last angle set by setImageRoration or updateCompassRotation; both methods share it.
     */
    public float imageRotation = 0.0f;

    public RotateAnimation rotateAnimation;

    /**
     * Expects rotation[0] to be the azimuth in radians, as SensorManager.getOrientation gives it.
     * Differences of one degree or less from imageRotation leave the views unchanged. Example:
     * with rotation[0] = 0.5 rad, yaw is about -28.6; if imageRotation is -28.0, the difference is
     * -0.6 and nothing happens.
     */
    public void updateCompassRotation(float[] rotation) {
        // Yaw in degrees
        float yawDegrees = -(float) Math.toDegrees(rotation[0]);

        // If the difference between the Compass' rotation and the desired rotation
        // is meaningful, rotate the view
        float diffDegrees = yawDegrees - imageRotation;
        if (Math.abs(diffDegrees) > 1) {
            appChaosCompass.setVal(yawDegrees);
            appCrossIv.setRotation(-yawDegrees);
            new RotateAnimation(imageRotation, -yawDegrees,
                    Animation.RELATIVE_TO_SELF, (float) 0.5,
                    Animation.RELATIVE_TO_SELF, (float) 0.5).setFillAfter(true);
            // Stored for the next comparison; setImageRoration writes the same field.
            imageRotation = yawDegrees;
        }
    }
    public float[] matrixBuffer = new float[16];
    /**
     * Reused by getAzimuthFromVector on every event instead of allocating new arrays.
     */
    public final float[] valuesBuffer = new float[3];

    /**
     * Computes an azimuth from the accelerometer and magnetic readings, remapped to the display
     * axes. Unlike getAzimuthFromVector it never updates lastAzimuth, so while the device is
     * tilted it returns whatever that method stored last.
     */
    private float getAngle() {
        float[] rotation = new float[9];
        SensorManager.getRotationMatrix(rotation, null, accelValues, magneticValues);
        float[] remapped = new float[9];
        float[] angles = new float[3];
        SensorManager.remapCoordinateSystem(rotation, axisX, axisY, remapped);
        SensorManager.getOrientation(remapped, angles);
        if (rotationDataListener!=null){
            rotationDataListener.onAnglesChanged((float)Math.toDegrees(angles[0]), (float)Math.toDegrees(angles[1]), (float)Math.toDegrees(angles[2]));
        }
        float pitch = (float) Math.toDegrees(angles[1]);
        float roll = (float) Math.toDegrees(angles[2]);
        // The tilt limit is 5 degrees of pitch or roll. The negative-roll test also needs a stored
        // lastAzimuth, so with lastAzimuth 0 and pitch within the limit, a roll of -10 still
        // returns the fresh azimuth.
        if (pitch > 5 || pitch < -5 || roll > 5 || (roll < -5 && lastAzimuth != 0)) {
            return lastAzimuth;
        }
        return (float) Math.toDegrees(angles[0]);
    }

    /**
     * Converts a rotation-vector event into an azimuth in degrees (about -180 to 180), remapped to
     * the current display axes. It reports all three angles to rotationDataListener before
     * filtering, so the listener also sees tilted readings that the return value holds back.
     */
    public final float getAzimuthFromVector (float[] values) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values);

        // Remap to the current display rotation before reading the orientation
        SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY,
                matrixBuffer);
        SensorManager.getOrientation(matrixBuffer, valuesBuffer);
        if (rotationDataListener!=null){
            rotationDataListener.onAnglesChanged((float)Math.toDegrees(valuesBuffer[0]), (float)Math.toDegrees(valuesBuffer[1]), (float)Math.toDegrees(valuesBuffer[2]));
        }
        // Strongly tilted: keep the last azimuth if there is one
        if (Math.abs((float) Math.toDegrees(valuesBuffer[1])) + Math.abs((float) Math.toDegrees(valuesBuffer[2])) > 100){
            // Example: pitch 60 and roll -50 sum to 110, so the stored azimuth is returned. Zero
            // also means that nothing is stored, so an azimuth of exactly 0 is never held.
            if (lastAzimuth != 0){
                return lastAzimuth;
            }
            return (float) Math.toDegrees(valuesBuffer[0]);
        }else{
            // Only readings whose pitch and roll sum to 100 degrees or less are stored.
            lastAzimuth = (float) Math.toDegrees(valuesBuffer[0]);
            return (float) Math.toDegrees(valuesBuffer[0]);
        }
    }

    public interface RotationDataListener {
        /**
         * All values are in degrees; the location path passes 0 for pitch and roll.
         */
        void onAnglesChanged(float azimuth, float pitch, float roll);
    }

    /**
     * Zero means that no azimuth is stored; only getAzimuthFromVector writes this field.
     */
    public float lastAzimuth = 0;

    /**
     * Axis constants for remapCoordinateSystem, which updateDisplayAxes sets from the display
     * rotation.
     */
    public int axisX;

    public int axisY;
    /**
     * Magnetic declination, recomputed on each location update; nothing in this class reads it.
     */
    public float declination = 0f;
    /**
     * Initialised to 0 and never assigned in this class.
     */
    public float referenceAngle = 0f;
    public GeomagneticField geomagneticField;
    public Location lastLocation;
    public RotationDataListener rotationDataListener;

    public final void updateDisplayAxes (Context context) {
        // Get what the current roation of the screen is
        WindowManager wm = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        // Uses the default display, not necessarily the display this view is attached to.
        int screenRotation = wm.getDefaultDisplay().getRotation();

        // Set the new coordinate system so yaw will operate correctly
        axisX = SensorManager.AXIS_X;
        axisY = SensorManager.AXIS_Y;
        // For 90 the axes become (Y, -X), for 180 (-X, -Y), and for 270 (-Y, X). ROTATION_0 keeps
        // (X, Y).
        switch (screenRotation) {
            case Surface.ROTATION_90:
                axisX = SensorManager.AXIS_Y;
                axisY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axisX = SensorManager.AXIS_MINUS_X;
                axisY = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                axisX = SensorManager.AXIS_MINUS_Y;
                axisY = SensorManager.AXIS_X;
                break;
        }
    }
    /**
     * A second heading source; the constructor does not register it, so a caller has to pass it to
     * a location provider.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The time is in milliseconds, as GeomagneticField expects, and the altitude comes
            // from the fix.
            geomagneticField = new GeomagneticField(
                    (float) location.getLatitude(),
                    (float) location.getLongitude(),
                    (float) location.getAltitude(),
                    System.currentTimeMillis());
            declination = -geomagneticField.getDeclination();
            // With referenceAngle 0 and a field declination of 3, the line above gives -3 and this
            // line gives 0 - (0 - 3) = 3, so the field ends up equal to the declination itself.
            declination = referenceAngle - (referenceAngle + declination);
            // Course over ground in degrees from 0 to 360; Location reports 0 when the fix has no
            // bearing, and that 0 is used as is.
            float bearing = location.getBearing();
            self.bearing = bearing;
            // Unlike the sensor path, the compass gets the bearing without the 90 degree offset,
            // while northRotation still adds it.
            appChaosCompass.setVal(bearing);
            northRotation = bearing + 90;
            float platform = -bearing;
            appCrossIv.setRotation(platform);
            if (rotationDataListener!=null){
                // A location gives no pitch or roll, so 0 is sent for both.
                rotationDataListener.onAnglesChanged(bearing,0,0);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {


        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };
    public void setRotationDataListener(RotationDataListener rotationDataListener) {
        // Holds one listener at a time; passing null stops the callbacks, since every caller
        // checks for null.
        this.rotationDataListener = rotationDataListener;
    }
}
