/*
 * Gives SDK data objects a common base that is Serializable and Parcelable, plus static helpers
 * used by subclasses. One group of helpers saves, loads and deletes objects, lists and maps as
 * Java-serialized files under a directory; when the file name is empty, the save, load and delete
 * helpers fall back to the class's simple name. A second group returns a field value, substituting
 * a sentinel or empty default for null unless the matching Altazo flag asks for nulls to be kept.
 * The AtomicReference variants write that default back into the reference, so later calls return
 * the same instance, while the deprecated plain variants hand out a default without storing it.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IAltazoEnum;
import com.altazo.sdk.interfaces.IAltazoObj;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings({"CloneInsideClonableClass", "OverloadedVarargsMethod"})
public class AltazoDataObject implements Serializable, Parcelable, IAltazoObj {
    public static final int INVALID_COUNT_INT = 0;

    public static final long INVALID_COUNT_LONG = 0L;

    public static final double INVALID_DISTANCE = -1d;

    // Double.MIN_VALUE is the smallest positive double, not the most negative one, so this
    // sentinel is a tiny positive number; it equals the default used by the one-argument
    // internalGetDouble helpers.
    public static final double INVALID_DOUBLE = Double.MIN_VALUE;

    public static final float INVALID_FLOAT = Float.MIN_VALUE;

    public static final long INVALID_ID = -1;

    // Same value as the default of the one-argument internalGetInteger helpers, so a missing
    // Integer field reads as this constant.
    public static final int INVALID_INT = Integer.MIN_VALUE;

    public static final long INVALID_LONG = Long.MIN_VALUE;

    public static final String INVALID_STRING = "";

    public static final long INVALID_TIMESTAMP = 0L;

    // Time lengths use -1 rather than 0, so a missing length can be told apart from a real zero
    // length, while missing counts read as 0.
    public static final int INVALID_TIME_LENGTH_INT = -1;

    public static final long INVALID_TIME_LENGTH_LONG = -1L;

    // Subclass instances written by saveObject carry this value in their stream; if it changes,
    // reading existing files fails inside getObject, which then returns null.
    private static final long serialVersionUID = 1081266617183058933L;

    // Android rebuilds instances through this creator; createFromParcel must read fields in the
    // same order that writeToParcel writes them, and at this level both sides move no data.
    public static final Parcelable.Creator<AltazoDataObject> CREATOR = new Parcelable.Creator<AltazoDataObject>() {
        public AltazoDataObject createFromParcel(Parcel in) {
            return new AltazoDataObject(in);
        }

        public AltazoDataObject[] newArray(int size) {
            return new AltazoDataObject[size];
        }
    };

    public AltazoDataObject() {
    }

    // Used by clone; no state is read from copy at this level.
    public AltazoDataObject(AltazoDataObject copy) {
    }

    protected AltazoDataObject(Parcel in) {
    }

    @SuppressWarnings("unchecked")
    protected static <T extends AltazoDataObject> List<T> cloneList(List<T> target) {
        // The list must be an ArrayList at runtime, or the cast throws ClassCastException;
        // ArrayList.clone is shallow, so the new list shares its elements with target, and null
        // maps to null.
        return target != null ? (List<T>) ((ArrayList<T>) target).clone() : null;
    }

    /**
     * Delete any object from the given file and filename.
     *
     * @param filePath File, the file which can be deleted
     * @param fileName String, getting the name of file in String
     * @return Boolean, the condition for delete the file
     */
    public static boolean deleteObject(File filePath, String fileName) {
        // A missing directory gives false without touching anything.
        if (filePath.exists()) {
            File[] fileArray = filePath.listFiles();

            // listFiles returns null when filePath is not a readable directory; the method then
            // returns true with nothing deleted.
            if (fileArray == null) {
                return true;
            }

            for (int i = fileArray.length - 1; i >= 0; i--) {
                // The empty-name check sits inside the loop, so it only triggers when the
                // directory has at least one entry; an empty directory reaches the final false
                // anyway.
                if (TextUtils.isEmpty(fileName)) {
                    return false;
                }
                // Only plain files are matched, never subdirectories; names are unique within one
                // directory, so at most one file can match and the first hit ends the scan with
                // the delete result.
                if (fileArray[i].isFile() && fileArray[i].getName().equals(fileName)) {
                    return fileArray[i].delete();
                }
            }
        }

        return false;
    }

    /**
     * Delete any object from the given file and name.
     *
     * @param filePath File, the File which can be deleted
     * @param fileName String, getting the name of the file which can be deleted
     * @param tClass   Class, the class of object which would be serialized(Can delete the file)
     * @param <T>      Serializable, the wildcard of Serializable
     * @return Boolean, The condition for delete the object from the given class
     */
    public static <T extends Serializable> boolean deleteObject(File filePath, String fileName,
                                                                Class<T> tClass) {
        // Uses the same fallback as getObject and saveObject, so a delete with the same arguments
        // reaches the file they used; for example, tClass User with a null name targets the file
        // User.
        fileName = TextUtils.isEmpty(fileName) ? tClass.getSimpleName() : fileName;

        return deleteObject(filePath, fileName);
    }

    // Returns null on any failure: missing file, unreadable stream, or a class that no longer
    // matches the stored one.
    public static <T extends Serializable> T getObject(File filePath, String fileName, Class<T> tClass) {
        T data = null;

        fileName = TextUtils.isEmpty(fileName) ? tClass.getSimpleName() : fileName;

        File f = new File(filePath, fileName);
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;

        try {
            fileInputStream = new FileInputStream(f);
            objectInputStream = new ObjectInputStream(fileInputStream);
            //noinspection unchecked
            data = (T) objectInputStream.readObject();
        } catch (Exception e) {
            // The exception is swallowed, so callers can only tell failure from the null result.
            e.getMessage();
        } finally {
            // Stream close errors are ignored, so the already-read data is still returned.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (Exception e) {
                // no-op
            }
        }

        return data;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> List<T> getObjectList(File filePath, String fileName, Class<T> tClass) {
        List<T> data = null;

        fileName = TextUtils.isEmpty(fileName) ? tClass.getSimpleName() : fileName;

        File f = new File(filePath, fileName);
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;

        try {
            fileInputStream = new FileInputStream(f);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // Whatever List implementation was saved comes back as is, ArrayList or otherwise.
            data = (List<T>) objectInputStream.readObject();
        } catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (Exception e) {
                // no-op
            }
        }

        return data;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable, U extends Serializable> Map<U, T> getObjectMap(File filePath, String fileName) {
        Map<U, T> data = null;

        File f = new File(filePath, fileName);
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;

        try {
            fileInputStream = new FileInputStream(f);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // Key and value types are unchecked, in the same way as getObjectList.
            data = (Map<U, T>) objectInputStream.readObject();
        } catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (Exception e) {
                // no-op
            }
        }

        return data;
    }

    @Deprecated
    protected static Boolean internalGetBoolean(Boolean bool) {
        // Booleans default to FALSE, so a missing flag reads as false.
        return internalGetBoolean(bool, Boolean.FALSE);
    }

    protected static Boolean internalGetBoolean(AtomicReference<Boolean> bool) {
        return internalGetBoolean(bool, Boolean.FALSE);
    }

    @Deprecated
    protected static Boolean internalGetBoolean(Boolean value, Boolean valueAlt) {
        // The default is returned without being stored anywhere, so every call with a null value
        // gets the default again.
        return (!Altazo.returnNullPrimitives() && value == null ? valueAlt : value);
    }

    protected static Boolean internalGetBoolean(AtomicReference<Boolean> bool, Boolean valueAlt) {
        // The reference itself must be non-null, or get() throws NullPointerException.
        if (!Altazo.returnNullPrimitives() && bool.get() == null) {
            // compareAndSet only writes while the reference is still null, so a value stored by
            // another thread between the check and this call is kept; re-reading below returns
            // whichever value won.
            bool.compareAndSet(null, valueAlt); // set the default value
        }
        return bool.get();
    }

    @Deprecated
    protected static <T> Collection<T> internalGetCollection(Collection<T> collection) {
        // A fresh ArrayList is made on every call with null, so items added to the returned list
        // are lost; the AtomicReference variant below stores its list so additions persist.
        return (!Altazo.returnNullLists() && collection == null ? new ArrayList<T>() : collection);
    }

    protected static <T> Collection<T> internalGetCollection(AtomicReference<Collection<T>> list) {
        if (!Altazo.returnNullLists() && list.get() == null) {
            list.compareAndSet(null, new ArrayList<T>()); // set the default value
        }
        return list.get();
    }

    @Deprecated
    protected static <T> Collection<T> internalGetCollection(Collection<T> collection, Collection<T> collectionAlt) {
        return (!Altazo.returnNullLists() && collection == null ? collectionAlt : collection);
    }

    protected static <T> Collection<T> internalGetCollection(AtomicReference<Collection<T>> value,
                                                             Collection<T> valueAlt) {
        if (!Altazo.returnNullLists() && value.get() == null) {
            // The supplied default is stored as is, not copied, so the caller's collection becomes
            // the field's value and later changes to it show through.
            value.compareAndSet(null, valueAlt);
        }

        return value.get();
    }

    @Deprecated
    protected static <T> T internalGetCustomObj(T value, Class<T> tClass) {
        // When the flag asks for nulls or a value exists, the value is returned unchanged;
        // otherwise a new instance is built.
        if (Altazo.returnNullCustomObjs() || value != null) {
            return value;
        }

        try {
            // newInstance needs an accessible no-argument constructor; if it fails, the stack
            // trace is printed and null is returned.
            value = tClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return value;
    }

    protected static <T> T internalGetCustomObj(AtomicReference<T> value, Class<T> valueAlt) {
        if (!Altazo.returnNullCustomObjs() && value.get() == null) {
            try {
                // newInstance runs before compareAndSet, so a racing call may build an instance
                // that is then discarded; if construction throws, the reference stays null and the
                // next call tries again.
                value.compareAndSet(null, valueAlt.newInstance()); // set the default value
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return value.get();
    }

    @Deprecated
    protected static <T> T internalGetCustomObj(T value, T valueAlt) {
        return (Altazo.returnNullCustomObjs() || value != null ? value : valueAlt);
    }

    // Here T is bound to AltazoDataObject subtypes, and the given default instance itself becomes
    // the stored value.
    protected static <T extends AltazoDataObject> T internalGetCustomObj(AtomicReference<T> value, T valueAlt) {
        if (!Altazo.returnNullCustomObjs() && value.get() == null) {
            value.compareAndSet(null, valueAlt); // set the default value
        }

        return value.get();
    }

    @Deprecated
    protected static Double internalGetDouble(Double dbl) {
        // Same default as INVALID_DOUBLE.
        return internalGetDouble(dbl, Double.MIN_VALUE);
    }

    protected static Double internalGetDouble(AtomicReference<Double> dbl) {
        return internalGetDouble(dbl, Double.MIN_VALUE);
    }

    @Deprecated
    protected static Double internalGetDouble(Double value, Double valueAlt) {
        return (!Altazo.returnNullPrimitives() && value == null ? valueAlt : value);
    }

    protected static Double internalGetDouble(AtomicReference<Double> value, Double valueAlt) {
        if (!Altazo.returnNullPrimitives() && value.get() == null) {
            value.compareAndSet(null, valueAlt); // set the default value
        }

        return value.get();
    }

    @Deprecated
    protected static <T extends IAltazoEnum> T internalGetEnum(T en, T enumAlt) {
        // Enums follow their own flag, returnNullEnums, separately from the primitive wrappers.
        return (Altazo.returnNullEnums() || en != null ? en : enumAlt);
    }

    protected static <T extends IAltazoEnum> T internalGetEnum(AtomicReference<T> en, T enumAlt) {
        if (!Altazo.returnNullEnums() && en.get() == null) {
            en.compareAndSet(null, enumAlt);
        }
        return en.get();
    }

    @Deprecated
    protected static Float internalGetFloat(Float flt) {
        // Same default as INVALID_FLOAT, the smallest positive float.
        return internalGetFloat(flt, Float.MIN_VALUE);
    }

    protected static Float internalGetFloat(AtomicReference<Float> flt) {
        return internalGetFloat(flt, Float.MIN_VALUE);
    }

    @Deprecated
    protected static Float internalGetFloat(Float value, Float valueAlt) {
        return (!Altazo.returnNullPrimitives() && value == null ? valueAlt : value);
    }

    protected static Float internalGetFloat(AtomicReference<Float> value, Float valueAlt) {
        if (!Altazo.returnNullPrimitives() && value.get() == null) {
            value.compareAndSet(null, valueAlt); // set the default value
        }

        return value.get();
    }

    @Deprecated
    protected static Integer internalGetInteger(Integer num) {
        // Same default as INVALID_INT.
        return internalGetInteger(num, Integer.MIN_VALUE);
    }

    protected static Integer internalGetInteger(AtomicReference<Integer> num) {
        return internalGetInteger(num, Integer.MIN_VALUE);
    }

    @Deprecated
    protected static Integer internalGetInteger(Integer value, Integer valueAlt) {
        return (!Altazo.returnNullPrimitives() && value == null ? valueAlt : value);
    }

    protected static Integer internalGetInteger(AtomicReference<Integer> value, Integer valueAlt) {
        if (!Altazo.returnNullPrimitives() && value.get() == null) {
            value.compareAndSet(null, valueAlt); // set the default value
        }

        return value.get();
    }

    @Deprecated
    protected static Integer internalGetCount(Integer count) {
        // Counts default to 0 through the two-argument Integer helper, so a missing count reads as
        // an empty count.
        return internalGetInteger(count, INVALID_COUNT_INT);
    }

    protected static Integer internalGetCountInt(AtomicReference<Integer> count) {
        return internalGetInteger(count, INVALID_COUNT_INT);
    }

    @Deprecated
    protected static Integer internalGetTimeLength(Integer timeLength) {
        return internalGetInteger(timeLength, INVALID_TIME_LENGTH_INT);
    }

    protected static Integer internalGetTimeLengthInt(AtomicReference<Integer> timeLength) {
        return internalGetInteger(timeLength, INVALID_TIME_LENGTH_INT);
    }

    @Deprecated
    protected static <T, V> Map<T, V> internalGetMap(Map<T, V> map) {
        // Maps follow returnNullMaps; as with the plain list helper, the HashMap made for null is
        // not kept between calls.
        return (Altazo.returnNullMaps() || map != null ? map : new HashMap<T, V>());
    }

    protected static <T, V> Map<T, V> internalGetMap(AtomicReference<Map<T, V>> map) {
        if (!Altazo.returnNullMaps() && map.get() == null) {
            // The stored HashMap becomes the field's value, so entries put into the returned map
            // persist on later reads.
            map.compareAndSet(null, new HashMap<T, V>());
        }

        return map.get();
    }

    @Deprecated
    protected static <T, V> Map<T, V> internalGetMap(Map<T, V> map, Map<T, V> mapAlt) {
        return (Altazo.returnNullLists() || map != null ? map : mapAlt);
    }

    protected static <T, V> Map<T, V> internalGetMap(AtomicReference<Map<T, V>> map, Map<T, V> mapAlt) {
        if (!Altazo.returnNullLists() && map.get() == null) {
            map.compareAndSet(null, mapAlt);
        }

        return map.get();
    }

    @Deprecated
    protected static <T> List<T> internalGetList(List<T> list) {
        return (Altazo.returnNullLists() || list != null ? list : new ArrayList<T>());
    }

    protected static <T> List<T> internalGetList(AtomicReference<List<T>> list) {
        if (!Altazo.returnNullLists() && list.get() == null) {
            list.compareAndSet(null, new ArrayList<T>()); // set the default value
        }

        return list.get();
    }

    @Deprecated
    protected static <T> List<T> internalGetList(List<T> list, List<T> listAlt) {
        return (Altazo.returnNullLists() || list != null ? list : listAlt);
    }

    protected static <T> List<T> internalGetList(AtomicReference<List<T>> list, List<T> listAlt) {
        if (!Altazo.returnNullLists() && list.get() == null) {
            list.compareAndSet(null, listAlt); // set the default value
        }

        return list.get();
    }

    @Deprecated
    protected static <T> T[] internalGetArray(T[] array, Class<T> tClass) {
        // A zero length gives an empty array rather than null when nulls are not requested.
        return internalGetArray(array, tClass, 0);
    }

    protected static <T> T[] internalGetArray(AtomicReference<T[]> array, Class<T> tClass) {
        return internalGetArray(array, tClass, 0);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    protected static <T> T[] internalGetArray(T[] array, Class<T> tClass, int length) {
        // Array.newInstance builds an array of the real component type, for example String[] for
        // String.class, so the unchecked cast to T[] holds at runtime.
        return (Altazo.returnNullLists() || array != null ? array : (T[]) Array.newInstance(tClass, length));
    }

    @SuppressWarnings("unchecked")
    protected static <T> T[] internalGetArray(AtomicReference<T[]> array, Class<T> tClass, int length) {
        if (!Altazo.returnNullLists() && array.get() == null) {
            // With tClass String and length 0, the reference receives new String[0], and later
            // calls return that same array.
            array.compareAndSet(null, (T[]) Array.newInstance(tClass, length)); // set the default value
        }

        return array.get();
    }

    @Deprecated
    protected static <T> T[] internalGetArray(T[] array, T[] arrayAlt) {
        return (Altazo.returnNullLists() || array != null ? array : arrayAlt);
    }

    protected static <T> T[] internalGetArray(AtomicReference<T[]> array, T[] arrayAlt) {
        if (!Altazo.returnNullLists() && array.get() == null) {
            array.compareAndSet(null, arrayAlt); // set the default value
        }

        return array.get();
    }

    @Deprecated
    protected static Long internalGetLong(Long lng) {
        // Same default as INVALID_LONG.
        return internalGetLong(lng, Long.MIN_VALUE);
    }

    protected static Long internalGetLong(AtomicReference<Long> lng) {
        return internalGetLong(lng, Long.MIN_VALUE);
    }

    @Deprecated
    protected static Long internalGetLong(Long value, Long valueAlt) {
        return (!Altazo.returnNullPrimitives() && value == null ? valueAlt : value);
    }

    protected static Long internalGetLong(AtomicReference<Long> value, Long valueAlt) {
        if (!Altazo.returnNullPrimitives() && value.get() == null) {
            value.compareAndSet(null, valueAlt); // set the default value
        }

        return value.get();
    }

    protected static Long internalGetTimestamp(AtomicReference<Long> timestamp) {
        // Timestamps default to 0, so a missing time reads as zero.
        return internalGetLong(timestamp, INVALID_TIMESTAMP);
    }

    @Deprecated
    protected static Long internalGetTimestamp(Long timestamp) {
        return internalGetLong(timestamp, INVALID_TIMESTAMP);
    }

    protected static Long internalGetTimeLengthLong(AtomicReference<Long> timeLength) {
        return internalGetLong(timeLength, INVALID_TIME_LENGTH_LONG);
    }

    @Deprecated
    protected static Long internalGetTimeLength(Long timeLength) {
        return internalGetLong(timeLength, INVALID_TIME_LENGTH_LONG);
    }

    protected static Long internalGetId(AtomicReference<Long> timeLength) {
        // The parameter name aside, this returns INVALID_ID, which is -1, when the stored id is
        // null.
        return internalGetLong(timeLength, INVALID_ID);
    }

    @Deprecated
    protected static Long internalGetId(Long id) {
        return internalGetLong(id, INVALID_ID);
    }

    protected static Long internalGetCountLong(AtomicReference<Long> count) {
        return internalGetLong(count, INVALID_COUNT_LONG);
    }

    @Deprecated
    protected static Long internalGetCount(Long count) {
        return internalGetLong(count, INVALID_COUNT_LONG);
    }

    protected static Double internalGetDistance(AtomicReference<Double> distance) {
        // Distances default to -1, a value no real distance takes.
        return internalGetDouble(distance, INVALID_DISTANCE);
    }

    @Deprecated
    protected static Double internalGetDistance(Double distance) {
        return internalGetDouble(distance, INVALID_DISTANCE);
    }

    protected static String internalGetString(AtomicReference<String> str) {
        return internalGetString(str, INVALID_STRING);
    }

    protected static String internalGetString(AtomicReference<String> value, String valueAlt) {
        // Strings follow returnNullPrimitives, the same flag as the numeric and boolean wrappers.
        if (!Altazo.returnNullPrimitives() && value.get() == null) {
            value.compareAndSet(null, valueAlt); // set the default value
        }

        return value.get();
    }

    @Deprecated
    protected static String internalGetString(String str) {
        return internalGetString(str, INVALID_STRING);
    }

    @Deprecated
    protected static String internalGetString(String value, String valueAlt) {
        return (!Altazo.returnNullPrimitives() && value == null ? valueAlt : value);
    }

    // Null text gives an empty JsonObject unless the flag asks for nulls; when the flag asks for
    // nulls, null text goes to toJsonObject and yields null, and empty non-null text also yields
    // null.
    protected static JsonObject internalGetStringAsJsonObject(String json) {
        if (!Altazo.returnNullCustomObjs() && json == null) {
            return new JsonObject();
        }

        return toJsonObject(json);
    }

    public static <T extends Serializable> boolean saveObject(T data, File filePath, String fileName, Class<T> tClass) {
        // Missing directories are created first; if creation fails, an error is logged only when
        // logging is on, and false is returned without writing.
        if (!filePath.exists() && !filePath.mkdirs()) {
            if (Altazo.getInstance().isLogEnabled()) {
                LogCat.e(tClass.getSimpleName(), PFPortableData.g("") + filePath.getAbsolutePath());
            }
            return false;
        }

        // The name fallback matches getObject, so saving and loading with the same class and an
        // empty name pair up.
        fileName = TextUtils.isEmpty(fileName) ? tClass.getSimpleName() : fileName;

        File f = new File(filePath, fileName);
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;

        try {
            // Opening the stream truncates any existing file of that name, so a save that fails
            // later has already lost the earlier contents.
            fileOutputStream = new FileOutputStream(f);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(data);
        } catch (Exception e) {
            // The object stream is closed before the file stream so its buffered bytes are flushed
            // through first; the partial file is then deleted, so a later getObject finds no file
            // rather than a truncated stream.
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            } catch (Exception ex) {
                // no-op
            }
            return false;
        } finally {
            // Runs after both success and failure; on the failure path the streams are already
            // closed, and any error from closing them again is ignored.
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception ex) {
                // no-op
            }
        }

        return true;
    }

    public static <T extends Serializable> boolean saveObjectList(List<T> data, File filePath, String fileName,
                                                                 Class<T> tClass) {
        // Same flow as saveObject; the list and every element must be serializable, otherwise
        // writeObject throws, the file is deleted and false is returned.
        if (!filePath.exists() && !filePath.mkdirs()) {
            if (Altazo.getInstance().isLogEnabled()) {
                LogCat.e(tClass.getSimpleName(), PFPortableData.g("") + filePath.getAbsolutePath());
            }
            return false;
        }

        fileName = TextUtils.isEmpty(fileName) ? tClass.getSimpleName() : fileName;

        File f = new File(filePath, fileName);
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(f);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(data);
        } catch (Exception e) {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            } catch (Exception ex) {
                // no-op
            }
            return false;
        } finally {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                // no-op
            }
        }

        return true;
    }

    public static <T extends Serializable, U extends Serializable> boolean saveObjectMap(Map<U, T> data, File filePath,
                                                                                        String fileName) {
        // Unlike the other savers, a directory failure returns false without logging, and fileName
        // is used as given with no class-name fallback.
        if (!filePath.exists() && !filePath.mkdirs()) {
            return false;
        }

        File f = new File(filePath, fileName);
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(f);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            // Keys and values must all be serializable, or this throws and the cleanup below
            // removes the file.
            objectOutputStream.writeObject(data);
        } catch (Exception e) {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            } catch (Exception ex) {
                // no-op
            }
            return false;
        } finally {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                // no-op
            }
        }

        return true;
    }

    // Null or empty text returns null without parsing; malformed text, or text whose top level is
    // not a JSON object, makes Gson throw, and the exception reaches the caller.
    protected static JsonObject toJsonObject(String json) {
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = null;

        if (!TextUtils.isEmpty(json)) {
            jsonObject = parser.parse(json).getAsJsonObject();
        }

        return jsonObject;
    }

    @Override
    @SuppressWarnings("CloneDoesntCallSuperClone")
    protected Object clone() throws CloneNotSupportedException {
        // Returns a new base instance through the copy constructor rather than super.clone, so a
        // subclass that needs clone to keep its own type and fields has to override this.
        return new AltazoDataObject(this);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public int hashCode() {
        // Uses the identity hash from Object.
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Any AltazoDataObject, including any subclass instance, passes this type check, and no
        // fields are compared at this level.
        if (!(obj instanceof AltazoDataObject)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return DistanceComparator.g("");
    }

    // Writes nothing, matching the Parcel constructor that reads nothing; a subclass must write
    // and read its own fields in the same order.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
