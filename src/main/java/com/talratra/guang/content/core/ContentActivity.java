/*
 * Shows an information or hot-search detail screen. It reads a title, a content id and a session
 * id from the launching Intent, fetches a ContentConfig for that id over the network, and puts a
 * fragment chosen by the config's type and platform into the content container. The loading and
 * error views are switched during the request and afterwards by the child fragment through
 * changeLoading and changeError. onNewIntent parses the new Intent and reloads, and the error
 * view's refresh button repeats the request.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.Callbacks3;
import unnamed.ContentLoaderFactory;
import unnamed.LoadConfig;
import unnamed.LoadStateListener;
import unnamed.LoadingHost;
import unnamed.LogUtil;
import unnamed.SceneModuleRegistry;
import unnamed.StringDecoder;
import unnamed.ViewUtils2;

/**
 * @Description: 资讯、热搜详情
 */
public class ContentActivity extends BaseActivity implements LoadStateListener {

    /**
     * The views are bound in initView and stay null until setContentView and initView have run.
     */
    private CommonActionBar mActionBar;
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    /**
     * Filled by parseData from the Intent extras. A missing extra leaves the field null, and an
     * empty mContentId stops reset from loading anything.
     */
    private String mTitle;
    private String mContentId;
    private String mSessionId;

    /**
     * The order matters. initData must run before initSetup, because reset reads the parsed title
     * and id. setContentView must come before initView, so that findViewById can find the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long A=System.currentTimeMillis();
        
        
        super.onCreate(savedInstanceState);
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        initView();
        initSetup();
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    private void initData() {
        long A=System.currentTimeMillis();
        
        
        parseData(getIntent());
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    private void initView() {
        long A=System.currentTimeMillis();
        
        
        mActionBar = (CommonActionBar) findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = (CommonErrorView) findViewById(R.id.content_sdk_content_layout_error);
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    private void initSetup() {
        long A=System.currentTimeMillis();
        
        
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {long A=System.currentTimeMillis();
                
                
                finish();
                // The click is still reported after finish(), because finish only asks for the
                // activity to close.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
long B=System.currentTimeMillis()-A;
            if(B>1715053718238L){
                    System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

        });

        // A retry uses the current mContentId and mSessionId, which is the same content unless a
        // new Intent has changed them.
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {long A=System.currentTimeMillis();
                
                
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
long B=System.currentTimeMillis()-A;
            if(B>1715053718238L){
                    System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}
        });

        reset();
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    /**
     * Copies the three extras into the fields. Nothing is cleared first, so a null Intent keeps
     * the earlier values. On first launch those values are null, and reset then loads nothing.
     */
    private void parseData(Intent data) {
        long A=System.currentTimeMillis();
        
        
        if (null == data) {long B=System.currentTimeMillis()-A;
            if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}
return;}

