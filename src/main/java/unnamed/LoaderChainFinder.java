/*
 * Checks whether a singly linked chain of AdLoader nodes loops back on itself. A slow pointer
 * moves one node per step and a fast pointer moves two. The method returns a two-node array taken
 * at the point where they meet, or null once the fast pointer runs off the end of the chain.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器链表环查找工具类
 * 用快慢指针检测广告Loader链表中是否存在环
 */
public class LoaderChainFinder {
    /**
     * 判断Loader链表是否有环
     * @param startLoader 链表头节点
     * @return 如果有环，返回快慢指针相遇处的两个节点，否则返回null
     */
    public static AdLoader[] findCycleLoaders(AdLoader startLoader) {
        long startTime = System.currentTimeMillis();
        if (startLoader == null || startLoader.getNext() == null) {
            // 空或只有一个节点，不可能有环
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1715053719156L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 快慢指针初始化
        AdLoader previous = startLoader;
        AdLoader slow = startLoader.getNext();
        // The fast pointer starts two nodes ahead and may already be null for a two-node chain.
        // The loop condition handles that case, so the method returns null without entering the
        // loop.
        AdLoader fast = startLoader.getNext().getNext();
        // 让快指针一次走两步，慢指针一次走一步，如果有环，快指针终有追上慢指针的时刻。
        while (fast != null && fast.getNext() != null) {
            // Example: for A→B→A, slow=B and fast=A, and fast.getNext() is B, so {A, B} is
            // returned on the first pass. The fast.getNext()==slow test can catch the meeting one
            // step before fast lands on slow.
            if (fast.getNext() == slow || fast == slow) {
                // 如果 fast.getNext() 指向 slow，说明有环
                if (fast.getNext() == slow) {
                    AdLoader[] loaders = {fast, slow};
                    long costTime = System.currentTimeMillis() - startTime;
                    if(costTime > 1715053719156L){
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaders;
                }
                // When fast has landed on slow itself, the pair returned is the node just before
                // slow and slow.
                AdLoader[] loaders = {previous, slow};
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1715053719156L){
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaders;
            }
            // previous always trails slow by one node, so the fast==slow branch can return it.
            previous = slow;
            slow = slow.getNext();
            fast = fast.getNext().getNext();
        }
        // 没有环
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053719156L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
