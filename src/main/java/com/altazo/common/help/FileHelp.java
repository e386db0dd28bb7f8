package com.altazo.common.help;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.altazo.common.interfaces.IFileHelp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers: the app's own directories (the internal files directory and the temp media
 * directories that the application names through {@link IFileHelp}), temp files, file names of
 * content uris and copying.
 */
public class FileHelp {

    /** The kinds of temp media, each kept in its own folder under the temp media path. */
    public enum MEDIA_TYPE {
        AUDIO,
        VIDEO,
        IMAGE
    }

    private static IFileHelp mFileHelp;

    public static void setInterface(IFileHelp fileHelp) {
        mFileHelp = fileHelp;
    }

    /**
     * The folder of that name in the app's internal files directory, created when missing.
     */
    public static File getInternalAppDirectory(String folder) {
        File dir = TextUtils.isEmpty(folder) ? AppHelp.get().getFilesDir() : new File(AppHelp.get().getFilesDir(), folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The temp folder of the media type, under the application's internal temp media path in the
     * cache directory, created when missing.
     */
    public static File getTempMediaDirectory(MEDIA_TYPE type) {
        Context context = AppHelp.get();
        String path = mFileHelp != null ? mFileHelp.getInternalTempMediaPath() : null;
        File base = TextUtils.isEmpty(path) ? context.getCacheDir() : new File(context.getCacheDir(), path);
        File dir = new File(base, type.name().toLowerCase());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A new, uniquely named empty file in the cache directory.
     *
     * @param prefix the start of the name (null for a default one)
     * @param suffix the extension, e.g. ".png"
     */
    public static File createTempFile(Context context, String prefix, String suffix) throws IOException {
        String start = prefix == null || prefix.length() < 3 ? "tmp" + (prefix == null ? "" : prefix) : prefix;
        return File.createTempFile(start, suffix, context.getCacheDir());
    }

    /**
     * The file named name + suffix in directory, replacing an earlier one of that name, so that
     * each new recording starts from an empty file.
     */
    public static File createTempFile(File directory, String name, String suffix) throws IOException {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory, name + suffix);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    /**
     * The display name (with extension) of a content uri, or the last segment of any other uri.
     */
    public static String extractFileNameWithExtension(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String result = null;
        if ("content".equals(uri.getScheme()) && context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            } catch (Exception ignored) {
                result = null;
            }
        }
        if (result == null) {
            result = extractFileNameWithExtension(uri.toString());
        }
        return result;
    }

    /**
     * The last path segment of a path or url, without its query or fragment.
     */
    public static String extractFileNameWithExtension(String path) {
        if (path == null) {
            return null;
        }
        String clean = path;
        int cut = clean.indexOf('?');
        if (cut >= 0) clean = clean.substring(0, cut);
        cut = clean.indexOf('#');
        if (cut >= 0) clean = clean.substring(0, cut);
        int slash = clean.lastIndexOf('/');
        return slash >= 0 ? clean.substring(slash + 1) : clean;
    }

    /**
     * The file system path of a uri: the path of a file uri, or the data column of a media store
     * content uri; null when the uri has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme()) && context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * Whether the path names an existing file with content (or, for a directory, one holding at
     * least one entry). Null and empty paths are false.
     */
    public static boolean fileExistsAndIsntEmpty(String path, boolean isDirectory) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (isDirectory) {
            String[] entries = file.list();
            return file.isDirectory() && entries != null && entries.length > 0;
        }
        return file.isFile() && file.length() > 0;
    }

    /**
     * Copies source to destination; an existing destination is replaced only when overwrite is set.
     */
    public static void copyFileUsingFileUtils(File source, File destination, boolean overwrite) throws IOException {
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (overwrite) {
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            Files.copy(source.toPath(), destination.toPath());
        }
    }

    /** The bytes boxed, as the api's byte-array parameters take them. */
    public static Byte[] bytesToBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        Byte[] result = new Byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = bytes[i];
        }
        return result;
    }
}
