/*
 * Stand-in for the in-app billing helper's result, which no registry here serves: a response code
 * and a message, as IabException reads it.
 */
package com.EvneTor;

public class IabResult {

    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
