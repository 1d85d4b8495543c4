// Stand-in for the account service's social account types (sign-in service: plain stand-in).
package com.zenratra.auth.m;

public enum SType {
    FACEBOOK
}
