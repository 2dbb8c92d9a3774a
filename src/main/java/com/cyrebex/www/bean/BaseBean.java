/*
 * Common Serializable base that lets the subclass beans be passed through Java serialization.
 */
package com.cyrebex.www.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public BaseBean() {
    }
}
