package com.sydatec.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.WindowManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/** What the user and the system do on the device, outside the game and the SDK (used by tests and the example). */
public final class Device {

    private Device() {
    }

    /** The device is on Wi-Fi (Robolectric's default network is a mobile one without a type name). */
    public static void useWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The sdcard is mounted (Robolectric starts with it removed), with the apps' folders on it (Android/obb/<package>);
     * 16 GB of 4 KB blocks, 6 GB free.
     */
    public static void mountSdcard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4194304, 1572864, 1572864);
    }

    /** A photo of the user's, width x height, in the Pictures folder: its middle third green, the rest red (grainy). */
    public static Uri photo(String name, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random noise = new Random(width * 31L + height);
        for (int x = 0; x < width; x++) {
            int colour = x < width / 3 || x >= width - width / 3 ? 0xe00000 : 0x00e000;
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, colour ^ (noise.nextInt() & 0x0f0f0f));
            }
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /**
     * The user picks the images (none: cancels) in the system's picker that the activity opened, or that a screen of
     * the app it opened opens; each answer goes back to the activity that asked for it.
     */
    public static void pickImages(Activity activity, Uri... images) throws ClassNotFoundException {
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        if (Intent.ACTION_GET_CONTENT.equals(opened.intent.getAction())) {
            Intent answer = new Intent();
            if (images.length > 0) {
                answer.setData(images[0]);
                ClipData clip = ClipData.newRawUri("images", images[0]);
                for (int i = 1; i < images.length; i++) {
                    clip.addItem(new ClipData.Item(images[i]));
                }
                answer.setClipData(clip);
            }
            shadowOf(activity).receiveResult(opened.intent, images.length > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
            return;
        }
        Activity screen = Robolectric.buildActivity(Class.forName(opened.intent.getComponent().getClassName()).asSubclass(Activity.class), opened.intent).setup().get();
        pickImages(screen, images);
        shadowOf(activity).receiveResult(opened.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * The user leaves Google's sign-in screen that the activity opened; Play services answer with the account they
     * were handed (GoogleSignIn.signIn), else as cancelled.
     */
    public static void finishGoogleSignIn(Activity activity) {
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent());
    }

    /** Google Play has put the app's main expansion file of that version code in its obb folder. Returns the file. */
    public static File deliverExpansionFile(Context context, int versionCode) throws IOException {
        File file = new File(context.getObbDir(), "main." + versionCode + "." + context.getPackageName() + ".obb");
        Files.write(file.toPath(), new byte[4096]);
        return file;
    }

    /**
     * The user answers the system's permission screen that the activity opened: the named permissions are granted,
     * the others denied; the answer reaches the activity the way the system hands it back.
     */
    public static void answerPermissions(Activity activity, String... granted) {
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = screen.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        List<String> allowed = Arrays.asList(granted);
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            if (allowed.contains(asked[i])) {
                shadowOf(activity.getApplication()).grantPermissions(asked[i]);
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, answer);
    }

    /** An app is installed whose activity takes shared images and KakaoStory's posting link (storylink://). */
    public static void installShareApp(Context context, String packageName) {
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        packageManager.installPackage(info);
        ComponentName activity = new ComponentName(packageName, packageName + ".ShareActivity");
        packageManager.addActivityIfNotPresent(activity);
        IntentFilter image = new IntentFilter(Intent.ACTION_SEND);
        image.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            image.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        IntentFilter link = new IntentFilter(Intent.ACTION_SEND);
        link.addCategory(Intent.CATEGORY_DEFAULT);
        link.addDataScheme("storylink");
        packageManager.addIntentFilterForActivity(activity, image);
        packageManager.addIntentFilterForActivity(activity, link);
    }

    /**
     * The system saves an image in MediaStore (Pictures/{folder}/{name}) and tells the observers of the images table,
     * as MediaProvider does; width and height are the screen's. Returns the image's path.
     */
    public static String saveImage(Context context, String folder, String name, long dateTaken) throws IOException {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTaken);
        values.put(MediaStore.MediaColumns.WIDTH, size.x);
        values.put(MediaStore.MediaColumns.HEIGHT, size.y);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        resolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
