/*
 * Plain holder pairing a FirebaseUser with two strings, nation and coin kept as text; all fields
 * start null and setters accept any value without checks.
 */
package com.belvarel.addons.mods.minecraftpe.Model;

import com.google.firebase.auth.FirebaseUser;

public class User {
	FirebaseUser user;
	String user_nation;
	String user_coin;

	public FirebaseUser getUser() {
		return this.user;
	}

	public void setUser(FirebaseUser user) {
		this.user = user;
	}

	public String getUser_nation() {
		return this.user_nation;
	}

	public void setUser_nation(String user_nation) {
		this.user_nation = user_nation;
	}

	public String getUser_coin() {
		return this.user_coin;
	}

	public void setUser_coin(String user_coin) {
		this.user_coin = user_coin;
	}
}
