/*
 * Coerces loosely typed JSON values to Long, Boolean, String, Integer or Double, returning null
 * instead of throwing when a value cannot be converted. It also builds JSONException errors for
 * type mismatches and for non-finite numbers.
 */
package unnamed;

import org.json.JSONException;

public class JsonValues {
	/**
	 * Strings are parsed as double and then truncated, so "3.9" becomes 3 and "1e3" becomes 1000;
	 * null or any other type gives null.
	 */
	public static Long toLong(Object o) {
		if (o instanceof Long) {
			return (Long)o;
		} else if (o instanceof Number) {
			return ((Number) o).longValue();
		} else {
			if (o instanceof String) {
				try {
					return (long)Double.parseDouble((String)o);
				} catch (NumberFormatException ignore) {
					return null;
				}
			} else {
				return null;
			}
		}
	}

	/**
	 * Strings are compared case-insensitively with two StringDecoder results, and the TRUE check
	 * comes first; everything else, null included, gives null.
	 */
	public static Boolean toBoolean(Object o) {
		if (o instanceof Boolean) {
			return (Boolean)o;
		} else {
			if (o instanceof String) {
				String s = (String)o;
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
					return Boolean.TRUE;
				}

				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
					return Boolean.FALSE;
				}
			}

			return null;
		}
	}

	/**
	 * Null stays null rather than becoming the text null.
	 */
	public static String toStringValue(Object o) {
		if (o instanceof String) {
			return (String)o;
		} else {
			return o != null ? String.valueOf(o) : null;
		}
	}

	/**
	 * Other numbers are narrowed with intValue, and parsed strings use Java's double-to-int cast,
	 * so "1e10" saturates to Integer.MAX_VALUE.
	 */
	public static Integer toInteger(Object o) {
		if (o instanceof Integer) {
			return (Integer)o;
		} else {
			if (o instanceof Number) {
				return ((Number) o).intValue();
			}

			if (o instanceof String) {
				try {
					return (int)Double.parseDouble((String)o);
				} catch (NumberFormatException ignore) {
					return null;
				}
			}

			return null;
		}
	}

	/**
	 * Double.valueOf also accepts NaN and Infinity, which checkDouble would reject.
	 */
	public static Double toDouble(Object o) {
		if (o instanceof Double) {
			return (Double)o;
		} else {
			if (o instanceof Number) {
				return ((Number) o).doubleValue();
			}

			if (o instanceof String) {
				try {
					return Double.valueOf((String)o);
				} catch (NumberFormatException ignore) {
					return null;
				}
			}

			return null;
		}
	}

	/**
	 * Declared to return an exception, but every path throws it; a null actual gets a message
	 * without the value or its class.
	 */
	public static JSONException typeMismatch(Object actual, String requiredType) throws JSONException {
		if (actual == null) {
			throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		} else {
			throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + actual + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
		}
	}

	public static double checkDouble(double d) throws JSONException {
		if (!Double.isInfinite(d) && !Double.isNaN(d)) {
			return d;
		} else {
			throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
		}
	}

	/**
	 * Like typeMismatch but also names the index or key; a null actual gives a message with only
	 * that key.
	 */
	public static JSONException typeMismatchWithValue(Object indexOrName, Object actual, String requiredType) throws JSONException {
		if (actual == null) {
			throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + indexOrName + StringDecoder.decode(new byte[]{}, new byte[]{}));
		} else {
			throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + actual + StringDecoder.decode(new byte[]{}, new byte[]{}) + indexOrName + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
		}
	}
}
