/*
 * Copies a video file into the device's camera folders and makes it visible to media apps.
 * insertVideoIntoPhoto builds a timestamp-based .mp4 name and calls copyFile once for each of two
 * candidate folders that exists. copyFile streams the bytes and then asks the media scanner to
 * index the new file.
 */
package sdk.proxy.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import sdk.proxy.protocol.MediaToolProtocol;

public class MediaToolComponent extends ServiceComponent implements MediaToolProtocol {
    @Override
    public void insertVideoIntoPhoto(String path) {
        // Both destinations use one millisecond timestamp as the file name, so a single call gives
        // same-named copies in each folder.
        Long tsLong = System.currentTimeMillis();
        String toCamera1 = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + tsLong + ".mp4";
        String toCamera2 = Environment.getExternalStorageDirectory() + "/相机/" + tsLong + ".mp4";

        File file1 = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
        File file2 = new File(Environment.getExternalStorageDirectory() + "/相机");

        // The two checks are independent: if both folders exist the file is copied twice, and if
        // neither exists nothing happens and no error is reported.
        if(file1.exists()) {
            Debugger.i("存在/DCIM/Camera目录:" + toCamera1);
            copyFile(getContext(), path, toCamera1);
        }

        if(file2.exists()){
            Debugger.i("存在相册目录" + toCamera2);
            copyFile(getContext(),path,toCamera2);
        }
    }

    private void copyFile(Context context,String filePath ,String destPath){
        // Any I/O failure, such as a missing source file, is caught and printed, and the scanner
        // broadcast is then skipped.
        try {
            File sourceFile = new File(filePath);
            InputStream inS = null;
            inS = new FileInputStream(sourceFile);
            FileOutputStream outS = new FileOutputStream(destPath);
            int byte_read = 0;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of file, which ends the loop; each pass writes only the bytes
            // actually read into the 1024-byte buffer.
            while ((byte_read = inS.read(buffer)) > 0) {
                outS.write(buffer,0,byte_read);
            }
            outS.flush();
            outS.close();
            inS.close();
            //目录改变通知
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(destPath))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
