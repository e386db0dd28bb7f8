package com.altazo.common.help;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An (incomplete) formatter for {@link Spanned} objects in the same style as
 * {@link String#format(String, Object...)}}.
 */

public class SpanFormatter {

	/**
	 * Group 1 is the argument index: an "n$" index, "<" for the previous argument, or empty. Group
	 * 2 is the flags, width and precision. Group 3 is the conversion, including the two-letter t/T
	 * date forms. The A-z range also admits the characters [ \ ] ^ _ `.
	 */
	public static final Pattern FORMAT_SEQUENCE = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

	private SpanFormatter() {
		// Private, don't instanciate
	}

	/**
	 * A {@link Spanned}-aware variant of {@link String#format(String, Object...)}.
	 * @param format the format string (see {@link java.util.Formatter#format})
	 * @param args the list of arguments passed to the formatter.  If there are
	 *        more arguments than required by {@code format},
	 *        additional arguments are ignored.
	 * @return the formatted (and SPANNED) string
	 * @throws java.util.IllegalFormatException - If a format string contains an illegal syntax,
	 *         a format specifier that is incompatible with the given arguments,
	 *         or other illegal conditions.
	 * @throws NullPointerException if the format is null
	 */
	public static SpannedString format(CharSequence format, Object... args) {
		return format(Locale.getDefault(), format, args);
	}

	/**
	 * A {@link Spanned}-aware variant of {@link String#format(Locale, String, Object...)}.
	 * @param l the locale to apply; {@code null} value means no localization.
	 * @param format the format string (see {@link java.util.Formatter#format})
	 * @param args the list of arguments passed to the formatter.  If there are
	 *        more arguments than required by {@code format},
	 *        additional arguments are ignored.
	 * @return the formatted (and SPANNED) string
	 * @throws java.util.IllegalFormatException - If a format string contains an illegal syntax,
	 *         a format specifier that is incompatible with the given arguments,
	 *         or other illegal conditions.
	 * @throws NullPointerException if the format is null
	 */
	@SuppressWarnings("ConstantConditions")
	public static SpannedString format(Locale l, CharSequence format, Object... args) {

		// The builder starts as a copy of format, so spans already on the format text are kept.
		SpannableStringBuilder out = new SpannableStringBuilder(format);
		// Index of the last argument consumed by a sequential (unindexed) specifier
		int i = -1;
		// Index of the last argument used by any specifier
		int last = -1;
		int next = 0;
		Matcher m;

		// The matcher is rebuilt on each pass because the replace below changes the builder's
		// text.
		while (next < out.length()) {
			m = FORMAT_SEQUENCE.matcher(out);
			if(m.find(next)) {
				int start = m.start();
				int end = m.end();

				String argIndex = m.group(1);
				String options = m.group(2);
				CharSequence sub;
				String type = m.group(3);

				if(type.equals("%")) {
					sub = "%";
				} else if(type.equals("n")) {
					sub = "\n";
				} else {
					int argPos;
					if("".equals(argIndex)) {
						argPos = ++i;
					} else if("<".equals(argIndex)) {
						// "<" reuses the previous argument. If no argument came before it, argPos
						// is -1 and the array access throws.
						argPos = last;
					} else {
						// Explicit "n$" index; does not move the sequential counter
						argPos = Integer.parseInt(argIndex.substring(0, argIndex.length() - 1)) - 1;
					}
					// An index beyond args throws ArrayIndexOutOfBoundsException rather than a
					// format exception.
					Object arg = args[argPos];
					last = argPos;

					// Only a plain %s keeps the argument's spans. Any width or flags in options
					// are ignored for Spanned arguments.
					if(type.equals("s") && arg instanceof Spanned) {
						sub = (Spanned)arg;
					} else {
						sub = String.format(l, "%" + options + type, arg);
					}
				}
				out.replace(start, end, sub);
				// Scanning resumes after the inserted text, so a '%' that comes from an argument
				// is never treated as a specifier.
				next = start + sub.length();
			} else {
				break;
			}
		}

		return new SpannedString(out);

	}

}
