package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.Callbacks3;
import unnamed.CodeChecker;
import unnamed.DeviceParamsBuilder;
import unnamed.DramaInfo;
import kotlin.Unit;
import unnamed.MediaStoreKvCache;
import unnamed.NetRequest;
import unnamed.PreferenceStore;
import unnamed.ResultFunction;
import unnamed.StringDecoder;
import unnamed.ThreadHelper;
import unnamed.ToastHelper;

public class DramaDebug {
    private static final String ecpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String floatWindowKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceNumberKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String debugSwitchKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    //更新ecpm
    private static void saveEcpm(String ecpm) {
        MediaStoreKvCache.getInstance().saveValue(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
    }

    public static String getEcpm() {
        return MediaStoreKvCache.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static boolean isDebugSwitchOn() {
        return Boolean.parseBoolean(MediaStoreKvCache.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }


    public static void setEcpm(String ecpm) {
        saveEcpm(ecpm);
    }

    public static void setFloatWindowUrl(String floatWindowUrl) {
        saveFloatWindowUrl(floatWindowUrl);
    }

    public static void setDeviceNumber(String deviceNumber) {
        applyDeviceNumber(deviceNumber);
    }

    private static LoadingV2Dialog loadingDialog;

    private static void saveFloatWindowUrl(String floatWindowUrl) {
        MediaStoreKvCache.getInstance().saveValue(StringDecoder.decode(new byte[]{},
                new byte[]{}), floatWindowUrl);
    }

    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
        DramaDebug.loadingDialog = loadingDialog;
        return DramaDebug.loadingDialog;
    }

    private static void saveDebugSwitch(String booleanStr) {
        MediaStoreKvCache.getInstance().saveValue(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    public static String getFloatWindowUrl() {
        return MediaStoreKvCache.getInstance().getValue(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }


    //保存新的设备号，并清理用旧设备号缓存的相关数据（userId）
    private static void applyDeviceNumber(String deviceNumber) {
        MediaStoreKvCache.getInstance().saveValue(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceNumber);
        String newDeviceNumber = TextUtils.isEmpty(deviceNumber) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceNumber) ? "" : deviceNumber;
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        componentManager.getInstance().getDeviceService().updateDeviceNumber(newDeviceNumber);
        DeviceParamsBuilder.clearCachedId();
        String oldUserid = MediaStoreKvCache.getInstance().getValue(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        if (!TextUtils.isEmpty(oldUserid)) {
            componentManager.getInstance().getUserService().refreshUser(Integer.parseInt(oldUserid), null, null);
        }
    }

    public static void setDebugSwitch(String booleanStr) {
        saveDebugSwitch(booleanStr);
    }


    public static DebugModel buildDebugModel() {
        DebugModelItem debugSwitchIns = new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public boolean defaultValue() {
                //从本地获取 开关状态
                return isDebugSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean isChecked) {
                //保存 开关状态
                setDebugSwitch(Boolean.toString(isChecked));
                ToastHelper.showToast(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });


        DebugModelItem editUrlModel = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                String floatWindowUrl = getFloatWindowUrl();
                return TextUtils.isEmpty(floatWindowUrl) ? DramaRouterPath.INSTANCE.getShopPath() : floatWindowUrl;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String str) {
                setFloatWindowUrl(str);
                ToastHelper.showToast(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        });

        DebugModelItem buttonModel = new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getLoadingDialog() == null) {
                        setLoadingDialog(new LoadingV2Dialog(context));
                        getLoadingDialog().setCancelable(true);
                    }
                    getLoadingDialog().show();
                    //1. 先从剧场服务获取全量剧集
                    ComponentManager.Companion.getInstance().getDramaProvider().fetchAllDramas(context, new ResultFunction<List<DramaInfo>, Unit>() {
                        @Override
                        public Unit invoke(List<DramaInfo> dramaInfos) {
                            //2. 获取后，上报到服务端
                            JSONArray array = new JSONArray();
                            Map<Object, Integer> map = new HashMap<>();
                            for (DramaInfo dramaInfo : dramaInfos) {
                                JSONObject itemJsonObject = new JSONObject();
                                int tempCounts = 0;
                                try {
                                    itemJsonObject.put(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), dramaInfo.dramaId);
                                    itemJsonObject.put(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), dramaInfo.title);
                                    itemJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                    itemJsonObject.put(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), dramaInfo.type);
                                } catch (JSONException e) {

                                }
                                //按类型统计剧集数量
                                if (map.containsKey(dramaInfo.type)) {
                                    tempCounts = map.get(dramaInfo.type);
                                }
                                tempCounts++;
                                map.put(dramaInfo.type, tempCounts);
                                array.put(itemJsonObject);
                            }

                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            map.toString();
                            DramaNetModel.Companion.getInstance().requestWithArray(array, new Callbacks3.SuccessCallback<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    getLoadingDialog().dismiss();
                                    ToastHelper.showToast(context, StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }, new Callbacks3.ErrorCallback() {
                                @Override
                                public void onError(VolleyError volleyError) {
                                    getLoadingDialog().dismiss();
                                    ToastHelper.showToast(context, StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            });
                            return null;
                        }
                    });

                } catch (Exception ex) {

                }

            }
        });


        DebugModelItem editEcpmModel = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return getEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String str) {
                setEcpm(str);
                ToastHelper.showToast(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        });


        String deviceNumber = DeviceParamsBuilder.getDeviceIdentifier(AppHelper.getApplication());
        DebugModelItem jumpTestModel = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(CodeChecker.buildCode(deviceNumber),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String newStr) {
                String code = CodeChecker.findCodeTime(newStr);
                String url = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + code;
                try {
                    if (TextUtils.isEmpty(code)) {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    NetRequest.post(false, url, new JSONObject(), new Callbacks3.SuccessCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject s) {
                            ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setDeviceNumber(code);
                            Activity activity = ActivityUtils.getTopActivity();
                            //清除本地数据
                            PreferenceStore.clearAllStores(activity);
                            ToastHelper.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                            ThreadHelper.postToMainDelayed(() -> {
                                //手动保存友盟数据，并杀掉App再打开
                                MobclickAgent.onKillProcess(activity.getApplicationContext());
                                ProcessPhoenix.illIIl(activity);
                            }, 2000L);

                        }
                    }, new Callbacks3.ErrorCallback() {
                        @Override
                        public void onError(VolleyError volleyError) {

                        }
                    });

                } catch (Exception e) {

                }

                return false;
            }
        });
        DebugModel debugModel = DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(debugSwitchIns).appendItem(editUrlModel).appendItem(buttonModel).appendItem(editEcpmModel).appendItem(jumpTestModel);
        return debugModel;
    }


}
