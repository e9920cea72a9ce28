/*
 * Reports device shakes from the accelerometer to an OnShakeListener. Registration happens in the
 * constructor, at game sampling rate. Each reading at least 70 ms after the last accepted one is
 * compared with it and turned into a speed, and onShake is called when that speed is 3000 or more.
 * The listener must be set before readings arrive, and unregister stops delivery.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor sensor;
    private Context context;

    // 速度阈值，当摇晃速度达到这值后产生作用
    private static final int SHAKE_THRESHOLD = 3000;
    // 两次检测的时间间隔
    private static final int MIN_INTERVAL = 70;
    private long lastTime;
    private float lastX, lastY, lastZ;

    private OnShakeListener listener;

    public ShakeDetector(Context context) {
        this.context = context;
        register();
    }

    public void register() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service or an accelerometer, nothing is registered and no shake is
        // reported.
        if (sensorManager != null)
            //加速度传感器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null)
            // 参数三，采样频率
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public interface OnShakeListener {
        void onShake();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 现在检测时间
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastTime;
        if (timeInterval < MIN_INTERVAL) {
            return;
        }
        lastTime = currentTime;

        // 获取xyz体现加速度感应器的基本数据
        float gravityChangeX = event.values[0];
        float gravityChangeY = event.values[1];
        float gravityChangeZ = event.values[2];

        // 与上次数据的差值
        float deltaX = gravityChangeX - lastX;
        float deltaY = gravityChangeY - lastY;
        float deltaZ = gravityChangeZ - lastZ;

        lastX = gravityChangeX;
        lastY = gravityChangeY;
        lastZ = gravityChangeZ;

        // The speed is the change per millisecond times 10000. A change of 0.3 on each axis over
        // 70 ms gives about 0.52 / 70 × 10000 ≈ 74, while reaching 3000 in 70 ms takes a change of
        // 21.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)
                / timeInterval * 10000;

        // 达到速度阀值，发出提示
        if (speed >= SHAKE_THRESHOLD) {
            listener.onShake();
        }
    }

}
