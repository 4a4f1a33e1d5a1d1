/* Stand-in for the ixbevan login-and-pay SDK's billing listener, which no registry serves. */
package com.ixbevan.pay.pay;

public interface IXPayListener {
    void onSuccess(IXPayResult payResult);

    void onPending(IXPayResult payResult);

    void onFail(String result);
}
