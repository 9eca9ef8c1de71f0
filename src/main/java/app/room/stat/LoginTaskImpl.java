/*
 * Passes the task id to BaseRequestCallback and ignores any result handleResult receives.
 */
package app.room.stat;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

/**
 * 不处理结果的空实现
 */
public final class LoginTaskImpl extends BaseRequestCallback {
    public LoginTaskImpl(int task) {
        super(task);
    }

    @Override
    public void handleResult(Object o) {

    }
}
