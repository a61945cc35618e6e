package com.talratra.guang.pack.activity;

public class PermissionTipActivity {
    public static class DismissEvent {
    }
}
