/*
 * Wraps one MediaRecorder that records microphone audio as AMR narrowband into a named file under
 * the app's audio directory. startRecording creates the recorder and stopRecording releases it, so
 * the recorder field is non-null only from a successful start until the next stop. Pause and
 * resume act on that same recorder. The amplitude getters poll it for a level meter, and
 * getSmoothedAmplitude keeps a running average in a field that startRecording resets to zero.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;
import android.os.Environment;

import com.belvebex.zbmy.main.api.AppConstants;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private static final double SMOOTHING_FACTOR = 0.6;
    private MediaRecorder recorder = null;
    private double smoothedAmplitude = 0.0;

    //开始录制音频，如果外部存储不可访问，则不能开始录制
    @SuppressLint("InlinedApi")
    public void startRecording(String audioName) {
        // Without mounted external storage, nothing is created and the call returns silently,
        // leaving the recorder null.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // A second start while a recorder exists is ignored. A failed prepare or start releases
        // the recorder.
        if (this.recorder != null) {
            return;
        }
        this.recorder = new MediaRecorder();

        // 设置音频录入源
        this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置录制音频的输出格式
        this.recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        // 设置音频的编码格式
        this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // 判断目录是否存在，不存在则创建该目录
        File file = new File(AppConstants.audioDir);
        if (!file.exists()) {
            file.mkdir();
        }

        // 设置录制好的音频文件保存路径
        this.recorder.setOutputFile(AppConstants.audioDir + audioName);

        // 录制音频
        try {
            this.recorder.prepare();
            this.recorder.start();
            smoothedAmplitude = 0;
        } catch (IllegalStateException e) {
            System.out.print(e.getMessage());
            this.recorder.release();
            this.recorder = null;
        } catch (IOException e) {
            System.out.print(e.getMessage());
            this.recorder.release();
            this.recorder = null;
        }
    }

    // 停止录制
    public void stopRecording() {
        if (this.recorder != null) {
            try {
                // stop can throw when no valid audio was captured; the exception is swallowed so
                // that release still runs and the field is still cleared.
                this.recorder.stop();
            } catch (RuntimeException e) {
                System.out.print(e.getMessage());
            }
            this.recorder.release();
            this.recorder = null;
        }
    }

    // 暂停录制
    public void pauseRecording() {
        if (this.recorder != null) {
            this.recorder.stop();
        }
    }

    // 继续录制
    public void resumeRecording() {
        if (this.recorder != null) {
            this.recorder.start();
        }
    }

    //  获取当前音频振幅
    public double getCurrentAmplitude() {
        if (this.recorder != null) {
            // The raw peak reported since the previous poll is scaled by a fixed divisor; for
            // example, a peak of 5400 yields 2.0.
            return (recorder.getMaxAmplitude() / 2700.0);
        } else {
            return 0;
        }
    }

    // 获取平滑的音频振幅
    public double getSmoothedAmplitude() {
        // This is an exponential moving average in which each call weights the new reading 0.6 and
        // the previous value 0.4. Starting from 0, a reading of 2.0 gives 1.2, and a second
        // reading of 2.0 gives 1.68.
        smoothedAmplitude = SMOOTHING_FACTOR * getCurrentAmplitude()
                + (1 - SMOOTHING_FACTOR) * smoothedAmplitude;
        return smoothedAmplitude;
    }
}
