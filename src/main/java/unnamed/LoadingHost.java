/*
 * Marks an object that accepts a LoadStateListener for its loading state.
 */
package unnamed;

/**
 * @description: 实现该接口的对象, 就表明自己是一个具有loading功能的对象
 */
public interface LoadingHost {

    void setLoading(LoadStateListener loadingListener);

}
