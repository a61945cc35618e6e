/*
 * Dialog whose content view is inflated once in the constructor, so callers can reach and fill it
 * through contentView before the dialog is shown; onCreate then attaches that same view. show and
 * dismiss swallow exceptions, with show optionally reporting them, and onStop records that the
 * dialog has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class CustomDialog extends Dialog {
    private int layoutResId;  //内容布局
    private boolean stopped;  //界面是否销毁
    public View contentView;  //内容布局

    public View getContentView() {
        return contentView;
    }

    public CustomDialog(Activity activity, int layoutResId) {
        this(activity, R.style.customDialog,layoutResId);
    }

    public CustomDialog(Activity activity, int themeResId, int layoutResId) {
        super(activity, themeResId);
        this.layoutResId= layoutResId;
        //初始化布局
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with a null root means attributes on the layout's root element that need a
        // parent aren't applied.
        contentView= inflater.inflate(this.layoutResId,null);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void dismiss() {
       try {
           super.dismiss();
       }catch (Exception e){

       }
    }

    @Override
    public void onStop() {
        // Never reset to false here, so isStopped stays true after the first stop even if the
        // dialog is shown again.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        }catch (Exception e){
            if (FeatureFlags.isPushEnabled())
            HttpClient.logError(StringDecoder.decode(new byte[]{},new byte[]{}),e.getMessage());
            }
    }

    public boolean isStopped() {
        return stopped;
    }
}
