/*
 * Holds one error record as plain fields behind getters and setters, plus a few derived values.
 * applyStatusCode stores a status code and picks an integer category level from it. describeCode
 * turns a code into text. elapsedTime and elapsedIfCompleted subtract the stored start time from
 * the end time or the completion time. Every method times its own body with
 * System.currentTimeMillis and prints the measured duration only when it exceeds a fixed constant.
 * Nothing is synchronized, so the caller decides how writes and reads on a shared instance are
 * ordered.
 */
package unnamed;

/**
 * There is only the default constructor, so every int, long, double and boolean field starts at
 * zero or false, and every String, Long and Boolean field starts as null until its setter runs.
 */
public class ErrorDetails {
    /**
     * Category levels that applyStatusCode writes into category2: 1 for the retryable server
     * codes, 2 for the other listed server codes, 3 for application codes of 1000 or more, 4 for
     * anything else.
     */
    private static final int RETRYABLE_LEVEL = 1;
    /**
     * CLIENT_LEVEL has the same value 4 as OTHER_LEVEL, so a stored category of 4 cannot tell the
     * two apart; applyStatusCode itself gives client codes such as 404 OTHER_LEVEL.
     */
    public static final int CLIENT_LEVEL = 4;
    private static final int SERVER_LEVEL = 2;
    private static final int APP_LEVEL = 3;
    private static final int OTHER_LEVEL = 4;

    /**
     * Severity scale where a smaller number is more severe, from HIGH_LEVEL 1 down to LOW_LEVEL 4;
     * it covers the same 1 to 4 range as the category levels, so only the context tells the two
     * scales apart.
     */
    public static final int LOW_LEVEL = 4;
    public static final int MEDIUM_LEVEL = 3;
    public static final int WARN_LEVEL = 2;
    public static final int HIGH_LEVEL = 1;

    /**
     * RETRY_LEVEL is 2, the same number as SERVER_LEVEL and WARN_LEVEL, while RETRYABLE_LEVEL is
     * 1, so compare stored values against the constant you mean by name.
     */
    public static final int RETRY_LEVEL = 2;

    /**
     * Codes that describeCode treats specially: UNKNOWN_CODE comes out as "-1", and NO_CODE maps
     * to a decoded string instead of digits.
     */
    public static final int UNKNOWN_CODE = -1;
    public static final int NO_CODE = -2;
    /**
     * statusCode is written by setStatusCode and by applyStatusCode; only the latter also derives
     * category2 from it.
     */
    private int statusCode;
    private int limit;
    private String label;
    private String region;
    private double weight;
    private String host;
    /**
     * category2 is the integer category behind getCategory and setCategory, while the String field
     * named category below backs getDescription and setDescription.
     */
    private int category2;
    private int batchSize;
    private double threshold;
    private boolean active;
    private String key;
    private String message;
    /**
     * success is a boxed Boolean and stays null until setSuccess runs, so a caller that unboxes
     * getSuccess into a boolean on a fresh instance gets a NullPointerException.
     */
    private Boolean success;
    private String endpoint;
    private String body;
    private int pageSize;
    private int delay;
    private String title;
    private int window;
    private String tag;
    /**
     * endTime and startTime are plain longs in whatever unit the caller supplies; elapsedTime
     * subtracts them with no check, so an unset endTime of 0 with startTime 500 gives -500.
     */
    private long endTime;
    private int quota;
    private String path;
    private String owner;
    private String category;
    private String origin;
    private long deadline;
    /**
     * completionTime may be null, and null is the case elapsedIfCompleted tests for to report that
     * nothing has completed.
     */
    private Long completionTime;
    private int priority;
    private String summary;
    private String cacheKey;
    private boolean enabled;
    private int attempts;
    /**
     * Most methods declare a local also named startTime, which shadows this field, so those
     * methods must reach the field as this.startTime.
     */
    private long startTime;
    private double score;

