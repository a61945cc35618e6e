/*
 * Holds exactly one of two callback kinds: each constructor sets only its own field and leaves the
 * other null, so callers must check which one is present.
 */
package unnamed;

/**
 * 持有一个进度回调或一个完成监听器
 **/
public class SubscriberTwo {
    public ProgressCallback listTarget;
    public CompletionListener singleTarget;

    public SubscriberTwo(ProgressCallback listTarget) {
        this.listTarget = listTarget;
    }

    public SubscriberTwo(CompletionListener singleTarget) {
        this.singleTarget = singleTarget;
    }
}
