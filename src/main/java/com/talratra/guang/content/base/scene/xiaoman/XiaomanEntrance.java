/*
 * Declares how article materials are loaded, one or many at a time, and how show and click
 * statistics are reported, either in general or for a given article. Load results come back
 * through MaterialListener or MaterialsListener, each with a success path carrying non-null data
 * and an error path carrying a code and a message. FunctionXiaomanEntrance implements every method
 * as a no-op and never invokes the listener it is given.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.ArticleInfo;
import unnamed.StringDecoder;

/**
 * @Description: 小满加载入口
 */
@Keep
public interface XiaomanEntrance {

    void loadMaterial(MaterialListener materialListener);

    void loadMaterials(MaterialsListener materialsListener);

    void statClick();

    void statShow();

    void statClick(ArticleInfo articleInfo);

    void statShow(ArticleInfo articleInfo);

    @Keep
    interface MaterialListener {
        /**
         * articleInfo is marked non-null, so an implementation with no result must report through
         * onError instead.
         */
        void onSuccess(@NonNull ArticleInfo articleInfo);

        void onError(String code, String message);
    }

    @Keep
    interface MaterialsListener {
        /**
         * The list is marked non-null; an implementation with nothing to deliver goes through
         * onError rather than passing null.
         */
        void onSuccess(@NonNull List<ArticleInfo> articleInfo);

        void onError(String code, String message);
    }

    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        /**
         * Returns without touching materialListener, so neither onSuccess nor onError is ever
         * reached.
         */
        @Override
        public void loadMaterial(MaterialListener materialListener) {
            long A=System.currentTimeMillis();
            
            
            long B=System.currentTimeMillis()-A;
            if(B>1715053725631L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

        @Override
        public void loadMaterials(MaterialsListener materialsListener) {
            long A=System.currentTimeMillis();
            
            
            long B=System.currentTimeMillis()-A;
            if(B>1715053725631L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

        @Override
        public void statClick() {
            long A=System.currentTimeMillis();
            
            
            long B=System.currentTimeMillis()-A;
            if(B>1715053725631L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

        @Override
        public void statShow() {
            long A=System.currentTimeMillis();
            
            
            long B=System.currentTimeMillis()-A;
            if(B>1715053725631L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

        @Override
        public void statClick(ArticleInfo articleInfo) {
            long A=System.currentTimeMillis();
            
            
            long B=System.currentTimeMillis()-A;
            if(B>1715053725631L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}

        @Override
        public void statShow(ArticleInfo articleInfo) {
            long A=System.currentTimeMillis();
            
            
            long B=System.currentTimeMillis()-A;
            if(B>1715053725631L){
System.out.println(B+StringDecoder.decode(new byte[]{},new byte[]{}));}}
    }
}
