package com.talratra.guang.base.net;

import java.io.Serializable;

/**
 * Base of the data models that the app's own server answers, parsed from a response's data part.
 */
public class BaseModel implements Serializable {
}
