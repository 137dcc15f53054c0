/*
 * Stand-in for Bugly's upgrade module (com.tencent.bugly:crashreport_upgrade): its service can't
 * be reached here, so no upgrade strategy ever arrives; checkUpgrade counts the checks asked for.
 */
package com.tencent.bugly.beta;

public class Beta {
    private static int upgradeChecks;

    public static void checkUpgrade() {
        upgradeChecks++;
    }

    /** The last upgrade strategy received: none here. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    public static int getUpgradeChecks() {
        return upgradeChecks;
    }
}
