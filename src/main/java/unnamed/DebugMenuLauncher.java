/*
 * Asks for one runtime permission and, once it is granted, builds the debug panels and registers
 * them with the shared debug model manager before refreshing it. On denial, a dialog is shown only
 * if some permission was denied forever, and a toast follows either way. The full-screen theme is
 * applied to the utility activity that PermissionUtils uses to show the system prompt.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class
DebugMenuLauncher
{

    /**
     * Every branch uses the passed activity for dialogs, toasts and model creation, so it must
     * still be usable when the permission result arrives.
     */
    public static void
    show(Activity activity)
    {
        // The rationale always answers again(true), so once a rationale is due the request is
        // repeated instead of being dropped.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((ac, shouldRequest) ->
                 shouldRequest.again(true)
                )
                .callback(
                    new PermissionUtils.FullCallback() {
                        @Override
                        public void
                        onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied)
                        {
                            // A non-empty forever-denied list means the system will not prompt
                            // again, so the alert is only shown then.
                            if (!permissionsDeniedForever.isEmpty()) {
                                AppHelper.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                            }
                            ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void
                        onGranted(List<String> permissionsGranted)
                        {
                            // Each panel is built from the activity before the manager is fetched
                            // from the application.
                            DebugModel debugModel = InformationDisplay.createDebugModel(activity);
                            DebugModel debugCreateRouteModel = new DebugCreateRoute().getDebugModel(activity);
                            DebugModel jumpModel = new DebugCreateJump().createDebugModel(activity);
                            DebugModel jumpAdModel = new DebugCreateJumpAd().createDebugModel(activity);
                            DebugModel userConfigModel = InformationEdit.createDebugModel(activity);
                            // Because addModel returns the manager, the chain adds, in this order,
                            // a panel built from a decoded title plus the edit item, then the
                            // remaining panels.
                            DebugModelManager debugModelManager = ManagerProvider.getManager(AppHelper.getApplication())
                                    .addModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.createDebugItem(activity)))
                                    .addModel(jumpAdModel)  // 加个广告跳转页
                                    .addModel(debugModel)
                                    .addModel(debugCreateRouteModel)  // 路由控制器模块
                                    .addModel(jumpModel)  // Activity跳转
                                    .addModel(userConfigModel)
                                    .addModel(FunctionSwitch.createDebugModel());

                            // The component provider's panel is optional, and a null result simply
                            // adds nothing.
                            DebugModel componentDebugModel = ComponentManager.Companion.getInstance().getMainProvider().getDebugModel();
                            if (componentDebugModel != null) {
                                debugModelManager.addModel(componentDebugModel);
                            }
                            // 生效
                            debugModelManager.refresh();
                        }
                    }
                )
                .theme((utilsActivity) -> ScreenUtils.setFullScreen(utilsActivity))
                .request();
    }

}
