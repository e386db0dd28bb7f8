/*
 * Static helpers for files under an app cache directory and for bitmap handling. getDiskCacheDir
 * picks the base directory: the external cache when it exists and storage is mounted or built-in,
 * otherwise the internal cache. The saving and lookup methods add a subfolder to it
 * ("uploadcached", "Photo", "JSON" or one the caller names) and create that subfolder with mkdirs
 * before building a file name. The bitmap helpers decode with power-of-two subsampling and EXIF
 * rotation, write JPEG or PNG, or letterbox an image into a fixed-size canvas, while saveFile
 * streams an OkHttp response body to disk. The rest are SDK-level checks, extension parsing, a
 * size in megabytes and a rename of a logcat file.
 */
package com.belredex.allysian.utils.downloadimage;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.belredex.allysian.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import timber.log.Timber;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;

public class FileUtil {
    public static String nameDirectory = "skylab";

    /**
     * Get a usable cache directory (external if available, internal otherwise).
     *
     * @param context   The context to use
     * @param uniqueName A unique directory name to append to the cache dir
     * @return The cache dir
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        // Check if media is mounted or storage is built-in, if so, try and use external cache dir
        // otherwise use internal cache dir
        File cachePath = getExternalCacheDir(context);
        // The external path is used only when getExternalCacheDir gave a non-null directory and
        // storage is either mounted or not removable; in every other case the internal cache
        // directory from the context is used.
        final String cachePathStr =
                (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                        || !isExternalStorageRemovable()) && cachePath != null
                        ? cachePath.getPath() : new ContextWrapper(context).getCacheDir().getPath();
        // The directory is only named here and not created; each caller in this class runs mkdirs
        // itself when the directory is missing.
        return new File(cachePathStr + File.separator + uniqueName);
    }

    /**
     * Decodes in two passes, first only the bounds and then the pixels at the chosen sample size,
     * and then rotates the result by its EXIF tag. Returns null when the file is missing
     * (silently) or reading fails (with a stack trace).
     */
    public static Bitmap decodeBitmapFromFile(File file, int sampleSize) {
        try {
            //decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds the first pass only fills outWidth and outHeight and
            // allocates no pixels.
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            // The scale doubles while both halved sides would stay at least sampleSize. Example:
            // 4000x3000 with sampleSize 500 gives 2000x1500 (scale 2), then 1000x750 (scale 4),
            // then stops because 750/2 is below 500. A sampleSize of 0 keeps scale 1 and decodes
            // at full size.
            int scale = 1;
            if (sampleSize != 0) {
                int width = o.outWidth;
                int height = o.outHeight;
                while (true) {
                    if (width / 2 < sampleSize || height / 2 < sampleSize)
                        break;
                    width /= 2;
                    height /= 2;
                    scale *= 2;
                }
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // After this decode, o2.outWidth and o2.outHeight hold the sampled size, so the
            // rotations below use the whole decoded bitmap as their source area.
            o2.inSampleSize = scale;
            fis = new FileInputStream(file);
            Bitmap bitmap= BitmapFactory.decodeStream(fis, null, o2);
            fis.close();
            int orientation;
            // Getting Bitmap orientation
            ExifInterface exif = null;
            try {
                // If the EXIF data can't be read, exif stays null and the image is treated as
                // ORIENTATION_NORMAL.
                exif = new ExifInterface(file.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            orientation = exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) : ExifInterface.ORIENTATION_NORMAL;
            // Only 90, 180 and 270 degree tags are applied; any other orientation value returns the
            // bitmap unrotated.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    Matrix matrix = new Matrix();
                    // The rotation is about the bitmap centre, and createBitmap fits the output to
                    // the rotated bounds, so a 90 or 270 degree turn swaps width and height.
                    matrix.setRotate(90, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
                    bitmap= Bitmap.createBitmap(bitmap, 0, 0, o2.outWidth,o2.outHeight, matrix, true);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    Matrix mat = new Matrix();
                    mat.setRotate(180, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
                    bitmap= Bitmap.createBitmap(bitmap, 0, 0, o2.outWidth,o2.outHeight, mat, true);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    Matrix mat270 = new Matrix();
                    mat270.setRotate(270, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
                    bitmap= Bitmap.createBitmap(bitmap, 0, 0, o2.outWidth,o2.outHeight, mat270, true);
                    break;
                default:
                    break;
            }
            return bitmap;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to uploadcached/<fileName>.jpg under the cache
     * directory. Returns that path, or null when opening or writing the stream throws.
     */
    public static String saveImageToStorage(Context context, Bitmap receivedImage, String fileName) {
        String extStorageDirectory = null;
        File yourDir=getDiskCacheDir(context, "uploadcached");
        if (!yourDir.exists())
            yourDir.mkdirs();
        extStorageDirectory = yourDir.getPath() + File.separator + fileName + ".jpg";
        File file = new File(extStorageDirectory);
        // Any earlier file with the same name is removed first, so each call replaces the previous
        // upload image of that name.
        if (file.exists())
            file.delete();
        file = new File(extStorageDirectory);
        FileOutputStream outStream;
        try {
            outStream = new FileOutputStream(file);
            receivedImage.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return extStorageDirectory;
    }

    /**
     * @param body     Response
     * @param pathFile the file to write the response body to
     * @return true if is download sucess
     */
    public static boolean saveFile(ResponseBody body, File pathFile) {
        // Both streams are declared outside the try so that the finally block can close whichever
        // of them was opened.
        InputStream input = null;
        OutputStream output = null;

        try {
            input = body.byteStream();
            // The body is copied in 4 KB chunks; fileSizeDownloaded counts the bytes written so
            // far for the length check in the loop.
            byte[] fileReader = new byte[4096];
            long fileSizeDownloaded = 0;
            long fileSize = body.contentLength();
            // The output stream is also closed in finally, so an IOException while copying does
            // not leave it open.
            output = new FileOutputStream(pathFile);
            while (true) {
                int read = input.read(fileReader);
                // When contentLength is known, the loop also stops once more bytes than it have been
                // written. A body of unknown length reports -1 and is read to the end.
                if (read == -1 || (fileSize >= 0 && fileSizeDownloaded > fileSize)) {
                    break;
                }
                output.write(fileReader, 0, read);
                fileSizeDownloaded += read;
            }
            output.flush();
            output.close();
            // True is returned only when the loop ends without an IOException, but a failing
            // input.close() in finally returns false and replaces this result.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        // Reached after an IOException during the copy, once both streams have been closed.
        return false;
    }

    /**
     * Get the external app cache directory.
     *
     * @param context The context to use
     * @return The external cache dir
     */
    private static File getExternalCacheDir(Context context) {
        // Tries three sources in order: the wrapper's external cache when storage is mounted, then
        // context.getExternalCacheDir() on Froyo and later, which can be null, and finally a path
        // built by hand. getDiskCacheDir checks for the null case.
        ContextWrapper wrapper = new ContextWrapper(context);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && wrapper.getExternalCacheDir() != null)
            return wrapper.getExternalCacheDir();
        if (hasFroyo())
            return context.getExternalCacheDir();
        // Before Froyo we need to construct the external cache dir ourselves
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    /**
     * Check if external storage is built-in or removable.
     *
     * @return True if external storage is removable (like an SD card), false
     * otherwise.
     */
    private static boolean isExternalStorageRemovable() {
        // Below Gingerbread storage counts as removable, so getDiskCacheDir then depends only on
        // the mounted state.
        if (hasGingerbread())
            return Environment.isExternalStorageRemovable();
        return true;
    }

    private static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    private static boolean hasFroyo() {
        // Can use static final constants like FROYO, declared in later versions
        // of the OS since they are inlined at compile time. This is guaranteed behavior.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }
    /**
     * Each of these public checks is true when the running SDK level is at or above the named
     * release.
     */
    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
    public static boolean hasHoneycombMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
    public static String getPathToSaveFile(Context context, String url, String nameFolder) {
        // The file name is the URL's last path segment, so a URL whose path ends in /img/a.png
        // gives <cache>/<nameFolder>/a.png. A URL with no path segment gives a null name, which
        // string concatenation turns into "null".
        String fileName = Uri.parse(url).getLastPathSegment();
        File yourAppDir = getDiskCacheDir(context, nameFolder);
        if (!yourAppDir.exists())
            yourAppDir.mkdirs();
        return  yourAppDir.getPath() + "/" + fileName;
    }

    /**
     * Writes the bitmap as PNG to Photo/<nameFile>.png and returns that file. PNG is lossless, so
     * the quality value 85 has no effect. Exceptions are printed and logged, and the file is
     * returned in any case.
     */
    public static File saveBitmapLocal(Context context, Bitmap bitmap, String nameFile) {
        File imagefile=getLocalImageFile(context,nameFile);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagefile);
            // With a null bitmap the file is still created empty and returned.
            if(bitmap!=null)
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            Timber.d(e.toString());
        }
        return imagefile;
    }
    private static File getLocalImageFile(Context context, String nameFile) {
        File yourAppDir = getDiskCacheDir(context, "Photo");
        if (!yourAppDir.exists())
            yourAppDir.mkdirs();
        // Spaces become underscores, so "my photo" maps to Photo/my_photo.png. replaceAll treats
        // its first argument as a regex, but a single space matches only itself.
        File imagefile = new File(yourAppDir.getPath() + "/" + nameFile.replaceAll(" ", "_") + ".png");
        return imagefile;
    }

    /**
     * Saves the string as JSON/<nameFile>.json, with spaces turned into underscores, and shows a
     * Toast for success or for the error message. Because Toasts are made here, callers need a
     * thread that can show them.
     */
    public static void saveJsonLocal(Context context, String nameFile, String data) {
        File yourAppDir;
        // Create a directory for the JSON export
        yourAppDir = getDiskCacheDir(context, "JSON");
        if (!yourAppDir.exists())
            yourAppDir.mkdirs();
        // getBytes() with no argument encodes in the platform default charset.
        byte[] valuetoSave = data.getBytes();
        File jsonFile = new File(yourAppDir.getPath() + "/" + nameFile.replaceAll(" ", "_") + ".json");
        BufferedOutputStream bufferedOutputStream;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(jsonFile));
            bufferedOutputStream.write(valuetoSave);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            Toast.makeText(context, context.getString(R.string.save_export_done), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.title_popup_error) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            // System.gc() runs after both success and failure.
            System.gc();
        }
    }
    /**
     * Builds the same JSON/<nameFile>.json path as saveJsonLocal, so with the same nameFile it
     * points at the file that method writes. It only creates the directory and does not check that
     * the file exists.
     */
    public static File getLocalJSONExport(Context context,String nameFile) {
        File yourAppDir;
        // Create a directory for the JSON export
        yourAppDir = getDiskCacheDir(context, "JSON");
        if (!yourAppDir.exists())
            yourAppDir.mkdirs();
        return  new File(yourAppDir.getPath() + "/" + nameFile.replaceAll(" ", "_") + ".json");
    }
    public static void deleteFileSDcard(Context context, String url, String folder) {
        File dir = getDiskCacheDir(context, folder);
        if (dir.exists()) {
            // Unlike the other name helpers, spaces become "+" here, so "a b.png" maps to
            // <folder>/a+b.png. Nothing happens when the folder or the file is missing.
            File file = new File(dir.getPath() + "/" + url.replaceAll(" ", "+"));
            if (file.exists())
                file.delete();
        }
    }

    /*------------------delete file in store-----------------*/

    public static void deleteImageStore(String path) {
        // TextUtils.isEmpty covers both null and "", so either one is ignored.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static Bitmap resizeBitmap(Bitmap realImage, int maxImageSize, int bottomMargin) {
        // The output canvas is maxImageSize wide and bottomMargin tall, and the image is scaled to
        // that width and centred vertically.
        Bitmap output = Bitmap.createBitmap(maxImageSize, bottomMargin,
                Bitmap.Config.ARGB_8888);
        float ratio = maxImageSize/(float) realImage.getWidth();
        Canvas canvas = new Canvas(output);
        Matrix matrix = new Matrix();
        // The preScale is applied to the points first and the translation after it. Example:
        // 2000x1000 into 500x400 gives ratio 0.25, a scaled height of 250 and an offset of
        // (400-250)/2 = 75. If the scaled height is larger than bottomMargin, the offset is
        // negative and the top and bottom are cut off.
        matrix.postTranslate(0,(bottomMargin-(float)realImage.getHeight()*ratio)/2);
        matrix.preScale(ratio,ratio);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(realImage, matrix, paint);
        return output;
    }

    /**
     * Decodes the file at half size, fits it under 1024 px and applies the EXIF rotation. The
     * result is written as a quality-100 JPEG to a timestamp-named file in the FileCache
     * directory. Returns the new path, or null when decoding or any I/O fails.
     */
    public static String getImageToUpload(Context context, String path) {
        int MAX_IMAGE_SIZE = 1024;
        File f;
        FileCache fileCache = new FileCache(context);
        f = new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg");
        try {
            FileOutputStream outputStream = new FileOutputStream(f);
            BitmapFactory.Options options_bm_factory = new BitmapFactory.Options();
            // inSampleSize 2 halves each side as it decodes, so a 3000x4000 photo arrives as
            // 1500x2000.
            options_bm_factory.inSampleSize = 2;
            Bitmap bitmapImage = BitmapFactory.decodeFile(path, options_bm_factory);
            if (bitmapImage == null) {
                outputStream.close();
                return null;
            }
            int width = bitmapImage.getWidth();
            int height = bitmapImage.getHeight();
            Matrix matrix = new Matrix();
            // Compute the scale rate
            if (MAX_IMAGE_SIZE < height) {
                // Scaling happens only when the height is over 1024, and the smaller of the two
                // ratios is chosen so both sides fit. Example: 1500x2000 gives rates 0.683 and
                // 0.512, so 0.512 is used and the result is 768x1024. A wide image with height of
                // 1024 or less is not scaled.
                float scaleRate = MAX_IMAGE_SIZE / (float) width;
                float scaleRate2 = MAX_IMAGE_SIZE / (float) height;

                // The smaller scale rate gets introduced to the transformation matrix
                if (scaleRate2 <= scaleRate) scaleRate = scaleRate2;

                // Set the scale rate to the transformation matrix
                matrix.postScale(scaleRate, scaleRate);
            }
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            int rotationAngle = 0;
            // An undefined tag adds 0, and exifToDegrees also gives 0 for every tag except the
            // three pure rotations. postRotate comes after the scale, so the image is scaled first
            // and then turned.
            rotationAngle += orientation != ExifInterface.ORIENTATION_UNDEFINED ? exifToDegrees(orientation) : 0;

            // Set the rotation angle to the transformation matrix
            matrix.postRotate(rotationAngle);
            // Finally, create the transformed bitmap
            Bitmap transformedBitmap = Bitmap.createBitmap(bitmapImage, 0, 0, width, height, matrix, true);
            // 100 means no compression, the lower you go, the stronger the compression
            transformedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // Only the decoded source bitmap is recycled, and only after the transformed copy has
            // been compressed.
            bitmapImage.recycle();
            outputStream.flush();
            outputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // The path of the new file is returned only when decoding and writing succeeded.
        return f.getPath();
    }

    /**
     * Get degrees from ExifInterface for an EXIF attributes ORIENTATION tag
     * and for instance map to 0, 90, 180, 270
     */
    private static int exifToDegrees(int exifOrientation) {
        // Flip and transpose orientations fall through to 0, so mirrored images are not changed.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) return 90;
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) return 180;
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) return 270;

        return 0;

    }

    public static boolean isGifExtension(String url) {
        String extension;
        boolean returnValue = false;
        try {
            // The extension is whatever follows the last dot, and the comparison is
            // case-sensitive, so "b.GIF" is false. A null url throws inside the try, which logs it
            // and returns false.
            int i = url.lastIndexOf(".");
            extension = url.substring(i + 1, url.length());
            returnValue = "gif".equals(extension);
        } catch (Exception e1) {
            Timber.e(e1);
            e1.printStackTrace();
        }
        return returnValue;
    }

    public static String getFileExtension(String url) {
        String extension = null;
        try {
            // With no dot, lastIndexOf gives -1 and substring(0) returns the whole string. A query
            // is kept, so "x.png?v=2" gives "png?v=2". A null url is logged and null is returned.
            int i = url.lastIndexOf(".");
            extension = url.substring(i + 1, url.length());
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
        }
        return extension;
    }

    public static float getFileSizeMb(String pathFile) {
        // Divides by 1024 twice in floating point, so 3,145,728 bytes gives 3.0. A missing file
        // has length 0 and gives 0.
        float lengthkb = new File(pathFile).length() / 1024.0F;
        float lengthmb = (lengthkb / 1024);
        return lengthmb;
    }


    public static boolean renameDEBUGLogFile(Context context) {

        // Both names are resolved in the app's external files directory.
        final File externalFilesDirectory = context.getExternalFilesDir(null);
        final File lastLogCatFile = new File(externalFilesDirectory, "logcat_last_session.txt");
        final File previousLogCatFile = new File(externalFilesDirectory, "logcat_previous_session.txt");

        // Moves the last session's logcat file to the previous-session name and returns renameTo's
        // result, which is false when the rename fails, for example when there is no last-session
        // file.
        return lastLogCatFile.renameTo(previousLogCatFile);
    }
}
