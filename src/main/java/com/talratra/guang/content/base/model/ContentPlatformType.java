/*
 * Annotation type with no elements, holding two type constants produced by StringDecoder at
 * initialization.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {

    String CONTENT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String SCENE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
