/*
 * Holds one encryption configuration as a fluent builder, where each setter returns this so calls
 * can be chained. setMode drives the rest of the state. AES_GCM creates a SecureRandom and sets
 * the cipher transformation, while NONE or any other mode wipes the key, secret key, AAD, count
 * and enabled flag and restores the 128-bit size. setKey derives the SecretKey from the raw bytes
 * only when the mode is already AES_GCM, so the mode must be set before the key. isValid is the
 * final check that the enabled flag, the mode, the key material and the derived objects are all in
 * place.
 */
package com.altazo.playfield.networkcore.encryption;

import android.text.TextUtils;

import com.altazo.playfield.networkcore.PlayfieldCommon;
import com.altazo.sdk.api.FieldDetails;

import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionSettings extends PlayfieldCommon {

	private byte[] mAAD;
	private int mAADCount;
	private PFEncryptionBitSize mBitSize;
	private String mCipherTransformation;
	private int mIvSize;
	private byte[] mKey;
	private PFEncryptionMode mMode;
	private SecureRandom mRandom;
	private SecretKey mSecretKey;
	private int mTagSize;
	/**
	 * Stays false until setEnabled(true) is called, and any switch to NONE turns it off again;
	 * isValid fails while it is false.
	 */
	private boolean mEnabled = false;
	
	public EncryptionSettings(String libKey, String debugPrefix) {
		super(libKey, debugPrefix + "EncryptionSettings");
		// The NONE branch of setMode already calls setBitSize(BIT_128), so the next line only
		// repeats that default.
		setMode(PFEncryptionMode.NONE);
		setBitSize(PFEncryptionBitSize.BIT_128);
	}

	public byte[] getAAD() {
		return mAAD;
	}

	public EncryptionSettings setAAD(byte[] AAD) {
		mAAD = AAD;
		return this;
	}
	
	public int getAADCount(){
		return mAADCount;
	}
	
	public EncryptionSettings setAADCount(int AADCount){
		mAADCount = AADCount;
		return this;
	}
	
	public PFEncryptionBitSize getBitSize(){
		return mBitSize;
	}

	public EncryptionSettings setBitSize(PFEncryptionBitSize bitSize){
		mBitSize = bitSize;
		// Only BIT_128 maps to real sizes, a 16-byte IV and a 16-byte tag; any other size leaves
		// both at 0.
		switch(mBitSize){
		case BIT_128:
			mIvSize = 16;
			mTagSize = 16;
			break;
		default:
			mIvSize = 0;
			mTagSize = 0;
		}
		return this;
	}
	
	public String getCipherTransformation() {
		return mCipherTransformation;
	}
	
	public EncryptionSettings setCipherTransformation(String cipherTransformation) {
		mCipherTransformation = cipherTransformation;
		return this;
	}
	
	/**
	 * Get the size in bytes necessary to represent the encryption algorithm's initialization vector
	 */
	public int getIvSize() {
		return mIvSize;
	}

	public byte[] getKey() {
		return mKey;
	}

	public EncryptionSettings setKey(byte[] key) {
		mKey = key;
		// A null or empty key leaves any previously derived mSecretKey untouched, while a
		// non-empty key in a mode other than AES_GCM clears it.
		if(mKey != null && mKey.length > 0){
			switch(mMode){
			case AES_GCM:
				mSecretKey = new SecretKeySpec(mKey, FieldDetails.decodeString(""));
				break;
			default:
				mSecretKey = null;
				break;
			}
		}
		return this;
	}

	public PFEncryptionMode getMode() {
		return mMode;
	}

	public EncryptionSettings setMode(PFEncryptionMode mode) {
		mMode = mode;
		switch(mMode){
		case AES_GCM:
			// This branch keeps mKey and mSecretKey as they are, so a key set while the mode was
			// NONE yields no SecretKey; call setKey again after switching.
			mRandom = new SecureRandom();
			mCipherTransformation = "AES/GCM/NoPadding";
			break;
		case NONE:
		default:
			mEnabled = false;
			mKey = null;
			mCipherTransformation = null;
			mRandom = null;
			mSecretKey = null;
			mAAD = null;
			mAADCount = 0;
			setBitSize(PFEncryptionBitSize.BIT_128);
			break;
		}
		return this;
	}

	public SecureRandom getRandom() {
		return mRandom;
	}

	public SecretKey getSecretKey() {
		return mSecretKey;
	}

	public EncryptionSettings setSecretKey(SecretKey key) {
		mSecretKey = key;
		return this;
	}

	public int getTagSize() {
		return mTagSize;
	}
	public boolean isEnabled(){
		return mEnabled;
	}
	
	public EncryptionSettings setEnabled(boolean enabled){
		mEnabled = enabled;
		return this;
	}
	
	public boolean isValid() {
		// Example: AES_GCM, then a 16-byte key set after the mode, then setEnabled(true) passes
		// every check, while the same settings with enabled false return false here.
		if(!isEnabled() || mMode == null || mBitSize == null || mKey == null || mKey.length == 0){
			return false;
		}
		switch(mMode){
		case AES_GCM:
			if(mSecretKey == null || mRandom == null || TextUtils.isEmpty(mCipherTransformation)){
				return false;
			}
			break;
		case NONE:
			return false;
		// Modes other than AES_GCM and NONE need only the common checks above.
		default:
			break;
		}
		return true;
	}
}
