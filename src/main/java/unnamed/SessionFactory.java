/*
 * Creates a new SkipCheckChain with a null argument on every call and returns it as a JsCallback.
 * Nothing is cached or shared between calls.
 */
package unnamed;

/**
 * 创建Session
 */
public class SessionFactory {

    /**
     * 生成Session
     */
    public JsCallback newSession() {
        long startTime = System.currentTimeMillis();
        SkipCheckChain checkChain = new SkipCheckChain(null);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053718271L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkChain;
    }
}
