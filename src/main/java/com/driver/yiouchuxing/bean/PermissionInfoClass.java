/*
 * Holds a permission's name, an int icon and description text, each with a getter and setter. The
 * icon stays 0 when never set. Both of the last two fields are declared after their accessors,
 * which Java allows.
 */
package com.driver.yiouchuxing.bean;

public class PermissionInfoClass {

    private String permissionName;

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public int getPermissionIcon() {
        return permissionIcon;
    }

    public void setPermissionIcon(int permissionIcon) {
        this.permissionIcon = permissionIcon;
    }

    public String getPermissionInfo() {
        return permissionInfo;
    }

    public void setPermissionInfo(String permissionInfo) {
        this.permissionInfo = permissionInfo;
    }

    private int permissionIcon;
    private String permissionInfo;
}
