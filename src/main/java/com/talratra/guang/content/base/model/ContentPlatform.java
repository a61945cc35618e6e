/*
 * Annotation type that declares no elements and only holds five platform name constants, each
 * produced by StringDecoder when the type is first initialized.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatform {

    String BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CSJ = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KUAISHOU = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String XIAOMAN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String JUXIANGWAN = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
