/*
 * Wraps LogCat with one switch per level and a once-only mode. Debug calls write only while
 * AppHelp.isDebuggable() is true; the other levels follow their constants. Overloads taking a
 * logId write only if that id is absent from a shared map, then record it. The same id therefore
 * logs once until clearLogId or clearLogIds removes it. All levels share the map, so an id used by
 * d also suppresses a later w with that id.
 */
package com.altazo.common.help;

import com.altazo.sdk.helpers.LogCat;

import java.util.HashMap;
import java.util.Map;

public class LogHelp {

	/**
	 * Compile-time switches: when one is false, its level returns before logging or recording any
	 * logId.
	 */
	private static final boolean LOG_VERBOSE = true;
	private static final boolean LOG_WTF = true;
	private static final boolean LOG_INFO = true;
	private static final boolean LOG_WARNING = true;
	private static final boolean LOG_ERRORS = true;

	/**
	 * Holds the tag, message, optional throwable and id of the first write recorded for each
	 * logId.
	 */
	private static class LogObject {
		public String _tag, _msg;
		public Throwable _throwable;
		public int _logId;
		
		public LogObject(String tag, String msg, int logId) {
			super();
			_tag = tag;
			_msg = msg;
			_logId = logId;
		}

		public LogObject(String tag, String msg, Throwable throwable, int logId) {
			super();
			_tag = tag;
			_msg = msg;
			_throwable = throwable;
			_logId = logId;
		}
	}
	
	public static void clearLogId(int logId) {
		// Clearing an id that was never logged does nothing. Example: e(tag, msg, 7) logs, a
		// second call with 7 is silent, and after clearLogId(7) the next one logs again.
		if (logIds.containsKey(logId))
			logIds.remove(logId);
	}
	
	public static void clearLogIds(int[] logIds) {
		// A null array throws NullPointerException in the loop; repeated ids are harmless because
		// each removal checks first.
		for (int logId : logIds)
			clearLogId(logId);
	}

	/**
	 * Recorded ids stay for the life of the process unless cleared.
	 */
	private static final Map<Integer, LogObject> logIds = new HashMap<Integer, LogHelp.LogObject>();

	public static void d(String tag, String message) {
	    if (AppHelp.isDebuggable()) {
	        LogCat.d(tag, message);
	    }
	}
	
	public static void d(String tag, String message, int logId) {
		if (AppHelp.isDebuggable()) {
			// The id is recorded only when the message is actually written, so a call skipped
			// while not debuggable leaves the map unchanged.
			if (!logIds.containsKey(logId)) {
				LogCat.d(tag, message);
	            logIds.put(logId, new LogObject(tag, message, logId));
	        }
		}
	}
	
	public static void d(String tag, String message, Throwable tr, int logId) {
		if (AppHelp.isDebuggable()) {
			if (!logIds.containsKey(logId)) {
				LogCat.d(tag, message, tr);
	            logIds.put(logId, new LogObject(tag, message, tr, logId));
	        }
		}
	}
	
	public static void d(String tag, String message, Throwable tr) {
		if (AppHelp.isDebuggable()) {
			LogCat.d(tag, message, tr);
		}
	}
	
	public static void e(String tag, String message) {
		if (!LOG_ERRORS)
			return;
		
		LogCat.e(tag, message);
	}

	public static void e(String tag, String message, Throwable tr) {
		if (!LOG_ERRORS)
			return;
		
		LogCat.e(tag, message, tr);
	}
	
	public static void e(String tag, String message, int logId) {
		if (!LOG_ERRORS)
			return;
		
		if (!logIds.containsKey(logId)) {
			LogCat.e(tag, message);
            logIds.put(logId, new LogObject(tag, message, logId));
        }
	}
	
	public static void e(String tag, String message, Throwable tr, int logId) {
		if (!LOG_ERRORS)
			return;
		
		if (!logIds.containsKey(logId)) {
			LogCat.e(tag, message, tr);
            logIds.put(logId, new LogObject(tag, message, tr, logId));
        }
	}
	
	public static void i(String tag, String message, int logId) {
		if (!LOG_INFO)
			return;
		
		if (!logIds.containsKey(logId)) {
        	LogCat.i(tag, message);
            logIds.put(logId, new LogObject(tag, message, logId));
        }
	}
	
	public static void i(String tag, String message, Throwable tr, int logId) {
		if (!LOG_INFO)
			return;
		
		if (!logIds.containsKey(logId)) {
			LogCat.i(tag, message, tr);
            logIds.put(logId, new LogObject(tag, message, tr, logId));
        }
	}

	public static void i(String tag, String message) {
		if (!LOG_INFO)
			return;
		
		LogCat.i(tag, message);
	}

	public static void i(String tag, String message, Throwable tr) {
		if (!LOG_INFO)
			return;
		
		LogCat.i(tag, message, tr);
	}


	public static void v(String tag, String message, int logId) {
		if (!LOG_VERBOSE)
			return;
		
		if (!logIds.containsKey(logId)) {
			LogCat.v(tag, message);
            logIds.put(logId, new LogObject(tag, message, logId));
        }
	}
	
	public static void v(String tag, String message, Throwable tr, int logId) {
		if (!LOG_VERBOSE)
			return;
		
		if (!logIds.containsKey(logId)) {
			LogCat.v(tag, message, tr);
            logIds.put(logId, new LogObject(tag, message, tr, logId));
        }
	}
	
	public static void v(String tag, String message) {
		if (!LOG_VERBOSE)
			return;
		
		LogCat.v(tag, message);
	}
	
	public static void v(String tag, String message, Throwable tr) {
		if (!LOG_VERBOSE)
			return;
		
		LogCat.v(tag, message, tr);
	}

	public static void w(String tag, String message, int logId) {
		if (!LOG_WARNING)
			return;
		
		if (!logIds.containsKey(logId)) {
			LogCat.w(tag, message);
            logIds.put(logId, new LogObject(tag, message, logId));
        }
	}
	
	public static void w(String tag, String message, Throwable tr, int logId) {
		if (!LOG_WARNING)
			return;
		
		if (!logIds.containsKey(logId)) {
			LogCat.w(tag, message, tr);
            logIds.put(logId, new LogObject(tag, message, tr, logId));
        }
	}
	public static void w(String tag, String message) {
		if (!LOG_WARNING)
			return;
		
		LogCat.w(tag, message);
	}

	public static void w(String tag, String message, Throwable tr) {
		if (!LOG_WARNING)
			return;
		
		LogCat.w(tag, message, tr);
	}

	public static void wtf(String tag, String message, int logId) {
		if (!LOG_WTF)
			return;
		
		if (!logIds.containsKey(logId)) {
			LogCat.wtf(tag, message);
            logIds.put(logId, new LogObject(tag, message, logId));
        }
	}
	
	public static void wtf(String tag, String message, Throwable tr, int logId) {
		if (!LOG_WTF)
			return;
		
		if (!logIds.containsKey(logId)) {
			LogCat.wtf(tag, message, tr);
            logIds.put(logId, new LogObject(tag, message, tr, logId));
        }
	}

	public static void wtf(String tag, String message) {
		if (!LOG_WTF)
			return;
		
		LogCat.wtf(tag, message);
	}

	public static void wtf(String tag, String message, Throwable tr) {
		if (!LOG_WTF)
			return;
		
		LogCat.wtf(tag, message, tr);
	}
}