    /**
     * Uses the local name start instead of startTime, so the unqualified startTime on the
     * subtraction line reads the field.
     */
    public long elapsedTime() {
        long start = System.currentTimeMillis();
        // Ignores completionTime entirely; startTime 1000 and endTime 1250 give 250, and the long
        // subtraction wraps silently if the two values lie far apart on opposite sides of zero.
        long result = endTime - startTime;
        long took = System.currentTimeMillis() - start;
        // The timing print fires only when the measured duration exceeds this constant; every
        // method below repeats the same guard and message, so changing the threshold or the
        // message means editing each copy.
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setHost(String x) {
        long startTime = System.currentTimeMillis();
        this.host = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads category2, the value applyStatusCode sets; on a fresh instance it is 0, which matches
     * none of the level constants.
     */
    public int getCategory() {
        long startTime = System.currentTimeMillis();
        int x = category2;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    /**
     * Accepts null, which returns success to the unset state that getSuccess then reports.
     */
    public void setSuccess(Boolean x) {
        long startTime = System.currentTimeMillis();
        this.success = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAttempts() {
        long startTime = System.currentTimeMillis();
        int x = attempts;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public double getWeight() {
        long startTime = System.currentTimeMillis();
        double x = weight;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    /**
     * Returns null when no completion time has been set or when setCompletionTime(null) cleared
     * it.
     */
    public Long getCompletionTime() {
        long startTime = System.currentTimeMillis();
        Long x = completionTime;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    /**
     * Stores any int, including zero or negative values; no range is enforced here or in the other
     * numeric setters.
     */
    public void setPageSize(int x) {
        long startTime = System.currentTimeMillis();
        this.pageSize = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        String x = cacheKey;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setLimit(int x) {
        long startTime = System.currentTimeMillis();
        this.limit = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String x) {
        long startTime = System.currentTimeMillis();
        this.title = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a code into text, checking the two sentinels before falling back to the decimal form.
     */
    public String describeCode(int code) {
        long startTime = System.currentTimeMillis();
        // NO_CODE (-2) is checked first and returns a decoded string rather than the digits "-2".
        if (code == NO_CODE) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long took = System.currentTimeMillis() - startTime;
            if (took > 1715053718927L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // UNKNOWN_CODE gives "-1", the same text the general branch below would produce for -1, so
        // this branch changes only which return path is taken.
        if (code == UNKNOWN_CODE) {
            String result = String.valueOf(-1);
            long took = System.currentTimeMillis() - startTime;
            if (took > 1715053718927L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Every other code, including negatives besides -1 and -2, becomes its decimal text; 503
        // gives "503" and -7 gives "-7".
        String result = String.valueOf(code);
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getHost() {
        long startTime = System.currentTimeMillis();
        String x = host;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setOrigin(String x) {
        long startTime = System.currentTimeMillis();
        this.origin = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The local startTime holds this method's clock reading and shadows the field.
     */
    public long getStartTime() {
        long startTime = System.currentTimeMillis();
        // The this qualifier is what makes this the stored start time; without it the method would
        // return its own clock reading.
        long x = this.startTime;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setMessage(String x) {
        long startTime = System.currentTimeMillis();
        this.message = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getDelay() {
        long startTime = System.currentTimeMillis();
        int x = delay;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setEnabled(boolean x) {
        long startTime = System.currentTimeMillis();
        this.enabled = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold(double x) {
        long startTime = System.currentTimeMillis();
        this.threshold = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the String field named category, not category2, so it never affects getCategory or
     * the levels that applyStatusCode sets.
     */
    public void setDescription(String x) {
        long startTime = System.currentTimeMillis();
        this.category = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only elapsedTime reads endTime; elapsedIfCompleted uses completionTime instead.
     */
    public void setEndTime(long x) {
        long startTime = System.currentTimeMillis();
        this.endTime = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // -1 when no completion time has been set
    public long elapsedIfCompleted() {
        long startTime = System.currentTimeMillis();
        // completionTime is unboxed for the subtraction only after this null check, and without
        // the check a null would throw NullPointerException.
        if (completionTime != null) {
            // Reads the field through this because the local startTime shadows it; completionTime
            // 1300 with start 1000 gives 300, while a completion time exactly one before the start
            // also yields -1, the same as the unset case.
            long result = completionTime - this.startTime;
            long took = System.currentTimeMillis() - startTime;
            if (took > 1715053718927L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String x = label;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setSummary(String x) {
        long startTime = System.currentTimeMillis();
        this.summary = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(double x) {
        long startTime = System.currentTimeMillis();
        this.weight = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getBatchSize() {
        long startTime = System.currentTimeMillis();
        int x = batchSize;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setDeadline(long x) {
        long startTime = System.currentTimeMillis();
        this.deadline = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndpoint(String x) {
        long startTime = System.currentTimeMillis();
        this.endpoint = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String x) {
        long startTime = System.currentTimeMillis();
        this.tag = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getActive() {
        long startTime = System.currentTimeMillis();
        boolean x = active;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setLabel(String x) {
        long startTime = System.currentTimeMillis();
        this.label = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBody(String x) {
        long startTime = System.currentTimeMillis();
        this.body = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null marks the record as not completed, after which elapsedIfCompleted returns -1.
     */
    public void setCompletionTime(Long x) {
        long startTime = System.currentTimeMillis();
        this.completionTime = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPath(String x) {
        long startTime = System.currentTimeMillis();
        this.path = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int x = priority;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public long getEndTime() {
        long startTime = System.currentTimeMillis();
        long x = endTime;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    /**
     * The local startTime here is the clock reading used for timing, not the value being stored.
     */
    public void setStartTime(long x) {
        long startTime = System.currentTimeMillis();
        // The assignment must keep the this qualifier; a bare startTime = x would overwrite the
        // local clock reading and leave the field unchanged.
        this.startTime = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCacheKey(String x) {
        long startTime = System.currentTimeMillis();
        this.cacheKey = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets only the code, leaving category2 at its old value; applyStatusCode is the path that
     * keeps the two in step.
     */
    public void setStatusCode(int x) {
        long startTime = System.currentTimeMillis();
        this.statusCode = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String x = region;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public String getEndpoint() {
        long startTime = System.currentTimeMillis();
        String x = endpoint;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    /**
     * Stores the code and derives category2 from it through setCategory, so getStatusCode and
     * getCategory agree afterward.
     */
    public void applyStatusCode(int statusCode) {
        long startTime = System.currentTimeMillis();
        // The code is stored before the category is chosen, so once the method returns both fields
        // reflect the same input.
        setStatusCode(statusCode);
        // 501 to 504, 506 and 507 count as retryable and get RETRYABLE_LEVEL 1; 508 appears in
        // neither list and falls through to OTHER_LEVEL.
        if (statusCode == 503 || statusCode == 501 || statusCode == 502 || statusCode == 504 || statusCode == 507 || statusCode == 506) {
            setCategory(RETRYABLE_LEVEL);
        } else if (statusCode == 500 || statusCode == 509 || statusCode == 505) {
            // 500, 505 and 509 get SERVER_LEVEL 2.
            setCategory(SERVER_LEVEL);
        } else if (statusCode >= 1000) {
            // Codes of 1000 or more, including 1000 itself, get APP_LEVEL 3; every code in the
            // earlier lists is below 1000, so the order of the branches cannot cause overlap.
            setCategory(APP_LEVEL);
        } else {
            // Everything else, such as 200, 404, 0 or the sentinels -1 and -2, gets OTHER_LEVEL 4.
            setCategory(OTHER_LEVEL);
        }
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String x = message;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setOwner(String x) {
        long startTime = System.currentTimeMillis();
        this.owner = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAttempts(int x) {
        long startTime = System.currentTimeMillis();
        this.attempts = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBatchSize(int x) {
        long startTime = System.currentTimeMillis();
        this.batchSize = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLimit() {
        long startTime = System.currentTimeMillis();
        int x = limit;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public double getThreshold() {
        long startTime = System.currentTimeMillis();
        double x = threshold;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    /**
     * Writes category2 without checking the value against the level constants, so any int is kept
     * until a later applyStatusCode overwrites it.
     */
    public void setCategory(int x) {
        long startTime = System.currentTimeMillis();
        this.category2 = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        String x = key;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public String getOrigin() {
        long startTime = System.currentTimeMillis();
        String x = origin;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setQuota(int x) {
        long startTime = System.currentTimeMillis();
        this.quota = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the String field category, the value passed to setDescription, or null before that.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String x = category;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setActive(boolean x) {
        long startTime = System.currentTimeMillis();
        this.active = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String x = title;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public long getDeadline() {
        long startTime = System.currentTimeMillis();
        long x = deadline;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setPriority(int x) {
        long startTime = System.currentTimeMillis();
        this.priority = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        int x = statusCode;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public String getOwner() {
        long startTime = System.currentTimeMillis();
        String x = owner;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public int getWindow() {
        long startTime = System.currentTimeMillis();
        int x = window;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String x = tag;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public int getPageSize() {
        long startTime = System.currentTimeMillis();
        int x = pageSize;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public String getPath() {
        long startTime = System.currentTimeMillis();
        String x = path;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    /**
     * Any double, including NaN or an infinity, is stored exactly as given.
     */
    public void setScore(double x) {
        long startTime = System.currentTimeMillis();
        this.score = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDelay(int x) {
        long startTime = System.currentTimeMillis();
        this.delay = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String x = summary;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public double getScore() {
        long startTime = System.currentTimeMillis();
        double x = score;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public void setRegion(String x) {
        long startTime = System.currentTimeMillis();
        this.region = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWindow(int x) {
        long startTime = System.currentTimeMillis();
        this.window = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKey(String x) {
        long startTime = System.currentTimeMillis();
        this.key = x;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can return null, unlike the primitive getters, which return zero or false when their field
     * was never set.
     */
    public Boolean getSuccess() {
        long startTime = System.currentTimeMillis();
        Boolean x = success;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    /**
     * Returns false until setEnabled(true) has run, since boolean fields default to false.
     */
    public boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        boolean x = enabled;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    public String getBody() {
        long startTime = System.currentTimeMillis();
        String x = body;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }

    /**
     * Returns 0 on an instance where setQuota was never called, since int fields default to zero.
     */
    public int getQuota() {
        long startTime = System.currentTimeMillis();
        int x = quota;
        long took = System.currentTimeMillis() - startTime;
        if (took > 1715053718927L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }
}
