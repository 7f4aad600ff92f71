/*
 * Lists every zone ID and moves the current local time to another zone through a library helper.
 * It then converts a fixed Chicago wall time to New York time.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import jc.lib.lang.date.JcULocalDateTime;

public class TestPushDateToOtherTimezone {

    public static void main(String[] args) {
        final LocalDateTime hereNow = LocalDateTime.now();

        System.out.println("Zone IDs");
        for (final String string : ZoneId.getAvailableZoneIds()) {
            System.out.println("\t" + string);
        }
        final ZoneId there = ZoneId.of("Australia/Lindeman");
        System.out.println("there:\t\t" + there);
        System.out.println("default:\t" + ZoneId.systemDefault());
        final LocalDateTime thereNow = JcULocalDateTime.moveToZone(hereNow, there);

        System.out.println("Here now:\t" + hereNow);
        System.out.println("There now:\t" + thereNow);

        final LocalDateTime oldDateTime = LocalDateTime.parse("2015-11-12T13:14:15");

        final ZoneId oldZone = ZoneId.of("America/Chicago");
        final ZoneId newZone = ZoneId.of("America/New_York");

        // atZone pins the wall time to Chicago and withZoneSameInstant keeps the instant while
        // changing the zone. Both zones are on standard time here, so 13:14:15 at UTC-6 prints as
        // 14:14:15 at UTC-5.
        final LocalDateTime newDateTime = oldDateTime.atZone(oldZone).withZoneSameInstant(newZone)
                .toLocalDateTime();
        System.out.println(newDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }

}
