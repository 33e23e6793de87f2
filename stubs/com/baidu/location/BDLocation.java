// Stand-in for the location SDK's fix: the address line of a located position.
package com.baidu.location;

public class BDLocation {
    private String addrStr;

    public BDLocation(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
