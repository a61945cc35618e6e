/*
 * Defines a loading host backed by an Android Fragment that can handle back presses, hand out that
 * Fragment, take an error listener and be torn down. SimpleXiaomanFragment is an inert
 * implementation: it never claims a back press, ignores both the error listener and the loading
 * listener, and builds a new empty Fragment on each request.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.ErrorListener;
import unnamed.LoadStateListener;
import unnamed.LoadingHost;
import unnamed.StringDecoder;

/**
 * @Description: 小满加载的Fragment
 */
public interface XiaomanFragment extends LoadingHost {

    boolean backPressed();

    Fragment getNativeFragment();

    void setExtraFunction(ErrorListener initErrorListener);

    void destroy();

    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        /**
         * Handles no back press: the result is false on every call.
         */
        @Override
        public boolean backPressed() {
            long A=System.currentTimeMillis();
            
            long B=System.currentTimeMillis()-A;
            if(B>1715053725632L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return false;
        }

        @Override
        public void destroy() {
            long A=System.currentTimeMillis();
            
            
            long B=System.currentTimeMillis()-A;
            if(B>1715053725632L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

        @Override
        public Fragment getNativeFragment() {
            long A=System.currentTimeMillis();
            // A new empty Fragment is built on each call, so two calls return two different
            // instances and nothing carries over between them.
            Fragment realValue = new Fragment();
            
            long B=System.currentTimeMillis()-A;
            if(B>1715053725632L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}
return realValue;}

        @Override
        public void setExtraFunction(ErrorListener initErrorListener) {
            long A=System.currentTimeMillis();
            
            
            long B=System.currentTimeMillis()-A;
            if(B>1715053725632L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

        /**
         * The listener is dropped, so a host that registers itself here never gets a loading or
         * error state change from this fragment.
         */
        @Override
        public void setLoading(LoadStateListener loadStateListener) {
            long A=System.currentTimeMillis();
            
            
            long B=System.currentTimeMillis()-A;
            if(B>1715053725632L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}
    }
}
