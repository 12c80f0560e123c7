/*
 * Maps the status object the server returns, read by Gson from a JSON array, onto string fields.
 * The code and result getters turn those strings into ints each time they are called.
 */
package com.belvarel.addons.mods.minecraftpe.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @Expose
    @SerializedName("response_code")
    private String responseCode;
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("meaning")
    private String meaning;

    @Expose
    @SerializedName("resource_meaning")
    private String resourceMeaning;

    /**
     * Parses on every call; a null or non-numeric code throws NumberFormatException.
     * AuthenticationService compares the value with 204 to detect a successful login.
     */
    public int getResponseCode() {
        return Integer.parseInt(responseCode);
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    /**
     * Falls back to 1 after printing the stack trace; for example, a result of "ok" or null gives
     * 1.
     */
    public int getResult() {
        try {
            return Integer.parseInt(result);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 1;
        }
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResourceMeaning() {
        return resourceMeaning;
    }

    public void setResourceMeaning(String resourceMeaning) {
        this.resourceMeaning = resourceMeaning;
    }
}
