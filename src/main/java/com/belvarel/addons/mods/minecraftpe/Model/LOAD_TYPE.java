/*
 * Two load modes, ALL and POPULAR, with no fields or behavior.
 */
package com.belvarel.addons.mods.minecraftpe.Model;

public enum LOAD_TYPE {
	ALL, POPULAR
}
