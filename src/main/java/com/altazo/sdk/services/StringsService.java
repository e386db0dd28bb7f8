/*
 * Keeps one process-wide set of string and string-array values that it downloads as two
 * strings.xml files, a general one and one for the current language code. It parses each file with
 * SAX into its own handler and merges the results, with language entries replacing general ones.
 * It saves the merged set to a file with Java serialization and serves lookups by resource entry
 * name, falling back to the app's bundled resources. onStartCommand and onBind take the save
 * location, log flag, base URL and language code from the intent; onBind loads any saved copy
 * before applying the URL and language extras. A bound client gets this instance through the
 * binder and calls initialize, which runs the downloads and parsing in a task; the task's callback
 * merges, saves and notifies the listener. The static data object is shared by every instance and
 * the static accessors, while the instance flags coordinate the task with its callback.
 */
package com.altazo.sdk.services;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.data.AltazoKeys;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.helpers.AltazoCallback;
import com.altazo.sdk.helpers.AltazoTask;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.loader.ResponseWrapper;
import com.altazo.sdk.responses.AltazoResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Provides strings and string arrays based on Android's XML strings file.
 * Includes OTA update methods for loading non-language specific strings.xml,
 * along with language specific strings.xml files.
 */
public class StringsService extends Service {

    /**
     * Joined as "strings.xml", which is the last path segment of both download URLs built in
     * initialize.
     */
    private static final String FILENAME_PREFIX = "strings";
    private static final String FILENAME_SUFFIX = ".xml";
    public static final String TAG = StringsService.class.getSimpleName();

    /**
     * Keys for the intent extras read by onBind; onStartCommand reads only FILE_DIRECTORY and
     * FILE_NAME.
     */
    public static final String APPLICATION_KEY = "APPLICATION_KEY";
    public static final String PRIVATE_KEY = "PRIVATE_KEY";
    public static final String RESOURCE_BASE_URL = "RESOURCE_BASE_URL";
    public static final String LANGUAGE_CODE = "LANGUAGE_CODE";
    public static final String IS_LOG_ENABLED = "IS_LOG_ENABLED";
    public static final String FILE_DIRECTORY = "FILE_DIRECTORY";
    public static final String FILE_NAME = "FILE_NAME";

    /**
     * Static, so every service instance and every static accessor share it; loading a saved copy
     * replaces the whole object, so maps fetched earlier through currentStrings() or
     * currentArrays() still point at the replaced object's maps.
     */
    private static StringsServiceData data = new StringsServiceData();
    /**
     * Static, so it is shared with the nested classes; set from the IS_LOG_ENABLED extra in onBind
     * or through setLogEnabled.
     */
    private static boolean LOG_ENABLED = false;

    /**
     * Return the ArrayList map related to the language code and strings.xml file
     * name from the StringsService.onBind() method.
     */
    public static Map<String, ArrayList<String>> currentArrays() {
        // Returns the live map rather than a copy, so callers see the clear and merge that a later
        // load performs.
        return (data != null) ? data.currentArrays : null;
    }

    /**
     * Returns the currently loaded language code.
     */
    public static String currentLanguageCode() {
        return (data != null) ? data.currentLanguageCode : "";
    }

    /**
     * Returns the Map of strings based on the language code and strings.xml
     * file name from the StringsService.onBind() method.
     */
    public static Map<String, String> currentStrings() {
        return (data != null) ? data.currentStrings : null;
    }

    public static boolean isLogEnabled() {
        return LOG_ENABLED;
    }

    public static void setLogEnabled(boolean isLogEnabled) {
        LOG_ENABLED = isLogEnabled;
    }

    /**
     * A null or empty code is ignored and the current one is kept; a new code only changes which
     * language file the next initialize call downloads, and it reaches disk only when a later load
     * saves.
     */
    public static void setCurrentLanguageCode(String languageCode) {
        if (TextUtils.isEmpty(languageCode)) return;
        StringsService.data.currentLanguageCode = languageCode;
    }

    /**
     * The same binder is returned by every onBind call, so all bound clients reach this one
     * instance.
     */
    private final IBinder mBinder = new StringServiceBinder();

