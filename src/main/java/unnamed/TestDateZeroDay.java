/*
 * Prints the current time, its negation and the extreme long millisecond values. Each one is shown
 * twice: as a java.util.Date, whose toString uses the default zone, and as a LocalDateTime in the
 * system default zone. This puts both APIs' rendering of far-past and far-future instants side by
 * side.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Date;

public class TestDateZeroDay {

    public static void main(String[] args) {
        System.out.println("Date sctm\t" + new Date(System.currentTimeMillis()));
        System.out.println("LDate sctm\t" + Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDateTime());
        System.out.println("Date max\t" + new Date(Long.MAX_VALUE));
        System.out.println("LDate max\t" + Instant.ofEpochMilli(Long.MAX_VALUE).atZone(ZoneId.systemDefault()).toLocalDateTime());
        System.out.println();
        System.out.println("-Date sctm\t" + new Date(-System.currentTimeMillis()));
        System.out.println("-LDate sctm\t" + Instant.ofEpochMilli(-System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDateTime());
        // -Long.MAX_VALUE equals Long.MIN_VALUE + 1, so this pair sits one millisecond after the
        // minimum pair below.
        System.out.println("-Date max\t" + new Date(-Long.MAX_VALUE));
        System.out.println("-LDate max\t" + Instant.ofEpochMilli(-Long.MAX_VALUE).atZone(ZoneId.systemDefault()).toLocalDateTime());
        System.out.println();
        // Negating Long.MIN_VALUE overflows back to itself, so the minimum gets its own pair.
        System.out.println("Date min\t" + new Date(Long.MIN_VALUE));
        System.out.println("LDate min\t" + Instant.ofEpochMilli(Long.MIN_VALUE).atZone(ZoneId.systemDefault()).toLocalDateTime());


    }
}
