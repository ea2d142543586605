// Stand-in: Minecraft's server world, with players.
package net.minecraft;

import java.util.*;

public class class_3218 extends class_1937 {
	public final List<class_3222> players = new ArrayList<>();

	public List<class_3222> method_18456() { return players; }
}
