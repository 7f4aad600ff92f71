/*
 * Asks on the console for the driver details, school zone, violation date and both speeds, in a
 * fixed order. It then builds a Ticket with a base amount of 75, prints the date, name and address
 * block, and prints the fine notice.
 */
package stackoverflow;

import java.util.Scanner;

public class TicketRunner {
    public static void main(String[] args) {
        Scanner keyboard = new Scanner(System.in);

        System.out.println("The Speeding Ticket Program");
        System.out.println();
        System.out.println("By: John Smith");
        System.out.println("\n===================================\n");

        System.out.print("Name of Driver? --> ");
        String name = keyboard.nextLine();

        System.out.print("TDL? -->");
        String tdl = keyboard.nextLine();

        System.out.print("Address? -->");
        String address = keyboard.nextLine();

        System.out.print("City? -->");
        String city = keyboard.nextLine();

        System.out.print("State? -->");
        String state = keyboard.nextLine();

        System.out.print("Zip? -->");
        String zip = keyboard.nextLine();

        System.out.print("Did the violation occur in a school zone? {Y/N} -->");
        String zone = keyboard.nextLine();

        System.out.println("Date of Violation:");
        System.out.print("Month (number)? --> ");
        // Every nextLine read comes before the nextInt reads. nextInt leaves the line ending
        // unread, so a nextLine placed after it would return an empty string.
        int month = keyboard.nextInt();

        System.out.print("Day? -->");
        int day = keyboard.nextInt();

        System.out.print("Year? -->");
        int year = keyboard.nextInt();

        System.out.print("What is the posted speed limit? -->");
        int postedSpeed = keyboard.nextInt();

        System.out.print("How fast was the car travelling in mph? --> ");
        int travelling = keyboard.nextInt();

        // The base amount is fixed at 75.
        Ticket ticket = new Ticket(name, tdl, address, city, state, zip, postedSpeed, travelling, 75, day, month, year, zone);
        System.out.println(ticket.toString());
        ticket.calcTicket();

        // Closing the Scanner also closes System.in, so no later console input is possible.
        keyboard.close();
    }
}
