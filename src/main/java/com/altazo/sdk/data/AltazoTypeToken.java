package com.altazo.sdk.data;

import com.google.gson.reflect.TypeToken;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.exceptions.AltazoException;

public class AltazoTypeToken {

	protected TypeToken<?> mTypeToken;
	protected boolean mIsList;

	public AltazoTypeToken(TypeToken<?> tt, boolean isListOfTt) {
		this.mTypeToken = tt;
		this.mIsList = isListOfTt;
	}

	public TypeToken<?> getTypeToken() {
		return mTypeToken;
	}

	@Override
	public int hashCode() {
		return (mTypeToken != null ? mTypeToken.hashCode() : 0)
			   * 31
			   + (mIsList ? 1 : 0);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof AltazoTypeToken)) {
			return false;
		}

		AltazoTypeToken that = (AltazoTypeToken) o;

		if (mIsList != that.mIsList) {
			return false;
		}

		return !(mTypeToken != null ? !mTypeToken.equals(that.mTypeToken) : that.mTypeToken != null);

	}

	@Override
	public String toString() {
		return FieldDetails.decodeString("") + mTypeToken + AltazoException.decodeString("")+ mIsList + '}';
	}

	public boolean isList() {
		return mIsList;
	}

	/**
	 * Decodes an obfuscated string, walking it backwards and XOR-ing characters
	 * alternately with 0x47 and 0xc.
	 */
	public static String decodeString(String encoded) {
		int length = encoded.length();
		char[] decoded = new char[length];
		int index = length - 1;
		while (index >= 0) {
			char current = encoded.charAt(index);
			int next = index - 1;
			decoded[index] = (char) (current ^ 0x47);
			if (next < 0) {
				break;
			}
			index = next - 1;
			decoded[next] = (char) (encoded.charAt(next) ^ 0xc);
		}
		return new String(decoded);
	}

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String B(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String g(String input) {
        return input;
    }
}
