package com.talratra.guang.pack.view;

public class ObservableRemoveView {
    public static class OnRemoveListener {
    }
}
