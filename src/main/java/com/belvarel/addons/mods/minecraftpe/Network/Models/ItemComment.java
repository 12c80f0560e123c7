package com.belvarel.addons.mods.minecraftpe.Network.Models;

/**
 * A comment on an item: the same fields as a comment on a news entry.
 */
public class ItemComment extends NewsComment {
}
