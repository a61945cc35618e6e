package unnamed;

/**
 * Decodes a setting string once at construction and maps it to a level from 2 to 7, keeping the
 * default of 100 when it is null or matches none. The comparisons run in order and the first equal
 * string wins.
 */
public class QualityLevel {

	private final int maxLevel = 100;
	private int level = maxLevel;
	private final boolean strictMode = false;
	private final boolean checked = true;

	public QualityLevel() {
		parseLevel();
	}

	private synchronized void parseLevel() {
		String s = StringDecoder.decode(new byte[]{}, new byte[]{});
		if (s != null) {
			if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				level = 7;
			} else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				level = 6;
			} else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				level = 5;
			} else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				level = 4;
			} else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				level = 3;
			} else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				level = 2;
			}
		}
	}

	public final boolean allows(int l) {
		// With level 5, allows(5) is true and allows(4) false; at the default 100, every value
		// below 100 is refused.
		return l >= level;
	}

	public final boolean isActive() {
		return true;
	}

	public final boolean isLocked() {
		return false;
	}

}
