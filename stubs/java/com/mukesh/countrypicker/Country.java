// Stand-in for the country picker library's Country (com.mukesh.countrypicker.Country): one
// country, with a framework placeholder drawable as its flag (no flag art is shipped).
package com.mukesh.countrypicker;

public class Country {

    private final String name;
    private final int flag;

    Country(String name, int flag) {
        this.name = name;
        this.flag = flag;
    }

    String getName() {
        return name;
    }

    /** A drawable resource id. */
    public int getFlag() {
        return flag;
    }
}
