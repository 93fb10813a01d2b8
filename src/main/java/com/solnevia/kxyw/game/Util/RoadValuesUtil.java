/*
 * Five fixed arrow strings; a road index from 0 to 4 picks one.
 */
package com.solnevia.kxyw.game.Util;

import java.util.*;

public class RoadValuesUtil {
	public static final List<String> roadValuesList = Arrays.asList(
			"→→↓→", "↓→↑→↓", "→↓↓←↓→", "↑→→↓↓←↓", "→↓→↑→↓↓→");
}
