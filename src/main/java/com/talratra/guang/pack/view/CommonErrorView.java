package com.talratra.guang.pack.view;

public class CommonErrorView {
}
