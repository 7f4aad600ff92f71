/*
 * Holds one speeding citation: the driver, address, date, speeds, base ticket amount and a
 * school-zone flag. Every field is final except the driver name, which takeLastName can replace.
 * calcFine derives the fine from the speed over the limit, the school zone and the base amount.
 * calcTicket formats that fine into a notice printed to standard output. The name helpers treat
 * the last whitespace-separated word of a name as the surname.
 */
package stackoverflow;

import java.text.DecimalFormat;
import java.util.Objects;

public class Ticket {
    public final String mTDL;
    public final String mAddress;
    public final String mCity;
    public final String mState;
    public final String mZipCode;
    public final int mPostedSpeedMph;
    public final int mTravellingSpeedMph;
    public final int mTicketAmount;
    public final int mDay;
    public final int mMonth;
    public final int mYear;
    public final boolean mSchoolZone;

    private String mName;

    /**
     * This method returns the surname of a given name String. The last word in the name is assumed to be the surname.
     * @param pFullName The full name of a person.
     * @return The surname of the person.
     */
    public static String toLastName(String pFullName) {
        if (pFullName ==null) {
            return null;
        }

        // Splitting on runs of whitespace drops trailing empty pieces, so a name with a trailing
        // space still yields its last word.
        String[] names = pFullName.split("\\s+");
        return names[names.length - 1];
    }

    public Ticket(String pName, String pTDL, String pAddress, String pCity, String pState, String pZipCode,
                  int pPostedSpeedMph, int pTravellingSpeedMph, int pTicketAmount, int pDay, int pMonth, int pYear,
                  String pSchoolZone) {
        mName = pName;
        mTDL = pTDL;
        mAddress = pAddress;
        mCity = pCity;
        mState = pState;
        mZipCode = pZipCode;
        mPostedSpeedMph = pPostedSpeedMph;
        mTravellingSpeedMph = pTravellingSpeedMph;
        mTicketAmount = pTicketAmount;
        mDay = pDay;
        mMonth = pMonth;
        mYear = pYear;
        // Only the exact string "Y" sets the flag; "y", "Yes" or null all mean no school zone.
        mSchoolZone = "Y".equals(pSchoolZone);
    }

    public String getName() {
        return mName;
    }

    public void calcTicket() {
        double fine = calcFine();
        // calcFine returns an int, so "#.##" prints whole numbers without decimals, for example
        // 364 rather than 364.00.
        DecimalFormat df = new DecimalFormat("#.##");

        final String schoolZoneText = mSchoolZone ?
                "This violation occurred in a school zone." :
                "This violation did not occurr in a school zone.";

        String output = "Dear Citizen Knight " + getName() + ",\n\n" +

                "You have received this citation for driving " + mTravellingSpeedMph + " " +
                "mph in an area with a posted speed limit of " + mPostedSpeedMph + ".\r\n" +

                "\r\n" +
                schoolZoneText + "\r\n" +
                "\r\n" +
                "Your fine is $" + df.format(fine) + " and can be paid at the address below.\r\n" +
                "\r\n" +
                "Please remember to buckle up and drive safely.";

        System.out.println(output);
    }

    public int calcFine() {
        // The over-30 branches must come before the plain over-limit checks, which would also
        // match them. A speed at or under the limit falls through and gives 0. Outside a school
        // zone, 70 mph in a 30 zone with base 75 gives 75 + 160 + 6 * 40 = 475.
        if (mTravellingSpeedMph > mPostedSpeedMph + 30 && mSchoolZone) {
            return 2 * (6 * (mTravellingSpeedMph - mPostedSpeedMph) + 160 + mTicketAmount);
        } else if (mTravellingSpeedMph > mPostedSpeedMph && mSchoolZone) {
            // For main's ticket (posted 30, travelling 60, base 2, school zone), 60 is not more
            // than 30 + 30. The result is therefore 2 * (6 * 30 + 2) = 364.
            return 2 * (6 * (mTravellingSpeedMph - mPostedSpeedMph) + mTicketAmount);
        } else if (mTravellingSpeedMph > mPostedSpeedMph+30) {
            return mTicketAmount + 160 + 6 * (mTravellingSpeedMph - mPostedSpeedMph);
        } else if (mTravellingSpeedMph > mPostedSpeedMph) {
            return mTicketAmount + 6 * (mTravellingSpeedMph - mPostedSpeedMph);
        }

        return 0;
    }

    public String getLastName() {
        return toLastName(mName);
    }

    @Override
    public String toString() {
        // Fields left null, as in main, are printed as "null".
        return  mMonth + "/" + mDay + "/" + mYear + "\n" +
                mName + "(TDL: " + mTDL + ")" + "\n" +
                mAddress + "\n" +
                mCity + ", " + mState + ", " + mZipCode +"\n";

    }

    /**
     * Only the last word of the current name is replaced, by the last word of pName. For example,
     * "A B C" with "X Y" becomes "A B Y". The new name is stored and returned.
     */
    public String takeLastName(String pName) {
        final String name = toLastName(pName);
        String[] myNameParts = mName.split("\\s+");
        myNameParts[myNameParts.length - 1] = name;
        mName = String.join(" ", myNameParts);
        return mName;
    }

    /**
     * Test, if a person with the given name has the same last name as "this" person.
     *
     * @param pOtherName The name of a person.
     * @return true or false depending on whether both persons have the same last name.
     */
    public boolean hasSameLastNameAs(String pOtherName) {
        final String otherLastName = toLastName(pOtherName);
        final String myLastName = toLastName(mName);
        // Objects.equals treats two null surnames as equal. The comparison is case-sensitive.
        return Objects.equals(otherLastName , myLastName);
    }

    public static void main(String[] args) {
        Ticket t = new Ticket("Peter Lustig",
                null,
                null,
                null,
                null,
                null,
                30,
                60,
                2, 14, 1, 2021,
                "Y");

        t.calcTicket();

        t.takeLastName("Hans Dampf");
        System.out.println("\n\n\nAfter his marriage, he is now called " + t.getName());

    }
}
