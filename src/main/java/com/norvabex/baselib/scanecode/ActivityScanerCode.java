package com.norvabex.baselib.scanecode;

import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norvabex.baselib.base.BasePresenter;

/**
 * A screen that scans a code with the camera. The subclass calls {@code scanner.init()} in
 * initView to start the camera and {@link #setScanCallback(ScanCallback)} to say where the result goes.
 * Each preview frame is decoded with zxing on a worker thread until one holds a code; that text
 * goes to the callback once. A device without a camera (or one that sends no frames) still shows
 * the screen; a camera that cannot be opened is reported through onFail.
 */
public abstract class ActivityScanerCode extends AppCompatActivity {

    public static final String TAG_CAMERA = "camera";

    /** Handed over by setScanCallback while the subclass's loadData runs. */
    private static ScanCallback pendingCallback;

    protected Scanner scanner;
    private BasePresenter presenter;
    private ScanCallback scanCallback;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    protected abstract BasePresenter createPresenter();

    /** The id of a Toolbar in the layout to use as the action bar, 0 for none. */
    protected abstract int getToolbarId();

    /** Sets where the result of the scan on screen goes. */
    public static void setScanCallback(ScanCallback callback) {
        pendingCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getLayoutId() != 0) {
            // The subclass's own views lie over the camera picture.
            getLayoutInflater().inflate(getLayoutId(), root, true);
        } else {
            TextView hint = new TextView(this);
            hint.setText("将二维码/条码放入框内，即可自动扫描");
            hint.setTextColor(Color.WHITE);
            hint.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.bottomMargin = (int) (96 * getResources().getDisplayMetrics().density);
            root.addView(hint, params);
        }
        setContentView(root);
        if (getToolbarId() != 0) {
            Toolbar toolbar = findViewById(getToolbarId());
            setSupportActionBar(toolbar);
        }
        scanner = new Scanner(preview);
        presenter = createPresenter();
        initView();
        loadData();
        scanCallback = pendingCallback;
        pendingCallback = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanner.stopCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.startCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanner.release();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /** The camera preview and the decoder behind this screen. */
    public class Scanner implements SurfaceHolder.Callback, Camera.PreviewCallback {

        private final SurfaceView preview;
        private final MultiFormatReader reader = new MultiFormatReader();
        private HandlerThread decodeThread;
        private Handler decodeHandler;
        private Camera camera;
        private boolean initialized;
        private boolean surfaceReady;
        private boolean delivered;

        Scanner(SurfaceView preview) {
            this.preview = preview;
        }

        /** Starts the decoder and, once the preview surface exists, the camera. */
        public void init() {
            if (initialized) {
                return;
            }
            initialized = true;
            decodeThread = new HandlerThread("scan-decode");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
            preview.getHolder().addCallback(this);
        }

        void startCamera() {
            if (!initialized || !surfaceReady || camera != null || delivered) {
                return;
            }
            try {
                camera = Camera.open();
                if (camera == null) {
                    // No back camera: the screen stays open without a picture.
                    return;
                }
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(preview.getHolder());
                camera.startPreview();
                camera.setOneShotPreviewCallback(this);
            } catch (Exception e) {
                stopCamera();
                fail("无法打开相机，请检查相机权限");
            }
        }

        void stopCamera() {
            if (camera != null) {
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }

        void release() {
            stopCamera();
            if (decodeThread != null) {
                decodeThread.quit();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;
            startCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
            stopCamera();
        }

        @Override
        public void onPreviewFrame(final byte[] data, Camera camera) {
            final Camera.Size size = camera.getParameters().getPreviewSize();
            decodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!decodeFrame(data, size.width, size.height)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Ask for the next frame.
                                if (ActivityScanerCode.Scanner.this.camera != null) {
                                    ActivityScanerCode.Scanner.this.camera.setOneShotPreviewCallback(ActivityScanerCode.Scanner.this);
                                }
                            }
                        });
                    }
                }
            });
        }

        /**
         * Decodes one frame: {@code data} starts with width × height luminance bytes (the Y plane
         * of the camera's NV21 frames). A code found is handed to the callback on the main thread,
         * once per screen. Returns whether a code was found.
         */
        public boolean decodeFrame(byte[] data, int width, int height) {
            final Result result;
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException | IllegalArgumentException e) {
                return false;
            } finally {
                reader.reset();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (delivered) {
                        return;
                    }
                    delivered = true;
                    stopCamera();
                    if (scanCallback != null) {
                        scanCallback.onSuccess(TAG_CAMERA, result);
                    }
                }
            });
            return true;
        }

        private void fail(String msg) {
            if (!delivered && scanCallback != null) {
                delivered = true;
                scanCallback.onFail(TAG_CAMERA, msg);
            }
        }
    }
}
