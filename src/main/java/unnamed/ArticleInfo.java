/*
 * Read-only accessors for an article's text, author, links, image, date and category.
 */
package unnamed;

public interface ArticleInfo {
    String getTitle();
    String getSummary();
    String getAuthor();
    String getUrl();
    String getImageUrl();
    String getDate();
    String getCategory();
    String getContent();
    String getLink();
}
