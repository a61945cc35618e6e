package unnamed;

import org.json.JSONException;

public class LenientJsonReader {
    private final String text;
    private int pos;

    public LenientJsonReader(String str) {
        // A null string is stored unchanged; otherwise exactly one character is dropped when the
        // text starts with the decoded prefix.
        boolean z = str != null && str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (z) {
            str = str.substring(1);
        }
        this.text = str;
    }

    /**
     * Called with the opening '[' already consumed; 44 is ',', 59 is ';' and 93 is ']', so ';'
     * separates elements just like ','.
     */
    private LenientJsonArray parseArray() throws JSONException {
        LenientJsonArray array = new LenientJsonArray();
        boolean afterSeparator = false;
        while (true) {
            int nextSignificant = nextSignificant();
            if (nextSignificant == -1) {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (nextSignificant != 44 && nextSignificant != 59) {
                if (nextSignificant == 93) {
                    // A trailing separator adds a null element
                    if (afterSeparator) {
                        array.add(null);
                    }
                    return array;
                }
                // Steps back so nextValue starts on the value's first character.
                this.pos--;
                array.add(nextValue());
                int nextSignificant2 = nextSignificant();
                // After each value only a separator or ']' may follow; anything else, such as a
                // second value with no separator, is an error.
                if (nextSignificant2 != 44 && nextSignificant2 != 59) {
                    if (nextSignificant2 != 93) {
                        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return array;
                }
            } else {
                // A separator with no value before it stands for a null element: "[,]" adds null
                // here and sets afterSeparator, then the ']' adds a second null, giving two
                // elements.
                array.add(null);
            }
            afterSeparator = true;
        }
    }

    /**
     * Called with '{' already consumed; an immediate '}' gives an empty object.
     */
    private JsonParams parseObject() throws JSONException {
        JsonParams object = new JsonParams();
        int nextSignificant = nextSignificant();
        if (nextSignificant == '}') {
            return object;
        }
        // At end of text pos is not stepped back, so the nextValue below raises the end-of-input
        // error.
        if (nextSignificant != -1) {
            this.pos--;
        }
        int nextSignificant3;
        do {
            Object key = nextValue();
            // Keys come from nextValue, so a quoted string or a literal that ends in readLiteral's
            // String case is accepted. Numbers, booleans and arrays are rejected with the value
            // and its class in the message.
            if (!(key instanceof String)) {
                if (key == null) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + key.getClass().getName());
            }
            int nextSignificant2 = nextSignificant();
            if (nextSignificant2 != ':' && nextSignificant2 != '=') {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            }
            // Accept "=>" and ":>" as separators too
            if (this.pos < this.text.length() && this.text.charAt(this.pos) == '>') {
                this.pos++;
            }
            // Entries keep coming while ',' or ';' follows a value.
            object.put((String) key, nextValue());
            nextSignificant3 = nextSignificant();
        } while (nextSignificant3 == ',' || nextSignificant3 == ';');
        // Any other character after a value, or end of input (-1), ends in an error instead of a
        // result.
        if (nextSignificant3 != '}') {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Called with pos just after the backslash. b, f, n, r and t map to control characters, and
     * any other letter except u stands for itself, so \", \\ and \/ work.
     */
    private char readEscape() throws JSONException {
        char charAt = this.text.charAt(this.pos++);
        if (charAt == 'b') {
            return '\b';
        }
        if (charAt == 'f') {
            return '\f';
        }
        if (charAt == 'n') {
            return '\n';
        }
        if (charAt == 'r') {
            return '\r';
        }
        if (charAt == 't') {
            return '\t';
        }
        if (charAt != 'u') {
            return charAt;
        }
        if (this.pos + 4 > this.text.length()) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String substring = this.text.substring(this.pos, this.pos + 4);
        this.pos += 4;
        try {
            return (char) Integer.parseInt(substring, 16);
        } catch (NumberFormatException unused) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
        }
    }

    /**
     * Stops before the first CR, LF or character in str, or at end of text, leaving that stop
     * character unread; returns "" when pos already sits on one.
     */
    private String readUntilAny(String str) {
        int i = this.pos;
        while (true) {
            if (this.pos >= this.text.length()) {
                break;
            }
            char charAt = this.text.charAt(this.pos);
            if (charAt == 13 || charAt == 10 || str.indexOf(charAt) != -1) {
                break;
            }
            this.pos++;
        }
        return this.text.substring(i, this.pos);
    }

    /**
     * Consumes up to and including the first CR or LF; after CR LF the LF is left behind and later
     * skipped as whitespace.
     */
    private void skipLine() {
        while (true) {
            if (this.pos >= this.text.length()) {
                return;
            }
            String str = this.text;
            int i = this.pos;
            this.pos = i + 1;
            char charAt = str.charAt(i);
            if (charAt == 13) {
                return;
            } else {
                if (charAt == 10) {
                    return;
                }
            }
        }
    }

    /**
     * The token ends at the decoded delimiter set or at a line break. The three case-insensitive
     * word checks yield the null sentinel, TRUE and FALSE.
     */
    private Object readLiteral() throws JSONException {
        int i;
        long j;
        String readUntilAny = readUntilAny(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (readUntilAny.length() == 0) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(readUntilAny)) {
            return JsonParams.NULL;
        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(readUntilAny)) {
                return Boolean.TRUE;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(readUntilAny)) {
                return Boolean.FALSE;
            }
            // 46 is '.'; without one, an integer parse is tried. The first prefix pair strips two
            // characters for base 16, the next prefix strips one for base 8 only when more
            // follows, and all else is base 10.
            if (readUntilAny.indexOf(46) == -1) {
                String digits;
                if (!readUntilAny.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !readUntilAny.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (!readUntilAny.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || readUntilAny.length() <= 1) {
                        digits = readUntilAny;
                        i = 10;
                    } else {
                        digits = readUntilAny.substring(1);
                        i = 8;
                    }
                } else {
                    digits = readUntilAny.substring(2);
                    i = 16;
                }
                try {
                    j = Long.parseLong(digits, i);
                    // Values inside int range come back as Integer and larger ones as Long: "42"
                    // gives 42, while "3000000000" gives a Long.
                    if (j <= 2147483647L && j >= -2147483648L) {
                        return (int) j;
                    }
                    return Long.valueOf(j);
                } catch (NumberFormatException e) {
                }
            }
            // Reached for dotted tokens or failed integer parses: "1.5" gives 1.5, "1e3" fails
            // Long.parseLong and becomes 1000.0, and "abc" fails both and is returned as the
            // String "abc".
            try {
                return Double.valueOf(readUntilAny);
            } catch (NumberFormatException e2) {
                return new String(readUntilAny);
            }
        }
    }

    /**
     * Returns the next character as an int, or -1 at end of text, after skipping tab, LF, CR,
     * space and comments. A lone '/', or one not followed by '*' or '/', is returned as a normal
     * character.
     */
    private int nextSignificant() throws JSONException {
        while (this.pos < this.text.length()) {
            String str = this.text;
            int i = this.pos;
            this.pos = i + 1;
            char charAt = str.charAt(i);
            if (charAt != '\t' && charAt != '\n' && charAt != '\r' && charAt != ' ') {
                if (charAt != '#') {
                    if (charAt != '/') {
                        return charAt;
                    }
                    if (this.pos == this.text.length()) {
                        return charAt;
                    }
                    char charAt2 = this.text.charAt(this.pos);
                    if (charAt2 == '*') {
                        this.pos++;
                        // Jumps two characters past the found terminator; an unclosed block
                        // comment is an error.
                        int indexOf = this.text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), this.pos);
                        if (indexOf == -1) {
                            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        this.pos = indexOf + 2;
                    } else if (charAt2 != '/') {
                        return charAt;
                    } else {
                        this.pos++;
                        skipLine();
                    }
                } else {
                    skipLine();
                }
            }
        }
        return -1;
    }

