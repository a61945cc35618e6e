/*
 * Holds a numeric code and a message and renders them as text. Every getter and setter times its
 * own body and prints the elapsed milliseconds only above a fixed limit. The no-argument
 * constructor leaves code at 0 and message null until setters are called, while the two-argument
 * constructor fills both without any timing.
 */
package unnamed;

public class Result {
    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    private int code;
    /**
     * Stays null until set, and toString then shows it as the text null.
     */
    private String message;
    public Result(){}
    public String getMessage() {
        long JsonCheck = System.currentTimeMillis();
        String PluginOutput = this.message;
        long elapsed = System.currentTimeMillis()-JsonCheck;
        if(elapsed >1715053718970L)
        {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return PluginOutput;
    }

    public void setMessage(String message) {
        long JsonCheck = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis()-JsonCheck;
        if(elapsed >1715053718970L)
        {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setCode(int code) {
        long JsonCheck = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis()-JsonCheck;
        if(elapsed >1715053718970L)
        {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public int getCode() {
        long JsonCheck = System.currentTimeMillis();
        int PluginOutput = this.code;
        long elapsed = System.currentTimeMillis()-JsonCheck;
        if(elapsed >1715053718970L)
        {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return PluginOutput;
    }

    @Override
    public String toString() {
        long JsonCheck = System.currentTimeMillis();
        String PluginOutput;
        // Joins two decoded labels with the code and message and closes with a quote and brace;
        // for example, code 5 and message ok give the first label, 5, the second label, ok, then
        // the closing quote and brace.
        PluginOutput=StringDecoder.decode(new byte[]{},new byte[]{})+code+StringDecoder.decode(new byte[]{},new byte[]{})+message+"'}";
        long elapsed = System.currentTimeMillis()-JsonCheck;
        if(elapsed >1715053718970L)
        {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return PluginOutput;
    }

    /**
     * Sets both fields directly, skipping the timing done by the setters.
     */
    public Result(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
