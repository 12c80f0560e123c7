// Stand-in for the country picker library's CountryPicker (com.mukesh.countrypicker.CountryPicker):
// looks countries up by English name. The list is java.util.Locale's ISO countries.
package com.mukesh.countrypicker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryPicker {

    private static final List<Country> COUNTRIES = new ArrayList<>();

    static {
        for (String code : Locale.getISOCountries()) {
            COUNTRIES.add(new Country(new Locale("", code).getDisplayCountry(Locale.ENGLISH),
                    android.R.drawable.ic_menu_mapmode));
        }
    }

    private CountryPicker() {
    }

    /** The country with this English name (case ignored), or null. */
    public Country getCountryByName(String name) {
        for (Country country : COUNTRIES) {
            if (country.getName().equalsIgnoreCase(name)) {
                return country;
            }
        }
        return null;
    }

    /** The context and listener serve the library's picker dialog, which is not shown here. */
    public static class Builder {

        public Builder with(Context context) {
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker();
        }
    }
}
