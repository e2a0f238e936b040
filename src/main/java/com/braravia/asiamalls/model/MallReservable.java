/*
 * Pairs a key name with a mall name, both plain strings. The single constructor sets them, and the
 * setters can change them afterwards.
 */
package com.braravia.asiamalls.model;

public class MallReservable {

    public String keyName;
    public String mallName;

    public MallReservable(String keyName, String mallName) {
        this.keyName = keyName;
        this.mallName = mallName;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getMallName() {
        return mallName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }
}
