/*
 * Detects new screenshots by watching the external images table of MediaStore and reporting them
 * to a listener, and offers helpers that downscale an image and save it again as JPEG. register()
 * starts a background HandlerThread and attaches MediaContentObserver to it. Each change that
 * passes a 3 s debounce, the pause flag and a listener check schedules a ScheduleTask. That task
 * reads the newest image row, checks it with checkScreenShot and checkCallback, then calls
 * onScreenShot, tries again, or after MAX_COUNT failed runs calls onReceiveScreenShotFailure. The
 * observer thread and the scheduled tasks share the listener, the pause flag, the start timestamp,
 * the screen size and the cache of reported paths.
 */
package sdk.proxy.screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScreenShotObserver {
    /**
     * Number of failed runs after which a ScheduleTask reports the failure and cancels itself.
     */
    public static final int MAX_COUNT = 5;
    /**
     * handleMediaContentChange reads all four columns; getAllMediaData reads only the path and the
     * date taken.
     */
    private static final String[] MEDIA_PROJECTIONS = new String[]{
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT,
    };

    /**
     * A path matches when its lowercased form contains any of these substrings.
     */
    private static final String[] KEYWORDS = new String[]{
            "screenshot", "screen_shot", "screen-shot", "screen shot", "截屏", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "/$mumu共享文件夹/mumu"
    };

    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own instance; only formatTime
     * uses it, for logging.
     */
    private static ThreadLocal<DateFormat> DATE_FORMAT = new ThreadLocal<DateFormat>() {
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        }
    };

    /**
     * Limit of sHasCallbackPaths; at this size checkCallback drops the oldest quarter before
     * adding.
     */
    private final int MAX_CACHE_COUNT = 20;
    /**
     * Limit on the longer side in saveBitmap; images with both sides under it are decoded at full
     * size.
     */
    private final static int SIZE_MAX = 1200;
    private final static int JPG_QUALITY = 80;
    public final static String TEMP_ATTACH_IMAGE_NAME = "ss_image.jpg";

    private OnScreenShotListener listener;
    private MediaContentObserver mExternalObserver;
    private HandlerThread observerThread;
    private Context context;
    private ContentResolver contentResolver;
    private int screenWidth;
    private int screenHeight;
    /**
     * Set in register(); checkScreenShot rejects any row whose DATE_TAKEN is earlier, so images
     * from before listening began are never reported.
     */
    private long startListenerTimestamp = 0;
    /**
     * Paths already handed to checkCallback, oldest first; unregister() clears it.
     */
    private List<String> sHasCallbackPaths = new ArrayList<String>(MAX_CACHE_COUNT);
    /**
     * Set by onPause() and cleared by onResume() and register(); while true, the observer ignores
     * changes.
     */
    private boolean pause = false;


    public ScreenShotObserver(Context context, OnScreenShotListener listener) {
        // Only the application context is kept, because the observer can outlive the caller's
        // context.
        this.context = context.getApplicationContext();
        contentResolver = this.context.getContentResolver();
        this.listener = listener;
    }

    public void register() {
        // A non-null observer means register() already ran, so a second call starts no second
        // thread and adds no second registration.
        if (mExternalObserver != null) {
            return;
        }

        onResume();
        // Observer callbacks run on this thread's looper, not on the caller's thread.
        observerThread = new HandlerThread("screenShot");
        observerThread.start();
        Handler observerHandler = new Handler(observerThread.getLooper());
        mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, observerHandler);
        // With false, only notifications for this URI or its ancestors arrive, not those sent only
        // for a descendant item URI.
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver);
        // Taken after registering; changes that arrive before this value is set still compare
        // against the earlier value.
        startListenerTimestamp = System.currentTimeMillis();
        // The screen size is read once here, and the size check uses these values for the whole
        // registration.
        getScreenRawSize();
        SSLog.i("screenWidth = %d, screenHeight = %d", screenWidth, screenHeight);
    }

    public void unregister() {
        if (mExternalObserver != null) {
            contentResolver.unregisterContentObserver(mExternalObserver);
            mExternalObserver = null;
        }
        if (observerThread != null) {
            observerThread.quit();
            observerThread = null;
        }
        sHasCallbackPaths.clear();
        // With the listener gone, any ScheduleTask still scheduled cancels itself on its next run.
        listener = null;
    }

    private String formatTime(long currentTimeMillis) {
        return DATE_FORMAT.get().format(new Date(currentTimeMillis));
    }

    /**
     * A failed checkScreenShot result is returned unchanged. For a new path, checkCallback has
     * already cached it, so a missing file removes it again to let a later run report it. A path
     * that was already reported yields a success result that ScheduleTask ends without a callback.
     */
    private Result handleMediaRowData(String imagePath, long dateTaken, int width, int height) {
        Result checkResult = checkScreenShot(imagePath, dateTaken, width, height);
        if (!checkResult.success) {
            SSLog.i("checkScreenShot not match");
            return checkResult;
        }
        if (!checkCallback(imagePath)) {
            File file = new File(imagePath);
            if (!file.exists()) {
                sHasCallbackPaths.remove(imagePath);
                return new Result(false,"the lastest image don't exist",true);
            }
            return checkResult;
        }
        return new Result(true,true);
    }

    private Result checkScreenShot(String imagePath, long dateTaken, int width, int height) {
        /**
         * 判断图片时间
         */
        long timestamp = System.currentTimeMillis();
        // A failed query leaves dateTaken at 0, which is always below the start timestamp, so that
        // case fails here.
        boolean timeLessThanStartTimestamp = dateTaken < startListenerTimestamp;
        long delTime = timestamp - dateTaken;
        // For example, an image taken 10 s ago passes, while one taken 16 s ago fails because
        // 16000 > 15000.
        if (timeLessThanStartTimestamp || delTime > 15000) {
            SSLog.i("time is not match, dateTaken < startListenerTimestamp = %b, System.currentTimeMillis() - dateTaken = %d", timeLessThanStartTimestamp, delTime);
            return new Result(false,"the lastest image's time is not match",true);
        }

        /**
         * 判断全面符合相关尺寸
         */
        boolean sizeMath = false;
        // Either orientation is accepted: on a 1080x2340 screen, a 2340x1080 image fails the first
        // test but passes the second, while 1440x2560 fails both.
        if (width <= screenWidth && height <= screenHeight) {
            sizeMath = true;
        } else if (height <= screenWidth && width <= screenHeight) {
            sizeMath = true;
        }

        if (!sizeMath) {
            SSLog.i("size not match, screenWidth = %d, screenHeight = %d", screenWidth, screenHeight);
            return new Result(false,"the lastest image's size is not match",true);
        }


        /**
         * 判断图片名称有关键字
         */
        if (TextUtils.isEmpty(imagePath)) {
            return new Result(false,"the lastest image's path is null",true);
        }
        // Lowercasing makes the ASCII keywords match regardless of case, so
        // "/Pictures/Screenshots/Screenshot_1.png" matches "screenshot".
        String imagePathLowerCase = imagePath.toLowerCase();
        boolean match = false;
        for (String key : KEYWORDS) {
            if (imagePathLowerCase.contains(key)) {
                match = true;
                break;
            }
        }

        if (!match) {
            SSLog.i("keywork not match");
            return new Result(false,"the lastest image don't contain keyword",true);
        }

        return new Result(true,imagePath);
    }

    /**
     * 判断是否回调过，没有的话就放到 list 里
     */
    private boolean checkCallback(String data) {
        // Returns true for a known path; otherwise it records the path and returns false, so the
        // path is cached before handleMediaRowData checks that the file exists.
        if (sHasCallbackPaths.contains(data)) {
            SSLog.i("checkCallback has callback");
            return true;
        }
        // 达到 MAX_CACHE_COUNT 时，从最开始删除 MAX_CACHE_COUNT / 4 个
        if (sHasCallbackPaths.size() >= MAX_CACHE_COUNT) {
            // At 20 entries this removes the 5 oldest from the front (20 / 4), leaving 15 before
            // the add, so the list never grows beyond 20.
            for (int i = 0; i < MAX_CACHE_COUNT / 4; i++) {
                sHasCallbackPaths.remove(0);
            }
        }
        sHasCallbackPaths.add(data);
        return false;
    }

    /**
     * 获取屏幕原始尺寸高度，包括虚拟功能键高度
     */
    private void getScreenRawSize() {
        WindowManager sManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = sManager.getDefaultDisplay();
        // On API 17 and above, getRealSize includes system decoration areas; older versions try
        // the raw size getters by reflection and otherwise fall back to getMetrics, which can
        // report a smaller area.
        if (Build.VERSION.SDK_INT >= 17) {
            Point outPoint = new Point();
            defaultDisplay.getRealSize(outPoint);
            screenWidth = outPoint.x;
            screenHeight = outPoint.y;
        } else {
            try {
                Method method = Display.class.getMethod("getRawWidth");
                screenWidth = (Integer) method.invoke(defaultDisplay);
                method = Display.class.getMethod("getRawHeight");
                screenHeight = (Integer) method.invoke(defaultDisplay);
            } catch (Exception e) {
                DisplayMetrics dm = new DisplayMetrics();
                defaultDisplay.getMetrics(dm);
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        }
    }

    /**
     * One instance is created per accepted change; count holds the failed runs of that instance
     * only.
     */
    private class ScheduleTask implements Runnable {
        private int count = 0;
        private Uri contentUri;

        public ScheduleTask(Uri uri) {
            contentUri = uri;
        }

        @Override
        public void run() {
            Result result = handleMediaContentChange(contentUri);
            // The listener is read once into a local because unregister() on another thread can
            // null the field between the check and the call.
            OnScreenShotListener currentListener = listener;
            if (currentListener == null) {
                ScheduledExecutorManager.getInstance().cancelSchedule(this);
                return;
            }
            // Any success ends the task, but the listener is called only for a path not reported
            // before.
            if (result.success){
                if (!result.hasCallback){
                    currentListener.onScreenShot(result.imagePath);
                }
                ScheduledExecutorManager.getInstance().cancelSchedule(this);
                return;
            }
            count++;
            // Runs one to four fail silently; the fifth reports the last failure message and stops
            // the task, so this equality is reached at most once.
            if (count == MAX_COUNT) {
                currentListener.onReceiveScreenShotFailure(result.msg);
                ScheduledExecutorManager.getInstance().cancelSchedule(this);
            }

        }
    }

    private Result handleMediaContentChange(Uri uri) {
        Cursor cursor = null;
        int width = 0;
        int height = 0;
        long dateTaken = 0;
        String imagePath = null;
        try {
            // The argument is now plus 600000 ms (30 * 20 * 1000, ten minutes), so sorting by
            // DATE_TAKEN descending makes the first row the newest image dated no more than ten
            // minutes ahead.
            cursor = contentResolver.query(uri, MEDIA_PROJECTIONS,
                    MediaStore.Images.ImageColumns.DATE_TAKEN + "<=?",
                    new String[]{String.valueOf(System.currentTimeMillis() + (30 * 20 * 1000))},
                    MediaStore.Images.ImageColumns.DATE_TAKEN + " desc");
            if (cursor == null) {
                SSLog.i("cursor is null");
                return new Result(false,"cursor is null",false);

            }
            if (!cursor.moveToFirst()) {
                SSLog.i("cursor has no imagePath");
                return new Result(false,"cursor has no imagePath",false);

            }
            int dataIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            int widthIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
            int heightIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);
            imagePath = cursor.getString(dataIdx);
            dateTaken = cursor.getLong(dateTakenIdx);
            width = cursor.getInt(widthIdx);
            height = cursor.getInt(heightIdx);
            SSLog.i("imagePath = %s, dateTaken = %d, width = %d, height = %d", imagePath, dateTaken, width, height);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Runs on every path, including the early returns, so the cursor is always closed once
            // it has been opened.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        /** 处理获取到的第一行数据 */
        return handleMediaRowData(imagePath, dateTaken, width, height);
    }

    /**
     * Logs the path and formatted date of every row matching the same query, newest first; it
     * changes no state.
     */
    private void getAllMediaData(Uri uri) {
        Cursor cursor = null;
        try {
            String filePath;
            long dateTaken;
            cursor = contentResolver.query(uri, MEDIA_PROJECTIONS,
                    MediaStore.Images.ImageColumns.DATE_TAKEN + "<=?",
                    new String[]{String.valueOf(System.currentTimeMillis() + (30 * 20 * 1000))},
                    MediaStore.Images.ImageColumns.DATE_TAKEN + " desc");
            if (cursor == null) {
                return;
            }
            if (!cursor.moveToFirst()) {
                return;
            }
            while (!cursor.isAfterLast()) {

                // The indexes are looked up again for each row, but they are the same for every
                // row of one cursor.
                int dataIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int dateTakenIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                filePath = cursor.getString(dataIdx);
                dateTaken = cursor.getLong(dateTakenIdx);
                SSLog.i("getAllMediaData data = %s, dateTaken = %s", filePath, formatTime(dateTaken));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Runs on observerThread because register() passes that thread's handler.
     */
    private class MediaContentObserver extends ContentObserver {

        /**
         * 媒体库更改的最小时间间隔
         */
        public static final long MIN_CHANGE_DELTA = 3 * 1000;
        private Uri contentUri;
        /**
         * 上次媒体界面变化的时间戳
         */
        private long preChangeTime = 0;


        public MediaContentObserver(Uri contentUri, Handler handler) {
            super(handler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            long nowTime = System.currentTimeMillis();
            /** 忽略短时间内的多次调用，避免重复处理同一媒体库变化*/
            if (nowTime - preChangeTime < MIN_CHANGE_DELTA) {
                // The time is updated even when a change is ignored, so a burst of changes keeps
                // being ignored until a 3 s gap occurs: with changes at 0, 2 and 4 s, only the one
                // at 0 s is handled.
                preChangeTime = nowTime;
                return;
            }
            preChangeTime = nowTime;

            if (pause) {
                SSLog.i("current observer is pause");
                return;
            }
            if (listener == null) {
                SSLog.i("listener is null");
                return;
            }
            // Each accepted change creates a new task, so two changes more than 3 s apart can
            // leave two tasks checking the same newest row.
            ScheduledExecutorManager.getInstance().schedule(new ScheduleTask(contentUri), 1000, 2000);
        }
    }

    public void onResume() {
        this.pause = false;
    }

    public void onPause() {
        this.pause = true;
    }

    public boolean checkFilePath(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Returns the smallest power of two strictly greater than size, when size is far below
     * Integer.MAX_VALUE: 0 gives 1, 3 gives 4 and 4 gives 8.
     */
    public int getNear2Power(int size) {
        int sampleSize = 0;
        int calcSize = (int) Math.pow(2, sampleSize);
        while (calcSize <= size) {
            sampleSize++;
            calcSize = (int) Math.pow(2, sampleSize);
            if (calcSize < 0 || calcSize > Integer.MAX_VALUE) {
                calcSize = Integer.MAX_VALUE;
                break;
            }
        }
        return calcSize;
    }

    public Bitmap getScaleBitmapFromFile(String path, int width, int height) {
        if (!checkFilePath(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The smaller of the two scale factors, truncated to an int, becomes the sample size: for
        // 4000x3000 toward 1200x900, both ratios are about 3.33, so 3 becomes 4 and the decode is
        // about 1000x750.
        float ratioWidth = options.outWidth / ((float) width);
        float ratioHeight = options.outHeight / ((float) height);
        float ratio = ratioWidth < ratioHeight ? ratioWidth : ratioHeight;
        options.inSampleSize = getNear2Power((int) ratio);
        options.inInputShareable = true;
        options.inPurgeable = true;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public boolean bitmapRecycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            return true;
        }
        return false;
    }

    /**
     * The bitmap is recycled whether or not writing succeeds, so callers must not use it
     * afterwards.
     */
    public boolean compressBitmapToFile(Bitmap bitmap, String path) {
        boolean success = false;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPG_QUALITY, fileOutputStream);
            success = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmapRecycle(bitmap);
        return success;
    }


    /**
     * Returns the new JPEG path, the original path if writing fails, or null if the original file
     * is missing.
     */
    public String saveBitmap(Context context, String originalPath) {
        if (!checkFilePath(originalPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originalPath, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        Bitmap bitmap = null;
        // Both sides must be under 1200; a 1200x800 image takes the scaling branch.
        if (outWidth < SIZE_MAX && outHeight < SIZE_MAX) {
            bitmap = BitmapFactory.decodeFile(originalPath);
        } else {
            if (options.outWidth > options.outHeight) {
                outWidth = SIZE_MAX;
                // The product and division are integer arithmetic before the float conversion: for
                // 4000x3000, 3000 * 1200 / 4000 gives a 1200x900 target.
                float tempSize = options.outHeight * SIZE_MAX / options.outWidth;
                outHeight = (int) tempSize;
            } else {
                outHeight = SIZE_MAX;
                float tempSize = options.outWidth * SIZE_MAX / options.outHeight;
                outWidth = (int) tempSize;
            }
            bitmap = getScaleBitmapFromFile(originalPath, outWidth, outHeight);
        }
        String dir = context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "shotShare";

        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // The file name is fixed, so each call overwrites the image saved by the previous call.
        String imagePath = String.format("%s/%s", dirFile, TEMP_ATTACH_IMAGE_NAME);
        boolean ret = compressBitmapToFile(bitmap, imagePath);
        if (ret) {
            return imagePath;
        }
        return originalPath;
    }

}