    /**
     * Logs each problem without rethrowing, so warnings and recoverable errors do not stop a
     * parse.
     */
    private ErrorHandler errorHandler = new ErrorHandler() {
        @Override
        public void warning(SAXParseException exception) throws SAXException {
            LogCat.e(TAG, exception.getMessage(), exception);
        }

        @Override
        public void error(SAXParseException exception) throws SAXException {
            LogCat.e(TAG, exception.getMessage(), exception);
        }

        @Override
        public void fatalError(SAXParseException exception) throws SAXException {
            LogCat.e(TAG, exception.getMessage(), exception);
        }
    };

    /**
     * attemptLoad and attemptSave do nothing unless the directory is set and the file name is
     * non-empty.
     */
    private File fileDirectory = null;
    private String fileName = null;
    /**
     * True from the start of initialize until its callback runs; it blocks a second concurrent
     * run, and attemptSave skips saving while it is set.
     */
    private boolean initializing = false;
    /**
     * Each run sets both pass flags to true, and a download or parse failure for a file clears
     * that file's flag; the callback merges only the handlers whose flag is still true.
     */
    private boolean languagePass = false;
    private StringServiceListener mListener = null;
    private boolean standardPass = false;
    /**
     * Two handlers keep the general and language results apart, so a failure in one file does not
     * discard values already parsed from the other; xmlHandler holds the language file and
     * xmlHandler_standard the general one.
     */
    private StringsXMLHandler xmlHandler = new StringsXMLHandler();
    private StringsXMLHandler xmlHandler_standard = new StringsXMLHandler();

    public StringsService() {
        super();
    }

    /**
     * Constructor for use outside of the SDK to load previously saved
     * StringsService data
     */
    public StringsService(File directory, String fileName) {
        // Replaces the shared data only when a saved copy loads; this constructor sets no save
        // location, so attemptSave does nothing on this instance until setFileDirectoryAndFileName
        // is called.
        StringsServiceData savedData = StringsServiceData.getObject(directory,
                fileName);
        if (savedData != null)
            StringsService.data = savedData;
    }

    /**
     * Serializable holder of the merged maps, the language code and the base URL; the static
     * helpers write it to, read it from and delete it as one file, and an empty file name defaults
     * to TAG in each helper.
     */
    public static class StringsServiceData implements Serializable {

        /**
         * Reading a saved file requires this UID to match the one stored in the file.
         */
        private static final long serialVersionUID = -6732307704721224908L;

        /**
         * Returns false when the directory is missing and true when listFiles returns null;
         * otherwise it returns true only if a regular file with the exact name was found and
         * deleted.
         */
        public static boolean deleteObject(File directory, String fileName) {
            boolean isDeleted = false;
            if (!directory.exists()) {
                return false;
            }

            File[] files = directory.listFiles();
            if (files == null) {
                return true;
            }

            // Walks the listing from last to first and stops at the first file whose name matches.
            for (int currentIndex = files.length; --currentIndex >= 0; ) {
                if (TextUtils.isEmpty(fileName)) {
                    fileName = TAG;
                }

                File currentFile = files[currentIndex];
                if (currentFile.isFile()
                        && currentFile.getName().equals(fileName)) {
                    isDeleted = currentFile.delete();

                    if (LOG_ENABLED)
                        LogCat.d(TAG, fileName + PFEvent.flipXorChars("") + String.valueOf(isDeleted));
                    break;
                }
            }

            return isDeleted;
        }

