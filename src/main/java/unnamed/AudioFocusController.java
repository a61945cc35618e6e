/*
 * Pauses and resumes a video view as Android audio focus changes. requestFocus asks the
 * AudioManager for full focus and records it when granted. The system calls onAudioFocusChange,
 * which drops a value equal to the current state, stores the new one and posts handleFocusChange
 * to the main thread; that method pauses on loss and restarts on gain. The view is held weakly, so
 * once it has been collected every focus event is ignored, and abandonFocus resets the state so
 * the next requestFocus asks again.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.BaseVideoView;

import java.lang.ref.WeakReference;

/**
 * 描述：音频焦点管理类
 */
public class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Held weakly so the controller does not keep the view alive.
     */
    private WeakReference<BaseVideoView> videoViewRef;
    private AudioManager audioManager;
    /**
     * Posts work to the main looper, so the view calls in handleFocusChange run on the main
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when a request is not granted at once, so a later gain starts playback.
     */
    private boolean resumeOnFocus = false;
    /**
     * Set only when a focus loss paused a view that was playing, so gain resumes it but leaves
     * alone a view that was already paused.
     */
    private boolean pausedByFocus = false;
    /**
     * Last focus value seen; requestFocus uses it to skip repeat requests, and onAudioFocusChange
     * uses it to filter repeated values.
     */
    private int focusState = AudioManager.AUDIOFOCUS_NONE;

    public AudioFocusController(@NonNull BaseVideoView videoView) {
        this.videoViewRef = new WeakReference<>(videoView);
        this.audioManager = (AudioManager) videoView.getContext().getApplicationContext()
                .getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Both loss kinds pause the view only if it is playing. On either gain kind, playback restarts
     * if either flag is set, and both flags are then cleared.
     */
    private void handleFocusChange(int focusChange) {
        BaseVideoView videoView = videoViewRef.get();
        if (videoView == null) {
            return;
        }

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                if (videoView.isPlaying()) {
                    pausedByFocus = true;

                    videoView.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                if (resumeOnFocus || pausedByFocus) {
                    videoView.start();
                    resumeOnFocus = false;
                    pausedByFocus = false;
                }
                // Volume goes back to full on every gain that reaches here, even when playback was
                // not restarted, but a muted view is left muted.
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            default:
                // ignore the other case, such as AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
                break;
        }
    }

    public void requestFocus() {
        // Already holding full focus, so no new request is made.
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return;
        }
        if (audioManager == null) {
            return;
        }
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        // Recording GAIN here means a later GAIN callback equals focusState and is filtered out as
        // a duplicate.
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // video resume playing after got AUDIOFOCUS_GAIN
            resumeOnFocus = true;
        }
    }

    public void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        // Setting the state to NONE lets the next requestFocus ask again and lets the next GAIN
        // callback through the filter.
        resumeOnFocus = false;
        focusState = AudioManager.AUDIOFOCUS_NONE;
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // filter same event
        if (focusState == focusChange) {
            return;
        }
        // handle the change on the main thread
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AudioFocusController.this.handleFocusChange(focusChange);
            }
        });

        // Updated at once, before the posted handler runs, so an identical value that arrives next
        // is dropped even if the first has not been handled yet.
        focusState = focusChange;
    }
}
