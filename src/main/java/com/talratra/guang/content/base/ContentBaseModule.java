/*
 * Gives this module the identity its base initializer and listing interface report: a name from
 * StringDecoder and the constant code 3001.
 */
package com.talratra.guang.content.base;

import unnamed.BaseInitializer;
import unnamed.ExtendedListable;
import unnamed.StringDecoder;

public final class ContentBaseModule extends BaseInitializer implements ExtendedListable {
    @Override
    public String codeName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getCode() {
        return 3001;
    }
}
