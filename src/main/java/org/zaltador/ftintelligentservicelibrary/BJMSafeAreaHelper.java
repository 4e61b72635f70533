/*
 * Works out how far content must be inset to clear a screen cutout, and keeps the result in one
 * static four-float array ordered top, right, bottom, left. updateCutoutRect must run first with a
 * live Activity. On API 28 and above it reads the platform cutout through reflection; below that
 * it uses the first of the HW, OPPO, VIVO and MI checks that reports a cutout, with its matching
 * measure. The four getters then read single slots of that shared array. Vendor lookup failures
 * are printed and end as a false check or a null array.
 */
package org.zaltador.ftintelligentservicelibrary;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

/**
 * 用于获取安全区域数据，包括裁剪区域和刘海屏屏幕区域
 */
public class BJMSafeAreaHelper {
    // vivo刘海屏型号适配
    private static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;
    private static final float CUTOUT_VIVO_HEIGHT_DP = 27f;
    // [top, right, bottom, left]
    private static float[] cutoutRect = null;

    /**
     * Precondition: updateCutoutRect has returned true, because the getters read the array
     * directly without checking it.
     */
    public static float getPaddingTop() {
        return cutoutRect[0];
    }

    public static float getPaddingButtom() {
        return cutoutRect[2];
    }

    public static float getPaddingLeft() {
        return cutoutRect[3];
    }

    public static float getPaddingRight() {
        return cutoutRect[1];
    }

    /**
     * Returns false for a null Activity; otherwise returns whether the array is non-null after the
     * probe. The vendor checks run in a fixed order and stop at the first hit, so a device that
     * matches two checks is measured by the earlier one.
     */
    public static boolean updateCutoutRect(Activity tmpActivity) {

        if (tmpActivity == null) {
            return false;
        }

        boolean bHasCutout = false;

        // On API 28 and above only the platform path runs, and the vendor checks are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cutoutRect = getCutoutSize_Google(tmpActivity);
        } else {
            if (hasCutoutInScreen_HW(tmpActivity)) {
                cutoutRect = getCutoutSize_HW(tmpActivity);
            } else if (hasCutoutInScreen_OPPO(tmpActivity)) {
                cutoutRect = getCutoutSize_OPPO(tmpActivity);
            } else if (hasCutoutInScreen_VIVO(tmpActivity)) {
                cutoutRect = getCutoutSize_VIVO(tmpActivity);
            } else if (hasCutoutInScreen_MI(tmpActivity)){
                cutoutRect = getCutoutSize_MI(tmpActivity);
            }
        }

        if(cutoutRect != null){
            bHasCutout = true;
            return bHasCutout;
        }

