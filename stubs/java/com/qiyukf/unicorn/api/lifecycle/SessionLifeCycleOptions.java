/*
 * Stand-in for the QiYu SDK's session options
 * (com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions; the SDK is not served). It keeps
 * whether a session may be closed or the queue left, and the prompt for leaving the queue.
 */
package com.qiyukf.unicorn.api.lifecycle;

public class SessionLifeCycleOptions {

    private boolean canCloseSession;
    private boolean canQuitQueue;
    private String quitQueuePrompt;

    public SessionLifeCycleOptions setCanCloseSession(boolean can) {
        canCloseSession = can;
        return this;
    }

    public SessionLifeCycleOptions setCanQuitQueue(boolean can) {
        canQuitQueue = can;
        return this;
    }

    public SessionLifeCycleOptions setQuitQueuePrompt(String prompt) {
        quitQueuePrompt = prompt;
        return this;
    }
}
