/*
 * Static helpers around the video player. Three helpers read private fields of ControlWrapper,
 * MyVideoView and the global VideoViewConfig by reflection, using field names from StringDecoder.
 * Others build labels for play-state and screen-state codes, detach a view from a FrameLayout
 * parent, and resolve a Uri to a path. Each reflective read prints the stack trace and returns
 * null on any exception, so callers must handle null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 播放器组件绑定工具类
 * 封装 MyVideoView/VideoViewConfig 的反射访问
 */
public final class PlayerBinder {

    /**
     * Private constructor because the class offers only static methods.
     */
    private PlayerBinder() {}

    /**
     * 通过反射读取 ControlWrapper 内部的 MyVideoView，再读取其字段值
     */
    public static Object getVideoViewFromWrapper(ControlWrapper wrapper) {
        // Chains two reads: the wrapper's field must hold a MyVideoView, and the result is that
        // view's field read through readViewField, not the view itself. Any other value, including
        // null, yields null.
        try {
            // getDeclaredField searches only the runtime class, so a subclass of the wrapper that
            // inherits the field throws NoSuchFieldException and the method returns null.
            Field f = wrapper.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Access is forced so that a private field can still be read.
            f.setAccessible(true);
            Object val = f.get(wrapper);
            return (val instanceof MyVideoView) ? readViewField((MyVideoView) val) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取播放状态文本
     */
    public static String getPlayStateText(int state) {
        String text;
        // Codes -1, 1, 2, 3, 4, 6 and 7 each get their own label. Codes 0, 5 and any others fall
        // to the default label.
        switch (state) {
            case -1:
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // The chosen label is inserted into a decoded format template.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    /**
     * 获取屏幕模式文本
     */
    public static String getScreenStateText(int state) {
        String text;
        // Only 11 and 12 have their own labels; any other code, such as 10, takes the default.
        switch (state) {
            case 11:
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 12:
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                text = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    /**
     * 通过反射读取 MyVideoView 的字段值
     */
    public static Object readViewField(MyVideoView view) {
        try {
            Field f = view.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            f.setAccessible(true);
            return f.get(view);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过反射读取 VideoViewManager.getConfig() 的字段值
     */
    public static Object readConfigField() {
        // Called outside the try block, but a null config would fail on getClass inside it and so
        // return null.
        VideoViewConfig config = VideoViewManager.getConfig();
        try {
            Field f = config.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            f.setAccessible(true);
            return f.get(config);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从父容器中移除子视图
     */
    public static void removeFromParent(View child) {
        // A null child is ignored. A view whose parent is not a FrameLayout stays attached.
        if (child == null) return;
        ViewParent parent = child.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(child);
        }
    }

    /**
     * 从 Uri 获取文件路径
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // For a Uri whose scheme matches the decoded value, the whole Uri string is returned
        // unchanged and no query is made.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getScheme())) {
            return uri.toString();
        }
        String[] projection = {};
        // Queries with an empty projection and reads the decoded column from the first row. A null
        // cursor or an empty result gives null, and the cursor is closed before returning.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            String path = null;
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                path = cursor.getString(columnIndex);
            }
            cursor.close();
            return path;
        }
        return null;
    }
}
