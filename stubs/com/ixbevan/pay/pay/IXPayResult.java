/* Stand-in for the ixbevan login-and-pay SDK's billing result, which no registry serves; nothing reads it. */
package com.ixbevan.pay.pay;

public class IXPayResult {
}
