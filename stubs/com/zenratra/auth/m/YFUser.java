// Stand-in for the account service's account (sign-in service: plain stand-in).
package com.zenratra.auth.m;

public class YFUser {
    public String userid;
    public SType stype;
    public String saccount;
    public String bundleid;
    public String countryCode;
    public String userName;
    public String userIcon;

    public String getUserid() {
        return userid;
    }

    public SType getStype() {
        return stype;
    }

    public String getSaccount() {
        return saccount;
    }

    public String getBundleid() {
        return bundleid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
