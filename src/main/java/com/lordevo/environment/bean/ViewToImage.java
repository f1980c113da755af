/*
 * Pairs a Bitmap with a File, both set and returned by reference.
 */
package com.lordevo.environment.bean;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

/**
 * View转图片返回数据
 */
public class ViewToImage implements Serializable {

    private Bitmap bitmap;

    /**
     * No link between bitmap and file is kept here; each is set on its own, and either may stay
     * null.
     */
    private File file;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public File getFile() {
        return file;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFile(File file) {
        this.file = file;
    }

}
