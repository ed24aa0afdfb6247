/*
 * Keeps the customer id in one static field read by every caller.
 */
package app.zalletix.a16041.core;

/** 当前用户; 未登录时为游客 0 */
public class UserSession {

    private static int customerId = 0;

    public static int getCustomerId() {
        return customerId;
    }
}