        return bHasCutout;
    }

    @TargetApi(23)
    private static float[] getCutoutSize_Google(Activity tmpActivity) {
        // The rotation decides which side of the safe insets becomes the top padding.
        int degree = tmpActivity.getWindowManager().getDefaultDisplay().getRotation();
        WindowInsets insets = tmpActivity.getWindow().getDecorView().getRootWindowInsets();
        Class dcClass = null;
        Integer top = 0;
        Integer bottom = 0;
        Integer left = 0;
        Integer right = 0;
        try {
            // The cutout is reached by reflection; a null cutout gives null, and any exception is
            // printed and also gives null.
            Method m = insets.getClass().getMethod("getDisplayCutout");
            Object dc1 = m.invoke(insets);
            if (dc1 == null) {
                return null;
            }

            dcClass = dc1.getClass();

            Method getSafeInsetTopMethod = dcClass.getMethod("getSafeInsetTop");
            Method getSafeInsetBottomMethod = dcClass.getMethod("getSafeInsetBottom");
            Method getSafeInsetLeftMethod = dcClass.getMethod("getSafeInsetLeft");
            Method getSafeInsetRightMethod = dcClass.getMethod("getSafeInsetRight");

            Object objTop = getSafeInsetTopMethod.invoke(dc1);
            Object objBottom = getSafeInsetBottomMethod.invoke(dc1);
            Object objLeft = getSafeInsetLeftMethod.invoke(dc1);
            Object objRight = getSafeInsetRightMethod.invoke(dc1);

            // All four insets must come back; a null in any one of them yields null rather than a
            // partial rectangle.
            if (objTop != null && objBottom != null && objLeft != null && objRight != null) {
                top = (Integer) objTop;
                bottom = (Integer) objBottom;
                left = (Integer) objLeft;
                right = (Integer) objRight;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        float realTop = 0, realBottom = 0, realLeft = 0, realRight = 0;

        // Takes the inset from the side that faces the top: ROTATION_90 uses left, ROTATION_180
        // uses bottom, and every other value, ROTATION_270 included, uses right.
        if (degree == Surface.ROTATION_0) {
            realTop = top;
        } else if (degree == Surface.ROTATION_90) {
            realTop = left;
        } else if (degree == Surface.ROTATION_180) {
            realTop = bottom;
        } else {
            realTop = right;
        }


        // Only realTop is ever assigned, so the result is always {top, 0, 0, 0}.
        float paddingTop = 1.0f * realTop;
        float paddingBottom = 1.0f * realBottom;
        float paddingLeft = 1.0f * realLeft;
        float paddingRight = 1.0f * realRight;

        // The slot order matches the getters: index 0 top, 1 right, 2 bottom, 3 left.
        float[] rect = new float[]{paddingTop, paddingRight, paddingBottom, paddingLeft};
        return rect;
    }

    // 华为刘海屏检测
    private static boolean hasCutoutInScreen_HW(Activity tmpActivity) {
        boolean ret = false;
        try {
            // The class is loaded through the Activity's class loader; when it is absent the
            // exception is printed and the check answers false.
            ClassLoader classLoader = tmpActivity.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static float[] getCutoutSize_HW(Activity tmpActivity){

        int[] cutoutSize = null;
        try {
            ClassLoader classLoader = tmpActivity.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            cutoutSize = (int[]) get.invoke(HwNotchSizeUtil);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        float[] rect = null;
        // Index 1 is taken as the cutout height; a null result or fewer than two entries returns
        // null.
        if (cutoutSize != null && cutoutSize.length >= 2) {

            int realCutoutHeight = cutoutSize[1];
            // Uses the decor view's laid-out size, which is 0 before layout, so the 720 rule below
            // cannot match then.
            int minPixels = getMinPixels(tmpActivity);

            // 720 像素宽的屏幕上刘海高度超过 80 时按 2/3 缩小
            if (realCutoutHeight > 80 && 720 == minPixels) {
                // Integer division happens before the multiply: a height of 100 becomes 100 / 3 =
                // 33, then 66, not 66.67.
                realCutoutHeight = realCutoutHeight / 3 * 2;
            }

            float f1 = 1.0f * realCutoutHeight;

            rect = new float[]{f1, 0, 0, 0};

        }
        return rect;
    }


    private static boolean hasCutoutInScreen_OPPO(Activity tmpActivity) {
        final String FEATURE_OPPO = "com.oppo.feature.screen.heteromorphism";
        // A system feature flag is the whole test here; no reflection is used.
        return tmpActivity.getPackageManager().hasSystemFeature(FEATURE_OPPO);
    }

    private static float[] getCutoutSize_OPPO(Activity tmpActivity) {

        float[] rect = null;

        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Object SystemPropertiesInst = SystemProperties.newInstance();

            String cutoutConfig = (String) SystemProperties.getMethod("get", String.class)
                    .invoke(SystemPropertiesInst, "ro.oppo.screen.heteromorphism");

            // A null or empty property value returns null, so no rectangle is produced.
            if (TextUtils.isEmpty(cutoutConfig)) {
                return rect;
            }

            // The last comma-separated field is read as the height, so a value of "x,y,90" gives a
            // top of 90. A non-numeric field throws, is caught and printed, and leaves null.
            String[] cutoutArr = cutoutConfig.split(",");
            if (cutoutArr.length > 0) {
                int cutoutHeight = Integer.valueOf(cutoutArr[cutoutArr.length - 1]);
                float[] testc = new float[]{(float) cutoutHeight * 1f, 0f, 0f, 0f};
                rect = testc;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rect;
    }

    private static boolean hasCutoutInScreen_VIVO(Activity tmpActivity) {
        boolean ret = false;

        try {
            ClassLoader classLoader = tmpActivity.getClassLoader();
            Class FtFeature = classLoader.loadClass("com.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);

            // The feature id passed is the class constant, and the loaded Class object is given as
            // the receiver for invoke.
            ret = (boolean) get.invoke(FtFeature, NOTCH_IN_SCREEN_VOIO);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static float[] getCutoutSize_VIVO(Activity tmpActivity) {

        // Nothing is queried: the height is a fixed 27 dp converted to pixels, so at density 3.0
        // it is 27 × 3.0 + 0.5 = 81.5.
        float CUTOUT_VIVO_HEIGHT = dp2px(tmpActivity, CUTOUT_VIVO_HEIGHT_DP);

        float[] rect = new float[]{CUTOUT_VIVO_HEIGHT, 0, 0, 0};

        return rect;
    }

    private static boolean hasCutoutInScreen_MI(Activity tmpActivity) {
        boolean ret = false;
        int result = 0;
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Object SystemPropertiesInst = SystemProperties.newInstance();

            // The property must parse as an int, and only exactly 1 counts as a cutout. A missing
            // or non-numeric value throws, is printed, and the check answers false.
            result = Integer.parseInt((String) SystemProperties.getMethod("get", String.class).invoke(SystemPropertiesInst, "ro.miui.notch"));
            ret = result == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    private static float[] getCutoutSize_MI(Activity tmpactivity) {
        float[] rect = null;

        float realCutoutHeight = 0f;

        // Prefers the framework dimen notch_height; getIdentifier returns 0 when it is not
        // defined, which leads to the fallback.
        int resourceId = tmpactivity.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            realCutoutHeight = tmpactivity.getResources().getDimensionPixelSize(resourceId);
            float[] test = new float[]{realCutoutHeight * 1f, 0f, 0f, 0f};
            rect = test;
        } else {
            int maxPixels = getMaxPixels(tmpactivity);

            // Without that resource, the height is chosen by the longer screen side: 2244 gives
            // 85, and any other size, including 0 before layout, gives 89.
            realCutoutHeight = maxPixels == 2244 ? 85 : 89;
            float[] test = new float[]{realCutoutHeight * 1f, 0f, 0f, 0f};
            rect = test;
        }
        return rect;
    }



    /**
     * Like getMaxPixels, this reads the decor view's laid-out size and returns 0 before layout.
     */
    private static int getMinPixels(Activity tmpactivity) {

        View dv = tmpactivity.getWindow().getDecorView();

        int width = dv.getWidth();
        int height = dv.getHeight();

        return Math.min(width, height);
    }

    private static int getMaxPixels(Activity tmpactivity) {

        View dv = tmpactivity.getWindow().getDecorView();

        int width = dv.getWidth();
        int height = dv.getHeight();

        return Math.max(width, height);
    }

    private static float dp2px(Activity tmpactivity, float dp) {
        final float scale = tmpactivity.getResources().getDisplayMetrics().density;
        // The 0.5 is added but no truncation follows, so 27 dp at density 2.0 returns 54.5 rather
        // than a whole pixel count.
        return dp * scale + 0.5f;
    }
}