        /**
         * Returns null on any failure, such as a missing file, a rejected class, a corrupt stream
         * or a failed cast, and logs the exception message if it has one.
         */
        public static StringsServiceData getObject(File directory,
                                                   String fileName) {
            StringsServiceData dataObject = null;
            if (TextUtils.isEmpty(fileName)) {
                fileName = TAG;
            }

            File file = new File(directory, fileName);
            FileInputStream fileInputStream = null;
            ObjectInputStream objectInputStream = null;

            try {
                fileInputStream = new FileInputStream(file);
                // Checks each class name in the stream before it is resolved; a name outside
                // isStoredDataClass raises InvalidClassException, the catch below handles it, and
                // null is returned.
                objectInputStream = new ObjectInputStream(fileInputStream) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc)
                            throws IOException, ClassNotFoundException {
                        if (!isStoredDataClass(desc.getName())) {
                            throw new InvalidClassException(desc.getName(),
                                    "Unexpected class in stored strings data");
                        }
                        return super.resolveClass(desc);
                    }
                };
                // A stream whose root object is of an allowed class other than StringsServiceData
                // fails here with ClassCastException, which the same catch handles.
                dataObject = (StringsServiceData) objectInputStream
                        .readObject();
            } catch (Exception e) {
                String message = e.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    LogCat.d(TAG, message);
                }
            } finally {
                try {
                    if (fileInputStream != null)
                        fileInputStream.close();
                    if (objectInputStream != null)
                        objectInputStream.close();
                } catch (Exception e) {
                }
            }

            if (LOG_ENABLED) {
                LogCat.d(TAG, fileName + FieldMapper.decodeChars(""));
            }

            return dataObject;
        }

        /**
         * Only exact names pass, so the stored maps must be HashMap and ArrayList at runtime;
         * adding a field of any other type to StringsServiceData stops saved files from loading
         * until it is listed here.
         */
        private static boolean isStoredDataClass(String className) {
            return StringsServiceData.class.getName().equals(className)
                    || HashMap.class.getName().equals(className)
                    || ArrayList.class.getName().equals(className)
                    || String.class.getName().equals(className);
        }

        /**
         * Creates the directory if needed and returns false if that fails or if writing throws;
         * after a failed write it closes the streams and deletes the file, so no partly written
         * copy is left for getObject.
         */
        public static boolean saveObject(StringsServiceData data,
                                         File directory, String fileName) {
            if (!directory.exists() && !directory.mkdirs()) {
                LogCat.e(TAG, FieldMapper.decodeChars("") + directory.getAbsolutePath());
                return false;
            }

            // Stays true unless the write throws; the value is logged and returned.
            boolean didComplete = true;
            if (TextUtils.isEmpty(fileName)) {
                fileName = TAG;
            }

            File file = new File(directory, fileName);
            FileOutputStream fileOutputStream = null;
            ObjectOutputStream objectOutputStream = null;

            try {
                fileOutputStream = new FileOutputStream(file);
                objectOutputStream = new ObjectOutputStream(fileOutputStream);
                objectOutputStream.writeObject(data);
            } catch (Exception e) {
                didComplete = false;
                try {
                    if (objectOutputStream != null)
                        objectOutputStream.close();
                    if (fileOutputStream != null)
                        fileOutputStream.close();
                    file.delete();
                } catch (Exception closeException) {
                }
            } finally {
                try {
                    objectOutputStream.close();
                    fileOutputStream.close();
                } catch (Exception e) {
                }
            }

            if (LOG_ENABLED) {
                LogCat.d(TAG, fileName + PFEvent.flipXorChars("") + String.valueOf(didComplete));
            }

            return didComplete;
        }

        /**
         * Public maps that the load callback clears and refills in place; resourceBaseURL is
         * private but the outer class reads and writes it directly.
         */
        public Map<String, ArrayList<String>> currentArrays = new HashMap<String, ArrayList<String>>();
        public String currentLanguageCode = "";
        public Map<String, String> currentStrings = new HashMap<String, String>();
        private String resourceBaseURL = "";
    }

    /**
     * Called from initialize's completion callback with the current language code, even when both
     * downloads failed and nothing changed.
     */
    public interface StringServiceListener {
        public void onLoadFinished(String currentLanguageCode);
    }

    public class StringServiceBinder extends Binder {
        public StringsService getService() {
            // Return this instance of StringsService so clients can call public
            // methods
            return StringsService.this;
        }
    }

    /**
     * Parses strings.xml resource files into maps of string and string-array
     * values.
     */
    private static class StringsXMLHandler extends DefaultHandler {

        private static final String ITEM = "item";
        private static final String NAME = "name";
        private static final String RESOURCES = "resources";
        private static final String STRING = "string";
        private static final String STRING_ARRAY = "string-array";
        public final static String TAG = StringsXMLHandler.class
                .getSimpleName();

        /**
         * currentElement is true while text belongs to a value, inside a string or item element,
         * and false inside string-array between items; currentName holds the name attribute of the
         * open string or string-array, and currentValue gathers its text.
         */
        private Map<String, ArrayList<String>> arrayValues = new HashMap<String, ArrayList<String>>();
        private ArrayList<String> currentArrayValues = new ArrayList<String>();
        private Boolean currentElement = false;
        private String currentName = "";
        private String currentValue = "";

        private Map<String, String> stringValues = new HashMap<String, String>();

        public StringsXMLHandler() {
        }

        public Map<String, ArrayList<String>> getArrayValues() {
            return arrayValues;
        }

        private void setArrayValues(
                Map<String, ArrayList<String>> arrayValues) {
            this.arrayValues = arrayValues;
        }

        public Map<String, String> getStringValues() {
            return stringValues;
        }

        private void setStringValues(HashMap<String, String> stringValues) {
            this.stringValues = stringValues;
        }

        /**
         * Replaces the maps with new ones instead of clearing them, so maps handed out earlier
         * through the getters keep their contents; it runs before each parse and again when a
         * resources start tag is seen.
         */
        public void reset() {
            setStringValues(new HashMap<String, String>());
            setArrayValues(new HashMap<String, ArrayList<String>>());
            currentArrayValues = new ArrayList<String>();
            currentName = "";
            currentValue = "";
        }

        /**
         * Every start tag first sets currentElement to true, which is how an item inside a
         * string-array begins collecting text after the string-array tag set it to false.
         */
        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            currentElement = true;
            if (localName.equalsIgnoreCase(STRING)) {
                currentName = attributes.getValue(NAME);
            } else if (localName.equalsIgnoreCase(STRING_ARRAY)) {
                currentArrayValues = new ArrayList<String>();
                currentElement = false;
                currentName = attributes.getValue(NAME);
            } else if (localName.equalsIgnoreCase(RESOURCES)) {
                reset();
            }
        }

        /**
         * For example, <string-array name="a"><item>x</item><item>y</item></string-array> adds "x"
         * and then "y" at each item end, and the array end stores a -> [x, y]; a repeated name
         * replaces the earlier entry, because the maps are HashMaps.
         */
        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            currentElement = false;
            if (localName.equalsIgnoreCase(STRING)) {
                getStringValues().put(currentName, currentValue);
                currentName = "";
            } else if (localName.equalsIgnoreCase(STRING_ARRAY)) {
                getArrayValues().put(currentName, currentArrayValues);
                currentName = "";
            } else if (localName.equalsIgnoreCase(ITEM)) {
                currentArrayValues.add(currentValue);
            }
            // Cleared after every end tag so that one element's text does not leak into the next
            // value.
            currentValue = "";
        }

        @Override
        public void characters(char[] ch, int start, int length)
                throws SAXException {
            // SAX may split one text node across several calls, so the pieces are appended rather
            // than assigned.
            if (currentElement) {
                currentValue = currentValue
                        + new String(ch, start, length);
            }
        }
    }

    /**
     * Replaces the shared data only when a saved copy loads; otherwise the current values stay.
     */
    private void attemptLoad() {
        if (fileDirectory != null && !TextUtils.isEmpty(fileName)) {
            StringsServiceData savedData = StringsServiceData.getObject(
                    fileDirectory, fileName);
            if (savedData != null)
                StringsService.data = savedData;
        }
    }

    private void attemptSave() {
        // Skipped while a load is running; the callback clears initializing before calling this
        // method for that reason.
        if (!initializing && fileDirectory != null && !TextUtils.isEmpty(fileName)) {
            StringsServiceData.saveObject(StringsService.data, fileDirectory,
                    fileName);
        }
    }

    public File getFileDirectory() {
        return fileDirectory;
    }

    public String getFileName() {
        return fileName;
    }

    public StringServiceListener getListener() {
        return mListener;
    }

    public void setListener(StringServiceListener listener) {
        this.mListener = listener;
    }

    /**
     * Reads the shared data, so the URL is the same for every instance and is saved together with
     * the strings.
     */
    public String getResourceBaseURL() {
        return StringsService.data.resourceBaseURL;
    }

    public void setResourceBaseURL(String resourceBaseURL) {
        StringsService.data.resourceBaseURL = resourceBaseURL;
    }

    /**
     * Initialize the StringsService by downloading the latest strings.xml file
     * for the language code passed in the bundle in the method {@link #onBind(Intent)}.
     */
    public void initialize(final IAltazo altazo) {
        if (LOG_ENABLED) {
            LogCat.d(TAG, PFEvent.flipXorChars(""));
        }
        if (initializing)
            return;

        if (TextUtils.isEmpty(data.currentLanguageCode) || TextUtils.isEmpty(data.resourceBaseURL) || altazo.getResourceLoader() == null)
            return;

        initializing = true;
        standardPass = true;
        languagePass = true;

        // The executor runs the downloads and parsing and always returns null, and the callback's
        // isNull then merges the results and saves them.
        AltazoTask.execute(altazo, TAG, PFMessageInputStream.flipXorChars(""),
                new IAltazoExecutor<AltazoResponse>() {

                    @Override
                    public AltazoResponse execute(
                            AltazoTaskObjects task, Map<String, Object> params)
                            throws AltazoException {
                        InputStream inputStream = null;
                        ResponseWrapper responseWrapper = null;
                        // Builds the general URL and the language URL from the same base; a
                        // language code containing "_" has each underscore replaced before it is
                        // inserted, and a code without one, such as "fr", is inserted as it is.
                        String url = data.resourceBaseURL
                                + PortableDataWriter.decodeChars("") + FILENAME_PREFIX
                                + FILENAME_SUFFIX;
                        String lang_url;
                        if (data.currentLanguageCode.contains("_")) {
                            lang_url = data.resourceBaseURL
                                    + PFMessageOutputStream.flipXorChars("")
                                    + data.currentLanguageCode.replace("_", PortableDataWriter.decodeChars(""))
                                    + PFMessageOutputStream.flipXorChars("")
                                    + FILENAME_PREFIX + FILENAME_SUFFIX;
                        } else {
                            lang_url = data.resourceBaseURL
                                    + PFMessageOutputStream.flipXorChars("")
                                    + data.currentLanguageCode
                                    + PFMessageOutputStream.flipXorChars("") + FILENAME_PREFIX + FILENAME_SUFFIX;
                        }


                        // Each download has its own try, so a failure on the general file still
                        // lets the language file load; a failure clears only that file's pass
                        // flag.
                        try {
                            responseWrapper = altazo.getResourceLoader()
                                    .loadGet(url, null, LOG_ENABLED, altazo.getLogTag(), task);
                        } catch (Exception e) {
                            LogCat.e(TAG, e.getMessage(), e);
                            standardPass = false;
                        } catch (Throwable e) {
                            AltazoException exception = new AltazoException(e);
                            LogCat.e(TAG, exception.getMessage(), exception);
                            standardPass = false;
                        }

                        // The general stream is taken here because responseWrapper is reassigned
                        // by the language download below.
                        if (responseWrapper != null)
                            inputStream = responseWrapper.inputStream;

                        try {
                            responseWrapper = altazo.getResourceLoader()
                                    .loadGet(lang_url, null, LOG_ENABLED, altazo.getLogTag(), task);
                        } catch (Exception e) {
                            LogCat.e(TAG, e.getMessage(), e);
                            languagePass = false;
                        } catch (Throwable e) {
                            AltazoException exception = new AltazoException(e);
                            LogCat.e(TAG, exception.getMessage(), exception);
                            languagePass = false;
                        }

                        InputStream returnedStream = null;
                        if (responseWrapper != null)
                            returnedStream = responseWrapper.inputStream;

                        // The same factory builds both parsers, so the entity settings below apply
                        // to both files.
                        SAXParserFactory spf = SAXParserFactory.newInstance();
                        // Downloaded XML must not pull in external entities
                        try {
                            // Turns off external general and parameter entities; a parser that
                            // rejects a feature keeps its default and parsing continues.
                            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        } catch (Exception e) {
                            // parser keeps its default for this feature
                        }
                        try {
                            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        } catch (Exception e) {
                            // parser keeps its default for this feature
                        }

                        // Parses the general file into xmlHandler_standard; any setup or parse
                        // exception clears standardPass, and the callback then ignores that
                        // handler's partial results.
                        if (inputStream != null && standardPass) {
                            SAXParser sp = null;
                            try {
                                sp = spf.newSAXParser();
                            } catch (ParserConfigurationException e) {
                                e.printStackTrace();
                                standardPass = false;
                            } catch (SAXException e) {
                                e.printStackTrace();
                                standardPass = false;
                            }

                            XMLReader xr = null;
                            try {
                                xr = sp.getXMLReader();
                            } catch (SAXException e) {
                                e.printStackTrace();
                                standardPass = false;
                            }

                            // Reset before each parse, so values from a previous run do not carry
                            // into this one.
                            xmlHandler_standard.reset();
                            xr.setContentHandler(xmlHandler_standard);

                            xr.setErrorHandler(errorHandler);

                            InputSource inputSource = new InputSource(
                                    inputStream);
                            // Tells the parser that the downloaded bytes are UTF-8.
                            inputSource
                                    .setEncoding("UTF-8");

                            try {
                                xr.parse(inputSource);
                            } catch (IOException e) {
                                LogCat.e(TAG, e.getMessage(), e);
                                standardPass = false;
                            } catch (SAXException e) {
                                LogCat.e(TAG, e.getMessage(), e);
                                standardPass = false;
                            }
                        }

                        // Same steps as the general file, but for the language file and
                        // xmlHandler, with failures clearing languagePass.
                        if (returnedStream != null && languagePass) {
                            SAXParser sp = null;
                            try {
                                sp = spf.newSAXParser();
                            } catch (ParserConfigurationException e) {
                                e.printStackTrace();
                                languagePass = false;
                            } catch (SAXException e) {
                                e.printStackTrace();
                                languagePass = false;
                            }

                            XMLReader xr = null;
                            try {
                                xr = sp.getXMLReader();
                            } catch (SAXException e) {
                                e.printStackTrace();
                                languagePass = false;
                            }

                            xmlHandler.reset();
                            xr.setContentHandler(xmlHandler);

                            xr.setErrorHandler(errorHandler);

                            InputSource inputSource = new InputSource(
                                    returnedStream);
                            inputSource
                                    .setEncoding("UTF-8");

                            // Parse errors for the language file are logged under the passed
                            // altazo object's tag, and only when that object has logging enabled.
                            try {
                                xr.parse(inputSource);
                            } catch (IOException e) {
                                if (altazo.isLogEnabled())
                                    LogCat.e(altazo.getLogTag(), e.getMessage(), e);
                                languagePass = false;
                            } catch (SAXException e) {
                                if (altazo.isLogEnabled())
                                    LogCat.e(altazo.getLogTag(), e.getMessage(), e);
                                languagePass = false;
                            }
                        }

                        return null;
                    }

                }, new AltazoCallback<AltazoResponse>() {

                    @Override
                    public void isNull(Object... params) {
                        // Clears the shared maps, adds the general results, then adds the language
                        // results, so a name in both files takes the language value; for example,
                        // general title->Hello, greet->Hi plus language title->Bonjour gives
                        // title->Bonjour and greet->Hi. If both passes failed, the existing data
                        // stays and nothing is saved.
                        boolean changesMade = (standardPass || languagePass);
                        if (changesMade) {
                            data.currentStrings.clear();
                            data.currentArrays.clear();

                            if (standardPass) {
                                data.currentStrings
                                        .putAll(xmlHandler_standard.getStringValues());
                                data.currentArrays
                                        .putAll(xmlHandler_standard.getArrayValues());
                            }

                            if (languagePass) {
                                data.currentStrings
                                        .putAll(xmlHandler.getStringValues());
                                data.currentArrays
                                        .putAll(xmlHandler.getArrayValues());
                            }

                            // Must come before attemptSave, which does nothing while initializing
                            // is true.
                            initializing = false;
                            attemptSave();
                        } else {
                            initializing = false;
                        }

                        // The listener is notified whether or not the shared data changed.
                        if (mListener != null)
                            mListener
                                    .onLoadFinished(data.currentLanguageCode);
                    }

                    @Override
                    public void onException(AltazoException e, Object... params) {
                        if (LOG_ENABLED) {
                            LogCat.e(TAG, AltazoKeys.decodeChars("") + e.getMessage(), e);
                            initializing = false;
                        }
                    }

                });
    }

    /**
     * Stores the save location only when both extras are non-empty; nothing is loaded here, and
     * the next onBind or constructor load uses the location.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String fileDirectoryPath = intent.getStringExtra(FILE_DIRECTORY);
        String fileNameString = intent.getStringExtra(FILE_NAME);

        if (!TextUtils.isEmpty(fileDirectoryPath)
                && !TextUtils.isEmpty(fileNameString)) {
            this.fileDirectory = new File(fileDirectoryPath);
            this.fileName = fileNameString;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The steps run in order: log flag, save location, load of the saved copy, then base URL and
     * language code, so non-empty extras override the values that were just loaded. Without extras
     * the binder is returned and the data is unchanged.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey(IS_LOG_ENABLED))
                LOG_ENABLED = extras.getBoolean(IS_LOG_ENABLED);

            if (extras.containsKey(FILE_NAME)
                    && extras.containsKey(FILE_DIRECTORY)) {
                String fileDirectoryStr = extras.getString(FILE_DIRECTORY);
                String fileNameStr = extras.getString(FILE_NAME);

                if (!TextUtils.isEmpty(fileDirectoryStr)
                        && !TextUtils.isEmpty(fileNameStr)) {
                    this.fileDirectory = new File(fileDirectoryStr);
                    this.fileName = fileNameStr;
                }
            }

            // Also runs when the location came from an earlier onStartCommand or
            // setFileDirectoryAndFileName rather than from these extras.
            attemptLoad();

            if (extras.containsKey(RESOURCE_BASE_URL)) {
                String baseURL = extras.getString(RESOURCE_BASE_URL);
                if (!TextUtils.isEmpty(baseURL))
                    data.resourceBaseURL = baseURL;
            }

            if (extras.containsKey(LANGUAGE_CODE)) {
                String currentLanguageCode = extras.getString(LANGUAGE_CODE);
                if (!TextUtils.isEmpty(currentLanguageCode))
                    data.currentLanguageCode = currentLanguageCode;
            }
        }

        return mBinder;
    }

    /**
     * Only sets the location; it does not load or save by itself.
     */
    public void setFileDirectoryAndFileName(File fileDirectory, String fileName) {
        this.fileDirectory = fileDirectory;
        this.fileName = fileName;
    }

    /**
     * This retrieves a String using the passed ID from the loaded strings,
     * and upon its failure - using Android's XML based R.string resources.
     *
     * @param resId
     * @return String
     */
    public String string(int resId) {
        Resources resources = getResources();
        String resourceName = resources.getResourceEntryName(resId);

        String currentString = "";
        // A name present in the loaded map wins even if the downloaded value is empty.
        if (!TextUtils.isEmpty(resourceName)
                && data.currentStrings.containsKey(resourceName)) {
            if (LOG_ENABLED)
                LogCat.d(TAG, PFEvent.flipXorChars("") + resourceName);

            currentString = data.currentStrings.get(resourceName);
        } else {
            if (LOG_ENABLED)
                LogCat.d(TAG, PFMessageInputStream.flipXorChars("") + resourceName);

            currentString = getString(resId);
        }

        return currentString;
    }

    /**
     * This retrieves a String Array using the passed ID from the loaded
     * arrays, and upon failure - using Android's XML based R.array resources.
     *
     * @param resId
     * @return String[]
     */
    public String[] stringArray(int resId) {
        Resources resources = getResources();
        String resourceName = resources.getResourceEntryName(resId);

        String[] array = null;
        if (!TextUtils.isEmpty(resourceName)
                && data.currentArrays.containsKey(resourceName)) {
            if (LOG_ENABLED)
                LogCat.d(TAG, PFEvent.flipXorChars("") + resourceName);

            ArrayList<String> list = data.currentArrays.get(resourceName);
            // Copies the stored list into a new array on each call, so callers changing the array
            // do not alter the shared data.
            array = list.toArray(new String[list.size()]);
        } else {
            if (LOG_ENABLED)
                LogCat.d(TAG, PFMessageInputStream.flipXorChars("") + resourceName);

            array = getResources().getStringArray(resId);
        }

        return array;
    }
}
