/*
 * Holds AnalyticData items and builds their row ids into a parenthesized, comma-separated list,
 * caching it until add clears the cache; addAll routes through add, so null entries are skipped
 * and the cache is reset.
 */
package com.altazo.common.services;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalyticDataList {
	private String mDeleteString = null;
	private ArrayList<AnalyticData> mItems = new ArrayList<>();

	public String getDeleteString() {
		if( TextUtils.isEmpty(mDeleteString) ) {
			if( mItems.size() > 0 ) {
				StringBuilder sb = new StringBuilder("(");
				for( AnalyticData data : mItems ) {
					sb.append(data.getRowId()).append(",");
				}
				// Replaces the trailing comma with the closing parenthesis, so row ids 4 and 9
				// give "(4,9)".
				sb.replace(sb.length() - 1, sb.length(), ")");

				mDeleteString = sb.toString();
			} else {
				mDeleteString = null;
			}
		}

		return mDeleteString;
	}

	public ArrayList<AnalyticData> getItems() {
		return mItems;
	}

	public int size() {
		return mItems.size();
	}

	public void add(AnalyticData object) {
		if( object != null ) {
			mItems.add(object);
			mDeleteString = null;
		}
	}

	public void addAll(List<AnalyticData> objects) {
		for( AnalyticData data : objects ) {
			add(data);
		}
	}

	public void addAll(AnalyticDataList objects) {
		if( objects != null ) {
			addAll(objects.mItems);
		}
	}

	public AnalyticData get(int index) {
		// Returns null past the end instead of throwing; a negative index still reaches
		// ArrayList.get and throws.
		if ( mItems.size() > index) {
			return mItems.get(index);
		} else{
			return null;
		}
	}
}
