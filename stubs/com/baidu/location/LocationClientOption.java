package com.baidu.location;

/** Stand-in for the Baidu location SDK's LocationClientOption (no location service here): holds the options. */
public class LocationClientOption {
    private boolean openGps;
    private String coorType = "gcj02";
    private boolean needAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
