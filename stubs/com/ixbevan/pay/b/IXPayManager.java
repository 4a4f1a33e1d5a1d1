/*
 * Stand-in for the ixbevan login-and-pay SDK's billing, which no registry serves and which is not
 * rebuilt: every bill is answered unpaid, unless a test's own call to answerNext asked otherwise.
 */
package com.ixbevan.pay.b;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ixbevan.pay.pay.IXPayListener;
import com.ixbevan.pay.pay.IXPayResult;

public class IXPayManager {
    private static final String TAG = "IXPayManager";
    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int PENDING = 2;
    private static IXPayManager instance;
    private static int nextAnswer = UNPAID;

    public static IXPayManager a() {
        if (instance == null) {
            instance = new IXPayManager();
        }
        return instance;
    }

    /** For a test only: the answer to the next bill; the bills after it are unpaid again. */
    public static void answerNext(int answer) {
        nextAnswer = answer;
    }

    public static void answer(IXPayListener payListener) {
        int answer = nextAnswer;
        nextAnswer = UNPAID;
        if (answer == PAID) {
            payListener.onSuccess(new IXPayResult());
        } else if (answer == PENDING) {
            payListener.onPending(new IXPayResult());
        } else {
            payListener.onFail("未支付");
        }
    }

    public void a(Activity activity, String goodId, String goodName, String price, int priceType,
                  String extension, Intent intent, IXPayListener payListener) {
        Log.i(TAG, "pay " + goodId + " " + goodName + " " + price + " " + priceType + " " + extension);
        answer(payListener);
    }
}
