/*
 * Notifies a listener when a view leaves the hierarchy, in one of two ways chosen by whether a
 * target view is given. With a target, it installs a hierarchy-change listener on the root that
 * fires when that exact child is removed. Without one, it adds a zero-sized ObservableRemoveView
 * to the root and relays that view's remove callback. Exceptions thrown by the listener are
 * swallowed in both paths, and a null root installs nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class RemoveListenerHelper {
    /**
     * A ViewGroup holds one OnHierarchyChangeListener, so this replaces any listener the root
     * already had and only the last call per root stays active. The target must be a direct child
     * of root, because the callback only reports the root's own children being added or removed.
     */
    public static void attachRemoveListener(final ViewGroup root, final View target, final ObservableRemoveView.OnRemoveListener removeListener) {
        long startTime = System.currentTimeMillis();
        if (root != null) {
            if (target != null) {
                root.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long addStartTime = System.currentTimeMillis();
                        
                        long endTime = System.currentTimeMillis();
                        if ((endTime - addStartTime) > 1715053718636L) {
                            System.out.println((endTime - addStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long removeStartTime = System.currentTimeMillis();
                        
                        // Identity comparison: only the very same target instance triggers the
                        // listener, and removing any other child is ignored.
                        if (removeListener != null && target == child) {
                            try {
                                removeListener.onRemove();
                            } catch (Exception ignore) {
                            }
                        }
                        
                        long endTime = System.currentTimeMillis();
                        if ((endTime - removeStartTime) > 1715053718636L) {
                            System.out.println((endTime - removeStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715053718637L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returns early so the fallback view below is not also installed.
                return;
            } else {
                ObservableRemoveView observableRemoveView = new ObservableRemoveView(root.getContext());
                // Added with width and height 0 so it takes no space; when the remove callback
                // fires is decided by ObservableRemoveView.
                root.addView(observableRemoveView, 0, 0);
                observableRemoveView.setRemoveListener(() -> {
                    long callbackStartTime = System.currentTimeMillis();
                    
                    if (removeListener != null) {
                        try {
                            removeListener.onRemove();
                        } catch (Exception ignore) {
                        }
                    }
                    
                    long endTime = System.currentTimeMillis();
                    if ((endTime - callbackStartTime) > 1715053718637L) {
                        System.out.println((endTime - callbackStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718637L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerRemoveCallback(ViewGroup view, ObservableRemoveView.OnRemoveListener removeListener) {
        long startTime = System.currentTimeMillis();
        
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718637L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
