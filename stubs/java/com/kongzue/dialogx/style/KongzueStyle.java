/*
 * Stand-in for DialogX's Kongzue style module (DialogXKongzueStyle, not served): the served
 * DialogX core's MaterialStyle under the name App.kt asks for.
 */
package com.kongzue.dialogx.style;

public class KongzueStyle extends MaterialStyle {

    public static KongzueStyle style() {
        return new KongzueStyle();
    }
}
