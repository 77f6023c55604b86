/*
 * Compound compass widget that inflates a layout, binds its child views and turns sensor readings
 * into rotations of a dial image. The heading comes from the rotation-vector sensor when one
 * exists, otherwise from the orientation sensor. The same listener is also registered for the
 * magnetic sensor, and every event it receives re-applies the dial rotation from compassDegree.
 * setYawAngle reads compassDegree, so the direction arrow is set relative to the latest heading.
 * Callers also position a roll indicator through setRollAngle, and the listener stays registered
 * from startListening until stopListening.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.DensityUtil;

import java.util.Locale;

public class CompassCustomView extends ConstraintLayout {

    public Context context;
    @BindView(R.id.app_chaos_compass1)
    ChaosCompassView appChaosCompass;
    @BindView(R.id.app_cross_iv)
    ImageView app_cross_iv;
    @BindView(R.id.iv_compass_bg)
    ImageView iv_compass_bg;
    @BindView(R.id.iv_towards)
    ImageView iv_towards;
    @BindView(R.id.app_pitch_iv)
    ImageView appPitchIv;
    @BindView(R.id.cl_compass_root)
    ConstraintLayout cl_compass_root;

    @BindView(R.id.rl_roll_angle)
    RelativeLayout rl_roll_angle;

    @BindView(R.id.tv_roll_angle)
    TextView tv_roll_angle;

    public SensorManager sensorManager;
    public Sensor magneticSensor;
    public Sensor rotationVectorSensor;
    public Sensor orientationSensor;
    /**
     * A 3x3 rotation matrix and the azimuth, pitch and roll angles in radians, both reused across
     * events.
     */
    public float rotationMatrix[] = new float[9];
    public float orientationAngles[] = new float[3];
    /**
     * Heading in whole degrees, kept in 0..359 on the rotation-vector path.
     */
    public int compassDegree = 0;

    public CompassCustomView(Context context) {
        this(context, null);
    }

    public CompassCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.app_compass_layout, this);
        // Fills the @BindView fields through the generated binding class, which throws if the
        // layout lacks any of the ids.
        ButterKnife.bind(this, rootView);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        // Initialize the magnetic sensor
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Get sensor manager
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);

        // Get the rotation vector sensor (preferred approach)
        rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

    }

    /**
     * Moves rl_roll_angle vertically along app_cross_iv, with the middle meaning 0°. aa is the
     * pixels per degree of the usable travel. The result depends on measured heights, so before
     * layout it is computed from zeros. For example, a cross height of 400, 8dp = 24px and an
     * indicator of 40 give aa = 336/180 ≈ 1.87 and range 200, so a roll of 30 gives topMargin
     * 200-56-20 = 124.
     */
    public void setRollAngle(float rollAngle) {
        float aa = app_cross_iv.getMeasuredHeight() - DensityUtil.dp2px(context, 8f) - rl_roll_angle.getMeasuredHeight();
        float range = app_cross_iv.getMeasuredHeight() * 0.5f;

        aa = aa / 180f;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rl_roll_angle.getLayoutParams();
        // For example, 330 becomes -30, giving topMargin 200+56-20 = 236, and the label shows
        // "-30".
        if (rollAngle > 270) {//负数时
            rollAngle -= 360;
            layoutParams.topMargin = (int) (range + Math.abs(rollAngle) * aa - rl_roll_angle.getMeasuredHeight() * 0.5f);
        } else {
            if (rollAngle > 0 && rollAngle <= 90) {
                layoutParams.topMargin = (int) (range - rollAngle * aa - rl_roll_angle.getMeasuredHeight() * 0.5);
            } else {
                // Angles of 0 or below and those in 90..270 park the indicator at the centre and
                // show 0.
                layoutParams.topMargin = (int) (range - rl_roll_angle.getMeasuredHeight() * 0.5f);
                rollAngle = 0;
            }
        }
        rl_roll_angle.setLayoutParams(layoutParams);
        // Locale.ENGLISH keeps ASCII digits whatever the device locale.
        tv_roll_angle.setText(String.format(Locale.ENGLISH, "%d", (int) rollAngle));
    }

    public void setYawAngle(float yawAngle) {
        // Set the rotation of the wind direction image based on the yawAngle and the compass degree
        float realYaw = -(compassDegree + 90) + yawAngle;
        // For example, compassDegree 30 and yaw 200 give 200-120 = 80°.
        iv_towards.setRotation(realYaw);
    }
    public void stopListening() {
        // Removes the listener from every sensor it was registered for.
        sensorManager.unregisterListener(sensorListener);
        if (orientationSensor != null || rotationVectorSensor != null) {
            sensorManager.unregisterListener((SensorEventListener) sensorListener);
        }
    }
    /**
     * Must run after construction, since it relies on the sensors looked up there; the orientation
     * fallback is looked up here only when no rotation-vector sensor exists.
     */
    public void startListening() {
        sensorManager.registerListener(sensorListener, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // Register the rotation vector sensor
        if (rotationVectorSensor == null) {
            // If the rotation vector sensor is not available, fall back to the orientation sensor
            orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            sensorManager.registerListener((SensorEventListener) sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            // If the rotation vector sensor is available, use it to get the compass direction
            sensorManager.registerListener(sensorListener, rotationVectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }
    /**
     * Shared by all registrations; runs on the thread that delivers sensor events, which for this
     * registration form is the main thread.
     */
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {

                case Sensor.TYPE_ROTATION_VECTOR:
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                    SensorManager.getOrientation(rotationMatrix, orientationAngles);
                    // Azimuth ranges from -180 to 180; for example, -45.7 truncates to -45 and
                    // maps to 315.
                    float rawCompassDegree = (float) Math.toDegrees(orientationAngles[0]);
                    // Map the degree value to 0-360
                    compassDegree = ((int) rawCompassDegree + 360) % 360;

                    break;
                case Sensor.TYPE_ORIENTATION:
                    // values[0] is the azimuth in degrees, and the cast truncates it toward zero.
                    float degree = event.values[0];
                    // Handle ORIENTATION sensor data here
                    compassDegree = (int) degree;

                    break;
            }
            // Counter-rotates the dial by the heading plus a quarter turn; for example,
            // compassDegree 315 gives -405, which setRotation treats the same as -45.
            float rotationDegree = -(compassDegree + 90);
            // Set the rotation angle of the ImageView
            iv_compass_bg.setRotation(rotationDegree);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Returns the heading from the last event, or 0 before any event.
     */
    public int getCompassDegree() {
        return compassDegree;
    }

}
