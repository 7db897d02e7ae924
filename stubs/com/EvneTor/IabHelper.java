/*
 * Stand-in for the in-app billing helper, which no registry here serves. It talks to no store and
 * knows of no purchase, so the game stays unpaid; dispose() is the one member the game calls.
 */
package com.EvneTor;

public class IabHelper {

    public void dispose() {
    }
}
