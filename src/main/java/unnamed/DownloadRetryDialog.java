/*
 * Shows a horizontal progress dialog while a download runs and, if it fails, asks the user whether
 * to download again. createAdapter opens the progress dialog at once and returns a
 * DownloadCallback that drives it: progress updates move the bar, success dismisses it, and an
 * error dismisses it and opens the retry prompt. What the prompt's buttons do depends on
 * adConfig.isRetryEnabled(), which is read again each time a button is tapped.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

/**
 * <p>
 * 下载重试, 当下载失败时，询问用户是否重新下载
 */
public class DownloadRetryDialog extends AdLoaderBase {

    /**
     * 下载失败时，显示重试提示对话框
     */
    private void showRetryDialog() {
        new AlertDialog.Builder(AdConstants3.getInstance().getActivity())
                .setCancelable(!adConfig.isRetryEnabled())
                .setTitle("")
                .setMessage("是否重新下载？")
                .setNeutralButton(adConfig.isRetryEnabled() ? "" : "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented

                            public void onClick(DialogInterface dialog, int which) {
                                // With retry enabled the neutral button restarts the download
                                // through the shared AdConstants3 instance; otherwise it only
                                // closes the prompt.
                                if (adConfig.isRetryEnabled()) {
                                    AdConstants3.getInstance().restartDownload();
                                } else {
                                    dialog.dismiss();
                                }
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented

                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button runs the inherited execute() rather than restarting
                        // the download.
                        execute();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    @Override
    public DownloadCallback createAdapter(AdConfig11 adConfig, Activity activity) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setProgress(0);
        // Not cancelable, so the progress stays on screen while the download runs; only
        // onDownloaded or onError dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        DialogUtils.show(dialog);
        DownloadCallback listener = new DownloadCallback() {
            @Override
            public void onDownloaded(File file) {
                DialogUtils.dismiss(dialog);
            }

            @Override
            public void onDownloadProgress(long done, long total) {
                // Scales to the 0..100 range set by setMax(100), e.g. 250 done of 1000 total gives
                // 25. The float factor keeps the division from truncating to zero before the
                // multiply.
                dialog.setProgress((int) (1f * done / total * 100));
            }

            @Override
            public void onError(Throwable t) {
                DialogUtils.dismiss(dialog);
                showRetryDialog();
            }

            // Nothing to do here; dismissal already happens in onDownloaded and onError.
            @Override
            public void onFinish() {
            }
        };
        return listener;
    }
}
