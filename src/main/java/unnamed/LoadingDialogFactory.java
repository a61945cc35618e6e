/*
 * Builds the app's ProgressDialog as an AlertDialog that neither the back key nor an outside touch
 * can cancel, so the caller must show and dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class LoadingDialogFactory {
    public static AlertDialog createProgressDialog(Context context) {
        long startTime = System.currentTimeMillis();
        AlertDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);

            long endTime = System.currentTimeMillis();
            if ((endTime-startTime)>1715053719272L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return dialog;
    }
}
