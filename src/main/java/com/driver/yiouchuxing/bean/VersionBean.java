/*
 * Holds five update-related Strings with getters and setters, plus a toString that prints every
 * field.
 */
package com.driver.yiouchuxing.bean;

public class VersionBean {
    /**
     * Package-private rather than private, so other classes in this package can read and write
     * these fields directly, bypassing the accessors.
     */
    String force_update;
    String update_describe;
    String update_url;
    String version_no;
    String version_force;

    public String getVersion_force() {
        return version_force;
    }

    public void setVersion_force(String version_force) {
        this.version_force = version_force;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public String getUpdate_describe() {
        return update_describe;
    }

    public void setUpdate_describe(String update_describe) {
        this.update_describe = update_describe;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, each single-quoted; a null field prints
        // as the text null inside the quotes, for example version_no='null'.
        return "VersionBean{" +
                "force_update='" + force_update + '\'' +
                ", update_describe='" + update_describe + '\'' +
                ", update_url='" + update_url + '\'' +
                ", version_no='" + version_no + '\'' +
                ", version_force='" + version_force + '\'' +
                '}';
    }
}
