package com.syvetor.drama.web;

/** An area of the web page (in dp, from the page's JS) where touches are not handed to the video below. */
public class DisableTouchAreaBean {
    /**
     * fastjson fills these from the page's JSON by field name, so they must match the page's keys.
     */
    public float x;
    public float y;
    public float w;
    public float h;
}
