/*
 * Gives default bodies for the five NativeCPUManager.CPUAdListener callbacks, so a subclass
 * overrides only the ones it needs. Video download success, video download failure and dislike
 * clicks are written to LogUtil. The loaded and error callbacks only time themselves and ignore
 * their arguments. Every method reads the clock on entry, computes the elapsed time after its
 * work, and prints that time only when it exceeds the fixed constant.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

public abstract class CpuAdListenerAdapter implements NativeCPUManager.CPUAdListener {
    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        long enter_tm=System.currentTimeMillis();;
        long leave_tm=System.currentTimeMillis() - enter_tm;;
        if(leave_tm>1715053725652L){
            System.out.println(leave_tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        long enter_tm=System.currentTimeMillis();;
        LogUtil.writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long leave_tm=System.currentTimeMillis() - enter_tm;;
        if(leave_tm>1715053725652L){
            System.out.println(leave_tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        long enter_tm=System.currentTimeMillis();;
        LogUtil.writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long leave_tm=System.currentTimeMillis() - enter_tm;;
        if(leave_tm>1715053725652L){
            System.out.println(leave_tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onAdError(String s, int i) {
        long enter_tm=System.currentTimeMillis();;
        long leave_tm=System.currentTimeMillis() - enter_tm;;
        if(leave_tm>1715053725652L){
            System.out.println(leave_tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDisLikeAdClick(int i, String s) {
        long enter_tm=System.currentTimeMillis();;
        // Only the string argument reaches the log; the integer argument is not used.
        LogUtil.writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        long leave_tm=System.currentTimeMillis() - enter_tm;;
        if(leave_tm>1715053725652L){
            System.out.println(leave_tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
