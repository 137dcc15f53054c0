/*
 * Stand-in for the QiYu SDK's consult source (com.qiyukf.unicorn.api.ConsultSource; the SDK is
 * not served): where a customer service request comes from. A plain holder of what the app sets;
 * Unicorn.openServiceActivity keeps the last one.
 */
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;

public class ConsultSource {

    public String uri;
    public String title;
    public String custom;
    /** Product shown in the chat; the app sets none. */
    public Object productDetail;
    public SessionLifeCycleOptions sessionLifeCycleOptions;
    public long groupId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
