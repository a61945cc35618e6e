package unnamed;

/** One report sent by {@link ReportManager#sendReport}: its type, message and details. */
public class ReportData {
    public String type;
    public String message;
    public String details;

    public ReportData(String type, String message, String details) {
        this.type = type;
        this.message = message;
        this.details = details;
    }

    @Override
    public String toString() {
        // The three fields are joined by single spaces, and a null field prints as "null".
        return type + " " + message + " " + details;
    }
}
