/* Stand-in for Bugly's upgrade strategy (see Beta): the version it offers. */
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public int versionCode;
}
