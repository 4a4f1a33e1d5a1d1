/* Stand-in for the ixbevan login-and-pay SDK's extension listener, which no registry serves. */
package com.ixbevan.pay.app;

public interface IXExtFuncListener {
}
