/*
 * Builds a minimal ActivityScanerCode subclass and feeds its scanner hand-made grey-scale frames,
 * so decoding is tested without a camera. A blank frame must return false and leave the callback
 * silent. A frame holding a zxing-written QR code must return true and pass its text to onSuccess,
 * which finishes the activity. A repeat of that frame must not call back again. Results cross from
 * the activity to the test through a static list.
 */
package com.norvabex.baselib.scanecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvabex.baselib.base.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The scan screen opens without camera frames, and a frame with a QR code reaches ScanCallback once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityScanerCodeTest {

    /**
     * Static because the callback lives in an activity Robolectric creates; the test clears it
     * first, since the list outlives each run.
     */
    static final List<String> results = new ArrayList<>();

    /** Set up as ScanerCodeActivity is: no layout, scanner.init() in initView, setScanCallback in loadData. */
    public static class ScanActivity extends ActivityScanerCode {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in place for everything the base
            // class sets up there.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void initView() {
            scanner.init();
        }

        @Override
        protected void loadData() {
            setScanCallback(new ScanCallback() {
                @Override
                public void onSuccess(String tag, Result result) {
                    // onSuccess stores the decoded text and finishes, which the test reads back
                    // through isFinishing; onFail prefixes its message with fail: so a failure is
                    // told apart from a decoded text.
                    results.add(result.getText());
                    finish();
                }

                @Override
                public void onFail(String tag, String msg) {
                    results.add("fail:" + msg);
                }
            });
        }

        @Override
        protected BasePresenter createPresenter() {
            return null;
        }

        @Override
        protected int getToolbarId() {
            return 0;
        }
    }

    /** A grey-scale frame (one luminance byte per pixel) of a QR code made by zxing's own writer. */
    private static byte[] qrFrame(String text, int size) throws Exception {
        // The writer returns a size by size matrix that includes the quiet zone, and get(x, y) is
        // true for a dark module.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are stored row-major at y * size + x; dark maps to 0 and light to 255,
                // which is -1 as a signed byte.
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void frameWithQrCodeReachesTheCallbackOnce() throws Exception {
        results.clear();
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        assertTrue(results.isEmpty());

        // A 200 by 200 all-zero frame is uniformly black and holds no code, so it gives false with
        // neither callback method called.
        assertFalse(activity.scanner.decodeFrame(new byte[200 * 200], 200, 200));
        assertTrue(results.isEmpty());

        byte[] frame = qrFrame("EQ-2024-0001", 200);
        // The frame gives true, and the encoded text is delivered exactly once.
        assertTrue(activity.scanner.decodeFrame(frame, 200, 200));
        assertEquals(1, results.size());
        assertEquals("EQ-2024-0001", results.get(0));
        assertTrue(activity.isFinishing());

        // After finishing, a second decode of the same frame adds nothing; its return value is not
        // checked.
        activity.scanner.decodeFrame(frame, 200, 200);
        assertEquals(1, results.size());
    }
}
