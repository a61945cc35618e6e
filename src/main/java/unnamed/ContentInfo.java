package unnamed;

import java.util.List;

/** The app config returned by the server: account state, display flags and content fields. */
public class ContentInfo extends RequestParams {
    public int statusCode;

    public String accountId;
    public boolean loggedIn;
    public int memberLevel;
    public boolean refreshed;
    public RequestTimeout timeout;
    public String token;
    public boolean resolved;
    public int count;
    public boolean forced;
    /**
     * Set by ConfigCheckCallback to the result of the host's check.
     */
    public boolean syncEnabled;

    public String id;
    public String type;
    public String slot;

    public boolean isRead;
    public String title3;
    public String subtitle;
    public String source;
    public String author;
    public boolean isFavorite;
    public boolean isPinned;
    /**
     * Boxed, so null means no timestamp, unlike the primitive fields.
     */
    public Long timestamp;
    public boolean isVisible;
    public String summary;
    public String coverUrl;
    public List<String> tags2;
    public String detailUrl;
    public String imageUrl;
}
