/* Stand-in for the ixbevan login-and-pay SDK's account listener, which no registry serves. */
package com.ixbevan.pay.login;

public interface IXUserActionListener {
    void onLoginSuccess(IXUser user);

    void onLogout();

    void onLoginFail(String result);
}
