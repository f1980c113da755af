package com.norvabex.baselib.scanecode;

import com.google.zxing.Result;

/**
 * The outcome of a scan, delivered on the main thread. {@code tag} names the source of the
 * outcome ({@link ActivityScanerCode#TAG_CAMERA}).
 */
public interface ScanCallback {
    void onSuccess(String tag, Result result);

    void onFail(String tag, String msg);
}