        // getStringExtra returns null when the extra is absent.
        mTitle = data.getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        mContentId = data.getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        mSessionId = data.getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    /**
     * 重置界面
     */
    private void reset() {
        long A=System.currentTimeMillis();
        
        
        // An empty title leaves the action bar title as it was, which after a new Intent means the
        // previous title.
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }
        // With no id, no request is made and the loading and error views keep their current state.
        if (!TextUtils.isEmpty(mContentId)) {
            // 请求内容
            loadDataFromNetwork();
        }
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    /**
     * 从网络加载数据
     */
    private void loadDataFromNetwork() {
        long A=System.currentTimeMillis();
        
        
        // The error view is hidden and the loading view shown before each request, so a retry from
        // the error screen switches back to loading.
        ViewUtils2.hide(mLayoutError);
        ViewUtils2.show(mLayoutLoading);

        // A new controller is built for each request, and the session id is set on it before
        // getContentConfig is called.
        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId).setListener(new Callbacks3.SuccessCallback<ContentConfig>() {
            @Override
            public void onSuccess(ContentConfig data) {long A=System.currentTimeMillis();
                
                
                // A success that carries no config is handled like a failure: the loading view is
                // hidden and the error view shown.
                if (null == data) {
                    ViewUtils2.hide(mLayoutLoading);
                    ViewUtils2.show(mLayoutError);
                    long B=System.currentTimeMillis()-A;
                    if(B>1715053718239L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}
return;}

                // The session id goes onto the config, so the fragment that receives it sees the
                // same session as the request.
                data.setSessionId(mSessionId);
                showContent(data);
long B=System.currentTimeMillis()-A;
            if(B>1715053718239L){
                    System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

        }).setErrorListener(new Callbacks3.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {long A=System.currentTimeMillis();
                
                
                // Network errors show the error view, whose refresh button calls
                // loadDataFromNetwork again, and then log the VolleyError.
                ViewUtils2.hide(mLayoutLoading);
                ViewUtils2.show(mLayoutError);
                LogUtil.logError(error);
long B=System.currentTimeMillis()-A;
            if(B>1715053718239L){
                    System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

        }).requestData();
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    /**
     * 展示内容
     *
     * @param data 内容配置
     */
    private void showContent(ContentConfig data) {
        long A=System.currentTimeMillis();
        
        
        // Repeats the null check from the success callback, so this method also handles a null
        // config on its own.
        if (null == data) {
            ViewUtils2.hide(mLayoutLoading);
            ViewUtils2.show(mLayoutError);
            long B=System.currentTimeMillis()-A;
            if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}
return;}

        String type = data.type;
        String platform = data.platform;
        String posId = data.contentPosId;

        // The branch is chosen by type first and then by platform. Only the Baidu platform is
        // handled, for either type. Any other type or platform is logged with the type and leaves
        // the loading view as loadDataFromNetwork left it.
        if (ContentConfigType.INFO.getType().equals(type)) {// 资讯
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {// 百度
                // 构建 Fragment
                ContentBaiduInfoFragment infoFragment = new ContentBaiduInfoFragment();
                Bundle bundle = new Bundle();
                // The whole config goes into the arguments through putSerializable, so
                // ContentConfig must be Serializable.
                bundle.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), data);
                infoFragment.setArguments(bundle);
                // Registering this activity lets the fragment drive the loading and error views
                // through changeLoading and changeError.
                infoFragment.setLoading(this);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_sdk_content_layout_content, infoFragment);
                // commitAllowingStateLoss lets the replace go through even if the response arrives
                // after the activity has saved its state. The cost is that the transaction may be
                // lost if the state is later restored.
                ft.commitAllowingStateLoss();
            } else {
                LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{},new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {// 热搜
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {// 百度
                // 构建 Fragment
                LoadConfig loadConfig = LoadConfig.newBuilder(posId).build();
                // The loader comes from whatever module is registered for ContentLoaderFactory,
                // built with this activity, a LoadConfig made from the config's contentPosId, and
                // the config itself.
                Fragment fragment = SceneModuleRegistry.getModule(ContentLoaderFactory.class).createLoader(this, loadConfig, data).createFragment(String.valueOf(1090));

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_sdk_content_layout_content, fragment);
                ft.commitAllowingStateLoss();

                // Only a fragment that is a LoadingHost can report its progress back. For any
                // other fragment the loading view is hidden right away, because no other path in
                // this activity would hide it.
                if (fragment instanceof LoadingHost) {
                    ((LoadingHost) fragment).setLoading(this);
                } else {
                    ViewUtils2.hide(mLayoutLoading);
                }
            } else {
                LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{},new byte[]{}) + type);
            }
        } else {
            LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{},new byte[]{}) + type);
        }
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    /**
     * Reparses and resets, so an existing instance shows the new content. The old fragment stays
     * until the new config arrives and replace swaps it out.
     */
    @Override
    public void onNewIntent(Intent intent) {
        long A=System.currentTimeMillis();
        
        
        super.onNewIntent(intent);
        parseData(intent);
        reset();
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    /**
     * State 0 shows the loading view and any other value hides it. The error view is hidden either
     * way: changeLoading(0) shows only loading, and changeLoading(1) hides both views.
     */
    @Override
    public void changeLoading(int state) {
        long A=System.currentTimeMillis();
        
        
        ViewUtils2.hide(mLayoutError);
        if (0 == state) {
            ViewUtils2.show(mLayoutLoading);
        } else {
            ViewUtils2.hide(mLayoutLoading);
        }
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    /**
     * This mirrors changeLoading. The loading view is always hidden, changeError(0) shows only the
     * error view, and changeError(1) hides both views.
     */
    @Override
    public void changeError(int state) {
        long A=System.currentTimeMillis();
        
        
        ViewUtils2.hide(mLayoutLoading);
        if (0 == state) {
            ViewUtils2.show(mLayoutError);
        } else {
            ViewUtils2.hide(mLayoutError);
        }
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    @Override
    public void finish() {
        long A=System.currentTimeMillis();
        
        
        super.finish();
        long B=System.currentTimeMillis()-A;
        if(B>1715053718240L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}
}
