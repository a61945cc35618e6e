package unnamed;

/** The data of a loaded ad that is handed to its listener. */
public class AdData2 {
    /**
     * Both fields stay null until set; nothing here checks their values.
     */
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
