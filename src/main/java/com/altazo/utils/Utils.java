package com.altazo.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers: media kinds by file name, and date/time fields shown as text and edited with
 * pickers.
 */
public final class Utils {

    private Utils() {
    }

    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        String clean = path;
        int query = clean.indexOf('?');
        if (query >= 0) {
            clean = clean.substring(0, query);
        }
        int dot = clean.lastIndexOf('.');
        int slash = clean.lastIndexOf('/');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return clean.substring(dot + 1).toLowerCase(Locale.US);
    }

    public static boolean isGif(String path) {
        return "gif".equals(extension(path));
    }

    public static boolean isJpg(String path) {
        String ext = extension(path);
        return "jpg".equals(ext) || "jpeg".equals(ext);
    }

    /**
     * A still image (GIFs are not counted here; see {@link #isGif(String)}).
     */
    public static boolean isImage(String path) {
        String ext = extension(path);
        return "jpg".equals(ext) || "jpeg".equals(ext) || "png".equals(ext) || "webp".equals(ext)
                || "bmp".equals(ext) || "heic".equals(ext) || "heif".equals(ext);
    }

    public static boolean isVideo(String path) {
        String ext = extension(path);
        return "mp4".equals(ext) || "m4v".equals(ext) || "mov".equals(ext) || "3gp".equals(ext)
                || "webm".equals(ext) || "mkv".equals(ext) || "avi".equals(ext);
    }

    public static boolean isAudio(String path) {
        String ext = extension(path);
        return "mp3".equals(ext) || "m4a".equals(ext) || "aac".equals(ext) || "wav".equals(ext)
                || "ogg".equals(ext) || "amr".equals(ext) || "flac".equals(ext);
    }

    public static String friendlyDate(Date date, String format) {
        return date == null ? "" : new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String friendlyTime(Date time, String format) {
        return time == null ? "" : new SimpleDateFormat(format, Locale.getDefault()).format(time);
    }

    /**
     * Parses a date shown with the given format; null when the text does not match.
     */
    public static Date dateFromString(String text, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date timeFromString(String text, String format) {
        return dateFromString(text, format);
    }

    /**
     * The day of the first argument at the time of day of the second (null when either is null).
     */
    public static Date combineDateAndTime(Date date, Date time) {
        if (date == null || time == null) {
            return null;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar clock = Calendar.getInstance();
        clock.setTime(time);
        day.set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY));
        day.set(Calendar.MINUTE, clock.get(Calendar.MINUTE));
        day.set(Calendar.SECOND, clock.get(Calendar.SECOND));
        day.set(Calendar.MILLISECOND, 0);
        return day.getTime();
    }

    /**
     * Makes the view open a date picker when clicked; the picked date is written into it with the
     * format. minDate/maxDate (epoch ms, may be null) bound the picker.
     */
    public static void editDate(final Activity activity, final TextView view, final String format, final Long minDate, final Long maxDate) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                Date shown = dateFromString(view.getText().toString(), format);
                if (shown != null) {
                    calendar.setTime(shown);
                }
                DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker picker, int year, int month, int dayOfMonth) {
                        calendar.set(year, month, dayOfMonth);
                        view.setText(friendlyDate(calendar.getTime(), format));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                if (minDate != null) {
                    dialog.getDatePicker().setMinDate(minDate);
                }
                if (maxDate != null) {
                    dialog.getDatePicker().setMaxDate(maxDate);
                }
                dialog.show();
            }
        });
    }

    /**
     * Makes the view open a time picker when clicked; the picked time is written into it with the
     * format.
     */
    public static void editTime(final Activity activity, final TextView view, final String format) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                Date shown = timeFromString(view.getText().toString(), format);
                if (shown != null) {
                    calendar.setTime(shown);
                }
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(android.widget.TimePicker picker, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        view.setText(friendlyTime(calendar.getTime(), format));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(activity)).show();
            }
        });
    }
}
