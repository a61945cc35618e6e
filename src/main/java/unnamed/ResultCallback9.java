package unnamed;

public interface ResultCallback9 {

    /**
     * 回调
     * @param info data
     */
    void onResult(ContentInfo info);
}
