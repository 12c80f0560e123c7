// Stand-in for the country picker library's selection listener: what CountryPicker.Builder's
// listener(..) takes. No picker dialog is shown here, so it is never called.
package com.mukesh.countrypicker;

public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
