/*
 * Request with a title, an optional subtitle, a result callback and an enabled flag, which callers
 * create only through the Builder that builder(title) returns. Each build call copies the
 * Builder's fields into a fresh instance, so one Builder can produce several requests.
 */
package unnamed;

/**
 * 内容请求
 */
public final class ContentRequest {
    private boolean enabled;
    private String title;
    private AdListener2 listener;
    private AdResultListener callback;
    private String subtitle;

    /**
     * Private so that instances come only from Builder.build.
     */
    private ContentRequest() {
    }

    public static Builder builder(String title) {
        return new Builder(title);
    }

    public String getTitle() {
        return title;
    }

    public AdListener2 getListener() {
        return listener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public AdResultListener getCallback() {
        return callback;
    }

    public static class Builder {
        private final String title;
        /**
         * Defaults to true, and the Builder has no method that changes it.
         */
        private boolean enabled = true;
        private String subtitle;
        private AdResultListener callback;

        private Builder(String title) {
            this.title = title;
        }

        public Builder setCallback(AdResultListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Each call creates a new request, so later setter calls on the Builder do not change
         * requests that were already built.
         */
        public ContentRequest build() {
            ContentRequest request = new ContentRequest();
            request.callback = callback;
            request.title = this.title;
            request.subtitle = this.subtitle;
            request.enabled = this.enabled;
            return request;
        }

    }

}
