package unnamed;

import com.talratra.guang.content.base.ContentType;

/** A content source of the feed: its type and its end. */
public interface ContentDelegate {
    ContentType getType();

    void onDestroy();
}
