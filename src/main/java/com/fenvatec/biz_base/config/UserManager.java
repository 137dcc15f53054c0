/*
 * Keeps the logged-in user as one process-wide instance, caching it in memory and mirroring it to
 * HiStorage under a single key. Reads load from storage on first use, updates write memory then
 * storage, and logoff clears memory and deletes both stored keys.
 */
package com.fenvatec.biz_base.config;

import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.lib_common.cache.HiStorage;

public class UserManager {

    private volatile static UserManager userManager;
    private UserManager() {
    }

    public static UserManager getInstance() {
        if (userManager == null) {
            synchronized (UserManager.class) {
                // Rechecked under the lock so two threads that both passed the first check can't
                // each create an instance.
                if (userManager == null) {
                    userManager = new UserManager();
                }
            }
        }
        return userManager;
    }

    private UserLoginMo userInfo;
    private final String USER_INFO_KEY = "user_info_key";
    private final String CLASS_INFO_KEY = "class_info_key";

    public UserLoginMo getUserInfo() {
        // A null result is not cached, so later calls ask storage again.
        if (userInfo == null) {
            userInfo = getUFromLocal();
        }
        return userInfo;
    }

    /**
     * 用户更新
     */
    public void updateUserInfo(UserLoginMo userInfo) {
        this.userInfo = userInfo;
        saveUToLocal();
    }

    /**
     * 用户注销
     */
    public void userLogoff() {
        userInfo = null;
        removeLocal();
    }

    private void saveUToLocal() {
        HiStorage.INSTANCE.saveCache(USER_INFO_KEY, userInfo);
    }

    private UserLoginMo getUFromLocal() {
        return HiStorage.INSTANCE.getCache(USER_INFO_KEY);
    }

    private void removeLocal() {
        HiStorage.INSTANCE.deleteCache(USER_INFO_KEY);
        HiStorage.INSTANCE.deleteCache(CLASS_INFO_KEY);
    }
}
