/*
 * Static helpers used across the app: EditText input filters, phone and password checks, lenient
 * number parsing that falls back to zero, two-decimal rounding, package-manager and connectivity
 * queries, and a snapshot of a View into a bitmap plus PNG file. The methods share no state. The
 * two compiled patterns are built once and reused by the validators. MapNavigator relies on
 * isPackageInstalled to decide which map apps to offer.
 */
package com.lordevo.environment.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.bean.ViewToImage;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 文件描述: 输入、校验、数字格式化等常用工具
 */
public class KeyboardUtils
{
    /**
     * 手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 密码可用的字符：可见的 ASCII 字符（不含空格、中文）
     */
    private static final Pattern PASSWORD_CHARS = Pattern.compile("^[\\x21-\\x7E]*$");

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view)
    {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With flags 0 the keyboard is hidden whether it was opened explicitly or implicitly;
            // the view only supplies the window token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 限制输入长度
     */
    public static void setMaxLength(EditText editText, int maxLength)
    {
        // Replaces any filters already set on the EditText, so whichever of this method or
        // limitPasswordInput runs last wins.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 密码输入：限制长度，且只能输入可见的 ASCII 字符（空格、中文等被丢弃）
     */
    public static void limitPasswordInput(EditText editText, int maxLength)
    {
        // Keeps only characters strictly between space and DEL; for example, pasting "ab c中" keeps
        // "abc".
        InputFilter charFilter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c > 0x20 && c < 0x7F) {
                    kept.append(c);
                }
            }
            // null keeps the input as typed
            return kept.length() == end - start ? null : kept.toString();
        };
        // The character filter runs first, so the length limit counts only the characters that
        // survive it.
        editText.setFilters(new InputFilter[]{charFilter, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 手机号格式校验
     */
    public static boolean isPhoneNumber(String phone)
    {
        // isEmpty guards against null before matching; an 11-digit string whose second digit is 2
        // fails the pattern.
        return !TextUtils.isEmpty(phone) && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * 密码强度校验（弱口令拒绝）：8-16 位可见字符，不含空格，
     * 大写字母、小写字母、数字、特殊字符四类中至少包含三类
     */
    public static boolean isValidPassword(String password)
    {
        // Length is checked before the character pattern, so 7 or 17 characters fail regardless of
        // content.
        if (TextUtils.isEmpty(password) || password.length() < 8 || password.length() > 16) {
            return false;
        }
        if (!PASSWORD_CHARS.matcher(password).matches()) {
            return false;
        }
        // Each character falls into exactly one of four classes; since the pattern already
        // excluded spaces and non-ASCII, "special" here means ASCII punctuation.
        boolean upper = false, lower = false, digit = false, special = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else {
                special = true;
            }
        }
        int kinds = (upper ? 1 : 0) + (lower ? 1 : 0) + (digit ? 1 : 0) + (special ? 1 : 0);
        // Example: "Abcdefg1" has upper, lower and digit, 3 kinds, so it passes; "abcdefg12" has
        // only 2 kinds and is rejected.
        return kinds >= 3;
    }

    /**
     * 字符串转 float，空或格式错误返回 0
     */
    public static float toFloat(String value)
    {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            // Surrounding whitespace is trimmed first, so " 3.5 " gives 3.5. A real zero and a
            // parse failure both return 0.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 字符串转 double，空或格式错误返回 0
     */
    public static double toDouble(String value)
    {
        if (TextUtils.isEmpty(value)) {
            return 0d;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /**
     * 字符串转 int，空或格式错误返回 0
     */
    public static int parseInt(String value)
    {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Decimal strings such as "3.0" fail Integer.parseInt and therefore also yield 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 保留两位小数（四舍五入），返回数值
     */
    public static double format(Double value)
    {
        // null, NaN and infinities map to 0 because BigDecimal.valueOf cannot represent NaN or
        // infinity.
        if (value == null || value.isNaN() || value.isInfinite()) {
            return 0d;
        }
        // BigDecimal.valueOf goes through Double.toString, so 2.345 rounds HALF_UP to 2.35 instead
        // of being skewed by its binary form.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 最多两位小数的文字（四舍五入，去掉末尾的 0），如 12.5、3、0.33
     */
    public static String formatNumber(double value)
    {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        // stripTrailingZeros turns 12.50 into 12.5 and 3.00 into 3, and toPlainString keeps a
        // value like 300 from printing as 3E+2.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 当前应用的版本名，取不到时为空字符串
     */
    public static String getVersionName(Context context)
    {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName is normalised to "", the same as the failure case.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 手机上是否装有该包名的应用
     */
    public static boolean isPackageInstalled(Context context, String packageName)
    {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected(Context context)
    {
        // A null context falls back to the app-wide context from AppContext.
        Context ctx = context != null ? context : AppContext.getInstance().getContext();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which counts as disconnected.
        return info != null && info.isConnected();
    }

    /**
     * 目录不存在时创建
     */
    public static void ensureDir(String path)
    {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
    }

    /**
     * View 转图片：按 View 当前大小画在白底上，存为缓存目录下的 PNG。
     * 保存失败时返回结果的 file 为 null。
     */
    public static ViewToImage viewToImage(View view)
    {
        ViewToImage result = new ViewToImage();
        // A view that has not been laid out reports a size of 0, and Bitmap.createBitmap rejects
        // zero dimensions, so each side is at least 1 pixel.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes before view.draw, so transparent parts of the view appear white in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        result.setBitmap(bitmap);

        Context context = view.getContext();
        // Prefers the external cache directory and falls back to the internal cache when there is
        // no external one.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The millisecond timestamp in the name keeps successive snapshots from overwriting each
        // other.
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        // The bitmap is already set on the result, so callers still get the image when saving
        // fails and file stays null.
        if (FileUploader.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, false)) {
            result.setFile(file);
        }
        return result;
    }
}
