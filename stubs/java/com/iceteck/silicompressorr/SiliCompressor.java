// Stand-in for SiliCompressor (com.iceteck.silicompressorr, not served by any registry): there is no
// video encoder here, so compressVideo copies the video unchanged into the destination folder and
// returns the copy's path (the size and bit-rate arguments are ignored).
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {

    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws URISyntaxException {
        File source = new File(videoFilePath);
        if (!source.isFile()) {
            throw new URISyntaxException(videoFilePath, "no such video file");
        }
        File dir = new File(destinationDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot) : ".mp4";
        File target = new File(dir, "VIDEO_" + System.currentTimeMillis() + ext);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            target.delete();
            return null;
        }
        return target.getAbsolutePath();
    }
}