    /**
     * This and readTrimmedUntilAny stop before the delimiter or line break without consuming it,
     * then trim the result.
     */
    public String readUntilChar(char c) {
        return readUntilAny(String.valueOf(c)).trim();
    }

    public JSONException syntaxError(String str) {
        return new JSONException(str + this);
    }

    public String readTrimmedUntilAny(String str) {
        if (str == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readUntilAny(str).trim();
    }

    /**
     * Reads one raw character with no whitespace skipping; at end nextChar yields 0, which fails
     * unless c is 0.
     */
    public char expect(char c) throws JSONException {
        char nextChar = nextChar();
        if (nextChar == c) {
            return nextChar;
        }
        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + c + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextChar);
    }

    /**
     * Takes exactly i characters, or throws without moving pos.
     */
    public String nextChars(int i) throws JSONException {
        if (this.pos + i > this.text.length()) {
            throw syntaxError(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String substring = this.text.substring(this.pos, this.pos + i);
        this.pos += i;
        return substring;
    }

    /**
     * 34 and 39 are the two quote characters, 91 is '[' and 123 is '{'; anything else is stepped
     * back and read as a literal.
     */
    public Object nextValue() throws JSONException {
        int nextSignificant = nextSignificant();
        if (nextSignificant == -1) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (nextSignificant == 34 || nextSignificant == 39) {
            return nextString((char) nextSignificant);
        } else {
            if (nextSignificant != 91) {
                if (nextSignificant != 123) {
                    this.pos--;
                    return readLiteral();
                }
                return parseObject();
            }
            return parseArray();
        }
    }

    /**
     * Returns 0 at end of text, which cannot be told apart from a real NUL character.
     */
    public char nextChar() {
        if (this.pos < this.text.length()) {
            return this.text.charAt(this.pos++);
        }
        return 0;
    }

    /**
     * Called with pos just after the opening quote c. Text without escapes returns as one
     * substring, while each backslash flushes the plain run before it into sb, adds the decoded
     * escape and restarts the run after it.
     */
    public String nextString(char c) throws JSONException {
        int i = this.pos;
        StringBuilder sb = null;
        while (true) {
            if (this.pos >= this.text.length()) {
                break;
            }
            String str = this.text;
            int i2 = this.pos;
            this.pos = i2 + 1;
            char charAt = str.charAt(i2);
            if (charAt == c) {
                if (sb == null) {
                    return new String(this.text.substring(i, this.pos - 1));
                }
                return sb.append(this.text, i, this.pos - 1).toString();
            } else if (charAt == '\\') {
                if (this.pos == this.text.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (sb == null) {
                    sb = new StringBuilder();
                }
                sb.append(this.text, i, this.pos - 1);
                sb.append(readEscape());
                i = this.pos;
            }
        }
        // Running out of text before the closing quote is an error; line breaks inside the string
        // are kept.
        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasMore() {
        return this.pos < this.text.length();
    }

    /**
     * Steps back one character but never below 0.
     */
    public void back() {
        this.pos--;
        if (this.pos == -1) {
            this.pos = 0;
        }
    }

    /**
     * Moves pos just past the next occurrence of str, or to the end of text when there is none.
     */
    public void skipTo(String str) {
        int indexOf = this.text.indexOf(str, this.pos);
        if (indexOf == -1) {
            this.pos = this.text.length();
            return;
        }
        this.pos = indexOf + str.length();
    }

    public char nextCleanChar() throws JSONException {
        int nextSignificant = nextSignificant();
        if (nextSignificant == -1) {
            return 0;
        }
        return (char) nextSignificant;
    }

    /**
     * Moves pos onto, not past, the next c and returns it; when c is absent, pos stays put and 0
     * is returned.
     */
    public char skipToChar(char c) {
        int indexOf = this.text.indexOf(c, this.pos);
        if (indexOf == -1) {
            return 0;
        }
        this.pos = indexOf;
        return c;
    }

    /**
     * Used by syntaxError, so every error message carries the cursor position and the whole text.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.text;
    }

    /**
     * Maps a hex digit of either case to its value, so 'b' gives 11, and anything else to -1.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'A' && c <= 'F') {
            return (c - 'A') + 10;
        }
        if (c < 'a' || c > 'f') {
            return -1;
        }
        return (c - 'a') + 10;
    }
}
