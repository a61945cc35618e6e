/*
 * Receives progress text updates and a completion signal, with or without a final text.
 */
package unnamed;

public interface ProgressCallback {
    void setProgressData(String text);

    void complete();

    void complete(String text);
}
