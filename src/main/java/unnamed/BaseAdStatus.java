package unnamed;

public abstract class BaseAdStatus {
    /**
     * 广告是否准备好
     *
     * @return true or false
     */
    public abstract boolean isReady();

    /**
     * 请求广告是否可用
     *
     * @return true or false
     */
    public abstract boolean checkRequest(AdConfig11 adPosItem);

    /**
     * 是否可用
     *
     * @return true or false
     */
    public abstract boolean isValid();
}
