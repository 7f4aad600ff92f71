package jc.lib.lang.date;

import java.time.LocalDateTime;
import java.time.ZoneId;

public final class JcULocalDateTime {
	private JcULocalDateTime() {}

	/** @return the wall-clock time in pTargetZone at the instant that pDateTime means in the system's zone */
	public static LocalDateTime moveToZone(final LocalDateTime pDateTime, final ZoneId pTargetZone) {
		// 12:00 with the system zone at UTC+1, moved to UTC, gives 11:00; a time in a daylight
		// saving gap moves forward by the gap, and one in an overlap takes the earlier offset.
		return pDateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(pTargetZone).toLocalDateTime();
	}
}
