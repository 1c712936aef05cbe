package com.meldezo.gfclient.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Storage utilities
 *
 */
public class StorageUtils {

    /**
     * The external storage directory
     */
    public static final File externalStorageDir = Environment.getExternalStorageDirectory();

    /**
     * The app's directory path on external storage
     */
    public static final String appDirPath = Environment.getExternalStorageDirectory() + "/htjxsdk/";


    /**
     * Reads all lines of the stream into one string (without line separators) and closes the stream
     *
     * @param is the stream to read
     * @return the text read so far
     */
    public static String readStream(InputStream is) {
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        String line;
        StringBuilder sb = new StringBuilder();
        try {
            while ((line = rd.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException ie) {
            ie.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException ie2) {
                ie2.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * get available storage
     */
    public static long getAvailableStorage(Context context) {

        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            return availCount * blockSize;
        }
        return 0;
    }

}
