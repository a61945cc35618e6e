// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), whose 1.x line no registry here serves.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
