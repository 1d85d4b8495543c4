// Stand-in for the account service's debug log switch (sign-in service: plain stand-in).
package com.zenratra.utils;

public class DLog {
    public static void setDebug(boolean isDebug) {
    }
}
